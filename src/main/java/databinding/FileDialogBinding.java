/*
 * Holds the views of the file details dialog as final public fields. The constructor takes the
 * dialog's close icon, edit and close buttons, and preview layout under their own types. It then
 * stores them as four generic View fields numbered by role, so a click handler can treat them
 * uniformly.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of dialog_file_library. The four buttons are, in order: the close icon, the edit button,
 * the close button and the preview area (which opens the viewer).
 */
public final class FileDialogBinding {
    public final CardView card;
    public final LottieAnimationView lottieView;
    /**
     * Typed as View rather than a button, because the fourth slot holds a RelativeLayout. Only
     * View methods such as click listeners and visibility are available through these four fields.
     */
    public final View firstButton;
    public final View secondButton;
    public final View thirdButton;
    public final View fourthButton;
    // The play mark over the thumbnail, shown once a video or audio thumbnail has loaded.
    public final ImageView previewImage;
    public final ImageView thumbnail;
    public final TextView fileName;
    public final TextView endTime;
    public final TextView gender;
    public final TextView fileType;
    public final TextView ages;
    public final TextView startTime;

    /**
     * The parameter order differs from the field order. closeButton and editButton come third and
     * fourth here, but the close icon and preview layout appear later, among the image and layout
     * arguments.
     */
    public FileDialogBinding(CardView card, LottieAnimationView lottieView, AppCompatButton closeButton, AppCompatButton editButton,
            ImageView previewImage, ImageView thumbnail, ImageView closeIcon, RelativeLayout previewLayout, TextView fileName,
            TextView endTime, TextView gender, TextView fileType, TextView ages, TextView startTime) {
        this.card = card;
        this.lottieView = lottieView;
        // The numbered fields are filled by role, not by parameter position. The close icon goes
        // first, then edit, then the close button, then the preview layout. A new caller must map
        // buttons by these assignments, not by the order of the constructor's parameters.
        this.firstButton = closeIcon;
        this.secondButton = editButton;
        this.thirdButton = closeButton;
        this.fourthButton = previewLayout;
        this.previewImage = previewImage;
        this.thumbnail = thumbnail;
        this.fileName = fileName;
        this.endTime = endTime;
        this.gender = gender;
        this.fileType = fileType;
        this.ages = ages;
        this.startTime = startTime;
    }
}
