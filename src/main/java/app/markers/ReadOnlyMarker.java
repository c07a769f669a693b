package app.markers;

/**
 * Marks an iterator or iterable as read-only: its remove() is not supported.
 */
public interface ReadOnlyMarker {
}
