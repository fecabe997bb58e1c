/*
 * Holds an immutable set of three optional error messages, one each for the itinerary, document
 * type and attachment fields, with value equality so two instances with the same messages compare
 * and hash alike. New versions come from copy, which takes replacement messages plus a bit mask
 * that chooses which of the current ones to keep.
 */
package app.itinerary2;

import app.format.StringConcat;
import kotlin.jvm.internal.Intrinsics;

public final class FieldErrors {
    public final String itineraryError;
    public final String docTypeError;
    public final String attachmentError;

    /**
     * Starts with no errors: all three messages are null.
     */
    public FieldErrors() {
        this(null, null, null);
    }

    public FieldErrors(String itineraryError, String docTypeError, String attachmentError) {
        this.itineraryError = itineraryError;
        this.docTypeError = docTypeError;
        this.attachmentError = attachmentError;
    }

    /**
     * Each set bit in mask keeps the existing value and each clear bit takes the argument: bit 1
     * for itinerary, bit 2 for doc type, bit 4 for attachment. For example, mask 5 keeps the
     * itinerary and attachment errors and takes docTypeError from the argument.
     */
    public static FieldErrors copy(FieldErrors fieldError, String itineraryError, String docTypeError, String attachmentError, int mask) {
        String newItineraryError = (mask & 1) != 0 ? fieldError.itineraryError : itineraryError;
        String newDocTypeError = (mask & 2) != 0 ? fieldError.docTypeError : docTypeError;
        String newAttachmentError = (mask & 4) != 0 ? fieldError.attachmentError : attachmentError;
        return new FieldErrors(newItineraryError, newDocTypeError, newAttachmentError);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldErrors)) {
            return false;
        }
        FieldErrors other = (FieldErrors) o;
        if (!Intrinsics.areEqual(itineraryError, other.itineraryError)) {
            return false;
        }
        if (!Intrinsics.areEqual(docTypeError, other.docTypeError)) {
            return false;
        }
        if (!Intrinsics.areEqual(attachmentError, other.attachmentError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes as (a*31+b)*31+c, with null counting as 0, so an instance with
        // no errors hashes to 0.
        int result = (itineraryError == null ? 0 : itineraryError.hashCode()) * 31;
        result = (result + (docTypeError == null ? 0 : docTypeError.hashCode())) * 31;
        return result + (attachmentError != null ? attachmentError.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringConcat.append(new StringBuilder("FieldErrors(itineraryError=").append(itineraryError).append(", docTypeError=").append(docTypeError)
                .append(", attachmentError="), attachmentError, ")");
    }
}
