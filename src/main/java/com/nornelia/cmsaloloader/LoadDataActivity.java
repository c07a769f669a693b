/*
 * Decides at start between sign-in and loading categories. initData reads the stored UserName and
 * either runs LoadDataRunnable kind 0 at once or asks CategoryRepository for the categories, with
 * CallbackAdapter kind 1 as the callback. macAddress, read from the intent in initViews, is the
 * state that the later step carries on.
 */
package com.nornelia.cmsaloloader;

import android.view.View;

import app.data.CategoryRepository;
import app.input.CallbackAdapter;
import app.telemetry.PrefsStore;
import app.ui.BaseActivity;
import app.ui.LoadDataRunnable;

/**
 * Loads and stores the categories, then LoadDataRunnable opens the dashboard (with the "mac" extra
 * this screen was given, if any). With no signed-in user it goes to sign-in.
 */
public class LoadDataActivity extends BaseActivity {
    /**
     * Null when the screen was opened without a "mac" extra.
     */
    public String macAddress;

    @Override
    public final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_load_data, null, false);
    }

    @Override
    public final void initViews() {
        macAddress = getIntent().getStringExtra("mac");
    }

    @Override
    public final void initData() {
        if (((String) PrefsStore.getInstance(this).get("", "UserName")).equals("")) {
            // Runs on the current thread before returning, so no category request is made in this
            // case.
            new LoadDataRunnable(this, 0).run();
            return;
        }
        // CategoryResultHandler stores them and calls CallbackAdapter.scheduleLoadData.
        CategoryRepository.getInstance(this).fetchCategories(new CallbackAdapter(1, this));
    }

    @Override
    public final void initListeners() {
    }
}
