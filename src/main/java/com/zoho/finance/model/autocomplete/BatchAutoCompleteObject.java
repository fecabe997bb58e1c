/*
 * Holds one batch row for an autocomplete list. Gson fills text from the batch_number key and id
 * from batch_in_id, and the other fields from keys matching their own names. text and id are
 * treated as required: their getters throw until a value is present and their setters reject null.
 * The remaining fields accept and return null freely, and the class is Serializable so a row can
 * be passed whole.
 */
package com.zoho.finance.model.autocomplete;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BatchAutoCompleteObject implements Serializable {
    @SerializedName("batch_number")
    public String text;

    @SerializedName("batch_in_id")
    public String id;

    /**
     * Stays 0.0 when the payload has no balance_quantity, so a missing value and a zero balance
     * read back the same.
     */
    private double balance_quantity;
    private String expiry_date_formatted;
    private String expiry_date;
    private String external_batch_number;

    public final double getBalance_quantity() {
        return balance_quantity;
    }

    public final String getExpiry_date() {
        return expiry_date;
    }

    public final String getExpiry_date_formatted() {
        return expiry_date_formatted;
    }

    public final String getExternal_batch_number() {
        return external_batch_number;
    }

    public final String getId() {
        // Copying the field into a local means the null check and the return see the same value.
        String id = this.id;
        if (id != null) {
            return id;
        }
        // Reached when no batch_in_id was parsed and setId was never called. The call always
        // throws UninitializedPropertyAccessException naming id, so the throw null below never
        // runs and only lets the method end without a return.
        Intrinsics.throwUninitializedPropertyAccessException("id");
        throw null;
    }

    public final String getText() {
        String text = this.text;
        if (text != null) {
            return text;
        }
        Intrinsics.throwUninitializedPropertyAccessException("text");
        throw null;
    }

    public final void setBalance_quantity(double balance_quantity) {
        this.balance_quantity = balance_quantity;
    }

    public final void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public final void setExpiry_date_formatted(String expiry_date_formatted) {
        this.expiry_date_formatted = expiry_date_formatted;
    }

    public final void setExternal_batch_number(String external_batch_number) {
        this.external_batch_number = external_batch_number;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }
}
