/*
 * Clears the shared loading dialog that DialogHelper keeps.
 */
package app.progress;

public final class ProgressDialogUtil {
    /**
     * Takes down the dialog that DialogHelper.show put up, if one is showing.
     */
    public static void dismiss() {
        if (DialogHelper.dialog != null && DialogHelper.dialog.isShowing()) {
            DialogHelper.dialog.dismiss();
        }
        // The reference is cleared even when the dialog was not showing, so the next show starts
        // fresh.
        DialogHelper.dialog = null;
    }
}
