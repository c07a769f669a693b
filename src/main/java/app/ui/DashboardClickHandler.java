/*
 * Click listener for the dashboard tiles, with kind choosing the action: 0 asks to confirm logout,
 * 1 to 3 open the assign, create and file-library screens, 4 and 5 both open the device list with
 * the dashboard's loaded devices, and any other value shows a progress dialog and fetches the
 * first page of devices.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nornelia.cmsaloloader.AssignSequenceActivity;
import com.nornelia.cmsaloloader.CreateSequenceActivity;
import com.nornelia.cmsaloloader.DashboardActivity;
import com.nornelia.cmsaloloader.DeviceListActivity;
import com.nornelia.cmsaloloader.FileLibraryActivity;
import com.nornelia.cmsaloloader.R;

import java.util.ArrayList;

import app.data.DeviceRepository;
import app.dialogs.BaseDialog;
import app.progress.DialogHelper;

public final class DashboardClickHandler implements View.OnClickListener {
    public final int kind;
    public final DashboardActivity activity;

    public DashboardClickHandler(DashboardActivity self, int expectedKind) {
        activity = self;
        kind = expectedKind;
    }

    @Override
    public final void onClick(View v) {
        DashboardActivity self = activity;
        switch (kind) {
            case 0: {
                BaseDialog dialog = new BaseDialog(self.activity);
                dialog.title = self.getString(R.string.logout);
                // Confirming calls DashboardDeviceCallback.onConfirm, which logs the user out; the
                // texts come from string resources.
                dialog.callback = new DashboardDeviceCallback(self);
                dialog.message = self.getString(R.string.logout_message);
                dialog.cancelText = self.getString(2131820584);
                dialog.confirmText = self.getString(2131820628);
                dialog.show();
                break;
            }
            case 1: {
                self.startActivity(new Intent(self.activity, AssignSequenceActivity.class));
                break;
            }
            case 2: {
                self.startActivity(new Intent(self.activity, CreateSequenceActivity.class));
                break;
            }
            case 3: {
                self.startActivity(new Intent(self.activity, FileLibraryActivity.class));
                break;
            }
            case 4: {
                Context context = self.activity;
                ArrayList devices = self.allDevices;
                Intent i = new Intent(context, DeviceListActivity.class);
                // The whole allDevices list goes under the "data" key, so every entry must be
                // Parcelable.
                i.putParcelableArrayListExtra("data", devices);
                context.startActivity(i);
                break;
            }
            // Same action as kind 4.
            case 5: {
                Context context = self.activity;
                ArrayList devices = self.allDevices;
                Intent i = new Intent(context, DeviceListActivity.class);
                i.putParcelableArrayListExtra("data", devices);
                context.startActivity(i);
                break;
            }
            default: {
                DashboardActivity screen = self.activity;
                DialogHelper.show(screen, "Loading");
                // A null search, offset 0 and limit 30 request the first page; the results go to
                // the dashboard activity as the device callback.
                DeviceRepository.getInstance(screen).fetchDevices(null, 0, 30, self);
                break;
            }
        }
    }
}
