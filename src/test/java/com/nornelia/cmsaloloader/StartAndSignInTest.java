/*
 * Follows start, sign-in, data loading and sign-out from the launcher, checking what is kept in
 * PrefsStore and Realm at each step. Each test first drops the data singletons so that it starts
 * as a fresh process would. Stored prefs and Realm data are not dropped there, which the
 * second-start test relies on to sign in again by itself.
 */
package com.nornelia.cmsaloloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;

import com.nornelia.cmsaloloader.models.datamodels.Category;
import com.nornelia.cmsaloloader.models.datamodels.SystemInformation;

import app.data.CategoryRepository;
import app.data.CategoryService;
import app.data.DeviceRepository;
import app.data.LoginManager;
import app.telemetry.PrefsStore;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Start, sign in, load data, sign out, each from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest {
    @Before
    public void dropSingletons() {
        // Only the in-memory singletons are reset here; the second-start test calls this again in
        // the middle of a test to simulate a restart.
        TestServer.get();
        PrefsStore.instance = null;
        LoginManager.instance = null;
        CategoryRepository.instance = null;
        CategoryService.instance = null;
        DeviceRepository.instance = null;
    }

    private static LoginActivity signInScreen() {
        Activity screen = Screens.launch();
        // If the launcher is some other screen, the screen it starts next must be the sign-in
        // screen.
        if (!(screen instanceof LoginActivity)) {
            screen = Screens.next();
        }
        return (LoginActivity) screen;
    }

    private static void type(LoginActivity login, String user, String password) {
        login.binding.usernameLayout.getEditText().setText(user);
        login.binding.passwordLayout.getEditText().setText(password);
        login.binding.loginButton.performClick();
    }

    private static String failure(LoginActivity login) {
        TestServer.waitFor(() -> login.binding.errorView.getVisibility() == View.VISIBLE);
        return login.binding.errorView.getText().toString();
    }

    private static String stored(String key) {
        // Tests expect an empty string for an account value that was never stored or has been
        // cleared.
        return (String) PrefsStore.getInstance(RuntimeEnvironment.getApplication()).get("", key);
    }

    /** Signs in as the good account and follows the app to the dashboard. */
    private static Activity signedIn() {
        type(signInScreen(), "demo", "demo123");
        Activity loading = Screens.next();
        assertTrue(loading instanceof LoadDataActivity);
        return loading;
    }

    @Test
    public void freshStartShowsSignIn() {
        assertTrue(signInScreen() instanceof LoginActivity);
    }

    @Test
    public void shortFieldShowsItsErrorAndSendsNothing() {
        LoginActivity login = signInScreen();
        // "de" is too short, so only the user-name field shows an error and the password field
        // stays clear.
        type(login, "de", "demo123");
        assertEquals(login.getString(R.string.error_username_short), login.binding.usernameLayout.getError().toString());
        assertNull(login.binding.passwordLayout.getError());
        // Gives any request time to answer; the error view staying INVISIBLE shows none was sent.
        Screens.settle(300);
        // Nothing was sent: no loading dialog came up and no answer arrived.
        assertNull(Screens.dialog());
        assertEquals(View.INVISIBLE, login.binding.errorView.getVisibility());
    }

    @Test
    public void wrongPasswordShowsTheLoginError() {
        LoginActivity login = signInScreen();
        type(login, "demo", "wrong-password");
        assertEquals(login.getString(R.string.error_login), failure(login));
        // A refused password must not store the user name.
        assertEquals("", stored("UserName"));
    }

    @Test
    public void expiredAccountIsRefusedAndNothingStored() {
        LoginActivity login = signInScreen();
        type(login, "oldshop", "oldshop123");
        assertEquals(login.getString(R.string.error_expired), failure(login));
        assertEquals("", stored("UserName"));
        // An expired account leaves no SystemInformation in Realm.
        assertEquals(0, Realm.getDefaultInstance().where(SystemInformation.class).findAll().size());
    }

    @Test
    public void goodAccountIsStoredLoadsCategoriesAndOpensTheDashboard() {
        Activity loading = signedIn();
        assertEquals("demo", stored("UserName"));
        // The password is stored Base64-encoded; flag 0 is Base64.DEFAULT.
        assertEquals("demo123", new String(Base64.decode(stored("Password"), 0), StandardCharsets.UTF_8));
        SystemInformation info = Realm.getDefaultInstance().where(SystemInformation.class).findAll().get(0);
        // The end date is kept exactly as the server's account gives it.
        assertEquals(4102358400000L, info.getEndDate());
        assertTrue(Screens.next() instanceof DashboardActivity);
        // The sign-in singleton outlives the sign-in screens and holds the application, not a screen.
        assertEquals(RuntimeEnvironment.getApplication(), LoginManager.instance.context);
        boolean defaultType = false;
        for (Object type : CategoryRepository.getInstance(loading).getCategoriesByType("SequenceType")) {
            // The OR accumulates, so finding the default name in any SequenceType category passes.
            defaultType |= ((Category) type).getObjectName().equals("Mặc định");
        }
        assertTrue(defaultType);
    }

    @Test
    public void secondStartSignsInByItselfWithTheLatestFiguresAndCategoriesOnce() {
        signedIn();
        Screens.next();
        JsonObject info = TestServer.get().account("demo").getAsJsonObject("SystemInformation");
        long used = info.get("UseSpace").getAsLong();
        // 8L << 30 is 8 × 2^30 = 8589934592; the dashboard's 8.0 below is this value divided by
        // 2^30, proving that the second start fetched fresh figures.
        info.addProperty("UseSpace", 8L << 30);
        try {
            // A new start of the app: only what was stored remains.
            dropSingletons();
            Screens.launch();
            assertTrue(Screens.next() instanceof LoadDataActivity);
            DashboardActivity dashboard = (DashboardActivity) Screens.next();
            assertEquals("12.0 / 8.0", DeviceScreens.text(dashboard.binding.pieChart));
        } finally {
            // Restored in finally because the server's account object outlives this test.
            info.addProperty("UseSpace", used);
        }
        // the server's 7 categories and the default, each once
        assertEquals(8, Realm.getDefaultInstance().where(Category.class).findAll().size());
    }

    @Test
    public void signingOutReturnsToSignInWithTheAccountCleared() {
        signedIn();
        Activity dashboard = Screens.next();
        // The action button asks before signing out, with the title and message both shown.
        dashboard.findViewById(R.id.action_button).performClick();
        assertTrue(Screens.texts(dashboard).containsAll(Arrays.asList("Log out", dashboard.getString(R.string.logout_message))));
        // Cancel only closes the question.
        Screens.dialog().findViewById(R.id.cancel_button).performClick();
        assertNull(Screens.dialog());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("demo", stored("UserName"));
        dashboard.findViewById(R.id.action_button).performClick();
        Screens.dialog().findViewById(R.id.confirm_button).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // Masking keeps only the two task flags, so the check holds whatever other flags are set;
        // together they clear the back stack so the dashboard cannot be returned to.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals("", stored("UserName"));
        // Confirming clears both stored credentials, unlike cancel above, which left the user name
        // stored.
        assertEquals("", stored("Password"));
    }
}
