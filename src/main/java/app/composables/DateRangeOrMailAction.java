/*
 * Two unrelated actions share one Function0, chosen by kind. Kind 0 treats state as a c7_2 and
 * target as a navigation controller, and hands formatted dates back through d with three keys
 * before calling o(). Any other kind treats state as a CardViewModel, target as a Context and text
 * as an email address. It sends a ContactSupportSheet(false) effect and then opens a mailto
 * intent. The meaning of state, target and text depends entirely on kind, so a constructor call
 * that mismatches them fails with a ClassCastException only when invoked.
 */
package app.composables;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;
import app.util.date.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import u2.c7_2;

public final class DateRangeOrMailAction implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke: 0 for the date-range hand-off and every other value for the
     * support mail.
     */
    public final int kind;
    /**
     * Typed as Object so both branches can share these fields; each branch casts them to the type
     * it needs.
     */
    public final Object state;
    public final Object target;
    public final String text;

    public DateRangeOrMailAction(Object state, Object target, String text, int kind) {
        this.kind = kind;
        this.state = state;
        this.target = target;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                c7_2 datePickerState = (c7_2) this.state;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(datePickerState, "$datePickerState");
                Long startMillis = datePickerState.j();
                androidx.navigation.e_2 navController = (androidx.navigation.e_2) this.target;
                // Hands the picked range back to the previous screen
                if (startMillis != null && datePickerState.i() != null && navController != null) {
                    androidx.navigation.d_2 backStackEntry = navController.k();
                    if (backStackEntry != null) {
                        androidx.lifecycle.k0_2 savedStateHandle = backStackEntry.b();
                        if (savedStateHandle != null) {
                            Number start = datePickerState.j();
                            String pattern = this.text;
                            String fromToDate = null;
                            String fromDate;
                            if (start != null) {
                                long longValue = start.longValue();
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pattern, "pattern");
                                // Here SimpleDateFormat with the default locale and the default
                                // time zone formats the value, rather than DateUtils. The same
                                // pattern is reused for the end date below.
                                fromDate = new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(longValue));
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fromDate, "format(...)");
                            } else {
                                fromDate = null;
                            }
                            // A null start stores null under from_date; the key is not skipped.
                            savedStateHandle.d(fromDate, "from_date");
                            Number end = datePickerState.i();
                            String toDate;
                            if (end != null) {
                                long longValue = end.longValue();
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pattern, "pattern");
                                toDate = new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(longValue));
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toDate, "format(...)");
                            } else {
                                toDate = null;
                            }
                            savedStateHandle.d(toDate, "to_date");
                            Number rangeStart = datePickerState.j();
                            if (rangeStart != null) {
                                long longValue = rangeStart.longValue();
                                Long endMillis = datePickerState.i();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(endMillis);
                                // from_to_date comes from formatDateRange and ignores the pattern.
                                // It stays null when the start is null.
                                fromToDate = DateUtils.formatDateRange(longValue, endMillis);
                            }
                            savedStateHandle.d(fromToDate, "from_to_date");
                        }
                    }
                }
                // o() runs whenever the controller exists, even when the state values were missing
                // and nothing was written.
                if (navController != null) {
                    navController.o();
                }
                return kotlin.Unit.INSTANCE;
            }
            default -> {
                CardViewModel viewModel = (CardViewModel) this.state;
                Context context = (Context) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                String email = this.text;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "$email");
                // The effect is sent before the intent starts, so it goes out even when no app can
                // handle mailto.
                viewModel.sendEffect(new CardUpdateEffect.ContactSupportSheet(false));
                Intent intent = new Intent("android.intent.action.SENDTO");
                // The address is appended to mailto: as given, with no encoding, and the intent
                // uses the SENDTO action.
                intent.setData(Uri.parse("mailto:" + email));
                // Only ActivityNotFoundException is caught; any other exception from startActivity
                // propagates to the caller.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No mail app is installed; nothing is opened.
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
