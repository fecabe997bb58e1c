package model.pagelayout;

import core.model.BaseModel;

public final class PageLayoutSettings extends BaseModel {
    public PageLayoutsItem page_layout;

    public final PageLayoutsItem getPage_layout() {
        return this.page_layout;
    }
}
