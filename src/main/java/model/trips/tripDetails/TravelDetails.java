/*
 * Holds a trip's booking state: whether tickets can be booked, whether auto booking is on, whether
 * booking has started, a reference number, and reservation status and expiry text. Each flag is a
 * Boolean object, so it can be true, false or null when its key is absent.
 */
package model.trips.tripDetails;

import com.zoho.finance.model.customfields.CustomField;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class TravelDetails implements Serializable {
    public static final int $stable = 8;
    /**
     * Unboxing any of these Boolean fields directly, as in if (getCanShowBookTickets()), throws
     * NullPointerException when the value is null; Boolean.TRUE.equals avoids that.
     */
    @SerializedName("can_show_book_tickets")
    private Boolean canShowBookTickets;
    @SerializedName("is_auto_booking_enabled")
    private Boolean isAutoBookingEnabled;
    @SerializedName("is_booking_initiated")
    private Boolean isBookingInitiated;
    /**
     * A whole CustomField object rather than text, so its shown value depends on that type.
     */
    @SerializedName("reference_number")
    private CustomField referenceNumber;
    @SerializedName("reservation_expiry_time_formatted")
    private String reservationExpiryTimeFormatted;
    @SerializedName("reservation_status")
    private String reservationStatus;

    public final Boolean getCanShowBookTickets() {
        return this.canShowBookTickets;
    }

    public final CustomField getReferenceNumber() {
        return this.referenceNumber;
    }

    public final String getReservationExpiryTimeFormatted() {
        return this.reservationExpiryTimeFormatted;
    }

    public final String getReservationStatus() {
        return this.reservationStatus;
    }

    /**
     * Returns Boolean, not boolean, and its setter is setAutoBookingEnabled; the
     * isBookingInitiated pair follows the same pattern.
     */
    public final Boolean isAutoBookingEnabled() {
        return this.isAutoBookingEnabled;
    }

    public final Boolean isBookingInitiated() {
        return this.isBookingInitiated;
    }

    public final void setAutoBookingEnabled(Boolean isAutoBookingEnabled) {
        this.isAutoBookingEnabled = isAutoBookingEnabled;
    }

    public final void setBookingInitiated(Boolean isBookingInitiated) {
        this.isBookingInitiated = isBookingInitiated;
    }

    public final void setCanShowBookTickets(Boolean canShowBookTickets) {
        this.canShowBookTickets = canShowBookTickets;
    }

    public final void setReferenceNumber(CustomField referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public final void setReservationExpiryTimeFormatted(String reservationExpiryTimeFormatted) {
        this.reservationExpiryTimeFormatted = reservationExpiryTimeFormatted;
    }

    public final void setReservationStatus(String reservationStatus) {
        this.reservationStatus = reservationStatus;
    }
}
