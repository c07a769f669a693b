/*
 * Runs when a dialog closes and picks its action by mode. Mode 1 re-enables the view held by a
 * DateTimeDialog's date callback, if one is set, while mode 2 (used by FileLibraryDialog) takes
 * the default branch and does nothing. The target must be the dialog type its mode expects, or the
 * cast throws.
 */
package app.dialogs;

import android.content.DialogInterface;

import com.nornelia.cmsaloloader.EditFileActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final Object target;

    public DismissListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int mode = this.mode;
        Object object = this.target;
        switch (mode) {
            default: {
                break;
            }
            case 1: {
                DateTimeDialog.DateChangeCallback dateCallback = ((DateTimeDialog) object).dateCallback;
                if (dateCallback == null) break;
                ((EditFileActivity.ViewTargetHolder) dateCallback).view.setEnabled(true);
                break;
            }
            case 0: {
                ConfigDialog.ConfigCallback callback = ((ConfigDialog) object).callback;
            }
        }
    }
}
