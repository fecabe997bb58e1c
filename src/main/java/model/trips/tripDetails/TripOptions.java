/*
 * Holds one trip option as read from JSON. Gson fills each private field from the snake_case key
 * named in its annotation, and the getters and setters reach the fields directly with no checks or
 * defaults. A key absent from the payload leaves its field null, so callers must null-check the
 * lists before iterating. The getters hand back the stored list itself rather than a copy, so
 * changes made through them reach this object.
 */
package model.trips.tripDetails;

import com.zoho.finance.model.AttachmentDetails;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Serializable lets Java serialization write a whole option, but that only succeeds if the element
 * types HopsItem, OptionSummaryItem and AttachmentDetails are serializable too.
 */
public final class TripOptions implements Serializable {

    @SerializedName("amount_formatted")
    private String amountFormatted;

    @SerializedName("document")
    private ArrayList<AttachmentDetails> document;

    @SerializedName("hops")
    private ArrayList<HopsItem> hops;

    @SerializedName("merchant_name")
    private String merchantName;

    @SerializedName("notes")
    private String notes;

    /**
     * The field keeps the JSON key's snake_case as its Java name, so its accessors are
     * getOption_summary and setOption_summary. Renaming the field would not change the JSON key,
     * which comes from the annotation.
     */
    @SerializedName("option_summary")
    private ArrayList<OptionSummaryItem> option_summary;

    @SerializedName("refund_type_formatted")
    private String refundTypeFormatted;

    @SerializedName("status")
    private String status;

    @SerializedName("trip_option_id")
    private String tripOptionId;

    public final String getAmountFormatted() {
        return this.amountFormatted;
    }

    public final ArrayList<AttachmentDetails> getDocument() {
        return this.document;
    }

    public final ArrayList<HopsItem> getHops() {
        return this.hops;
    }

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final ArrayList<OptionSummaryItem> getOption_summary() {
        return this.option_summary;
    }

    public final String getRefundTypeFormatted() {
        return this.refundTypeFormatted;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTripOptionId() {
        return this.tripOptionId;
    }

    public final void setAmountFormatted(String amountFormatted) {
        this.amountFormatted = amountFormatted;
    }

    public final void setDocument(ArrayList<AttachmentDetails> document) {
        this.document = document;
    }

    public final void setHops(ArrayList<HopsItem> hops) {
        this.hops = hops;
    }

    public final void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public final void setNotes(String notes) {
        this.notes = notes;
    }

    public final void setOption_summary(ArrayList<OptionSummaryItem> option_summary) {
        this.option_summary = option_summary;
    }

    public final void setRefundTypeFormatted(String refundTypeFormatted) {
        this.refundTypeFormatted = refundTypeFormatted;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setTripOptionId(String tripOptionId) {
        this.tripOptionId = tripOptionId;
    }
}
