// Stand-in for Play services' LifecycleCallback: something kept on an activity's lifecycle
// fragment that hears when the activity stops.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import apicall.LifecycleFragment;
import apicall.LifecycleFragmentImpl;

public class LifecycleCallback {
    /** The lifecycle fragment of activity, made on first use. */
    public static LifecycleFragment getFragment(Activity activity) {
        return LifecycleFragmentImpl.of(activity);
    }

    /** Called when the activity stops; subclasses act on it. */
    public void onStop() {
    }
}
