package app.mileage.api;

import ay.a_2;
import ay.b_2;
import ay.f_2;
import ay.o_2;
import ay.p_2;
import ay.s_2;

import com.zoho.mileage_tracker_library.common.model.BaseJsonModel;
import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkHourList;

import ht.d_2;

import qu.d0_2;

/**
 * Service interface for work hour operations.
 * Provides methods to fetch, create and update schedules and to delete a rule.
 */
public interface WorkHourApi {

    /**
     * Each call takes a continuation and returns Object, so it is called from a suspending
     * context.
     */
    @f_2("users/preferences/mileage/schedules")
    Object getSchedules(d_2<? super WorkHourList> continuation);

    @p_2("users/preferences/mileage/schedules/{scheduleId}")
    Object updateSchedule(@s_2("scheduleId") String scheduleId, @a_2 d0_2 requestBody, d_2<? super WorkHourList> continuation);

    /**
     * Deletes under the rules path, not the schedules path, yet the id is still named scheduleId.
     */
    @b_2("users/preferences/mileage/rules/{scheduleId}")
    Object deleteRule(@s_2("scheduleId") String scheduleId, d_2<? super BaseJsonModel> continuation);

    @o_2("users/preferences/mileage/schedules")
    Object createSchedule(@a_2 d0_2 requestBody, d_2<? super WorkHourList> continuation);
}
