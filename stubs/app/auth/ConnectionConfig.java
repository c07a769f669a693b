// Stands in for Google Play services' connection config: the service's action and package.
package app.auth;

import android.content.Intent;

public final class ConnectionConfig {
    public final String action;
    public final String packageName;

    public ConnectionConfig(String action, String packageName) {
        this.action = action;
        this.packageName = packageName;
    }

    public Intent getStartServiceIntent() {
        return new Intent(action).setPackage(packageName);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ConnectionConfig)) {
            return false;
        }
        ConnectionConfig other = (ConnectionConfig) obj;
        return action.equals(other.action) && packageName.equals(other.packageName);
    }

    @Override
    public int hashCode() {
        return action.hashCode() * 31 + packageName.hashCode();
    }

    @Override
    public String toString() {
        return "action=" + action + " package=" + packageName;
    }
}
