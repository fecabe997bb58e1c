package com.zoho.finance.model.customfields;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * One choice of a drop-down custom field: its text and its place in the list.
 */
public final class DropDownValue implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("order")
    private int order;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final int getOrder() {
        return this.order;
    }

    public final void setOrder(int order) {
        this.order = order;
    }
}
