// Stand-in for Play services' FusedLocationProviderClient: its calls read Android's LocationManager.
package location;

import android.app.Activity;

import gapi.ApiClient;

public class FusedLocationClient extends ApiClient {
    public FusedLocationClient(Activity activity) {
        super(activity);
    }
}
