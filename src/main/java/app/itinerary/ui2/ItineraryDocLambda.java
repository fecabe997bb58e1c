/*
 * Kind 0 selects a travel document and then asks the owner to show its attachment, tagged with the
 * list screen's name. Any other kind navigates to the mileage log details route for a RalnoNia id,
 * and does nothing when the NavController is null.
 */
package app.itinerary.ui2;

import kotlin.jvm.internal.Intrinsics;
import app.itinerary2.ItineraryDocAction;
import app.mileage.nav.MileageNavGraphKt;

import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ItineraryDocLambda implements Function0 {

	public final int kind;
	public final Object first;

	public final Object second;

	public ItineraryDocLambda(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				final DocumentCallbacks owner = (DocumentCallbacks) this.first;
				TravelDocumentsItem item = (TravelDocumentsItem) second;
				owner.onEvent(new ItineraryDocAction.SelectItineraryDoc(item));
				// Sent after SelectItineraryDoc, so the owner has already received the selection
				// when ShowAttachment arrives.
				owner.onEvent(new ItineraryDocAction.ShowAttachment("itinerary_doc_list_screen", true));
				break;
			default:
				final androidx.navigation.NavController navController = (androidx.navigation.NavController) this.first;
				final RalnoNia ralnoNia = (RalnoNia) second;
				Intrinsics.checkNotNullParameter(ralnoNia, "$ralnoNia");
				if (navController != null) {
					final String screenPath = "mileage_log_details_screen";
					// Example: id "42" gives params "/42" and path
					// "mileage_log_details_screen/42".
					String params = "/" + (new String[]{ralnoNia.getRalnoNiaId()})[0];
					final String path = screenPath + params;
					// The helper gets both the bare screen name and the full path with the id.
					MileageNavGraphKt.navigateToRouteUnlessCurrent(navController, screenPath, path);
				}
				break;
		}
		return Unit.INSTANCE;
	}
}
