/*
 * Packs two click handlers for the card screens into one class. The variant chosen at construction
 * decides how the four captured objects are read when a() runs. Variant 0 dismisses a sheet and,
 * if the device is online, navigates to the match-expense screen for one transaction. Any other
 * variant either asks the enrollment view model to expand its bottom sheet or passes a sheet
 * continuation to a coroutine helper.
 */
package app.card.ui;

import android.content.Context;

import app.cards.navigation.CardNavigationKt;
import app.cards.navigation.CardScreen;
import app.common.ExpenseUtil;
import app.listeners.ViewUtils;

import card.ui.state.CardEvent;
import card.ui.state.EnrollmentState;
import card.ui.state.IssueRequestVirtualCardViewModel;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.common.model.Amount;
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails;

import u2.ed_2;

public final class CardActionLambda2 implements st.a_2 {
    /**
     * Selects the branch in a(). Only 0 takes the transaction branch and every other value takes
     * the enrollment branch, so the four object slots must hold the types that branch casts them
     * to.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public CardActionLambda2(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                st.a_2 onDismiss = (st.a_2) this.first;
                tt.l_2.g(onDismiss, "$onDismiss");
                Context context = (Context) this.second;
                tt.l_2.g(context, "$context");
                androidx.navigation.e_2 navController = (androidx.navigation.e_2) this.third;
                tt.l_2.g(navController, "$navController");
                CardTransactionListItemDetails transactionDetails = (CardTransactionListItemDetails) this.fourth;
                tt.l_2.g(transactionDetails, "$transactionDetails");
                // onDismiss runs before the network check, so the sheet closes even when the toast
                // is shown instead of navigating.
                onDismiss.a();
                if (ExpenseUtil.isNetworkConnected(context)) {
                    CardScreen instance = CardScreen.MatchExpenseScreen.INSTANCE;
                    String route = instance.route;
                    String transactionId = transactionDetails.getTransactionId();
                    Amount amount = transactionDetails.getAmount();
                    String value;
                    // A missing amount or a missing amount value is sent as the string "0", so the
                    // route always gets an amount segment.
                    if (amount == null || (value = amount.getValue()) == null) {
                        value = "0";
                    }
                    // The last path argument is String.valueOf of the boolean that tt.l_2.b
                    // returns for the account subtype and "personal", so it is the text "true" or
                    // "false".
                    CardNavigationKt.navigateUnlessCurrent(navController, route, instance.buildPath(transactionId, value, String.valueOf(tt.l_2.b(transactionDetails.getAccountSubType(), "personal"))));
                } else {
                    ViewUtils.showToast(context, R.string.need_internet_perform_action, context, 0);
                }
                return dt.u_2.a;
            default:
                EnrollmentState enrollmentState = (EnrollmentState) this.first;
                IssueRequestVirtualCardViewModel viewModel = (IssueRequestVirtualCardViewModel) this.second;
                iu.c_2 coroutineScope = (iu.c_2) this.third;
                ed_2 sheetState = (ed_2) this.fourth;
                tt.l_2.g(sheetState, "$sheetState");
                // Only StateList2 makes the view model expand the sheet. Every other state passes
                // a new EnrollmentWaitContinuation over sheetState, together with coroutineScope,
                // to du.e_2.d.
                if (enrollmentState.equals(EnrollmentState.StateList2.INSTANCE)) {
                    viewModel.onEvent(new CardEvent.ToExpandBottomSheet(null));
                } else {
                    du.e_2.d(coroutineScope, null, null, new EnrollmentWaitContinuation(sheetState, null), 3);
                }
                return dt.u_2.a;
        }
    }
}
