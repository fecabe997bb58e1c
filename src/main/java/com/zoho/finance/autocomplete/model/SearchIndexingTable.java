/*
 * Mutable record of paging state for a search: the entity searched, the query text, the page and
 * page size reached, and whether more pages remain. It has no JSON annotations. _id is a primitive
 * int that reads 0 until set_id is called, while page and per_page are Integer and may be null.
 */
package com.zoho.finance.autocomplete.model;

public final class SearchIndexingTable {
    private int _id;

    private String entity;

    private String searchQuery;

    /**
     * Stays false until setHasMorePage is called.
     */
    private boolean hasMorePage;

    private Integer page;

    private Integer per_page;


    public final String getEntity() {
        return this.entity;
    }

    public final void setEntity(String entity) {
        this.entity = entity;
    }

    public final boolean getHasMorePage() {
        return this.hasMorePage;
    }

    public final void setHasMorePage(boolean hasMorePage) {
        this.hasMorePage = hasMorePage;
    }

    public final Integer getPage() {
        return this.page;
    }

    public final void setPage(Integer page) {
        this.page = page;
    }

    public final Integer getPer_page() {
        return this.per_page;
    }

    public final void setPer_page(Integer per_page) {
        this.per_page = per_page;
    }

    public final int get_id() {
        return this._id;
    }

    public final void set_id(int id) {
        this._id = id;
    }

    public final String getSearchQuery() {
        return this.searchQuery;
    }

    public final void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }
}
