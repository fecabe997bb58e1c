/*
 * Declares the data access contract for mileage logs, trip locations, filters and work schedules.
 * Most methods take a Kotlin Continuation as their last parameter, which is the compiled form of a
 * suspend function, and return Object because such a call may hand back a suspension marker
 * instead of its result. The five getters that take only strings return query or mapper objects
 * straight away without a Continuation, and observeLogs returns a Flow.
 */
package app.data.dao;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface MileageDao {
    Object addRalnoNia(String str, String str2, Continuation expenseRemovedContinuation);

    Object updateAttachments(String str, String str2, ArrayList arrayList, Continuation changeStatusCoroutine);

    Object deleteLog(Continuation removeDateFilterFromRalnoNiaContinuation);

    Object updateDescription(String str, String str2, Continuation insertRalnoNiaNotesContinuation);

    Object updateTripDetails(String str, String str2, String str3, String str4, Continuation updateExpenseDetailsInLogContinuation);

    Object updateStatus(Continuation removeSearchFilterFromRalnoNiaContinuation);

    Object getLogsForUpdate(String str, String str2, String str3, String str4, Continuation updateRalnoNiaContinuation);

    Object clearAll(String str, String str2, String str3, Continuation clearAllContinuation);

    Object deleteRalnoNia(String str, String str2, Continuation logExpenseAmountContinuation);

    Object updateTrip(Continuation removeAllStatusFromRalnoNiaContinuation);

    Object insertLocations(ArrayList arrayList, Continuation deleteMileageLogsCoroutine);

    MixedListCursorMapper getLogDetails(String str);

    RalnoNiaListQueryCopy getLogsForOrg(String str);

    RalnoNiaListMapper getLogsByStatus(String str, String str2);

    RalnoNiaListQuery getRalnoNiaList(String str);

    RalnoNiaCursorMapper getOfflineLog(String str, String str2);

    Object saveFilters(ArrayList arrayList, Continuation loadContinuation);

    Flow observeLogs(String str);

    Object saveWorkSchedule(String str, Continuation clearMileageLogsCoroutine);
}
