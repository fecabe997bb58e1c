/*
 * Runs one of four actions on the captured object, chosen by kind. Kind 0 sends the same
 * ShowAttachment action as NavigationActions kind 0, kind 1 invokes a FromAddressEditAction, and
 * kind 2 calls the captured drawer-click function. Every other kind asks the captured launcher for
 * fine location permission.
 */
package app.itinerary.ui2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.itinerary2.ItineraryDocAction;

import mileage.ui.FromAddressEditAction;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;

public final class NavigationCallbacks implements Function0 {
    public final int kind;
    /**
     * Its runtime type must match the cast in the branch that kind selects, or invoke throws a
     * ClassCastException.
     */
    public final Object captured;

    public NavigationCallbacks(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((DocumentCallbacks) captured).invoke(new ItineraryDocAction.ShowAttachment("itinerary_doc_creation_screen/{action}", true));
                return Unit.INSTANCE;
            case 1:
                ((FromAddressEditAction) captured).invoke();
                return Unit.INSTANCE;
            case 2:
                Function0 onNavDrawerClick = (Function0) captured;
                Intrinsics.checkNotNullParameter(onNavDrawerClick, "$onNavDrawerClick");
                onNavDrawerClick.invoke();
                return Unit.INSTANCE;
            default:
                ActivityResultLauncher locationPS = (ActivityResultLauncher) captured;
                Intrinsics.checkNotNullParameter(locationPS, "$locationPS");
                locationPS.launch("android.permission.ACCESS_FINE_LOCATION");
                return Unit.INSTANCE;
        }
    }
}
