/*
 * Handles two unrelated clicks chosen by kind. Kind 0 clears an expense's date and time text views
 * and hides the date cancel button (8 is View.GONE). Any other kind opens the itinerary fragment's
 * bottom alert for one itinerary item, passing the item's id, or an empty string when the id is
 * null, and a HashMap taken from the options object.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import android.view.View;
import android.widget.ImageButton;

import app.trips.TripItineraryFragment;

import java.util.HashMap;

import model.trips.tripDetails.ItinerariesItem;

import views.textViewUtils.RobotoRegularTextView;

public final class ItineraryClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Kind 0: the date text view; otherwise the TripItineraryFragment.
     */
    public final Object first;
    /**
     * Kind 0: the time text view; otherwise the options object whose r field holds the map.
     */
    public final Object second;
    /**
     * Kind 0: the date cancel button; otherwise the ItinerariesItem.
     */
    public final Object third;

    /**
     * Arguments are stored in order as first, second and third, and kind is passed last.
     */
    public ItineraryClickListener(Object view, Object view2, Object view3, int kind) {
        this.kind = kind;
        this.first = view;
        this.second = view2;
        this.third = view3;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int requestCode = BaseRecordExpense.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((RobotoRegularTextView) first, "$dateTextView");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((RobotoRegularTextView) second, "$timeTextView");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ImageButton) third, "$dateCancelButton");
                ((RobotoRegularTextView) first).setText("");
                ((RobotoRegularTextView) second).setText("");
                ((ImageButton) third).setVisibility(8);
                break;
            }
            default: {
                TripItineraryFragment tripItineraryFragment = (TripItineraryFragment) first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tripItineraryFragment, "this$0");
                tt.z_2 options = (tt.z_2) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(options, "$options");
                ItinerariesItem itinerariesItem = (ItinerariesItem) third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itinerariesItem, "$itineraryItem");
                // options.r is cast to a raw HashMap, so any other type throws ClassCastException
                // here.
                HashMap hashMap = (HashMap) options.r;
                String itineraryId = itinerariesItem.getItineraryId();
                tripItineraryFragment.showBottomAlert(itineraryId == null ? "" : itineraryId, hashMap);
                break;
            }
        }
    }
}
