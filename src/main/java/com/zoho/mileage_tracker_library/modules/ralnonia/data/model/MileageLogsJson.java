/*
 * Holds mileage log response data on top of BaseJsonModel. Gson binds each field by the snake_case
 * key in its SerializedName annotation, so renaming a Java field leaves the JSON format unchanged,
 * but editing an annotation does not.
 */
package com.zoho.mileage_tracker_library.modules.ralnonia.data.model;

import com.zoho.mileage_tracker_library.common.model.BaseJsonModel;
import com.zoho.mileage_tracker_library.common.model.PageContext;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Response wrapper for mileage log calls; a single-log response fills ralnoNia, a list response
 * fills mileageLogs and pageContext.
 */
public final class MileageLogsJson extends BaseJsonModel implements Serializable {
    public static final int $stable = 8;
    @SerializedName("mileage_log")
    private RalnoNia ralnoNia;
    @SerializedName("mileage_logs")
    private List<RalnoNia> mileageLogs;
    @SerializedName("page_context")
    private PageContext pageContext;

    public final RalnoNia getRalnoNia() {
        return this.ralnoNia;
    }

    /**
     * Returns the list exactly as deserialized; it is null, not empty, when the JSON had no
     * mileage_logs key, because no default is assigned.
     */
    public final List<RalnoNia> getMileageLogs() {
        return this.mileageLogs;
    }

    public final PageContext getPageContext() {
        return this.pageContext;
    }

    public final void setRalnoNia(RalnoNia ralnoNia) {
        this.ralnoNia = ralnoNia;
    }

    public final void setMileageLogs(List<RalnoNia> mileageLogs) {
        this.mileageLogs = mileageLogs;
    }

    public final void setPageContext(PageContext pageContext) {
        this.pageContext = pageContext;
    }
}
