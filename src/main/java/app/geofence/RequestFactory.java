package app.geofence;

import com.google.android.gms.location.LocationRequest;

import config.DefaultConfig;
import holder.InstanceHolder;

import kotlin.jvm.functions.Function0;

/**
 * Produces, by variant, either a location request or an instance holder wrapping a default config.
 */
public final class RequestFactory implements Function0 {
    // Selects which value this factory produces.
    public final int variant;

    public RequestFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 builds the request from priority 100 and a 15000 ms base interval,
                // then adjusts it through the builder's other setters and fields before building.
                LocationRequest.Builder builder = new LocationRequest.Builder(100, 15000L);
                builder.d(10000L);
                builder.c(60000L);
                builder.b(2);
                builder.g = 50.0f;
                builder.h = true;
                return builder.build();
            // Any variant other than 0 yields a fresh holder with a new default config on each
            // call.
            default:
                return new InstanceHolder(new DefaultConfig());
        }
    }
}
