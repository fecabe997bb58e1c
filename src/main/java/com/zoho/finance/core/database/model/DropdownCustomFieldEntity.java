/*
 * One dropdown option: name and order come from JSON keys, while organizationID and customFieldId
 * have no explicit key and are set through their setters.
 */
package com.zoho.finance.core.database.model;

import com.google.gson.annotations.SerializedName;

public final class DropdownCustomFieldEntity {

    public static final int $stable = 8;

    @SerializedName("name")
    private String name;

    @SerializedName("order")
    private int order;

    private String organizationID;

    private String customFieldId;

    /**
     * Gson can build through this no-argument constructor; the two-argument one below sets name
     * and order and leaves both ids null.
     */
    public DropdownCustomFieldEntity() {}

    public DropdownCustomFieldEntity(String name, int order) {
        this.name = name;
        this.order = order;
    }

    public String getCustomFieldId() {
        return customFieldId;
    }

    public void setCustomFieldId(String customFieldId) {
        this.customFieldId = customFieldId;
    }

    public String getOrganizationID() {
        return organizationID;
    }

    public void setOrganizationID(String organizationID) {
        this.organizationID = organizationID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * An int, so it is 0 when the key is absent.
     */
    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }


}
