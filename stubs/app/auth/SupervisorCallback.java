// Stands in for Google Play services' supervisor callback: message 1 is a binding that timed out
// before connecting, which is given up so that the next bindService binds again.
package app.auth;

import android.os.Handler;
import android.os.Message;

public final class SupervisorCallback implements Handler.Callback {
    public final ConnectionManager manager;

    public SupervisorCallback(ConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 1) {
            return false;
        }
        synchronized (manager.connections) {
            ConnectionRecord record = (ConnectionRecord) manager.connections.get(msg.obj);
            // Clients hear nothing here; Play services also calls onServiceDisconnected on
            // timeout.
            if (record != null && record.state == 3) {
                record.state = 2;
            }
        }
        return true;
    }
}
