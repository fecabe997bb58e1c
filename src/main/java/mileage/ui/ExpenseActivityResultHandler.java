/*
 * Handles the result of an activity launched for a log. When the returned intent carries an
 * expense id, it can both record the created expense in the view model and start a follow-up
 * snackbar. The view-model update runs in RalnoNiaVM's viewModelScope through
 * ExpenseCreatedContinuation. The snackbar work runs in the captured coroutineScope through
 * ExpenseRecordedSnackbar, which also receives the paging items, the context, the view-expense
 * launcher, the coupler and the isSnackbarShown state. A result without data does nothing.
 */
package mileage.ui;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import androidx.compose.material3.SnackbarHostState;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ExpenseActivityResultHandler implements kotlin.jvm.functions.Function1 {
    public final app.ralnonia.RalnoNiaVM viewModel;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final RalnoNia ralnoNia;
    /**
     * This SnackbarHostState is passed on to ExpenseRecordedSnackbar.
     */
    public final SnackbarHostState navigationHandler;
    public final androidx.paging.compose.LazyPagingItems mileageLogs;
    public final Context context;
    public final androidx.activity.compose.ManagedActivityResultLauncher viewExpLauncher;
    public final coupler.AppCoupler appCoupler;
    public final androidx.compose.runtime.MutableState isSnackbarShown;

    public ExpenseActivityResultHandler(app.ralnonia.RalnoNiaVM viewModel, kotlinx.coroutines.CoroutineScope coroutineScope, RalnoNia ralnoNia, SnackbarHostState navigationHandler, androidx.paging.compose.LazyPagingItems mileageLogs, Context context, androidx.activity.compose.ManagedActivityResultLauncher viewExpLauncher, coupler.AppCoupler appCoupler, androidx.compose.runtime.MutableState isSnackbarShown) {
        this.viewModel = viewModel;
        this.coroutineScope = coroutineScope;
        this.ralnoNia = ralnoNia;
        this.navigationHandler = navigationHandler;
        this.mileageLogs = mileageLogs;
        this.context = context;
        this.viewExpLauncher = viewExpLauncher;
        this.appCoupler = appCoupler;
        this.isSnackbarShown = isSnackbarShown;
    }

    @Override
    public final Object invoke(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        app.ralnonia.RalnoNiaVM viewModel = this.viewModel;
        kotlinx.coroutines.CoroutineScope coroutineScope = this.coroutineScope;
        RalnoNia ralnoNia = this.ralnoNia;
        androidx.paging.compose.LazyPagingItems logs = this.mileageLogs;
        // These checks throw before any intent is read if a captured reference is null;
        // coroutineScope, ralnoNia and context are not checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logs, "$mileageLogs");
        Context context = this.context;
        androidx.activity.compose.ManagedActivityResultLauncher viewExpLauncher = this.viewExpLauncher;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewExpLauncher, "$viewExpLauncher");
        coupler.AppCoupler appCoupler = this.appCoupler;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        androidx.compose.runtime.MutableState isSnackbarShown = this.isSnackbarShown;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(isSnackbarShown, "$isSnackbarShown$delegate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        Intent intent = result.getData();
        if (intent != null) {
            String expenseId = intent.getStringExtra("expense_id");
            String ralnoNiaId = intent.getStringExtra("mileage_log_id");
            String amountFormatted = intent.getStringExtra("amount_formatted");
            // All three extras must be present for the view-model update. For example, a result
            // with expense_id but no amount_formatted skips ExpenseCreatedContinuation but still
            // reaches the snackbar branch below.
            if (expenseId != null && amountFormatted != null && ralnoNiaId != null) {
                // viewModelScope follows the view model's lifetime, so this update is not tied to
                // the caller's coroutineScope. Nothing here orders this coroutine against the
                // snackbar one.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.ralnonia.ExpenseCreatedContinuation(viewModel, ralnoNiaId, expenseId, amountFormatted, null));
            }
            // expense_id is read a second time, so the snackbar depends only on that one extra.
            String recordedExpenseId = intent.getStringExtra("expense_id");
            if (recordedExpenseId != null) {
                app.dispatch.CoroutineLauncher.launch(coroutineScope, null, null, new ExpenseRecordedSnackbar(ralnoNia, viewModel, navigationHandler, logs, context, viewExpLauncher, appCoupler, recordedExpenseId, isSnackbarShown, null), 3);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
