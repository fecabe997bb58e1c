/*
 * Holds the details of the entity a task refers to: its id and number, document type, name, dates,
 * departure and destination, approver and totals. Every value, including dates and totals, is a
 * String kept exactly as received, so no parsing, formatting or arithmetic happens here. Fields
 * are filled either from JSON keys through Gson or, in TasksItem's cursor constructor, through the
 * setters from columns with the same names.
 */
package model.ziaassistant;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class EntityDetails implements Serializable {

    /**
     * date sits beside startDate and endDate and is filled independently of them.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("approver_name")
    private String approverName;

    @SerializedName("destination")
    private String destination;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("name")
    private String name;

    /**
     * total and totalFormatted are separate strings, and setting one does not update the other, so
     * a caller that changes an amount must set both.
     */
    @SerializedName("total")
    private String total;

    @SerializedName("total_formatted")
    private String totalFormatted;

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("departure")
    private String departure;

    /**
     * entityId and entityNumber are distinct values read from separate keys; neither is derived
     * from the other here.
     */
    @SerializedName("entity_id")
    private String entityId;

    @SerializedName("entity_number")
    private String entityNumber;

    /**
     * documentType is a free-form string; nothing here checks it against a fixed set of values.
     */
    @SerializedName("document_type")
    private String documentType;

    public final String getApproverName() {
        return this.approverName;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDeparture() {
        return this.departure;
    }

    public final String getDestination() {
        return this.destination;
    }

    public final String getDocumentType() {
        return this.documentType;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getEntityId() {
        return this.entityId;
    }

    public final String getEntityNumber() {
        return this.entityNumber;
    }

    public final String getName() {
        return this.name;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getTotal() {
        return this.total;
    }

    public final String getTotalFormatted() {
        return this.totalFormatted;
    }

    public final void setApproverName(String approverName) {
        this.approverName = approverName;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDeparture(String departure) {
        this.departure = departure;
    }

    public final void setDestination(String destination) {
        this.destination = destination;
    }

    public final void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public final void setEntityNumber(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final void setTotal(String total) {
        this.total = total;
    }

    public final void setTotalFormatted(String totalFormatted) {
        this.totalFormatted = totalFormatted;
    }
}
