/*
 * Composable body that receives PaddingValues for the mileage detail screen. From the shared UI
 * state and the paging load state it derives the loading, dismissible and error values. It then
 * hands these, along with the toast message, two ExpenseServiceLoader(0) instances and the app
 * coupler, to BaseApiScreen. The content passed in is a MileageSearchScreen lambda that receives
 * the padding and every collaborator held here.
 */
package mileage.ui;

import android.content.Context;

import app.datefilter.BasicApiScreenKt;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import app.ui.components.ServiceLoaderInitializer;
import coupler.AppCoupler;
import app.error.ErrorState2;
import app.ralnonia.ApiState;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.State;

public final class MileageDetailScaffold implements Function3 {

    public final androidx.paging.compose.LazyPagingItems<RalnoNia> pagingItems;
    public final AppCoupler appCoupler;
    /**
     * Holds RalnoNiaUiState, which is read on every composition for the loading, error and toast
     * values.
     */
    public final MutableState uiStateHolder;
    /**
     * Holds an ApiState that is only compared with Idle to decide whether a paging refresh counts
     * as loading.
     */
    public final MutableState sheetStateHolder;
    public final RalnoNiaVM viewModel;
    public final Context context;
    public final androidx.navigation.NavController navController;

    public final SnackbarHostState sheetState;

    public MileageDetailScaffold(androidx.paging.compose.LazyPagingItems lazyPagingItems, AppCoupler appCoupler, MutableState state, MutableState uiStateHolder, RalnoNiaVM ralnoNiaVM, Context context, androidx.navigation.NavController navController, SnackbarHostState sheetState) {
        this.pagingItems = lazyPagingItems;
        this.appCoupler = appCoupler;
        this.uiStateHolder = state;
        this.sheetStateHolder = uiStateHolder;
        this.viewModel = ralnoNiaVM;
        this.context = context;
        this.navController = navController;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues innerPadding = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(innerPadding, "it");
        int i2 = intValue;
        // If bits 1 to 3 are clear, the padding's change state is filled in from composer.changed:
        // 4 when it changed, 2 when it did not.
        if ((intValue & 14) == 0) {
            i2 = intValue | (composer.changed(innerPadding) ? 4 : 2);
        }
        // The body skips only when the masked flags equal 18, e.g. unchanged padding gives 2|16
        // and skips if getSkipping() is true.
        if ((i2 & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            State stateHolder = this.uiStateHolder;
            // Loading holds when the API state is loading, or when the paging refresh is loading
            // and the second state is not Idle. A refresh while that state is Idle therefore does
            // not count.
            boolean isLoading = ((RalnoNiaUiState) stateHolder.getValue()).apiState.isLoading || (this.pagingItems.getLoadState().getRefresh() instanceof androidx.paging.LoadState.Loading && !kotlin.jvm.internal.Intrinsics.areEqual((ApiState) this.sheetStateHolder.getValue(), ApiState.Idle.INSTANCE));
            // Dismissible is true exactly when an error exists, so errorState is non-null whenever
            // isDismissible is true.
            boolean isDismissible = ((RalnoNiaUiState) stateHolder.getValue()).apiState.errorState2 != null;
            ErrorState2 errorState = ((RalnoNiaUiState) stateHolder.getValue()).apiState.errorState2;
            BasicApiScreenKt.BaseApiScreen(isLoading, null, isDismissible, errorState, ((RalnoNiaUiState) stateHolder.getValue()).apiState.toastMessage, new ExpenseServiceLoader(0), new ExpenseServiceLoader(0), this.appCoupler, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1524440903, true, new MileageSearchScreen(this.viewModel, this.pagingItems, innerPadding, this.context, this.uiStateHolder, this.navController, this.appCoupler, this.sheetState, this.sheetStateHolder)), composer, 102436864, 2);
        }
        return kotlin.Unit.INSTANCE;
    }
}
