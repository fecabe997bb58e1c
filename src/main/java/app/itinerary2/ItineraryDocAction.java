/*
 * Defines the actions for the itinerary document screen as small value classes under one
 * interface: setting the document list, picking a document type, showing or hiding attachments,
 * picking a document and picking an itinerary. Each class compares and hashes by its fields, so
 * two actions with equal payloads are interchangeable. The payloads match the fields of the
 * corresponding ItineraryDocState classes (SelectedDocType, IsAttachmentShown, ItineraryDoc,
 * SelectedItinerary).
 */
package app.itinerary2;

import app.format.StringConcat;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem;

public interface ItineraryDocAction {

    /**
     * Carries no payload; its text form reports the list as null.
     */
    final class SetItineraryDocList implements ItineraryDocAction {
        public SetItineraryDocList() {}

        /**
         * Stores nothing from marker, so the instance behaves exactly like one made by the
         * no-argument constructor.
         */
        public SetItineraryDocList(int marker) {}

        /**
         * Any two SetItineraryDocList instances are equal, because the field check compares null
         * with null; this agrees with the constant hash code of 0.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SetItineraryDocList)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) null, null)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 0;
        }

        @Override
        public final String toString() {
            return "SetItineraryDocList(itineraryDocList=null)";
        }
    }

    /**
     * Holds both the id and the display name of the picked type; either may be null, and equality
     * needs both to match.
     */
    final class SelectDocType implements ItineraryDocAction {
        public final String docTypeId;
        public final String docTypeName;

        public SelectDocType(String docTypeId, String docTypeName) {
            this.docTypeId = docTypeId;
            this.docTypeName = docTypeName;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SelectDocType)) {
                return false;
            }
            SelectDocType other = (SelectDocType) o;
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
            int result = (docTypeId == null ? 0 : docTypeId.hashCode()) * 31;
            return result + (docTypeName != null ? docTypeName.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return StringConcat.append(new StringBuilder("SelectDocType(docTypeId=").append(docTypeId).append(", docTypeName="), docTypeName, ")");
        }
    }

    final class ShowAttachment implements ItineraryDocAction {
        public final boolean isShow;
        public final String screen;

        /**
         * Note the argument order: screen comes first here, while isShow is the first field.
         */
        public ShowAttachment(String screen, boolean isShow) {
            this.isShow = isShow;
            this.screen = screen;
        }

        /**
         * screen must not be null, because equals and hashCode call its methods directly rather
         * than using the null-safe comparison the other actions use.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowAttachment)) {
                return false;
            }
            ShowAttachment other = (ShowAttachment) o;
            if (isShow != other.isShow) {
                return false;
            }
            if (!screen.equals(other.screen)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false; for example, isShow true
            // adds 1231*31 = 38161 to the screen hash.
            int result = Boolean.hashCode(isShow) * 31;
            return screen.hashCode() + result;
        }

        @Override
        public final String toString() {
            return StringConcat.append(new StringBuilder("ShowAttachment(isShow=").append(isShow).append(", screen="), screen, ")");
        }
    }

    /**
     * Equality defers to TravelDocumentsItem.equals, and two null documents count as equal.
     */
    final class SelectItineraryDoc implements ItineraryDocAction {
        public final TravelDocumentsItem itineraryDoc;

        public SelectItineraryDoc(TravelDocumentsItem itineraryDoc) {
            this.itineraryDoc = itineraryDoc;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SelectItineraryDoc)) {
                return false;
            }
            SelectItineraryDoc other = (SelectItineraryDoc) o;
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
            return "SelectItineraryDoc(itineraryDoc=" + itineraryDoc + ")";
        }
    }

    /**
     * Carries the id of the picked itinerary; a null id is allowed and hashes to 0.
     */
    final class SelectItinerary implements ItineraryDocAction {
        public final String itineraryId;

        public SelectItinerary(String itineraryId) {
            this.itineraryId = itineraryId;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SelectItinerary)) {
                return false;
            }
            SelectItinerary other = (SelectItinerary) o;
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
            return StringConcat.append(new StringBuilder("SelectItinerary(itineraryId="), itineraryId, ")");
        }
    }
}
