/*
 * Launcher screen: shows the splash layout with a transparent status bar and starts a sign-in from
 * initData, with no input from the user. The outcome is handled through CallbackAdapter kind 0.
 */
package com.nornelia.cmsaloloader;

import android.view.View;

import app.data.LoginManager;
import app.input.CallbackAdapter;
import app.ui.BaseActivity;

/**
 * Launcher. Signs in with the stored credentials; CallbackAdapter.onComplete then hands the result
 * to SplashRunnable, which opens LoadDataActivity or LoginActivity.
 */
public class SplashScreenActivity extends BaseActivity {

    @Override
    public final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_splash, null, false);
    }

    @Override
    public final void initViews() {
        setTransparentStatusBar();
    }

    @Override
    public final void initData() {
        LoginManager.getInstance(this).login(null, null, new CallbackAdapter(0, this));
    }

    @Override
    public final void initListeners() {
    }
}
