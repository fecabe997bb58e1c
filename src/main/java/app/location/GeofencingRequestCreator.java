/*
 * Rebuilds a GeofencingRequest from a Parcel. It reads tagged fields while the parcel position is
 * below the end value from ae.a_2.y, then passes them to the GeofencingRequest constructor.
 * newArray supplies typed arrays for the Parcelable machinery.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzdh;
import com.google.android.gms.location.GeofencingRequest;

import java.util.ArrayList;

public final class GeofencingRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ae.a_2.y(parcel);
        String str = "";
        String str2 = null;
        ArrayList list = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits of each header as the field number, so a
            // header of 0x00040003 selects case 3. Unknown numbers go to ae.a_2.x, and absent
            // fields keep their defaults: an empty string, null, null and 0.
            switch ((char) readInt) {
                case 1:
                    list = ae.a_2.j(parcel, readInt, zzdh.CREATOR);
                    break;
                case 2:
                    i = ae.a_2.s(parcel, readInt);
                    break;
                case 3:
                    str = ae.a_2.f(parcel, readInt);
                    break;
                case 4:
                    str2 = ae.a_2.f(parcel, readInt);
                    break;
                default:
                    ae.a_2.x(parcel, readInt);
                    break;
            }
        }
        ae.a_2.k(parcel, end);
        return new GeofencingRequest(list, i, str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GeofencingRequest[i];
    }
}
