/*
 * Inflates the login layout itself and finds the two input layouts, the error text and the login
 * button by their resource ids. Screen code then works only with these fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.nornelia.cmsaloloader.R;

/**
 * View binding of activity_login.
 */
public final class LoginBinding {
    public final View root;
    public final TextInputLayout usernameLayout;
    public final TextInputLayout passwordLayout;
    public final TextView errorView;
    public final Button loginButton;

    /**
     * Inflates with a null parent and attachToRoot false, so the root has no parent layout
     * parameters until it is attached, for example as the activity's content. findViewById returns
     * null for an id that this layout lacks, so a renamed id shows up later as a
     * NullPointerException where the field is used.
     */
    public LoginBinding(LayoutInflater inflater) {
        root = inflater.inflate(R.layout.activity_login, null, false);
        usernameLayout = root.findViewById(R.id.login_user_name_layout);
        passwordLayout = root.findViewById(R.id.login_password_layout);
        errorView = root.findViewById(R.id.login_error_text);
        loginButton = root.findViewById(R.id.login_button);
    }
}
