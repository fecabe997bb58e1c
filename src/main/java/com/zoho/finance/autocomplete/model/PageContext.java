/*
 * Paging and listing metadata that Gson maps from the snake_case JSON keys named in each
 * SerializedName. There are no setters, so values come only from deserialization. page and perPage
 * are Integer and stay null when their keys are missing, while hasMorePage is a primitive that
 * reads false.
 */
package com.zoho.finance.autocomplete.model;

import com.google.gson.annotations.SerializedName;

public final class PageContext {
    @SerializedName("page")
    private Integer page;
    @SerializedName("per_page")
    private Integer perPage;
    @SerializedName("report_name")
    private String reportName;
    @SerializedName("last_modified_time")
    private String lastModifiedTime;
    /**
     * A response without this key yields false here, the same as an explicit last page.
     */
    @SerializedName("has_more_page")
    private boolean hasMorePage;
    @SerializedName("applied_filter")
    private String appliedFilter;
    @SerializedName("sort_column")
    private String sortColumn;
    @SerializedName("sort_order")
    private String sortOrder;


    public final Integer getPage() {
        return this.page;
    }

    public final Integer getPerPage() {
        return this.perPage;
    }

    public final String getReportName() {
        return this.reportName;
    }

    public final String getLastModifiedTime() {
        return this.lastModifiedTime;
    }

    public final boolean getHasMorePage() {
        return this.hasMorePage;
    }

    public final String getAppliedFilter() {
        return this.appliedFilter;
    }

    public final String getSortColumn() {
        return this.sortColumn;
    }

    public final String getSortOrder() {
        return this.sortOrder;
    }
}
