package com.zoho.mileage_tracker_library.modules.workhour.data.model;

import com.zoho.mileage_tracker_library.database.model.WorkScheduleEntity;

import kotlin.jvm.internal.Intrinsics;

public final class WorkSchedulesKt {

    /**
     * Converts WorkSchedule model object to WorkScheduleEntity
     *
     * @param orgId The organization id of the user.
     */
    public static final WorkScheduleEntity toWorkScheduleEntity(WorkSchedules workSchedule,String orgId) {
        Intrinsics.checkNotNullParameter(workSchedule, "<this>");
        Intrinsics.checkNotNullParameter(orgId, "orgId");
        // Id 0 is passed for new rows; the orgId ties the stored schedule to the organization.
        return new WorkScheduleEntity(
                0,
                orgId,
                workSchedule.getRuleId(),
                workSchedule.getStartTime(),
                workSchedule.getEndTime(),
                workSchedule.getWorkDays(),
                workSchedule.getCanTrackOutsideWorkHours()
        );
    }

    /**
     * The entity id and orgId are dropped, so a round trip keeps only the rule fields.
     */
    public static final WorkSchedules toWorkSchedules(WorkScheduleEntity workScheduleEntity) {
        Intrinsics.checkNotNullParameter(workScheduleEntity, "<this>");
        return new WorkSchedules(
                workScheduleEntity.getRuleId(),
                workScheduleEntity.getStartTime(),
                workScheduleEntity.getEndTime(),
                workScheduleEntity.getWorkDays(),
                workScheduleEntity.getCanTrackOutsideWorkHours()
        );
    }
}
