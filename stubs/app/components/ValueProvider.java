// Stand-in for Firestore's supplier of new local-store entries.
package app.components;

public interface ValueProvider {
    Object get();
}
