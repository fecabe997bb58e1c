/*
 * Forwards any tap on the expense details map to the pager fragment's handleMapClick. The tapped
 * coordinates are checked for null but not passed on.
 */
package app.expense.listeners;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.GoogleMap;

public final class MapLatLngClickListener implements GoogleMap.OnMapClickListener {
    public final ExpenseDetailsPagerFragment f$0;

    public MapLatLngClickListener(ExpenseDetailsPagerFragment expenseDetailsPagerFragment) {
        this.f$0 = expenseDetailsPagerFragment;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        ExpenseDetailsPagerFragment fragment = this.f$0;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(latLng, "it");
        fragment.handleMapClick();
    }
}
