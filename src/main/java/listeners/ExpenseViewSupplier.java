/*
 * Lazily supplies a value chosen by kind. Kind 0 returns a view binding from the first available
 * of three optional bindings on a BaseRecordExpenseBinding. Any other kind runs a captured
 * Function0 and returns Unit.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpenseBinding;

import app.binding.AttendeesCountBinding;
import app.binding.FormBinding;
import app.binding.FormBinding2;
import app.binding.FormLayoutBinding2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ExpenseViewSupplier implements Function0 {
    public final int kind;
    public final Object captured;

    public ExpenseViewSupplier(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.captured;
        switch (kind) {
            case 0:
                int flag = BaseRecordExpenseBinding.DEFAULT_FLAG;
                BaseRecordExpenseBinding baseRecordExpenseBinding = (BaseRecordExpenseBinding) value;
                Intrinsics.checkNotNullParameter(baseRecordExpenseBinding, "this$0");
                FormBinding2 formBinding2 = baseRecordExpenseBinding.adapterHolder;
                AttendeesCountBinding emptyBinding;
                // Order is adapterHolder.emptyBinding, then viewState.detailsSection, then
                // presenterState.attendeesCountBinding. The first non-null one is returned, and
                // null is returned when none is found.
                if (!(formBinding2 == null || (emptyBinding = formBinding2.emptyBinding) == null)) {
                    return emptyBinding;
                }
                FormLayoutBinding2 formLayoutBinding2 = baseRecordExpenseBinding.viewState;
                if (formLayoutBinding2 != null) {
                    // value is reused as the result slot, overwriting the captured binding, which
                    // is already held in a local.
                    value = formLayoutBinding2.detailsSection;
                } else {
                    value = null;
                }
                if (value == null) {
                    FormBinding formBinding = baseRecordExpenseBinding.presenterState;
                    if (formBinding != null) {
                        value = formBinding.attendeesCountBinding;
                    } else {
                        value = null;
                    }
                }
                return value;
            default:
                Function0 function0 = (Function0) value;
                Intrinsics.checkNotNullParameter(function0, "$handleNavDrawer");
                // The captured function's own result is discarded, and Unit is returned instead.
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
