/*
 * Registers a callable with RxAndroidPlugins that supplies the app's main-looper scheduler. The
 * holder class defers creating that scheduler until the plugin first calls it.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.android.plugins.RxAndroidPlugins;

public final class SchedulerHolder {
    public static final int DEFAULT_INDEX;

    public static final class MainSchedulerHolder {
        public static final MainScheduler INSTANCE;

        static {
            new Handler(Looper.getMainLooper());
            INSTANCE = new MainScheduler();
        }
    }

    static {
        DEFAULT_INDEX = 0;
        // The main scheduler is only created when the plugin first asks for it
        Callable callable = () -> MainSchedulerHolder.INSTANCE;
        RxAndroidPlugins.initMainThreadScheduler(callable);
    }

}
