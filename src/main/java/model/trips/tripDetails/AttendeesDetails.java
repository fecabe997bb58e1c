/*
 * Carries one trip attendee as nine nullable strings: display data (name, email, photo URL),
 * several identifiers and an amount. It is filled either through the nine-argument constructor or
 * through the no-argument constructor followed by setters, and read back through plain getters. No
 * field has @SerializedName, so a name-based mapper such as Gson uses the Java names exactly as
 * spelled, which mixes customerID and userID with contact_person_id and attendee_id.
 */
package model.trips.tripDetails;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class AttendeesDetails implements Serializable {
    public static final int $stable = 8;
    /**
     * The amount is kept as text, so any arithmetic needs a parse where it is used, and that parse
     * can fail on empty or non-numeric input.
     */
    private String amount;
    private String contact_person_id;
    private String customerID;
    private String photoUrl;
    private String physician_id;
    private String userEmail;
    private String userID;
    private String userName;
    private String attendee_id;

    /**
     * Leaves all nine fields null; a caller building an attendee this way must set each field it
     * needs.
     */
    public AttendeesDetails() {
    }

    /** An attendee picked in the attendee selection: an employee, a customer's contact person or a physician. */
    public AttendeesDetails(String userName, String attendee_id, String customerID, String contact_person_id, String userEmail,
                            String photoUrl, String physician_id, String userID, String amount) {
        // The parameters are all Strings, in an order unlike the field order (userName,
        // attendee_id, customerID, ...), so two swapped arguments still compile; check the
        // position of each value at call sites.
        this.userName = userName;
        this.attendee_id = attendee_id;
        this.customerID = customerID;
        this.contact_person_id = contact_person_id;
        this.userEmail = userEmail;
        this.photoUrl = photoUrl;
        this.physician_id = physician_id;
        this.userID = userID;
        this.amount = amount;
    }

    @Nullable
    public final String getAmount() {
        return this.amount;
    }

    @Nullable
    public final String getAttendee_id() {
        return this.attendee_id;
    }

    @Nullable
    public final String getContact_person_id() {
        return this.contact_person_id;
    }

    @Nullable
    public final String getCustomerID() {
        return this.customerID;
    }

    @Nullable
    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    @Nullable
    public final String getPhysician_id() {
        return this.physician_id;
    }

    @Nullable
    public final String getUserEmail() {
        return this.userEmail;
    }

    @Nullable
    public final String getUserID() {
        return this.userID;
    }

    @Nullable
    public final String getUserName() {
        return this.userName;
    }

    public final void setAmount(@Nullable String amount) {
        this.amount = amount;
    }

    public final void setAttendee_id(@Nullable String attendee_id) {
        this.attendee_id = attendee_id;
    }

    public final void setContact_person_id(@Nullable String contact_person_id) {
        this.contact_person_id = contact_person_id;
    }

    public final void setCustomerID(@Nullable String customerID) {
        this.customerID = customerID;
    }

    public final void setPhotoUrl(@Nullable String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public final void setPhysician_id(@Nullable String physician_id) {
        this.physician_id = physician_id;
    }

    public final void setUserEmail(@Nullable String userEmail) {
        this.userEmail = userEmail;
    }

    public final void setUserID(@Nullable String userID) {
        this.userID = userID;
    }

    public final void setUserName(@Nullable String userName) {
        this.userName = userName;
    }
}
