package model.meta;

import adapter.JsonName;

/**
 * Holds the business status string as delivered, or null when the key is absent.
 */
public final class IssuingMeta {
    public static final int $stable = 8;
    /**
     * Maps the JSON key "business_status" onto this field.
     */
    @JsonName("business_status")
    private String businessStatus;

    public final String getBusinessStatus() {
        return businessStatus;
    }

    public final void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }
}
