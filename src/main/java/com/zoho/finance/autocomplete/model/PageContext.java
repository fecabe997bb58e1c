package com.zoho.finance.autocomplete.model;

import adapter.b_2;

/**
 * Paging state as read from a response; keys map by their b_2 names. page and perPage are boxed
 * and may be null when absent.
 */
public final class PageContext {
    @b_2("page")
    private Integer page;
    @b_2("per_page")
    private Integer perPage;
    @b_2("report_name")
    private String reportName;
    @b_2("last_modified_time")
    private String lastModifiedTime;
    /**
     * A primitive flag, so a missing key reads as false, meaning no more pages.
     */
    @b_2("has_more_page")
    private boolean hasMorePage;
    @b_2("applied_filter")
    private String appliedFilter;
    @b_2("sort_column")
    private String sortColumn;
    @b_2("sort_order")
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
