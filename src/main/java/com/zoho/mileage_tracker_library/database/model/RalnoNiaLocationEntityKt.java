/*
 * Extends RalnoNiaLocationEntity with a distance helper: its latitude and longitude are copied
 * into a new Location with an empty provider name, and Location.distanceTo returns the distance in
 * meters to the second fix.
 */
package com.zoho.mileage_tracker_library.database.model;

import android.location.Location;

import kotlin.jvm.internal.Intrinsics;

public final class RalnoNiaLocationEntityKt {
    public static final float toDistance(RalnoNiaLocationEntity mileageLocationData, Location secondLocation){
        Intrinsics.checkNotNullParameter(mileageLocationData, "<this>");
        Intrinsics.checkNotNullParameter(secondLocation, "secondLocation");
        Location firstLocation = new Location("");
        firstLocation.setLatitude(mileageLocationData.getLatitude());
        firstLocation.setLongitude(mileageLocationData.getLongitude());
        return firstLocation.distanceTo(secondLocation);
    }
}
