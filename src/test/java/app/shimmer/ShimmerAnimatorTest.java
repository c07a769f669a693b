/*
 * Checks that a ShimmerAnimator built around a LoaderTextView starts with the light gray paint,
 * repeats in reverse, and turns the animator's play time into its progress field.
 */
package app.shimmer;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;

import org.robolectric.RuntimeEnvironment;

import com.elyeproj.loaderviewlibrary.LoaderTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShimmerAnimatorTest {
    @Test
    public void animatorDrivesTheLoaderViewUntilTextArrives() {
        LoaderTextView view = new LoaderTextView(RuntimeEnvironment.getApplication());
        ShimmerAnimator shimmer = new ShimmerAnimator(view);
        assertEquals(ShimmerColors.lightGray, shimmer.paint.getColor());
        assertEquals(ValueAnimator.REVERSE, shimmer.animator.getRepeatMode());
        // Setting the play time moves the animator without running the looper, so progress must be
        // updated during this call for the next assertion to see it.
        shimmer.animator.setCurrentPlayTime(375);
        assertEquals(0.75f, shimmer.progress, 0.01f);
        shimmer.animator.setCurrentPlayTime(750 + 150);
        assertEquals(0.9f, shimmer.progress, 0.01f);
    }
}
