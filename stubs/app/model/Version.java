// Stand-in for Firestore's snapshot version (internal model type): an ordered timestamp.
package app.model;

public final class Version implements Comparable<Version> {
    public static final Version NONE = new Version(0);
    public final long micros;

    public Version(long micros) {
        this.micros = micros;
    }

    @Override
    public int compareTo(Version other) {
        return Long.compare(micros, other.micros);
    }
}
