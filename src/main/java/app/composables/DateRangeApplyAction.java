/*
 * Handles the confirm action for a date range. When j() and i() on the c7_2 state are both
 * non-null, it formats them with the stored pattern and DateUtils. It passes the three strings to
 * d on the k0_2 reached through the controller, under the keys from_date, to_date and
 * from_to_date, and then calls o() on the controller. If either value is null, it only shows the
 * select-valid-date-range toast.
 */
package app.composables;

import android.content.Context;

import app.util.date.DateUtils;
import app.listeners.ViewUtils;

import u2.c7_2;

public final class DateRangeApplyAction implements kotlin.jvm.functions.Function0 {
    public final c7_2 datePickerState;
    public final androidx.navigation.e_2 navController;
    public final Context context;
    public final String pattern;

    public DateRangeApplyAction(c7_2 datePickerState, androidx.navigation.e_2 navController, Context context, String pattern) {
        this.datePickerState = datePickerState;
        this.navController = navController;
        this.context = context;
        this.pattern = pattern;
    }

    @Override
    public final Object invoke() {
        c7_2 datePickerState = this.datePickerState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(datePickerState, "$datePickerState");
        Context context = this.context;
        // Both values must be present. If either is null, nothing is written, o() is not called
        // and only the toast appears.
        if (datePickerState.j() != null && datePickerState.i() != null) {
            androidx.navigation.e_2 navController = this.navController;
            // Any null link in the chain of controller, k() and b() skips all three writes. o()
            // below still runs whenever the controller itself is non-null.
            if (navController != null) {
                androidx.navigation.d_2 backStackEntry = navController.k();
                if (backStackEntry != null) {
                    androidx.lifecycle.k0_2 savedStateHandle = backStackEntry.b();
                    if (savedStateHandle != null) {
                        Long startMillis = datePickerState.j();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(startMillis);
                        long longValue = startMillis;
                        String pattern = this.pattern;
                        // The two single dates use the caller's pattern. from_to_date is built by
                        // formatDateRange from the two raw millisecond values and does not use the
                        // pattern.
                        savedStateHandle.d(DateUtils.formatDateWithPattern(pattern, longValue), "from_date");
                        Long endMillis = datePickerState.i();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(endMillis);
                        savedStateHandle.d(DateUtils.formatDateWithPattern(pattern, endMillis), "to_date");
                        Long startMillis2 = datePickerState.j();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(startMillis2);
                        long longValue2 = startMillis2;
                        Long endMillis2 = datePickerState.i();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(endMillis2);
                        savedStateHandle.d(DateUtils.formatDateRange(longValue2, endMillis2), "from_to_date");
                    }
                }
            }
            if (navController != null) {
                navController.o();
            }
        } else {
            ViewUtils.showToast(context, com.zoho.expense.R.string.ze_select_valid_date_range, context, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
