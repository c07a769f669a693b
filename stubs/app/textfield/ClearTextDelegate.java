// Stands in for Material's private clear-text end icon delegate.
package app.textfield;

import com.google.android.material.textfield.TextInputLayout;

public final class ClearTextDelegate extends EndIconDelegate {
    public ClearTextDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }
}
