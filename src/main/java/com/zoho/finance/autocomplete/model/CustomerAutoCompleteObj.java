/*
 * Serializable holder for one customer autocomplete entry. id and text are required, so their
 * getters throw when unset and their setters reject null, while amount and customer_id are
 * optional and may be null.
 */
package com.zoho.finance.autocomplete.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerAutoCompleteObj implements Serializable {

    public String id;

    public String text;

    private String amount;

    private String customer_id;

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
     * Throws UninitializedPropertyAccessException when id is null, for example when the public
     * field was never set or was assigned null directly, bypassing setId.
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
     * Rejects null ids through the Intrinsics.checkNotNullParameter check.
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

    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }
}
