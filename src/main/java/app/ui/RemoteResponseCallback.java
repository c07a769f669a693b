/*
 * Handles replies to RemoteActivity's device events. Every mode releases the client, re-enables
 * the button that sent the event, dismisses the progress dialog and toasts the message. Mode 0
 * also parses a successful reply as a DeviceSetting JSON string and opens SettingsActivity with it
 * and the current device. Mode 1 switches the online and offline indicators by the result.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.nornelia.cmsaloloader.RemoteActivity;
import com.nornelia.cmsaloloader.SettingsActivity;
import com.nornelia.cmsaloloader.models.datamodels.DataDevice;
import com.nornelia.cmsaloloader.models.setting.DeviceSetting;
import com.google.gson.Gson;

import app.progress.ProgressDialogUtil;
import app.telemetry.FirestoreReporter;

//Implement callback cho tất cả response từ RemoteActivity commands
public final class RemoteResponseCallback implements FirestoreReporter.ResultCallback {
    public final int mode;
    public final RemoteActivity activity;
    /**
     * The button that sent the event, which stays disabled until this reply arrives.
     */
    public final View view;

    @Override
    public final void onResponse(Object obj, String msg, boolean isSuccess) {
        int result = this.mode;
        View view = this.view;
        RemoteActivity remoteActivity = this.activity;
        switch (result) {
            case 0:
                remoteActivity.client.release();
                view.setEnabled(true);
                ProgressDialogUtil.dismiss();
                Toast.makeText(remoteActivity.activity, msg, Toast.LENGTH_SHORT).show();
                // A failed GoToSettings reply stops at the toast, and no settings screen opens.
                if (isSuccess) {
                    DataDevice dataDevice = remoteActivity.device;
                    // On success obj is cast to String, so a reply object of any other type throws
                    // ClassCastException here.
                    DeviceSetting deviceSetting = (DeviceSetting) new Gson().fromJson((String) obj, DeviceSetting.class);
                    Intent intent = new Intent(remoteActivity, SettingsActivity.class);
                    intent.putExtra("data", dataDevice);
                    intent.putExtra("setting", deviceSetting);
                    remoteActivity.startActivity(intent);
                    break;
                }
                break;
            case 1:
                remoteActivity.client.release();
                view.setEnabled(true);
                ProgressDialogUtil.dismiss();
                Toast.makeText(remoteActivity.activity, msg, Toast.LENGTH_SHORT).show();
                // Success shows onlineView and hides offlineView, and failure does the reverse.
                remoteActivity.binding.onlineView.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
                remoteActivity.binding.offlineView.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
                break;
            default:
                remoteActivity.client.release();
                view.setEnabled(true);
                ProgressDialogUtil.dismiss();
                Toast.makeText(remoteActivity.activity, msg, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public RemoteResponseCallback(RemoteActivity remoteActivity, View view, int i) {
        this.mode = i;
        this.activity = remoteActivity;
        this.view = view;
    }
}
