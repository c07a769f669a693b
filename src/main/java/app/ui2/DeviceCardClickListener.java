/*
 * Handles a tap on a numbered device card. If the adapter has a listener, it shows a loading
 * dialog on the dashboard and asks the API for that device's settings by MAC address, handing the
 * reply to a TaskDispatcher through a SettingResultCallback. Both caseId branches run the same
 * steps, so the outcome does not depend on caseId. Nothing happens when the adapter has no
 * listener.
 */
package app.ui2;

import android.view.View;

import com.nornelia.cmsaloloader.DashboardActivity;
import com.nornelia.cmsaloloader.models.datamodels.DataDevice;

import app.ui.DashboardDeviceCallback;
import app.ui.TaskDispatcher;
import app.melvetro.MelveTro;
import app.melvetro.SettingResultCallback;
import app.progress.DialogHelper;

public final class DeviceCardClickListener implements View.OnClickListener {
    // selects which click action runs
    public final int caseId;
    public final DataDevice device;
    public final NumberedDeviceAdapter adapter;

    /**
     * The third argument, the position, is not stored; the fourth becomes caseId.
     */
    public DeviceCardClickListener(NumberedDeviceAdapter numberedDeviceAdapter, DataDevice dataDevice, int i, int i2) {
        this.caseId = i2;
        this.adapter = numberedDeviceAdapter;
        this.device = dataDevice;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseId;
        DataDevice dataDevice = this.device;
        NumberedDeviceAdapter numberedDeviceAdapter = this.adapter;
        switch (i) {
            case 0:
                NumberedDeviceAdapter.Listener listener = numberedDeviceAdapter.listener;
                if (listener != null) {
                    // The listener must be a DashboardDeviceCallback. The activity field of its
                    // activity is the context used for both the dialog and the MelveTro instance.
                    DashboardDeviceCallback dashboardDeviceCallback = (DashboardDeviceCallback) listener;
                    DashboardActivity dashboardActivity = dashboardDeviceCallback.activity;
                    DashboardActivity activity = dashboardActivity.activity;
                    DialogHelper.show(activity, "Loading");
                    MelveTro melveTro = MelveTro.getInstance(activity);
                    String macAddress = dataDevice.getMacAddress();
                    // The dispatcher keeps the dashboard activity and the device. It is wrapped in
                    // a SettingResultCallback, which receives the getDataSetting reply.
                    TaskDispatcher taskDispatcher = new TaskDispatcher(dashboardActivity, 1, dataDevice);
                    MelveTro.requestApi(melveTro.apiService.getDataSetting(macAddress), new SettingResultCallback(taskDispatcher));
                    return;
                }
                return;
            default:
                // These are the same steps as case 0.
                NumberedDeviceAdapter.Listener listener2 = numberedDeviceAdapter.listener;
                if (listener2 != null) {
                    DashboardDeviceCallback dashboardDeviceCallback2 = (DashboardDeviceCallback) listener2;
                    DashboardActivity dashboardActivity2 = dashboardDeviceCallback2.activity;
                    DashboardActivity activity2 = dashboardActivity2.activity;
                    DialogHelper.show(activity2, "Loading");
                    MelveTro melveTro2 = MelveTro.getInstance(activity2);
                    String macAddress2 = dataDevice.getMacAddress();
                    TaskDispatcher taskDispatcher2 = new TaskDispatcher(dashboardActivity2, 1, dataDevice);
                    MelveTro.requestApi(melveTro2.apiService.getDataSetting(macAddress2), new SettingResultCallback(taskDispatcher2));
                    return;
                }
                return;
        }
    }
}
