/*
 * Maps SettingsActivity buttons to actions by mode. 0 saves with "Continue" and closes, and 1
 * closes without saving. 2 to 4 set the language to "en", "zh" or "vi" and save it, and any other
 * mode saves "Logout".
 */
package app.ui;

import android.view.View;

import com.nornelia.cmsaloloader.SettingsActivity;

//Implement các OnClickListener, xử lý sự kiện click trên các button của SettingsActivity
public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsActivity activity;

    @Override
    public final void onClick(View view) {
        int result = this.mode;
        SettingsActivity settingsActivity = this.activity;
        switch (result) {
            case 0:
                settingsActivity.saveSetting(view, "Continue");
                settingsActivity.finish();
                break;
            case 1:
                settingsActivity.finish();
                break;
            case 2:
                // The language is assigned before saveSetting, so the field already holds the new
                // code when the save runs.
                settingsActivity.language = "en";
                settingsActivity.saveSetting(view, "Language");
                break;
            case 3:
                settingsActivity.language = "zh";
                settingsActivity.saveSetting(view, "Language");
                break;
            case 4:
                settingsActivity.language = "vi";
                settingsActivity.saveSetting(view, "Language");
                break;
            default:
                settingsActivity.saveSetting(view, "Logout");
                break;
        }
    }

    public SettingsClickListener(SettingsActivity settingsActivity, int i) {
        this.mode = i;
        this.activity = settingsActivity;
    }
}
