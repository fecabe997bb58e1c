/*
 * Handles an activity result by sending AdvanceSheetEvent.RefreshUI through the stored onAction
 * callback, ignoring the result beyond a null check. PaymentListItemContent remembers one handler
 * per onAction and registers it as a launcher callback.
 */
package app.expense.managepayments;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements Function1 {
    public final Function1<AdvanceSheetEvent, Unit> $onAction;

    public ActivityResultHandler(Function1<? super AdvanceSheetEvent, Unit> onAction) {
        this.$onAction = (Function1<AdvanceSheetEvent, Unit>) onAction;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ActivityResult) obj, "it");
        this.$onAction.invoke(AdvanceSheetEvent.RefreshUI.INSTANCE);
        return Unit.INSTANCE;
    }
}
