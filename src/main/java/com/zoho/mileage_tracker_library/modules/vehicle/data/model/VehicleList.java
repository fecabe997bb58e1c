/*
 * Holds a vehicle list response under the results key. results is null until it is set or
 * deserialized, so callers must handle null rather than expect an empty list.
 */
package com.zoho.mileage_tracker_library.modules.vehicle.data.model;

import com.zoho.mileage_tracker_library.common.model.BaseJsonModel;

import java.io.Serializable;
import java.util.ArrayList;

public final class VehicleList extends BaseJsonModel implements Serializable {
    public static final int $stable = 8;
    private ArrayList<Vehicle> results;

    public final ArrayList<Vehicle> getResults() {
        return this.results;
    }

    public final void setResults(ArrayList<Vehicle> arrayList) {
        this.results = arrayList;
    }
}
