/*
 * Copies each time change from the picker into DateTimeDialog's hour and minute, with the hour
 * arriving in its 0 to 23 form.
 */
package app.dialogs;

import android.widget.TimePicker;

public final class TimePickerChangeListener implements TimePicker.OnTimeChangedListener {
    public final DateTimeDialog host;

    public TimePickerChangeListener(DateTimeDialog dateTimeDialog) {
        this.host = dateTimeDialog;
    }

    @Override
    public final void onTimeChanged(TimePicker timePicker, int hour, int minute) {
        DateTimeDialog dateTimeDialog = this.host;
        dateTimeDialog.minute = minute;
        dateTimeDialog.hour = hour;
    }
}
