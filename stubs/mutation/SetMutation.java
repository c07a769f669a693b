// Stand-in for Firestore's set mutation: replaces the whole document (NONE is the only
// precondition, and the parser makes no transforms).
package mutation;

import java.util.List;

import model.ObjectValue;
import model.DocumentKey;

public final class SetMutation extends Mutation {
    private final ObjectValue value;

    public SetMutation(DocumentKey key, ObjectValue value, Precondition precondition, List transforms) {
        super(key);
        this.value = value;
    }

    @Override
    public ObjectValue applyTo(ObjectValue existing) {
        return value;
    }
}
