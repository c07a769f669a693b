// Stand-in for Firestore's mutation: a change to one document.
package mutation;

import model.ObjectValue;
import model.DocumentKey;

public abstract class Mutation {
    public final DocumentKey key;

    protected Mutation(DocumentKey key) {
        this.key = key;
    }

    /** The document after this change; existing is null when there is none yet. */
    public abstract ObjectValue applyTo(ObjectValue existing);
}
