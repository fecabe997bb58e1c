package app.listeners;

import activities.ActivityEntryPoint;
import activities.advancepayment.AdvancePaymentsDetailsActivity;
import activities.advancepayment.Hilt_AdvancePaymentsDetailsActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the advance payment details screen once, when its context becomes available.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Hilt_AdvancePaymentsDetailsActivity activity;

    public ContextAvailableListener(Hilt_AdvancePaymentsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityEntryPoint) activity.generatedComponent()).injectAdvancePaymentsDetailsActivity((AdvancePaymentsDetailsActivity) activity);
        }
    }
}
