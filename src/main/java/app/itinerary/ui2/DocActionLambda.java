/*
 * Kind 0 sends SelectItineraryDoc for the stored item to the owner and then invokes the
 * ActionLambda2, in that order. Any other kind builds an Intent through AppCoupler from a
 * RalnoNia's expense id and RalnoNia id, and starts it with the activity result launcher. The
 * fields are untyped and cast per kind, so callers must pass them in the order the chosen branch
 * expects.
 */
package app.itinerary.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import coupler.AppCoupler;
import app.itinerary2.ItineraryDocAction;

import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import app.mileage.ui.ActionLambda2;
import kotlin.jvm.functions.Function0;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;

public final class DocActionLambda implements Function0 {

	/**
	 * 0 picks document selection; every other value takes the launcher branch.
	 */
	public final int kind;
	public final Object first;

	public final Object second;

	public final Object third;

	public DocActionLambda(Object first, Object second, Object third, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				final DocumentCallbacks owner = (DocumentCallbacks) this.first;
				TravelDocumentsItem item = (TravelDocumentsItem) second;
				ActionLambda2 viewModel = (ActionLambda2) third;
				ItineraryDocAction action = new ItineraryDocAction.SelectItineraryDoc(item);
				owner.onEvent(action);
				viewModel.invoke();
				break;
			default:
				final AppCoupler appCoupler = (AppCoupler) this.first;
				// The default branch null-checks each captured value in turn, so a missing
				// argument fails here before buildIntent is reached.
				Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");

				final RalnoNia ralnoNia = (RalnoNia) second;
				Intrinsics.checkNotNullParameter(ralnoNia, "$ralnoNia");

				final ManagedActivityResultLauncher viewExpLauncher = (ManagedActivityResultLauncher) third;
				Intrinsics.checkNotNullParameter(viewExpLauncher, "$viewExpLauncher");

				Intent intent = appCoupler.buildIntent(ralnoNia.getExpenseId(), ralnoNia.getRalnoNiaId());
				// The method returns Unit right after launch; any result comes back through the
				// launcher's own callback, not through this method.
				viewExpLauncher.launch(intent);
				break;
		}
		return Unit.INSTANCE;
	}
}
