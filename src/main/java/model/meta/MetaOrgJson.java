/*
 * Response wrapper that adds one public Data field, readable directly or through getData, to
 * ApiFailure.
 */
package model.meta;

import api.ApiFailure;

public final class MetaOrgJson extends ApiFailure {
    public static final int $stable = 8;
    public Data data;

    public final Data getData() {
        return data;
    }

    public final void setData(Data data) {
        this.data = data;
    }
}
