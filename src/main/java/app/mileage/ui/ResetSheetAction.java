/*
 * Parameterless callback that clears state by kind: kind 0 writes the empty string into a sheet
 * state, any other kind sends CardUpdateEffect.UserEnrollmentDialog(false) through a
 * CardViewModel. target must be a MutableState or a CardViewModel to match.
 */
package app.mileage.ui;

import card.ui.state.CardViewModel;
import card.ui.state.CardUpdateEffect;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ResetSheetAction implements Function0 {
    public final int kind;
    public final Object target;

    public ResetSheetAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((MutableState) this.target, "$showSheet$delegate");
                ((MutableState) this.target).setValue("");
                return Unit.INSTANCE;
            default:
                ((CardViewModel) this.target).sendEffect(new CardUpdateEffect.UserEnrollmentDialog(false));
                return Unit.INSTANCE;
        }
    }
}
