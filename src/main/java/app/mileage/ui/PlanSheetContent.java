/*
 * Composable content that forwards the values captured at construction to
 * TrackingPreferenceViewModelKt.MileageSheet, passing the current Composer along. The stored
 * changedFlags are ORed with 1 and passed through com.google.android.material.internal.e_2.c as
 * the last argument. Every captured value except eventProvider is null-checked first, so a null in
 * any of them fails before the sheet is drawn.
 */
package app.mileage.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;

import coupler.AppCoupler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PlanSheetContent implements Function2 {
    public final AppCoupler appCoupler;
    public final Context context;
    public final int changedFlags;
    public final EngagementDao eventProvider;
    public final Function0 onDismiss;
    public final Function1 showSheet;
    public final Function0 enabledState;
    public final Function0 showPlanDowngradedDialog;
    public final Function0 onCompleted;
    public final String sheetConstant;

    /**
     * The String is stored as sheetConstant, the EngagementDao as eventProvider and the trailing
     * int as changedFlags; the same values are later passed on in MileageSheet's own order.
     */
    public PlanSheetContent(AppCoupler appCoupler, String str, Context context, Function0 onDismiss, Function1 showSheet, Function0 enabledState, Function0 showPlanDowngradedDialog, EngagementDao engagementDao, Function0 onCompleted, int i) {
        this.appCoupler = appCoupler;
        this.sheetConstant = str;
        this.context = context;
        this.onDismiss = onDismiss;
        this.showSheet = showSheet;
        this.enabledState = enabledState;
        this.showPlanDowngradedDialog = showPlanDowngradedDialog;
        this.eventProvider = engagementDao;
        this.onCompleted = onCompleted;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Intrinsics.checkNotNullParameter(this.appCoupler, "$appCoupler");
        Intrinsics.checkNotNullParameter(this.sheetConstant, "$sheetConstant");
        Intrinsics.checkNotNullParameter(this.context, "$context");
        Intrinsics.checkNotNullParameter(this.onDismiss, "$onDismiss");
        Intrinsics.checkNotNullParameter(this.showSheet, "$showSheet");
        Intrinsics.checkNotNullParameter(this.enabledState, "$enabledState");
        Intrinsics.checkNotNullParameter(this.showPlanDowngradedDialog, "$showPlanDowngradedDialog");
        Intrinsics.checkNotNullParameter(this.onCompleted, "$onCompleted");
        // The argument order must match MileageSheet's signature. The Function0 callbacks share a
        // type, so swapping onDismiss, enabledState, showPlanDowngradedDialog or onCompleted would
        // compile but wire up the wrong action.
        TrackingPreferenceViewModelKt.MileageSheet(this.appCoupler, this.sheetConstant, this.context, this.onDismiss, this.showSheet, this.enabledState, this.showPlanDowngradedDialog, this.eventProvider, this.onCompleted, composer, com.google.android.material.internal.e_2.c(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
