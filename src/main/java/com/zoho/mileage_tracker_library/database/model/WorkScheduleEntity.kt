/*
 * Room entity for one work schedule, with times and work days kept as strings.
 */
package com.zoho.mileage_tracker_library.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room does not generate ids here, so each row's id must be set before insert.
 */
@Entity(tableName = "work_schedule")
data class WorkScheduleEntity(

    @PrimaryKey(autoGenerate = false)
    var id:Int = 0,

    var orgId:String = "",

    var ruleId:String? = null,

    var startTime: String? = null,

    var endTime: String? = null,

    var workDays: String? = null,

    var canTrackOutsideWorkHours: Boolean = false
)
