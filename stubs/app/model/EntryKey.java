// Stand-in for Firestore's document key (internal model type): a document's path.
package app.model;

public final class EntryKey {
    public final String path;

    public EntryKey(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EntryKey && path.equals(((EntryKey) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
