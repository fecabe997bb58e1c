/*
 * Click callbacks chosen by kind, each with two captured values. Kind 0 passes a travel document's
 * id to a Function1. Kind 1 builds a one-entry map from the two values. Kind 2 asks RalnoNiaVM to
 * exclude a single log by its id. Any other kind runs a click listener only when the network is
 * connected, and shows a no-internet toast otherwise.
 */
package app.itinerary.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import app.common.ExpenseUtil;
import app.listeners.ViewUtils;
import app.ralnonia.RalnoNiaVM;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;

public final class DocClickLambda implements Function0 {

	public final int kind;
	public final Object first;

	public final Object second;

	public DocClickLambda(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				final Function1 state = (Function1) this.first;
				String id = ((TravelDocumentsItem) second).getTravelDocumentId();
				// A null id maps to "", so the Function1 always receives a String.
				if (id == null) id = "";
				state.invoke(id);
				break;
			// first is the key and second the value; for example, first "a" and second 1 give the
			// map {a=1}.
			case 1:
				// Only this branch returns a value other than Unit.INSTANCE.
				return kotlin.collections.MapsKt.mapOf(new Pair<>(this.first, this.second));
			case 2:
				final RalnoNiaVM logVM = (RalnoNiaVM) this.first;
				// A one-element array holding the log id, turned into an ArrayList for
				// excludeLogs.
				String[] id1 = new String[1];
				final RalnoNia log = (RalnoNia) second;
				Intrinsics.checkNotNullParameter(log, "$ralnoNia");
				id1[0] = log.getRalnoNiaId();
				
				// The list passed always holds exactly one id, set between the fixed true and
				// false arguments.
				logVM.excludeLogs(true, kotlin.collections.CollectionsKt.arrayListOf(id1), false);
				break;
			default:
				final Context context = (Context) this.first;
				Intrinsics.checkNotNullParameter(context, "$context");
				final Function0 listener = (Function0) second;
				Intrinsics.checkNotNullParameter(listener, "$clickListener");
				// The listener never runs offline; the toast is shown in its place.
				if (ExpenseUtil.isNetworkConnected(context)) {
					listener.invoke();
				} else {
					ViewUtils.showToast(context, R.string.need_internet_perform_action, context, 0);
				}
				break;
		}
		return Unit.INSTANCE;
	}
}
