/*
 * Groups the date-time dialog's card, its confirm and cancel buttons and its date and time
 * pickers, so dialog code reaches all five through one object built once per inflation.
 */
package bindings;

import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

/**
 * Views of dialog_date_time.
 */
public final class DatePickerDialogBinding {
    public final CardView card;
    public final AppCompatButton confirmButton;
    public final AppCompatButton cancelButton;
    public final DatePicker datePicker;
    public final TimePicker timePicker;

    public DatePickerDialogBinding(CardView card, AppCompatButton confirmButton, AppCompatButton cancelButton, DatePicker datePicker, TimePicker timePicker) {
        this.card = card;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.datePicker = datePicker;
        this.timePicker = timePicker;
    }
}
