package activities;

import activities.advancepayment.AdvancePaymentsDetailsActivity;

/**
 * The activity component's injector of the advance payment details screen; its Hilt base's context
 * listener casts the component to it.
 */
public interface ActivityEntryPoint {
    void injectAdvancePaymentsDetailsActivity(AdvancePaymentsDetailsActivity activity);
}
