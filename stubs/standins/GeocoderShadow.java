// Stand-in for the host's Geocoder, registered in robolectric.properties: the locality of the
// nearest place in Places.
package standins;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class GeocoderShadow {
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // This stub always returns one address, while Android's Geocoder may return none.
        Places place = Places.nearest(latitude, longitude);
        Address address = new Address(Locale.getDefault());
        address.setLocality(place.name());
        address.setLatitude(place.latitude());
        address.setLongitude(place.longitude());
        return List.of(address);
    }
}
