/*
 * Fills a LazyColumn's list scope with the mileage list: one banner row first, then, when the
 * paging items hold any logs, one row per log keyed by its id. invoke receives the scope as its
 * only argument and checks the captured values for null. It then hands them to two content
 * builders, PausedBannerItemContent for the banner and LogItemsContent for each row, each wrapped
 * as a composable lambda. Both builders are given the same coupler, navigation controller and
 * tracking flag objects.
 */
package mileage.ui;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.runtime.MutableState;

import androidx.navigation.NavController;

import androidx.paging.compose.LazyPagingItems;

import androidx.activity.compose.ManagedActivityResultLauncher;

import coupler.AppCoupler;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ralnonia.RalnoNiaUiState;

import app.ralnonia.RalnoNiaVM;

import kotlin.jvm.internal.Ref;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.paging.compose.LazyFoundationExtensionsKt;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

public final class RalnoNiaListContent2 implements Function1 {
    public final LazyPagingItems mileageLogs;
    public final boolean mileageTrackingEnabled;
    public final RalnoNiaUiState uiState;
    /**
     * A shared mutable boolean box; PausedBannerItemContent gets this same reference, so anything
     * written to the box is visible to every holder of it.
     */
    public final Ref.BooleanRef onNavigate;
    public final AppCoupler appCoupler;
    public final State mileageTrackingEnabledState;
    public final NavController navController;
    public final RalnoNiaVM mileageViewModel;
    public final CoroutineScope scope;
    public final SnackbarHostState dataSource;
    public final Context context;
    public final ManagedActivityResultLauncher viewExpenseLauncher;
    public final MutableState snackbarShownState;
    public final LazyListState listState;
    public final MutableState previousState;

    /**
     * Values are stored as given; the null checks happen later, in invoke, so a null argument
     * fails only when the list is built.
     */
    public RalnoNiaListContent2(LazyPagingItems mileageLogs, boolean mileageTrackingEnabled, RalnoNiaUiState uiState, Ref.BooleanRef onNavigate, AppCoupler appCoupler, State mileageTrackingEnabledState, NavController navController, RalnoNiaVM mileageViewModel, CoroutineScope scope, SnackbarHostState dataSource, Context context, ManagedActivityResultLauncher viewExpenseLauncher, MutableState snackbarShownState, LazyListState listState, MutableState previousState) {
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
        // The argument is the LazyColumn's receiver; any other type throws ClassCastException
        // here, before any null check runs.
        LazyListScope lazyListScope = (LazyListScope) p0;
        LazyPagingItems mileageLogs = this.mileageLogs;
        Intrinsics.checkNotNullParameter(mileageLogs, "$mileageLogs");
        RalnoNiaUiState uiState = this.uiState;
        Intrinsics.checkNotNullParameter(uiState, "$uiState");
        Ref.BooleanRef onNavigate = this.onNavigate;
        AppCoupler appCoupler = this.appCoupler;
        Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        State mileageTrackingEnabledState = this.mileageTrackingEnabledState;
        Intrinsics.checkNotNullParameter(mileageTrackingEnabledState, "$isMileageTrackingEnabled$delegate");
        RalnoNiaVM mileageViewModel = this.mileageViewModel;
        CoroutineScope scope = this.scope;
        Context context = this.context;
        ManagedActivityResultLauncher viewExpenseLauncher = this.viewExpenseLauncher;
        Intrinsics.checkNotNullParameter(viewExpenseLauncher, "$viewExpLauncher");
        MutableState snackbarShownState = this.snackbarShownState;
        Intrinsics.checkNotNullParameter(snackbarShownState, "$isSnackbarShown$delegate");
        LazyListState listState = this.listState;
        Intrinsics.checkNotNullParameter(listState, "$listState");
        MutableState previousState = this.previousState;
        Intrinsics.checkNotNullParameter(previousState, "$previousState$delegate");
        // The scope itself is checked last, after the captured values, so a null capture is
        // reported before a null scope.
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        
        // Banner item first, then one item per mileage log
        NavController navController;
        boolean mileageTrackingEnabled;
        // The assignments inside the argument list copy the fields into locals that the row
        // builder below uses again, so they must run before it.
        PausedBannerItemContent pausedBannerItemContent = new PausedBannerItemContent(mileageTrackingEnabled = this.mileageTrackingEnabled, uiState, onNavigate, appCoupler, mileageTrackingEnabledState, navController = this.navController);
        Object composableLambda = ComposableLambdaKt.composableLambdaInstance(-1133959437, true, pausedBannerItemContent);
        // The banner row has no key and no content type, and it is added even when there are no
        // logs.
        lazyListScope.item(null, null, (kotlin.jvm.functions.Function3) composableLambda);
        // With a count of 0 the column holds only the banner row.
        if (mileageLogs.getItemCount() > 0) {
            // The count is read once and passed as the number of rows, so for 3 logs the indexes 0
            // to 2 are rendered by LogItemsContent.
            int itemCount = mileageLogs.getItemCount();
            // Rows are keyed by their log's id. Built from the same paging items whose count is
            // passed below.
            Function1 keyProvider = LazyFoundationExtensionsKt.itemKey(mileageLogs, item -> ((RalnoNia) item).getRalnoNiaId());
            LogItemsContent logItemsContent = new LogItemsContent(mileageLogs, uiState, mileageViewModel, scope, this.dataSource, context, viewExpenseLauncher, appCoupler, snackbarShownState, listState, navController, mileageTrackingEnabled, previousState);
            // The content-type function returns null for every index, so all log rows share one
            // content type; each row's index reaches LogItemsContent through the composable
            // lambda.
            lazyListScope.items(itemCount, keyProvider, index -> null, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(944631639, true, logItemsContent));
        }
        return Unit.INSTANCE;
    }
}
