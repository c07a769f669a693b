// Stand-in for Firestore's field mask: the field paths a patch writes.
package mutation;

import java.util.Set;

import model.FieldPath;

public final class FieldMask {
    public final Set<FieldPath> paths;

    public FieldMask(Set<FieldPath> paths) {
        this.paths = paths;
    }
}
