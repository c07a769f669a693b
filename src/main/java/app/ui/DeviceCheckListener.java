/*
 * Copies each switch's checked state into the activity's setting object, with kind choosing the
 * field; nothing is sent here, as the setting goes to the server only when DeviceClickHandler kind
 * 4 saves it.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.nornelia.cmsaloloader.DeviceActivity;

public final class DeviceCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 to 4 map to the listed fields; 5 and any other value set the second-screen option.
     */
    public final int kind;
    public final DeviceActivity activity;

    public DeviceCheckListener(DeviceActivity self, int expectedKind) {
        this.activity = self;
        this.kind = expectedKind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DeviceActivity self = activity;
        switch (kind) {
            case 0:
                self.setting.setAllowScaleDisplay(isChecked);
                break;
            case 1:
                self.setting.setOffAudio(isChecked);
                break;
            case 2:
                self.setting.setAllowCamera(isChecked);
                // GONE hides the camera fields without leaving their space.
                self.binding.cameraGroup.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case 3:
                self.setting.setTurnOffVideoAudio(isChecked);
                break;
            case 4:
                self.setting.setRestart(isChecked);
                break;
            default:
                self.setting.setAllowSecondScreen(isChecked);
                break;
        }
    }
}
