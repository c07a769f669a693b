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
        // onCancel runs before the dismiss. With no callback the dialog is only dismissed.
        BaseDialog.DialogCallback callback = baseDialog.callback;
        if (callback != null) {
            callback.onCancel();
        }
        BaseDialog.dismiss(baseDialog);
    }
}
