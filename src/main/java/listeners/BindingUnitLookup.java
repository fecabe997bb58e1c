/*
 * Supplies the description section binding of an expense screen on demand: invoke checks up to
 * three nullable form bindings on a BaseRecordExpenseBinding in a fixed order and returns the
 * first non-null section, or null when none has one.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpenseBinding;

import app.binding.DescriptionBinding;
import app.binding.FormBinding;
import app.binding.FormBinding2;
import app.binding.FormLayoutBinding2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class BindingUnitLookup implements Function0 {
    public final BaseRecordExpenseBinding binding;

    public BindingUnitLookup(BaseRecordExpenseBinding baseRecordExpenseBinding) {
        this.binding = baseRecordExpenseBinding;
    }

    @Override
    public final Object invoke() {
        int i = BaseRecordExpenseBinding.DEFAULT_FLAG;
        BaseRecordExpenseBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "this$0");
        // The description section comes from the first form layout that has one
        FormBinding2 formBinding2 = binding.adapterHolder;
        // adapterHolder's attachmentBinding is tried first; a null holder is treated the same as a
        // holder without that section.
        DescriptionBinding descriptionBinding = formBinding2 == null ? null : formBinding2.attachmentBinding;
        if (descriptionBinding != null) {
            return descriptionBinding;
        }
        FormLayoutBinding2 formLayoutBinding2 = binding.viewState;
        DescriptionBinding descriptionBinding2 = formLayoutBinding2 == null ? null : formLayoutBinding2.taxSection;
        // presenterState's attachmentSection is used only when viewState is null or its taxSection
        // is null; if presenterState is also null the result stays null.
        if (descriptionBinding2 == null) {
            FormBinding formBinding = binding.presenterState;
            if (formBinding != null) {
                descriptionBinding2 = formBinding.attachmentSection;
            }
        }
        return descriptionBinding2;
    }
}
