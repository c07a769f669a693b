// Stands in for Google Play services' service-connection supervisor: shares one binding per service
// among its clients.
package app.auth;

import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public abstract class ConnectionSupervisor {
    /**
     * Returns whether the service is bound; connection hears when it connects.
     */
    public abstract boolean bindService(ConnectionConfig config, ServiceConnection connection, String tag, Executor executor);
}
