package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import app.melvetro.MelveTro;
import app.telemetry.PrefsStore;

import com.nornelia.cmsaloloader.LoginActivity;
import com.nornelia.cmsaloloader.R;
import com.nornelia.cmsaloloader.TestServer;
import com.nornelia.cmsaloloader.models.datamodels.SystemInformation;

import io.realm.RealmResults;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {
    private LoginManager manager;
    private PrefsStore prefs;
    private String message;
    private Boolean success;

    @Before
    public void setUp() {
        TestServer.get();
        MelveTro.instance = null;
        PrefsStore.instance = null;
        LoginManager.instance = null;
        manager = LoginManager.getInstance(Robolectric.buildActivity(LoginActivity.class).get());
        prefs = PrefsStore.getInstance(manager.context);
    }

    private void login(String username, String password) {
        manager.login(username, password, (text, ok) -> {
            message = text;
            success = ok;
        });
        TestServer.waitFor(() -> success != null);
    }

    private RealmResults<SystemInformation> stored(String username) {
        return manager.realm.where(SystemInformation.class).equalTo("username", username).findAll();
    }

    @Test
    public void goodAccountStoresItsSystemInformationAndCredentials() {
        login("demo", "demo123");

        assertTrue(message, success);
        assertEquals("demo", prefs.get("", "UserName"));
        String password = (String) prefs.get("", "Password");
        assertEquals("demo123", new String(Base64.decode(password, 0), StandardCharsets.UTF_8));
        RealmResults<SystemInformation> information = stored("demo");
        assertEquals(1, information.size());
        assertEquals(4102358400000L, information.get(0).getEndDate());
        assertEquals(5368709120L, information.get(0).getUseSpace());
    }

    @Test
    public void expiredAccountIsRefusedAndNothingIsStored() {
        prefs.put("someone", "UserName");
        login("oldshop", "oldshop123");

        assertFalse(success);
        assertEquals(manager.context.getString(R.string.error_expired), message);
        assertEquals("", prefs.get("", "UserName"));
        assertEquals(0, stored("oldshop").size());
    }
}
