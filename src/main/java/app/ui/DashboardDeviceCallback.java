/*
 * Handles logout confirmation and device-list results for the dashboard. When devices arrive it
 * looks for the one whose MAC address matches the activity's pending macAddress and requests that
 * device's settings, with TaskDispatcher kind 1 receiving the result together with the device.
 */
package app.ui;

import android.widget.Toast;

import com.nornelia.cmsaloloader.DashboardActivity;
import com.nornelia.cmsaloloader.models.datamodels.DataDevice;

import java.util.List;

import app.melvetro.MelveTro;
import app.melvetro.SettingResultCallback;
import app.data.DeviceRepository;
import app.data.LoginManager;
import app.dialogs.BaseDialog;
import app.progress.DialogHelper;
import app.progress.ProgressDialogUtil;
import app.ui2.NumberedDeviceAdapter;

public final class DashboardDeviceCallback implements NumberedDeviceAdapter.Listener, BaseDialog.DialogCallback, DeviceRepository.DeviceCallback {
    public final DashboardActivity activity;

    public DashboardDeviceCallback(DashboardActivity self) {
        activity = self;
    }

    @Override
    public final void onConfirm() {
        DashboardActivity self = activity;
        LoginManager.getInstance(self.activity).logout();
    }

    @Override
    public final void onDevicesLoaded(MelveTro.ResultStatus resultStatus, int errorCode, List items, String msg) {
        DashboardActivity self = activity;
        // The progress dialog is dismissed before either outcome, and any status other than FAIL
        // is treated as success.
        ProgressDialogUtil.dismiss();
        if (resultStatus == MelveTro.ResultStatus.FAIL)
            Toast.makeText(self.activity, msg, Toast.LENGTH_SHORT).show();
        else for (Object entry : items) {
            DataDevice item = (DataDevice) entry;
            // A null pending macAddress never matches, since equals(null) is false, so nothing is
            // requested.
            if (item.getMacAddress().equals(self.macAddress)) {
                DashboardActivity context = self.activity;
                DialogHelper.show(context, "Loading");
                MelveTro loader = MelveTro.getInstance(context);
                String macAddress = item.getMacAddress();
                TaskDispatcher dispatcher = new TaskDispatcher(self, 1, item);
                MelveTro.requestApi(loader.apiService.getDataSetting(macAddress), new SettingResultCallback(dispatcher));
                // Cleared after the first match, and the loop stops there, so later loads do not
                // request settings again.
                self.macAddress = null;
                break;
            }
        }
    }
}
