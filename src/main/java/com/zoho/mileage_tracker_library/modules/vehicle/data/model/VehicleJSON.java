/*
 * Wraps a single-vehicle response: Gson fills mileage_vehicle from the key of the same name, and
 * it stays null when that key is absent.
 */
package com.zoho.mileage_tracker_library.modules.vehicle.data.model;

import com.zoho.mileage_tracker_library.common.model.BaseJsonModel;

import java.io.Serializable;

public final class VehicleJSON extends BaseJsonModel implements Serializable {
    public static final int $stable = 8;
    private Vehicle mileage_vehicle;

    public final Vehicle getMileage_vehicle() {
        return this.mileage_vehicle;
    }
}
