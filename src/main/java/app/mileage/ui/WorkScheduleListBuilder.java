/*
 * Fills the scope it is called with with one item per work schedule from the captured ui state. It
 * first checks its captures and the scope for null. It then takes workHourList from the current
 * AddWorkHourUiState and passes it through et.u_2.Y. Finally it hands the resulting list's size, a
 * key object built on that list and a composable lambda instance wrapping WorkScheduleListContent
 * to the scope's d method. WorkScheduleListContent gets that same list along with the context,
 * navController, view model, alert dialog flag and previous state, so the item count and the item
 * content come from one list object.
 */
package app.mileage.ui;

import android.content.Context;

import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mileage.viewmodel.AddWorkHourUiState;
import mileage.viewmodel.WorkHourViewModel;

public final class WorkScheduleListBuilder implements st.l_2 {
    public final y2.l1_2 $uiState$delegate;
    public final Context $context;
    public final androidx.navigation.e_2 $navController;
    public final WorkHourViewModel $viewModel;
    public final y2.l1_2 $showAlertDialog$delegate;
    /**
     * The alert dialog flag and the previous state are read and written by the item content, not
     * here.
     */
    public final y2.l1_2 $previousState$delegate;

    public WorkScheduleListBuilder(y2.l1_2 uiState, Context context, androidx.navigation.e_2 navController, WorkHourViewModel workHourViewModel, y2.l1_2 mutableState, y2.l1_2 mutableState2) {
        this.$uiState$delegate = uiState;
        this.$context = context;
        this.$navController = navController;
        this.$viewModel = workHourViewModel;
        this.$showAlertDialog$delegate = mutableState;
        this.$previousState$delegate = mutableState2;
    }

    @Override
    public final Object q(Object $this$LazyColumn) {
        i2.d0_2 lazyListScope = (i2.d0_2) $this$LazyColumn;
        y2.j3_2 uiState = this.$uiState$delegate;
        Context context = this.$context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        androidx.navigation.e_2 navController = this.$navController;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "$navController");
        y2.l1_2 showAlertDialog = this.$showAlertDialog$delegate;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showAlertDialog, "$showAlertDialog");
        y2.l1_2 previousState = this.$previousState$delegate;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previousState, "$previousState$delegate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        // The list is read from the state at the moment of this call, not kept between calls.
        List<WorkSchedules> collection = ((AddWorkHourUiState) uiState.getValue()).workHourList;
        ArrayList list;
        if (collection != null) {
            list = et.u_2.Y((Collection) collection);
        } else {
            list = null;
        }
        tt.l_2.d(list);
        // The count is taken once, so it stays fixed for this call even if the state later holds a
        // different list.
        int size = list.size();
        b2.z1_2 itemKey = new b2.z1_2(1, list);
        WorkScheduleListContent itemContent = new WorkScheduleListContent(list, context, navController, this.$viewModel, showAlertDialog, previousState);
        // The item lambda is keyed -1091073711 with tracking on, and each item is built from the
        // shared list by index.
        lazyListScope.d(size, null, itemKey, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1091073711, true, itemContent));
        return kotlin.Unit.INSTANCE;
    }
}
