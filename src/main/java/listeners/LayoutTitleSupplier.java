package listeners;

import activities.expense.baseexpense.BaseRecordExpenseBinding;

import app.binding.FormLayoutBinding2;
import app.binding.PaidThroughBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 returns the root of the paid through section, and other kinds run a captured callback.
 */
public final class LayoutTitleSupplier implements Function0 {
    public final int kind;
    public final Object captured;

    public LayoutTitleSupplier(int kind, Object captured) {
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
                FormLayoutBinding2 formLayoutBinding2 = baseRecordExpenseBinding.viewState;
                PaidThroughBinding paidThroughSection;
                // Only the view state is consulted; with no view state or section the result is
                // null.
                if (!(formLayoutBinding2 == null || (paidThroughSection = formLayoutBinding2.paidThroughSection) == null)) {
                    return paidThroughSection.root;
                }
                return null;
            default:
                Function0 function0 = (Function0) value;
                // No null check here, so a null captured callback throws.
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
