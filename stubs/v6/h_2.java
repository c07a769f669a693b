// Stand-in for Firestore's field path, under its short name (dotted text).
package v6;

public final class h_2 {
    public final String path;

    public h_2(String path) {
        this.path = path;
    }

    /** Whether the path is empty. */
    public boolean m() {
        return path.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h_2 && path.equals(((h_2) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
