// Stands in for the members of Material's date picker dialog that it keeps private: U0 is the
// confirm button, S0 the header toggle, H0 the input mode (0 calendar, 1 text), X() the date
// selector, and b0() shows the calendar or the text input for the input mode.
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.Button;

import com.google.android.material.internal.CheckableImageButton;

public final class q_2 {
    public final Button U0;
    public final CheckableImageButton S0;
    public int H0;
    public final DateSelector<?> selector;
    public final View calendarView;
    public final View textInputView;

    public q_2(Button confirmButton, CheckableImageButton headerToggle, DateSelector<?> selector, View calendarView, View textInputView) {
        this.U0 = confirmButton;
        this.S0 = headerToggle;
        this.selector = selector;
        this.calendarView = calendarView;
        this.textInputView = textInputView;
    }

    public DateSelector<?> X() {
        return selector;
    }

    public void b0() {
        calendarView.setVisibility(H0 == 1 ? View.GONE : View.VISIBLE);
        textInputView.setVisibility(H0 == 1 ? View.VISIBLE : View.GONE);
    }
}
