/*
 * Gson wrapper for an autocomplete response: a list of suggestion objects plus a page context.
 * Both stay null when their keys are absent from the JSON.
 */
package com.zoho.finance.model.autocomplete;

import com.zoho.finance.autocomplete.model.PageContext;
import com.zoho.finance.model.common.BaseJsonModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class AutocompleteList extends BaseJsonModel {
    /**
     * Any one of these five keys fills results, so differently shaped responses parse into the
     * same field. If none is present, results stays null rather than becoming an empty list.
     */
    @SerializedName(value = "results", alternate = {"entitylist", "module_records", "data", "result"})
    private ArrayList<AutocompleteObject> results;
    @SerializedName("page_context")
    private PageContext pageContext;

    public final PageContext getPageContext() {
        return this.pageContext;
    }

    public final ArrayList<AutocompleteObject> getResults() {
        return this.results;
    }

    public final void setPageContext(PageContext pageContext) {
        this.pageContext = pageContext;
    }

    public final void setResults(ArrayList<AutocompleteObject> results) {
        this.results = results;
    }
}
