/*
 * Response carrying a list of PageLayoutDetail results next to the fields inherited from
 * ApiFailure; the list can also be swapped out whole through its setter.
 */
package model.pagelayout;

import java.io.Serializable;
import java.util.ArrayList;

import api.ApiFailure;

public final class PageLayoutList extends ApiFailure implements Serializable {
    private ArrayList<PageLayoutDetail> results;

    public final ArrayList<PageLayoutDetail> getResults() {
        return this.results;
    }

    public final void setResults(ArrayList<PageLayoutDetail> results) {
        this.results = results;
    }
}
