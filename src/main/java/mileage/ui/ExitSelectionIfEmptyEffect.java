package mileage.ui;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;

/**
 * Leaves selection mode when the list has no items while multi-select is on.
 */
@kt.e_2(c = "com.zoho.mileage_tracker_library.modules.ralnonia.ui.screen.MileageLogsScreenKt$MileageLogsScreen$4", f = "MileageLogsScreen.kt", l = {}, m = "invokeSuspend")
public final class ExitSelectionIfEmptyEffect extends kt.i_2 implements st.p_2 {
    public final androidx.paging.compose.d_2<RalnoNia> pagingItems;
    public final RalnoNiaVM ralnoNiaVM;
    public final y2.l1_2 isSnackbarShown;

    public ExitSelectionIfEmptyEffect(androidx.paging.compose.d_2 pagingItems, RalnoNiaVM ralnoNiaVM, y2.l1_2 isSnackbarShown, ht.d_2 completion) {
        super(2, completion);
        this.pagingItems = pagingItems;
        this.ralnoNiaVM = ralnoNiaVM;
        this.isSnackbarShown = isSnackbarShown;
    }

    @Override
    public final Object B(Object p0, Object p1) {
        du.e0_2 scope = (du.e0_2) p0;
        return ((ExitSelectionIfEmptyEffect) this.D((ht.d_2) p1, scope)).K(dt.u_2.a);
    }

    @Override
    public final ht.d_2 D(ht.d_2 completion, Object value) {
        return new ExitSelectionIfEmptyEffect(this.pagingItems, ralnoNiaVM, isSnackbarShown, completion);
    }

    // Runs once per launch and does no suspending work.
    @Override
    public final Object K(Object result) {
        jt.a_2 suspended = jt.a_2.COROUTINE_SUSPENDED;
        dt.o_2.b(result);
        // Leaves selection mode only when the list has no loaded items while multi-select is on;
        // despite its name, the state field holds RalnoNiaUiState.
        if (this.pagingItems.c() == 0 && ((RalnoNiaUiState) this.isSnackbarShown.getValue()).isMultiSelectEnabled) {
            RalnoNiaVM viewModel = this.ralnoNiaVM;
            viewModel.setSelectionMode(false);
        }

        return dt.u_2.a;
    }
}
