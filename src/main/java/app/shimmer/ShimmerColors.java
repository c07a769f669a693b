package app.shimmer;

import android.graphics.Color;

public final class ShimmerColors {
    /**
     * Opaque near-white gray, 0xFFF5F5F5.
     */
    public static final int lightGray = Color.rgb(245, 245, 245);
}
