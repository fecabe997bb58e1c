/*
 * Chosen start and end addresses; either stays null until set, or after being cleared.
 */
package com.zoho.mileage_tracker_library.modules.locationbased.ui.viewmodel

import com.zoho.mileage_tracker_library.modules.locationbased.data.model.LocationAddress

data class SelectedAddresses(
    val startLocation: LocationAddress? = null,
    val endLocation: LocationAddress? = null
)
