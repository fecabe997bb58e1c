/*
 * Carries one optional message per work-hour input, where null means that field currently shows no
 * error.
 */
package com.zoho.mileage_tracker_library.modules.workhour.ui.viewmodel

data class FieldError(val workDayError : String? = null,
                 val startTimeError : String? = null,
                 val endTimeError : String? = null,
                 val workTimeError : String? = null,
)
