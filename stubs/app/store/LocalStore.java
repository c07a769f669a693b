// Stand-in for Firestore's local store as CallbackAdapter names it: the type of its new entries.
package app.store;

public final class LocalStore {
    public static final class Entry {
    }
}
