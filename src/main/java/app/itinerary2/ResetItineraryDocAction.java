package app.itinerary2;

import app.home.ScreenAction;
import api.ApiFailure;
import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem;
import core.UnitValue;
import functions.UnaryFunction;

/**
 * On an API failure, resets the selected document to a placeholder item and then runs the screen
 * callback.
 */
public final class ResetItineraryDocAction implements UnaryFunction {
    public final AttachmentViewModel viewModel;
    public final ScreenAction callback;

    public ResetItineraryDocAction(AttachmentViewModel viewModel, ScreenAction screenAction) {
        this.viewModel = viewModel;
        this.callback = screenAction;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiFailure apiFailure = (ApiFailure) obj;

        UnitValue result = UnitValue.INSTANCE;
        AttachmentViewModel vm = viewModel;
        ScreenAction state = callback;

        // This uses the same placeholder item as the initial UI state, so the selection matches a
        // freshly opened screen.
        ItineraryDocState itineraryEntry = new ItineraryDocState.ItineraryDoc(
                new TravelDocumentsItem());

        vm.onEvent(itineraryEntry);
        // The callback runs after the reset event, so it sees the cleared selection.
        state.perform();
        return result;
    }
}
