/*
 * Builds the file details dialog for the file library screen. The constructor inflates its layout
 * and checks a fixed chain of children: an animation view, two buttons, three image views, a
 * relative layout and seven text views. It throws a NullPointerException naming the first missing
 * one and keeps all but one of these children in a FileDialogBinding. FileLibraryClickListener
 * later sends the selected file set on this object to the view or edit screen. The image load
 * callbacks use the binding to hide the animation once loading ends.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.nornelia.cmsaloloader.FileLibraryActivity;
import com.nornelia.cmsaloloader.models.sequence.SequenceFile;

import databinding.FileDialogBinding;
import app.util.ViewUtils;

public final class FileLibraryDialog {
    public final Context context;
    public final Dialog dialog;
    public boolean initialized;
    public final FileDialogBinding binding;
    /**
     * Read at click time by FileLibraryClickListener and put into the started activity's intent;
     * nothing in this class assigns it.
     */
    public SequenceFile selectedFile;

    public FileLibraryDialog(FileLibraryActivity fileLibraryActivity) {
        this.context = fileLibraryActivity;
        this.dialog = new Dialog(fileLibraryActivity);
        View view = LayoutInflater.from(fileLibraryActivity).inflate(2131427393, null, false);
        // Each lookup first records its ID here, so the message thrown after the chain names the
        // view whose lookup returned null rather than an earlier one.
        int missingId = 2131230799;
        LottieAnimationView lottieView = (LottieAnimationView) ViewUtils.findChildViewById(view, 2131230799);
        if (lottieView != null) {
            missingId = 2131230854;
            AppCompatButton button = (AppCompatButton) ViewUtils.findChildViewById(view, 2131230854);
            if (button != null) {
                missingId = 2131230856;
                AppCompatButton secondButton = (AppCompatButton) ViewUtils.findChildViewById(view, 2131230856);
                if (secondButton != null) {
                    missingId = 2131231042;
                    ImageView imageView = (ImageView) ViewUtils.findChildViewById(view, 2131231042);
                    if (imageView != null) {
                        missingId = 2131231045;
                        ImageView secondImageView = (ImageView) ViewUtils.findChildViewById(view, 2131231045);
                        if (secondImageView != null) {
                            missingId = 2131231051;
                            ImageView thirdImageView = (ImageView) ViewUtils.findChildViewById(view, 2131231051);
                            if (thirdImageView != null) {
                                missingId = 2131231222;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewUtils.findChildViewById(view, 2131231222);
                                if (relativeLayout != null) {
                                    missingId = 2131231369;
                                    TextView textView = (TextView) ViewUtils.findChildViewById(view, 2131231369);
                                    if (textView != null) {
                                        missingId = 2131231374;
                                        TextView secondTextView = (TextView) ViewUtils.findChildViewById(view, 2131231374);
                                        if (secondTextView != null) {
                                            missingId = 2131231376;
                                            TextView thirdTextView = (TextView) ViewUtils.findChildViewById(view, 2131231376);
                                            if (thirdTextView != null) {
                                                missingId = 2131231379;
                                                TextView fourthTextView = (TextView) ViewUtils.findChildViewById(view, 2131231379);
                                                if (fourthTextView != null) {
                                                    missingId = 2131231380;
                                                    TextView fifthTextView = (TextView) ViewUtils.findChildViewById(view, 2131231380);
                                                    if (fifthTextView != null) {
                                                        missingId = 2131231381;
                                                        // This text view only has to exist; it is not passed
                                                        // to the binding, so it cannot be reached through
                                                        // the binding.
                                                        if ((TextView) ViewUtils.findChildViewById(view, 2131231381) != null) {
                                                            missingId = 2131231392;
                                                            TextView sixthTextView = (TextView) ViewUtils.findChildViewById(view, 2131231392);
                                                            if (sixthTextView != null) {
                                                                // The root must be a CardView, or this cast throws.
                                                                // The views go to the binding in lookup order,
                                                                // leaving out the presence-only text view.
                                                                this.binding = new FileDialogBinding((CardView) view, lottieView, button, secondButton, imageView, secondImageView, thirdImageView, relativeLayout, textView, secondTextView, thirdTextView, fourthTextView, fifthTextView, sixthTextView);
                                                                this.initialized = false;
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, because the success path returns from inside
        // the chain.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shared close path for the dismissing buttons. It installs a mode-2 DismissListener, which
     * does nothing on close, and dismisses only while the dialog is showing, so a second call on a
     * closed dialog has no effect.
     */
    public final void dismiss() {
        Dialog dialog = this.dialog;
        dialog.setOnDismissListener(new DismissListener(2, this));
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
