/*
 * Moves the app off LoadDataActivity: mode 0 opens LoginActivity and any other mode opens
 * DashboardActivity. Both paths use a fade transition and finish LoadDataActivity, so it is taken
 * off the back stack.
 */
package app.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.nornelia.cmsaloloader.DashboardActivity;
import com.nornelia.cmsaloloader.LoadDataActivity;
import com.nornelia.cmsaloloader.LoginActivity;

//Runnable chuyển từ LoadDataActivity sang LoginActivity hoặc DashboardActivity
public final class LoadDataRunnable implements Runnable {
    public final int mode;
    public final LoadDataActivity activity;

    @Override
    public final void run() {
        int i = this.mode;
        LoadDataActivity loadDataActivity = this.activity;
        switch (i) {
            case 0:
                loadDataActivity.startActivity(new Intent(loadDataActivity, LoginActivity.class));
                loadDataActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                loadDataActivity.finish();
                break;
            default:
                Intent intent = new Intent(loadDataActivity, DashboardActivity.class);
                // The MAC address is forwarded under "mac" only when it is non-empty. A null or ""
                // value sends no extra.
                if (!TextUtils.isEmpty(loadDataActivity.macAddress)) {
                    intent.putExtra("mac", loadDataActivity.macAddress);
                }
                loadDataActivity.startActivity(intent);
                loadDataActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                loadDataActivity.finish();
                break;
        }
    }

    public LoadDataRunnable(LoadDataActivity loadDataActivity, int i) {
        this.mode = i;
        this.activity = loadDataActivity;
    }
}
