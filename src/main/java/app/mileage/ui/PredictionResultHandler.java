/*
 * One-argument callback with two uses chosen by kind. Kind 0 stores a String into a sheet state.
 * Any other kind takes a Places autocomplete response, turns each prediction into a
 * LocationCoordinates, stops the progress indicator on the fragment's location sheet and shows the
 * list there. target is cast per kind: a MutableState for kind 0, a CalculateDistanceMapFragment
 * otherwise.
 */
package app.mileage.ui;

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import app.picker.LocationSelectionSheet;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import model.expense.LocationCoordinates;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PredictionResultHandler implements Function1 {
    public final int kind;
    public final Object target;

    public PredictionResultHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter((MutableState) this.target, "$showSheet$delegate");
                Intrinsics.checkNotNullParameter(str, "it");
                ((MutableState) this.target).setValue(str);
                return Unit.INSTANCE;
            default:
                FindAutocompletePredictionsResponse findAutocompletePredictionsResponse = (FindAutocompletePredictionsResponse) obj;
                CalculateDistanceMapFragment calculateDistanceMapFragment = (CalculateDistanceMapFragment) this.target;
                Intrinsics.checkNotNullParameter(calculateDistanceMapFragment, "this$0");
                Intrinsics.checkNotNullParameter(findAutocompletePredictionsResponse, "response");
                ArrayList<LocationCoordinates> arrayList = new ArrayList<>();
                // The predictions are copied into a new list and the loop iterates over that copy;
                // a response with no predictions still reaches the sheet, as an empty result list.
                Iterator it = new ArrayList((Collection) findAutocompletePredictionsResponse.getAutocompletePredictions()).iterator();
                Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                while (it.hasNext()) {
                    AutocompletePrediction autocompletePrediction = (AutocompletePrediction) it.next();
                    // Each prediction yields exactly one entry, so the result keeps the response's
                    // order and count.
                    LocationCoordinates locationCoordinates = new LocationCoordinates();
                    locationCoordinates.setPlace_id(autocompletePrediction.getPlaceId());
                    // The text getters take a style for matched text, and null asks for plain
                    // text; toString turns each returned CharSequence into the stored String.
                    locationCoordinates.setAddress(autocompletePrediction.getFullText(null).toString());
                    locationCoordinates.setPrimaryAddress(autocompletePrediction.getPrimaryText(null).toString());
                    locationCoordinates.setSecondaryAddress(autocompletePrediction.getSecondaryText(null).toString());
                    arrayList.add(locationCoordinates);
                }
                LocationSelectionSheet locationSelectionSheet = calculateDistanceMapFragment.locationBottomSheetFragment;
                // If the fragment has not yet set its location sheet, an
                // UninitializedPropertyAccessException is thrown, so the sheet must exist before
                // predictions arrive.
                if (locationSelectionSheet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationBottomSheetFragment");
                    throw null;
                }
                // Progress is hidden before the results are shown; the field is read again
                // afterwards and must still be set then.
                locationSelectionSheet.setProgressVisible(false);
                LocationSelectionSheet locationSelectionSheet2 = calculateDistanceMapFragment.locationBottomSheetFragment;
                if (locationSelectionSheet2 != null) {
                    locationSelectionSheet2.showSearchResults(arrayList, null, false);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("locationBottomSheetFragment");
                throw null;
        }
    }
}
