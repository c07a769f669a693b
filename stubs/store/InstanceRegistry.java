// Stand-in for Firestore's multi-instance component: the named Firestore instances of one app and
// what they are built from (no sign-in, app check or metadata providers in process).
package store;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import core.AppContainer;

public final class InstanceRegistry {
    public final Map<String, Object> instances = new HashMap<>();
    /**
     * Always null here, unlike Firestore's component, which keeps the app's context.
     */
    public final Context context = null;
    public final AppContainer app;
    public final Object authProvider = null;
    public final Object appCheckProvider = null;
    public final Object metadataProvider = null;

    public InstanceRegistry(AppContainer app) {
        this.app = app;
    }
}
