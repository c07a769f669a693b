package app.dialogs;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * a also shows the image (0 is View.VISIBLE). b only hides the animation and leaves the image as
 * it was.
 */
public final class ImageLoadCallback implements u2.f_2<Drawable> {
    public final FileLibraryDialog host;

    public ImageLoadCallback(FileLibraryDialog fileLibraryDialog) {
        this.host = fileLibraryDialog;
    }

    @Override
    public final void a(Object object) {
        FileLibraryDialog fileLibraryDialog = this.host;
        ((LottieAnimationView) fileLibraryDialog.binding.lottieView).setVisibility(8);
        ((ImageView) fileLibraryDialog.binding.imageView).setVisibility(0);
    }

    @Override
    public final void b() {
        ((LottieAnimationView) this.host.binding.lottieView).setVisibility(8);
    }
}
