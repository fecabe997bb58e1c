package mileage.ui;

import app.ralnonia.RalnoNiaVM;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

/**
 * Menu action that excludes this single log and then hides the menu.
 */
public final class DeleteLogAction implements st.a_2 {
    public final RalnoNiaVM viewModel;
    public final RalnoNia ralnoNia;
    public final st.a_2 hideMenuOptions;

    public DeleteLogAction(RalnoNiaVM ralnoNiaVM, RalnoNia ralnoNia, st.a_2 function0) {
        this.viewModel = ralnoNiaVM;
        this.ralnoNia = ralnoNia;
        this.hideMenuOptions = function0;
    }

    @Override
    public final Object a() {
        RalnoNiaVM ralnoNiaVM = this.viewModel;
        RalnoNia ralnoNia = this.ralnoNia;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralnoNia, "$ralnoNia");
        st.a_2 function0 = this.hideMenuOptions;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function0, "$hideMenuOptions");
        // The log's id is passed as a one-element list with flags true and false.
        ralnoNiaVM.excludeLogs(true, et.o_2.g(new String[]{ralnoNia.getRalnoNiaId()}), false);
        // The menu is hidden right after the exclude request is issued.
        function0.a();
        return kotlin.Unit.INSTANCE;
    }
}
