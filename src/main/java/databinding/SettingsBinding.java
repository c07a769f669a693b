/*
 * Inflates the settings layout and gathers its toolbar, a setting text and six buttons into an
 * array. The array is indexed by each button's place in a fixed id list.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.nornelia.cmsaloloader.R;

/**
 * View binding of activity_settings. buttons follow SettingsClickListener's modes: Continue,
 * close, English, Chinese, Vietnamese, Logout.
 */
public final class SettingsBinding {
    public final View rootView;
    public final Toolbar toolbar;
    public final TextView settingText;
    public final Button[] buttons;

    public SettingsBinding(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.activity_settings, null, false);
        toolbar = rootView.findViewById(R.id.toolbar);
        settingText = rootView.findViewById(R.id.setting_text);
        // Index order here is the contract with the code that reads buttons: 0 is continue, 1 is
        // the close text, 2 to 4 are the three language buttons, and 5 is logout. Changing the
        // order shifts every index after the change.
        int[] ids = {R.id.continue_button, R.id.close_button_text, R.id.english_button, R.id.chinese_button,
                R.id.vietnamese_button, R.id.logout_button};
        buttons = new Button[ids.length];
        for (int i = 0; i < ids.length; i++)
            buttons[i] = rootView.findViewById(ids[i]);
    }
}
