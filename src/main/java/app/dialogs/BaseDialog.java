/*
 * Shows a card-style confirm dialog inside an activity. Callers set the title, message, button
 * texts and DialogCallback on the public fields, then call show(). On its first call, show()
 * inflates the layout, checks that each required child view exists, copies the texts in and wires
 * the confirm, cancel and close buttons to listener objects. Each listener ends by calling the
 * static dismiss(BaseDialog), which installs a dismiss listener and closes the dialog if it is
 * open; only the confirm listener calls the callback first. The shown flag is the shared state
 * that limits the setup to one run.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import app.ui.BaseActivity;
import app.util.ViewUtils;

public final class BaseDialog {
    public final Context context;
    public final Dialog dialog;
    /**
     * Set to true at the start of the first show(). Later calls skip inflation and only re-show
     * the dialog, so text fields changed after that point are not applied.
     */
    public boolean shown;
    /**
     * Both this flag and cancelable are final and set to true by the only constructor, so the
     * confirm and cancel buttons are always visible.
     */
    public final boolean closeable;
    public final boolean cancelable;
    /**
     * Read when the confirm button is clicked, not when show() runs, so it can still be assigned
     * after show().
     */
    public DialogCallback callback;
    /**
     * Each text field is optional: a null value leaves whatever text the inflated layout already
     * holds.
     */
    public String cancelText;
    public String confirmText;
    public String message;
    public String title;

    public BaseDialog(BaseActivity baseActivity) {
        this.context = baseActivity;
        this.dialog = new Dialog(baseActivity);
        this.shown = false;
        this.cancelable = true;
        this.closeable = true;
    }

    /**
     * Replaces the dialog's dismiss listener with a fresh BaseDialogDismissListener on every call,
     * then dismisses only while the dialog is showing, so calling it on a hidden dialog changes
     * nothing visible.
     */
    public static void dismiss(BaseDialog baseDialog) {
        Dialog dialog = baseDialog.dialog;
        dialog.setOnDismissListener(new BaseDialogDismissListener(baseDialog));
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final void show() {
        boolean shown = this.shown;
        Dialog dialog = this.dialog;
        if (!shown) {
            this.shown = true;
            // Back presses and outside touches do not close the dialog; only the three buttons
            // lead to dismiss().
            dialog.setCancelable(false);
            View view = LayoutInflater.from(this.context).inflate(2131427390, null, false);
            // missingId is moved to each view's ID just before that view is looked up, so when a
            // lookup returns null it still names that view. For example, if the confirm button is
            // absent, the exception reports the confirm button's resource name.
            int missingId = 2131230845;
            AppCompatButton cancelButton = (AppCompatButton) ViewUtils.findChildViewById(view, 2131230845);
            if (cancelButton != null) {
                missingId = 2131230850;
                AppCompatButton confirmButton = (AppCompatButton) ViewUtils.findChildViewById(view, 2131230850);
                if (confirmButton != null) {
                    missingId = 2131231027;
                    View closeButton = (ImageButton) ViewUtils.findChildViewById(view, 2131231027);
                    if (closeButton != null) {
                        missingId = 2131231077;
                        // This layout only has to exist; it is neither kept nor changed.
                        if ((LinearLayout) ViewUtils.findChildViewById(view, 2131231077) != null) {
                            missingId = 2131231371;
                            TextView messageView = (TextView) ViewUtils.findChildViewById(view, 2131231371);
                            if (messageView != null) {
                                missingId = 2131231394;
                                TextView titleView = (TextView) ViewUtils.findChildViewById(view, 2131231394);
                                if (titleView != null) {
                                    // The inflated root must be a CardView, or this cast throws
                                    // ClassCastException.
                                    dialog.setContentView((CardView) view);
                                    String title = this.title;
                                    if (title != null) {
                                        titleView.setText(title);
                                    }
                                    String message = this.message;
                                    if (message != null) {
                                        messageView.setText(message);
                                    }
                                    String confirmText = this.confirmText;
                                    if (confirmText != null) {
                                        confirmButton.setText(confirmText);
                                    }
                                    String cancelText = this.cancelText;
                                    if (cancelText != null) {
                                        cancelButton.setText(cancelText);
                                    }
                                    // Confirm visibility follows closeable, and cancel visibility
                                    // follows cancelable.
                                    confirmButton.setVisibility(this.closeable ? View.VISIBLE : View.GONE);
                                    cancelButton.setVisibility(!this.cancelable ? View.GONE : View.VISIBLE);
                                    confirmButton.setOnClickListener(new BaseDialogConfirmListener(this));
                                    cancelButton.setOnClickListener(new BaseDialogCancelListener(this));
                                    closeButton.setOnClickListener(new BaseDialogCloseListener(this));
                                    // getWindow() can return null, so the transparent background
                                    // is applied only when a window exists; it stops the default
                                    // dialog background from showing around the card.
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        window.setBackgroundDrawableResource(android.R.color.transparent);
                                    }
                                    dialog.show();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one lookup returned null; the message names that view's resource.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Later calls re-show the content built by the first call without rebuilding it.
        dialog.show();
    }

    public interface DialogCallback {
        void onConfirm();
    }
}
