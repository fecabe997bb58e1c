/*
 * Decodes incoming binder transactions for location callbacks. Code 1 carries a LocationResult,
 * code 2 carries a LocationAvailability, and code 3 has no payload. Each handled code returns true
 * and any other code returns false.
 */
package app.location;

import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class AvailabilityCallbackStub extends we.j_2 implements AvailabilityCallbackBinder {
    public static final int stubVersion;

    static {
        stubVersion = 0;
    }

    @Override
    public final boolean P1(Parcel parcel, int i) {
        if (i == 1) {
            // The parcel goes to we.t_2.b after the payload is read and before dispatch. The cast
            // below requires the concrete object to be a we.k0_2; otherwise it throws
            // ClassCastException.
            LocationResult result = (LocationResult) we.t_2.a(parcel, LocationResult.CREATOR);
            we.t_2.b(parcel);
            we.k0_2 task = (we.k0_2) this;
            task.s.zza().b(new we.h0_2(result));
            return true;
        } else if (i == 2) {
            LocationAvailability availability = (LocationAvailability) we.t_2.a(parcel, LocationAvailability.CREATOR);
            we.t_2.b(parcel);
            we.k0_2 task2 = (we.k0_2) this;
            task2.s.zza().b(new we.i0_2(availability));
            return true;
        } else if (i != 3) {
            return false;
        } else {
            we.k0_2 task3 = (we.k0_2) this;
            task3.p2();
            return true;
        }
    }

    public AvailabilityCallbackStub(String iBinderDescriptor) {
        super(iBinderDescriptor);
    }
}
