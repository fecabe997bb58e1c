/*
 * Serializable holder for one user autocomplete entry. id and text are required: their getters
 * throw UninitializedPropertyAccessException when null, and their setters reject null. The
 * remaining fields (zuid, email, employee_number, amount, customer_id, photo_url and
 * amexIsEnrolled) are optional plain values with unchecked getters and setters.
 */
package com.zoho.finance.autocomplete.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UserAutoCompleteObj implements Serializable {

    /**
     * Public, so direct assignment skips setId's null check, and any null only surfaces later in
     * getId.
     */
    public String id;

    public String text;

    private String zuid;

    private String email;

    private String employee_number;

    private String amount;

    private String customer_id;

    /**
     * Stored as a string with no URL validation in this class.
     */
    private String photo_url;

    /**
     * The only field with an explicit SerializedName, so Gson maps it to the key amex_is_enrolled,
     * while under Gson's default naming the other fields use their own names as keys. As a
     * primitive it reads false when the key is absent.
     */
    @SerializedName("amex_is_enrolled")
    private boolean amexIsEnrolled;

    public final String getAmount() {
        return this.amount;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final String getCustomer_id() {
        return this.customer_id;
    }

    public final void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    /**
     * Throws when id is null, for example after deserialization from data lacking it, since
     * deserialization fills fields without calling setId.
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
     * Null ids are rejected by the Intrinsics.checkNotNullParameter check.
     */
    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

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


    public final String getZuid() {
        return this.zuid;
    }

    public final void setZuid(String zuid) {
        this.zuid = zuid;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getEmployee_number() {
        return this.employee_number;
    }

    public final void setEmployee_number(String employee_number) {
        this.employee_number = employee_number;
    }

    public final String getPhoto_url() {
        return this.photo_url;
    }

    public final void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public final boolean getAmexIsEnrolled() {
        return this.amexIsEnrolled;
    }

    public final void setAmexIsEnrolled(boolean amexIsEnrolled) {
        this.amexIsEnrolled = amexIsEnrolled;
    }
}
