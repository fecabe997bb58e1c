/*
 * Packs four no-argument callbacks into one Function0. The branch is picked by kind, and target is
 * cast to the type that branch needs. Each branch runs one action and returns Unit.
 */
package app.expense.managepayments;

import activities.report.ReportDetails;

import base.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.components.ComposeValues;

import androidx.compose.runtime.MutableState;

public final class ActionRunnable implements Function0 {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds above 2, and negative ones, all run the default branch, which calls target as a
        // Function0.
        switch (this.kind) {
            case 0:
                {
                    BaseFragment fragment = (ExpenseReportFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ((ReportDetails) fragment.getHostActivity()).onReportApproved();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    MutableState showPlanDowngradedDialog = (MutableState) this.target;
                    Intrinsics.checkNotNullParameter(showPlanDowngradedDialog, "$showPlanDowngradedDialog$delegate");
                    // Writing false to this state reaches every composable that reads it on its
                    // next recomposition.
                    showPlanDowngradedDialog.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Function1 onDisplayModeChange = (Function1) this.target;
                    Intrinsics.checkNotNullParameter(onDisplayModeChange, "$onDisplayModeChange");
                    // The mode is read from ComposeValues.pickerDisplayMode() at the moment of the
                    // call, not captured when the callback was built.
                    onDisplayModeChange.invoke(ComposeValues.pickerDisplayMode());
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function0 onClick = (Function0) this.target;
                    Intrinsics.checkNotNullParameter(onClick, "$onClick");
                    onClick.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
