// Stand-in for MPAndroidChart's PieEntry (not served here): one chart value.
package g3;

public class h_2 {
    public final float value;

    public h_2(float value) {
        this.value = value;
    }
}
