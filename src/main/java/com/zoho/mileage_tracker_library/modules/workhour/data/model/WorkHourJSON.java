/*
 * Wraps a work schedule response: Gson binds the work_schedule_rule JSON object to workSchedules,
 * which stays null when that key is missing.
 */
package com.zoho.mileage_tracker_library.modules.workhour.data.model;

import com.zoho.mileage_tracker_library.common.model.BaseJsonModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class WorkHourJSON extends BaseJsonModel implements Serializable{
    public static final int $stable = 8;
    @SerializedName("work_schedule_rule")
    private WorkSchedules workSchedules;

    public final WorkSchedules getWorkSchedules() {
        return this.workSchedules;
    }

    public final void setWorkSchedules(WorkSchedules workSchedules) {
        this.workSchedules = workSchedules;
    }
}
