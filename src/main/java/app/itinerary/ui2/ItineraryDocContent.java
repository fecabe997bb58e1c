/*
 * Renders two actions for one travel document. The edit item's click runs DocActionLambda kind 0,
 * which selects the document and then runs the ActionLambda2. The delete item's click runs
 * DocClickLambda kind 0, which hands the document id to docActions. Both items get a background
 * modifier built from a color read through the composer. l receives the item lambda, the composer
 * and a flag int; the item lambda is only null-checked and is not used otherwise.
 */
package app.itinerary.ui2;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.Modifier;

import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem;

import app.mileage.ui.ActionLambda2;

import q3.w1_2;

import u2.f2;
import u2.g2_2;

public final class ItineraryDocContent implements st.q_2 {
	public final DocumentCallbacks owner;
	public final TravelDocumentsItem document;
	public final ActionLambda2 viewModel;
	public final ExpenseAttachmentHandler docActions;

	public ItineraryDocContent(DocumentCallbacks owner, TravelDocumentsItem document, ActionLambda2 viewModel, ExpenseAttachmentHandler docActions) {
		this.owner = owner;
		this.document = document;
		this.viewModel = viewModel;
		this.docActions = docActions;
	}

	@Override
	public final Object l(Object representation0, Object representation1, Object representation2) {
		st.a_2 item = (st.a_2) representation0;
		y2.j_2 composer = (y2.j_2) representation1;
		int flag = ((Number) representation2).intValue();
		tt.l_2.g(item, "it");
		
		// Example: flags 16 and 17 mask with 81 to 16, so composer.r() decides. Flags 80 masks to
		// 80, so both items are always drawn.
		if ((flag & 81) == 16 && composer.r()) {
			composer.v();
		} else {
			final DocumentCallbacks owner = this.owner;
			final TravelDocumentsItem document = this.document;
			final ExpenseAttachmentHandler docActions = this.docActions;
			Modifier.Companion modifier = Modifier.Companion.r;
			// The color is the p field of the value read through composer.y(g2_2.a_5), combined
			// with w1_2.a.
			final Modifier mod4Icon = BackgroundKt.b(modifier, ((f2) composer.y(g2_2.a_5)).p, w1_2.a);
			
			final g3.a_2 icEdit = ComposableSingletons$ItineraryDocScreensKt.editIcon;
			final g3.a_2 mdEdit = ComposableSingletons$ItineraryDocScreensKt.editLabel;
			
			final ActionLambda2 viewModel = this.viewModel;
			
			// 3078 and 496 are fixed integers passed unchanged to u2.e0_2.b; both items use the
			// same pair.
			u2.e0_2.b(mdEdit, new DocActionLambda(owner,document,viewModel,0), mod4Icon, icEdit, null, false, null, null, null, composer, 3078, 496);
			
			// Built again instead of reusing mod4Icon, so the color is read through the composer a
			// second time.
			Modifier modifier2 = BackgroundKt.b(modifier, ((f2) composer.y(g2_2.a_5)).p, w1_2.a);
			final g3.a_2 icDelete = ComposableSingletons$ItineraryDocScreensKt.deleteIcon;
			final g3.a_2 mdDelete = ComposableSingletons$ItineraryDocScreensKt.deleteLabel;
			
			// DocClickLambda kind 0 casts docActions to Function1 when clicked, so the handler
			// must be one or the click fails with a cast error.
			u2.e0_2.b(mdDelete, new DocClickLambda(0, docActions, document), modifier2, icDelete, null, false, null, null, null, composer, 3078, 496);
		}
		return dt.u_2.a;
	}
}
