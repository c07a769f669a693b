/*
 * Lists files page by page and uploads a picked one. initViews wires an empty items list into
 * SequenceFileAdapter and fills the age and gender spinners through EditFileActivity's helpers.
 * initData shows the loading animation and asks CategoryService for the first page, which comes
 * back through onCategories. The scroll, button and preview listeners all take this activity and
 * work on its shared fields: items, adapter, selectedUri and the two loading flags. updateFileInfo
 * redraws the picked-file panel from selectedUri.
 */
package com.nornelia.cmsaloloader;

import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.nornelia.cmsaloloader.models.datamodels.Category;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.data.CategoryService;
import app.melvetro.MelveTro;
import app.telemetry.UriUtils;
import app.ui.BaseActivity;
import app.ui.FileLibraryClickListener;
import app.ui.FileLibraryScrollListener;
import app.ui.FilePreviewListener;
import app.ui2.SequenceFileAdapter;
import databinding.FileLibraryBinding;

/**
 * The file library: the account's files page by page (tap one to preview it), and the upload of a
 * file picked through the system chooser, with its ages and gender.
 */
public class FileLibraryActivity extends BaseActivity implements CategoryService.CategoryListCallback {
    /**
     * Start index of the first request, made in initData.
     */
    public static final int INIT_INDEX = 0;
    public final FileLibraryActivity activity = this;
    /**
     * Registered in a field initializer during construction, because registerForActivityResult
     * must be called before the activity is started. FilePreviewListener receives what the
     * launched screen returns.
     */
    public final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FilePreviewListener(this));
    public FileLibraryBinding binding;
    public SequenceFileAdapter adapter;
    /**
     * Raw list shared with the adapter: the adapter shows whatever is added here, and each change
     * needs a notify call before it appears.
     */
    public ArrayList items;
    // Position 0 of each spinner is a default entry with an empty id.
    public ArrayList<Category> ages, genders;
    /**
     * Null until a file is picked, and updateFileInfo then hides the panel.
     */
    public Uri selectedUri;
    // isLoading: a page is on its way; isRefreshing: the last page came, so scrolling loads no more.
    public boolean isLoading = false;
    public boolean isRefreshing = false;

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_file_library, null, false);
        binding = new FileLibraryBinding((Toolbar) view.findViewById(R.id.toolbar),
                (AppCompatButton) view.findViewById(R.id.pick_button), (LinearLayout) view.findViewById(R.id.file_info_layout),
                (TextView) view.findViewById(R.id.file_name_text), (TextView) view.findViewById(R.id.file_detail_text),
                (Spinner) view.findViewById(R.id.age_spinner), (Spinner) view.findViewById(R.id.gender_spinner),
                (AppCompatButton) view.findViewById(R.id.cancel_button), (AppCompatButton) view.findViewById(R.id.submit_button),
                (LottieAnimationView) view.findViewById(R.id.loading_animation), (TextView) view.findViewById(R.id.empty_text),
                (RecyclerView) view.findViewById(R.id.recycler_view));
        return view;
    }

    @Override
    public final void initViews() {
        setupToolbar(binding.toolbar);
        items = new ArrayList<>();
        // The adapter holds this same list object, so onCategories only appends to items and
        // notifies.
        adapter = new SequenceFileAdapter(this, items);
        binding.fileList.setAdapter(adapter);
        binding.fileList.setLayoutManager(new LinearLayoutManager(this));
        // Built by the same helpers as the edit screen, so both spinners start with the default
        // entry at position 0.
        ages = EditFileActivity.categories(this, "Ages");
        genders = EditFileActivity.categories(this, "Gender");
        binding.agesSpinner.setAdapter(EditFileActivity.namesAdapter(this, ages));
        binding.genderSpinner.setAdapter(EditFileActivity.namesAdapter(this, genders));
    }

    @Override
    public final void initData() {
        // Stays visible until onCategories hides it.
        binding.loadingAnimation.setVisibility(View.VISIBLE);
        // The page arrives later in onCategories, because this activity is the callback.
        CategoryService.getInstance(this).fetchCategories(INIT_INDEX, this);
    }

    @Override
    public final void initListeners() {
        // Row taps go to FilePreviewListener, the same class that handles the launcher's result.
        adapter.listener = new FilePreviewListener(this);
        binding.pickButton.setOnClickListener(new FileLibraryClickListener(this, 0));
        binding.clearButton.setOnClickListener(new FileLibraryClickListener(this, 1));
        binding.uploadButton.setOnClickListener(new FileLibraryClickListener(this, 2));
        binding.fileList.addOnScrollListener(new FileLibraryScrollListener(this));
    }

    @Override
    public final void onCategories(MelveTro.ResultStatus status, int totalRow, List list) {
        // Hidden on every outcome, so a failed page does not leave the animation running.
        binding.loadingAnimation.setVisibility(View.GONE);
        if (status == MelveTro.ResultStatus.SUCCESS) {
            // Pages are appended: a second page of 20 after a first of 20 leaves 40 rows. A failed
            // page adds nothing and keeps what is already shown.
            items.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // Checked after every response, success or not, so the empty text appears when the first
        // request fails or returns no rows.
        binding.emptyText.setVisibility(items.size() <= 0 ? View.VISIBLE : View.GONE);
    }

    /** Shows the picked file's name, type and size, or hides them when none is picked. */
    public final void updateFileInfo() {
        if (selectedUri == null) {
            binding.fileInfoLayout.setVisibility(View.GONE);
            return;
        }
        // The name comes from the Uri itself, while the size below needs a resolved file path.
        String name = UriUtils.getFileName(this, selectedUri);
        String path = UriUtils.getPathFromUri(this, selectedUri);
        // The size shows as 0 when no path resolves; File.length also returns 0 for a path that
        // does not exist.
        long size = path == null ? 0 : new File(path).length();
        binding.fileNameText.setText(name);
        // The MIME type is guessed from the display name, not the content, and the size is printed
        // in Android's short rounded form.
        binding.fileDetailText.setText(UriUtils.getMimeType(new File(name)) + " - " + Formatter.formatShortFileSize(this, size));
        binding.fileInfoLayout.setVisibility(View.VISIBLE);
    }
}
