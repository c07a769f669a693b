// Stand-in for Firestore's task transforms.
package async;

import store.ResultMapper;

public final class Transforms {
    /** Passes a failure on and turns a success into a null result. */
    public static final ResultMapper IGNORE_RESULT = task -> {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return null;
    };
}
