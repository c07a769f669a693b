package app.dialogs;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Both callbacks hide the animation, so it disappears whichever one fires; the image view is never
 * touched. Both return false, so Glide still sets the result on the view.
 */
public final class LottieLoadCallback implements RequestListener<Drawable> {
    public final FileLibraryDialog host;

    public LottieLoadCallback(FileLibraryDialog fileLibraryDialog) {
        this.host = fileLibraryDialog;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.host.binding.lottieView.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.host.binding.lottieView.setVisibility(View.GONE);
        return false;
    }
}
