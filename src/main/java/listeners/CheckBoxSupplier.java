/*
 * Lazily finds the check box in the tag section of a BaseRecordExpenseBinding. It tries the
 * viewState chain first and the presenterState chain second, and returns null when neither chain
 * reaches a check box.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpenseBinding;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.binding.FormBinding;
import app.binding.FormLayoutBinding2;
import app.binding.PersonalExpenseBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CheckBoxSupplier implements Function0 {
    public final BaseRecordExpenseBinding captured;

    public CheckBoxSupplier(BaseRecordExpenseBinding captured) {
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        int flag = BaseRecordExpenseBinding.DEFAULT_FLAG;
        BaseRecordExpenseBinding baseRecordExpenseBinding = this.captured;
        Intrinsics.checkNotNullParameter(baseRecordExpenseBinding, "this$0");
        // Stays null unless the presenterState fallback chain reaches a check box.
        AppCompatCheckBox appCompatCheckBox = null;
        FormLayoutBinding2 formLayoutBinding2 = baseRecordExpenseBinding.viewState;
        PersonalExpenseBinding tagSection;
        AppCompatCheckBox checkBox;
        // Any link in viewState.tagSection.checkBox may be null. A null at any point falls through
        // to the presenterState path instead of failing.
        if (!(formLayoutBinding2 == null || (tagSection = formLayoutBinding2.tagSection) == null || (checkBox = tagSection.checkBox) == null)) {
            return checkBox;
        }
        FormBinding formBinding = baseRecordExpenseBinding.presenterState;
        if (formBinding != null) {
            PersonalExpenseBinding personalExpenseBinding = formBinding.personalExpenseBinding;
            if (personalExpenseBinding != null) {
                appCompatCheckBox = personalExpenseBinding.checkBox;
            }
        }
        return appCompatCheckBox;
    }
}
