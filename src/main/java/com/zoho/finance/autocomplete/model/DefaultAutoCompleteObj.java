/*
 * Serializable holder for one general-purpose autocomplete entry with a required id and text and
 * many optional descriptive fields. The id and text getters throw
 * UninitializedPropertyAccessException when the value is null, and their setters reject null, so
 * both must be filled before reading. The other fields, such as the dates and amount, are plain
 * strings with no parsing or checks, and their getters simply return null when unset.
 */
package com.zoho.finance.autocomplete.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultAutoCompleteObj implements Serializable {

    /**
     * Public, so code can write it directly and bypass setId's null check; a null written this way
     * only surfaces later, when getId throws.
     */
    public String id;

    /**
     * As with id, direct writes skip setText's check, and getText throws if the field is left
     * null.
     */
    public String text;

    private String description;

    /**
     * Stored as text exactly as given; no format is enforced, so startDate and endDate are neither
     * compared nor validated here.
     */
    private String startDate;

    private String endDate;

    /**
     * Kept as a string, so no rounding or numeric conversion happens in this class.
     */
    private String amount;

    private String trip_name;

    private String destination;

    private String purchase_request_id;

    private String purchase_request_number;

    private String account_name;

    private String country;

    private String entity;

    private String display_name;

    private String placeholder;

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final String getPurchase_request_id() {
        return this.purchase_request_id;
    }

    public final void setPurchase_request_id(String purchase_request_id) {
        this.purchase_request_id = purchase_request_id;
    }

    public final String getPurchase_request_number() {
        return this.purchase_request_number;
    }

    public final void setPurchase_request_number(String purchase_request_number) {
        this.purchase_request_number = purchase_request_number;
    }

    public final String getTrip_name() {
        return this.trip_name;
    }

    public final void setTrip_name(String trip_name) {
        this.trip_name = trip_name;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final String getDestination() {
        return this.destination;
    }

    public final void setDestination(String destination) {
        this.destination = destination;
    }

    public final String getAccount_name() {
        return this.account_name;
    }

    public final void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final String getEntity() {
        return this.entity;
    }

    public final void setEntity(String entity) {
        this.entity = entity;
    }

    public final String getDisplay_name() {
        return this.display_name;
    }

    public final void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }


    public final String getPlaceholder() {
        return this.placeholder;
    }

    public final void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * Reads the field into a local once so the null check and the return see the same value.
     */
    public final String getId() {
        String id = this.id;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
            throw null;
        }

        return id;
    }

    /**
     * Rejects null with an exception from checkNotNullParameter before the assignment, leaving the
     * previous id unchanged.
     */
    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    /**
     * Throws when text is still null, for example after deserialization from data that lacked it,
     * since deserialization fills fields without calling setText.
     */
    public final String getText() {
        String text = this.text;
        if (text == null) {
            Intrinsics.throwUninitializedPropertyAccessException("text");
            throw null;
        }

        return text;
    }

    /**
     * Null text is rejected by the Intrinsics.checkNotNullParameter check.
     */
    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }
}
