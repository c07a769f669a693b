// Stand-in for Play services' lifecycle fragment: one per activity, it keeps callbacks by tag and
// calls their onStop when the activity stops (through the activity's androidx Lifecycle).
package apicall;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleFragmentImpl implements LifecycleFragment {
    private static final Map<Activity, LifecycleFragmentImpl> FRAGMENTS = new WeakHashMap<>();
    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();

    public static synchronized LifecycleFragmentImpl of(Activity activity) {
        LifecycleFragmentImpl fragment = FRAGMENTS.get(activity);
        if (fragment == null) {
            LifecycleFragmentImpl created = new LifecycleFragmentImpl();
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                // Only stop is passed on, unlike Play services, which also passes create, start,
                // resume and destroy.
                if (event == Lifecycle.Event.ON_STOP) {
                    for (LifecycleCallback callback : created.snapshot()) callback.onStop();
                }
            });
            FRAGMENTS.put(activity, fragment = created);
        }
        return fragment;
    }

    @Override
    public synchronized void addCallback(String tag, LifecycleCallback callback) {
        // A repeated tag replaces the callback here; Play services throws
        // IllegalArgumentException.
        callbacks.put(tag, callback);
    }

    public synchronized <T extends LifecycleCallback> T getCallbackOrNull(Class<T> type, String tag) {
        return type.cast(callbacks.get(tag));
    }

    private synchronized ArrayList<LifecycleCallback> snapshot() {
        return new ArrayList<>(callbacks.values());
    }
}
