/*
 * Function that maps each LocationCoordinates to String.valueOf of its place id, the same mapping
 * LocationCoordinatesPlaceIdMapper performs. A null argument fails the parameter check.
 */
package app.expense.listeners2;

import activities.expense.record.RecordMileage;

import kotlin.jvm.functions.Function1;

import model.expense.LocationCoordinates;

import kotlin.jvm.internal.Intrinsics;

public final class RecordMileagePlaceIdMapper implements Function1 {

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        LocationCoordinates it = (LocationCoordinates) obj;
        int defaultPosition = RecordMileage.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(it, "it");
        return String.valueOf(it.getPlace_id());
    }
}
