/*
 * A Runnable that a screen posts to load a page or move its list. run() switches on kind, casts
 * target to the object that kind expects, and hands the result callback that object. The load-more
 * kinds follow one order: they count the rows, append the loading row, notify the insert, and then
 * request rows from that count. The result callback later removes the loading row and adds the
 * page.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.nornelia.cmsaloloader.AssignSequenceActivity;
import com.nornelia.cmsaloloader.CreateSequenceActivity;
import com.nornelia.cmsaloloader.DashboardActivity;
import com.nornelia.cmsaloloader.DeviceListActivity;
import com.nornelia.cmsaloloader.FileLibraryActivity;

import app.data.CategoryService;
import app.data.DeviceRepository;
import app.input.CallbackAdapter;
import app.progress.DialogHelper;
import app.ui2.DeviceListAdapter;
import app.ui2.DeviceAdapter;
import app.ui2.SequenceFileAdapter;

/**
 * The app's runnables that its screens post. The kind picks what runs. A "load more" kind adds a
 * null row at the end, which the adapter draws as the loading row and the result handler removes,
 * then asks for the page that starts after the loaded rows.
 */
public final class ScreenRunnable implements Runnable {
    /**
     * Selects the branch in run(). Any kind other than 6 to 10 takes the default branch.
     */
    public final int kind;
    /**
     * What target must be depends on kind: a LoadMoreListener for 6 and 9, the activity for 7, 8
     * and 10, and a FileLibraryScrollListener otherwise. A mismatch throws ClassCastException in
     * run().
     */
    public final Object target;

    public ScreenRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6: {
                // The next page of sequences for the current filter; CallbackAdapter.onResult takes it.
                AssignSequenceActivity activity = ((AssignSequenceActivity.LoadMoreListener) target).outer;
                DeviceAdapter adapter = activity.sequenceAdapter;
                // This is read before the null row is added. With 30 sequences loaded, start is
                // 30, so the loading row goes to index 30 and the request asks for rows from
                // offset 30.
                int start = adapter.items.size();
                // Set before the insert, so getItemViewType already treats the new last position
                // as the loading row when it is drawn.
                adapter.showFooter = true;
                adapter.items.add(null);
                adapter.notifyItemInserted(start);
                // The callback is given the listener as its target, not the activity.
                CategoryService.getInstance(activity).searchCategories(start, activity.filter, new CallbackAdapter(6, target));
                break;
            }
            case 7: {
                // The next page of files; CreateSequenceCallbacks.onCategories takes it.
                CreateSequenceActivity activity = (CreateSequenceActivity) target;
                SequenceFileAdapter adapter = activity.itemAdapter;
                // The same offset rule applies: start is the file count before the loading row is
                // added.
                int start = adapter.files.size();
                adapter.selectionEnabled = true;
                adapter.files.add(null);
                adapter.notifyItemInserted(start);
                CategoryService.getInstance(activity).fetchCategories(start, new CreateSequenceCallbacks(activity, 2));
                break;
            }
            case 8: {
                // Reloads the devices matching the "mac" extra; DashboardDeviceCallback opens its settings.
                DashboardActivity activity = (DashboardActivity) target;
                // The dialog cannot be cancelled by the user, so it stays until it is dismissed.
                DialogHelper.show(activity, "Loading");
                // Offset 0 with a page of 30, so this always starts again from the first page.
                DeviceRepository.getInstance(activity).fetchDevices(activity.macAddress, 0, 30, new DashboardDeviceCallback(activity));
                break;
            }
            case 9: {
                // The next page of devices for the search text; CallbackAdapter.onDevicesLoaded takes it.
                DeviceListActivity activity = ((DeviceListActivity.LoadMoreListener) target).outer;
                DeviceListAdapter adapter = activity.adapter;
                // For example, with 60 devices shown, the loading row lands at index 60 and the
                // next 30 devices are asked for from offset 60.
                int start = adapter.devices.size();
                adapter.showFooter = true;
                adapter.devices.add(null);
                adapter.notifyItemInserted(start);
                // The search text is read now, so each page is requested with whatever is typed at
                // that moment.
                String keyword = ((TextInputLayout) activity.binding.searchLayout).getEditText().getText().toString();
                DeviceRepository.getInstance(activity).fetchDevices(keyword, start, 30, new CallbackAdapter(9, target));
                break;
            }
            case 10: {
                // After an upload the new file, inserted first, is scrolled into view.
                FileLibraryActivity activity = (FileLibraryActivity) target;
                ((RecyclerView) activity.binding.fileList).scrollToPosition(0);
                break;
            }
            default: {
                // Kind 11: the next page of the file library; CallbackAdapter.onCategories takes it.
                FileLibraryActivity activity = ((FileLibraryScrollListener) target).activity;
                SequenceFileAdapter adapter = activity.adapter;
                // The file count before the loading row is both the loading row's index and the
                // offset of the next page.
                int start = adapter.files.size();
                adapter.selectionEnabled = true;
                adapter.files.add(null);
                adapter.notifyItemInserted(start);
                // The callback gets the scroll listener as target, not the activity.
                CategoryService.getInstance(activity).fetchCategories(start, new CallbackAdapter(11, target));
                break;
            }
        }
    }
}
