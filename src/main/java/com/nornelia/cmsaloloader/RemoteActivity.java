/*
 * Reads the target device from the intent, opens a FirestoreReporter for it and sends CheckOnline
 * right away. Every command button gets a RemoteClickListener with its array index. sendCommand is
 * the common path: it disables the button, shows a progress dialog and writes the event with
 * RemoteResponseCallback as the receiver. The client lives as long as the activity and is released
 * in onDestroy.
 */
package com.nornelia.cmsaloloader;

import app.input.CallbackAdapter;
import app.progress.DialogHelper;
import app.telemetry.FirestoreReporter;
import app.ui.BaseActivity;
import app.ui.RemoteClickListener;
import app.ui.RemoteResponseCallback;
import databinding.RemoteBinding;

import android.view.View;

import com.nornelia.cmsaloloader.models.datamodels.DataDevice;

/**
 * Remote control of one device: each button sends its command to the device through
 * {@link FirestoreReporter}, and the device's answer is shown when it comes.
 */
public class RemoteActivity extends BaseActivity {
    public final RemoteActivity activity = this;
    public RemoteBinding binding;

    public DataDevice device;
    /**
     * Created in initViews and used by initData, sendCommand and onDestroy, so all three depend on
     * initViews having run.
     */
    public FirestoreReporter client;

    @Override
    public final View createContentView() {
        binding = new RemoteBinding(getLayoutInflater());
        return binding.rootView;
    }

    /**
     * Reads the device that DeviceClickHandler put under "data".
     */
    @Override
    public final void initViews() {
        setupToolbar(binding.toolbar);
        device = getIntent().getParcelableExtra("data");
        client = new FirestoreReporter(activity);
    }

    /**
     * Asks whether the device is online; CallbackAdapter shows the online or offline view.
     */
    @Override
    public final void initData() {
        client.writeEvent(device.getMacAddress(), "CheckOnline", null, new CallbackAdapter(0, activity));
    }

    @Override
    public final void initListeners() {
        // Each listener gets its button's position in commandButtons, so reordering that array
        // changes which index a button carries.
        for (int i = 0; i < binding.commandButtons.length; i++)
            binding.commandButtons[i].setOnClickListener(new RemoteClickListener(activity, i));
    }

    /**
     * Sends command to the device. The button stays disabled until RemoteResponseCallback shows the
     * answer.
     */
    public final void sendCommand(View view, String command) {
        view.setEnabled(false);
        DialogHelper.show(activity, "Đang xử lý");
        // No data map goes with a command: only its name, addressed by the device's MAC address.
        client.writeEvent(device.getMacAddress(), command, null, new RemoteResponseCallback(activity, view, 2));
    }

    @Override
    public final void onDestroy() {
        // Released here because the client is created per activity in initViews.
        client.release();
        super.onDestroy();
    }
}
