package listeners;

import activities.expense.baseexpense.BaseRecordExpenseBinding;

import androidx.activity.ComponentActivity;

import com.zoho.expense.common.CustomTableActivity;

import kotlin.Unit;

import app.binding.FormBinding;
import app.binding.FormBinding2;
import app.binding.FormLayoutBinding2;
import app.binding.ViolationInfoBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 resolves the violation binding from a BaseRecordExpenseBinding; any other kind finishes a
 * CustomTableActivity, so the activity passed must be of the matching type.
 */
public final class CustomTableLookup implements Function0 {
    public final int kind;
    public final ComponentActivity activity;

    public CustomTableLookup(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ComponentActivity activity = this.activity;
        ViolationInfoBinding violationInfoBinding = null;
        if (kind != 0) {
            CustomTableActivity customTableActivity = (CustomTableActivity) activity;
            Intrinsics.checkNotNullParameter(customTableActivity, "this$0");
            customTableActivity.finish();
            return Unit.INSTANCE;
        }
        BaseRecordExpenseBinding binding = (BaseRecordExpenseBinding) activity;
        int i = BaseRecordExpenseBinding.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(binding, "this$0");
        // The violation section comes from the first form layout that has one
        FormBinding2 formBinding2 = binding.adapterHolder;
        ViolationInfoBinding footerBinding;
        ViolationInfoBinding violationSection;
        // Lookup order is adapterHolder footer, then viewState violation section, then
        // presenterState; null when none of the three has one.
        if (formBinding2 != null && (footerBinding = formBinding2.footerBinding) != null) {
            violationInfoBinding = footerBinding;
        } else {
            FormLayoutBinding2 formLayoutBinding2 = binding.viewState;
            if (formLayoutBinding2 != null && (violationSection = formLayoutBinding2.violationSection) != null) {
                violationInfoBinding = violationSection;
            } else {
                FormBinding formBinding = binding.presenterState;
                if (formBinding != null) {
                    violationInfoBinding = formBinding.violationBinding;
                }
            }
        }
        return violationInfoBinding;
    }
}
