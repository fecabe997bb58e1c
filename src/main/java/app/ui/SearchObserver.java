package app.ui;

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.binding.DelegateDetailsBase;
import app.geofence.ResultDispatcher;
import app.mileage.ui.PredictionResultHandler;
import app.picker.LocationSelectionSheet;

import cards.CardHeader;

import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Function1 serves two owners. Kind 0 is the error-message observer for
 * ApproverDetailsFragment; any other kind runs a place search for LocationSelectionSheet. The
 * owner must match the kind, or the cast throws.
 */
public final class SearchObserver implements Function1 {
    public final int kind;
    public final Fragment owner;

    public SearchObserver(Fragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        String str = (String) obj;
        switch (i) {
            case 0: {
                ApproverDetailsFragment this$0 = (ApproverDetailsFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null message means the message was already handled, because it is reset to
                // null below.
                if (str != null) {
                    // Turning progress on hides both content layouts until the restart below
                    // delivers a new list.
                    this$0.showProgress(true);
                    Toast.makeText(this$0.getContext(), str, 0).show();
                    DelegateDetailsBase delegateDetailsBase = this$0.binding;
                    if (delegateDetailsBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    DelegateListViewModel delegateListViewModel = delegateDetailsBase.viewModel;
                    if (delegateListViewModel != null) {
                        delegateListViewModel.start();
                    }
                    DelegateDetailsBase delegateDetailsBase2 = this$0.binding;
                    if (delegateDetailsBase2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    DelegateListViewModel delegateListViewModel2 = delegateDetailsBase2.viewModel;
                    if (delegateListViewModel2 != null) {
                        androidx.lifecycle.MutableLiveData message = delegateListViewModel2.errorMessage;
                        if (message != null) {
                            // Resetting to null keeps the same error from being shown again on
                            // re-observe.
                            message.setValue(null);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                LocationSelectionSheet this$02 = (LocationSelectionSheet) this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // In the search branch the query must be non-null; a null value throws here.
                Intrinsics.checkNotNullParameter(str, "it");
                CalculateDistanceMapFragment calculateDistanceMapFragment = this$02.listener;
                // With no map fragment attached, the query is dropped without a search.
                if (calculateDistanceMapFragment != null) {
                    LocationSelectionSheet locationSelectionSheet = calculateDistanceMapFragment.locationBottomSheetFragment;
                    if (locationSelectionSheet == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("locationBottomSheetFragment");
                        throw null;
                    }
                    locationSelectionSheet.setProgressVisible(true);
                    // A new session token is created for every query, so successive keystrokes are
                    // not grouped into one autocomplete session.
                    AutocompleteSessionToken newInstance = AutocompleteSessionToken.newInstance();
                    FindAutocompletePredictionsRequest build = FindAutocompletePredictionsRequest.builder()
                            .setCountries(calculateDistanceMapFragment.requireRootActivity().getResources().getConfiguration().locale.getCountry())
                            .setSessionToken(newInstance).setQuery(str).build();
                    PlacesClient placesClient = calculateDistanceMapFragment.placesClient;
                    if (placesClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("placesClient");
                        throw null;
                    }
                    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions = placesClient.findAutocompletePredictions(build);
                    PredictionResultHandler predictionResultHandler = new PredictionResultHandler(1, calculateDistanceMapFragment);
                    // Success and failure results both go back to the map fragment, which owns the
                    // progress indicator that was turned on above.
                    findAutocompletePredictions.addOnSuccessListener(new ResultDispatcher(1, predictionResultHandler))
                            .addOnFailureListener(new CardHeader(1, calculateDistanceMapFragment));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
