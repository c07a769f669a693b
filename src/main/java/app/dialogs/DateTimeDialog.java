/*
 * Wraps a dialog that holds a date picker and a 24-hour time picker. The constructor inflates and
 * binds the views and fails with a NullPointerException that names the first missing one.
 * show(Calendar) seeds the year, month, day, hour and minute fields from the calendar. The picker
 * listeners keep those fields current as the user changes them, and DateTimeClickListener reads
 * them when confirm is pressed. Of the two callback fields, one receives the result and the other
 * is re-enabled when the dialog closes.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.nornelia.cmsaloloader.EditFileActivity;

import bindings.DatePickerDialogBinding;

import java.util.Calendar;
import app.util.ViewUtils;

public final class DateTimeDialog {
    public final Dialog dialog;
    /**
     * Read by DismissListener mode 1, which casts it to EditFileActivity.ViewTargetHolder and
     * re-enables its view on every close.
     */
    public DateChangeCallback dateCallback;
    /**
     * Read by the confirm click; when it is null, confirm only closes the dialog.
     */
    public TimeChangeCallback timeCallback;
    public boolean initialized;
    public final DatePickerDialogBinding binding;
    /**
     * These fields hold the current selection. month is zero-based (0 to 11), as Calendar.MONTH
     * and DatePicker use it, and hour runs from 0 to 23, taken from HOUR_OF_DAY.
     */
    public int day;
    public int hour;
    public int minute;
    public int month;
    public int year;

    public DateTimeDialog(EditFileActivity editFileActivity) {
        this.dialog = new Dialog(editFileActivity);
        View view = LayoutInflater.from(editFileActivity).inflate(2131427392, null, false);
        // The ID is set before each lookup, so the exception below names the view whose lookup
        // returned null.
        int missingId = 2131230850;
        AppCompatButton confirmButton = (AppCompatButton) ViewUtils.findChildViewById(view, 2131230850);
        if (confirmButton != null) {
            missingId = 2131230861;
            AppCompatButton actionButton = (AppCompatButton) ViewUtils.findChildViewById(view, 2131230861);
            if (actionButton != null) {
                missingId = 2131230961;
                DatePicker datePicker = (DatePicker) ViewUtils.findChildViewById(view, 2131230961);
                if (datePicker != null) {
                    missingId = 2131231359;
                    TimePicker timePicker = (TimePicker) ViewUtils.findChildViewById(view, 2131231359);
                    if (timePicker != null) {
                        this.binding = new DatePickerDialogBinding((CardView) view, confirmButton, actionButton, datePicker, timePicker);
                        this.initialized = false;
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows the pickers at the given date and time. The content and the buttons (confirm applies,
     * cancel only closes) are set up on the first call only.
     */
    public final void show(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        // New listeners are attached on every call, each writing into this same dialog; the
        // pickers keep one listener each, so repeated shows replace them rather than stack them.
        binding.datePicker.init(year, month, day, new DatePickerChangeListener(this));
        binding.timePicker.setIs24HourView(true);
        binding.timePicker.setCurrentHour(hour);
        binding.timePicker.setCurrentMinute(minute);
        binding.timePicker.setOnTimeChangedListener(new TimePickerChangeListener(this));
        if (!initialized) {
            initialized = true;
            dialog.setCancelable(false);
            dialog.setContentView(binding.card);
            binding.confirmButton.setOnClickListener(new DateTimeClickListener(this, 1));
            binding.cancelButton.setOnClickListener(new DateTimeClickListener(this, 0));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        dialog.show();
    }

    public interface DateChangeCallback {
    }

    public interface TimeChangeCallback {
    }
}
