package app.shimmer;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

public final class ShimmerAnimator implements ValueAnimator.AnimatorUpdateListener {
    public ValueAnimator animator;
    public LinearGradient gradient;
    public Paint paint;
    public float progress;
    public final ShimmerView view;
    public float scaleFrom = 1.0f;
    public float scaleTo = 1.0f;
    public boolean running = false;
    public int repeatCount = 0;

    public ShimmerAnimator(ShimmerView view) {
        this.view = view;
        // Flags 3 = ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG.
        Paint paint = new Paint(3);
        this.paint = paint;
        this.view.setRectColor(paint);
        // Progress runs from 0.5 to 1.0 and back, repeating without end (-1).
        setupAnimator(0.5f, 1.0f, -1);
    }

    public final void setupAnimator(float from, float to, int repeats) {
        ValueAnimator value = ValueAnimator.ofFloat(from, to);
        this.animator = value;
        value.setRepeatCount(repeats);
        this.animator.setDuration(750);
        // Mode 2 is REVERSE, so each 750 ms leg changes direction.
        this.animator.setRepeatMode(2);
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.addUpdateListener(this);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Each frame stores progress and forces the view to redraw.
        progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        view.invalidate();
    }
}
