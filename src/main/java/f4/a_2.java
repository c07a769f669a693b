package f4;

import android.view.View;

import androidx.core.util.DebugUtils;

import app.util.ViewUtils;

/**
 * Short names that some files call: T is ViewUtils.findChildViewById, b0 is ViewUtils.check, r is
 * DebugUtils.buildShortClassTag.
 */
public final class a_2 {
    public static View T(View rootView, int id) {
        return ViewUtils.findChildViewById(rootView, id);
    }

    public static void b0(boolean condition, String message) {
        ViewUtils.check(condition, message);
    }

    public static void r(Object object, StringBuilder sb) {
        DebugUtils.buildShortClassTag(object, sb);
    }
}
