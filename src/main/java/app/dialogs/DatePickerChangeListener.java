/*
 * Keeps DateTimeDialog's date fields in step with its DatePicker. The month arrives zero-based, as
 * Calendar uses it, and DateTimeClickListener adds one when formatting.
 */
package app.dialogs;

import android.widget.DatePicker;

public final class DatePickerChangeListener implements DatePicker.OnDateChangedListener {
    public final DateTimeDialog host;

    public DatePickerChangeListener(DateTimeDialog dateTimeDialog) {
        this.host = dateTimeDialog;
    }

    @Override
    public final void onDateChanged(DatePicker datePicker, int year, int month, int day) {
        DateTimeDialog dateTimeDialog = this.host;
        dateTimeDialog.year = year;
        dateTimeDialog.day = day;
        dateTimeDialog.month = month;
    }
}
