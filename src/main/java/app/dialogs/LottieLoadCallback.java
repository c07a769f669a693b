package app.dialogs;

import android.graphics.drawable.Drawable;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Both callbacks hide the animation, so it disappears whichever one fires; the image view is never
 * touched.
 */
public final class LottieLoadCallback implements u2.f_2<Drawable> {
    public final FileLibraryDialog host;

    public LottieLoadCallback(FileLibraryDialog fileLibraryDialog) {
        this.host = fileLibraryDialog;
    }

    @Override
    public final void a(Object object) {
        ((LottieAnimationView) this.host.binding.lottieView).setVisibility(8);
    }

    @Override
    public final void b() {
        ((LottieAnimationView) this.host.binding.lottieView).setVisibility(8);
    }
}
