/*
 * Composes RequestVirtualCardSheet only while the current CardUiState has
 * isCardPolicyBottomSheetExpanded set. The state is read through a Compose State holder, so a
 * change to it recomposes this block.
 */
package app.card.ui;

import card.ui.state.CardUiState;
import card.ui.state.CardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class CardSheetContent implements Function2 {
    public final androidx.navigation.NavController $navController;
    public final CardViewModel $viewModel;
    public final State $uiStateHolder;

    public CardSheetContent(CardViewModel cardViewModel, androidx.navigation.NavController navController, State mutableState) {
        this.$viewModel = cardViewModel;
        this.$navController = navController;
        this.$uiStateHolder = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the body when the change flags show nothing new and the composer can skip.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            State uiStateHolder = this.$uiStateHolder;
            // When the flag is false nothing is emitted, so the sheet is absent from composition.
            if (((CardUiState) uiStateHolder.getValue()).isCardPolicyBottomSheetExpanded) {
                // The holder is read a second time to get the state object that is passed to the
                // sheet.
                CardUiState value = (CardUiState) uiStateHolder.getValue();
                RequestVirtualCardSheetKt.RequestVirtualCardSheet(this.$viewModel, value, this.$navController, composer, 584);
            }
        }
        return Unit.INSTANCE;
    }
}
