/*
 * Checks the itinerary document selected in the view model's UI state and starts the submit
 * coroutine only if every check passes. Three checks run one after another: a non-blank itinerary
 * id, a non-blank type id, and at least one attached document. Each failure writes its own message
 * into the state's field errors, so the user sees every problem together rather than only the
 * first. Any failure clears isNavigation, which is the only gate on the launch at the end.
 */
package app.itinerary.ui2;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.e_2;

import app.dispatch.CoroutineLauncher;
import app.itinerary2.AttachmentViewModel;
import app.itinerary2.FieldErrors;
import app.itinerary2.ItineraryDocUIState;
import app.itinerary2.SubmitDocumentCoroutine;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem;
import com.zoho.finance.model.AttachmentDetails;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import lambdas.NavControllerLambda;

import kotlin.Unit;

import text.StringUtils2;

public final class ItineraryDocumentsValidator implements Function0 {
    public final AttachmentViewModel viewModel;
    public final e_2 navController;

    public ItineraryDocumentsValidator(AttachmentViewModel attachmentViewModel, e_2 navController) {
        this.viewModel = attachmentViewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        String itineraryId;
        String typeId;
        // Starts true and can only be cleared; one failed check is enough to block the submit.
        boolean isNavigation = true;
        AttachmentViewModel attachmentViewModel = this.viewModel;
        // Built before the checks, but used only as an argument to the submit coroutine.
        NavControllerLambda navigationCallback = new NavControllerLambda(1, this.navController);
        MutableStateFlow uiState = attachmentViewModel.uiState;
        // The checks below all read this one item reference, even after the state is replaced by
        // the updates.
        TravelDocumentsItem travelDocsItem = ((ItineraryDocUIState) uiState.getValue()).selectedItineraryDoc;
        // With no selected document, no check runs and isNavigation is cleared, so the submit
        // does not launch.
        if (travelDocsItem != null) {
            itineraryId = travelDocsItem.getItineraryId();
            // A null id fails the same way as one that StringUtils2.isBlank rejects.
            if (itineraryId == null || StringUtils2.isBlank(itineraryId)) {
                // Retry until the state update wins the compare-and-set
                while (true) {
                    Object previousValue = uiState.getValue();
                    ItineraryDocUIState itineraryDocUIState = (ItineraryDocUIState) previousValue;
                    Context context = attachmentViewModel.context;
                    // With no context the message is null, yet the check still counts as failed
                    // and the submit is still blocked.
                    FieldErrors fieldErrorText = FieldErrors.copy(itineraryDocUIState.fieldError, context != null ? context.getString(R.string.ze_select_itinerary) : null, null, null, 6);
                    if (uiState.compareAndSet(previousValue, ItineraryDocUIState.copy(itineraryDocUIState, null, fieldErrorText, null, null, null, false, 61))) {
                        break;
                    }
                }
                isNavigation = false;
            }
            typeId = travelDocsItem.getTypeId();
            // Checked even when the itinerary id already failed, so both messages can show at
            // once.
            if (typeId == null || StringUtils2.isBlank(typeId)) {
                while (true) {
                    Object previousValue2 = uiState.getValue();
                    ItineraryDocUIState itineraryDocUIState2 = (ItineraryDocUIState) previousValue2;
                    Context context = attachmentViewModel.context;
                    // The same kind of retry loop as above, carrying the type message. The field
                    // errors are rebuilt from the freshly read state on each try.
                    if (uiState.compareAndSet(previousValue2, ItineraryDocUIState.copy(itineraryDocUIState2, null, FieldErrors.copy(itineraryDocUIState2.fieldError, null, context != null ? context.getString(R.string.ze_select_type) : null, null, 5), null, null, null, false, 61))) {
                        break;
                    }
                }
                isNavigation = false;
            }
            ArrayList<AttachmentDetails> documents = travelDocsItem.getDocuments();
            // A null document list counts as size 0, so null and empty both fail.
            if ((documents != null ? documents.size() : 0) <= 0) {
                while (true) {
                    Object previousValue3 = uiState.getValue();
                    ItineraryDocUIState itineraryDocUIState3 = (ItineraryDocUIState) previousValue3;
                    Context context2 = attachmentViewModel.context;
                    FieldErrors fieldErrorText2 = FieldErrors.copy(itineraryDocUIState3.fieldError, null, null, context2 != null ? context2.getString(R.string.ze_common_attachment_error) : null, 3);
                    // Third retry loop, this time writing the attachment error message.
                    if (uiState.compareAndSet(previousValue3, ItineraryDocUIState.copy(itineraryDocUIState3, null, fieldErrorText2, null, null, null, false, 61))) {
                        break;
                    }
                }
                isNavigation = false;
            }
        } else {
            isNavigation = false;
        }
        if (isNavigation) {
            // Launched in the view model's scope, so the submit is cancelled if the view model is
            // cleared. invoke itself returns without waiting.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(attachmentViewModel), null, null, new SubmitDocumentCoroutine(attachmentViewModel, navigationCallback, null), 3);
        }
        // Unit is returned whether or not a submit started; the outcome shows only through the UI
        // state.
        return Unit.INSTANCE;
    }
}
