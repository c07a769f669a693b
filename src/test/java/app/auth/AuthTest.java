/*
 * Tests two authentication pieces under Robolectric. The first test writes an AuthResult to a
 * Parcel and reads it back through CREATOR, checking that each field survives. The second shows
 * that ConnectionManager makes one real service binding per config and shares it among clients. It
 * also shows that registering the same client twice is rejected with IllegalStateException.
 */
package app.auth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    @Test
    public void authResultGoesThroughAParcelAndBack() {
        Account account = new Account("ann@example.com", "com.google");
        Parcel parcel = Parcel.obtain();
        new AuthResult(2, account, 1, new GoogleSignInAccount("ann@example.com")).writeToParcel(parcel, 0);
        // The write left the read position at the end. Resetting it to 0 lets createFromParcel
        // read the fields from the beginning.
        parcel.setDataPosition(0);
        AuthResult back = AuthResult.CREATOR.createFromParcel(parcel);
        assertEquals(2, back.version);
        assertEquals(account, back.account);
        assertEquals(1, back.connectionMode);
        assertEquals("ann@example.com", back.signInAccount.email);
    }

    /**
     * Records every binder handed to onServiceConnected in heard, so the test can see which
     * clients were told and with what.
     */
    private static ServiceConnection client(List<IBinder> heard) {
        return new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                heard.add(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
    }

    @Test
    public void bindServiceSharesOneBindingAmongClients() {
        Application app = RuntimeEnvironment.getApplication();
        IBinder binder = new Binder();
        // Robolectric's application shadow hands this binder to any bind request for that
        // component. This lets the test compare the binder clients receive with the one it made.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.example", "Sync"), binder);
        ConnectionManager manager = new ConnectionManager(app, Looper.getMainLooper());
        ConnectionConfig config = new ConnectionConfig("com.example.BIND", "com.example");
        List<IBinder> heard = new ArrayList<>();
        ServiceConnection first = client(heard);
        assertTrue(manager.bindService(config, first, "test", null));
        // The first connection is delivered through the main looper. Idling it runs that callback,
        // so heard.get(0) exists and the service counts as connected before the second client
        // arrives.
        shadowOf(Looper.getMainLooper()).idle();
        // A second client of a connected service hears at once, without a second binding.
        assertTrue(manager.bindService(config, client(heard), "test", null));
        // Index 1 is the second client's entry. It matches without another idle call, which shows
        // the cached binder is delivered synchronously.
        assertSame(binder, heard.get(1));
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        // Passing the first client again for the same config throws instead of adding a duplicate
        // registration.
        assertThrows(IllegalStateException.class, () -> manager.bindService(config, first, "test", null));
    }
}
