/*
 * Composable body for the card list screen. It picks one of two paged card lists, reads the
 * current UI state from a shared MutableState, and renders CardListScreen. It then adds
 * ReportStatusView for the API state. The error view's dismiss is a function reference to the view
 * model's errorDialogIsShown. Its dialog content comes from ErrorDialogContent, built with the
 * same view model, nav controller and state holder.
 */
package app.card.ui;

import androidx.paging.compose.LazyPagingItems;

import app.status.StatusComposables;
import card.ui.state.CardUiState;
import card.ui.state.CardViewModel;
import com.zoho.expense.expenseV2.ui.card.model.CardListItemDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambdas;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class CardListContent2 implements Function2 {
    public final androidx.navigation.e_2 $navController;
    public final boolean $useFirstList;
    public final LazyPagingItems<CardListItemDetails> $firstList;
    public final LazyPagingItems<CardListItemDetails> $secondList;
    public final String $query;
    public final CardViewModel $viewModel;
    /**
     * Holds the CardUiState and is read on each composition rather than captured as a value, so
     * the latest state is what gets rendered.
     */
    public final MutableState $uiStateHolder$delegate;

    public CardListContent2(androidx.navigation.e_2 navController, boolean useFirstList, LazyPagingItems firstList, LazyPagingItems secondList,
            String query, CardViewModel viewModel, MutableState uiStateHolder) {
        this.$navController = navController;
        this.$useFirstList = useFirstList;
        this.$firstList = firstList;
        this.$secondList = secondList;
        this.$query = query;
        this.$viewModel = viewModel;
        this.$uiStateHolder$delegate = uiStateHolder;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LazyPagingItems<CardListItemDetails> list = this.$useFirstList ? this.$firstList : this.$secondList;
            MutableState uiStateHolder = this.$uiStateHolder$delegate;
            boolean isCardListRefreshing = ((CardUiState) uiStateHolder.getValue()).isCardListRefreshing;
            CardUiState uiState = (CardUiState) uiStateHolder.getValue();
            CardViewModel viewModel = this.$viewModel;
            CardsScreenKt.CardListScreen(this.$navController, list, isCardListRefreshing, this.$query, viewModel, uiState, composer, 294984);
            // Function reference with arity 0 bound to this view model, so ReportStatusView can
            // call errorDialogIsShown with no arguments.
            ErrorDialogShownAction errorDialogShownAction = new ErrorDialogShownAction(0, viewModel, CardViewModel.class, "errorDialogIsShown",
                    "errorDialogIsShown$app_ZohoExpenseRelease()V", 0);
            // apiState is taken from the holder's current value, the same source as the uiState
            // passed to CardListScreen above.
            StatusComposables.ReportStatusView(((CardUiState) uiStateHolder.getValue()).apiState, errorDialogShownAction, null, 0L, null,
                    ComposableLambdas.composableLambda(-559513067, new ErrorDialogContent(viewModel, this.$navController, uiStateHolder), composer),
                    composer, 196616, 28);
        }
        return Unit.INSTANCE;
    }
}
