/*
 * Dropdown-menu body for a card. Unless the card's status is exactly "terminated", it shows one
 * terminate entry with an icon, two texts and the red label colour. Clicking that entry is handled
 * by CardMenuAction, which receives the view model and the terminate-dialog flag. For a terminated
 * card the menu renders nothing.
 */
package app.card.ui;

import kotlin.jvm.internal.Intrinsics;
import card.ui.state.CardViewModel;
import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import colors.ColorResources;
import resources.PainterResources;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class CardMenuContent implements Function3 {
    public final CardDetails $card;
    public final CardViewModel $viewModel;
    /**
     * Flag for the terminate-confirmation dialog; it is handed to CardMenuAction and never read
     * here.
     */
    public final MutableState<Boolean> $showTerminateDialog;

    public CardMenuContent(CardDetails card, CardViewModel viewModel, MutableState<Boolean> showTerminateDialog) {
        this.$card = card;
        this.$viewModel = viewModel;
        this.$showTerminateDialog = showTerminateDialog;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ColumnScope dropdownMenu = (ColumnScope) o;
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(dropdownMenu, "$this$DropdownMenu");
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (!Intrinsics.areEqual(this.$card.getStatus(), "terminated")) {
            // Both string resources go through the one-letter helper before being passed to
            // showIconWithText.
            CardScreensKt.showIconWithText(PainterResources.painterResource(R.drawable.ic_terminate, composer),
                    androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_terminate_icon, composer),
                    androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_terminate_card, composer),
                    ColorResources.colorResource(R.color.red_label, composer),
                    new CardMenuAction(0, this.$viewModel, this.$showTerminateDialog), composer, 8, 0);
        }
        return Unit.INSTANCE;
    }
}
