/*
 * Holds one work-hour rule that Gson reads from snake_case JSON keys, and converts it to and from
 * the database WorkScheduleEntity. Properties left absent in the JSON keep their defaults: null
 * strings, and false for the outside-hours flag.
 */
package com.zoho.mileage_tracker_library.modules.workhour.data.model

import com.google.gson.annotations.SerializedName as b_2
import com.zoho.mileage_tracker_library.database.model.WorkScheduleEntity
import org.json.JSONObject
import java.io.Serializable

data class WorkSchedules (
    @b_2("rule_id")
    var ruleId: String? = null,

    @b_2("start_time")
    var startTime: String? = null,

    @b_2("end_time")
    var endTime: String? = null,

    @b_2("work_days")
    var workDays: String? = null,

    @b_2("can_track_outside_work_hours")
    var canTrackOutsideWorkHours: Boolean = false,

): Serializable {
    /**
     * Includes only the times and work days, not rule_id or the tracking flag, and org.json's put
     * drops a key whose value is null, so unset fields are missing from the string.
     */
    fun constructJsonString(): String {
        return JSONObject().apply {
            put("start_time", startTime)
            put("end_time",this@WorkSchedules.endTime)
            put("work_days", this@WorkSchedules.workDays)
        }.toString()
    }
}

/**
 * Converts WorkSchedule model object to WorkScheduleEntity
 *
 * @param orgId The organization id of the user.
 */
fun WorkSchedules.toWorkScheduleEntity(orgId: String): WorkScheduleEntity {
    return WorkScheduleEntity(0, orgId, ruleId, startTime, endTime, workDays, canTrackOutsideWorkHours)
}

/**
 * Drops the entity's orgId and its leading field, so converting back to an entity needs the orgId
 * passed again.
 */
fun WorkScheduleEntity.toWorkSchedules(): WorkSchedules =
    WorkSchedules(ruleId, startTime, endTime, workDays, canTrackOutsideWorkHours)
