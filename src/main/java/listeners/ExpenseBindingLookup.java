/*
 * Serves two no-argument lambdas chosen by kind: kind 0 looks up the attendees section of a
 * BaseRecordExpenseBinding held in INSTANCE, and any other kind starts mileage tracking on an
 * ExpenseListFragment held in INSTANCE. INSTANCE must match the kind, or the cast in that branch
 * throws ClassCastException.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpenseBinding;

import kotlin.Unit;

import app.binding.AttendeesLayoutBinding;
import app.binding.FormBinding;
import app.binding.FormLayoutBinding2;

import app.expense.list.ExpenseListFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ExpenseBindingLookup implements Function0 {
    public final int kind;
    public final Object INSTANCE;

    public ExpenseBindingLookup(int i, Object obj) {
        this.kind = i;
        this.INSTANCE = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.INSTANCE;
        switch (kind) {
            case 0:
                BaseRecordExpenseBinding binding = (BaseRecordExpenseBinding) obj;
                int i = BaseRecordExpenseBinding.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(binding, "this$0");
                // The attendees section comes from whichever form layout is present
                FormLayoutBinding2 formLayoutBinding2 = binding.viewState;
                AttendeesLayoutBinding attendeesLayoutBinding;
                // viewState wins only when it exists and has a non-null attendeesBinding; a null
                // attendeesBinding there still falls through to presenterState.
                if (formLayoutBinding2 != null) {
                    attendeesLayoutBinding = formLayoutBinding2.attendeesBinding;
                    if (attendeesLayoutBinding != null) {
                        return attendeesLayoutBinding;
                    }
                }
                FormBinding formBinding = binding.presenterState;
                if (formBinding != null) {
                    attendeesLayoutBinding = formBinding.attendeesBinding;
                } else {
                    // With both layouts missing the lookup returns null, so callers must handle a
                    // null section.
                    attendeesLayoutBinding = null;
                }
                return attendeesLayoutBinding;
            default:
                // Every kind other than 0, including negative values, ends up in this branch.
                ExpenseListFragment fragment = (ExpenseListFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startMileageTracking();
                return Unit.INSTANCE;
        }
    }
}
