/*
 * Menu action for one log. On invoke it asks the view model to exclude that log by its id, then
 * runs the hideMenuOptions callback.
 */
package mileage.ui;

import app.ralnonia.RalnoNiaVM;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

public final class DeleteLogAction implements kotlin.jvm.functions.Function0 {
    public final RalnoNiaVM viewModel;
    public final RalnoNia ralnoNia;
    public final kotlin.jvm.functions.Function0 hideMenuOptions;

    public DeleteLogAction(RalnoNiaVM ralnoNiaVM, RalnoNia ralnoNia, kotlin.jvm.functions.Function0 function0) {
        this.viewModel = ralnoNiaVM;
        this.ralnoNia = ralnoNia;
        this.hideMenuOptions = function0;
    }

    @Override
    public final Object invoke() {
        RalnoNiaVM ralnoNiaVM = this.viewModel;
        RalnoNia ralnoNia = this.ralnoNia;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralnoNia, "$ralnoNia");
        kotlin.jvm.functions.Function0 function0 = this.hideMenuOptions;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function0, "$hideMenuOptions");
        // The single id is wrapped in a one-element ArrayList for excludeLogs, and true and false
        // are passed as fixed values. hideMenuOptions runs only after excludeLogs returns, and it
        // does not run if excludeLogs throws.
        ralnoNiaVM.excludeLogs(true, kotlin.collections.CollectionsKt.arrayListOf(new String[]{ralnoNia.getRalnoNiaId()}), false);
        function0.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
