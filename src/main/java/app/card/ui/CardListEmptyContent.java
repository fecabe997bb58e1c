package app.card.ui;

import android.content.Context;

import com.zoho.expense.R;

import java.util.Collection;

import placeholders.EmptyStateKt;

import util.NetworkUtil;

import card.ui.state.MatchExpenseUiState;
import card.ui.state.MatchExpenseViewModel;

public final class CardListEmptyContent implements st.p_2 {
	public final Context context;
	public final MatchExpenseViewModel viewModel;

	public final f7.w_2 controller;
	public final y2.l1_2 uiState;

    public CardListEmptyContent(Context context, f7.w_2 controller, MatchExpenseViewModel matchExpenseViewModel, y2.l1_2 mutableState) {
        this.context = context;
        this.viewModel = matchExpenseViewModel;
        this.controller = controller;
        this.uiState = mutableState;
    }

	@Override
	public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        // Skips when nothing changed and the composer can skip.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.r()) {
            boolean isNetworkConnected = NetworkUtil.isNetworkConnected(this.context);
            MatchExpenseViewModel matchExpenseViewModel = this.viewModel;
            y2.j3_2 state = this.uiState;
            // Offline always shows the no-internet empty state, even if expenses are cached.
            if (isNetworkConnected) {
                // Each branch opens its own group with a distinct key and closes it with A(); the
                // nesting must balance or composition fails.
                composer.J(-1033089495);
                // A non-empty expense list shows the list; an empty one shows the search-empty
                // placeholder.
                if (!((Collection) ((MatchExpenseUiState) state.getValue()).expenses).isEmpty()) {
                    composer.J(-1033034594);
                    MatchExpenseWithTransactionScreenKt.expenseList(72, (MatchExpenseUiState) state.getValue(), matchExpenseViewModel, composer);
                    composer.A();
                } else {
                    composer.J(-1032918034);
                    EmptyStateKt.emptyState(R.drawable.ic_expense_empty_state, androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_search_expense_empty_list, composer), 0L, null, null, composer, 0, 28);
                    composer.A();
                }
                composer.A();
            } else {
                composer.J(-1032619101);
                EmptyStateKt.emptyState(R.drawable.ic_no_internet_empty_state, androidx.compose.foundation.lazy.layout.n0_2.f(R.string.zohoinvoice_android_common_networkErrorTitle, composer), 0L, null, null, composer, 0, 28);
                composer.A();
            }
            // The dialog is independent of connectivity and list content, so it can show over
            // either empty state.
            if (((MatchExpenseUiState) state.getValue()).showDialog) {
                MatchExpenseWithTransactionScreenKt.actionDialog(matchExpenseViewModel, (MatchExpenseUiState) state.getValue(), this.controller, composer, 584);
            }
        } else {
            composer.v();
        }
        return dt.u_2.a;
    }
}
