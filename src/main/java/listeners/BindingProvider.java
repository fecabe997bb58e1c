/*
 * Lazily yields one of two bindings for the expense record screen, picked by caseId, through the
 * no-argument Kotlin function interface. Case 0 treats the stored object as a BaseRecordExpense
 * activity and inflates a new ReportViewBinding. Every other caseId looks through the binding's
 * holders and returns the first payment-mode binding it finds.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.baseexpense.BaseRecordExpenseBinding;

import app.binding.FormBinding2;
import app.binding.FormLayoutBinding;
import app.binding.PaymentModeBinding;
import app.binding.ReportViewBinding;

/** Lazy binding provider for the expense form; caseId selects which binding is produced. */
public final class BindingProvider implements kotlin.jvm.functions.Function0 {
    public final BaseRecordExpenseBinding binding;
    /**
     * 0 selects report-view inflation; any other value selects the payment-mode lookup.
     */
    public final int caseId;

    public BindingProvider(BaseRecordExpenseBinding baseRecordExpenseBinding, int i) {
        this.caseId = i;
        this.binding = baseRecordExpenseBinding;
    }

    @Override
    public final Object invoke() {
        PaymentModeBinding paymentModeBinding;
        int i = this.caseId;
        BaseRecordExpenseBinding baseRecordExpenseBinding = this.binding;
        switch (i) {
            case 0:
                int i2 = BaseRecordExpense.REQUEST_CODE;
                // This cast succeeds only when the stored binding object is itself a
                // BaseRecordExpense; otherwise case 0 throws ClassCastException.
                BaseRecordExpense baseRecordExpense = (BaseRecordExpense) baseRecordExpenseBinding;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseRecordExpense, "this$0");
                // A new view tree is inflated on every call, so nothing is cached between calls.
                return ReportViewBinding.inflate(baseRecordExpense.getLayoutInflater());
            default:
                int i3 = BaseRecordExpenseBinding.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseRecordExpenseBinding, "this$0");
                FormBinding2 adapterHolder = baseRecordExpenseBinding.adapterHolder;
                // adapterHolder.tagBinding wins when present; if adapterHolder or its tagBinding
                // is null, the lookup falls back to viewState.customerSection.
                if (!(adapterHolder == null || (paymentModeBinding = adapterHolder.tagBinding) == null)) {
                    return paymentModeBinding;
                }
                FormLayoutBinding viewState = baseRecordExpenseBinding.viewState;
                // Null when viewState is also absent, so callers must accept a null result.
                return viewState != null ? viewState.customerSection : null;
        }
    }
}
