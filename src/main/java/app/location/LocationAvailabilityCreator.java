/*
 * Rebuilds a LocationAvailability from a Parcel by reading numbered fields until the position
 * reaches the end value from ae.a_2.y. The constructor takes field 4 first, followed by fields 1,
 * 2, 3 and 5, so argument order differs from field numbers. newArray supplies typed arrays.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.zzac;

public final class LocationAvailabilityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ae.a_2.y(parcel);
        int i = 1000;
        int i2 = 1;
        int i3 = 1;
        long longValue = 0;
        zzac[] entries = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header choose the field. Absent fields keep 1000 for field 4,
            // 1 for fields 1 and 2, 0 for field 3 and null for field 5. The value read for field 6
            // is not passed to the constructor.
            switch ((char) readInt) {
                case 1:
                    i2 = ae.a_2.s(parcel, readInt);
                    break;
                case 2:
                    i3 = ae.a_2.s(parcel, readInt);
                    break;
                case 3:
                    longValue = ae.a_2.u(parcel, readInt);
                    break;
                case 4:
                    i = ae.a_2.s(parcel, readInt);
                    break;
                case 5:
                    entries = ae.a_2.i(parcel, readInt, zzac.CREATOR);
                    break;
                case 6:
                    ae.a_2.l(parcel, readInt);
                    break;
                default:
                    ae.a_2.x(parcel, readInt);
                    break;
            }
        }
        ae.a_2.k(parcel, end);
        return new LocationAvailability(i, i2, i3, longValue, entries);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationAvailability[i];
    }
}
