package com.zoho.finance.autocomplete.model;

import java.io.Serializable;

import app.kotlin.l_2;

/**
 * Autocomplete entry for a customer. id and text must be set before their getters are read; amount
 * and customer_id may stay null.
 */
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
     * Throws instead of returning null if id was never assigned.
     */
    public final String getId() {
        String id = this.id;
        if (id == null) {
            l_2.m("id");
            throw null;
        }

        return id;
    }

    /**
     * Rejects null ids through the l_2.g check.
     */
    public final void setId(String id) {
        l_2.g(id, "<set-?>");
        this.id = id;
    }

    public final String getText() {
        String text = this.text;
        if (text == null) {
            l_2.m("text");
            throw null;
        }

        return text;
    }

    public final void setText(String text) {
        l_2.g(text, "<set-?>");
        this.text = text;
    }
}
