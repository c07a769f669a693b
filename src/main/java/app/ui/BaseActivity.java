/*
 * Base for the app's screens: onCreate builds the layout from the subclass's createContentView,
 * touches PrefsStore, then calls initViews, initData and initListeners in that order, and being
 * final it keeps every subclass on that sequence. The toolbar and status bar helpers can be called
 * from those hooks.
 */
package app.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import app.telemetry.PrefsStore;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    public final BaseActivity self = this;

    public abstract View createContentView();
    public abstract void initViews();
    public abstract void initData();
    public abstract void initListeners();

    /**
     * The navigation click goes to ClickDispatcher kind 0, which calls finish(), so the up arrow
     * closes this screen.
     */
    public final void setupToolbar(Toolbar toolbar) {
        getDelegate().setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().invalidateOptionsMenu();
        toolbar.setNavigationIcon(2131165409);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(0, this));
    }

    public final void setLightStatusBar() {
        // Below API 23 nothing changes; at 23 and above the call replaces all system UI flags with
        // just the light-status-bar flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * The argument is a color resource id, not a color value, since it goes through
     * getResources().getColor; the translucent flag must be off and the draws-backgrounds flag on
     * for the color to show.
     */
    public final void setStatusBarColor2(int color) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(color));
    }

    public final void setTransparentStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int sdk = Build.VERSION.SDK_INT;
        // Layout-fullscreen plus layout-stable lets content extend under the transparent status
        // bar; this also overwrites any flag set earlier by setLightStatusBar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        // The returned store is not kept; the call just runs before the init hooks.
        PrefsStore.getInstance(self);
        initViews();
        initData();
        initListeners();
    }
}
