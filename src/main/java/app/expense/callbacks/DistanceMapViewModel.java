/*
 * Keeps the distance map screen's state in LiveData so it outlives the fragment's view. That state
 * covers the stop list, fetched routes with their polylines and markers, the selected route index,
 * search text and query, the map, and the location client. Callbacks in this package reach these
 * fields through the fragment's vm; for example, removing a stop edits the locations list and then
 * clears searchQuery. Route results are read from the repository's LiveData rather than held here.
 */
package app.expense.callbacks;

import activities.expense.calculatedistancemaps.model.RoutesItem;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.location.FusedLocationProviderClient;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;


import java.util.ArrayList;

import com.google.android.gms.maps.GoogleMap;

import model.expense.LocationCoordinates;

import androidx.databinding.ObservableArrayList;

import repository.DistanceMapRepository;
import response.ResponseHolder;

public final class DistanceMapViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<RoutesItem>> routes = new MutableLiveData<>();
    public final MutableLiveData<ResponseHolder> responses = new MutableLiveData<>();
    public final MutableLiveData<String> searchResults = new MutableLiveData<>();
    /**
     * Starts as an empty observable list rather than null, so callers can edit it without creating
     * it. In-place edits reach only the list's own listeners, not this LiveData's observers, since
     * setValue is not called.
     */
    public final MutableLiveData<ObservableArrayList<LocationCoordinates>> locations = new MutableLiveData<>(new ObservableArrayList<>());
    /** The stops of the expense the screen was opened with, its mileage type ("gmaps" or another), and the chosen route's distance as shown. */
    public final MutableLiveData<ArrayList<LocationCoordinates>> gpsWay = new MutableLiveData<>();
    public final MutableLiveData<String> mapType = new MutableLiveData<>();
    public final MutableLiveData<String> totalDistance = new MutableLiveData<>();
    /** The route requests of the screen; the routes they bring come in routeResponse. */
    public DistanceMapRepository mDS;

    /**
     * Delegates to mDS, so mDS must be assigned before this is called, or a NullPointerException
     * is thrown.
     */
    public LiveData<ResponseHolder> getRouteResponse() {
        return mDS.getRouteResponse();
    }
    public final MutableLiveData<ArrayList<RoutesItem>> routesList = new MutableLiveData<>(new ArrayList());
    public DistanceMapRepository repository;
    public final MutableLiveData<ArrayList<Polyline>> polylines = new MutableLiveData<>(new ArrayList());
    public final MutableLiveData<ArrayList<Marker>> markers = new MutableLiveData<>(new ArrayList());
    public final MutableLiveData<Polyline> selectedPolyline = new MutableLiveData<>();
    public final MutableLiveData<String> searchText = new MutableLiveData<>();
    /**
     * Starts at 0, so the first route counts as selected before the user picks one.
     */
    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(0);
    public final MutableLiveData<ObservableArrayList<LocationCoordinates>> locationCoordinates = new MutableLiveData<>(new ObservableArrayList<>());
    public final MutableLiveData<GoogleMap> mapController = new MutableLiveData<>();
    /**
     * Starts as the empty string; stop removal resets it to the same value.
     */
    public final MutableLiveData<String> searchQuery = new MutableLiveData<>("");
    public final MutableLiveData<FusedLocationProviderClient> placeCache = new MutableLiveData<>();
    /** The place picked for a stop: the stop's index and the place (none: use the current location). */
    public final MutableLiveData<kotlin.Pair<Integer, LocationCoordinates>> locationEvent = new MutableLiveData<>();
}
