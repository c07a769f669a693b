/*
 * Edits the setting a device sent back and returns it to that device. initViews reads the device
 * and the setting from the intent and copies the setting's language into the language field, and
 * initData prints that language. Each button's SettingsClickListener ends in saveSetting with its
 * own command type. saveSetting writes language back into the setting, turns the setting into a
 * map and sends it through the FirestoreReporter, which is released in onDestroy.
 */
package com.nornelia.cmsaloloader;

import app.progress.DialogHelper;
import app.telemetry.FirestoreReporter;
import app.ui.BaseActivity;
import app.ui.SettingsClickListener;
import app.ui.TaskDispatcher;
import databinding.SettingsBinding;

import android.view.View;

import com.nornelia.cmsaloloader.models.datamodels.DataDevice;
import com.nornelia.cmsaloloader.models.setting.DeviceSetting;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * The device's own settings, as the device sent them for "GoToSettings": each button sends a
 * command with the setting back to the device.
 */
public class SettingsActivity extends BaseActivity {
    public SettingsBinding binding;

    public DataDevice device;
    public DeviceSetting setting;
    /**
     * Language code sent with the setting; SettingsClickListener sets it before a "Language" send.
     */
    public String language;
    public FirestoreReporter client;

    @Override
    public final View createContentView() {
        binding = new SettingsBinding(getLayoutInflater());
        return binding.rootView;
    }

    /**
     * Reads the device under "data" and the setting under "setting", as RemoteResponseCallback
     * puts them.
     */
    @Override
    public final void initViews() {
        setupToolbar(binding.toolbar);
        device = getIntent().getParcelableExtra("data");
        // Cast from Serializable; the intent must carry a DeviceSetting under "setting", since the
        // next line reads it without a null check.
        setting = (DeviceSetting) getIntent().getSerializableExtra("setting");
        language = setting.getLanguage();
        client = new FirestoreReporter(this);
    }

    @Override
    public final void initData() {
        // The language code fills the format placeholder of the setting_language string.
        binding.settingText.setText(String.format(getString(R.string.setting_language), language));
    }

    @Override
    public final void initListeners() {
        for (int i = 0; i < binding.buttons.length; i++)
            binding.buttons[i].setOnClickListener(new SettingsClickListener(this, i));
    }

    /**
     * Sends type to the device with the setting, its language set to language, as the event's
     * data. TaskDispatcher re-enables view and shows the outcome.
     */
    public final void saveSetting(View view, String type) {
        // Disabled so the same setting is not sent twice while a reply is pending; TaskDispatcher
        // enables it again.
        view.setEnabled(false);
        DialogHelper.show(this, "Loading");
        // Written into the shared setting object, so the change also stays in place for every
        // later send from this screen.
        setting.setLanguage(language);
        Gson gson = new Gson();
        // Round-trips through JSON to get a map keyed by the serialized field names. With a raw
        // HashMap target, Gson reads numbers as Double, so an int such as 5 arrives as 5.0.
        HashMap payload = gson.fromJson(gson.toJson(setting), HashMap.class);
        // TaskDispatcher kind 1 receives the button along with the device's reply to this event.
        client.writeEvent(device.getMacAddress(), type, payload, new TaskDispatcher(this, 1, view));
    }

    @Override
    public final void onDestroy() {
        client.release();
        super.onDestroy();
    }
}
