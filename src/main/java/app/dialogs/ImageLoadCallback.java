package app.dialogs;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * onResourceReady also shows the image. onLoadFailed only hides the animation and leaves the image
 * as it was. Both return false, so Glide still sets the result on the view.
 */
public final class ImageLoadCallback implements RequestListener<Drawable> {
    public final FileLibraryDialog host;

    public ImageLoadCallback(FileLibraryDialog fileLibraryDialog) {
        this.host = fileLibraryDialog;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        FileLibraryDialog fileLibraryDialog = this.host;
        fileLibraryDialog.binding.lottieView.setVisibility(View.GONE);
        fileLibraryDialog.binding.previewImage.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.host.binding.lottieView.setVisibility(View.GONE);
        return false;
    }
}
