/*
 * Serializable screen snapshot: autocomplete results, chosen start and end addresses, and the
 * request loading and error state.
 */
package com.zoho.mileage_tracker_library.modules.locationbased.ui.viewmodel

import com.zoho.mileage_tracker_library.modules.locationbased.data.model.LocationAddressList

import java.io.Serializable

import jp.ApiState

data class LocationAddressUiState(
    val autocompleteList: LocationAddressList? = null,
    val selectedAddresses: SelectedAddresses? = null,
    val apiState: ApiState = ApiState()
) : Serializable
