/*
 * Re-invokes MileageBottomSheet with the captured view model, sheet type, navigation controller,
 * UI state, context and app coupler, after wrapping the incoming composer in ComposerAliases.
 * Every captured value except the navigation controller is checked for null before the call. A
 * null navigation controller is therefore passed through, while any other null fails early.
 */
package mileage.ui;

import android.content.Context;

import coupler.AppCoupler;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;

public final class MileageSheetWrapper implements kotlin.jvm.functions.Function2 {

    public final RalnoNiaVM viewModel;

    public final String sheetType;

    public final androidx.navigation.NavController navController;
    public final RalnoNiaUiState uiState;
    public final Context context;

    public final AppCoupler appCoupler;
    /**
     * These are the flags from the original call. Bit 0 is set and the result is passed to e_2.c
     * before reuse, e.g. 4 becomes 5.
     */
    public final int changedFlags;

    public MileageSheetWrapper(RalnoNiaVM ralnoNiaVM, String sheetType, androidx.navigation.NavController navController, RalnoNiaUiState ralnoNiaUiState, Context context, AppCoupler appCoupler, int i2) {
        this.viewModel = ralnoNiaVM;
        this.sheetType = sheetType;
        this.navController = navController;
        this.uiState = ralnoNiaUiState;
        this.context = context;
        this.appCoupler = appCoupler;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The callee receives this wrapper rather than the raw Composer.
        app.compose.ComposerAliases composer = new app.compose.ComposerAliases((androidx.compose.runtime.Composer) obj);
        ((Integer) obj2).intValue();
        RalnoNiaVM ralnoNiaVM = this.viewModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralnoNiaVM, "$ralnoNiaVM");
        String sheetType = this.sheetType;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheetType, "$sheetType");
        RalnoNiaUiState uiState = this.uiState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState");
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        AppCoupler appCoupler = this.appCoupler;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        int changed = com.google.android.material.internal.e_2.c(this.changedFlags | 1);
        RalnoNiaScreenKt3.MileageBottomSheet(ralnoNiaVM, sheetType, this.navController, uiState, context, appCoupler, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
