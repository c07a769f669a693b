package app.dialogs;

import android.view.View;

public final class BaseDialogConfirmListener implements View.OnClickListener {
    public final BaseDialog host;

    public BaseDialogConfirmListener(BaseDialog baseDialog) {
        this.host = baseDialog;
    }

    @Override
    public final void onClick(View view) {
        BaseDialog baseDialog = this.host;
        // onConfirm runs before the dismiss. With no callback the dialog is only dismissed.
        BaseDialog.DialogCallback callback = baseDialog.callback;
        if (callback != null) {
            callback.onConfirm();
        }
        BaseDialog.dismiss(baseDialog);
    }
}
