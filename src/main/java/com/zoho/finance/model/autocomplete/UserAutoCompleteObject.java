/*
 * Holds one user row for an autocomplete list, Serializable, with required text and id and
 * optional employee number, customer id, amount, zuid, photo URL and email. The text and id
 * getters throw UninitializedPropertyAccessException while null, and their setters reject null.
 * The six optional fields accept and return null. Writing the public fields directly skips the
 * null check, so a later getter call can still throw.
 */
package com.zoho.finance.model.autocomplete;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Autocomplete row for a user; text and id fill from the text and id keys, and also from the
 * batch_number and batch_in_id keys.
 */
public final class UserAutoCompleteObject implements Serializable {
    /**
     * If a payload has both text and batch_number, Gson keeps the last one read. Serializing
     * writes batch_number and batch_in_id, not text and id.
     */
    @SerializedName(value = "batch_number", alternate = {"text"})
    public String text;

    @SerializedName(value = "batch_in_id", alternate = {"id"})
    public String id;

    private String employee_number;
    private String customer_id;
    private String amount;
    private String zuid;
    private String photo_url;
    private String email;

    public final String getAmount() {
        return amount;
    }

    public final String getCustomer_id() {
        return customer_id;
    }

    public final String getEmail() {
        return email;
    }

    public final String getEmployee_number() {
        return employee_number;
    }

    public final String getId() {
        String id = this.id;
        if (id != null) {
            return id;
        }
        Intrinsics.throwUninitializedPropertyAccessException("id");
        throw null;
    }

    public final String getPhoto_url() {
        return photo_url;
    }

    public final String getText() {
        String text = this.text;
        if (text != null) {
            return text;
        }
        Intrinsics.throwUninitializedPropertyAccessException("text");
        throw null;
    }

    public final String getZuid() {
        return zuid;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setEmployee_number(String employee_number) {
        this.employee_number = employee_number;
    }

    /**
     * The null check runs before the assignment, so a call with null throws and id keeps its
     * previous value.
     */
    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    public final void setZuid(String zuid) {
        this.zuid = zuid;
    }
}
