/*
 * Rebuilds a LocationSettingsResult from a Parcel by reading numbered fields until the position
 * reaches the end value from ae.a_2.y. newArray supplies typed arrays for the Parcelable
 * machinery.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;

public final class LocationSettingsResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ae.a_2.y(parcel);
        Status status = null;
        LocationSettingsStates locationSettingsStates = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header select the field: 1 is the Status, 2 is the settings
            // states, and any other number goes to ae.a_2.x. A missing field stays null.
            char c = (char) readInt;
            if (c == 1) {
                status = ae.a_2.e(parcel, readInt, Status.CREATOR);
            } else if (c == 2) {
                locationSettingsStates = ae.a_2.e(parcel, readInt, LocationSettingsStates.CREATOR);
            } else {
                ae.a_2.x(parcel, readInt);
            }
        }
        ae.a_2.k(parcel, end);
        return new LocationSettingsResult(status, locationSettingsStates);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationSettingsResult[i];
    }
}
