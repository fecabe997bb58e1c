/*
 * Waits for the itinerary document activity's context to become available, and on the first call
 * only marks the activity injected and requests its generated component.
 */
package app.itinerary;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zoho.expense.expenseV2.ui.itineraryDoc.view.Hilt_ItineraryDocBaseComposeActivity;

public final class ItineraryDocActivityInjector implements OnContextAvailableListener {

    public final Hilt_ItineraryDocBaseComposeActivity activity;

    public ItineraryDocActivityInjector(Hilt_ItineraryDocBaseComposeActivity hiltActivity) {
        this.activity = hiltActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_ItineraryDocBaseComposeActivity hiltActivity = this.activity;
        // The injected flag makes later callbacks return at once, so the component is requested at
        // most once per activity instance.
        if (hiltActivity.injected) {
            return;
        }
        hiltActivity.injected = true;
        // The screen has no injected members: its view model comes from the activity's view model factory.
        hiltActivity.generatedComponent();
    }
}
