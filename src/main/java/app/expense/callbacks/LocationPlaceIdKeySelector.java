/*
 * Kotlin function that maps a LocationCoordinates to its place id as a string key; a null id
 * becomes the text "null".
 */
package app.expense.callbacks;

import kotlin.jvm.functions.Function1;

import model.expense.LocationCoordinates;

public final class LocationPlaceIdKeySelector implements Function1 {
    @Override
    public final Object invoke(Object obj) {

        LocationCoordinates locationCoordinates = (LocationCoordinates) obj;

        return String.valueOf(locationCoordinates.getPlace_id());
    }
}
