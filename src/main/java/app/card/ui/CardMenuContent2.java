/*
 * Builds the entries of a card's dropdown menu from its current details. An issue-virtual-card
 * entry may come first, then either a deactivate or an activate entry depending on status, and a
 * delete entry last. Each entry is a showIconWithText call with its own click action. All four
 * actions capture the card details and the same MutableState, and the status and delete actions
 * also capture the view model.
 */
package app.card.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import card.ui.state.CardViewModel;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;

public final class CardMenuContent2 implements Function3 {
    public final CardDetails $cardDetails;
    public final MutableState<Boolean> $isDeactivatedState$delegate;
    public final androidx.navigation.e_2 $navController;
    public final CardViewModel $viewModel;

    public CardMenuContent2(androidx.navigation.e_2 navController, CardDetails cardDetails, CardViewModel viewModel, MutableState mutableState) {
        this.$cardDetails = cardDetails;
        this.$navController = navController;
        this.$isDeactivatedState$delegate = mutableState;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope menuScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(menuScope, "$this$DropdownMenu");
        // Masking with 81 keeps the force bit and the change bits this lambda tracks. A result of
        // 16 means none of them report a change, so when the composer allows skipping, the last
        // output is reused.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The replace group wraps the conditional entry, so whether it is shown does not shift
            // the slots of the entries after it.
            composer.startReplaceGroup(1627601287);
            CardDetails cardDetails = this.$cardDetails;
            // A null cardDetails counts as not active, which also keeps the dereferences in the
            // next condition from running.
            boolean isActive = Intrinsics.areEqual(cardDetails != null ? cardDetails.getStatus() : null, "active");
            MutableState<Boolean> mutableState = this.$isDeactivatedState$delegate;
            // Virtual cards can only be issued from an active, non-Zoho parent card
            if (isActive && !Intrinsics.areEqual(cardDetails.getFeedSource(), "zoho_card") && Intrinsics.areEqual(cardDetails.isParentCard(), Boolean.TRUE)) {
                CardScreensKt.showIconWithText(PainterResources_androidKt.painterResource(com.zoho.expense.R.drawable.ic_credit_card, composer, 0), androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_card_icon, composer), androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_issue_virtual_card, composer), 0L, new CardDetailsClickAction(this.$navController, cardDetails, mutableState), composer, 8, 8);
            }
            composer.endReplaceGroup();
            // Status is read again for the second block, and a null cardDetails falls to the else
            // branch and gets the activate entry.
            boolean matches = Intrinsics.areEqual(cardDetails != null ? cardDetails.getStatus() : null, "active");
            CardViewModel cardViewModel = this.$viewModel;
            if (matches) {
                composer.startReplaceGroup(-1083251398);
                // Cards whose feed source is "fidel" get no deactivate entry, but the empty group
                // is still opened and closed.
                if (!Intrinsics.areEqual(cardDetails.getFeedSource(), "fidel")) {
                    CardScreensKt.showIconWithText(PainterResources_androidKt.painterResource(com.zoho.expense.R.drawable.ic_close_warning, composer, 0), androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_in_active_icon, composer), androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_common_markasinactive, composer), 0L, new DeactivateCardAction(cardDetails, cardViewModel, mutableState), composer, 8, 8);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1082470229);
                CardScreensKt.showIconWithText(PainterResources_androidKt.painterResource(com.zoho.expense.R.drawable.ic_zf_rounded_tick, composer, 0), androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_active_icon, composer), androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_common_markasactive, composer), 0L, new ActivateCardCollapseAction(cardDetails, cardViewModel, mutableState), composer, 8, 8);
                composer.endReplaceGroup();
            }
            // The delete entry is emitted on every pass that is not skipped, whatever the status.
            CardScreensKt.showIconWithText(PainterResources_androidKt.painterResource(com.zoho.expense.R.drawable.ic_zf_delete, composer, 0), androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_delete_icon, composer), androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.delete, composer), 0L, new CardExpandToggleAction(cardDetails, cardViewModel, mutableState), composer, 8, 8);
        }
        return Unit.INSTANCE;
    }
}
