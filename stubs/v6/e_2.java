// Stand-in for Firestore's document key, under its short name.
package v6;

public final class e_2 {
    public final String path;

    public e_2(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e_2 && path.equals(((e_2) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
