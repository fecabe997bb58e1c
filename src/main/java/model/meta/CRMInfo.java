/*
 * Wraps a single flag that Gson reads from the is_crm_active key; the getter and setter pair reads
 * and replaces it.
 */
package model.meta;

import com.google.gson.annotations.SerializedName;

public final class CRMInfo {
    public static final int $stable = 8;
    @SerializedName("is_crm_active")
    private boolean isCrmActive;

    public final boolean isCrmActive() {
        return isCrmActive;
    }

    public final void setCrmActive(boolean isCrmActive) {
        this.isCrmActive = isCrmActive;
    }
}
