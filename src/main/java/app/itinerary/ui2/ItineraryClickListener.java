/*
 * Click listener that handles four branches chosen by kind, with owner and payload cast
 * differently in each. Kind 0 refreshes an AttachmentViewModel with a Context. Kind 1 hands a
 * detail action's id to a record details fragment. Kind 2 dismisses the activity's dialog, if it
 * has one, and opens the RFID fragment for an id. Any other kind reports a table change for a
 * custom field to the builder's coupler.
 */
package app.itinerary.ui2;

import android.content.Context;
import android.view.View;

import app.ui3.CustomFieldViewBuilder;
import app.itinerary2.AttachmentViewModel;
import app.customfields.CmRecordDetailsFragment;

import com.zoho.finance.core.model.DetailActions;
import com.zoho.finance.model.customfields.CustomField;

import java.util.ArrayList;

import main.MainNavigationActivity;

public final class ItineraryClickListener implements View.OnClickListener {

	public final int kind;
	public final Object owner;

	public final Object payload;

	public ItineraryClickListener(int kind, Object owner, Object payload) {
		this.kind = kind;
		this.owner = owner;
		this.payload = payload;
	}

	@Override
	public final void onClick(View view) {
		
		final Object payload = this.payload;
		final Object owner = this.owner;
		
		switch (kind) {
			case 0:
				final AttachmentViewModel viewModel = (AttachmentViewModel) owner;
				tt.l_2.g(viewModel, "$viewModel");
				final Context context = (Context) payload;
				tt.l_2.g(context, "$context");
				viewModel.refresh(context, false);
				
				break;
			
			case 1:
				final CmRecordDetailsFragment p = (CmRecordDetailsFragment) owner;
				tt.l_2.g(p, "this$0");
				final DetailActions action = (DetailActions) payload;
				// A null action and a null action id both give "", so handleTransactionAction
				// never receives null.
				String actionName = "";
				if (action != null) {
					String actionId = action.getActionId();
					actionName = actionId == null ? "" : actionId;
				}
				p.handleTransactionAction(actionName);
				break;
			
			case 2:
				int REQUEST = MainNavigationActivity.NO_REQUEST;
				MainNavigationActivity activity = (MainNavigationActivity) owner;
				tt.l_2.g(activity, "this$0");
				String id = (String) payload;
				tt.l_2.g(id, "$id");
				
				androidx.appcompat.app.u_2 dialog1 = activity.dialog;
				// The dialog field can be null, so dismiss runs only when one is set. Dismissal
				// always happens before openRfidFragment.
				if (dialog1 != null) {
					dialog1.dismiss();
					
				}
				activity.openRfidFragment(id);
				break;
			
			default:
				final CustomField field = (CustomField) owner;
				final CustomFieldViewBuilder builder = (CustomFieldViewBuilder) payload;
				tt.l_2.g(builder, "this$0");
				String key = field.getApi_name();
				// A null or blank api name ends the click here, so the second read of the same
				// name below is non-null.
				if (key == null || kotlin.text.StringsKt.isBlank(key)) return;
				ArrayList<ArrayList<CustomField>> tables = field.getTable_values();
				String type = field.getApi_name();
				tt.l_2.d(type);
				// The position is the current row count: null table values give 0, and a list of 3
				// rows gives 3.
				int position = tables == null ? 0 : tables.size();
				// false is passed as a fixed third argument on every click.
				builder.getCoupler().onTableChanged(type, position, false);
				break;
		}
	}
}
