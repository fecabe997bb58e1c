package app.itinerary;

import androidx.activity.ComponentActivity;

import com.zoho.expense.expenseV2.ui.itineraryDoc.view.Hilt_ItineraryDocBaseComposeActivity;
import com.zoho.expense.expenseV2.ui.itineraryDoc.view.ItineraryDocBaseComposeActivity;

/**
 * Runs member injection for the itinerary document activity, once per activity instance, through
 * its generated activity component.
 */
public final class ItineraryDocActivityInjector implements c0.b_2 {

    public final Hilt_ItineraryDocBaseComposeActivity activity;

    public ItineraryDocActivityInjector(Hilt_ItineraryDocBaseComposeActivity hiltActivity) {
        this.activity = hiltActivity;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        Hilt_ItineraryDocBaseComposeActivity hiltActivity = this.activity;
        // The injected flag makes repeat calls no-ops, so only the first call reaches component
        // lookup.
        if (hiltActivity.injected) {
            return;
        }
        // Set before the component lookup, so a failure there still leaves the activity marked as
        // injected.
        hiltActivity.injected = true;
        ActivityComponent component = (ActivityComponent) hiltActivity.generatedComponent();
        ItineraryDocBaseComposeActivity itineraryActivity = (ItineraryDocBaseComposeActivity) hiltActivity;
    }
}
