/*
 * Shows the sign-in form and reacts to the outcome of a sign-in attempt. The button's
 * ClickDispatcher starts the request, and LoginManager reports back through onComplete, which this
 * activity implements.
 */
package com.nornelia.cmsaloloader;

import android.content.Intent;
import android.view.View;

import app.data.LoginManager;
import app.progress.ProgressDialogUtil;
import app.ui.BaseActivity;
import app.ui.ClickDispatcher;
import databinding.LoginBinding;

/**
 * Sign-in screen. The button checks both fields and signs in (ClickDispatcher kind 3); success
 * goes on to load data, a failure shows its message.
 */
public class LoginActivity extends BaseActivity implements LoginManager.LoginCallback {
    public final LoginActivity activity = this;
    public LoginBinding binding;

    @Override
    public final View createContentView() {
        binding = new LoginBinding(getLayoutInflater());
        return binding.root;
    }

    @Override
    public final void initViews() {
        setLightStatusBar();
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initListeners() {
        binding.loginButton.setOnClickListener(new ClickDispatcher(3, this));
    }

    @Override
    public final void onComplete(String message, boolean success) {
        // Dismissed on both outcomes, so the progress dialog opened for the request never outlives
        // it.
        ProgressDialogUtil.dismiss();
        if (success) {
            startActivity(new Intent(this, LoadDataActivity.class));
            // finish removes the sign-in screen, so Back from the next screen does not return
            // here.
            finish();
        } else {
            // The same error view is reused for each failure; its text is replaced and it stays
            // visible.
            binding.errorView.setText(message);
            binding.errorView.setVisibility(View.VISIBLE);
        }
    }
}
