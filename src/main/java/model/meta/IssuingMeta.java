/*
 * Holds a business status string read from the business_status key. It is a free-form String with
 * no checked values and stays null until set.
 */
package model.meta;

import com.google.gson.annotations.SerializedName;

public final class IssuingMeta {
    public static final int $stable = 8;
    @SerializedName("business_status")
    private String businessStatus;

    public final String getBusinessStatus() {
        return businessStatus;
    }

    public final void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }
}
