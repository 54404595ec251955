// Stand-in for the location library's client (no registry serves it): its one call gives the
// device's newest last known location from Android's LocationManager.
package locationclient;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import apicall.ApiCall;
import apiclient.ApiClient;
import apiclient.ClientOptions;
import apiclient.ClientSettings;
import compat.ApiDescriptor;
import locationapi.LocationClient;
import tasks.PendingTask;

public class LocationApiClient implements LocationClient, ApiClient {
    public static final ApiDescriptor API_DESCRIPTOR = new ApiDescriptor("LocationServices.API");
    /** The method key of the last-location call. */
    public static final int GET_LAST_LOCATION = 2414;
    private final Context context;

    public LocationApiClient(Context context, ApiDescriptor api, ClientOptions options, ClientSettings settings) {
        this.context = context;
    }

    @Override
    public PendingTask submit(int kind, ApiCall call) {
        PendingTask task = new PendingTask();
        try {
            // Only the last-location call is served. Any other method key, which the library's
            // client would carry out, ends here in a failed task.
            if (call.methodKey() != GET_LAST_LOCATION) {
                throw new UnsupportedOperationException("Unknown method " + call.methodKey());
            }
            LocationManager manager = context.getSystemService(LocationManager.class);
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            task.complete(newest, null);
        } catch (RuntimeException e) {
            task.complete(null, e);
        }
        return task;
    }
}
