/*
 * Holds one item row for an autocomplete list, with text and id as required values and sku, unit,
 * rates and stock as optional strings. Raw and formatted values sit side by side and are set
 * independently, so changing available_stock never updates available_stock_formatted. The text and
 * id getters throw UninitializedPropertyAccessException while null, and their setters reject null.
 * The public fields themselves can still be written null directly.
 */
package com.zoho.finance.model.autocomplete;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ItemAutoCompleteObject implements Serializable {
    public String text;
    public String id;
    private String sku;
    private String entity;
    private String rate_formatted;
    private String purchase_rate_formatted;
    private String unit;
    /**
     * Both stock values are strings, and nothing here parses or checks them, so an empty or
     * non-numeric value is stored and returned exactly as given.
     */
    private String available_stock_formatted;
    private String available_stock;

    public final String getAvailable_stock() {
        return available_stock;
    }

    public final String getAvailable_stock_formatted() {
        return available_stock_formatted;
    }

    public final String getEntity() {
        return entity;
    }

    public final String getId() {
        String id = this.id;
        if (id != null) {
            return id;
        }
        // Throws when id was never filled. The throw null after it is unreachable and only ends
        // the method without a return.
        Intrinsics.throwUninitializedPropertyAccessException("id");
        throw null;
    }

    public final String getPurchase_rate_formatted() {
        return purchase_rate_formatted;
    }

    public final String getRate_formatted() {
        return rate_formatted;
    }

    public final String getSku() {
        return sku;
    }

    public final String getText() {
        String text = this.text;
        if (text != null) {
            return text;
        }
        Intrinsics.throwUninitializedPropertyAccessException("text");
        throw null;
    }

    public final String getUnit() {
        return unit;
    }

    public final void setAvailable_stock(String available_stock) {
        this.available_stock = available_stock;
    }

    public final void setAvailable_stock_formatted(String available_stock_formatted) {
        this.available_stock_formatted = available_stock_formatted;
    }

    public final void setEntity(String entity) {
        this.entity = entity;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setPurchase_rate_formatted(String purchase_rate_formatted) {
        this.purchase_rate_formatted = purchase_rate_formatted;
    }

    public final void setRate_formatted(String rate_formatted) {
        this.rate_formatted = rate_formatted;
    }

    public final void setSku(String sku) {
        this.sku = sku;
    }

    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }
}
