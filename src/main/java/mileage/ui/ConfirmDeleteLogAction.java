/*
 * Click action that hands one log's id to RalnoNiaVM.unexcludeLogs and then closes the menu
 * through hideMenuOptions.
 */
package mileage.ui;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

public final class ConfirmDeleteLogAction implements kotlin.jvm.functions.Function0 {
    public final app.ralnonia.RalnoNiaVM viewModel;
    public final RalnoNia ralnoNia;
    public final kotlin.jvm.functions.Function0 hideMenuOptions;

    public ConfirmDeleteLogAction(app.ralnonia.RalnoNiaVM viewModel, RalnoNia ralnoNia, kotlin.jvm.functions.Function0 hideMenuOptions) {
        this.viewModel = viewModel;
        this.ralnoNia = ralnoNia;
        this.hideMenuOptions = hideMenuOptions;
    }

    @Override
    public final Object invoke() {
        app.ralnonia.RalnoNiaVM viewModel = this.viewModel;
        String[] elements = new String[1];
        RalnoNia ralnoNia = this.ralnoNia;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralnoNia, "$ralnoNia");
        kotlin.jvm.functions.Function0 hideMenuOptions = this.hideMenuOptions;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hideMenuOptions, "$hideMenuOptions");
        // The id goes into a one-element array so that arrayListOf yields a list holding only that
        // id; the booleans true and false are passed through as they are.
        elements[0] = ralnoNia.getRalnoNiaId();
        viewModel.unexcludeLogs(true, kotlin.collections.CollectionsKt.arrayListOf(elements), false);
        // This runs only after unexcludeLogs returns, so an exception there leaves the menu open.
        hideMenuOptions.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
