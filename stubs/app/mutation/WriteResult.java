// Stand-in for Firestore's mutation result (internal type): the version the server wrote at.
package app.mutation;

import app.model.Version;

public final class WriteResult {
    public final Version version;

    public WriteResult(Version version) {
        this.version = version;
    }
}
