/*
 * Builds the camera settings dialog eagerly. The constructor inflates its layout, looks up a
 * button, an image and four text input layouts in order, and throws a NullPointerException naming
 * the first one that is missing. The resulting CameraFieldsBinding is what
 * ConfigDialogClickListener reads and validates. The caller fills in the callback and config
 * fields before a click, because the listener writes into config and casts callback.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.nornelia.cmsaloloader.DeviceActivity;
import com.nornelia.cmsaloloader.models.setting.DetailsCameraConfig;
import com.google.android.material.textfield.TextInputLayout;

import databinding.CameraFieldsBinding;
import app.util.ViewUtils;

public final class ConfigDialog {
    public final Context context;
    public final Dialog dialog;
    /**
     * Any non-null value must be a DeviceActivity.CameraConfigCallback, because
     * ConfigDialogClickListener casts it to that type when saving.
     */
    public ConfigCallback callback;
    public boolean initialized;
    public final CameraFieldsBinding binding;
    /**
     * Must be non-null before a valid save, because the click listener writes ip, password, user
     * name and port into this object in place.
     */
    public DetailsCameraConfig config;

    public ConfigDialog(DeviceActivity deviceActivity) {
        this.context = deviceActivity;
        this.dialog = new Dialog(deviceActivity);
        View view = LayoutInflater.from(deviceActivity).inflate(2131427389, null, false);
        // Holds the ID of the view about to be looked up, so the exception after the chain names
        // the first lookup that returned null.
        int missingId = 2131230864;
        AppCompatButton button = (AppCompatButton) ViewUtils.findChildViewById(view, 2131230864);
        if (button != null) {
            missingId = 2131231042;
            ImageView imageView = (ImageView) ViewUtils.findChildViewById(view, 2131231042);
            if (imageView != null) {
                missingId = 2131231342;
                TextInputLayout ipLayout = (TextInputLayout) ViewUtils.findChildViewById(view, 2131231342);
                if (ipLayout != null) {
                    missingId = 2131231344;
                    TextInputLayout passwordLayout = (TextInputLayout) ViewUtils.findChildViewById(view, 2131231344);
                    if (passwordLayout != null) {
                        missingId = 2131231345;
                        TextInputLayout portLayout = (TextInputLayout) ViewUtils.findChildViewById(view, 2131231345);
                        if (portLayout != null) {
                            missingId = 2131231348;
                            TextInputLayout userNameLayout = (TextInputLayout) ViewUtils.findChildViewById(view, 2131231348);
                            if (userNameLayout != null) {
                                this.binding = new CameraFieldsBinding((CardView) view, button, imageView, ipLayout, passwordLayout, portLayout, userNameLayout, 0);
                                this.initialized = false;
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public interface ConfigCallback {
    }
}
