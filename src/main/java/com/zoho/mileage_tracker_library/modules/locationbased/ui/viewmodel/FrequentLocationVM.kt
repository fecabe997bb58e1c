/*
 * Holds the location screen's state as a StateFlow. The autocomplete list is restored from the
 * saved state under "details" and written back on every change. Searches use request id 3012 and
 * saves use 3011 through sendApiRequest. The overridden success and error handlers branch on those
 * ids to set the list, the loading flag and the error message. Item events clear the list or one
 * of the selected addresses.
 */
package com.zoho.mileage_tracker_library.modules.locationbased.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.zoho.mileage_tracker_library.modules.locationbased.data.model.LocationAddressList

import com.zoho.mileage_tracker_library.common.api.ApiResult

import app.base.viewmodel.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import no.LocationRepo

import po.ItemEvent

class FrequentLocationVM(
    private val locationRepo: LocationRepo,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Only the autocomplete list is restored. selectedAddresses and apiState start from their
     * defaults, and a missing entry becomes a LocationAddressList built from null rather than
     * null.
     */
    private val initial = LocationAddressUiState(
        autocompleteList = savedStateHandle.get<LocationAddressList>("details") ?: LocationAddressList(null)
    )

    private val _uiState = MutableStateFlow(initial)
    val uiState: StateFlow<LocationAddressUiState> = _uiState

    init {
        saveUiState()
    }

    // Keeps the current autocomplete list in the saved state.
    private fun saveUiState() {
        // collectLatest on a StateFlow receives the current value first, so the key is written at
        // once; the collection ends with viewModelScope.
        viewModelScope.launch {
            uiState.collectLatest {
                savedStateHandle["details"] = it.autocompleteList
            }
        }
    }

    fun createOrUpdateLocation(locationId: String, locationObj: String) {
        // The request id 3011 has no case in the success handler, so only a failure changes the
        // UI state.
        sendApiRequest(3011) {
            locationRepo.createOrUpdateLocation(locationId, locationObj)
        }
    }

    /**
     * Only the error is cleared, so later collectors no longer see it; the loading flag and lists
     * stay as they are.
     */
    internal fun dialogIsShown() {
        _uiState.update {
            it.copy(apiState = it.apiState.copy(error = null))
        }
    }

    /**
     * The message is not stored, and a show call with progressVisible false leaves isLoading
     * false.
     */
    override fun showProgressBar(show: Boolean, message: String, progressVisible: Boolean) {
        // A hide call resets isLoading to false.
        if (show) {
            _uiState.update {
                it.copy(apiState = it.apiState.copy(isLoading = progressVisible))
            }
        } else {
            _uiState.update { it.copy(apiState = it.apiState.copy(isLoading = false)) }
        }
    }

    fun getLocationAddress(searchText: String) {
        sendApiRequest(3012) {
            locationRepo.searchAddress(searchText)
        }
    }

    override suspend fun handleErrorResult(
        error: ApiResult.Error,
        requestId: Int,
        map: HashMap<String, Any?>
    ) {
        _uiState.update {
            when (requestId) {
                3012, 3011 -> {
                    // Search and save failures reach the UI; errors for other ids leave the state
                    // unchanged.
                    it.copy(apiState = it.apiState.copy(isLoading = false, error = error.message))
                }

                else -> {
                    // copy() gives an equal state, and a StateFlow does not emit a value equal to
                    // its current one, so collectors see no change.
                    it.copy()
                }
            }
        }
    }

    override suspend fun handleSuccessResult(
        result: ApiResult.Success<*>,
        requestId: Int,
        map: HashMap<String, Any?>
    ) {
        // Data that is null or not a LocationAddressList replaces the old results with a
        // LocationAddressList built from null.
        val data = result.data
        _uiState.update {
            when (requestId) {
                3012 -> {
                    it.copy(
                        autocompleteList = (data as? LocationAddressList)
                            ?: LocationAddressList(null),
                    )
                }

                else -> {
                    it.copy()
                }
            }
        }
    }

    internal fun onItemEvent(itemEvents: ItemEvent) {
        _uiState.update {
            when (itemEvents) {
                is ItemEvent.Autocomplete -> {
                    // The list's first constructor parameter is set to null, and a null list stays
                    // null.
                    it.copy(autocompleteList = it.autocompleteList?.copy(null))
                }

                is ItemEvent.ClearStart -> {
                    // The safe call keeps a null selection null instead of creating one.
                    it.copy(selectedAddresses = it.selectedAddresses?.copy(startLocation = null))

                }

                is ItemEvent.ClearEnd -> {
                    it.copy(selectedAddresses = it.selectedAddresses?.copy(endLocation = null))

                }
            }
        }
    }
}
