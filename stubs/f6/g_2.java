// Stand-in for Firebase's timestamp, under its short name.
package f6;

public final class g_2 {
    public final long millis;

    public g_2(long millis) {
        this.millis = millis;
    }
}
