package mileage.ui;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import app.ralnonia.RalnoNiaVM;

/**
 * Passes this log's id to the view model and hides the menu options.
 */
public final class SelectSingleLogAction implements st.a_2 {
    public final RalnoNiaVM ralnoNiaVM;
    public final RalnoNia ralnoNia;
    public final st.a_2 hideMenuOptions;

    public SelectSingleLogAction(RalnoNiaVM ralnoNiaVM, RalnoNia ralnoNia, st.a_2 hideMenuOptions) {
        this.ralnoNiaVM = ralnoNiaVM;
        this.ralnoNia = ralnoNia;
        this.hideMenuOptions = hideMenuOptions;
    }

    @Override
    public final Object a() {
        RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralnoNiaVM, "$ralnoNiaVM");
        // Wraps a single id in a list, so the view model receives a one-element list.
        String[] logIds = new String[1];
        RalnoNia ralnoNia = this.ralnoNia;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralnoNia, "$ralnoNia");
        st.a_2 hideMenuOptions = this.hideMenuOptions;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hideMenuOptions, "$hideMenuOptions");
        logIds[0] = ralnoNia.getRalnoNiaId();
        ralnoNiaVM.setLogIds(et.o_2.g(logIds));
        hideMenuOptions.a();
        return kotlin.Unit.INSTANCE;
    }
}
