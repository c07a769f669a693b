/*
 * Handles several asynchronous results for DeviceActivity, and the int mode given to the
 * constructor chooses what onResponse does while the other callbacks ignore it. After a successful
 * save, showSaveResult opens a dialog whose callback is a mode-5 instance. Its onConfirm sends a
 * LoadDataDevice event, and the reply comes back through a new mode-6 instance. onSuccess and
 * onFailure close the progress dialog after a location request, and onSuccess also writes the
 * coordinates and a geocoded address into the device and the screen. onDevicesLoaded replaces the
 * activity's device with the first loaded entry and calls initData.
 */
package app.ui;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nornelia.cmsaloloader.DeviceActivity;
import com.nornelia.cmsaloloader.R;
import com.nornelia.cmsaloloader.models.datamodels.DataDevice;
import com.google.android.material.snackbar.Snackbar;

import app.melvetro.MelveTro;
import app.dialogs.BaseDialog;
import app.data.DeviceRepository;
import app.progress.ProgressDialogUtil;
import app.telemetry.FirestoreReporter;
import tasks.FailureListener;
import tasks.SuccessListener;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

//Interface callback cho DeviceActivity, triển khai xử lý kết quả load data/network/location
public final class DeviceActivityCallback implements DeviceRepository.DeviceCallback, FirestoreReporter.ResultCallback, SuccessListener, FailureListener, MelveTro.ActionCallback, BaseDialog.DialogCallback {
    /**
     * Chooses the onResponse branch. 1 swaps the progress and content views, and any other value
     * toasts the message. This class creates instances with 5 and 6.
     */
    public final int mode;
    public final DeviceActivity activity;

    // Gửi lệnh tải dữ liệu đến thiết bị
    @Override
    public final void onConfirm() {
        DeviceActivity deviceActivity = this.activity;
        // The reply to "LoadDataDevice" goes to an instance in mode 6. That instance falls into the
        // default branch of onResponse, which hides loading and toasts the message.
        deviceActivity.deviceStatusHelper.writeEvent(deviceActivity.device.getMacAddress(), "LoadDataDevice", null, new DeviceActivityCallback(deviceActivity, 6));
    }

    // Hiển thị kết quả save settings và dialog data
    public final void showSaveResult(MelveTro.ResultStatus resultStatus) {
        DeviceActivity deviceActivity = this.activity;
        // The same snackbar shows either the success text or the failure text.
        Snackbar.make(deviceActivity.binding.rootView, deviceActivity.getText(resultStatus == MelveTro.ResultStatus.SUCCESS ? R.string.save_setting_success : R.string.save_setting_fail), Snackbar.LENGTH_SHORT).show();
        if (resultStatus == MelveTro.ResultStatus.SUCCESS) {
            // The dialog only appears on success, and its callback is a new mode-5 instance whose
            // onConfirm sends LoadDataDevice to the device.
            BaseDialog baseDialog = new BaseDialog(deviceActivity.activity);
            baseDialog.title = deviceActivity.getString(R.string.data_sent_title);
            baseDialog.message = deviceActivity.getString(R.string.load_data_app_confirm);
            String string = deviceActivity.getString(R.string.later);
            DeviceActivityCallback deviceActivityCallback = new DeviceActivityCallback(deviceActivity, 5);
            baseDialog.cancelText = string;
            baseDialog.callback = deviceActivityCallback;
            baseDialog.confirmText = deviceActivity.getString(R.string.load_data_app);
            baseDialog.show();
        }
    }

    @Override
    public final void onResponse(Object obj, String msg, boolean isSuccess) {
        int result = this.mode;
        DeviceActivity deviceActivity = this.activity;
        switch (result) {
            case 1:
                deviceActivity.deviceStatusHelper.release();
                // Success shows progressView and hides contentView, and failure does the reverse.
                deviceActivity.binding.progressView.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
                deviceActivity.binding.contentView.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
                break;
            default:
                deviceActivity.deviceStatusHelper.release();
                Toast.makeText(deviceActivity.activity, msg, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        String address;
        Location location = (Location) obj;
        DeviceActivity deviceActivity = this.activity;
        ProgressDialogUtil.dismiss();
        // With a null location, the device coordinates and the address text stay unchanged and
        // only the progress dialog is closed.
        if (location != null) {
            // Coordinates are stored on the device as strings, so a latitude of 10.5 becomes
            // "10.5".
            deviceActivity.device.setLatitude(String.valueOf(location.getLatitude()));
            deviceActivity.device.setLongitude(String.valueOf(location.getLongitude()));
            TextView textView = deviceActivity.binding.addressText;
            DeviceActivity deviceActivity2 = deviceActivity.activity;
            double latitude2 = location.getLatitude();
            double longitude2 = location.getLongitude();
            try {
                // Asks for at most one match and shows its first address line. This Geocoder call
                // blocks the calling thread until it answers.
                List<Address> fromLocation = new Geocoder(deviceActivity2, Locale.getDefault()).getFromLocation(latitude2, longitude2, 1);
                if (fromLocation.size() > 0) {
                    address = fromLocation.get(0).getAddressLine(0);
                } else {
                    // With no match the text falls back to the raw pair, for example "[Latitude:
                    // 10.5, Longitude: 106.7]".
                    address = "[Latitude: " + latitude2 + ", Longitude: " + longitude2 + "]";
                }
            } catch (IOException iOException) {
                // An I/O failure in the geocoder gives the same raw-pair text as an empty result.
                iOException.printStackTrace();
                address = "[Latitude: " + latitude2 + ", Longitude: " + longitude2 + "]";
            }
            textView.setText(address);
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        DeviceActivity deviceActivity = this.activity;
        ProgressDialogUtil.dismiss();
        exception.toString();
    }

    @Override
    public final void onDevicesLoaded(MelveTro.ResultStatus resultStatus, int i, List list, String str) {
        DeviceActivity deviceActivity = this.activity;
        ProgressDialogUtil.dismiss();
        // The screen is only refreshed when the load succeeds and returns at least one device.
        // Otherwise the current device stays and only the progress dialog closes.
        if (resultStatus == MelveTro.ResultStatus.SUCCESS && list.size() > 0) {
            deviceActivity.device = (DataDevice) list.get(0);
            deviceActivity.initData();
        }
    }

    public DeviceActivityCallback(DeviceActivity deviceActivity, int i) {
        this.mode = i;
        this.activity = deviceActivity;
    }
}
