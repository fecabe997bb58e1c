/*
 * Holds one customer autocomplete row, Serializable, with text and id as required values and
 * customer_id and amount as optional ones. The text and id getters throw
 * UninitializedPropertyAccessException while the field is null, and their setters reject null.
 * Writing the public fields directly bypasses that check, so a later getter call can still throw.
 */
package com.zoho.finance.model.autocomplete;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerAutoCompleteObject implements Serializable {
    public String text;
    public String id;
    private String customer_id;
    /**
     * amount is kept as a string, so no numeric parsing or rounding happens in this class.
     */
    private String amount;

    public final String getAmount() {
        return amount;
    }

    public final String getCustomer_id() {
        return customer_id;
    }

    public final String getId() {
        String id = this.id;
        if (id != null) {
            return id;
        }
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

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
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
