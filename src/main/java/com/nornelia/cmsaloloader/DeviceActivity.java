/*
 * Edits one device's settings. launch passes a DataDevice and a DataSetting as parcelable extras.
 * initViews reads them, substitutes defaults when the setting or its camera data is missing, and
 * prefills a ConfigDialog with the stored camera details. initData copies the setting into the
 * form and starts an online check through FirestoreReporter, and initListeners routes each control
 * to coded handler objects that receive this activity. The setting object is shared mutable state:
 * the volume slider writes to it directly. A set pendingRefresh makes the next onResume reload
 * this device, and onDestroy releases the reporter.
 */
package com.nornelia.cmsaloloader;

import app.ui.BaseActivity;
import app.ui.DeviceActivityCallback;
import app.ui.DeviceCheckListener;
import app.ui.DeviceClickHandler;
import app.ui.SettingTimeListener;
import app.data.DeviceRepository;
import app.dialogs.ConfigDialog;
import app.telemetry.FirestoreReporter;
import databinding.CameraFieldsBinding;
import databinding.DeviceBinding;
import app.progress.DialogHelper;
import app.util.ViewUtils;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.nornelia.cmsaloloader.models.datamodels.DataDevice;
import com.nornelia.cmsaloloader.models.setting.CameraConfig;
import com.nornelia.cmsaloloader.models.setting.DataSetting;
import com.nornelia.cmsaloloader.models.setting.DetailsCameraConfig;
import com.google.android.material.textfield.TextInputLayout;
import com.xw.repo.BubbleSeekBar;

import java.util.Calendar;

/**
 * Screen for editing a {@link DataDevice} and its associated settings.
 * It inherits from {@link BaseActivity} and provides UI for volume, time, and other device preferences.
 */
public class DeviceActivity extends BaseActivity {
    /**
     * Self-reference handed to handlers, dialogs and helpers that need this screen.
     */
    public final DeviceActivity activity = this;
    /**
     * Assigned only when createContentView finds every required view; the other methods read it
     * without checks.
     */
    public DeviceBinding binding;

    /**
     * A one-shot flag: when true, the next onResume clears it and reloads this device. initViews
     * resets it so a new screen does not reload on its first resume.
     */
    public boolean pendingRefresh;

    /**
     * The device being edited, taken from the "device" extra; initData and onResume read its MAC
     * address.
     */
    public DataDevice device;
    /**
     * Working settings taken from the "setting" extra or from defaults. The volume listener and
     * the coded handlers change this object in place.
     */
    public DataSetting setting;

    /**
     * Camera details dialog created and prefilled in initViews; initListeners attaches its
     * callback.
     */
    public ConfigDialog cameraConfigManager;

    /**
     * The time picker most recently created by showTimePicker.
     */
    public TimePickerDialog timePicker;
    /**
     * Created in initViews, used in initData for the online check, and released in onDestroy.
     */
    public FirestoreReporter deviceStatusHelper;

    /**
     * Looks up each required child in order. missingId always holds the ID being looked up, so if
     * any lookup returns null the exception names the first missing view. The binding is built and
     * the root returned only when every lookup succeeds.
     */
    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(2131427359, null, false);
        int missingId = 2131230844;
        BubbleSeekBar volumeSeekBar = (BubbleSeekBar) ViewUtils.findChildViewById(view, 2131230844);
        if (volumeSeekBar != null) {
            missingId = 2131230848;
            AppCompatButton firstButton = (AppCompatButton) ViewUtils.findChildViewById(view, 2131230848);
            if (firstButton != null) {
                missingId = 2131230863;
                AppCompatButton secondButton = (AppCompatButton) ViewUtils.findChildViewById(view, 2131230863);
                if (secondButton != null) {
                    missingId = 2131230864;
                    AppCompatButton thirdButton = (AppCompatButton) ViewUtils.findChildViewById(view, 2131230864);
                    if (thirdButton != null) {
                        missingId = 2131230865;
                        AppCompatButton fourthButton = (AppCompatButton) ViewUtils.findChildViewById(view, 2131230865);
                        if (fourthButton != null) {
                            missingId = 2131230869;
                            AppCompatButton startOffButton = (AppCompatButton) ViewUtils.findChildViewById(view, 2131230869);
                            if (startOffButton != null) {
                                missingId = 2131230870;
                                AppCompatButton startOnButton = (AppCompatButton) ViewUtils.findChildViewById(view, 2131230870);
                                if (startOnButton != null) {
                                    missingId = 2131230898;
                                    CheckBox restartCheckBox = (CheckBox) ViewUtils.findChildViewById(view, 2131230898);
                                    if (restartCheckBox != null) {
                                        missingId = 2131230899;
                                        CheckBox cameraCheckBox = (CheckBox) ViewUtils.findChildViewById(view, 2131230899);
                                        if (cameraCheckBox != null) {
                                            missingId = 2131230900;
                                            CheckBox secondScreenCheckBox = (CheckBox) ViewUtils.findChildViewById(view, 2131230900);
                                            if (secondScreenCheckBox != null) {
                                                missingId = 2131230901;
                                                CheckBox scaleDisplayCheckBox = (CheckBox) ViewUtils.findChildViewById(view, 2131230901);
                                                if (scaleDisplayCheckBox != null) {
                                                    missingId = 2131230904;
                                                    CheckBox offAudioCheckBox = (CheckBox) ViewUtils.findChildViewById(view, 2131230904);
                                                    if (offAudioCheckBox != null) {
                                                        missingId = 2131230905;
                                                        CheckBox videoAudioCheckBox = (CheckBox) ViewUtils.findChildViewById(view, 2131230905);
                                                        if (videoAudioCheckBox != null) {
                                                            missingId = 2131230980;
                                                            EditText timeInput = (EditText) ViewUtils.findChildViewById(view, 2131230980);
                                                            if (timeInput != null) {
                                                                missingId = 2131231048;
                                                                ImageView firstImage = (ImageView) ViewUtils.findChildViewById(view, 2131231048);
                                                                if (firstImage != null) {
                                                                    missingId = 2131231049;
                                                                    ImageView secondImage = (ImageView) ViewUtils.findChildViewById(view,
                                                                            2131231049);
                                                                    if (secondImage != null) {
                                                                        missingId = 2131231081;
                                                                        // This child is only checked for presence and is not
                                                                        // passed to the binding.
                                                                        if ((LinearLayoutCompat) ViewUtils.findChildViewById(view,
                                                                                2131231081) != null) {
                                                                            missingId = 2131231207;
                                                                            RadioButton cameraInRadio = (RadioButton) ViewUtils.findChildViewById(view,
                                                                                    2131231207);
                                                                            if (cameraInRadio != null) {
                                                                                missingId = 2131231210;
                                                                                RadioButton cameraOutRadio = (RadioButton) ViewUtils.findChildViewById(view,
                                                                                        2131231210);
                                                                                if (cameraOutRadio != null) {
                                                                                    missingId = 2131231212;
                                                                                    RadioGroup cameraGroup = (RadioGroup) ViewUtils.findChildViewById(view,
                                                                                            2131231212);
                                                                                    if (cameraGroup != null) {
                                                                                        missingId = 2131231355;
                                                                                        Toolbar toolbar = (Toolbar) ViewUtils.findChildViewById(view,
                                                                                                2131231355);
                                                                                        if (toolbar != null) {
                                                                                            missingId = 2131231368;
                                                                                            TextView labelText = (TextView) ViewUtils.findChildViewById(view,
                                                                                                    2131231368);
                                                                                            if (labelText != null) {
                                                                                                missingId = 2131231373;
                                                                                                TextView deviceNameText = (TextView) ViewUtils.findChildViewById(view,
                                                                                                        2131231373);
                                                                                                if (deviceNameText != null) {
                                                                                                    missingId = 2131231382;
                                                                                                    TextView macAddressText = (TextView) ViewUtils.findChildViewById(view,
                                                                                                            2131231382);
                                                                                                    if (macAddressText != null) {
                                                                                                        missingId = 2131231388;
                                                                                                        TextView sequenceNameText = (TextView) ViewUtils.findChildViewById(view,
                                                                                                                2131231388);
                                                                                                        if (sequenceNameText != null) {
                                                                                                            missingId = 2131231398;
                                                                                                            TextView volumeText = (TextView) ViewUtils.findChildViewById(view,
                                                                                                                    2131231398);
                                                                                                            if (volumeText != null) {
                                                                                                                // The cast requires the layout's root to be a
                                                                                                                // RelativeLayout.
                                                                                                                binding = new DeviceBinding((RelativeLayout) view,
                                                                                                                        volumeSeekBar, firstButton, secondButton,
                                                                                                                        thirdButton, fourthButton, startOffButton,
                                                                                                                        startOnButton, restartCheckBox, cameraCheckBox,
                                                                                                                        secondScreenCheckBox, scaleDisplayCheckBox,
                                                                                                                        offAudioCheckBox, videoAudioCheckBox, timeInput,
                                                                                                                        firstImage, secondImage, cameraInRadio,
                                                                                                                        cameraOutRadio, cameraGroup, toolbar, labelText,
                                                                                                                        deviceNameText, macAddressText, sequenceNameText,
                                                                                                                        volumeText);
                                                                                                                // The status bar color is applied only after every
                                                                                                                // view lookup has succeeded.
                                                                                                                setStatusBarColor2(2131034155);
                                                                                                                return binding.rootView;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup; the stored ID is turned into its resource name for
        // the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        pendingRefresh = false;
        // Both objects come from the extras that launch writes under the "device" and "setting"
        // keys.
        device = getIntent().getParcelableExtra("device");
        setting = getIntent().getParcelableExtra("setting");

        if (device == null)
            finish();

        // Created before initData uses it, and released again in onDestroy.
        deviceStatusHelper = new FirestoreReporter(activity);

        setupToolbar(binding.toolbar);

        // A null setting, which launch allows, is replaced by DataSetting.getDefaultSettings().
        if (setting == null)
            setting = DataSetting.getDefaultSettings();
        // A setting without camera data gets an empty one, so the camera dialog can fill it.
        if (setting.getCameraData() == null)
            setting.setCameraData(new CameraConfig());

        if (setting.getCameraData() != null) {
            // The dialog edits the stored camera details, or a new DetailsCameraConfig when there
            // are none, so the prefill below reads from a non-null config.
            ConfigDialog configDialog = new ConfigDialog(activity);
            if ((configDialog.config = setting.getCameraData().getDetails()) == null) {
                configDialog.config = new DetailsCameraConfig();
            }
            // Prefill the camera form with the stored values
            CameraFieldsBinding fields = configDialog.binding;
            ((TextInputLayout) fields.ipLayout).getEditText().setText(configDialog.config.getIp());
            ((TextInputLayout) fields.passwordLayout).getEditText().setText(configDialog.config.getPassword());
            ((TextInputLayout) fields.portLayout).getEditText().setText(String.valueOf(configDialog.config.getPort()));
            ((TextInputLayout) fields.userNameLayout).getEditText().setText(configDialog.config.getUserName());
            // The dialog is stored only after its fields are prefilled.
            cameraConfigManager = configDialog;
        }
    }

    @Override
    public final void initData() {
        // Sends a "CheckOnline" event for this device's MAC address; the response goes to
        // DeviceActivityCallback with code 1.
        deviceStatusHelper.writeEvent(device.getMacAddress(), "CheckOnline", null, new DeviceActivityCallback(this, 1));

        // An empty sequence name is shown as the default sequence string instead.
        binding.sequenceNameText.setText(device.getSequenceName().equals("") ? getString(R.string.default_sequence) : device.getSequenceName());

        binding.startOffButton.setText(setting.getStartOff());
        binding.startOnButton.setText(setting.getStartOn());

        // Minutes and seconds are combined into total seconds for the input; for example, 2
        // minutes and 15 seconds gives 135.
        int n = (setting.getTimeMinute() * 60) + setting.getTimeSecond();
        binding.durationInput.setText(String.valueOf(n));

        // The label and the seek bar both start from the same stored volume, and the listener in
        // initListeners keeps them together afterwards.
        binding.volumeText.setText(String.format(getResources().getString(R.string.device_settings_volume_value), setting.getVolumeValue()));
        binding.volumeSeekBar.setProgress(setting.getVolumeValue());

        binding.cameraCheckBox.setChecked(setting.isAllowCamera());
        binding.scaleDisplayCheckBox.setChecked(setting.isAllowScaleDisplay());
        binding.restartCheckBox.setChecked(setting.isRestart());
        binding.secondScreenCheckBox.setChecked(setting.isAllowSecondScreen());
        binding.offAudioCheckBox.setChecked(setting.isOffAudio());
        binding.videoAudioCheckBox.setChecked(setting.isTurnOffVideoAudio());

        if (setting.getCameraData() != null) {
            // Only the exact values "In" or "Out" check a radio button. Any other value leaves
            // both unchecked, and the comparison is case-sensitive.
            binding.cameraInRadio.setChecked(setting.getCameraData().getCameraSelect().equals("In"));
            binding.cameraOutRadio.setChecked(setting.getCameraData().getCameraSelect().equals("Out"));
            // The camera choice group is shown only while the setting allows the camera.
            binding.cameraGroup.setVisibility(setting.isAllowCamera() ? View.VISIBLE : View.GONE);
        }

        binding.deviceNameText.setText(device.getDeviceName());
        binding.macAddressText.setText(device.getMacAddress());
    }

    /**
     * DeviceClickHandler and DeviceCheckListener tell controls apart by the integer code passed
     * in: click codes 0 to 6 and check codes 0 to 5. The codes are not in view order, so they must
     * stay in step with those handler classes when a control is added or moved.
     */
    @Override
    public final void initListeners() {
        binding.firstButton.setOnClickListener(new DeviceClickHandler(activity, 0));

        if (setting.getCameraData() != null) {
            // The camera dialog reports saved details through CameraConfigCallback, which holds
            // this activity.
            cameraConfigManager.callback = new CameraConfigCallback(activity);
        }

        // Only the "Out" radio button gets a click handler in this method; cameraInRadio gets
        // none.
        binding.cameraOutRadio.setOnClickListener(new DeviceClickHandler(activity, 2));

        binding.secondButton.setOnClickListener(new DeviceClickHandler(activity, 3));

        binding.thirdButton.setOnClickListener(new DeviceClickHandler(activity, 4));

        binding.cameraCheckBox.setOnCheckedChangeListener(new DeviceCheckListener(activity, 2));

        binding.startOnButton.setOnClickListener(new DeviceClickHandler(activity, 5));

        binding.startOffButton.setOnClickListener(new DeviceClickHandler(activity, 6));

        binding.videoAudioCheckBox.setOnCheckedChangeListener(new DeviceCheckListener(activity, 3));

        binding.restartCheckBox.setOnCheckedChangeListener(new DeviceCheckListener(activity, 4));
        binding.secondScreenCheckBox.setOnCheckedChangeListener(new DeviceCheckListener(activity, 5));
        binding.scaleDisplayCheckBox.setOnCheckedChangeListener(new DeviceCheckListener(activity, 0));
        binding.offAudioCheckBox.setOnCheckedChangeListener(new DeviceCheckListener(activity, 1));

        binding.fourthButton.setOnClickListener(new DeviceClickHandler(activity, 1));

        // The label and the setting's volume follow the seek bar.
        binding.volumeSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress) {
                // Every progress change is written into the shared setting, so handlers that read
                // setting later see the slider's current value.
                setting.setVolumeValue(progress);
                binding.volumeText.setText(String.format(getResources().getString(R.string.device_settings_volume_value), progress));
            }
        });
    }

    /**
     * Receives the camera details that ConfigDialog saves.
     */
    public static final class CameraConfigCallback implements ConfigDialog.ConfigCallback {
        /**
         * The screen whose setting the saved camera details belong to.
         */
        public final DeviceActivity activity;

        public CameraConfigCallback(DeviceActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Writes the "device" and "setting" extras that initViews reads. deviceSetting may be null,
     * and the opened screen then falls back to default settings.
     */
    public static void launch(BaseActivity context, DataDevice device, DataSetting deviceSetting) {
        Intent intent = new Intent(context, DeviceActivity.class);
        intent.putExtra("device", device);
        intent.putExtra("setting", deviceSetting);
        context.startActivity(intent);
    }

    /**
     * Opens a 24-hour TimePickerDialog. Its start value comes from defaultTime in "hour:minute"
     * form, or from the current time. forStart is handed to SettingTimeListener, which receives
     * the chosen time. Parsing is step by step: "07:45" gives 7 and 45, "7" keeps the current
     * time, and "07:xx" sets hour 7 before the minute parse fails, so the current minute is kept.
     */
    public final void showTimePicker(String defaultTime, boolean forStart) {
        if (timePicker != null)
            timePicker = null;

        int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minute = Calendar.getInstance().get(Calendar.MINUTE);

        if (defaultTime != null) {
            try {
                String[] parts = defaultTime.split(":");
                if (parts.length == 2) {
                    hourOfDay = Integer.parseInt(parts[0]);
                    minute = Integer.parseInt(parts[1]);
                }
            } catch (Exception e) {
                // Falls back to the current time
            }
        }

        // The final true argument selects 24-hour display.
        timePicker = new TimePickerDialog(activity, 2, new SettingTimeListener(activity, forStart),
                hourOfDay, minute, true);
        timePicker.show();
    }

    /**
     * Releases the reporter before the superclass tears the activity down.
     */
    @Override
    public final void onDestroy() {
        deviceStatusHelper.release();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before fetching so the reload happens once per request. A loading
        // dialog is shown, and this device is fetched by MAC address with arguments 0 and 1;
        // DeviceActivityCallback with code 0 handles the result.
        if (pendingRefresh) {
            pendingRefresh = false;
            DialogHelper.show(activity, "Loading");
            DeviceRepository.getInstance(activity).fetchDevices(device.getMacAddress(), 0, 1, new DeviceActivityCallback(this, 0));
        }
    }
}
