/*
 * Receives the result of a device lookup for the sequence-assignment screen, and on confirmation
 * records a load event for the current device. A successful, non-empty result makes the first
 * returned device current and shows its name and MAC address. Any other result drops the current
 * device, empties both sequence lists and hides the selection panel. Confirmation reads the
 * current device's MAC address, so a device must already be set.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.nornelia.cmsaloloader.AssignSequenceActivity;
import com.nornelia.cmsaloloader.R;
import com.nornelia.cmsaloloader.models.datamodels.DataDevice;

import java.util.List;

import app.melvetro.MelveTro;
import app.data.DeviceRepository;
import app.dialogs.BaseDialog;
import app.progress.ProgressDialogUtil;
import app.telemetry.FirestoreReporter;
import app.ui2.SequenceAdapter;

public final class DeviceLoadListener implements SequenceAdapter.Listener, DeviceRepository.DeviceCallback, BaseDialog.DialogCallback {

    public final AssignSequenceActivity activity;

    public DeviceLoadListener(AssignSequenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        FirestoreReporter reporter = new FirestoreReporter(activity.self2);
        // The write result goes to TaskDispatcher mode 0, which releases this reporter and shows
        // the returned message as a toast.
        reporter.writeEvent(activity.device.getMacAddress(), "LoadDataDevice", null, new TaskDispatcher(activity, 0, reporter));
    }

    @Override
    public void onDevicesLoaded(MelveTro.ResultStatus resultStatus, int direction, List<DataDevice> deviceList, String message) {
        ProgressDialogUtil.dismiss();
        // A success with an empty list is handled as not found; when several devices come back,
        // only the first is used.
        if (resultStatus == MelveTro.ResultStatus.SUCCESS && deviceList.size() > 0) {
            DataDevice device = activity.device = deviceList.get(0);

            activity.binding.deviceNameText.setText(device.getDeviceName());
            activity.binding.macAddressInput.getEditText().setText(activity.device.getMacAddress());
        } else {
            // The device and both adapters are reset together, so no sequences stay listed for a
            // device that no longer applies.
            activity.device = null;
            activity.deviceAdapter.items.clear();
            activity.deviceAdapter.notifyDataSetChanged();
            activity.sequenceAdapter.items.clear();
            activity.sequenceAdapter.notifyDataSetChanged();
            activity.binding.selectionPanel.setVisibility(View.GONE);

            CharSequence toast = activity.getResources().getText(R.string.title_toast_device_not_found);
            Toast.makeText(activity.self2, toast, Toast.LENGTH_SHORT).show();
        }
    }

}
