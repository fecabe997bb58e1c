package app.data.dao;

import java.util.ArrayList;

import app.ralnonia.ExpenseRemovedContinuation;
import app.ralnonia.LogExpenseAmountContinuation;
import flow.DataStream;
import mileage.mediator.LoadContinuation;
import ralnonia.datasource.ChangeStatusCoroutine;
import ralnonia.datasource.ClearMileageLogsCoroutine;
import ralnonia.datasource.DeleteMileageLogsCoroutine;
import ralnonia.datasource.InsertRalnoNiaNotesContinuation;
import ralnonia.datasource.RemoveAllStatusFromRalnoNiaContinuation;
import ralnonia.datasource.RemoveDateFilterFromRalnoNiaContinuation;
import ralnonia.datasource.RemoveSearchFilterFromRalnoNiaContinuation;
import ralnonia.datasource.UpdateExpenseDetailsInLogContinuation;
import ralnonia.datasource.UpdateRalnoNiaContinuation;

/**
 * Data access for mileage logs and work schedules. Methods that take a continuation are suspending
 * and return their result through it.
 */
public interface MileageDao {
    Object addRalnoNia(String str, String str2, ExpenseRemovedContinuation expenseRemovedContinuation);

    Object updateAttachments(String str, String str2, ArrayList arrayList, ChangeStatusCoroutine changeStatusCoroutine);

    Object updateDate(RemoveDateFilterFromRalnoNiaContinuation removeDateFilterFromRalnoNiaContinuation);

    Object updateDescription(String str, String str2, InsertRalnoNiaNotesContinuation insertRalnoNiaNotesContinuation);

    Object updateDateTime(String str, String str2, String str3, String str4, UpdateExpenseDetailsInLogContinuation updateExpenseDetailsInLogContinuation);

    Object updateSearch(RemoveSearchFilterFromRalnoNiaContinuation removeSearchFilterFromRalnoNiaContinuation);

    Object updateStartAndEndAddress(String str, String str2, String str3, String str4, UpdateRalnoNiaContinuation updateRalnoNiaContinuation);

    Object updateStatusAndAmount(String str, String str2, String str3, UpdateStatusContinuation updateStatusContinuation);

    Object deleteLog(String str, String str2, LogExpenseAmountContinuation logExpenseAmountContinuation);

    Object updateAllFilter(RemoveAllStatusFromRalnoNiaContinuation removeAllStatusFromRalnoNiaContinuation);

    Object deleteLogs(ArrayList arrayList, DeleteMileageLogsCoroutine deleteMileageLogsCoroutine);

    /**
     * The methods returning a source type return it directly without suspending.
     */
    LogStatisticsSource getLogStatistics(String str);

    FilteredLogSource getLogWithFilters(String str);

    LogSearchSource getLogWithSearchText(String str, String str2);

    LogListSource getLogs(String str);

    OfflineMileageSource getOfflineMileage(String str, String str2);

    Object insertMileageLogs(ArrayList arrayList, LoadContinuation loadContinuation);

    /**
     * Returns a stream of the work schedule for the given argument, rather than a single result.
     */
    DataStream getWorkSchedule(String str);

    /**
     * Deletes the offline logs whose status matches the given string.
     */
    Object deleteOfflineLogsByStatus(String str, ClearMileageLogsCoroutine clearMileageLogsCoroutine);
}
