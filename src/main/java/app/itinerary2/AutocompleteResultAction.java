/*
 * Callback for a document-type autocomplete request. It takes the AutocompleteList, wraps its
 * results in an ItineraryDocTypeList state and sends that to the view model's onEvent.
 */
package app.itinerary2;

import runtime.NullChecks;
import com.zoho.finance.model.autocomplete.AutocompleteList;
import com.zoho.finance.model.autocomplete.AutocompleteObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class AutocompleteResultAction implements Function1 {
    public final AttachmentViewModel viewModel;

    public AutocompleteResultAction(AttachmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        AutocompleteList resultList = (AutocompleteList) obj;

        Unit result = Unit.INSTANCE;
        AttachmentViewModel vm = viewModel;
        NullChecks.checkParameter(vm, "this$0");

        ArrayList<AutocompleteObject> autocompleteList;

        ItineraryDocState state;

        // A null result still sends a state, holding a null list, so the view model always
        // receives an event.
        if (resultList != null) {
            autocompleteList = resultList.getResults();
        } else {
            autocompleteList = null;
        }

        state = new ItineraryDocState.ItineraryDocTypeList(autocompleteList);

        vm.onEvent(state);
        return result;
    }
}
