// Stand-in for Firestore's set mutation: replaces the whole document (NONE is the only
// precondition, and the parser makes no transforms).
package mutation;

import java.util.List;

import model.CameraFieldsBinding;
import model.DocumentKey;

public final class SetMutation extends Mutation {
    private final CameraFieldsBinding value;

    public SetMutation(DocumentKey key, CameraFieldsBinding value, Precondition precondition, List transforms) {
        super(key);
        this.value = value;
    }

    @Override
    public CameraFieldsBinding applyTo(CameraFieldsBinding existing) {
        return value;
    }
}
