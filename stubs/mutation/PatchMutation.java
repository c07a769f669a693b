// Stand-in for Firestore's patch mutation: writes only the masked fields, dropping masked fields
// that the new value lacks.
package mutation;

import java.util.HashMap;
import java.util.List;

import model.ObjectValue;
import model.DocumentKey;
import model.FieldPath;

public final class PatchMutation extends Mutation {
    private final ObjectValue value;
    private final FieldMask mask;

    /**
     * The precondition and transforms are ignored, while Firestore checks the one and applies the
     * other.
     */
    public PatchMutation(DocumentKey key, ObjectValue value, FieldMask mask, Precondition precondition, List transforms) {
        super(key);
        this.value = value;
        this.mask = mask;
    }

    @Override
    public ObjectValue applyTo(ObjectValue existing) {
        ObjectValue result = existing != null ? existing : new ObjectValue(new HashMap<>());
        for (FieldPath path : mask.paths) {
            result = result.with(path, value.get(path));
        }
        return result;
    }
}
