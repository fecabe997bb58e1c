/*
 * Tap handler for a day chip. It reads the current comma-separated work-days string from the UI
 * state and adds the tapped day's enum name if it is absent, or removes it if present. It then
 * sorts the list with DayNameComparator against the names of Days.values() and sends the joined
 * result to the view model as a WorkDaysChanged event. The UI state is only read here, and the new
 * value reaches it only through the view model's reduce.
 */
package app.mileage.ui;

import com.zoho.mileage_tracker_library.modules.workhour.data.model.Days;
import com.zoho.mileage_tracker_library.modules.workhour.data.model.DaysKt;
import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules;

import app.collections.CollectionUtils2;

import kotlin.Unit;

import schedule.events.ScheduleEvent;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.State;

import text.StringUtils2;

import mileage.viewmodel.AddWorkHourUiState;

import java.util.ArrayList;

import java.util.Collection;

public final class WorkDayToggleHandler implements kotlin.jvm.functions.Function1 {
    public final mileage.viewmodel.WorkHourViewModel viewModel;
    public final androidx.compose.runtime.MutableState uiState;

    public WorkDayToggleHandler(mileage.viewmodel.WorkHourViewModel workHourViewModel, androidx.compose.runtime.MutableState mutableState) {
        this.viewModel = workHourViewModel;
        this.uiState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String dayValue = (String) obj;
        State state = this.uiState;
        Intrinsics.checkNotNullParameter(dayValue, "it");
        WorkSchedules details = ((AddWorkHourUiState) state.getValue()).details;
        String workDays;
        ArrayList arrayList;
        // Missing details or a null work-days string start the toggle from an empty list.
        if (details != null && (workDays = details.getWorkDays()) != null) {
            arrayList = new ArrayList<>((Collection) StringUtils2.split(workDays, new String[]{","}));
        } else {
            arrayList = null;
        }
        if (arrayList == null) {
            arrayList = null;
        }
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        // The argument is the chip's display value, mapped back to a Days. If getDay returns null,
        // the null entry itself is what gets added or removed.
        Days day = DaysKt.getDay(dayValue);
        // For example, with "X,Y" and a tapped day named X the list becomes [Y], and a tapped day
        // named Z gives [X, Y, Z] before sorting. remove drops only the first matching entry.
        if (arrayList.contains(day != null ? day.name() : null)) {
            arrayList.remove(day != null ? day.name() : null);
        } else {
            arrayList.add(day != null ? day.name() : null);
        }
        // The reference list holds each Days name() in declaration order. The comparator looks up
        // the lower-cased form of each entry in this list.
        Days[] values = Days.values();
        ArrayList arrayList2 = new ArrayList(values.length);
        for (Days days : values) {
            arrayList2.add(days.name());
        }
        // sortedWith returns a new list and is stable, so entries with equal indices keep their
        // current order. The sorted entries are then joined with "," into the event's value.
        this.viewModel.reduce(new ScheduleEvent.WorkDaysChanged(CollectionUtils2.joinToString((Iterable) kotlin.collections.CollectionsKt.sortedWith(arrayList, new DayNameComparator<>(arrayList2)), ",", null, null, null, 62)));
        return Unit.INSTANCE;
    }
}
