/*
 * Holds the add-or-edit vehicle screen state in one StateFlow, which starts from the
 * SavedStateHandle "details" entry and is written back to it on every change. Public calls either
 * validate the form or pass repository work to sendApiRequest with a numeric code. The success and
 * error handlers switch on that same code to fold each result into the state. Field edits and
 * dialog acknowledgements arrive through onItemEvent and dialogIsShown, and every change goes
 * through _uiState.update, which applies atomically so writers cannot overwrite each other's
 * edits.
 */
package com.zoho.mileage_tracker_library.modules.vehicle.ui.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.zoho.mileage_tracker_library.modules.vehicle.data.model.Vehicle
import com.zoho.mileage_tracker_library.modules.vehicle.data.model.VehicleJSON
import com.zoho.mileage_tracker_library.modules.vehicle.data.model.VehicleList

import com.zoho.mileage_tracker_library.common.api.ApiResult

import app.base.viewmodel.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import xo.VehicleRepository

import yo.VehicleItemEvent

class VehicleVM(private val vehicleRepo: VehicleRepository, private val savedStateHandle: SavedStateHandle) :
    BaseViewModel() {
    /**
     * Restores details saved before the process was killed; when nothing is stored, a blank
     * Vehicle is used.
     */
    private val initial = AddVehicleUiState(
        details = savedStateHandle["details"] ?: Vehicle(),
    )

    private val _uiState: MutableStateFlow<AddVehicleUiState> = MutableStateFlow(initial)
    /**
     * Exposed read-only, so the screen can only observe; all writes go through _uiState.
     */
    val uiState: StateFlow<AddVehicleUiState> = _uiState

    init {
        // Started in init so that the first state and every later one are mirrored into
        // savedStateHandle for as long as viewModelScope lives.
        saveUiState()
    }

    private fun saveUiState() { //to save the state of UI and avoid the loss of UIState  if the process is killed
        viewModelScope.launch {
            // A StateFlow hands its current value to a new collector, so the restored details are
            // written back at once and then again after each update.
            uiState.collectLatest { uiState ->
                savedStateHandle["details"] = uiState.details
            }
        }
    }

    /**
     * Returns false if any of name, year or model is null or blank. Each check runs even after an
     * earlier one fails, so a form missing both name and year shows both messages at once. When
     * details is null there is nothing to check and the result is true.
     */
    private fun validateMandatoryFields(): Boolean {
        val item =
            _uiState.value.details ?: return true
        var isResult = true
        if (item.vehicle_name.isNullOrBlank()) {
            _uiState.update {
                // Each failed check stores its message and a new visible flag set to true.
                it.copy(fieldError = it.fieldError.copy(vehicleNameError = "Enter the vehicle name", isVisible = mutableStateOf(true)))
            }
            isResult = false
        }
        if (item.year.isNullOrBlank()) {
            _uiState.update {
                it.copy(fieldError = it.fieldError.copy(yearError = "Enter the vehicle year", isVisible = mutableStateOf(true)))
            }
            isResult = false
        }
        if (item.model.isNullOrBlank()) {
            _uiState.update {
                it.copy(fieldError = it.fieldError.copy(modelError = "Enter the vehicle model", isVisible = mutableStateOf(true)))
            }
            isResult = false
        }
        return isResult
    }




    fun createOrUpdateVehicle(vehicleId:String, vehicleObj:String) {
        // When validation fails nothing is sent, and the field errors it set are the only result.
        if (validateMandatoryFields()) {
            // The code 3003 is the one the success and error handlers match to show the save
            // result.
            sendApiRequest(3003) { // save or update vehicle
                vehicleRepo.saveVehicle(vehicleId, vehicleObj)
            }
        }
    }

    fun deleteVehicle(vehicleId:String) {
        sendApiRequest(3004) { // delete vehicle
            vehicleRepo.deleteVehicle(vehicleId)
        }
    }

    /**
     * Clears only errorMessage; the title, successMessage and showDialog values are left as they
     * are.
     */
    internal fun dialogIsShown() {
        _uiState.update {
            it.copy(
                apiState = it.apiState.copy(
                    errorMessage = null,
                ),
            )
        }
    }

    fun getVehicle(vehicleId:String) {
        sendApiRequest(3002) { // get vehicle
            vehicleRepo.getVehicle(vehicleId)
        }
    }

    fun getVehicleList() {
        sendApiRequest(3001) { // get vehicle list
            vehicleRepo.getVehicles("")
        }
    }

    override suspend fun handleErrorResult(
        errorResult: ApiResult.Error,
        code: Int,
        map: HashMap<String, Any?>?,
    ) {
        _uiState.update {
            // Only a failed save (3003) changes the state: it stops loading and stores the
            // message. Failures under any other code return an unchanged copy.
            when (code) {
                3003 ->

                    it.copy(
                        apiState = it.apiState.copy(
                            isLoading = false,
                            errorMessage = errorResult.message,
                        ),
                    )

                else ->
                    it.copy()
            }
        }
    }

    override suspend fun handleSuccessResult(
        response: ApiResult.Success<*>,
        code: Int,
        map: HashMap<String, Any?>?,
    ) {
        val result = response.data
        _uiState.update {
            when (code) {
                3001 -> {
                    // A missing or mistyped result becomes an empty VehicleList, which replaces
                    // the previous list.
                    val finalList = result as? VehicleList ?: VehicleList()
                    it.copy(vehicleList = finalList)
                }

                3002 -> {
                    val item = result as? VehicleJSON
                    val vehicle =
                        item?.mileage_vehicle ?: Vehicle()
                    it.copy(details = vehicle)
                }

                3003 -> {
                    // Unchecked cast: first becomes the dialog title and second the message. If
                    // the result is not a Pair, both are null but showDialog is still set to true.
                    val pair = result as? Pair<String, String>
                    it.copy(
                        apiState = it.apiState.copy(
                            title = pair?.first,
                            showDialog = true,
                            successMessage = pair?.second,
                        ),
                    )
                }

                // A successful delete sets isDismissed to true, and the DismissDialog event later
                // sets it back to false.
                3004 -> {
                    val message =
                        result as? String
                    it.copy(
                        apiState = it.apiState.copy(
                            showDialog = true,
                            successMessage = message,
                            isDismissed = true,
                        ),
                    )
                }

                else ->
                    it.copy()
            }
        }
    }

    /**
     * Name, model and year events also clear that field's error, so a message raised by
     * validateMandatoryFields goes away once the field is edited. Make, VIN and archive events
     * leave all errors as they are.
     */
    internal fun onItemEvent(itemEvents: VehicleItemEvent) {
        _uiState.update {
            when (itemEvents) {
                is VehicleItemEvent.ArchivedToggled -> {
                    val details = it.details?.copy(isArchived = false)

                    it.copy(details = details)
                }

                is VehicleItemEvent.DismissDialog -> {
                    it.copy(
                        apiState = it.apiState.copy(isDismissed = false),
                    )
                }

                is VehicleItemEvent.MakeChanged -> {
                    val details = it.details?.copy(make = null)
                    it.copy(details = details)
                }

                is VehicleItemEvent.ModelChanged -> {
                    val details = it.details?.copy(model = null)
                    it.copy(details = details, fieldError = it.fieldError.copy(modelError = null))
                }

                is VehicleItemEvent.NameChanged -> {
                    val details = it.details?.copy(vehicle_name = null)
                    it.copy(details = details, fieldError = it.fieldError.copy(vehicleNameError = null))
                }

                is VehicleItemEvent.VinChanged -> {
                    val details = it.details?.copy(vin = null)
                    it.copy(details = details)
                }

                is VehicleItemEvent.YearChanged -> {
                    val details = it.details?.copy(year = null)
                    it.copy(details = details, fieldError = it.fieldError.copy(yearError = null))
                }
            }
        }
    }

    override fun showProgressBar(
        show: Boolean,
        message: String?,
        isLoading: Boolean,
    ) {
        // When show is false the state is left untouched; otherwise isLoading is copied exactly as
        // passed.
        if (show) {
            _uiState.update {
                it.copy(apiState = it.apiState.copy(isLoading = isLoading))
            }
        }
    }
}
