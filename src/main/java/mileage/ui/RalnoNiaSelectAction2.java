/*
 * A no-argument action that calls unexcludeLogs on the view model for this one entry. It passes
 * true, a one-element list of the entry's id, and false.
 */
package mileage.ui;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.RalnoNiaVM;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

public final class RalnoNiaSelectAction2 implements Function0 {
    public final RalnoNiaVM viewModel;
    public final RalnoNia ralnoNia;

    public RalnoNiaSelectAction2(RalnoNiaVM viewModel, RalnoNia ralnoNia) {
        this.viewModel = viewModel;
        this.ralnoNia = ralnoNia;
    }

    @Override
    public final Object invoke() {
        RalnoNiaVM ralnoNiaVM = viewModel;
        String[] strArr = new String[1];
        RalnoNia ralnoNia = this.ralnoNia;
        Intrinsics.checkNotNullParameter(ralnoNia, "$ralnoNia");
        strArr[0] = ralnoNia.getRalnoNiaId();
        // The id is read when the action runs. Only the entry is null-checked, and a null view
        // model fails at this call.
        ralnoNiaVM.unexcludeLogs(true, CollectionsKt.arrayListOf(strArr), false);
        return Unit.INSTANCE;
    }
}
