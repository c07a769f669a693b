/*
 * Shows the devices passed in the "data" extra and asks for more as the user scrolls near the end.
 * The scroll listener reacts only to forward scrolling. When the remaining items fall within ten
 * of the end, it sets the loading flag and posts ScreenRunnable code 9. loading then stays true
 * until something resets it, so only one request is posted at a time, and allLoaded stops all
 * further requests.
 */
package com.nornelia.cmsaloloader;

import app.ui.BaseActivity;
import app.ui.ClickDispatcher;
import app.ui.ScreenRunnable;
import app.ui2.DeviceListAdapter;
import app.input.CallbackAdapter;
import binding.DeviceListBinding;
import app.util.ViewUtils;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelia.cmsaloloader.models.datamodels.DataDevice;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

/**
 * Screen for displaying a list of devices.
 * It inherits from {@link BaseActivity} and manages the device list and its display.
 */
public class DeviceListActivity extends BaseActivity {

    public final DeviceListActivity activity = this;
    public DeviceListBinding binding;

    public DeviceListAdapter adapter;
    public ArrayList<DataDevice> deviceList;

    /**
     * True while a request for more items is pending; new requests are blocked until it is reset.
     */
    public boolean loading = false;
    /**
     * Once true, the scroll listener ignores all movement.
     */
    public boolean allLoaded = false;

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(2131427360, null, false);
        int missingId = 2131231053;
        ImageView imageView = (ImageView) ViewUtils.findChildViewById(view, 2131231053);
        if (imageView != null) {
            missingId = 2131231230;
            RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(view, 2131231230);
            if (recyclerView != null) {
                missingId = 2131231343;
                TextInputLayout inputLayout = (TextInputLayout) ViewUtils.findChildViewById(view, 2131231343);
                if (inputLayout != null) {
                    missingId = 2131231355;
                    Toolbar toolbar = (Toolbar) ViewUtils.findChildViewById(view, 2131231355);
                    if (toolbar != null) {
                        // The cast requires the layout's root to be a LinearLayoutCompat.
                        return (binding = new DeviceListBinding((LinearLayoutCompat) view, imageView, recyclerView,
                                inputLayout, toolbar, 1)).getRoot();
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        setupToolbar((Toolbar) binding.toolbar);
        // The list comes from the "data" extra and is handed to the adapter in initData.
        deviceList = getIntent().getParcelableArrayListExtra("data");
    }

    @Override
    public final void initData() {
        adapter = new DeviceListAdapter(activity, deviceList);

        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    public final void initListeners() {
        ((ImageView) binding.imageView).setOnClickListener(new ClickDispatcher(2, this));

        // Requests more items when the list is scrolled close to its end
        ((RecyclerView) binding.recyclerView).addOnScrollListener(new LoadMoreListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Reacts only to forward scrolling: positive dy when the orientation is 1 (vertical),
                // positive dx when it is 0. Nothing happens once allLoaded is true.
                if (!allLoaded && layoutManager != null && ((dy > 0 && layoutManager.getOrientation() == 1) || (dx > 0 && layoutManager.getOrientation() == 0))) {
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    int visibleItemCount = layoutManager.getChildCount();

                    // The request fires when the visible window plus ten reaches the item count.
                    // For example, first visible 35, 10 visible and 50 items gives 55 ≥ 50, so a
                    // request is posted; first visible 20 gives 40 < 50, so nothing happens.
                    if (!loading && (firstVisibleItemPosition + visibleItemCount + 10) >= totalItemCount) {
                        loading = true;
                        // Posted to run after this scroll callback returns; the listener itself is
                        // passed as the owner.
                        recyclerView.post(new ScreenRunnable(9, this));
                    }
                }
            }

            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });

        // Adapter item events are routed to CallbackAdapter with code 2 and this screen.
        adapter.listener = new CallbackAdapter(2, this);
    }

    /**
     * The list's scroll listener; outer is the screen that the next page goes to.
     */
    public class LoadMoreListener extends RecyclerView.OnScrollListener {
        /**
         * Refers to the enclosing screen, whose list and flags the listener's work affects.
         */
        public final DeviceListActivity outer = DeviceListActivity.this;
    }

}
