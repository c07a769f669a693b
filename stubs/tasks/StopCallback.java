// Stand-in for Play services' TaskOnStopCallback: kept on an activity's lifecycle fragment, it
// cancels the task listeners tracked for that activity when the activity stops.
package tasks;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import apicall.LifecycleFragment;

public final class StopCallback extends LifecycleCallback {
    /** Weak references to the tracked ListenerEntry objects; lock the list to change it. */
    public final List<WeakReference> listeners = new ArrayList<>();

    public StopCallback(LifecycleFragment fragment) {
        fragment.addCallback("TaskOnStopCallback", this);
    }

    @Override
    public void onStop() {
        synchronized (listeners) {
            for (WeakReference reference : listeners) {
                ListenerEntry entry = (ListenerEntry) reference.get();
                if (entry != null) {
                    entry.cancel();
                }
            }
            listeners.clear();
        }
    }
}
