/*
 * Exercises the device detail screen reached from the dashboard row, which DeviceScreens.device
 * opens as an already set-up DeviceActivity. Each test edits the screen, then checks what the test
 * server stored and, where a device must answer, what a ContentPlayer received. A player is
 * started for the row's MAC address only when an answer is needed, and it is always stopped in
 * finally so that it cannot answer in a later test. As the lookups show, row 0 is the device
 * ending :01 and row 1 the one ending :02.
 */
package com.nornelia.cmsaloloader;

import static com.nornelia.cmsaloloader.DeviceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.nornelia.cmsaloloader.models.datamodels.DataDevice;
import com.nornelia.cmsaloloader.models.setting.DeviceSetting;
import databinding.CameraFieldsBinding;
import player.ContentPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceActivityTest {
    @Test
    public void savesTheEditedSettingThenLoadsDataOnTheDevice() {
        // The player answers for :01, the device in row 0; the final confirm waits on its "Done"
        // reply and its lastCommand.
        ContentPlayer player = new ContentPlayer(TestServer.get(), "AA:BB:CC:00:00:01").start();
        try {
            DeviceActivity device = DeviceScreens.device(0).get();
            // Reads the setting as loaded before any edit: start-off time 22:00 and the camera
            // "Out" radio checked.
            assertEquals("22:00 true", text(device.binding.startOffButton) + " " + device.binding.cameraOutRadio.isChecked());
            device.binding.restartCheckBox.setChecked(true);
            device.binding.startOnButton.performClick();
            // The time picker is the dialog in front after the tap; updateTime(6, 5) followed by
            // the positive button writes "06:05" back into the button text.
            TimePickerDialog picker = (TimePickerDialog) Screens.dialog();
            picker.updateTime(6, 5);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals("06:05", text(device.binding.startOnButton));
            // 125 seconds is saved split as TimeMinute "2" and TimeSecond "5", since 125 = 2 × 60
            // + 5, as the final assertion expects.
            device.binding.durationInput.setText("125");
            device.binding.volumeSeekBar.setProgress(40);
            device.binding.cameraOutRadio.performClick();
            CameraFieldsBinding camera = device.cameraConfigManager.binding;
            // An empty IP must keep the dialog open with the required-field error; only the later
            // valid IP lets save close it.
            camera.ipLayout.getEditText().setText("");
            camera.saveButton.performClick();
            assertEquals(device.getString(R.string.error_field_required), camera.ipLayout.getError().toString());
            camera.ipLayout.getEditText().setText("192.0.2.20");
            camera.saveButton.performClick();
            assertFalse(device.cameraConfigManager.dialog.isShowing());
            device.binding.cameraInRadio.performClick();
            device.binding.thirdButton.performClick();
            // Saving is asynchronous, so the server's copy is read only once the confirm dialog
            // has appeared.
            TestServer.waitFor(() -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.confirm_button) != null);
            JsonObject saved = TestServer.get().setting("AA:BB:CC:00:00:01");
            // JsonElement.toString quotes strings but not numbers or booleans, so VolumeValue 40
            // and isRestart true appear bare while the times are quoted.
            assertEquals("\"06:05\" \"2\" \"5\" 40 true \"192.0.2.20\" \"In\"", saved.get("StartOn") + " " + saved.get("TimeMinute") + " " + saved.get("TimeSecond")
                    + " " + saved.get("VolumeValue") + " " + saved.get("isRestart") + " " + saved.getAsJsonObject("CameraConfig").getAsJsonObject("CameraConfig").get("Ip")
                    + " " + saved.getAsJsonObject("CameraConfig").get("CameraSelect"));
            // Confirming sends the load to the device; the "Done" toast marks its answer, after
            // which the player must have seen LoadDataDevice.
            Screens.dialog().findViewById(R.id.confirm_button).performClick();
            TestServer.waitFor(() -> "Done".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("LoadDataDevice", player.lastCommand);
        } finally {
            player.stop();
        }
    }

    @Test
    public void theCameraDialogFillsASettingWithoutCameraData() {
        // Row 1's setting has no camera data, so the dialog must build the nested CameraConfig
        // object itself.
        DeviceActivity device = DeviceScreens.device(1).get();
        device.binding.cameraCheckBox.setChecked(true);
        device.binding.cameraOutRadio.performClick();
        CameraFieldsBinding camera = device.cameraConfigManager.binding;
        camera.ipLayout.getEditText().setText("192.0.2.30");
        // An over-long port is refused with the port error; the stored port below is 8554, saved
        // as a JSON number.
        camera.portLayout.getEditText().setText("99999999999");
        camera.userNameLayout.getEditText().setText("cafe");
        camera.passwordLayout.getEditText().setText("cafe123");
        camera.saveButton.performClick();
        assertTrue(camera.portLayout.isErrorEnabled());
        camera.portLayout.getEditText().setText("8554");
        camera.saveButton.performClick();
        device.binding.thirdButton.performClick();
        TestServer.waitFor(() -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.confirm_button) != null);
        JsonObject saved = TestServer.get().setting("AA:BB:CC:00:00:02").getAsJsonObject("CameraConfig");
        assertEquals("\"Out\" 8554 \"cafe\"", saved.get("CameraSelect") + " " + saved.getAsJsonObject("CameraConfig").get("Port")
                + " " + saved.getAsJsonObject("CameraConfig").get("UserName"));
    }

    @Test
    public void assignOpensAssignSequenceAndReloadsTheDeviceOnReturn() {
        // The controller is kept so that the test can walk the same activity through its lifecycle
        // after returning.
        ActivityController<DeviceActivity> controller = DeviceScreens.device(1);
        DeviceActivity device = controller.get();
        // A reload is detected by reference: the test waits until device.device is no longer this
        // object.
        DataDevice shown = device.device;
        device.binding.firstButton.performClick();
        Intent assign = DeviceScreens.started();
        assertEquals(AssignSequenceActivity.class.getName(), assign.getComponent().getClassName());
        assertEquals("AA:BB:CC:00:00:02", assign.<DataDevice>getParcelableExtra("device").getMacAddress());
        // Stands in for coming back from AssignSequenceActivity; the restart path reloads the
        // device, after which the name reads "Cafe 02".
        controller.pause().stop().restart().start().resume();
        TestServer.waitFor(() -> device.device != shown);
        assertEquals("Cafe 02", text(device.binding.deviceNameText));
    }

    @Test
    public void showsWhetherTheDeviceIsOnline() {
        ActivityController<DeviceActivity> offline = DeviceScreens.device(1);
        // With no player running, the first screen shows its content only after app time passes,
        // because waitLong advances the main looper one second per poll.
        DeviceScreens.waitLong(() -> offline.get().binding.contentView.getVisibility() == View.VISIBLE);
        ContentPlayer player = new ContentPlayer(TestServer.get(), "AA:BB:CC:00:00:02").start();
        try {
            // A second screen built from the same intent while the player answers shows the
            // progress view and hides the content.
            DeviceActivity online = Robolectric.buildActivity(DeviceActivity.class, offline.getIntent()).setup().get();
            TestServer.waitFor(() -> online.binding.progressView.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, online.binding.contentView.getVisibility());
        } finally {
            player.stop();
        }
    }

    @Test
    public void locationNeedsPermissionThenShowsTheCoordinates() {
        DeviceActivity device = DeviceScreens.device(1).get();
        device.binding.fourthButton.performClick();
        // Without the fine-location permission the tap only shows the denied toast.
        assertEquals(device.getString(R.string.location_permission_denied), ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(10.5);
        here.setLongitude(106.7);
        // After the grant, the seeded GPS fix is what the second tap reads; it goes both into
        // addressText and into the DataDevice's latitude and longitude.
        shadowOf(device.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        device.binding.fourthButton.performClick();
        TestServer.waitFor(() -> device.binding.addressText.length() > 0);
        assertEquals("[Latitude: 10.5, Longitude: 106.7]", text(device.binding.addressText));
        assertEquals("10.5 106.7", device.device.getLatitude() + " " + device.device.getLongitude());
    }

    /**
     * Clicks, then treats the button becoming enabled again as the end of the command before
     * checking the toast for the device's answer.
     */
    private static void send(Button button, String answer) {
        button.performClick();
        TestServer.waitFor(button::isEnabled);
        assertEquals(answer, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendsCommandsAndOpensTheDeviceSettings() {
        ContentPlayer player = new ContentPlayer(TestServer.get(), "AA:BB:CC:00:00:02").start();
        try {
            DeviceScreens.device(1).get().binding.secondButton.performClick();
            RemoteActivity remote = (RemoteActivity) Screens.open(DeviceScreens.started());
            TestServer.waitFor(() -> remote.binding.onlineView.getVisibility() == View.VISIBLE);
            // Commands 0–4 and 6 answer "Done" and 7 answers "Online"; command 5 sends nothing and
            // instead opens SettingsActivity carrying the device's DeviceSetting, whose language
            // is "vi".
            for (int command : new int[]{0, 1, 2, 3, 4, 6}) {
                send(remote.binding.commandButtons[command], "Done");
            }
            send(remote.binding.commandButtons[7], "Online");
            remote.binding.commandButtons[5].performClick();
            Intent settings = DeviceScreens.started();
            assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
            assertEquals("vi", ((DeviceSetting) settings.getSerializableExtra("setting")).getLanguage());
        } finally {
            player.stop();
        }
    }

    @Test
    public void settingsSendLanguageLogoutAndContinue() {
        // SettingsActivity is opened directly here, so the static state must be cleared by hand
        // rather than by dashboard().
        DeviceScreens.reset();
        DataDevice device = new DataDevice();
        device.setMacAddress("AA:BB:CC:00:00:03");
        SettingsActivity settings = (SettingsActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra("data", device).putExtra("setting", new DeviceSetting("21.0", "105.0", "vi", true)));
        // No player answers for :03 yet, so only the app-side timeout re-enables the button;
        // waitLong lets that time pass.
        settings.binding.buttons[5].performClick();
        DeviceScreens.waitLong(settings.binding.buttons[5]::isEnabled);
        assertEquals(settings.getString(R.string.device_no_answer), ShadowToast.getTextOfLatestToast());
        ContentPlayer player = new ContentPlayer(TestServer.get(), "AA:BB:CC:00:00:03").start();
        try {
            // Button 2 switches the language from "vi" to "en", both in the held setting and in
            // settingText.
            send(settings.binding.buttons[2], "Done");
            assertEquals("en", settings.setting.getLanguage());
            assertEquals("Language: en", text(settings.binding.settingText));
            send(settings.binding.buttons[5], "Done");
            // Button 0 ends the screen.
            settings.binding.buttons[0].performClick();
            assertTrue(settings.isFinishing());
        } finally {
            player.stop();
        }
    }
}
