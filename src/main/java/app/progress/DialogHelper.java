/*
 * Keeps a single static progress dialog that the two classes share.
 */
package app.progress;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app's one loading dialog: show puts it up with a message, ProgressDialogUtil.dismiss takes
 * it down.
 */
public final class DialogHelper {
    static ProgressDialog dialog;

    public static void show(Context context, String message) {
        // Dismissing first means a second show never leaves an earlier dialog on screen with no
        // reference left to take it down.
        ProgressDialogUtil.dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // The user cannot close it with Back or an outside tap, so it stays until dismiss is
        // called.
        dialog.setCancelable(false);
        dialog.show();
    }
}
