// Stand-in for Play services' location API registration; callers read initMarker before making a client.
package locationapi;

public final class LocationApi {
    public static final int initMarker = 0;
}
