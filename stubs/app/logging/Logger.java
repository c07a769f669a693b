// Stand-in for Firestore's logger: level 1 is debug, 2 is warning.
package app.logging;

import android.util.Log;

public final class Logger {
    public static void log(int level, String tag, String message) {
        if (level == 1) {
            Log.d(tag, message);
        } else if (level == 2) {
            Log.w(tag, message);
        }
    }
}
