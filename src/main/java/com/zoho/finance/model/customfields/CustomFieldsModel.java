/*
 * Adds to the BaseJsonModel response fields the list of CustomField entries read from the JSON key
 * fields, which stays null if the key is missing.
 */
package com.zoho.finance.model.customfields;

import com.zoho.finance.model.common.BaseJsonModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class CustomFieldsModel extends BaseJsonModel {
    @SerializedName("fields")
    private ArrayList<CustomField> fields;

    public final ArrayList<CustomField> getFields() {
        return this.fields;
    }

    public final void setFields(ArrayList<CustomField> arrayList) {
        this.fields = arrayList;
    }
}
