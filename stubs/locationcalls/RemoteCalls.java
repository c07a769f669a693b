// Stand-in for Play services' fused location calls: the last location is the newest last known
// location of Android's LocationManager providers (null when none has one).
package locationcalls;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import apicall.ApiCall;
import gapi.ApiClient;

public final class RemoteCalls {
    public static final ApiCall.RemoteCall LOCATION_CALL = (client, source) -> {
        LocationManager manager = (LocationManager) ((ApiClient) client).context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) last = location;
        }
        source.task.setResult(last);
    };
}
