/*
 * Screen that shows one device taken from the intent, a list of found items and a panel of
 * selected items, plus action buttons. createContentView builds the binding that every later
 * method reads, so it must run before them. Each onResume clears the found list and starts
 * CategoryService.searchCategories with this activity as callback; onResult then fills the list or
 * shows the empty text. Scrolling near the end posts a load-more runnable, guarded by loadingMore
 * and needsReload. onAssignResult reports the outcome of an assignment with a toast and, on
 * success, clears the selection and opens a dialog.
 */
package com.nornelia.cmsaloloader;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.DeviceAdapter;
import app.ui2.SequenceAdapter;
import app.melvetro.MelveTro;
import app.data.CategoryService;
import databinding.AssignSequenceBinding;
import app.dialogs.BaseDialog;
import app.ui.ActionClickListener;
import app.ui.BaseActivity;
import app.ui.DeviceLoadListener;
import app.ui.ScreenRunnable;
import app.util.ViewUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.nornelia.cmsaloloader.models.datamodels.DataDevice;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class AssignSequenceActivity extends BaseActivity implements MelveTro.ListCallback, MelveTro.ResponseCallback {
    /**
     * Passed as the first argument of searchCategories in onResume.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Gives inner and anonymous classes a handle on the activity, where `this` would mean the
     * inner object; adapters, listeners and the dialog all receive it.
     */
    public final AssignSequenceActivity self2 = this;

    // Các file được tìm thấy.
    public DeviceAdapter sequenceAdapter;
    // Các files được chọn
    public SequenceAdapter deviceAdapter;
    // Loading
    public boolean loadingMore = false;
    /**
     * While true, onScrolled does not page; onResume resets it to false before starting a new
     * search.
     */
    public boolean needsReload = false;

    public AssignSequenceBinding binding;
    /**
     * Set to null in initViews, so the search started by onResume uses a null filter unless
     * something changes this field first.
     */
    public String filter;
    /**
     * Null when the intent carries no "device" extra; the name and MAC fields are then left
     * untouched.
     */
    public DataDevice device;

    /** The found list's scroll listener, which posts the "load more" runnable (kind 6). */
    public class LoadMoreListener extends RecyclerView.OnScrollListener {
        /**
         * Lets code inside the scroll listener reach the enclosing activity's state.
         */
        public final AssignSequenceActivity outer = AssignSequenceActivity.this;
    }

    /** Receives taps on the found sequences (SequenceClickListener's default case). */
    public static final class SequenceCallback implements DeviceAdapter.Listener {
        /**
         * Activity whose found-list taps this callback receives.
         */
        public final AssignSequenceActivity activity;

        public SequenceCallback(AssignSequenceActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public final View createContentView() {
        // Inflated with no parent and attachToRoot false; the returned root becomes the screen
        // content.
        View view = getLayoutInflater().inflate(2131427356, null, false);
        // missingId always holds the ID currently being looked up, so falling out of the nested
        // checks reports the first view that was absent. For example, if foundList is not found,
        // the message names 2131231233.
        int missingId = 2131230799;
        LottieAnimationView loadingAnimation = (LottieAnimationView) ViewUtils.findChildViewById(view, 2131230799);
        if (loadingAnimation != null) {
            missingId = 2131230847;
            AppCompatButton secondaryButton = (AppCompatButton) ViewUtils.findChildViewById(view, 2131230847);
            if (secondaryButton != null) {
                missingId = 2131230853;
                AppCompatButton primaryButton = (AppCompatButton) ViewUtils.findChildViewById(view, 2131230853);
                if (primaryButton != null) {
                    missingId = 2131231053;
                    ImageView startIcon = (ImageView) ViewUtils.findChildViewById(view, 2131231053);
                    if (startIcon != null) {
                        missingId = 2131231054;
                        ImageView endIcon = (ImageView) ViewUtils.findChildViewById(view, 2131231054);
                        if (endIcon != null) {
                            missingId = 2131231079;
                            LinearLayoutCompat selectionPanel = (LinearLayoutCompat) ViewUtils.findChildViewById(view, 2131231079);
                            if (selectionPanel != null) {
                                missingId = 2131231233;
                                RecyclerView foundList = (RecyclerView) ViewUtils.findChildViewById(view, 2131231233);
                                if (foundList != null) {
                                    missingId = 2131231234;
                                    RecyclerView selectedList = (RecyclerView) ViewUtils.findChildViewById(view, 2131231234);
                                    if (selectedList != null) {
                                        missingId = 2131231343;
                                        TextInputLayout macAddressInput = (TextInputLayout) ViewUtils.findChildViewById(view, 2131231343);
                                        if (macAddressInput != null) {
                                            missingId = 2131231346;
                                            TextInputLayout textInput = (TextInputLayout) ViewUtils.findChildViewById(view, 2131231346);
                                            if (textInput != null) {
                                                missingId = 2131231355;
                                                Toolbar toolbar = (Toolbar) ViewUtils.findChildViewById(view, 2131231355);
                                                if (toolbar != null) {
                                                    missingId = 2131231373;
                                                    LoaderTextView deviceNameText = (LoaderTextView) ViewUtils.findChildViewById(view, 2131231373);
                                                    if (deviceNameText != null) {
                                                        missingId = 2131231384;
                                                        TextView emptyText = (TextView) ViewUtils.findChildViewById(view, 2131231384);
                                                        if (emptyText != null) {
                                                            // The layout's root view must be a
                                                            // LinearLayoutCompat, or this cast fails.
                                                            LinearLayoutCompat root = (LinearLayoutCompat) view;
                                                            binding = new AssignSequenceBinding(root, loadingAnimation, secondaryButton,
                                                                    primaryButton, startIcon, endIcon, selectionPanel, foundList,
                                                                    selectedList, macAddressInput, textInput, toolbar, deviceNameText,
                                                                    emptyText);
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for a readable message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void initViews() {
        setupToolbar(binding.toolbar);
        filter = null;
        // The extra must be a Parcelable DataDevice.
        device = getIntent().getParcelableExtra("device");
        if (device != null) {
            binding.deviceNameText.setText(device.getDeviceName());
            binding.macAddressInput.getEditText().setText(device.getMacAddress());
        }

        // The selected list uses a FlexboxLayoutManager, so its items are placed in flex rows
        // rather than a single column.
        deviceAdapter = new SequenceAdapter(self2);
        binding.selectedList.setAdapter(deviceAdapter);
        binding.selectedList.setLayoutManager(new FlexboxLayoutManager(self2));

        // The found list is given a vertical LinearLayoutManager, which onScrolled casts to read
        // positions.
        sequenceAdapter = new DeviceAdapter(self2);
        binding.foundList.setAdapter(sequenceAdapter);
        binding.foundList.setLayoutManager(new LinearLayoutManager(self2, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public final void initListeners() {
        // The integer tells ActionClickListener which of the four views it serves: 0 primary, 1
        // secondary, 2 start icon, 3 end icon.
        binding.primaryButton.setOnClickListener(new ActionClickListener(self2, 0));
        // The same listener class is also given to the success dialog in onAssignResult.
        deviceAdapter.listener = new DeviceLoadListener(self2);
        sequenceAdapter.listener = new SequenceCallback(self2);
        binding.secondaryButton.setOnClickListener(new ActionClickListener(self2, 1));
        binding.startIcon.setOnClickListener(new ActionClickListener(self2, 2));
        binding.endIcon.setOnClickListener(new ActionClickListener(self2, 3));
        // An anonymous subclass of LoadMoreListener, so `this` inside onScrolled is the listener,
        // which is handed to ScreenRunnable.
        binding.foundList.addOnScrollListener(new LoadMoreListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int j) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                var self = AssignSequenceActivity.this;
                // Only forward scrolling along the list's own orientation counts: positive dy for
                // vertical and positive dx for horizontal. A pending reload blocks paging
                // entirely.
                if (!self.needsReload && layoutManager != null &&
                        (j > 0 && layoutManager.getOrientation() == RecyclerView.VERTICAL ||
                         i > 0 && layoutManager.getOrientation() == RecyclerView.HORIZONTAL)) {
                    var visibleItemCount = layoutManager.getChildCount();
                    var totalItemCount = layoutManager.getItemCount();
                    // Position of the first visible item, which equals the number of items
                    // scrolled past.
                    var olderItemCount = layoutManager.findFirstVisibleItemPosition();
                    // Load more once the list is scrolled close to its end
                    if (!self.loadingMore && (visibleItemCount + olderItemCount + 10) >= totalItemCount) {
                        // Set before posting, so further scroll events do not queue a second
                        // runnable.
                        self.loadingMore = true;
                        // Posting runs the kind-6 work on a later turn of the message loop instead
                        // of inside the scroll callback.
                        recyclerView.post(new ScreenRunnable(6, this));
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int variant) {}
        });
    }

    /**
     * Shows only the loading animation; the search itself starts in onResume, and onResult swaps
     * the animation for the list or the empty text.
     */
    @Override
    public final void initData() {
        binding.loadingAnimation.setVisibility(View.VISIBLE);
        binding.foundList.setVisibility(View.GONE);
        binding.emptyText.setVisibility(View.GONE);
    }

    @Override
    public final void onResult(MelveTro.ResultStatus status, List data) {
        if (status == MelveTro.ResultStatus.SUCCESS) {
            // The adapter keeps this very list object, so the clear() in onResume empties the list
            // that was passed in.
            sequenceAdapter.items = data;
            sequenceAdapter.notifyDataSetChanged();
            // A successful but empty result still shows the list and hides the empty text.
            binding.emptyText.setVisibility(View.GONE);
            binding.foundList.setVisibility(View.VISIBLE);
        } else {
            binding.foundList.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
        }
        // The loading animation is hidden on both success and failure.
        binding.loadingAnimation.setVisibility(View.GONE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Old results and selections are dropped before a new search, so coming back to the screen
        // never mixes stale items with fresh ones.
        sequenceAdapter.items.clear();
        sequenceAdapter.selectedItems.clear();
        sequenceAdapter.notifyDataSetChanged();
        needsReload = false;
        // The search result comes back through onResult, because this activity is passed as the
        // callback.
        CategoryService.getInstance(self2).searchCategories(DEFAULT_VALUE, filter, this);
    }

    /**
     * Called with the outcome of an assignment. On success it clears both the selected-items
     * adapter and the found list's selection and hides the selection panel before the dialog
     * appears.
     */
    public final void onAssignResult(MelveTro.ResultStatus status, String message) {
        var self = self2;
        if (status == MelveTro.ResultStatus.SUCCESS) {
            Toast.makeText(self, getString(2131820550), Toast.LENGTH_SHORT).show();
            deviceAdapter.items.clear();
            deviceAdapter.notifyDataSetChanged();
            sequenceAdapter.selectedItems.clear();
            sequenceAdapter.notifyDataSetChanged();
            // The selection panel stays hidden until code elsewhere shows it again.
            binding.selectionPanel.setVisibility(View.GONE);

            var dialog = new BaseDialog(self);
            dialog.title = getString(2131820589);
            dialog.message = getString(2131820548);
            String confirmText = getString(2131820827);
            var confirmListener = new DeviceLoadListener(this);
            dialog.confirmText = confirmText;
            dialog.callback = confirmListener;
            dialog.cancelText = getString(2131820806);
            dialog.show();
        } else {
            // The failure toast adds the message on a new line in parentheses; a null message
            // shows as "(null)" through string concatenation.
            Toast.makeText(self, getString(2131820549) + "\n(" + message + ")", Toast.LENGTH_SHORT).show();
        }
    }
}
