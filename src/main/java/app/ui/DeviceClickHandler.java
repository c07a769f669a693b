/*
 * Click listener for the device screen, with kind choosing the action: 0 opens sequence
 * assignment, 1 requests the current location, 2 shows the camera settings dialog, 3 opens the
 * remote screen, 4 saves the setting to the server, and 5 or any other value open time pickers for
 * the start and end times. The setting object sent here is the same one DeviceCheckListener
 * updates, so kind 4 sends every change made so far.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.nornelia.cmsaloloader.AssignSequenceActivity;
import com.nornelia.cmsaloloader.DeviceActivity;
import com.nornelia.cmsaloloader.RemoteActivity;
import com.nornelia.cmsaloloader.models.datamodels.DataDevice;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

import apicall.ApiCall;
import apicall.BuiltApiCall;
import apicall.LifecycleFragment;
import apicall.LifecycleFragmentImpl;
import app.melvetro.MelveTro;
import app.melvetro.MessageCallback;
import app.data.DeviceRepository;
import databinding.CameraFieldsBinding;
import app.dialogs.ConfigDialog;
import app.dialogs.ConfigDialogClickListener;
import app.progress.DialogHelper;
import concurrent.HandlerExecutor;
import gapi.ApiClient;
import location.FusedLocationClient;
import locationapi.LocationApi;
import locationcalls.RemoteCalls;
import permissions.PermissionCheck;
import tasks.ListenerEntry;
import tasks.StopCallback;
import tasks.SuccessListener;
import tasks.TaskExecutors;
import tasks.TaskImpl;

public final class DeviceClickHandler implements View.OnClickListener {
    public final int kind;
    public final DeviceActivity target;

    public DeviceClickHandler(DeviceActivity self, int expectedKind) {
        this.target = self;
        this.kind = expectedKind;
    }

    @Override
    public final void onClick(View v) {
        DeviceActivity self = target;
        switch (kind) {
            case 0: {
                // The flag is set on the activity before it is left for AssignSequenceActivity.
                self.pendingRefresh = true;
                Intent i = new Intent(self, AssignSequenceActivity.class);
                i.putExtra("device", self.device);
                self.startActivity(i);
                break;
            }
            case 1: {
                int marker = LocationApi.initMarker;
                ApiClient client = new FusedLocationClient(self);
                // The location call runs if either the fine or the coarse check returns 0; when
                // both are nonzero only a toast is shown.
                if (PermissionCheck.check(self, "android.permission.ACCESS_FINE_LOCATION") != 0
                        && PermissionCheck.check(self, "android.permission.ACCESS_COARSE_LOCATION") != 0)
                    Toast.makeText(self.activity, self.getText(2131820595), Toast.LENGTH_SHORT).show();
                else {
                    DialogHelper.show(self.activity, "Loading");
                    // The call is built from RemoteCalls.LOCATION_CALL and run on the fused
                    // location client.
                    ApiCall.Builder builder = new ApiCall.Builder<>();
                    builder.call = RemoteCalls.LOCATION_CALL;
                    builder.methodKey = 2414;
                    TaskImpl task = client.execute(0, new BuiltApiCall(builder, builder.features, builder.autoResolve, builder.methodKey));
                    DeviceActivityCallback locationCallback = new DeviceActivityCallback(self, 2);
                    HandlerExecutor executor = TaskExecutors.MAIN;
                    // Success goes to DeviceActivityCallback kind 2 on the main-thread executor,
                    // and failure further down to kind 3.
                    ListenerEntry entry = new ListenerEntry((Executor) executor, (SuccessListener) locationCallback);
                    task.listenerQueue.add(entry);
                    // the listener is tracked so it can be dropped when the activity stops
                    LifecycleFragment fragment = LifecycleCallback.getFragment(self);
                    // An existing TaskOnStopCallback on the fragment is reused, else a new one is
                    // made for it.
                    StopCallback stopCallback = (StopCallback) ((LifecycleFragmentImpl) fragment).getCallbackOrNull(StopCallback.class, "TaskOnStopCallback");
                    if (stopCallback == null) {
                        stopCallback = new StopCallback(fragment);
                    }
                    // The listener list is locked while adding, and the entry is held only weakly.
                    synchronized (stopCallback.listeners) {
                        stopCallback.listeners.add(new WeakReference(entry));
                    }
                    task.notifyIfComplete();
                    task.addFailureListener(executor, new DeviceActivityCallback(self, 3));
                }
                break;
            }
            case 2: {
                ConfigDialog cameraConfigManager = self.cameraConfigManager;
                // The dialog's content and listeners are set up once, on the first click;
                // initialized marks that, and later clicks only show it.
                boolean loaded = cameraConfigManager.initialized;
                Dialog wnd = cameraConfigManager.dialog;
                if (!loaded) {
                    cameraConfigManager.initialized = true;
                    // Back and outside taps do not close it; the close icon and save button get
                    // ConfigDialogClickListener kinds 0 and 1.
                    wnd.setCancelable(false);
                    CameraFieldsBinding dialogView = cameraConfigManager.binding;
                    wnd.setContentView(dialogView.root);
                    ((ImageView) dialogView.closeIcon).setOnClickListener(new ConfigDialogClickListener(cameraConfigManager, 0));
                    dialogView.saveButton.setOnClickListener(new ConfigDialogClickListener(cameraConfigManager, 1));
                    Window window = wnd.getWindow();
                    if (window != null) window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                wnd.show();
                break;
            }
            case 3: {
                Context ctx = self.activity;
                DataDevice deviceCurrent = self.device;
                Intent i = new Intent(ctx, RemoteActivity.class);
                i.putExtra("data", deviceCurrent);
                ctx.startActivity(i);
                break;
            }
            case 4: {
                String ss = self.binding.durationInput.getText().toString();
                int totalTime = 30;
                // Empty input means 30 seconds; other text must parse as an integer or
                // Integer.parseInt throws NumberFormatException.
                if (!ss.equals("")) totalTime = Integer.parseInt(ss);
                int min = 0;
                // Seconds split into minutes and remainder: 135 gives 2 and 15, 45 gives 0 and 45.
                if (totalTime >= 60) min = totalTime / 60;
                int sec = totalTime - min * 60;
                self.setting.setTimeMinute(String.valueOf(min));
                self.setting.setTimeSecond(String.valueOf(sec));
                // The camera choice goes as the In/Out radios show it.
                if (self.binding.cameraInRadio.isChecked()) self.setting.getCameraData().setCameraSelect("In");
                // If neither radio is checked the earlier camera choice is kept.
                if (self.binding.cameraOutRadio.isChecked()) self.setting.getCameraData().setCameraSelect("Out");
                DeviceRepository repository = DeviceRepository.getInstance(self.activity);
                String macAddress = self.device.getMacAddress();
                String startOn = self.setting.getStartOn();
                String startOff = self.setting.getStartOff();
                DeviceActivityCallback callback = new DeviceActivityCallback(self, 4);
                // The setting is sent as a one-element JSON array, e.g. [{...}], with the MAC
                // address and start times also passed as separate arguments; the reply reaches
                // DeviceActivityCallback kind 4 through MessageCallback.
                String settingJson = String.format("[%s]", new Gson().toJson(self.setting));
                MelveTro.requestApi(repository.client.apiService.updateSetting(macAddress, startOn, startOff, settingJson), new MessageCallback(callback));
                break;
            }
            case 5: {
                // The picker for the start time gets true; the default branch passes the end time
                // with false.
                self.showTimePicker(self.setting.getStartOn(), true);
                break;
            }
            default: {
                self.showTimePicker(self.setting.getStartOff(), false);
                break;
            }
        }
    }
}
