// Stands in for Material's private password-toggle end icon delegate.
package app.textfield;

import com.google.android.material.textfield.TextInputLayout;

public final class PasswordToggleDelegate extends EndIconDelegate {
    public PasswordToggleDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }
}
