/*
 * Handles the date-time dialog's buttons. Mode 0 only closes the dialog. Any other mode first
 * formats the chosen date and time, stores it on the activity's sequence file and shows it in the
 * matching field, then closes. Closing installs a mode-1 DismissListener, which re-enables the
 * view held by the dialog's date callback.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.nornelia.cmsaloloader.EditFileActivity;

import java.util.Locale;

import databinding.EditFileBinding;
import app.ui.TaskDispatcher;

public final class DateTimeClickListener implements View.OnClickListener {
    public final DateTimeDialog host;
    public final int mode;

    public DateTimeClickListener(DateTimeDialog dateTimeDialog, int mode) {
        this.mode = mode;
        this.host = dateTimeDialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        DateTimeDialog dateTimeDialog = this.host;
        switch (mode) {
            default: {
                DateTimeDialog.TimeChangeCallback timeCallback = dateTimeDialog.timeCallback;
                if (timeCallback != null) {
                    int day = dateTimeDialog.day;
                    // The stored month is zero-based, so one is added; the day, hour and minute
                    // are used as they are.
                    int month = dateTimeDialog.month + 1;
                    int year = dateTimeDialog.year;
                    int hour = dateTimeDialog.hour;
                    int minute = dateTimeDialog.minute;
                    // timeCallback must be a TaskDispatcher whose target is the EditFileActivity
                    // and whose extra is the view that opened the dialog; any other types throw
                    // ClassCastException.
                    TaskDispatcher taskDispatcher = (TaskDispatcher) timeCallback;
                    EditFileActivity activity = (EditFileActivity) taskDispatcher.target;
                    View targetView = (View) taskDispatcher.extra;
                    // The stored form is year-month-day with a two-digit month and day, but hour
                    // and minute are not padded: hour 9 and minute 5 give a time part of "9:5".
                    String date = String.format(Locale.getDefault(), "%d-%02d-%02d %d:%d", year, month, day, hour, minute);
                    targetView.setEnabled(true);
                    EditFileBinding binding = activity.binding;
                    TextView dateView;
                    String displayDate;
                    // Views are compared by reference. A view that is neither the start field nor
                    // the end field is re-enabled, but nothing is stored for it.
                    if (targetView == binding.startView) {
                        activity.sequenceFile.setStartDate(date);
                        dateView = activity.binding.startView;
                        displayDate = String.format(Locale.getDefault(), "%02d/%02d/%d %d:%d", day, month, year, hour, minute);
                        dateView.setText(displayDate);
                    } else if (targetView == binding.endView) {
                        activity.sequenceFile.setEndDate(date);
                        dateView = activity.binding.endView;
                        displayDate = String.format(Locale.getDefault(), "%02d/%02d/%d %d:%d", day, month, year, hour, minute);
                        dateView.setText(displayDate);
                    }
                }
                Dialog dialog = dateTimeDialog.dialog;
                dialog.setOnDismissListener(new DismissListener(1, dateTimeDialog));
                if (!dialog.isShowing()) break;
                dialog.dismiss();
                break;
            }
            case 0: {
                Dialog dialog = dateTimeDialog.dialog;
                dialog.setOnDismissListener(new DismissListener(1, dateTimeDialog));
                if (!dialog.isShowing()) break;
                dialog.dismiss();
            }
        }
    }
}
