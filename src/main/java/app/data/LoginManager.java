/*
 * Singleton that signs the user in against the remote API and signs them out by clearing the
 * stored credentials. login sends a request whose reply goes to LoginSyncTask.onLoginResult. On
 * success, that task saves the login data in Realm, and PersistAction then stores the user name
 * and the Base64 password and calls the LoginCallback with true. Rejected logins and missing
 * credentials reach the same callback with false.
 */
package app.data;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import app.melvetro.MelveTro;
import app.melvetro.LoginResultCallback;
import app.telemetry.PrefsStore;
import app.ui.BaseActivity;

import com.nornelia.cmsaloloader.LoginActivity;

import io.realm.Realm;

import java.nio.charset.StandardCharsets;

/*
 * Singleton for login and logout; the password is stored Base64-encoded (UTF_8) in the preferences.
 */
public final class LoginManager {
    public static LoginManager instance;
    public final Context context;
    public final MelveTro client;
    public final Realm realm;
    public final String tag;

    public interface LoginCallback {
        void onComplete(String login, boolean success);
    }

    public LoginManager(BaseActivity baseActivity) {
        this.tag = LoginManager.class.getSimpleName();
        // The application context is kept so the singleton holds no activity and can still start
        // one during logout.
        this.context = baseActivity.getApplicationContext();
        PrefsStore.getInstance(baseActivity);
        this.client = MelveTro.getInstance(baseActivity);
        this.realm = Realm.getDefaultInstance();
    }

    public static LoginManager getInstance(BaseActivity baseActivity) {
        if (instance == null) {
            instance = new LoginManager(baseActivity);
        }
        return instance;
    }

    // Falls back to the stored credentials when either argument is null.
    public final void login(String providedUsername, String providedPassword, LoginCallback listener) {
        String password;
        String username = providedUsername;
        String givenPassword = providedPassword;
        // If either argument is null, both are replaced by the stored pair, so passing only a user
        // name still logs in as the stored user.
        if (username == null || givenPassword == null) {
            String storedUsername = (String) PrefsStore.getInstance(this.context).get("", "UserName");
            String storedPassword = (String) PrefsStore.getInstance(this.context).get("", "Password");
            if (storedPassword.equals("")) {
                username = storedUsername;
                password = storedPassword;
            } else {
                username = storedUsername;
                // Stored passwords are the Base64 of UTF-8 bytes written by PersistAction. An
                // empty stored value skips decoding and leads to the "No login" branch below.
                password = new String(Base64.decode(storedPassword, 0), StandardCharsets.UTF_8);
            }
        } else {
            password = givenPassword;
        }
        // Empty values stop here: the callback gets "No login" and false synchronously, and
        // nothing is sent.
        if (username.equals("") || password.equals("")) {
            listener.onComplete("No login", false);
        } else {
            // The task carries the user name and password so that they are saved only after the
            // server accepts them.
            LoginSyncTask loginTask = new LoginSyncTask(this, username, password, listener);
            MelveTro melveTro = this.client;
            MelveTro.requestApi(melveTro.apiService.login(username, password), new LoginResultCallback(melveTro, loginTask));
        }
    }

    public final void logout() {
        Context context = this.context;
        // Clearing these keys makes the next login call with null arguments find no stored
        // credentials and report "No login".
        PrefsStore.getInstance(context).remove("SystemInformation");
        PrefsStore.getInstance(context).remove("UserName");
        PrefsStore.getInstance(context).remove("Password");
        PrefsStore.getInstance(context).remove("LATITUDE");
        PrefsStore.getInstance(context).remove("LONGITUDE");

        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK is needed because startActivity is called on a non-activity context, and
        // CLEAR_TASK removes every open screen, so back cannot return to logged-in views.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
