/*
 * Forwards a tap on a device row to the DeviceListAdapter's listener by calling connectDevice with
 * that row's device. The listener must be a CallbackAdapter. Both caseId branches do the same, and
 * nothing happens without a listener.
 */
package app.ui2;

import android.view.View;

import app.input.CallbackAdapter;

import com.nornelia.cmsaloloader.models.datamodels.DataDevice;

public final class DeviceItemClickListener implements View.OnClickListener {
    // selects which click action runs
    public final int caseId;
    public final DataDevice device;
    public final DeviceListAdapter adapter;

    /**
     * The position i is dropped; i2 becomes caseId.
     */
    public DeviceItemClickListener(DeviceListAdapter deviceListAdapter, DataDevice dataDevice, int i, int i2) {
        this.caseId = i2;
        this.adapter = deviceListAdapter;
        this.device = dataDevice;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseId;
        DataDevice dataDevice = this.device;
        DeviceListAdapter deviceListAdapter = this.adapter;
        switch (i) {
            case 0:
                // The listener is read at click time, so a listener set after binding still gets
                // the tap.
                DeviceListAdapter.DeviceListener deviceListener = deviceListAdapter.listener;
                if (deviceListener != null) {
                    ((CallbackAdapter) deviceListener).connectDevice(dataDevice);
                    return;
                }
                return;
            default:
                DeviceListAdapter.DeviceListener deviceListener2 = deviceListAdapter.listener;
                if (deviceListener2 != null) {
                    ((CallbackAdapter) deviceListener2).connectDevice(dataDevice);
                    return;
                }
                return;
        }
    }
}
