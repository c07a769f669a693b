/*
 * Holds the views of the file edit form as final public fields: the title bar, name and date
 * texts, the sort id input, the two choice spinners and the save button. The caller supplies them
 * all at construction, and nothing here reads or validates their contents.
 */
package databinding;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of activity_edit_file: the file's dates, sort id, ages and gender.
 */
public final class EditFileBinding {
    public final Toolbar toolbar;
    public final TextView nameText;
    public final TextView startView;
    public final TextView endView;
    public final TextInputLayout sortIdInput;
    public final Spinner agesSpinner;
    public final Spinner genderSpinner;
    public final AppCompatButton saveButton;

    /**
     * Assigns each argument to the field of the same name. Because nameText, startView and endView
     * are all TextView arguments in a row, swapping them compiles silently.
     */
    public EditFileBinding(Toolbar toolbar, TextView nameText, TextView startView, TextView endView,
            TextInputLayout sortIdInput, Spinner agesSpinner, Spinner genderSpinner, AppCompatButton saveButton) {
        this.toolbar = toolbar;
        this.nameText = nameText;
        this.startView = startView;
        this.endView = endView;
        this.sortIdInput = sortIdInput;
        this.agesSpinner = agesSpinner;
        this.genderSpinner = genderSpinner;
        this.saveButton = saveButton;
    }
}
