/*
 * Bundles one work-hour screen snapshot: a schedule, a schedule list, request status, per-field
 * errors and a list-refresh flag.
 */
package com.zoho.mileage_tracker_library.modules.workhour.ui.viewmodel

import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules
import jp.ApiState
import java.io.Serializable

/**
 * Every field has a default, so AddWorkHourUiState() yields an empty state with no errors.
 */
data class AddWorkHourUiState (
    val details: WorkSchedules? = null,
    val workHourList : List<WorkSchedules>? = null,
    val apiState: ApiState = ApiState(0),
    val fieldError : FieldError = FieldError(),
    val isListRefreshing : Boolean = false
) : Serializable
