/*
 * Body of the match-expense list area. It picks one of three views from network connectivity and
 * the UI state, then may add the criteria sheet. When online, it shows TransactionList if
 * matchingExpenseList has entries, or an expense empty-state view if the list is empty. When
 * offline, it shows the no-internet empty state. CriteriaSheet is added whenever
 * isFilterSelectionExpanded is true, whichever branch ran.
 */
package app.card.ui;

import android.content.Context;

import com.zoho.expense.R;

import java.util.Collection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.composables.PlaceholderViews;

import app.common.ExpenseUtil;

import card.ui.state.MatchExpenseUiState;
import card.ui.state.MatchExpenseViewModel;

public final class CardListEmptyContent implements Function2 {
	public final Context context;
	public final MatchExpenseViewModel viewModel;

	public final NavHostController controller;
	public final State uiState;

    public CardListEmptyContent(Context context, NavHostController controller, MatchExpenseViewModel matchExpenseViewModel, State mutableState) {
        this.context = context;
        this.viewModel = matchExpenseViewModel;
        this.controller = controller;
        this.uiState = mutableState;
    }

	@Override
	public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Work is skipped only when the low changed bits equal 2 and the composer reports it may
        // skip; skipToGroupEnd then keeps the previous output.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            // Connectivity is sampled during composition, so the chosen view reflects the network
            // state at the last recomposition.
            boolean isNetworkConnected = ExpenseUtil.isNetworkConnected(this.context);
            MatchExpenseViewModel matchExpenseViewModel = this.viewModel;
            State state = this.uiState;
            if (isNetworkConnected) {
                // Each branch opens its own replace group with a distinct key, so switching
                // between list, empty and offline views replaces the content instead of reusing
                // the other branch's slots.
                composer.startReplaceGroup(-1033089495);
                // The state is read again at each use, so every check sees its current value; an
                // empty list leads to the search-empty placeholder.
                if (!((Collection) ((MatchExpenseUiState) state.getValue()).matchingExpenseList).isEmpty()) {
                    composer.startReplaceGroup(-1033034594);
                    MatchExpenseWithTransactionScreenKt.TransactionList(72, (MatchExpenseUiState) state.getValue(), matchExpenseViewModel, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1032918034);
                    PlaceholderViews.EmptyStateView(R.drawable.ic_expense_empty_state, StringResources_androidKt.stringResource(R.string.ze_search_expense_empty_list, composer, 0), 0L, null, null, composer, 0, 28);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1032619101);
                PlaceholderViews.EmptyStateView(R.drawable.ic_no_internet_empty_state, StringResources_androidKt.stringResource(R.string.zohoinvoice_android_common_networkErrorTitle, composer, 0), 0L, null, null, composer, 0, 28);
                composer.endReplaceGroup();
            }
            // The sheet is emitted after and outside the branch groups, so it can appear above any
            // of the three views, including the offline one.
            if (((MatchExpenseUiState) state.getValue()).isFilterSelectionExpanded) {
                MatchExpenseWithTransactionScreenKt.CriteriaSheet(matchExpenseViewModel, (MatchExpenseUiState) state.getValue(), this.controller, composer, 584);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
