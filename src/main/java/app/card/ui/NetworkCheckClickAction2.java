/*
 * Handles a refresh of the card list. When online, it marks the list as refreshing and calls f()
 * on either the personal card list or the add-on card list, depending on showPersonal. When
 * offline, it clears the refreshing flag and shows a toast asking for an internet connection.
 */
package app.card.ui;

import android.content.Context;
import android.widget.Toast;

import app.common.ExpenseUtil;

import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;

import com.zoho.expense.R;

public final class NetworkCheckClickAction2 implements st.a_2 {
    public final Context $context;
    public final CardViewModel $viewModel;
    /**
     * Chooses which paging list is acted on; only one of the two lists gets f() per click.
     */
    public final boolean $showPersonal;
    public final androidx.paging.compose.d_2 $cardList;
    public final androidx.paging.compose.d_2 $addOnCardList;

    public NetworkCheckClickAction2(Context context, CardViewModel cardViewModel, boolean showPersonal, androidx.paging.compose.d_2 cardList, androidx.paging.compose.d_2 addOnCardList) {
        this.$context = context;
        this.$viewModel = cardViewModel;
        this.$showPersonal = showPersonal;
        this.$cardList = cardList;
        this.$addOnCardList = addOnCardList;
    }

    @Override
    public final Object a() {
        Context context = this.$context;
        tt.l_2.g(context, "$context");
        CardViewModel cardViewModel = this.$viewModel;
        androidx.paging.compose.d_2 cardList = this.$cardList;
        tt.l_2.g(cardList, "$cardList");
        androidx.paging.compose.d_2 addOnCardList = this.$addOnCardList;
        tt.l_2.g(addOnCardList, "$addOnCardList");
        if (ExpenseUtil.isNetworkConnected(context)) {
            // The refreshing event is sent before f() is called on either list, so the view model
            // learns of the refresh first.
            cardViewModel.onEvent(new CardUpdateEffect.CardListRefreshing(true));
            if (this.$showPersonal) {
                cardList.f();
            } else {
                addOnCardList.f();
            }
        } else {
            // Sending false keeps the refreshing flag cleared when nothing is reloaded. The toast
            // duration 0 is Toast.LENGTH_SHORT.
            cardViewModel.onEvent(new CardUpdateEffect.CardListRefreshing(false));
            Toast.makeText(context, context.getString(R.string.need_internet_perform_action), 0).show();
        }
        return dt.u_2.a;
    }
}
