/*
 * A no-argument action that passes the view model, through setLogIds, a list holding only this
 * entry's id. Both captured objects are checked for null first.
 */
package mileage.ui;

import kotlin.Unit;
import app.collections.FilterUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.RalnoNiaVM;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

public final class RalnoNiaDeleteAction implements Function0 {
    public final RalnoNiaVM viewModel;
    public final RalnoNia ralnoNia;

    public RalnoNiaDeleteAction(RalnoNiaVM viewModel, RalnoNia ralnoNia) {
        this.viewModel = viewModel;
        this.ralnoNia = ralnoNia;
    }

    @Override
    public final Object invoke() {
        RalnoNiaVM ralnoNiaVM = viewModel;
        Intrinsics.checkNotNullParameter(ralnoNiaVM, "$ralnoNiaVM");
        RalnoNia ralnoNia = this.ralnoNia;
        Intrinsics.checkNotNullParameter(ralnoNia, "$ralnoNia");
        // Each invocation passes exactly one id, and that id is read from the entry when the
        // action runs.
        ralnoNiaVM.setLogIds(FilterUtilsKt.singletonList(ralnoNia.getRalnoNiaId()));
        return Unit.INSTANCE;
    }
}
