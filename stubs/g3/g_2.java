// Stand-in for MPAndroidChart's PieDataSet (not served here): the entries, their colours (a) and
// the value text size (m).
package g3;

import java.util.List;

public class g_2 {
    public final List<h_2> entries;
    public List<Integer> a;
    public float m;

    public g_2(List<h_2> entries) {
        this.entries = entries;
    }
}
