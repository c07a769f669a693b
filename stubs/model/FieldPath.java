// Stand-in for Firestore's field path: the segments leading to a field inside a document.
package model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FieldPath {
    public static final FieldPath ROOT = new FieldPath(Collections.emptyList());

    public final List<String> segments;

    private FieldPath(List<String> segments) {
        this.segments = segments;
    }

    public FieldPath append(String segment) {
        List<String> longer = new ArrayList<>(segments);
        longer.add(segment);
        return new FieldPath(Collections.unmodifiableList(longer));
    }

    public boolean isPrefixOf(FieldPath other) {
        return segments.size() <= other.segments.size()
                && segments.equals(other.segments.subList(0, segments.size()));
    }

    public String canonicalString() {
        // Segments are joined as they are, while Firestore quotes segments that are not plain
        // identifiers in backticks.
        return String.join(".", segments);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldPath && segments.equals(((FieldPath) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
