/*
 * Extends ApiFailure and returns its page_layouts list itself, or null if never set.
 */
package model.pagelayout;

import java.util.ArrayList;

import api.ApiFailure;

public final class PageLayout extends ApiFailure {
    public ArrayList<PageLayoutsItem> page_layouts;

    public final ArrayList<PageLayoutsItem> getPage_layouts() {
        return this.page_layouts;
    }
}
