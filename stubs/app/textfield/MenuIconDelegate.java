// Stands in for Material's private dropdown-menu end icon delegate: the icon opens the menu of the
// field's AutoCompleteTextView, or closes it when open.
package app.textfield;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

public final class MenuIconDelegate extends EndIconDelegate {
    public MenuIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    public void onIconClick() {
        AutoCompleteTextView view = (AutoCompleteTextView) editText;
        if (view.isPopupShowing()) {
            view.dismissDropDown();
        } else {
            view.requestFocus();
            view.showDropDown();
        }
    }
}
