package app.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.nornelia.cmsaloloader.DeviceActivity;

//Listener kết quả chọn thời gian từ TimePickerDialog cho cài đặt device
public final class SettingTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final DeviceActivity activity;
    public final boolean isStart;

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        DeviceActivity deviceActivity = this.activity;
        // Zero-padded 24-hour "HH:mm". For example, hour 7 and minute 5 give "07:05".
        String format = String.format("%02d:%02d", hourOfDay, minute);
        // true writes the start-on button and startOn. false writes the start-off button and
        // startOff.
        if (this.isStart) {
            deviceActivity.binding.startOnButton.setText(format);
            deviceActivity.setting.setStartOn(format);
        } else {
            deviceActivity.binding.startOffButton.setText(format);
            deviceActivity.setting.setStartOff(format);
        }
    }

    public SettingTimeListener(DeviceActivity deviceActivity, boolean isStart) {
        this.activity = deviceActivity;
        this.isStart = isStart;
    }
}
