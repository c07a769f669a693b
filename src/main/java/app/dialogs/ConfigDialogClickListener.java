/*
 * Handles clicks in the camera settings dialog by mode. Mode 0 only closes the dialog. Every other
 * mode reads the four text inputs and validates them. When all pass, it stores them in the
 * dialog's config, hands that config to the activity's camera data and closes the dialog. A failed
 * check leaves the dialog open with one field marked by an error from a string resource.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import com.nornelia.cmsaloloader.DeviceActivity;
import com.nornelia.cmsaloloader.models.setting.DetailsCameraConfig;
import com.google.android.material.textfield.TextInputLayout;

import databinding.CameraFieldsBinding;

public final class ConfigDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final ConfigDialog owner;

    public ConfigDialogClickListener(ConfigDialog configDialog, int mode) {
        this.mode = mode;
        this.owner = configDialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ConfigDialog configDialog = this.owner;
        switch (mode) {
            default: {
                CameraFieldsBinding cameraFieldsBinding = configDialog.binding;
                String ip = ((TextInputLayout) cameraFieldsBinding.ipLayout).getEditText().getText().toString();
                String password = ((TextInputLayout) cameraFieldsBinding.passwordLayout).getEditText().getText().toString();
                String userName = ((TextInputLayout) cameraFieldsBinding.userNameLayout).getEditText().getText().toString();
                String port = ((TextInputLayout) cameraFieldsBinding.portLayout).getEditText().getText().toString();
                TextInputLayout ipLayout = (TextInputLayout) cameraFieldsBinding.ipLayout;
                TextInputLayout passwordLayout = (TextInputLayout) cameraFieldsBinding.passwordLayout;
                TextInputLayout userNameLayout = (TextInputLayout) cameraFieldsBinding.userNameLayout;
                TextInputLayout portLayout = (TextInputLayout) cameraFieldsBinding.portLayout;
                // All four error states are cleared first, so a flag left by an earlier click
                // disappears once that field passes.
                ipLayout.setErrorEnabled(false);
                portLayout.setErrorEnabled(false);
                userNameLayout.setErrorEnabled(false);
                passwordLayout.setErrorEnabled(false);
                TextInputLayout errorLayout;
                // Fields are checked in the order ip, port, user name, password, and only the
                // first failing one is flagged. Only exactly empty text fails and spaces pass,
                // except that the port must be one to nine digits so that it parses as an int.
                if (ip.equals("")) {
                    ipLayout.setErrorEnabled(true);
                    errorLayout = ipLayout;
                } else if (!port.matches("\\d{1,9}")) {
                    portLayout.setErrorEnabled(true);
                    errorLayout = portLayout;
                } else if (userName.equals("")) {
                    userNameLayout.setErrorEnabled(true);
                    errorLayout = userNameLayout;
                } else if (!password.equals("")) {
                    // config is changed in place, so any other holder of this same object sees the
                    // new values even before the callback runs.
                    configDialog.config.setIp(ip);
                    configDialog.config.setPassword(password);
                    configDialog.config.setUserName(userName);
                    // Nine digits at most stay below Integer.MAX_VALUE, so parseInt cannot
                    // overflow or throw here.
                    configDialog.config.setPort(Integer.parseInt(port));
                    ConfigDialog.ConfigCallback callback = configDialog.callback;
                    if (callback != null) {
                        DetailsCameraConfig config = configDialog.config;
                        ((DeviceActivity.CameraConfigCallback) callback).activity.setting.getCameraData().setDetails(config);
                    }
                    Dialog dialog = configDialog.dialog;
                    // Dismisses with a mode-0 DismissListener, and only while the dialog is
                    // showing; the error path below leaves the dialog open.
                    dialog.setOnDismissListener(new DismissListener(0, configDialog));
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    break;
                } else {
                    passwordLayout.setErrorEnabled(true);
                    errorLayout = passwordLayout;
                }
                // Each of the three failing branches assigns errorLayout before this line; the
                // success branch breaks before reaching it.
                errorLayout.setError(configDialog.context.getResources().getString(2131820579));
                break;
            }
            case 0: {
                Dialog dialog = configDialog.dialog;
                dialog.setOnDismissListener(new DismissListener(0, configDialog));
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
