/*
 * Maps an animation fraction onto a curve given as evenly spaced sample values by blending the two
 * samples around the input linearly, with inputs at or beyond the ends pinned to 0 and 1.
 */
package animation;

import android.view.animation.Interpolator;

public abstract class TableInterpolator implements Interpolator {

    public final float step;
    public final float[] values;

    public TableInterpolator(float[] values) {
        this.values = values;
        step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0f) {
            return 0f;
        }
        // The min keeps position + 1 inside the table; for five values (step 0.25), input 0.6
        // gives position 2, quantized 0.5 and weight 0.4.
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float quantized = position * step;
        float diff = input - quantized;
        float weight = diff / step;
        // Linear interpolation between the two neighbouring table entries.
        return (values[position + 1] - values[position]) * weight + values[position];
    }
}
