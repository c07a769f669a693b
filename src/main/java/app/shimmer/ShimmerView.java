package app.shimmer;

import android.graphics.Paint;

/**
 * The animator hands its Paint over once through setRectColor and calls invalidate on every frame.
 */
public interface ShimmerView {
    void setRectColor(Paint paint);

    void invalidate();
}
