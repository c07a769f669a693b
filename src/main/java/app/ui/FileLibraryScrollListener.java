/*
 * Starts loading the next page of FileLibraryActivity's list when scrolling nears the end. Scroll
 * events are ignored while the activity is refreshing, when there is no LinearLayoutManager, or
 * unless the motion goes forward along the list's axis. The isLoading flag keeps a second load
 * from being queued, and the load itself runs later through a ScreenRunnable posted to the
 * RecyclerView.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelia.cmsaloloader.FileLibraryActivity;

//Xử lý scroll lazy loading trong FileLibraryActivity khi cần load thêm dữ liệu
public final class FileLibraryScrollListener extends RecyclerView.OnScrollListener {
    public final FileLibraryActivity activity;

    public FileLibraryScrollListener(FileLibraryActivity fileLibraryActivity) {
        this.activity = fileLibraryActivity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Orientation 1 is vertical and 0 is horizontal. Only dy > 0 on a vertical list or dx > 0
        // on a horizontal one gets past this check.
        if (this.activity.isRefreshing || linearLayoutManager == null || (dy <= 0 || linearLayoutManager.getOrientation() != 1) && (dx <= 0 || linearLayoutManager.getOrientation() != 0)) {
            return;
        }
        // Example: 8 visible children starting at position 42 with 60 items gives 8 + 42 + 10 =
        // 60, which is not below 60, so loading starts.
        int childCount = linearLayoutManager.getChildCount();
        int itemCount = linearLayoutManager.getItemCount();
        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        FileLibraryActivity fileLibraryActivity = this.activity;
        // Còn 10 item nữa là tới cuối danh sách thì tải thêm
        if (fileLibraryActivity.isLoading || childCount + findFirstVisibleItemPosition + 10 < itemCount) {
            return;
        }
        // The flag is set before posting, so later scroll events return early until something
        // clears it.
        fileLibraryActivity.isLoading = true;
        recyclerView.post(new ScreenRunnable(11, this));
    }
}
