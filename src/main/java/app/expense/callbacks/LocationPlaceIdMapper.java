/*
 * Maps a LocationCoordinates to its place id string; a null id yields the text "null", and a null
 * argument throws.
 */
package app.expense.callbacks;

import kotlin.jvm.functions.Function1;

import model.expense.LocationCoordinates;

public final class LocationPlaceIdMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {

        LocationCoordinates coordinates = (LocationCoordinates) obj;

        return String.valueOf(coordinates.getPlace_id());
    }
}
