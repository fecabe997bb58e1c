package app.workhour;

import com.zoho.mileage_tracker_library.database.model.WorkScheduleEntity;

import gu.f_2;
import kt.c_2;

import java.util.List;

/**
 * Work-schedule and work-hour access; the Object-returning methods take a continuation and may
 * return a suspension marker instead of a result.
 */
public interface WorkHourRepo {

    f_2<WorkScheduleEntity> getWorkSchedule(String userErrorResponse, String scheduleId);

    Object getWorkHourList(String workScheduleId, c_2 continuation);

    Object createOrUpdateWorkHour(
            String workHourId,
            String workScheduleId,
            String msContracts,
            c_2 continuation);

    Object deleteWorkHour(String workHourId, c_2 continuation);

    f_2<List<WorkScheduleEntity>> getWorkScheduleList(String userId);
}
