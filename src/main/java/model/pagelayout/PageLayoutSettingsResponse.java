/*
 * Response listing PageLayoutsItem entries, each tying a layout id to its fields, next to the
 * fields inherited from ApiFailure.
 */
package model.pagelayout;

import java.util.ArrayList;

import api.ApiFailure;

public final class PageLayoutSettingsResponse extends ApiFailure {

    private ArrayList<PageLayoutsItem> page_layouts;

    public final ArrayList<PageLayoutsItem> getPage_layouts() {
        return this.page_layouts;
    }
}
