/*
 * Click listener for the dialog's cancel button; it holds the BaseDialog it was created for and
 * closes it through BaseDialog.dismiss.
 */
package app.dialogs;

import android.view.View;

public final class BaseDialogCancelListener implements View.OnClickListener {
    public final BaseDialog host;

    public BaseDialogCancelListener(BaseDialog baseDialog) {
        this.host = baseDialog;
    }

    @Override
    public final void onClick(View view) {
        BaseDialog baseDialog = this.host;
        // Cancel only dismisses; it never calls the callback.
        BaseDialog.dismiss(baseDialog);
    }
}
