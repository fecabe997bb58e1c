/*
 * Rebuilds a LastLocationRequest from a Parcel by reading numbered fields until the position
 * reaches the end value from ae.a_2.y. It then passes the five values to the LastLocationRequest
 * constructor in field order. newArray supplies typed arrays for the Parcelable machinery.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzd;
import com.google.android.gms.location.LastLocationRequest;

public final class LastLocationRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ae.a_2.y(parcel);
        long longValue = Long.MAX_VALUE;
        boolean flag = false;
        int i = 0;
        String str = null;
        zzd extra = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header pick the case, so 0x00080001 selects field 1.
            // Fields missing from the parcel keep their defaults: Long.MAX_VALUE, 0, false, null
            // and null.
            switch ((char) readInt) {
                case 1:
                    longValue = ae.a_2.u(parcel, readInt);
                    break;
                case 2:
                    i = ae.a_2.s(parcel, readInt);
                    break;
                case 3:
                    flag = ae.a_2.l(parcel, readInt);
                    break;
                case 4:
                    str = ae.a_2.f(parcel, readInt);
                    break;
                case 5:
                    extra = ae.a_2.e(parcel, readInt, zzd.CREATOR);
                    break;
                default:
                    ae.a_2.x(parcel, readInt);
                    break;
            }
        }
        ae.a_2.k(parcel, end);
        return new LastLocationRequest(longValue, i, flag, str, extra);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LastLocationRequest[i];
    }
}
