/*
 * Holds the device list screen's root and four child views.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * View binding of activity_device_list, filled by DeviceListActivity.createContentView.
 */
public final class DeviceListBinding {
    public final LinearLayoutCompat root;
    /**
     * These are held as Object, so callers cast each one to the view type they need, as
     * ScreenRunnable does with searchLayout and TextInputLayout.
     */
    public final Object imageView;
    public final Object recyclerView;
    public final Object searchLayout;
    public final Object toolbar;

    public DeviceListBinding(LinearLayoutCompat root, Object imageView, Object recyclerView, Object searchLayout,
                                   Object toolbar, int kind) {
        this.root = root;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.searchLayout = searchLayout;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root layout as a plain View, for setContentView.
     */
    public View getRoot() {
        return root;
    }
}
