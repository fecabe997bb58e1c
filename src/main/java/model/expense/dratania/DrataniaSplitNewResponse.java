/*
 * Response that adds a "data" payload to ApiFailure's fields. There is no setter, so only
 * deserialization fills data; an instance built by hand keeps it null.
 */
package model.expense.dratania;

import java.io.Serializable;

import api.ApiFailure;

import com.google.gson.annotations.SerializedName;

public final class DrataniaSplitNewResponse extends ApiFailure implements Serializable {
    public static final int $stable = 8;

    @SerializedName("data")
    private DrataniaSplitResponse data;

    public final DrataniaSplitResponse getData() {
        return this.data;
    }
}
