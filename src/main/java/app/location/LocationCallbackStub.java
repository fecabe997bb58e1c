/*
 * Decodes binder transactions for single-location listeners. Code 1 carries a Location, which is
 * wrapped in we.l0_2 and passed to b on task.s.zza(). Code 2 has no payload and calls a(), and any
 * other code returns false. Both casts require the concrete object to be an n0_2.
 */
package app.location;

import android.location.Location;
import android.os.Parcel;

import we.n0_2;

public abstract class LocationCallbackStub extends we.j_2 implements LocationCallbackBinder {
    public static final int stubVersion;

    static {
        stubVersion = 0;
    }

    @Override
    public final boolean P1(Parcel parcel, int i) {
        if (i == 1) {
            Location location = (Location) we.t_2.a(parcel, Location.CREATOR);
            we.t_2.b(parcel);
            n0_2 task = (n0_2) this;
            task.s.zza().b(new we.l0_2(location));
            return true;
        } else if (i != 2) {
            return false;
        } else {
            n0_2 task2 = (n0_2) this;
            task2.a();
            return true;
        }
    }

    public LocationCallbackStub(String iBinderDescriptor) {
        super(iBinderDescriptor);
    }
}
