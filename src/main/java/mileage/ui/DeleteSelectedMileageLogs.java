package mileage.ui;

import app.base.viewmodel.BaseViewModel;
import app.ralnonia.MergeMileageLogsContinuation;
import app.ralnonia.RalnoNiaVM;

import java.util.HashMap;
import java.util.List;

/**
 * Action that sends the selected ids to the view model under request code 3014.
 */
public final class DeleteSelectedMileageLogs implements st.a_2 {
    public final RalnoNiaVM viewModel;
    public final List selectedIds;

    public DeleteSelectedMileageLogs(RalnoNiaVM ralnoNiaVM, List list) {
        this.viewModel = ralnoNiaVM;
        this.selectedIds = list;
    }

    @Override
    public final Object a() {
        RalnoNiaVM viewModel = this.viewModel;
        List selectedIds = this.selectedIds;
        tt.l_2.g(selectedIds, "$selectedIds");
        HashMap params = new HashMap<>();
        // The whole id list is stored under a single key rather than one entry per id.
        params.put("mileage_log_id", selectedIds);
        dt.u_2 unit = dt.u_2.a;
        // The continuation gets the same ids so the result can be matched to the request.
        BaseViewModel.requestWithBlock$default(viewModel, 3014, false, params, new MergeMileageLogsContinuation(viewModel, selectedIds, null), 10);
        return dt.u_2.a;
    }
}
