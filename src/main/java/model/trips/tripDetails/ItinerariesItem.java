/*
 * Describes one itinerary in a trip: its id, status, booking type and travel mode, and one slot
 * per mode object (flight, hotel, car, bus, train, ferry). It also carries comments, a documents
 * count and previous itinerary ids. Server values arrive through the @SerializedName keys. The two
 * handler fields and arrivalDescription carry no annotation, so they are matched only by their
 * Java names. Nothing here checks that the filled mode slot agrees with travelMode, so readers
 * must test each slot for null.
 */
package model.trips.tripDetails;

import com.zoho.finance.model.comments.CommentDetails;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * One itinerary entry. Bus, train and ferry share the BusTrainFerry type, so only which of those
 * fields is filled tells the modes apart. The two custom field handlers are the screen's
 * app.ui3.CustomFieldViewBuilder, kept as Object until that builder (on app.ui3.AppUtils) is in the build.
 */
public final class ItinerariesItem implements Serializable {
    public static final int $stable = 8;
    /**
     * Typed as Object, so any value can be stored and every reader must cast it back. Because the
     * class is Serializable, whatever is stored here must itself be serializable when the object
     * goes through Java serialization.
     */
    private Object arrivalCustomFieldHandler;
    private String arrivalDescription;
    @SerializedName("booking_type")
    private String bookingType;
    @SerializedName("bus")
    private BusTrainFerry bus;
    @SerializedName("car")
    private Car car;
    /**
     * No initializer, unlike Hotel's custom field list, so comments is null when the key is
     * missing.
     */
    @SerializedName("comments")
    private ArrayList<CommentDetails> comments;
    /**
     * Same Object typing and serialization rule as arrivalCustomFieldHandler.
     */
    private Object customFieldHandler;
    @SerializedName("description")
    private String description;
    /**
     * Integer rather than int: null means the key was absent, and unboxing null into an int throws
     * NullPointerException.
     */
    @SerializedName("documents_count")
    private Integer documentsCount;
    @SerializedName("ferry")
    private BusTrainFerry ferry;
    @SerializedName("flight")
    private Flight flight;
    @SerializedName("from_source")
    private String fromSource;
    /**
     * Uses the same group_option_status key that TripItineraryOptions holds in its
     * group_option_status field.
     */
    @SerializedName("group_option_status")
    private String groupOptionStatus;
    @SerializedName("hotel")
    private Hotel hotel;
    /**
     * Boolean with no default, so this may be null; compare with Boolean.TRUE instead of unboxing.
     */
    @SerializedName("is_personal_travel")
    private Boolean isPersonalTravel;
    @SerializedName("itinerary_id")
    private String itineraryId;
    /**
     * The Java name differs from the key previous_itinerary_ids; only the annotation string has to
     * match the server, and the field can be renamed freely.
     */
    @SerializedName("previous_itinerary_ids")
    private ArrayList<String> previousItinerariesIds;
    @SerializedName("status")
    private String status;
    @SerializedName("train")
    private BusTrainFerry train;
    @SerializedName("travel_mode")
    private String travelMode;

    public final Object getArrivalCustomFieldHandler() {
        return this.arrivalCustomFieldHandler;
    }

    public final String getArrivalDescription() {
        return this.arrivalDescription;
    }

    public final String getBookingType() {
        return this.bookingType;
    }

    public final BusTrainFerry getBus() {
        return this.bus;
    }

    public final Car getCar() {
        return this.car;
    }

    public final ArrayList<CommentDetails> getComments() {
        return this.comments;
    }

    public final Object getCustomFieldHandler() {
        return this.customFieldHandler;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Integer getDocumentsCount() {
        return this.documentsCount;
    }

    public final BusTrainFerry getFerry() {
        return this.ferry;
    }

    public final Flight getFlight() {
        return this.flight;
    }

    public final String getFromSource() {
        return this.fromSource;
    }

    public final String getGroupOptionStatus() {
        return this.groupOptionStatus;
    }

    public final Hotel getHotel() {
        return this.hotel;
    }

    public final String getItineraryId() {
        return this.itineraryId;
    }

    public final ArrayList<String> getPreviousItinerariesIds() {
        return this.previousItinerariesIds;
    }

    public final String getStatus() {
        return this.status;
    }

    public final BusTrainFerry getTrain() {
        return this.train;
    }

    public final String getTravelMode() {
        return this.travelMode;
    }

    /**
     * Returns the Boolean object, so a null from a missing key passes straight to the caller.
     */
    public final Boolean isPersonalTravel() {
        return this.isPersonalTravel;
    }

    public final void setArrivalCustomFieldHandler(Object arrivalCustomFieldHandler) {
        this.arrivalCustomFieldHandler = arrivalCustomFieldHandler;
    }

    public final void setArrivalDescription(String arrivalDescription) {
        this.arrivalDescription = arrivalDescription;
    }

    public final void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public final void setBus(BusTrainFerry bus) {
        this.bus = bus;
    }

    public final void setCar(Car car) {
        this.car = car;
    }

    public final void setComments(ArrayList<CommentDetails> comments) {
        this.comments = comments;
    }

    public final void setCustomFieldHandler(Object customFieldHandler) {
        this.customFieldHandler = customFieldHandler;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setDocumentsCount(Integer documentsCount) {
        this.documentsCount = documentsCount;
    }

    public final void setFerry(BusTrainFerry ferry) {
        this.ferry = ferry;
    }

    public final void setFlight(Flight flight) {
        this.flight = flight;
    }

    public final void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public final void setGroupOptionStatus(String groupOptionStatus) {
        this.groupOptionStatus = groupOptionStatus;
    }

    public final void setHotel(Hotel hotel) {
        this.hotel = hotel;
    }

    public final void setItineraryId(String itineraryId) {
        this.itineraryId = itineraryId;
    }

    public final void setPersonalTravel(Boolean isPersonalTravel) {
        this.isPersonalTravel = isPersonalTravel;
    }

    public final void setPreviousItinerariesIds(ArrayList<String> previousItinerariesIds) {
        this.previousItinerariesIds = previousItinerariesIds;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setTrain(BusTrainFerry train) {
        this.train = train;
    }

    public final void setTravelMode(String travelMode) {
        this.travelMode = travelMode;
    }
}
