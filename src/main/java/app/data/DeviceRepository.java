/*
 * Singleton that loads one page of devices for the stored user and hands the result to a
 * DeviceCallback. A TaskDispatcher in mode 10 sits between the network reply and the caller. No
 * request is sent without a stored user name. Realm and the API client are opened once in the
 * constructor, from the first activity passed to getInstance.
 */
package app.data;

import com.nornelia.cmsaloloader.models.datamodels.DataDevice;

import app.melvetro.MelveTro;
import app.melvetro.DeviceResultCallback;
import app.telemetry.PrefsStore;
import app.ui.BaseActivity;
import app.ui.TaskDispatcher;

import io.realm.Realm;

import java.util.List;

public final class DeviceRepository {
    public static DeviceRepository instance;
    public final MelveTro client;
    public final Realm realm;
    public final String tag;

    public interface DeviceCallback {
        void onDevicesLoaded(MelveTro.ResultStatus resultStatus, int totalRow, List<DataDevice> list, String message);
    }

    public DeviceRepository(BaseActivity baseActivity) {
        this.tag = DeviceRepository.class.getSimpleName();
        PrefsStore.getInstance(baseActivity);
        this.client = MelveTro.getInstance(baseActivity);
        this.realm = Realm.getDefaultInstance();
    }

    public static DeviceRepository getInstance(BaseActivity baseActivity) {
        if (instance == null) {
            instance = new DeviceRepository(baseActivity);
        }
        return instance;
    }

    public final void fetchDevices(String keyword, int page, int pageSize, DeviceCallback deviceCallback) {
        // Mode 10 makes the dispatcher forward the results for this repository to deviceCallback.
        TaskDispatcher taskDispatcher = new TaskDispatcher(this, 10, deviceCallback);
        MelveTro melveTro = this.client;
        String username = (String) PrefsStore.getInstance(melveTro.context).get("", "UserName");
        if (username.equals("")) {
            // Without a login, the dispatcher is fed FAIL, a null list and "No login" at once,
            // with no network call.
            taskDispatcher.onSequenceResult(MelveTro.ResultStatus.FAIL, null, "No login");
        } else {
            // keyword, page and pageSize go into the request unchanged.
            MelveTro.requestApi(melveTro.apiService.getAllDevice(username, keyword, page, pageSize), new DeviceResultCallback(taskDispatcher));
        }
    }
}
