/*
 * Routes a tap on any marker of the expense details map to the pager fragment's handleMapClick,
 * the same handler MapLatLngClickListener uses for plain map taps.
 */
package app.expense.listeners;

import com.google.android.gms.maps.model.Marker;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.GoogleMap;

public final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
    public final ExpenseDetailsPagerFragment f$0;

    public MarkerClickListener(ExpenseDetailsPagerFragment expenseDetailsPagerFragment) {
        this.f$0 = expenseDetailsPagerFragment;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        ExpenseDetailsPagerFragment fragment = this.f$0;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.handleMapClick();
        // Returning true consumes the event, so the map skips its default marker behaviour.
        return true;
    }
}
