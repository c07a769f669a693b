/*
 * Static helpers that search a view's children for an id and fail with a formatted message.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    /**
     * Finds the view with this id among the root's descendants (not the root itself), or null.
     */
    public static View findChildViewById(View rootView, int id) {
        // A plain View has no children, so the result is null even if its own id matches.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById on each child also checks that child itself. When ids repeat, the first
            // child in order wins.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * Fails with the formatted message when the condition does not hold.
     */
    public static void check(boolean condition, String message, Object... args) {
        if (!condition) {
            // The message is only formatted on failure. For example, check(false, "size %d", 3)
            // throws AssertionError("size 3").
            throw new AssertionError(String.format(message, args));
        }
    }
}
