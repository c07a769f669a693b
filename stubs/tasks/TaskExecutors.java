// Stand-in for Play services' TaskExecutors.
package tasks;

import android.os.Looper;

import concurrent.HandlerExecutor;

public final class TaskExecutors {
    /** Runs listeners on the main thread. */
    public static final HandlerExecutor MAIN = new HandlerExecutor(Looper.getMainLooper());
}
