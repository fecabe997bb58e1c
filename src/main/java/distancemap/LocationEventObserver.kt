package distancemap

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment
import model.expense.LocationCoordinates

/**
 * Hands the place picked for a stop (the stop's index and the place; no place means "use the
 * current location") to the distance map, then clears the event so it is not replayed.
 */
class LocationEventObserver(private val fragment: CalculateDistanceMapFragment) :
    (Pair<Int, LocationCoordinates?>?) -> Unit {
    override fun invoke(event: Pair<Int, LocationCoordinates?>?) {
        if (event == null) return
        fragment.vm.locationEvent.value = null
        val place = event.second
        if (place == null) {
            fragment.fetchCurrentLocation(event.first)
        } else {
            fragment.onLocationSelected(event.first, place)
        }
    }
}
