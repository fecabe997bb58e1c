package listeners;

import activities.expense.baseexpense.BaseRecordExpenseBinding;

import kotlin.Unit;

import app.binding.FormBinding;
import app.binding.FormBinding2;
import app.binding.FormLayoutBinding2;
import app.binding.ReportingTagContainerBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 resolves the reporting tag binding; any other kind runs the unapproved-transaction click
 * callback held in INSTANCE.
 */
public final class BindingApprovalLookup implements Function0 {
    public final int kind;
    public final Object INSTANCE;

    public BindingApprovalLookup(int i, Object obj) {
        this.kind = i;
        this.INSTANCE = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                BaseRecordExpenseBinding binding = (BaseRecordExpenseBinding) INSTANCE;
                int i = BaseRecordExpenseBinding.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(binding, "this$0");
                // The reporting tag section comes from the first form layout that has one
                FormLayoutBinding2 formLayoutBinding2 = binding.viewState;
                ReportingTagContainerBinding reportingTagContainerBinding;
                // Order here differs from the sibling lookups: viewState first, then
                // presenterState, with adapterHolder's mileage binding checked last.
                if (formLayoutBinding2 != null) {
                    reportingTagContainerBinding = formLayoutBinding2.submitSection;
                    if (reportingTagContainerBinding != null) {
                        return reportingTagContainerBinding;
                    }
                }
                FormBinding formBinding = binding.presenterState;
                if (formBinding == null) {
                    reportingTagContainerBinding = null;
                } else {
                    reportingTagContainerBinding = formBinding.reportingTags;
                }
                if (reportingTagContainerBinding == null) {
                    FormBinding2 formBinding2 = binding.adapterHolder;
                    reportingTagContainerBinding = formBinding2 == null ? null : formBinding2.mileageBinding;
                }
                // Null when none of the three layouts has a tag section.
                return reportingTagContainerBinding;
            default:
                Function0 onUnApprovedTransactionClick = (Function0) INSTANCE;
                Intrinsics.checkNotNullParameter(onUnApprovedTransactionClick, "$onUnApprovedTransactionClick");
                onUnApprovedTransactionClick.invoke();
                return Unit.INSTANCE;
        }
    }
}
