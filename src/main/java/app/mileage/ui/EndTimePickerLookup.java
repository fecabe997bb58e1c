package app.mileage.ui;

import activities.expense.baseexpense.BaseRecordExpenseBinding;

import app.binding.FormBinding;
import app.binding.FormBinding2;
import app.binding.FormLayoutBinding2;
import app.binding.ReimbursableViewBinding;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 shows the end picker, kind 1 hides it, other kinds resolve a binding.
 */
public final class EndTimePickerLookup implements Function0 {
    public final int kind;
    public final Object target;

    public EndTimePickerLookup(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((MutableState) obj, "$showEndTimePicker");
                ((MutableState) obj).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                int i = BaseRecordExpenseBinding.DEFAULT_FLAG;
                BaseRecordExpenseBinding baseRecordExpenseBinding = (BaseRecordExpenseBinding) obj;
                Intrinsics.checkNotNullParameter(baseRecordExpenseBinding, "this$0");
                FormBinding2 formBinding2 = baseRecordExpenseBinding.adapterHolder;
                ReimbursableViewBinding reimbursableViewBinding = null;
                // Tries adapterHolder.projectBinding, then viewState.attendeeSection, then
                // presenterState.projectSection; returns null if all are missing.
                if (formBinding2 == null || (reimbursableViewBinding = formBinding2.projectBinding) == null) {
                    FormLayoutBinding2 formLayoutBinding2 = baseRecordExpenseBinding.viewState;
                    reimbursableViewBinding = formLayoutBinding2 != null ? formLayoutBinding2.attendeeSection : null;
                }
                if (reimbursableViewBinding == null) {
                    FormBinding formBinding = baseRecordExpenseBinding.presenterState;
                    return formBinding != null ? formBinding.reimbursable : null;
                }
                return reimbursableViewBinding;
        }
    }
}
