/*
 * Turns a comma-separated list of day names into a display label for a work schedule, given the
 * raw string and a Context for string resources. A list of seven entries, a two-entry
 * sunday/saturday list, and a five-entry list from monday to friday each map to one string
 * resource. Any other list is rebuilt day by day from DaysKt.getDayValue. WorkScheduleListScreen
 * passes a new instance to ScheduleItem.
 */
package app.mileage.ui;

import android.content.Context;

import app.collections.CollectionUtils2;

import com.zoho.expense.R;
import com.zoho.mileage_tracker_library.modules.workhour.data.model.DaysKt;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import listeners.TransportCursorMapper;

import text.StringUtils;
import text.StringUtils2;

public final class DaysSummaryFormatter implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Context context = (Context) obj2;
        String str2;
        Intrinsics.checkNotNullParameter(context, "context");
        // String.valueOf turns a null input into the text "null" before splitting, so the split is
        // never given null; the pieces are copied into an ArrayList for indexed access.
        ArrayList arrayList = new ArrayList((Collection) StringUtils2.split(String.valueOf(str), new String[]{","}));
        // Known day sets get a single label, anything else is listed day by day.
        if (arrayList.size() == 7) {
            String string = context.getString(R.string.everyday);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        } else if (arrayList.size() == 2 && StringUtils.isEqual((String) arrayList.get(0), "sunday", false) && StringUtils.isEqual((String) arrayList.get(1), "saturday", false)) {
            String string2 = context.getString(R.string.weekend);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            return string2;
        } else if (arrayList.size() == 5 && StringUtils.isEqual((String) arrayList.get(0), "monday", false) && StringUtils.isEqual((String) arrayList.get(4), "friday", false)) {
            String string3 = context.getString(R.string.weekdays);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            return string3;
        } else {
            String str3 = "";
            int i = 0;
            for (String str4 : (Iterable<String>) arrayList) {
                int i2 = i + 1;
                if (str4 != null) {
                    String dayValue = DaysKt.getDayValue(str4);
                    // The last index gets no separator, so for "monday,wednesday" the first day
                    // value is joined with ", " and the second with an empty string.
                    if (i == arrayList.size() - 1) {
                        str2 = "";
                    } else {
                        str2 = ", ";
                    }
                    str3 = TransportCursorMapper.concat(str3, dayValue, str2);
                }
                i = i2;
            }
            return str3;
        }
    }
}
