// Stand-in for Firestore's field transform (server timestamps, increments): only its field path is
// read; the in-process parser records none, as events carry plain values only.
package mutation;

import model.FieldPath;

public final class FieldTransform {
    public FieldPath fieldPath;
}
