/*
 * One click action shared by two uses and chosen by kind. Kind 0 selects a travel document through
 * the owner and then runs the ActionLambda2. Any other kind opens the card-issuing web view route
 * for a card when the device is online, and shows a no-internet toast otherwise. The three Object
 * fields are cast differently in each branch, so the constructor's argument order must match the
 * branch that will read them.
 */
package app.itinerary.ui2;

import android.content.Context;

import app.cards.navigation.CardNavigationKt;
import app.cards.navigation.CardScreen;
import app.common.ExpenseUtil;
import app.itinerary2.ItineraryDocAction;
import app.listeners.ViewUtils;
import app.mileage.ui.ActionLambda2;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem;

public final class CardActionLambda implements st.a_2 {

	/**
	 * 0 picks document selection; every other value takes the card branch.
	 */
	public final int kind;
	public final Object first;

	public final Object second;

	public final Object third;

	public CardActionLambda(Object first, Object second, Object third, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public final Object a() {
		switch (kind) {
			case 0:
				final DocumentCallbacks owner = (DocumentCallbacks) this.first;
				TravelDocumentsItem item = (TravelDocumentsItem) second;
				ActionLambda2 viewModel = (ActionLambda2) third;
				ItineraryDocAction action = new ItineraryDocAction.SelectItineraryDoc(item);
				owner.onEvent(action);
				// Called after the event is sent, so the selection is dispatched before the
				// follow-up action runs.
				viewModel.a();
				break;
			default:
				final Context context = (Context) this.first;
				tt.l_2.g(context, "$context");
				final androidx.navigation.e_2 navController = (androidx.navigation.e_2) second;
				tt.l_2.g(navController, "$navController");
				final CardDetails cardDetails = (CardDetails) third;
				if (ExpenseUtil.isNetworkConnected(context)) {
					final CardScreen screen = CardScreen.CardIssuingWebViewScreen.INSTANCE;
					final String path = screen.route;
					String cardId = cardDetails.getCardId();
					// A null id or name becomes an empty string, so buildPath always gets non-null
					// values. For example, a card with no name builds its path with "" in that
					// slot.
					if (cardId == null) cardId = "";
					String cardName = cardDetails.getCardName();
					if (cardName == null) cardName = "";
					// The helper gets both the screen's route and the built path; "activate-card"
					// is always the third part given to buildPath.
					CardNavigationKt.navigateToRouteUnlessCurrent(navController, path, screen.buildPath(cardId, cardName, "activate-card"));
				} else {
					ViewUtils.showToast(context, R.string.need_internet_perform_action, context, 0);
				}
				break;
		}
		return dt.u_2.a;
	}
}
