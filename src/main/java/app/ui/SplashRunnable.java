/*
 * Runs once the splash screen's stored-credential sign-in has finished. It opens LoadDataActivity
 * on success or LoginActivity otherwise, carrying the "mac" extra on success. It then cross-fades
 * and closes the splash.
 */
package app.ui;

import android.content.Intent;

import com.nornelia.cmsaloloader.LoadDataActivity;
import com.nornelia.cmsaloloader.LoginActivity;
import com.nornelia.cmsaloloader.SplashScreenActivity;

// Runnable chuyển từ SplashScreenActivity sang LoadDataActivity hoặc LoginActivity
public final class SplashRunnable implements Runnable {
    public final SplashScreenActivity activity;
    /**
     * Whether the sign-in with the stored credentials succeeded.
     */
    public final boolean success;

    public SplashRunnable(SplashScreenActivity splashScreenActivity, boolean success, int mode) {
        this.activity = splashScreenActivity;
        this.success = success;
    }

    @Override
    public final void run() {
        SplashScreenActivity splash = this.activity;
        Intent intent = new Intent(splash, success ? LoadDataActivity.class : LoginActivity.class);
        // A "mac" extra given to the launcher goes on to LoadDataActivity, which hands it to the
        // dashboard.
        if (success && splash.getIntent().hasExtra("mac")) {
            intent.putExtra("mac", splash.getIntent().getStringExtra("mac"));
        }
        splash.startActivity(intent);
        // Swaps the default transition for a fade, and must come right after startActivity to take
        // effect.
        splash.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Finishing the splash means Back from the next screen does not return to it.
        splash.finish();
    }
}
