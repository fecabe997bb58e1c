package location;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

/** The fused location client of a context, as the trip tracker creates it. */
public final class FusedClientFactory {
    public static FusedLocationProviderClient createClient(Context context) {
        return LocationServices.getFusedLocationProviderClient(context);
    }
}
