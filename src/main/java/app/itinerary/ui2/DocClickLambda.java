package app.itinerary.ui2;

import android.content.Context;

import app.common.ExpenseUtil;
import app.listeners.ViewUtils;
import app.ralnonia.RalnoNiaVM;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

/**
 * Action holder chosen by kind: 0 reports a document id, 1 builds a one-pair map, 2 excludes a
 * mileage log, others run a listener only when online.
 */
public final class DocClickLambda implements st.a_2 {

	public final int kind;
	public final Object first;

	public final Object second;

	public DocClickLambda(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object a() {
		switch (kind) {
			case 0:
				final ExpenseAttachmentHandler state = (ExpenseAttachmentHandler) this.first;
				String id = ((TravelDocumentsItem) second).getTravelDocumentId();
				// A null document id is reported as an empty string.
				if (id == null) id = "";
				state.onDocumentId(id);
				break;
			case 1:
				// Only this branch returns a value other than dt.u_2.a.
				return et.n_2.f(new dt.l_2<>((la.i_2.a_2) this.first, (tt.e_2) this.second));
			case 2:
				final RalnoNiaVM logVM = (RalnoNiaVM) this.first;
				String[] id1 = new String[1];
				final RalnoNia log = (RalnoNia) second;
				tt.l_2.g(log, "$ralnoNia");
				id1[0] = log.getRalnoNiaId();
				
				// Only this one log id is excluded.
				logVM.excludeLogs(true, et.o_2.g(id1), false);
				break;
			default:
				final Context context = (Context) this.first;
				tt.l_2.g(context, "$context");
				final st.a_2 listener = (st.a_2) second;
				tt.l_2.g(listener, "$clickListener");
				if (ExpenseUtil.isNetworkConnected(context)) {
					listener.a();
				} else {
					// Offline, the listener is not called and a toast is shown instead.
					ViewUtils.showToast(context, R.string.need_internet_perform_action, context, 0);
				}
				break;
		}
		return dt.u_2.a;
	}
}
