// Stand-in for the compiled library's small helpers that TaskDispatcher calls.
package app.support;

public final class Helpers {
    /** Compares two enum constants held as ints. */
    public static boolean isSame(int a, int b) {
        return a == b;
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
