/*
 * Zero-argument callback whose behavior depends on variant. Variant 0 treats the target as a
 * ManagePaymentsViewModel and sends it AdvanceSheetEvent.ShowToast(0). Any other variant treats
 * the target as a MutableState and writes an empty string into it.
 */
package app.expense.managepayments;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

public final class ClearSheetCallback implements Function0 {
    public final int variant;
    public final Object $showSheet$delegate;

    /**
     * The expected type of target follows from variant, so a mismatched pair fails with a
     * ClassCastException only when invoked.
     */
    public ClearSheetCallback(int variant, Object target) {
        this.variant = variant;
        this.$showSheet$delegate = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    AdvanceSheetEvent.ShowToast event = new AdvanceSheetEvent.ShowToast(0);
                    ((ManagePaymentsViewModel) this.$showSheet$delegate).onAction(event);
                    return Unit.INSTANCE;
                }
            default:
                {
                    MutableState showSheet = (MutableState) this.$showSheet$delegate;
                    Intrinsics.checkNotNullParameter(showSheet, "$showSheet$delegate");
                    showSheet.setValue("");
                    return Unit.INSTANCE;
                }
        }
    }
}
