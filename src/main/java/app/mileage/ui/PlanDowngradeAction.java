/*
 * Parameterless callback whose kind selects between raising a dialog flag and posting a toast
 * state. target is cast per kind: a MutableState for kind 0, an AttachmentViewModel for any other
 * kind.
 */
package app.mileage.ui;

import app.itinerary2.AttachmentViewModel;
import app.itinerary2.ItineraryDocState;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PlanDowngradeAction implements Function0 {
    public final int kind;
    public final Object target;

    public PlanDowngradeAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((MutableState) this.target, "$showPlanDowngradedDialog$delegate");
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ((AttachmentViewModel) this.target).dispatch(new ItineraryDocState.Toast(null));
                return Unit.INSTANCE;
        }
    }
}
