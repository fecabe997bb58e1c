/*
 * Callback that calls showCardContent again with the captured card details, view model, nav
 * controller and UI state, plus the composer it is given. Its second argument is ignored. The
 * captured dirty flags get bit 1 set and pass through the one-letter helper before becoming the
 * last argument.
 */
package app.card.ui;

import kotlin.jvm.internal.Intrinsics;
import card.ui.state.CardUiState;
import card.ui.state.CardViewModel;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class CardDetailsContent3 implements Function2 {
    public final CardDetails $cardDetails;
    public final CardViewModel $viewModel;
    public final androidx.navigation.NavController $navController;
    public final CardUiState $uiState;
    /**
     * Flags taken from the enclosing call; they are never changed here, only combined with 1 on
     * each invocation.
     */
    public final int $$dirty;

    public CardDetailsContent3(CardDetails cardDetails, CardViewModel viewModel, androidx.navigation.NavController navController, CardUiState uiState, int dirty) {
        this.$cardDetails = cardDetails;
        this.$viewModel = viewModel;
        this.$navController = navController;
        this.$uiState = uiState;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // Only three captured values are null-checked; a null $cardDetails passes straight through
        // to showCardContent.
        Intrinsics.checkNotNullParameter(this.$viewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(this.$navController, "$navController");
        Intrinsics.checkNotNullParameter(this.$uiState, "$uiState");
        int changed = com.google.android.material.internal.e_2.c(this.$$dirty | 1);
        CardScreensKt.showCardContent(this.$cardDetails, this.$viewModel, this.$navController, this.$uiState, composer, changed);
        return Unit.INSTANCE;
    }
}
