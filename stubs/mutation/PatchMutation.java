// Stand-in for Firestore's patch mutation: writes only the masked fields, dropping masked fields
// that the new value lacks.
package mutation;

import java.util.HashMap;
import java.util.List;

import model.CameraFieldsBinding;
import model.DocumentKey;
import model.FieldPath;

public final class PatchMutation extends Mutation {
    private final CameraFieldsBinding value;
    private final FieldMask mask;

    public PatchMutation(DocumentKey key, CameraFieldsBinding value, FieldMask mask, Precondition precondition, List transforms) {
        super(key);
        this.value = value;
        this.mask = mask;
    }

    @Override
    public CameraFieldsBinding applyTo(CameraFieldsBinding existing) {
        CameraFieldsBinding result = existing != null ? existing : new CameraFieldsBinding(new HashMap<>());
        for (FieldPath path : mask.paths) {
            result = result.with(path, value.get(path));
        }
        return result;
    }
}
