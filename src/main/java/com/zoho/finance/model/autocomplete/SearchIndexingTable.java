/*
 * Holds one search record: an entity, the query text, the page and page size reached, whether more
 * pages remain, and an int _id. It is a mutable holder with a setter for each field and no checks,
 * and unlike the autocomplete rows it is not Serializable.
 */
package com.zoho.finance.model.autocomplete;

public final class SearchIndexingTable {
    private int _id;
    private String entity;
    /**
     * page and per_page are Integer, so null marks a value never set, whereas _id and hasMorePage
     * default to 0 and false.
     */
    private Integer page;
    private Integer per_page;
    private String searchQuery;
    private boolean hasMorePage;

    public final String getEntity() {
        return entity;
    }

    public final boolean getHasMorePage() {
        return hasMorePage;
    }

    public final Integer getPage() {
        return page;
    }

    public final Integer getPer_page() {
        return per_page;
    }

    public final String getSearchQuery() {
        return searchQuery;
    }

    public final int get_id() {
        return _id;
    }

    public final void setEntity(String entity) {
        this.entity = entity;
    }

    public final void setHasMorePage(boolean hasMorePage) {
        this.hasMorePage = hasMorePage;
    }

    public final void setPage(Integer page) {
        this.page = page;
    }

    public final void setPer_page(Integer per_page) {
        this.per_page = per_page;
    }

    public final void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public final void set_id(int id) {
        this._id = id;
    }
}
