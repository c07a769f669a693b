/*
 * Installed by BaseDialog.dismiss before each close; its onDismiss body is empty, so closing runs
 * no further code.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class BaseDialogDismissListener implements DialogInterface.OnDismissListener {
    public final BaseDialog host;

    public BaseDialogDismissListener(BaseDialog baseDialog) {
        this.host = baseDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
