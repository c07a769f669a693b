// Stand-in for Firebase's timestamp, under its short name (nothing reads its time).
package f6;

public final class g_2 {
    public g_2(long millis) {
    }
}
