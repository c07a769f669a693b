package app.auth;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.Executor;

import messaging.LooperHandler;

import tracking.ConnectionTracker;

public final class ConnectionManager extends ConnectionSupervisor {
    @Override
    public final boolean bindService(ConnectionConfig config, ServiceConnection connection, String tag, Executor executor) {
        boolean bound;

        synchronized (connections) {
            ConnectionRecord record = (ConnectionRecord) connections.get(config);

            if (record == null) {
                record = new ConnectionRecord(this, config);
                record.clients.put(connection, connection);
                record.bind(tag, executor);
                connections.put(config, record);
            } else {
                handler.removeMessages(0, config);

                if (record.clients.containsKey(connection)) {
                    String description = config.toString();
                    throw new IllegalStateException("Trying to bind a GmsServiceConnection that was already connected before.  config=".concat(description));
                }

                record.clients.put(connection, connection);

                int state = record.state;

                if (state == 1) {
                    connection.onServiceConnected(record.componentName, record.binder);
                } else if (state == 2) {
                    record.bind(tag, executor);
                }
            }

            bound = record.bound;
        }

        return bound;
    }

    public final HashMap connections = new HashMap();

    public final Context context;

    public final ConnectionTracker clock;

    public final long retryDelayMs;

    public final long timeoutMs;

    public volatile LooperHandler handler;

    /**
     * Holding the application context keeps no Activity alive. Delays are 5000 ms (5 s) and 300000
     * ms (5 min).
     */
    public ConnectionManager(Context applicationContext, Looper looper) {
        SupervisorCallback callback = new SupervisorCallback(this);
        context = applicationContext.getApplicationContext();
        handler = new LooperHandler(looper, callback);
        clock = ConnectionTracker.getInstance();
        retryDelayMs = 5000L;
        timeoutMs = 300000L;
    }
}
