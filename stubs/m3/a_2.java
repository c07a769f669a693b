// Stand-in for MPAndroidChart's ColorTemplate (not served here): a marks "no colour".
package m3;

import android.graphics.Color;

public class a_2 {
    public static final int a = Color.TRANSPARENT;
}
