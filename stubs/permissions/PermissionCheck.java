// Stand-in for Play services' permission check: Android's own check for this process.
package permissions;

import android.content.Context;
import android.os.Process;

public final class PermissionCheck {
    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED. */
    public static int check(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
