/*
 * Inflates the remote control layout and collects its views. These are the toolbar, an online and
 * an offline indicator, and eight command buttons in one array, whose index is the command's
 * position.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.nornelia.cmsaloloader.R;

/**
 * View binding of activity_remote. commandButtons follow RemoteClickListener's modes: Shutdown,
 * Continue, Login, Logout, Refresh, GoToSettings, ExitApp, CheckOnline.
 */
public final class RemoteBinding {
    public final View rootView;
    public final Toolbar toolbar;
    public final View onlineView;
    public final View offlineView;
    public final Button[] commandButtons;

    public RemoteBinding(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.activity_remote, null, false);
        toolbar = rootView.findViewById(R.id.toolbar);
        onlineView = rootView.findViewById(R.id.online_view);
        offlineView = rootView.findViewById(R.id.offline_view);
        // The order of this array fixes each button's index in commandButtons, from shutdown at 0
        // to check-online at 7. Inserting or reordering an id shifts every later index and so
        // every handler that picks a button by number.
        int[] ids = {R.id.shutdown_button, R.id.continue_button, R.id.login_button, R.id.logout_button,
                R.id.refresh_button, R.id.settings_button, R.id.exit_app_button, R.id.check_online_button};
        // The array is sized from ids, so adding an id grows it automatically. Any id missing from
        // the layout leaves a null slot rather than failing here.
        commandButtons = new Button[ids.length];
        for (int i = 0; i < ids.length; i++)
            commandButtons[i] = rootView.findViewById(ids[i]);
    }
}
