/*
 * Dismiss action for the plan sheet: it launches AutomileageSheetCoroutine on the captured
 * SheetState in the given scope, then calls showSheet with an empty string. This matches the last
 * two steps of DowngradePlanAction, but uses a different coroutine and leaves tracking alone.
 */
package app.mileage.ui;

import app.dispatch.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material3.SheetState;

public final class HideSheetAction implements Function0 {
    public final CoroutineScope scope;
    public final Function1 showSheet;
    public final SheetState sheetState;

    public HideSheetAction(CoroutineScope coroutineScope, Function1 function1, SheetState enrollmentViewModel) {
        this.scope = coroutineScope;
        this.showSheet = function1;
        this.sheetState = enrollmentViewModel;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        Function1 function1 = this.showSheet;
        Intrinsics.checkNotNullParameter(function1, "$showSheet");
        SheetState enrollmentViewModel = this.sheetState;
        Intrinsics.checkNotNullParameter(enrollmentViewModel, "$sheetState");
        // The scope is not checked for null, while showSheet and sheetState are, so a null in
        // either of those throws before anything is launched.
        CoroutineLauncher.launch(coroutineScope, null, null, new AutomileageSheetCoroutine(enrollmentViewModel, null), 3);
        function1.invoke("");
        return Unit.INSTANCE;
    }
}
