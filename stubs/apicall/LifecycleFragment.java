// Stand-in for Play services' LifecycleFragment: keeps lifecycle callbacks for one activity.
package apicall;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleFragment {
    void addCallback(String tag, LifecycleCallback callback);
}
