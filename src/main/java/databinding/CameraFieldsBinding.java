/*
 * Keeps the camera form's views in final fields set once by the constructor, for the dialog that
 * reads and fills the form.
 */
package databinding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of dialog_config (the camera form), filled by ConfigDialog.
 */
public final class CameraFieldsBinding {
    public final CardView root;
    public final AppCompatButton saveButton;
    public final ImageView closeIcon;
    public final TextInputLayout ipLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout portLayout;
    public final TextInputLayout userNameLayout;

    /**
     * The four TextInputLayouts come in a fixed order: ip, password, port, user name. Swapping two
     * of them still compiles and puts each value in the wrong field.
     */
    public CameraFieldsBinding(CardView root, AppCompatButton saveButton, ImageView closeIcon, TextInputLayout ipLayout,
                               TextInputLayout passwordLayout, TextInputLayout portLayout,
                               TextInputLayout userNameLayout, int kind) {
        this.root = root;
        this.saveButton = saveButton;
        this.closeIcon = closeIcon;
        this.ipLayout = ipLayout;
        this.passwordLayout = passwordLayout;
        this.portLayout = portLayout;
        this.userNameLayout = userNameLayout;
    }
}
