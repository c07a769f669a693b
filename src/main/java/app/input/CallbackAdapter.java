/*
 * Routes many unrelated callbacks through one small object: each method casts the stored target to
 * the type it needs and acts on it, so an instance only works for the callback its target fits.
 * Three paging handlers share one pattern: drop the trailing null loading row, clear the loading
 * flag, append the page, and mark the end of data when a page is shorter than 30 items or the load
 * failed. Other methods forward results, post delayed work to the main looper after one second,
 * decode cursor rows, or pass keyboard content to a view.
 */
package app.input;

import android.content.ClipData;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.Toast;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.nornelia.cmsaloloader.AssignSequenceActivity;
import com.nornelia.cmsaloloader.DeviceListActivity;
import com.nornelia.cmsaloloader.FileLibraryActivity;
import com.nornelia.cmsaloloader.LoadDataActivity;
import com.nornelia.cmsaloloader.R;
import com.nornelia.cmsaloloader.RemoteActivity;
import com.nornelia.cmsaloloader.SplashScreenActivity;
import com.nornelia.cmsaloloader.models.datamodels.DataDevice;
import com.nornelia.cmsaloloader.models.sequence.DataSequence;
import com.nornelia.cmsaloloader.models.sequence.SequenceFile;

import app.melvetro.MelveTro;
import app.melvetro.SettingResultCallback;
import app.components.ChangeListener;
import app.components.ValueProvider;
import app.melvetro.Callback;
import app.data.CategoryRepository;
import app.data.CategoryService;
import app.data.DeviceRepository;
import app.data.LoginManager;
import app.progress.DialogHelper;
import app.events.EventChannel;
import app.state.StateStore;
import app.store.BlobDecoder;
import app.store.LocalStore;
import app.store.RowDecoder;
import tasks.FailureListener;
import app.telemetry.FirestoreReporter;
import app.ui.FileLibraryScrollListener;
import app.ui.LoadDataRunnable;
import app.ui.SplashRunnable;
import app.ui.TaskDispatcher;
import app.ui2.DeviceListAdapter;
import app.ui2.DeviceAdapter;
import app.ui2.SequenceFileAdapter;

import java.util.ArrayList;
import java.util.List;

public final class CallbackAdapter implements CommitContentListener, MelveTro.ListCallback, DeviceListAdapter.DeviceListener, DeviceRepository.DeviceCallback, CategoryService.CategoryListCallback, CategoryRepository.CategoryCallback, FirestoreReporter.ResultCallback, LoginManager.LoginCallback, MelveTro.FileCallback, FailureListener, Callback, ValueProvider, ChangeListener, StateStore.Observer, EventChannel.Listener {
    /**
     * Read only by fromCursor, where 12 picks the two-column row decoder and any other value picks
     * the single-blob decoder.
     */
    public final int kind;
    /**
     * Each method casts this to a different type, so a target that does not fit the called method
     * throws ClassCastException.
     */
    public final Object target;

    @Override
    public void onResult(MelveTro.ResultStatus resultStatus, List list) {
        // The listener's outer activity owns the adapter and the paging flags that are updated
        // below.
        AssignSequenceActivity activity = ((AssignSequenceActivity.LoadMoreListener) this.target).outer;
        DeviceAdapter sequenceAdapter = activity.sequenceAdapter;
        sequenceAdapter.showFooter = false;
        // Assumes the list holds at least one item, the trailing row that may be the loading
        // placeholder.
        int last = sequenceAdapter.items.size() - 1;
        if ((DataSequence) sequenceAdapter.items.get(last) == null) {
            sequenceAdapter.items.remove(last);
            sequenceAdapter.notifyItemRemoved(last);
        }
        activity.loadingMore = false;
        if (resultStatus == MelveTro.ResultStatus.SUCCESS) {
            DeviceAdapter adapter = activity.sequenceAdapter;
            List sequences = adapter.items;
            sequences.addAll(sequences.size(), list);
            // Computed after the append: with 60 items and a page of 30, the size is 90 and the
            // inserted range starts at 60.
            int start = adapter.items.size() - list.size();
            adapter.notifyItemRangeInserted(start, list.size());
            // A page shorter than 30 items means there is nothing more to load
            activity.needsReload = list.size() < 30;
        } else {
            Toast.makeText(activity.self2, R.string.api_error, Toast.LENGTH_SHORT).show();
            // A failed load is treated like a short page, so the same flag is set as when nothing
            // more remains.
            activity.needsReload = true;
        }
    }

    public void scheduleLoadData() {
        LoadDataActivity loadDataActivity = (LoadDataActivity) this.target;
        // Throws NullPointerException here if target is null, before anything is posted.
        loadDataActivity.getClass();
        // Argument 1 is passed through to LoadDataRunnable, which runs on the main thread one
        // second later.
        new Handler(Looper.getMainLooper()).postDelayed(new LoadDataRunnable(loadDataActivity, 1), 1000L);
    }

    @Override
    public void onResponse(Object data, String message, boolean success) {
        RemoteActivity remoteActivity = (RemoteActivity) this.target;
        // The client is released before the views change; data and message are ignored.
        remoteActivity.client.release();
        // Exactly one of the two views is shown.
        remoteActivity.binding.onlineView.setVisibility(success ? View.VISIBLE : View.GONE);
        remoteActivity.binding.offlineView.setVisibility(success ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCategories(MelveTro.ResultStatus resultStatus, int total, List list) {
        FileLibraryScrollListener fileLibraryScrollListener = (FileLibraryScrollListener) this.target;
        FileLibraryActivity fileLibraryActivity = fileLibraryScrollListener.activity;
        SequenceFileAdapter sequenceFileAdapter = fileLibraryActivity.adapter;
        // Same paging steps as onResult, but the whole list is refreshed rather than a range.
        sequenceFileAdapter.selectionEnabled = false;
        List<SequenceFile> list2 = sequenceFileAdapter.files;
        int size = list2.size() - 1;
        SequenceFile sequenceFile = list2.get(size);
        if (sequenceFile == null) {
            list2.remove(size);
            sequenceFileAdapter.notifyItemRemoved(size);
        }
        fileLibraryActivity.isLoading = false;
        MelveTro.ResultStatus resultStatus2 = MelveTro.ResultStatus.SUCCESS;
        if (resultStatus == resultStatus2) {
            // The page goes into the activity's items list, while the placeholder was taken from
            // the adapter's files list.
            ArrayList arrayList = fileLibraryActivity.items;
            arrayList.addAll(arrayList.size(), list);
            fileLibraryActivity.adapter.notifyDataSetChanged();
            fileLibraryActivity.isRefreshing = list.size() < 30;
        } else {
            Toast.makeText(fileLibraryActivity.activity, R.string.api_error, Toast.LENGTH_SHORT).show();
            fileLibraryActivity.isRefreshing = true;
        }
    }

    @Override
    public void onDevicesLoaded(MelveTro.ResultStatus resultStatus, int total, List list, String message) {
        DeviceListActivity deviceListActivity = ((DeviceListActivity.LoadMoreListener) this.target).outer;
        DeviceListAdapter deviceListAdapter = deviceListActivity.adapter;
        deviceListAdapter.showFooter = false;
        List<DataDevice> list2 = deviceListAdapter.devices;
        int size = list2.size() - 1;
        DataDevice dataDevice = list2.get(size);
        // The null loading row that kind 9 added is taken off before the page is appended.
        if (dataDevice == null) {
            list2.remove(size);
            deviceListAdapter.notifyItemRemoved(size);
        }
        deviceListActivity.loading = false;
        // Success is judged by a non-empty page, not by resultStatus: 12 devices are appended and
        // set allLoaded, 30 leave it false, and 0 shows the error toast.
        if (list.size() > 0) {
            List list3 = deviceListActivity.deviceList;
            list3.addAll(list3.size(), list);
            deviceListActivity.adapter.notifyDataSetChanged();
            deviceListActivity.allLoaded = list.size() < 30;
        } else {
            Toast.makeText(deviceListActivity.activity, R.string.api_error, Toast.LENGTH_SHORT).show();
            deviceListActivity.allLoaded = true;
        }
    }

    public boolean commitImage(InputContentInfoCompat contentInfo, int flags, Bundle bundle) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Flag 1 asks for URI permission before the content is handed over
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.requestPermission();
            } catch (Exception e2) {
                // Returning false lets ContentInputConnection fall back to the wrapped connection.
                return false;
            }
            InputContentInfo info = (InputContentInfo) contentInfo.unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied so that adding the extra does not change it.
                bundle = new Bundle(bundle);
            }
            // Puts the platform InputContentInfo under this key so that receivers of the content
            // can get it back.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        InputContentInfoCompat impl = contentInfo;
        ClipData clipData = new ClipData(impl.getDescription(), new ClipData.Item(impl.getContentUri()));
        // The builder gets the clip data and source value 2 on every API level; it picks the
        // implementation itself.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns what the view did not consume, so null means everything
        // was taken and true is reported.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    @Override
    public Object fromCursor(Cursor cursor) {
        switch (this.kind) {
            // Column 0 is read as an int and column 1 as a blob; the default case reads only
            // column 0 as a blob.
            case 12: {
                RowDecoder rowDecoder = (RowDecoder) this.target;
                return rowDecoder.decode(cursor.getInt(0), cursor.getBlob(1));
            }
            default: {
                BlobDecoder blobDecoder = (BlobDecoder) this.target;
                return blobDecoder.decode(cursor.getBlob(0));
            }
        }
    }

    @Override
    public Object get() {
        LocalStore localStore = (LocalStore) this.target;
        // Throws NullPointerException if target is null; otherwise a new Entry is made on every
        // call.
        localStore.getClass();
        return new LocalStore.Entry();
    }

    @Override
    public void onComplete(String message, boolean success) {
        SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.target;
        // The message is dropped; only the success flag reaches SplashRunnable, together with the
        // argument 0.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(splashScreenActivity, success, 0), 1000L);
    }

    public void onSequenceLoaded(MelveTro.ResultStatus resultStatus, List list, String message) {
        CategoryService.CategoryListCallback callback = (CategoryService.CategoryListCallback) this.target;
        MelveTro.ResultStatus success = MelveTro.ResultStatus.SUCCESS;
        if (resultStatus == success) {
            // The total row count is taken from the first element, so a successful result is
            // expected to hold at least one item.
            callback.onCategories(success, ((SequenceFile) list.get(0)).getTotalRow(), list);
        } else {
            // A failure becomes NO_DATA with total 0 and an empty list, so the receiver always
            // gets a list that is not null.
            callback.onCategories(MelveTro.ResultStatus.NO_DATA, 0, new ArrayList());
        }
    }

    /**
     * Reports the failure through onResponse with success false and the exception's message,
     * which may be null.
     */
    @Override
    public void onFailure(Exception exception) {
        ((FirestoreReporter.ResultCallback) this.target).onResponse(null, exception.getMessage(), false);
    }

    public void connectDevice(DataDevice dataDevice) {
        DeviceListActivity deviceListActivity = (DeviceListActivity) this.target;
        DeviceListActivity activity = deviceListActivity.activity;
        // A dialog is shown before the request; the settings call is keyed by the device's MAC
        // address.
        DialogHelper.show(activity, "Loading");
        MelveTro melveTro = MelveTro.getInstance(activity);
        String macAddress = dataDevice.getMacAddress();
        // TaskDispatcher gets the activity, the argument 3 and the device, and it receives the
        // result through SettingResultCallback.
        TaskDispatcher taskDispatcher = new TaskDispatcher(deviceListActivity, 3, dataDevice);
        MelveTro.requestApi(melveTro.apiService.getDataSetting(macAddress), new SettingResultCallback(taskDispatcher));
    }

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
