/*
 * Names one page layout by its id and display name.
 */
package model.pagelayout;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class PageLayoutDetail implements Serializable {

    /**
     * Gson writes this field as "name" but also reads it from "text", so both payload shapes fill
     * the same field.
     */
    @SerializedName(alternate = {"text"}, value = "name")
    private String name;

    /**
     * Written as "id"; when reading, either "id" or "page_layout_id" is accepted.
     */
    @SerializedName(alternate = {"page_layout_id"}, value = "id")
    private String page_layout_id;

    public final String getName() {
        return this.name;
    }

    public final String getPage_layout_id() {
        return this.page_layout_id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPage_layout_id(String page_layout_id) {
        this.page_layout_id = page_layout_id;
    }
}
