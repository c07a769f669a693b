// Stands in for Google Play services' record of one shared binding. state is 1 when connected, 2
// when not bound and 3 while binding; the connection's callbacks go on to every client.
package app.auth;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ConnectionRecord implements ServiceConnection {
    public final ConnectionManager manager;
    public final ConnectionConfig config;
    public final HashMap<ServiceConnection, ServiceConnection> clients = new HashMap<>();
    public int state = 2;
    public boolean bound;
    public ComponentName componentName;
    public IBinder binder;

    public ConnectionRecord(ConnectionManager manager, ConnectionConfig config) {
        this.manager = manager;
        this.config = config;
    }

    /**
     * Binding that has not connected after the manager's timeout is given up (SupervisorCallback).
     */
    public void bind(String tag, Executor executor) {
        state = 3;
        bound = manager.clock.bindService(manager.context, tag, config.getStartServiceIntent(), this, Context.BIND_AUTO_CREATE, executor);
        if (bound) {
            manager.handler.sendMessageDelayed(manager.handler.obtainMessage(1, config), manager.timeoutMs);
        } else {
            state = 2;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (manager.connections) {
            manager.handler.removeMessages(1, config);
            componentName = name;
            binder = service;
            for (ServiceConnection client : clients.values()) {
                client.onServiceConnected(name, service);
            }
            state = 1;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (manager.connections) {
            manager.handler.removeMessages(1, config);
            componentName = name;
            binder = null;
            for (ServiceConnection client : clients.values()) {
                client.onServiceDisconnected(name);
            }
            state = 2;
        }
    }
}
