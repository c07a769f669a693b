// Stand-in for MPAndroidChart's Utils (not served here): dp to pixels.
package m3;

import android.content.res.Resources;

public class e_2 {
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
