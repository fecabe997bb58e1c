/*
 * Holds the list that Gson fills from the JSON "data" array as RoutesItem objects, on top of what
 * ApiFailure holds; the list is null when the key is absent.
 */
package activities.expense.calculatedistancemaps.model;

import java.io.Serializable;
import java.util.ArrayList;

import api.ApiFailure;

import com.google.gson.annotations.SerializedName;

public final class RouteResponse extends ApiFailure implements Serializable {
    public static final int $stable = 8;

    @SerializedName("data")
    private ArrayList<RoutesItem> data;

    public final ArrayList<RoutesItem> getData() {
        return this.data;
    }

    public final void setData(ArrayList<RoutesItem> arrayList) {
        this.data = arrayList;
    }
}
