/*
 * Click listener for the close image button that BaseDialog.show() wires; it keeps the owning
 * BaseDialog and closes it through the shared static dismiss method.
 */
package app.dialogs;

import android.view.View;

public final class BaseDialogCloseListener implements View.OnClickListener {
    public final BaseDialog host;

    public BaseDialogCloseListener(BaseDialog baseDialog) {
        this.host = baseDialog;
    }

    @Override
    public final void onClick(View view) {
        BaseDialog baseDialog = this.host;
        // Same as cancel: dismisses without calling the callback.
        BaseDialog.dismiss(baseDialog);
    }
}
