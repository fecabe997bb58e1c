package model.common;

import java.io.Serializable;

/**
 * Paging of a list reply ("page_context"): the page, the page size and whether more pages follow,
 * kept as the server sends them.
 */
public final class PageContext implements Serializable {
    private int page;
    private String per_page;
    private String has_more_page;
    private String total;
    private String totalPages;

    public final int getPage() {
        return this.page;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final String getPer_page() {
        return this.per_page;
    }

    public final void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public final String getHas_more_page() {
        return this.has_more_page;
    }

    public final void setHas_more_page(String has_more_page) {
        this.has_more_page = has_more_page;
    }

    public final void setTotal(String total) {
        this.total = total;
    }

    public final String getTotalPages() {
        return this.totalPages;
    }

    public final void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }
}
