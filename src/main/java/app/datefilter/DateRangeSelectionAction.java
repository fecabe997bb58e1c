/*
 * Confirm action of a date range picker. With both ends chosen, it writes the range to the
 * previous back-stack entry's saved state and pops back. With either end missing, it only shows a
 * toast and stays on the screen. It writes three keys: from_date and to_date in the given pattern,
 * then from_to_date as a short label that leaves out the year when both ends fall in the current
 * year.
 */
package app.datefilter;

import android.content.Context;

import com.zoho.expense.R;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.ViewUtils;


import androidx.compose.material3.DateRangePickerState;

import kotlin.jvm.functions.Function0;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateRangeSelectionAction implements Function0 {
    public final Context context;
    public final DateRangePickerState datePickerState;
    public final androidx.navigation.NavController navController;
    /**
     * SimpleDateFormat pattern used for the from_date and to_date values, in the default locale.
     */
    public final String pattern;

    public DateRangeSelectionAction(DateRangePickerState datePickerState, androidx.navigation.NavController navController, Context context, String str) {
        this.datePickerState = datePickerState;
        this.navController = navController;
        this.context = context;
        this.pattern = str;
    }

    @Override // functions.Function0
    public final Object invoke() {
        String string;
        String string2;
        Intrinsics.checkNotNullParameter(this.datePickerState, "$datePickerState");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        DateRangePickerState datePickerState = this.datePickerState;
        // If either end is null, nothing is written and there is no pop, so the user can fix the
        // range.
        if (datePickerState.getSelectedStartDateMillis() == null || datePickerState.getSelectedEndDateMillis() == null) {
            ViewUtils.showToast(context, R.string.mt_select_valid_date_range, context, 0);
        } else {
            androidx.navigation.NavController navController = this.navController;
            androidx.navigation.NavBackStackEntry backStackEntry = navController != null ? navController.getPreviousBackStackEntry() : null;
            if (backStackEntry != null) {
                androidx.lifecycle.SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    Long lValueOf = datePickerState.getSelectedStartDateMillis();
                    // Both ends were checked for null above, so this check passes.
                    Intrinsics.checkNotNull(lValueOf);
                    long jLongValue = lValueOf.longValue();
                    String str = this.pattern;
                    Intrinsics.checkNotNullParameter(str, "pattern");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str, Locale.getDefault());
                    // The picker's millis are UTC midnight of the picked day; they are moved to the
                    // same day's local midnight, so every zone formats the day picked.
                    Date date = new Date(jLongValue - TimeZone.getDefault().getOffset(jLongValue));
                    String str2 = simpleDateFormat.format(date);
                    Intrinsics.checkNotNullExpressionValue(str2, "format(...)");
                    savedStateHandle.set("from_date", str2);
                    Long lValueOf2 = datePickerState.getSelectedEndDateMillis();
                    Intrinsics.checkNotNull(lValueOf2);
                    long jLongValue2 = lValueOf2.longValue();
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(str, Locale.getDefault());
                    Date date2 = new Date(jLongValue2 - TimeZone.getDefault().getOffset(jLongValue2));
                    String str4 = simpleDateFormat2.format(date2);
                    Intrinsics.checkNotNullExpressionValue(str4, "format(...)");
                    savedStateHandle.set("to_date", str4);
                    Long lValueOf3 = datePickerState.getSelectedStartDateMillis();
                    Intrinsics.checkNotNull(lValueOf3);
                    long jLongValue3 = lValueOf3.longValue();
                    Long lValueOf4 = datePickerState.getSelectedEndDateMillis();
                    Intrinsics.checkNotNull(lValueOf4);
                    long jLongValue4 = lValueOf4.longValue();
                    Date date3 = new Date(jLongValue3 - TimeZone.getDefault().getOffset(jLongValue3));
                    Date date4 = new Date(jLongValue4 - TimeZone.getDefault().getOffset(jLongValue4));
                    // Only year equality is tested, so Date.getYear counting from 1900 does not
                    // change the outcome.
                    Date time = Calendar.getInstance().getTime();
                    // With both ends in the current year, the result is like "05 Mar - 09 Mar";
                    // with both in one other year, only the end carries the year; with ends in
                    // different years, both carry years.
                    if (date3.getYear() != time.getYear() || date4.getYear() != time.getYear()) {
                        if (date3.getYear() == date4.getYear()) {
                            SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("dd MMM", Locale.getDefault());
                            string = simpleDateFormat3.format(date3);
                            SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                            string2 = simpleDateFormat4.format(date4);
                        } else {
                            SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                            string = simpleDateFormat5.format(date3);
                            SimpleDateFormat simpleDateFormat6 = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                            string2 = simpleDateFormat6.format(date4);
                        }
                    } else {
                        SimpleDateFormat simpleDateFormat7 = new SimpleDateFormat("dd MMM", Locale.getDefault());
                        string = simpleDateFormat7.format(date3);
                        SimpleDateFormat simpleDateFormat8 = new SimpleDateFormat("dd MMM", Locale.getDefault());
                        string2 = simpleDateFormat8.format(date4);
                    }
                    // Label written after from_date and to_date on the same handle.
                    savedStateHandle.set("from_to_date", string + " - " + string2);
                }
            }
            // Pops even when nothing was written because there was no previous entry; with a null
            // controller, nothing happens at all.
            androidx.navigation.NavController navController2 = this.navController;
            if (navController2 != null) {
                navController2.popBackStack();
            }
        }
        return Unit.INSTANCE;
    }
}
