/*
 * Serves as a Kotlin one-argument callback whose mode fixes both the argument type and the owner
 * type; a wrong pairing fails with ClassCastException inside invoke. Every branch returns
 * Unit.INSTANCE, as a Unit-returning Kotlin Function1 must.
 */
package app.expense.callbacks;

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import android.content.Intent;
import android.location.Location;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import card.ui.state.CardUiEvent;
import card.ui.state.MatchExpenseViewModel;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;

import androidx.compose.runtime.MutableState;

/**
 * Mode 0 centres the map on a location fix, mode 1 stores a boolean into a MutableState, and other
 * modes close the screen after a modifying activity result.
 */
public final class LocationResultHandler implements Function1 {
    public final int mode;
    public final Object owner;

    public LocationResultHandler(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                Location location = (Location) obj;
                CalculateDistanceMapFragment calculateDistanceMapFragment = (CalculateDistanceMapFragment) this.owner;
                Intrinsics.checkNotNullParameter(calculateDistanceMapFragment, "this$0");
                // Only a fix accurate to within 50 metres moves the camera
                if (location != null && location.getAccuracy() <= 50.0f) {
                    // Turns on the map's my-location layer before the camera moves; a null map
                    // skips this step without error.
                    DistanceMapViewModel distanceMapViewModel = calculateDistanceMapFragment.vm;
                    if (distanceMapViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vm");
                        throw null;
                    }
                    GoogleMap mapController = distanceMapViewModel.mapController.getValue();
                    if (mapController != null) {
                        mapController.setMyLocationEnabled(true);
                    }
                    // newLatLng changes only the camera target, so the current zoom is kept. The
                    // map is read from the view model a second time, and a null map skips the
                    // move.
                    CameraUpdate mapUpdate = CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
                    DistanceMapViewModel distanceMapViewModel2 = calculateDistanceMapFragment.vm;
                    if (distanceMapViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vm");
                        throw null;
                    }
                    GoogleMap mapController2 = distanceMapViewModel2.mapController.getValue();
                    if (mapController2 != null) {
                        mapController2.moveCamera(mapUpdate);
                    }
                } else {
                    // A null or too-coarse fix, say one with 80 m accuracy, falls back to the
                    // fragment's fetchLastLocation instead of moving the camera.
                    calculateDistanceMapFragment.fetchLastLocation();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Unboxing throws NullPointerException on a null argument, so this mode needs a
                // non-null Boolean.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ((MutableState) this.owner).setValue(Boolean.valueOf(booleanValue));
                return Unit.INSTANCE;
            }
            default: {
                ActivityResult activityResult = (ActivityResult) obj;
                MatchExpenseViewModel matchExpenseViewModel = (MatchExpenseViewModel) this.owner;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // -1 is Activity.RESULT_OK. A cancelled result, or a missing or false isModified
                // extra, leaves the screen open.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null && intent.getBooleanExtra("isModified", false)) {
                        matchExpenseViewModel.handleAction(new CardUiEvent.ToCloseCurrentScreen());
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
