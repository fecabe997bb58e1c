/*
 * Holds the unsubmitted-report count, which Gson maps from the "count" key and which is kept as a
 * String.
 */
package model.dashboard;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class UnsubmittedReports implements Serializable {
    public static final int $stable = 0;
    @SerializedName("count")
    private String count;

    public final String getCount() {
        return this.count;
    }
}
