/*
 * Lazily supplies a value chosen by an integer kind. Kind 0 looks up a layout from whichever of
 * three optional bindings on a BaseRecordExpenseBinding is present. Every other kind collapses a
 * Compose boolean state. The captured object is cast without a type check, so its type must match
 * the kind.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpenseBinding;

import androidx.compose.runtime.MutableState;

import app.binding.FormBinding;
import app.binding.FormBinding2;
import app.binding.FormLayoutBinding2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BindingLayoutSupplier implements Function0 {
    /**
     * Selects the branch in invoke; only 0 has its own case, and all other values share the
     * default.
     */
    public final int kind;
    public final Object captured;

    public BindingLayoutSupplier(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        Object layout;
        int kind = this.kind;
        Object value = this.captured;
        switch (kind) {
            case 0:
                int flag = BaseRecordExpenseBinding.DEFAULT_FLAG;
                BaseRecordExpenseBinding baseRecordExpenseBinding = (BaseRecordExpenseBinding) value;
                Intrinsics.checkNotNullParameter(baseRecordExpenseBinding, "this$0");
                FormLayoutBinding2 formLayoutBinding2 = baseRecordExpenseBinding.viewState;
                // Fallback order is viewState.buttonLayout, then presenterState.buttonLayout, then
                // adapterHolder.progressLayout. The first non-null one is returned, and null is
                // returned if none of the three yields one.
                if (!(formLayoutBinding2 == null || (layout = formLayoutBinding2.buttonLayout) == null)) {
                    return layout;
                }
                FormBinding formBinding = baseRecordExpenseBinding.presenterState;
                if (formBinding != null) {
                    value = formBinding.buttonLayout;
                } else {
                    // value is reused as the result slot, replacing the captured binding, which
                    // has already been read into a local.
                    value = null;
                }
                if (value == null) {
                    FormBinding2 formBinding2 = baseRecordExpenseBinding.adapterHolder;
                    if (formBinding2 != null) {
                        return formBinding2.progressLayout;
                    }
                    return null;
                }
                return value;
            default:
                MutableState<Boolean> mutableState = (MutableState) value;
                Intrinsics.checkNotNullParameter(mutableState, "$expanded$delegate");
                // Sets the captured state to false. Unit is returned because the Function0
                // contract needs a return value.
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
