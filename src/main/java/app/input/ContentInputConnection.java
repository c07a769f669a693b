/*
 * Wraps an InputConnection so that content the keyboard commits is offered to
 * CallbackAdapter.commitImage first. If that returns false, the wrapped connection handles it as
 * usual.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final CommitContentListener callback;

    public ContentInputConnection(InputConnection inputConnection, CallbackAdapter callbackAdapter) {
        // The false argument marks the wrapper as not mutable, so the target connection cannot be
        // replaced later.
        super(inputConnection, false);
        this.callback = callbackAdapter;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        InputContentInfoCompat contentInfo;
        // Below API 25, or with no info, commitImage gets null instead of a compat wrapper.
        if (inputContentInfo == null || Build.VERSION.SDK_INT < 25) {
            contentInfo = null;
        } else {
            contentInfo = InputContentInfoCompat.wrap(inputContentInfo);
        }
        if (((CallbackAdapter) this.callback).commitImage(contentInfo, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
