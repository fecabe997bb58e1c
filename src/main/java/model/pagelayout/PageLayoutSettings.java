/*
 * Extends ApiFailure and carries one PageLayoutsItem, returned by getPage_layout, null if unset.
 */
package model.pagelayout;

import api.ApiFailure;

public final class PageLayoutSettings extends ApiFailure {
    public PageLayoutsItem page_layout;

    public final PageLayoutsItem getPage_layout() {
        return this.page_layout;
    }
}
