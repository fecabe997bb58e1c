/*
 * Reacts to a booking-type toggle on one itinerary form. Checking it marks the itinerary as
 * self-booked, and unchecking marks it as company-booked. For car itineraries, checking also hides
 * the form's header and action layouts. Unchecking restores them from the activity's
 * isHeaderVisible and isActionVisible flags, so those flags must hold the wanted state before the
 * toggle is cleared.
 */
package app.trip.listener;

import android.view.View;
import android.widget.CompoundButton;

import activities.trip.create.TripCreateActivity;
import app.binding.ExpenseFormBinding2;
import kotlin.jvm.internal.Intrinsics;
import model.trips.tripDetails.ItinerariesItem;

public final class BookingTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TripCreateActivity activity;
    public final ExpenseFormBinding2 binding;
    public final ItinerariesItem itinerary;
    /**
     * Compared with "car" by equals, so it must not be null; any other value leaves the layouts
     * untouched.
     */
    public final String itemType;

    public BookingTypeCheckListener(ItinerariesItem itinerariesItem, String itemType, ExpenseFormBinding2 expenseFormBinding2, TripCreateActivity tripCreateActivity) {
        this.itinerary = itinerariesItem;
        this.itemType = itemType;
        this.binding = expenseFormBinding2;
        this.activity = tripCreateActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        String itemType = this.itemType;
        ExpenseFormBinding2 expenseFormBinding2 = this.binding;
        TripCreateActivity tripCreateActivity = this.activity;
        Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
        View actionLayout = expenseFormBinding2.actionLayout;
        View headerLayout = expenseFormBinding2.headerLayout;
        ItinerariesItem itinerariesItem = this.itinerary;
        if (isChecked) {
            // A null itinerary skips the booking-type update but still lets the car layout changes
            // run.
            if (itinerariesItem != null) {
                itinerariesItem.setBookingType("self_booking");
            }
            if (itemType.equals("car")) {
                headerLayout.setVisibility(8);
                actionLayout.setVisibility(8);
                return;
            }
            return;
        }
        if (itinerariesItem != null) {
            itinerariesItem.setBookingType("company_booking");
        }
        if (itemType.equals("car")) {
            // 0 is View.VISIBLE and 8 is View.GONE, so each layout comes back only if its activity
            // flag is true.
            headerLayout.setVisibility(tripCreateActivity.isHeaderVisible ? 0 : 8);
            actionLayout.setVisibility(tripCreateActivity.isActionVisible ? 0 : 8);
        }
    }
}
