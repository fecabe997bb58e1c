package app.expense.managepayments;

/**
 * What the manage-payments fragment's component is taken as when the fragment is attached; the
 * fragment has nothing injected, so it declares nothing.
 */
public interface ManagePaymentsFragmentInjector {
}
