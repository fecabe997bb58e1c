/*
 * Gson reads the JSON array work_schedules into a nullable list of WorkSchedules, and the wrapper
 * is Java-Serializable like its elements.
 */
package com.zoho.mileage_tracker_library.modules.workhour.data.model

import com.google.gson.annotations.SerializedName as b_2
import com.zoho.mileage_tracker_library.common.model.BaseJsonModel
import java.io.Serializable

data class WorkHourList(
    @b_2("work_schedules")
    var workSchedules: ArrayList<WorkSchedules>? = null
):BaseJsonModel(),Serializable
