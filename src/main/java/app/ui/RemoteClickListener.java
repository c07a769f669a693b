/*
 * Maps each RemoteActivity button to a device command by the mode given at construction. Modes 0
 * to 4 and 6 go through sendCommand with a command name. Mode 5 (GoToSettings) and every other
 * mode (CheckOnline) write the event directly and send the reply to RemoteResponseCallback in mode
 * 0 or 1.
 */
package app.ui;

import android.view.View;

import com.nornelia.cmsaloloader.RemoteActivity;

import app.progress.DialogHelper;

//Implement các OnClickListener, xử lý sự kiện click trên các button của RemoteActivity
public final class RemoteClickListener implements View.OnClickListener {
    public final int mode;
    public final RemoteActivity activity;

    @Override
    public final void onClick(View view) {
        int result = this.mode;
        RemoteActivity remoteActivity = this.activity;
        switch (result) {
            case 0:
                remoteActivity.sendCommand(view, "Shutdown");
                break;
            case 1:
                remoteActivity.sendCommand(view, "Continue");
                break;
            case 2:
                remoteActivity.sendCommand(view, "Login");
                break;
            case 3:
                remoteActivity.sendCommand(view, "Logout");
                break;
            case 4:
                remoteActivity.sendCommand(view, "Refresh");
                break;
            case 5:
                // The button is disabled before sending, and RemoteResponseCallback enables it
                // again whatever the reply.
                view.setEnabled(false);
                DialogHelper.show(remoteActivity.activity, "Đang xử lý");
                remoteActivity.client.writeEvent(remoteActivity.device.getMacAddress(), "GoToSettings", null, new RemoteResponseCallback(remoteActivity, view, 0));
                break;
            case 6:
                remoteActivity.sendCommand(view, "ExitApp");
                break;
            default:
                // Every mode above 6, or below 0, lands here and checks whether the device is
                // online. The reply switches the online and offline views.
                view.setEnabled(false);
                DialogHelper.show(remoteActivity.activity, "Đang xử lý");
                remoteActivity.client.writeEvent(remoteActivity.device.getMacAddress(), "CheckOnline", null, new RemoteResponseCallback(remoteActivity, view, 1));
                break;
        }
    }

    public RemoteClickListener(RemoteActivity remoteActivity, int i) {
        this.mode = i;
        this.activity = remoteActivity;
    }
}
