/*
 * Screen for building a sequence. initViews fills two spinners from local categories
 * ("SequenceType" and "Ages") and sets up a list of found items plus a drag-reorderable list of
 * selected ones. initData starts CategoryService.fetchCategories, and onCategories appends the
 * result to the found list. The binding built in createContentView is read by every later method,
 * so it must come first. List taps, scrolling, submit and the activity result are handled by
 * CreateSequenceCallbacks and ClickDispatcher instances, told apart by an integer code.
 */
package com.nornelia.cmsaloloader;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ItemTouchCallback;
import app.ui2.SequenceFileAdapter;
import app.ui2.SimpleFileAdapter;
import app.melvetro.MelveTro;
import app.data.CategoryRepository;
import app.data.CategoryService;
import databinding.CreateSequenceBinding;
import app.ui.BaseActivity;
import app.ui.ClickDispatcher;
import app.ui.CreateSequenceCallbacks;
import app.util.ViewUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.nornelia.cmsaloloader.models.datamodels.Category;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class CreateSequenceActivity extends BaseActivity implements CategoryService.CategoryListCallback {
    /**
     * Passed as the first argument of fetchCategories in initData.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Handle on the activity, used where a context or listener owner is needed.
     */
    public final CreateSequenceActivity activity = this;
    /**
     * Registered in the constructor because androidx requires registerForActivityResult before the
     * activity is started; results go to CreateSequenceCallbacks with code 3.
     */
    public final ActivityResultLauncher permissionLauncher;
    public boolean loading = false;
    public boolean dirty = false;

    // Các file được tìm thấy.
    public SequenceFileAdapter itemAdapter;
    /**
     * Backs itemAdapter; onCategories appends to this list and then notifies the adapter.
     */
    public ArrayList items;
    // Các files được chọn
    public SimpleFileAdapter selectedAdapter;
    /**
     * Backs selectedAdapter and starts empty.
     */
    public ArrayList selectedItems;
    // Các kiểu danh mục
    public ArrayList<Category> sequenceTypes, ages;
    /**
     * Each name list runs parallel to its Category list, so spinner position i maps to category i.
     */
    public ArrayList<String> sequenceTypeNames, ageNames;

    public CreateSequenceBinding binding;

    public CreateSequenceActivity() {
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new CreateSequenceCallbacks(this, 3));
    }

    @Override
    public final View createContentView() {
        // Inflated with no parent and attachToRoot false; the root is returned as the screen
        // content.
        View view = getLayoutInflater().inflate(2131427357, null, false);
        // Follows the lookup chain, so the exception below names the first view that was not
        // found.
        int missingId = 2131230799;
        LottieAnimationView loadingAnimation = (LottieAnimationView) ViewUtils.findChildViewById(view, 2131230799);
        if (loadingAnimation != null) {
            missingId = 2131230864;
            AppCompatButton submitButton = (AppCompatButton) ViewUtils.findChildViewById(view, 2131230864);
            if (submitButton != null) {
                missingId = 2131231163;
                NestedScrollView scrollView = (NestedScrollView) ViewUtils.findChildViewById(view, 2131231163);
                if (scrollView != null) {
                    missingId = 2131231229;
                    RecyclerView selectedList = (RecyclerView) ViewUtils.findChildViewById(view, 2131231229);
                    if (selectedList != null) {
                        missingId = 2131231231;
                        RecyclerView itemList = (RecyclerView) ViewUtils.findChildViewById(view, 2131231231);
                        if (itemList != null) {
                            missingId = 2131231288;
                            Spinner ageSpinner = (Spinner) ViewUtils.findChildViewById(view, 2131231288);
                            if (ageSpinner != null) {
                                missingId = 2131231289;
                                Spinner sequenceTypeSpinner = (Spinner) ViewUtils.findChildViewById(view, 2131231289);
                                if (sequenceTypeSpinner != null) {
                                    missingId = 2131231346;
                                    TextInputLayout nameInput = (TextInputLayout) ViewUtils.findChildViewById(view, 2131231346);
                                    if (nameInput != null) {
                                        missingId = 2131231355;
                                        Toolbar toolbar = (Toolbar) ViewUtils.findChildViewById(view, 2131231355);
                                        if (toolbar != null) {
                                            missingId = 2131231385;
                                            TextView emptyItemsText = (TextView) ViewUtils.findChildViewById(view, 2131231385);
                                            if (emptyItemsText != null) {
                                                missingId = 2131231386;
                                                TextView emptySelectionText = (TextView) ViewUtils.findChildViewById(view, 2131231386);
                                                if (emptySelectionText != null) {
                                                    // The layout's root view must be a
                                                    // LinearLayoutCompat, or this cast fails.
                                                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                                                    binding = new CreateSequenceBinding(root, loadingAnimation, submitButton,
                                                            scrollView, selectedList, itemList, ageSpinner, sequenceTypeSpinner,
                                                            nameInput, toolbar, emptyItemsText, emptySelectionText);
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
        // getResourceName turns the numeric ID into its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void initViews() {
        setupToolbar((Toolbar) binding.toolbar);

        var self = activity;
        // Đọc kiểu dữ liệu
        items = new ArrayList<>();
        selectedItems = new ArrayList<>();
        sequenceTypeNames = new ArrayList<>();
        sequenceTypes = CategoryRepository.getInstance(self).getCategoriesByType("SequenceType");
        for (Category file : sequenceTypes) {
            sequenceTypeNames.add(file.getObjectName());
        }
        ageNames = new ArrayList<>();
        // Assigned before the insert below, which then modifies the list the repository returned.
        ages = CategoryRepository.getInstance(self).getCategoriesByType("Ages");
        // Placeholder inserted at position 0 so the age spinner opens on a default entry; each
        // real age therefore shifts up one position.
        ages.add(0, new Category("", "Mặc định", "Ages"));
        for (Category file : ages) {
            ageNames.add(file.getObjectName());
        }
        // selectedItems was just created empty, so this line leaves the empty-selection text
        // visible.
        binding.emptySelectionText.setVisibility(selectedItems.size() > 0 ? View.GONE : View.VISIBLE);
        // The closed spinner uses the support dropdown layout, and its open list uses resource
        // 2131427416.
        var ageAdapter = new ArrayAdapter<>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, ageNames);
        ageAdapter.setDropDownViewResource(2131427416);
        var seqTypeAdapter = new ArrayAdapter<>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, sequenceTypeNames);
        seqTypeAdapter.setDropDownViewResource(2131427416);
        // Thêm dữ liệu vào txtSequenceType
        ((Spinner) binding.ageSpinner).setAdapter(ageAdapter);
        ((Spinner) binding.sequenceTypeSpinner).setAdapter(seqTypeAdapter);

        // Các file, video tìm.
        itemAdapter = new SequenceFileAdapter(self, items);
        ((RecyclerView) binding.itemList).setAdapter(itemAdapter);
        ((RecyclerView) binding.itemList).setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));

        // Các files được chọn. Ban đầu rỗng.
        selectedAdapter = new SimpleFileAdapter(self, selectedItems);
        ((RecyclerView) binding.selectedList).setAdapter(selectedAdapter);
        ((RecyclerView) binding.selectedList).setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));

        // Kéo item
        ItemTouchCallback moveCallback = new ItemTouchCallback(self) {};
        // The helper is attached only to the selected list, so only those items respond to the
        // touch callback.
        ItemTouchHelper touchHelper = new ItemTouchHelper(moveCallback);
        touchHelper.attachToRecyclerView((RecyclerView) binding.selectedList);
    }

    @Override
    public final void initListeners() {
        // Codes tell the callbacks their role: 0 for found-list events, 1 for selected-list
        // events, 2 for scroll changes, with 3 used for the activity result.
        itemAdapter.listener = new CreateSequenceCallbacks(activity, 0);
        selectedAdapter.listener = new CreateSequenceCallbacks(activity, 1);
        // ClickDispatcher is given code 1 for the submit button.
        binding.submitButton.setOnClickListener(new ClickDispatcher(1, activity));
        ((NestedScrollView) binding.scrollView).setOnScrollChangeListener(new CreateSequenceCallbacks(activity, 2));
    }

    @Override
    public final void initData() {
        ((LottieAnimationView) binding.loadingAnimation).setVisibility(View.VISIBLE);
        var self = activity;
        // The activity passes itself as CategoryListCallback, so the result arrives in
        // onCategories.
        CategoryService.getInstance(self).fetchCategories(DEFAULT_VALUE, self);
    }

    /**
     * Hides the loading animation whatever the outcome. On success it appends rather than
     * replaces, so repeated calls add to the items already shown.
     */
    @Override
    public final void onCategories(MelveTro.ResultStatus status, int uid, List list) {
        ((LottieAnimationView) binding.loadingAnimation).setVisibility(View.GONE);
        if (status == MelveTro.ResultStatus.SUCCESS) {
            items.addAll(list);
            itemAdapter.notifyDataSetChanged();
        }
        // The empty text shows whenever no items are held, including a failed first fetch; after a
        // failure, items from earlier successes stay visible.
        binding.emptyItemsText.setVisibility(items.size() <= 0 ? View.VISIBLE : View.GONE);
    }
}
