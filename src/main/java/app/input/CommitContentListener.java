package app.input;

import android.os.Bundle;

import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Takes content that the keyboard commits; false lets the input connection handle it instead.
 */
public interface CommitContentListener {
    boolean commitImage(InputContentInfoCompat contentInfo, int flags, Bundle bundle);
}
