/*
 * Bundles the add-vehicle screen's vehicle, vehicle list, request state and field errors into one
 * immutable value.
 */
package com.zoho.mileage_tracker_library.modules.vehicle.ui.viewmodel

import com.zoho.mileage_tracker_library.modules.vehicle.data.model.Vehicle
import com.zoho.mileage_tracker_library.modules.vehicle.data.model.VehicleList
import java.io.Serializable
import jp.a_2

/**
 * Every property has a default, so AddVehicleUiState() gives the blank starting state.
 */
data class AddVehicleUiState(
    val details:Vehicle? = null,
    val vehicleList: VehicleList? = null,
    val apiState: a_2 = a_2(0),
    val fieldError: FieldError = FieldError()
):Serializable
