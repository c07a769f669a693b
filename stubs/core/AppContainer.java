// Stand-in for the Firebase app (FirebaseApp and its component runtime): one default app in the
// process whose components hold the Firestore instance registry.
package core;

import java.util.HashMap;
import java.util.Map;

import store.InstanceRegistry;

public final class AppContainer {
    private static final AppContainer DEFAULT = new AppContainer();

    /** The app's components by type; filled by ensureActive. */
    public final Map<Class<?>, Object> components = new HashMap<>();

    public static AppContainer getInstance() {
        return DEFAULT;
    }

    /** Starts the app's components on first use. */
    public synchronized void ensureActive() {
        if (components.isEmpty()) {
            components.put(InstanceRegistry.class, new InstanceRegistry(this));
        }
    }
}
