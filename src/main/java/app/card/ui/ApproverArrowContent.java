package app.card.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The approver field's trailing content on the card request form: the drop-down arrow while the
 * approver can still be picked (no default approver), nothing once it is fixed.
 */
public final class ApproverArrowContent implements Function2 {
    public final State cardState;

    public ApproverArrowContent(State cardState) {
        this.cardState = cardState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (!CardRequestScreenKt.uiState(this.cardState).isApproverLocked) {
            CardDialogComposables.dropdownArrowThirdContent.invoke(composer, Integer.valueOf(0));
        }
        return Unit.INSTANCE;
    }
}
