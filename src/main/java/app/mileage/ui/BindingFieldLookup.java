/*
 * Parameterless callback whose kind picks its behaviour. Kinds 0 and 1 set a captured Compose
 * Boolean state to true. Any other kind finds a BranchesBinding by trying three holders of a
 * BaseRecordExpenseBinding in turn. Each branch casts target, so its type must match the kind.
 */
package app.mileage.ui;

import activities.expense.baseexpense.BaseRecordExpenseBinding;

import app.binding.BranchesBinding;
import app.binding.FormBinding;
import app.binding.FormBinding2;
import app.binding.FormLayoutBinding2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BindingFieldLookup implements Function0 {
    /**
     * Selects the branch in invoke: 0 and 1 expect a MutableState target, any other value a
     * BaseRecordExpenseBinding.
     */
    public final int kind;
    public final Object target;

    public BindingFieldLookup(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((androidx.compose.runtime.MutableState) obj, "$showAlertDialog");
                ((androidx.compose.runtime.MutableState) obj).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((androidx.compose.runtime.MutableState) obj, "$isContextMenuVisible$delegate");
                ((androidx.compose.runtime.MutableState) obj).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                int i = BaseRecordExpenseBinding.DEFAULT_FLAG;
                BaseRecordExpenseBinding baseRecordExpenseBinding = (BaseRecordExpenseBinding) obj;
                Intrinsics.checkNotNullParameter(baseRecordExpenseBinding, "this$0");
                BranchesBinding branchesBinding = null;
                FormBinding2 formBinding2 = baseRecordExpenseBinding.adapterHolder;
                // The first choice is adapterHolder.toolbarBinding; if the holder or that field is
                // null, viewState.itemSection is tried, and a null viewState leaves
                // branchesBinding null.
                if (formBinding2 == null || (branchesBinding = formBinding2.toolbarBinding) == null) {
                    FormLayoutBinding2 formLayoutBinding2 = baseRecordExpenseBinding.viewState;
                    branchesBinding = formLayoutBinding2 != null ? formLayoutBinding2.itemSection : null;
                }
                // The last fallback is presenterState.branches, so the result is null when all
                // three sources are missing and callers must accept null.
                if (branchesBinding == null) {
                    FormBinding formBinding = baseRecordExpenseBinding.presenterState;
                    return formBinding != null ? formBinding.branches : null;
                }
                return branchesBinding;
        }
    }
}
