/*
 * Clears the static loading dialog reference between tests.
 */
package app.progress;

/** Test support: forgets the loading dialog that an earlier test's screen left up. */
public final class Dialogs {
    public static void forget() {
        DialogHelper.dialog = null;
    }
}
