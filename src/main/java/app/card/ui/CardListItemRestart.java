package app.card.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import card.ui.state.CardViewModel;
import com.zoho.expense.expenseV2.ui.card.model.CardListItemDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts a card list row with the same arguments when its scope is recomposed alone. */
public final class CardListItemRestart implements Function2<Composer, Integer, Unit> {
    private final NavController navController;
    private final CardListItemDetails virtualCardItem;
    private final CardViewModel viewModel;
    private final int changed;

    public CardListItemRestart(NavController navController, CardListItemDetails virtualCardItem, CardViewModel viewModel, int changed) {
        this.navController = navController;
        this.virtualCardItem = virtualCardItem;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        CardUiKt.cardListItem(navController, virtualCardItem, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
