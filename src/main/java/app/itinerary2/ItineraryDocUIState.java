/*
 * Holds the itinerary document screen's state as one value: the api status, field errors, the
 * document list, the selected document, the autocomplete document types and whether the attachment
 * is shown. New states come from the static copy, which takes a full set of values plus a bit
 * mask; each set bit takes that field from the old state instead. apiState and fieldError must be
 * non-null, which both the constructor and copy check. The lists and the selected item may be
 * null. equals, hashCode and toString cover all six fields, so states with equal contents compare
 * equal.
 */
package app.itinerary2;

import runtime.NullChecks;
import app.status.BaseUiState;
import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem;
import com.zoho.finance.model.autocomplete.AutocompleteObject;

import java.util.ArrayList;

public final class ItineraryDocUIState {
    public final BaseUiState apiState;

    public final FieldErrors fieldError;

    /**
     * The only non-final field. Reassigning it changes equals and hashCode of a state that is
     * already stored or compared.
     */
    public ArrayList<TravelDocumentsItem> itineraryDocList;

    public final TravelDocumentsItem selectedItineraryDoc;

    public final ArrayList<AutocompleteObject> itineraryDocTypeList;

    public final boolean attachmentShown;

    /**
     * Gives the defaults of the int constructor.
     */
    public ItineraryDocUIState() {
        this(0);
    }

    // Each set bit in the mask keeps the matching value of the given state.
    public static ItineraryDocUIState copy(
            ItineraryDocUIState uiState,
            BaseUiState apiState,
            FieldErrors fieldError,
            ArrayList itineraryDocList,
            TravelDocumentsItem selectedItineraryDoc,
            ArrayList itineraryDocTypeList,
            boolean z,
            int i) {
        // Bit values: 1 apiState, 2 fieldError, 4 itineraryDocList, 8 selectedItineraryDoc, 16
        // itineraryDocTypeList, 32 attachmentShown. For example, mask 61 (1+4+8+16+32) keeps every
        // old value except fieldError, so only the passed fieldError is new.
        if ((i & 1) != 0) {
            apiState = uiState.apiState;
        }
        BaseUiState state = apiState;

        if ((i & 2) != 0) {
            fieldError = uiState.fieldError;
        }
        FieldErrors errors = fieldError;

        if ((i & 4) != 0) {
            itineraryDocList = uiState.itineraryDocList;
        }
        ArrayList docs = itineraryDocList;

        if ((i & 8) != 0) {
            selectedItineraryDoc = uiState.selectedItineraryDoc;
        }
        TravelDocumentsItem item = selectedItineraryDoc;

        if ((i & 16) != 0) {
            itineraryDocTypeList = uiState.itineraryDocTypeList;
        }
        ArrayList list = itineraryDocTypeList;

        if ((i & 32) != 0) {
            z = uiState.attachmentShown;
        }

        // The checks run after masking, so a null argument is allowed when its bit is set, because
        // the old non-null value replaces it.
        NullChecks.checkParameter(state, "apiState");
        NullChecks.checkParameter(errors, "fieldError");
        return new ItineraryDocUIState(state, errors, docs, item, list, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof ItineraryDocUIState)) return false;

        ItineraryDocUIState other = (ItineraryDocUIState) obj;

        if (!NullChecks.areEqual(this.apiState, other.apiState)) return false;
        if (!NullChecks.areEqual(this.fieldError, other.fieldError)) return false;
        if (!NullChecks.areEqual(this.itineraryDocList, other.itineraryDocList)) return false;
        if (!NullChecks.areEqual(this.selectedItineraryDoc, other.selectedItineraryDoc)) return false;
        if (!NullChecks.areEqual(this.itineraryDocTypeList, other.itineraryDocTypeList)) return false;

        return this.attachmentShown == other.attachmentShown;
    }

    @Override
    public final int hashCode() {
        // apiState and fieldError are hashed directly because the constructor requires them
        // non-null. Each nullable field adds 0 when null, and the fields are combined in order
        // with the multiplier 31.
        int result = this.apiState.hashCode();
        result = result * 31 + this.fieldError.hashCode();

        ArrayList docs = this.itineraryDocList;
        result = result * 31 + (docs == null ? 0 : docs.hashCode());

        TravelDocumentsItem item = this.selectedItineraryDoc;
        result = result * 31 + (item == null ? 0 : item.hashCode());

        ArrayList list = this.itineraryDocTypeList;
        result = result * 31 + (list == null ? 0 : list.hashCode());

        return result * 31 + Boolean.hashCode(this.attachmentShown);
    }

    @Override
    public final String toString() {
        BaseUiState state = this.apiState;

        FieldErrors errors = this.fieldError;

        ArrayList docs = this.itineraryDocList;

        TravelDocumentsItem item = this.selectedItineraryDoc;

        ArrayList list = this.itineraryDocTypeList;

        // The text labels the attachmentShown field as isAttachmentShown.
        return "ItineraryDocUIState(apiState=" + state + ", fieldError=" + errors +
                ", itineraryDocList=" + docs + ", selectedItineraryDoc=" + item +
                ", itineraryDocTypeList=" + list + ", isAttachmentShown=" + this.attachmentShown + ")";
    }

    public ItineraryDocUIState(
            BaseUiState apiState,
            FieldErrors fieldError,
            ArrayList<TravelDocumentsItem> itineraryDocList,
            TravelDocumentsItem selectedItineraryDoc,
            ArrayList<AutocompleteObject> itineraryDocTypeList,
            boolean z) {
        NullChecks.checkParameter(apiState, "apiState");
        NullChecks.checkParameter(fieldError, "fieldError");

        this.apiState = apiState;
        this.fieldError = fieldError;
        this.itineraryDocList = itineraryDocList;
        this.selectedItineraryDoc = selectedItineraryDoc;
        this.itineraryDocTypeList = itineraryDocTypeList;
        this.attachmentShown = z;
    }

    /**
     * The int argument is not used. The defaults are BaseUiState(0), FieldErrors with all three
     * values null, no lists, a new TravelDocumentsItem and the attachment hidden.
     */
    public ItineraryDocUIState(int i) {
        this(
                new BaseUiState(0),
                new FieldErrors(null, null, null),
                null,
                new TravelDocumentsItem(),
                null,
                false);
    }
}
