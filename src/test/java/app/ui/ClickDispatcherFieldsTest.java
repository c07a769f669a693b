/*
 * Exercises ClickDispatcher, which picks an action by an int kind and applies it to the object it
 * was built with, in one activity. Kind 4 flips a date picker between calendar and text input.
 * Kind 6 clears a text field. Kind 5 reveals a masked password. Kind 7 toggles a dropdown menu.
 * Text fields are wrapped in TextInputLayouts under one parent FrameLayout. That parent only
 * becomes the content view before the menu check, because showing a popup needs an attached view.
 */
package app.ui;

import static org.junit.Assert.*;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.datepicker.q_2;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.nornelia.cmsaloloader.R;

import app.textfield.ClearTextDelegate;
import app.textfield.MenuIconDelegate;
import app.textfield.PasswordToggleDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherFieldsTest {
    private AppCompatActivity activity;
    private FrameLayout parent;

    /**
     * Puts the EditText inside a new TextInputLayout and adds it to the shared parent. The
     * delegates are given the layout, not the EditText.
     */
    private TextInputLayout field(EditText edit) {
        TextInputLayout layout = new TextInputLayout(activity);
        layout.addView(edit);
        parent.addView(layout);
        return layout;
    }

    @Test
    public void headerToggleClearTextMenuAndPasswordToggle() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        activity = controller.get();
        // The theme has to be set before setup so the Material widgets created below can resolve
        // their theme attributes.
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        parent = new FrameLayout(activity);

        // Kind 4: the date picker's header toggle switches to text input.
        SingleDateSelector selector = new SingleDateSelector();
        selector.select(0L);
        View calendar = new View(activity), textInput = new View(activity);
        q_2 picker = new q_2(new Button(activity), new CheckableImageButton(activity), selector, calendar, textInput);
        // The clicked view is passed as null. These kinds act only on the object given to the
        // constructor.
        new ClickDispatcher(4, picker).onClick(null);
        // After the switch, the button is checked and its description names the way back to
        // calendar input.
        assertTrue(picker.S0.isChecked());
        assertEquals(activity.getString(R.string.to_calendar_input_mode), picker.S0.getContentDescription());
        assertEquals(View.GONE, calendar.getVisibility());
        assertEquals(View.VISIBLE, textInput.getVisibility());

        // Kind 6 clears the field; the default kind unmasks the password, keeping the caret.
        EditText name = new EditText(activity);
        name.setText("abc");
        new ClickDispatcher(6, new ClearTextDelegate(field(name))).onClick(null);
        assertEquals("", name.getText().toString());
        EditText password = new EditText(activity);
        password.setText("secret");
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The caret is placed mid-text so the test can tell whether unmasking keeps the selection
        // or resets it.
        password.setSelection(3);
        // Kind 5 falls to the dispatcher's default branch.
        new ClickDispatcher(5, new PasswordToggleDelegate(field(password))).onClick(null);
        assertNull(password.getTransformationMethod());
        assertEquals(3, password.getSelectionEnd());

        // Kind 7 opens the field's menu, and closes it on the next click.
        AutoCompleteTextView menu = new AutoCompleteTextView(activity);
        menu.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
        ClickDispatcher menuClick = new ClickDispatcher(7, new MenuIconDelegate(field(menu)));
        // Attaching the parent before the first click lets the AutoCompleteTextView show its
        // dropdown, since a popup needs an anchor attached to a window.
        activity.setContentView(parent);
        menuClick.onClick(null);
        assertTrue(menu.isPopupShowing());
        // Clicking the same dispatcher again closes the open menu.
        menuClick.onClick(null);
        assertFalse(menu.isPopupShowing());
    }
}
