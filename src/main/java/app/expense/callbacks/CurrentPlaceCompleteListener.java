/*
 * Handles the result of a Places current-place lookup for one stop of a distance route. On success
 * it hides the location sheet's progress and keyboard and picks the most likely place. It rejects
 * that place if it repeats the previous stop's place id; otherwise it hands a new
 * LocationCoordinates to the fragment for the stop at index. On failure it hides progress, shows a
 * fetch-error toast and, when diagnostics are enabled, reports the exception as a non-fatal.
 */
package app.expense.callbacks;

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.picker.LocationSelectionSheet;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

import androidx.databinding.ObservableArrayList;

import json.AppLogger;

import model.expense.LocationCoordinates;

public final class CurrentPlaceCompleteListener implements OnCompleteListener<FindCurrentPlaceResponse> {
    public final CalculateDistanceMapFragment fragment;
    /**
     * Position of the stop being filled; 0 skips the duplicate check because no stop comes before
     * it.
     */
    public final int index;

    public CurrentPlaceCompleteListener(CalculateDistanceMapFragment fragment, int index) {

        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onComplete(Task task) {
        CalculateDistanceMapFragment listener = this.fragment;

        Intrinsics.checkNotNullParameter(listener, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");

        // Stays null when the coordinate list or previous entry is missing, so the comparison
        // below then matches only a null place id.
        String previousPlaceId = null;

        // A successful task with a null result takes the failure branch.
        if (task.isSuccessful() && task.getResult() != null) {

            FindCurrentPlaceResponse findCurrentPlaceResponse = (FindCurrentPlaceResponse) task.getResult();

            LocationSelectionSheet locationSelectionSheet = listener.locationBottomSheetFragment;
            if (locationSelectionSheet != null) {
                locationSelectionSheet.setProgressVisible(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("locationBottomSheetFragment");
                throw null;
            }

            LocationSelectionSheet locationSelectionSheet2 = listener.locationBottomSheetFragment;
            if (locationSelectionSheet2 != null) {
                locationSelectionSheet2.hideKeyboard();

                // An empty likelihood list shows the same fetch-error toast as a failed task and
                // selects nothing.
                if (findCurrentPlaceResponse == null || findCurrentPlaceResponse.getPlaceLikelihoods().size() <= 0) {

                    Toast.makeText(listener.requireContext(), listener.getString(R.string.ze_location_fetch_error), 1).show();
                } else {

                    List<PlaceLikelihood> placeLikelihoods = findCurrentPlaceResponse.getPlaceLikelihoods();

                    Intrinsics.checkNotNullExpressionValue(placeLikelihoods, "getPlaceLikelihoods(...)");

                    // Pick the place with the highest likelihood; on ties the earliest one wins
                    Iterator iterator = ((Iterable) placeLikelihoods).iterator();
                    Object best;
                    if (!iterator.hasNext()) {
                        best = null;
                    } else {
                        best = iterator.next();
                        if (iterator.hasNext()) {
                            double bestLikelihood = ((PlaceLikelihood) best).getLikelihood();
                            do {
                                Object candidate = iterator.next();
                                double candidateLikelihood = ((PlaceLikelihood) candidate).getLikelihood();
                                // Strict less-than is what keeps the earlier entry on ties: for
                                // likelihoods 0.4, 0.7, 0.7 the second entry wins.
                                if (Double.compare(bestLikelihood, candidateLikelihood) < 0) {
                                    best = candidate;
                                    bestLikelihood = candidateLikelihood;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    PlaceLikelihood maxByOrNull = (PlaceLikelihood) best;

                    int i2 = this.index;
                    // Only stops after the first are compared with the stop just before them.
                    if (i2 > 0) {

                        String id;

                        Place place;
                        if (maxByOrNull != null && (place = maxByOrNull.getPlace()) != null) {
                            id = place.getId();
                        } else {
                            id = null;
                        }
                        DistanceMapViewModel distanceMapViewModel = listener.vm;
                        if (distanceMapViewModel != null) {
                            AbstractList abstractList = (ObservableArrayList<LocationCoordinates>) distanceMapViewModel.locationCoordinates.getValue();
                            if (abstractList != null) {
                                // For index 2 the entry at position 1 is the previous stop.
                                LocationCoordinates locationCoordinates = (LocationCoordinates) abstractList.get(i2 - 1);
                                if (locationCoordinates != null) {
                                    previousPlaceId = locationCoordinates.getPlace_id();
                                }
                            }
                            // Equal ids, including both null, show the same-location toast and
                            // return, so this lookup never sets a stop to the place id of the one
                            // before it.
                            if (Intrinsics.areEqual(id, previousPlaceId)) {
                                Toast.makeText(listener.requireContext(), listener.getString(R.string.ze_same_location_error), 1).show();
                                return;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("vm");
                            throw null;
                        }
                    }

                    // A null best entry or a null place leaves the stop unchanged and shows no
                    // message.
                    if (maxByOrNull != null) {

                        Place place2 = maxByOrNull.getPlace();
                        if (place2 != null) {

                            LocationCoordinates locationCoordinates2 = new LocationCoordinates();

                            // Only the place id and formatted address are filled in; other fields
                            // keep what the LocationCoordinates constructor sets.
                            locationCoordinates2.setPlace_id(place2.getId());
                            locationCoordinates2.setAddress(place2.getFormattedAddress());

                            listener.onLocationSelected(i2, locationCoordinates2);
                        }
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("locationBottomSheetFragment");
                throw null;
            }
        } else {

            // Unlike the success path, an unset sheet is tolerated here, so the error toast still
            // appears.
            LocationSelectionSheet failedSheet = listener.locationBottomSheetFragment;
            if (failedSheet != null) {
                failedSheet.setProgressVisible(false);
            }
            Toast.makeText(listener.requireContext(), listener.getString(R.string.ze_location_fetch_error), 1).show();

            Exception exception = task.getException();
            if (exception != null) {

                AppLogger appLogger = BaseAppDelegate.logger;
                BaseAppDelegate baseAppDelegate = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                // The exception is reported only when a delegate instance exists with diagnostics
                // enabled; otherwise it goes no further than the toast.
                if (baseAppDelegate != null) {

                    if (baseAppDelegate.diagnosticsEnabled) {

                        ZennonixNonFatals zennonixNonFatals = ZennonixNonFatals.INSTANCE;
                        ZennonixNonFatals.a(exception, null);
                    }
                }
            }
        }
    }
}
