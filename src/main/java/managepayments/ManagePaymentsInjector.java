package managepayments;

import app.expense.managepayments.ManagePaymentsFragmentInjector;

/**
 * What the fragment component is taken as by the manage-payments fragment, which has nothing
 * injected.
 */
public interface ManagePaymentsInjector extends ManagePaymentsFragmentInjector {
}
