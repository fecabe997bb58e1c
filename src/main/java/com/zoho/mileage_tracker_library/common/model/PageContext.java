package com.zoho.mileage_tracker_library.common.model;

import com.google.gson.annotations.SerializedName;

public final class PageContext {
    @SerializedName("has_more_page")
    private boolean hasMorePage;

    /**
     * @return true has more page
     *         false has end of page
     */
    public final boolean getHasMorePage() {
        // False when the field was absent from the response.
        return hasMorePage;
    }
}
