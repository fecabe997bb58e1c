/*
 * Models each piece of UI state the itinerary document screen can receive as its own subclass of
 * one abstract base. The states are the loaded document list, an error, a loading flag, a toast
 * message, the document type choices, the chosen itinerary, document attachments, whether
 * attachments are shown, the chosen document type and a single document. Every subclass is an
 * immutable holder with value-based equals and hashCode, so a repeated state can be told from a
 * new one by comparing values rather than identity. Nullable fields use a null-safe comparison and
 * hash to 0 when null.
 */
package app.itinerary2;

import app.format.StringConcat;
import app.text.StringBuilders;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.expense.expenseV2.common.model.ErrorState;
import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem;
import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.model.autocomplete.AutocompleteObject;

import java.util.ArrayList;

/**
 * The base declares no members; consumers tell the states apart by their runtime subclass.
 */
public abstract class ItineraryDocState {

    /**
     * Stores the given list by reference, so later changes to that ArrayList show through this
     * state and change its hash code.
     */
    public static final class ItineraryDocList extends ItineraryDocState {
        public final ArrayList<TravelDocumentsItem> itineraryDocList;

        public ItineraryDocList(ArrayList<TravelDocumentsItem> itineraryDocList) {
            this.itineraryDocList = itineraryDocList;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ItineraryDocList)) {
                return false;
            }
            ItineraryDocList other = (ItineraryDocList) o;
            // ArrayList equality compares size and then elements in order, so the same documents
            // in another order make a different state.
            if (!Intrinsics.areEqual(itineraryDocList, other.itineraryDocList)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return itineraryDocList == null ? 0 : itineraryDocList.hashCode();
        }

        @Override
        public final String toString() {
            return "ItineraryDocList(itineraryDocList=" + itineraryDocList + ")";
        }
    }

    /**
     * Wraps an ErrorState; equality is whatever ErrorState.equals defines, and two nulls are
     * equal.
     */
    public static final class Error extends ItineraryDocState {
        public final ErrorState errorState;

        public Error(ErrorState errorState) {
            this.errorState = errorState;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Error)) {
                return false;
            }
            Error other = (Error) o;
            if (!Intrinsics.areEqual(errorState, other.errorState)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return errorState == null ? 0 : errorState.hashCode();
        }

        @Override
        public final String toString() {
            return "Error(errorState=" + errorState + ")";
        }
    }

    /**
     * A plain flag: true and false are distinct states that hash to 1231 and 1237 respectively
     * through Boolean.hashCode.
     */
    public static final class Loading extends ItineraryDocState {
        public final boolean isLoading;

        public Loading(boolean isLoading) {
            this.isLoading = isLoading;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Loading)) {
                return false;
            }
            Loading other = (Loading) o;
            return isLoading == other.isLoading;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(isLoading);
        }

        @Override
        public final String toString() {
            return StringBuilders.appendAndFinish(new StringBuilder("Loading(isLoading="), isLoading, ")");
        }
    }

    /**
     * Carries the message text to show; a null message is allowed and hashes to 0.
     */
    public static final class Toast extends ItineraryDocState {
        public final String toastMsg;

        public Toast(String toastMsg) {
            this.toastMsg = toastMsg;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Toast)) {
                return false;
            }
            Toast other = (Toast) o;
            if (!Intrinsics.areEqual(toastMsg, other.toastMsg)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return toastMsg == null ? 0 : toastMsg.hashCode();
        }

        @Override
        public final String toString() {
            return StringConcat.append(new StringBuilder("Toast(toastMsg="), toastMsg, ")");
        }
    }

    /**
     * Holds the document type choices as autocomplete entries, kept by reference and compared
     * element by element in order.
     */
    public static final class ItineraryDocTypeList extends ItineraryDocState {
        public final ArrayList<AutocompleteObject> itineraryDocTypeList;

        public ItineraryDocTypeList(ArrayList<AutocompleteObject> itineraryDocTypeList) {
            this.itineraryDocTypeList = itineraryDocTypeList;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ItineraryDocTypeList)) {
                return false;
            }
            ItineraryDocTypeList other = (ItineraryDocTypeList) o;
            if (!Intrinsics.areEqual(itineraryDocTypeList, other.itineraryDocTypeList)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return itineraryDocTypeList == null ? 0 : itineraryDocTypeList.hashCode();
        }

        @Override
        public final String toString() {
            return "ItineraryDocTypeList(itineraryDocTypeList=" + itineraryDocTypeList + ")";
        }
    }

    /**
     * Carries the id of the chosen itinerary, the same value the SelectItinerary action carries.
     */
    public static final class SelectedItinerary extends ItineraryDocState {
        public final String itineraryId;

        public SelectedItinerary(String itineraryId) {
            this.itineraryId = itineraryId;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SelectedItinerary)) {
                return false;
            }
            SelectedItinerary other = (SelectedItinerary) o;
            if (!Intrinsics.areEqual(itineraryId, other.itineraryId)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return itineraryId == null ? 0 : itineraryId.hashCode();
        }

        @Override
        public final String toString() {
            return StringConcat.append(new StringBuilder("SelectedItinerary(itineraryId="), itineraryId, ")");
        }
    }

    /**
     * Holds attachment details by reference. A null list and an empty list are different states:
     * null hashes to 0 through the guard here, while an empty ArrayList hashes to 1.
     */
    public static final class DocAttachments extends ItineraryDocState {
        public final ArrayList<AttachmentDetails> attachments;

        public DocAttachments(ArrayList<AttachmentDetails> attachments) {
            this.attachments = attachments;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DocAttachments)) {
                return false;
            }
            DocAttachments other = (DocAttachments) o;
            if (!Intrinsics.areEqual(attachments, other.attachments)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return attachments == null ? 0 : attachments.hashCode();
        }

        @Override
        public final String toString() {
            return "DocAttachments(attachments=" + attachments + ")";
        }
    }

    /**
     * Records whether attachments are visible; it carries the same flag as the ShowAttachment
     * action but without the screen name.
     */
    public static final class IsAttachmentShown extends ItineraryDocState {
        public final boolean isAttachmentShown;

        public IsAttachmentShown(boolean isAttachmentShown) {
            this.isAttachmentShown = isAttachmentShown;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof IsAttachmentShown)) {
                return false;
            }
            IsAttachmentShown other = (IsAttachmentShown) o;
            return isAttachmentShown == other.isAttachmentShown;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(isAttachmentShown);
        }

        @Override
        public final String toString() {
            return StringBuilders.appendAndFinish(new StringBuilder("IsAttachmentShown(isAttachmentShown="), isAttachmentShown, ")");
        }
    }

    /**
     * Both fields may be null, and equality needs both to match.
     */
    public static final class SelectedDocType extends ItineraryDocState {
        public final String docTypeId;
        public final String docTypeName;

        public SelectedDocType(String docTypeId, String docTypeName) {
            this.docTypeId = docTypeId;
            this.docTypeName = docTypeName;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SelectedDocType)) {
                return false;
            }
            SelectedDocType other = (SelectedDocType) o;
            if (!Intrinsics.areEqual(docTypeId, other.docTypeId)) {
                return false;
            }
            if (!Intrinsics.areEqual(docTypeName, other.docTypeName)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The hash is idHash*31 + nameHash, with null counting as 0. Two nulls give 0, and the
            // same two strings in swapped fields generally hash differently.
            int result = (docTypeId == null ? 0 : docTypeId.hashCode()) * 31;
            return result + (docTypeName != null ? docTypeName.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return StringConcat.append(new StringBuilder("SelectedDocType(docTypeId=").append(docTypeId).append(", docTypeName="), docTypeName, ")");
        }
    }

    /**
     * Holds one TravelDocumentsItem; equality and hashing defer to that item's own equals and
     * hashCode.
     */
    public static final class ItineraryDoc extends ItineraryDocState {
        public final TravelDocumentsItem itineraryDoc;

        public ItineraryDoc(TravelDocumentsItem itineraryDoc) {
            this.itineraryDoc = itineraryDoc;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ItineraryDoc)) {
                return false;
            }
            ItineraryDoc other = (ItineraryDoc) o;
            if (!Intrinsics.areEqual(itineraryDoc, other.itineraryDoc)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return itineraryDoc == null ? 0 : itineraryDoc.hashCode();
        }

        @Override
        public final String toString() {
            return "ItineraryDoc(itineraryDoc=" + itineraryDoc + ")";
        }
    }
}
