/*
 * Realm success callback that finishes either the login flow or the device flow once a background
 * transaction has committed. The constructor sets kind, and onSuccess switches on it to cast the
 * shared fields back. Kind 0 stores the accepted credentials and reports success to the
 * LoginCallback. Any other kind forwards a loaded device page to a DeviceCallback.
 */
package app.data;

import android.content.Context;
import android.util.Base64;

import app.melvetro.MelveTro;
import app.telemetry.PrefsStore;

import com.nornelia.cmsaloloader.models.datamodels.DataDevice;

import io.realm.Realm;

import java.nio.charset.StandardCharsets;
import java.util.List;

/*
 * Convenient tuple that hauls multiple pieces of state across handler boundaries.
 */
public final class PersistAction implements Realm.Transaction.OnSuccess {

    public final int kind; // 0: login, 1: devices
    public final Object owner;
    public final String username;
    public final Object password;
    public final Object callback;
    public final Object value;

    public PersistAction(LoginManager owner, String username, String password, LoginManager.LoginCallback listener, String message) {
        this.kind = 0;
        this.owner = owner;
        this.username = username;
        this.password = password;
        this.callback = listener;
        this.value = message;
    }

    /**
     * The device layout reuses fields: password holds the listener, value the status, callback the
     * device list, and username the last string, which onSuccess passes on as the message.
     */
    public PersistAction(DeviceRepository manager, DeviceRepository.DeviceCallback listener, MelveTro.ResultStatus status, List data, String username) {
        this.kind = 1;
        this.owner = manager;
        this.password = listener;
        this.value = status;
        this.callback = data;
        this.username = username;
    }

    @Override
    public final void onSuccess() {
        Object messageOrStatus = this.value;
        int mode = this.kind;
        String name = this.username;
        Object listenerOrData = this.callback;
        Object passwordOrListener = this.password;
        Object ownerRef = this.owner;
        switch (mode) {
            case 0: {
                LoginManager manager = (LoginManager) ownerRef;
                String password = (String) passwordOrListener;
                LoginManager.LoginCallback listener = (LoginManager.LoginCallback) listenerOrData;
                String message = (String) messageOrStatus;
                Context context = manager.context;
                // The password is stored as Base64 of its UTF-8 bytes with default flags, the form
                // LoginManager.login decodes; the password "abc" is stored as "YWJj".
                PrefsStore.getInstance(context).put(name, "UserName");
                PrefsStore.getInstance(context).put(Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), 0), "Password");
                // The credentials are written before the callback runs, so a listener that reads
                // preferences sees the new login.
                listener.onComplete(message, true);
                return;
            }
            default: {
                DeviceRepository repository = (DeviceRepository) ownerRef;
                DeviceRepository.DeviceCallback deviceCallback = (DeviceRepository.DeviceCallback) passwordOrListener;
                MelveTro.ResultStatus status = (MelveTro.ResultStatus) messageOrStatus;
                List<DataDevice> data = (List<DataDevice>) listenerOrData;
                // The total row count comes from the first device, so data must hold at least one
                // entry; three devices carrying a total of 120 report 120, not 3.
                deviceCallback.onDevicesLoaded(status, ((DataDevice) data.get(0)).getTotalRow(), data, name);
                return;
            }
        }
    }

}
