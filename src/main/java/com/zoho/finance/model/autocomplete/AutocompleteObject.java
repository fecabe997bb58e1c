/*
 * Maps one autocomplete suggestion from JSON through Gson, with fields for many record kinds in
 * one flat class. Most fields are optional strings whose getters return null when their key was
 * absent. text and id act as required values instead: their setters reject null, and their getters
 * throw while the field is still null. Several fields accept alternate JSON keys, so a key's
 * meaning depends on which field claims it. The class is Serializable, so a whole suggestion can
 * be passed as a single value.
 */
package com.zoho.finance.model.autocomplete;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AutocompleteObject implements Serializable {
    /**
     * A JSON key named entity_number fills text here, not the entity_number field below, which
     * takes invoice_number and its sibling keys. text is public, so code can assign null directly
     * and skip setText, and getText then throws.
     */
    @SerializedName(value = "text", alternate = {"name", "entity_number", "coupon_name", "value"})
    public String text;
    private String zuid;
    /**
     * entity_id and potential_id also fill id. So a JSON entity_id key sets id, while the
     * entity_id field further down is filled only from invoice_id and the other keys listed on it.
     */
    @SerializedName(value = "id", alternate = {"entity_id", "potential_id"})
    public String id;

    /** The place name of a location suggestion. */
    @SerializedName("display_name")
    public String display_name;
    /**
     * Unannotated fields such as this one use their own names as JSON keys under Gson's default
     * naming.
     */
    private String customer_id;
    @SerializedName("contact_number")
    private String contactNumber;
    private String country;
    /**
     * Formatted amounts such as this one arrive as display text, and the class keeps them as given
     * without parsing.
     */
    private String purchase_rate_formatted;
    private String rate_formatted;
    private String employee_number;
    private String sku;
    private String fcy_total_formatted;
    private String photo_url;
    private String unit;
    /**
     * Naming the key explicitly fixes it even if a Gson field naming policy is set. The
     * unannotated fields follow any such policy.
     */
    @SerializedName("warehouse_id")
    private String warehouse_id;
    @SerializedName("upc")
    private String upc;
    @SerializedName("ean")
    private String ean;
    @SerializedName("isbn")
    private String isbn;
    @SerializedName("percentage")
    private String percentage;
    private String destination;
    private String discount_amount_formatted;
    private String purchase_request_number;
    private String purchase_request_id;
    private String display_name_formatted;
    private String coupon_code;
    /**
     * Java serialization of this object also serializes this nested value, so IssuanceDetails must
     * be Serializable whenever this field is set.
     */
    @SerializedName("issuance_details")
    private IssuanceDetails issuanceDetails;
    @SerializedName("warehouse_name")
    private String warehouse_name;
    @SerializedName("description")
    private String description;
    /**
     * Each camelCase field here carries an annotation that maps it to its snake_case key, for
     * example start_date to startDate.
     */
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("closing_date")
    private String closingDate;
    private String available_stock;
    private String available_stock_formatted;
    private String account_name;
    private String email;
    private String trip_name;
    @SerializedName("date_formatted")
    private String date_formatted;
    @SerializedName("stage")
    private String stage;
    /**
     * Takes the number from whichever of six document keys the response carries; for example, a
     * bill_number key ends up here. Writing always emits invoice_number.
     */
    @SerializedName(value = "invoice_number", alternate = {"bill_number", "salesorder_number", "purchaseorder_number", "transfer_order_number", "receipt_number"})
    private String entity_number;
    /**
     * Matches entity_number key by key, for example bill_id for bill_number and sales_receipt_id
     * for receipt_number.
     */
    @SerializedName(value = "invoice_id", alternate = {"bill_id", "salesorder_id", "purchaseorder_id", "transfer_order_id", "sales_receipt_id"})
    private String entity_id;

    public final String getAccount_name() {
        return this.account_name;
    }

    public final String getAvailable_stock() {
        return this.available_stock;
    }

    public final String getAvailable_stock_formatted() {
        return this.available_stock_formatted;
    }

    public final String getClosingDate() {
        return this.closingDate;
    }

    public final String getContactNumber() {
        return this.contactNumber;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getCoupon_code() {
        return this.coupon_code;
    }

    public final String getCustomer_id() {
        return this.customer_id;
    }

    public final String getDate_formatted() {
        return this.date_formatted;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getDestination() {
        return this.destination;
    }

    public final String getDiscount_amount_formatted() {
        return this.discount_amount_formatted;
    }

    public final String getDisplay_name_formatted() {
        return this.display_name_formatted;
    }

    public final String getEan() {
        return this.ean;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getEmployee_number() {
        return this.employee_number;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getEntity_id() {
        return this.entity_id;
    }

    public final String getEntity_number() {
        return this.entity_number;
    }

    public final String getFcy_total_formatted() {
        return this.fcy_total_formatted;
    }

    public final String getId() {
        // Reads the field once, so the null check and the return see the same value.
        String id = this.id;
        if (id != null) {
            return id;
        }
        // Reached only while id is still null. The helper throws
        // UninitializedPropertyAccessException, so the line after it only closes the path.
        Intrinsics.throwUninitializedPropertyAccessException("id");
        throw null;
    }

    public final String getIsbn() {
        return this.isbn;
    }

    public final IssuanceDetails getIssuanceDetails() {
        return this.issuanceDetails;
    }

    public final String getPercentage() {
        return this.percentage;
    }

    public final String getPhoto_url() {
        return this.photo_url;
    }

    public final String getPurchase_rate_formatted() {
        return this.purchase_rate_formatted;
    }

    public final String getPurchase_request_id() {
        return this.purchase_request_id;
    }

    public final String getPurchase_request_number() {
        return this.purchase_request_number;
    }

    public final String getRate_formatted() {
        return this.rate_formatted;
    }

    public final String getSku() {
        return this.sku;
    }

    public final String getStage() {
        return this.stage;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getText() {
        // Follows the same pattern as getId: returns the value when present, otherwise throws.
        String text = this.text;
        if (text != null) {
            return text;
        }
        Intrinsics.throwUninitializedPropertyAccessException("text");
        throw null;
    }

    public final String getTrip_name() {
        return this.trip_name;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final String getUpc() {
        return this.upc;
    }

    public final String getWarehouse_id() {
        return this.warehouse_id;
    }

    public final String getWarehouse_name() {
        return this.warehouse_name;
    }

    public final String getZuid() {
        return this.zuid;
    }

    public final void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public final void setAvailable_stock(String available_stock) {
        this.available_stock = available_stock;
    }

    public final void setAvailable_stock_formatted(String available_stock_formatted) {
        this.available_stock_formatted = available_stock_formatted;
    }

    public final void setClosingDate(String closingDate) {
        this.closingDate = closingDate;
    }

    public final void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public final void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public final void setDate_formatted(String date_formatted) {
        this.date_formatted = date_formatted;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setDestination(String destination) {
        this.destination = destination;
    }

    public final void setDiscount_amount_formatted(String discount_amount_formatted) {
        this.discount_amount_formatted = discount_amount_formatted;
    }

    public final void setDisplay_name_formatted(String display_name_formatted) {
        this.display_name_formatted = display_name_formatted;
    }

    public final void setEan(String ean) {
        this.ean = ean;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setEmployee_number(String employee_number) {
        this.employee_number = employee_number;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final void setEntity_id(String entity_id) {
        this.entity_id = entity_id;
    }

    public final void setEntity_number(String entity_number) {
        this.entity_number = entity_number;
    }

    public final void setFcy_total_formatted(String fcy_total_formatted) {
        this.fcy_total_formatted = fcy_total_formatted;
    }

    public final void setId(String id) {
        // Rejects null, though the public id field itself can still be assigned null directly.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public final void setIssuanceDetails(IssuanceDetails issuanceDetails) {
        this.issuanceDetails = issuanceDetails;
    }

    public final void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public final void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public final void setPurchase_rate_formatted(String purchase_rate_formatted) {
        this.purchase_rate_formatted = purchase_rate_formatted;
    }

    public final void setPurchase_request_id(String purchase_request_id) {
        this.purchase_request_id = purchase_request_id;
    }

    public final void setPurchase_request_number(String purchase_request_number) {
        this.purchase_request_number = purchase_request_number;
    }

    public final void setRate_formatted(String rate_formatted) {
        this.rate_formatted = rate_formatted;
    }

    public final void setSku(String sku) {
        this.sku = sku;
    }

    public final void setStage(String stage) {
        this.stage = stage;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final void setText(String text) {
        // Same null rule as setId; direct writes to the public text field skip this check.
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    public final void setTrip_name(String trip_name) {
        this.trip_name = trip_name;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }

    public final void setUpc(String upc) {
        this.upc = upc;
    }

    public final void setWarehouse_id(String warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public final void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }

    public final void setZuid(String zuid) {
        this.zuid = zuid;
    }

    /** A batch's remaining quantity and expiry date, as the batch autocomplete rows show them. */
    private String balance_quantity;
    /**
     * Like balance_quantity, this is read under its own field name.
     */
    private String expiry_date_formatted;

    /**
     * Both batch getters return null for suggestions whose JSON lacked the key.
     */
    public final String getBalance_quantity() {
        return this.balance_quantity;
    }

    public final String getExpiry_date_formatted() {
        return this.expiry_date_formatted;
    }

    /**
     * Plain read of the public field. It has no null check, unlike getText and getId, so a missing
     * display_name key simply returns null.
     */
    public final String getDisplay_name() {
        return this.display_name;
    }
}
