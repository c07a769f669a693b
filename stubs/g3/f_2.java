// Stand-in for MPAndroidChart's PieData (not served here): holds one data set.
package g3;

public class f_2 {
    public final g_2 dataSet;

    public f_2(g_2 dataSet) {
        this.dataSet = dataSet;
    }
}
