package mileage.ui;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.runtime.MutableState;

import androidx.navigation.e_2;

import androidx.paging.compose.LazyPagingItems;

import b0.k_2;

import coupler.AppCoupler;

import app.coroutine.threading.c_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ralnonia.RalnoNiaUiState;

import app.ralnonia.RalnoNiaVM;

import app.kotlin.u_2;

import u2.sd_2;

/**
 * Builds the log list content: one banner row first, then one row per item currently counted in
 * the paging items. The captured state is handed on to the row builders as is.
 */
public final class RalnoNiaListContent2 implements Function1 {
    public final LazyPagingItems mileageLogs;
    public final boolean mileageTrackingEnabled;
    public final RalnoNiaUiState uiState;
    public final u_2 onNavigate;
    public final AppCoupler appCoupler;
    public final MutableState mileageTrackingEnabledState;
    public final e_2 navController;
    public final RalnoNiaVM mileageViewModel;
    public final c_2 scope;
    public final sd_2 dataSource;
    public final Context context;
    public final k_2 viewExpenseLauncher;
    public final MutableState snackbarShownState;
    public final LazyListState listState;
    public final MutableState previousState;

    public RalnoNiaListContent2(LazyPagingItems mileageLogs, boolean mileageTrackingEnabled, RalnoNiaUiState uiState, u_2 onNavigate, AppCoupler appCoupler, MutableState mileageTrackingEnabledState, e_2 navController, RalnoNiaVM mileageViewModel, c_2 scope, sd_2 dataSource, Context context, k_2 viewExpenseLauncher, MutableState snackbarShownState, LazyListState listState, MutableState previousState) {
        this.mileageLogs = mileageLogs;
        this.mileageTrackingEnabled = mileageTrackingEnabled;
        this.uiState = uiState;
        this.onNavigate = onNavigate;
        this.appCoupler = appCoupler;
        this.mileageTrackingEnabledState = mileageTrackingEnabledState;
        this.navController = navController;
        this.mileageViewModel = mileageViewModel;
        this.scope = scope;
        this.dataSource = dataSource;
        this.context = context;
        this.viewExpenseLauncher = viewExpenseLauncher;
        this.snackbarShownState = snackbarShownState;
        this.listState = listState;
        this.previousState = previousState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // The argument is the receiver of the list builder. Each null check fails fast and names
        // the capture that was null.
        LazyListScope lazyListScope = (LazyListScope) p0;
        LazyPagingItems mileageLogs = this.mileageLogs;
        Intrinsics.checkNotNullParameter(mileageLogs, "$mileageLogs");
        RalnoNiaUiState uiState = this.uiState;
        Intrinsics.checkNotNullParameter(uiState, "$uiState");
        u_2 onNavigate = this.onNavigate;
        AppCoupler appCoupler = this.appCoupler;
        Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        MutableState mileageTrackingEnabledState = this.mileageTrackingEnabledState;
        Intrinsics.checkNotNullParameter(mileageTrackingEnabledState, "$isMileageTrackingEnabled$delegate");
        RalnoNiaVM mileageViewModel = this.mileageViewModel;
        c_2 scope = this.scope;
        Context context = this.context;
        k_2 viewExpenseLauncher = this.viewExpenseLauncher;
        Intrinsics.checkNotNullParameter(viewExpenseLauncher, "$viewExpLauncher");
        MutableState snackbarShownState = this.snackbarShownState;
        Intrinsics.checkNotNullParameter(snackbarShownState, "$isSnackbarShown$delegate");
        LazyListState listState = this.listState;
        Intrinsics.checkNotNullParameter(listState, "$listState");
        MutableState previousState = this.previousState;
        Intrinsics.checkNotNullParameter(previousState, "$previousState$delegate");
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        
        // Banner item first, then one item per mileage log
        e_2 navController;
        boolean mileageTrackingEnabled;
        // The banner is added on every call, so it shows even when there are no logs. The
        // assignments inside the argument list also set the locals that are reused for the log
        // rows below.
        PausedBannerItemContent pausedBannerItemContent = new PausedBannerItemContent(mileageTrackingEnabled = this.mileageTrackingEnabled, uiState, onNavigate, appCoupler, mileageTrackingEnabledState, navController = this.navController);
        g3.a_2 composableLambda = new g3.a_2(pausedBannerItemContent, -1133959437, true);
        // The banner gets a null key and a null content type.
        lazyListScope.item(null, null, composableLambda);
        // With zero items no log rows are registered, and the list holds only the banner.
        if (mileageLogs.getItemCount() > 0) {
            // The count is read once, so the number of rows registered matches the count at the
            // moment of registration.
            int itemCount = mileageLogs.getItemCount();
            SendClickListener clickListener = new SendClickListener();
            // Built from the same paging items whose count is passed below.
            androidx.paging.compose.a_2 keyProvider = new androidx.paging.compose.a_2(clickListener, mileageLogs);
            LogItemsContent logItemsContent = new LogItemsContent(mileageLogs, uiState, mileageViewModel, scope, this.dataSource, context, viewExpenseLauncher, appCoupler, snackbarShownState, listState, navController, mileageTrackingEnabled, previousState);
            // Registers itemCount rows. Each row's content comes from LogItemsContent, which gets
            // the same captured state as the banner plus the view model, scope and data source.
            LazyListScope.b(lazyListScope, itemCount, keyProvider, new g3.a_2(logItemsContent, 944631639, true), 4);
        }
        return Unit.INSTANCE;
    }
}
