/*
 * Sends a ShowSheet event with flag true through onAction, choosing the sheet by canEdit: true
 * gives ShowSheet("refund_sheet", true) and false gives ShowSheet("advance_sheet", true).
 * RemoveAllHeaderContent remembers it as the click handler of its remove text.
 */
package app.expense.managepayments;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class OpenSheetAction implements Function0 {
    public final Function1 $onAction;
    public final boolean $canEdit;

    public OpenSheetAction(Function1 onAction, boolean canEdit) {
        this.$onAction = onAction;
        this.$canEdit = canEdit;
    }

    @Override
    public final Object invoke() {
        Function1 onAction = this.$onAction;
        Intrinsics.checkNotNullParameter(onAction, "$onAction");
        onAction.invoke(new AdvanceSheetEvent.ShowSheet(this.$canEdit ? "refund_sheet" : "advance_sheet", true));
        return Unit.INSTANCE;
    }
}
