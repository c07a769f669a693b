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
        // Confirm only dismisses; it never calls the callback.
        BaseDialog.dismiss(baseDialog);
    }
}
