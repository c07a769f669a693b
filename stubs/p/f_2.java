// Stand-in for the compiled library's comparison of enum constants held as ints.
package p;

public final class f_2 {
    public static boolean a(int a, int b) {
        return a == b;
    }
}
