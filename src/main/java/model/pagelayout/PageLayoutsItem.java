/*
 * Pairs a page layout id with the custom fields mapped into that layout.
 */
package model.pagelayout;

import com.zoho.finance.model.customfields.CustomField;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class PageLayoutsItem {
    /**
     * Read from either "layout_mapping_fields" or "page_layout", and always written back under
     * "layout_mapping_fields".
     */
    @SerializedName(alternate = {"page_layout"}, value = "layout_mapping_fields")
    private ArrayList<CustomField> layout_mapping_fields;
    private String page_layout_id;

    public final ArrayList<CustomField> getLayout_mapping_fields() {
        return this.layout_mapping_fields;
    }

    public final String getPage_layout_id() {
        return this.page_layout_id;
    }
}
