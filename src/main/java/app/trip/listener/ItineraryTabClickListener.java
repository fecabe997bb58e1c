/*
 * Switches the flight form's tab layout to the other segment: when the activity is on the
 * departure segment it selects tab 1, otherwise tab 0.
 */
package app.trip.listener;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import activities.trip.create.TripCreateActivity;
import app.binding.ContentFormBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ItineraryTabClickListener implements View.OnClickListener {
    public final TripCreateActivity activity;
    public final ContentFormBinding binding;

    public ItineraryTabClickListener(ContentFormBinding contentFormBinding, TripCreateActivity tripCreateActivity) {
        this.binding = contentFormBinding;
        this.activity = tripCreateActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ContentFormBinding contentFormBinding = this.binding;
        Intrinsics.checkNotNullParameter(contentFormBinding, "$mFlightItineraryBinding");
        TripCreateActivity tripCreateActivity = this.activity;
        Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
        TabLayout tabLayout = contentFormBinding.tabLayout;
        TabLayout.Tab tab = tabLayout.getTabAt(tripCreateActivity.isDepartureSegment ? 1 : 0);
        // The true argument also moves the tab indicator; the activity's segment flag itself is
        // not changed here.
        tabLayout.selectTab(tab, true);
    }
}
