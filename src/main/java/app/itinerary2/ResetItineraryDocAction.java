package app.itinerary2;

import app.home.ScreenAction;
import api.ApiFailure;
import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Once the document is saved (its reply), resets the selected document to a placeholder item and then runs the screen
 * callback.
 */
public final class ResetItineraryDocAction implements Function1 {
    public final AttachmentViewModel viewModel;
    public final ScreenAction callback;

    public ResetItineraryDocAction(AttachmentViewModel viewModel, ScreenAction screenAction) {
        this.viewModel = viewModel;
        this.callback = screenAction;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiFailure apiFailure = (ApiFailure) obj;

        Unit result = Unit.INSTANCE;
        AttachmentViewModel vm = viewModel;
        ScreenAction state = callback;

        // This uses the same placeholder item as the initial UI state, so the selection matches a
        // freshly opened screen.
        ItineraryDocState itineraryEntry = new ItineraryDocState.ItineraryDoc(
                new TravelDocumentsItem());

        vm.dispatch(itineraryEntry);
        // The callback runs after the reset event, so it sees the cleared selection.
        state.invoke();
        return result;
    }
}
