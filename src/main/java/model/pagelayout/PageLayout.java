package model.pagelayout;

import java.util.ArrayList;

import core.model.BaseModel;

public final class PageLayout extends BaseModel {
    public ArrayList<PageLayoutsItem> page_layouts;

    public final ArrayList<PageLayoutsItem> getPage_layouts() {
        return this.page_layouts;
    }
}
