// Stand-in for Firestore's executors.
package async;

import sync.DirectExecutor;

public final class Dispatchers {
    public static final DirectExecutor DIRECT = new DirectExecutor();
}
