package mileage.ui;

import coupler.AppCoupler;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;

/**
 * Lazy column body that adds a single item showing the empty logs view.
 */
public final class LazyListContent implements st.l_2 {
    public final boolean isOffline;
    public final boolean isLoading;
    public final AppCoupler appCoupler;
    public final RalnoNiaUiState uiState;
    public final RalnoNiaVM ralnoNiaVm;

    public LazyListContent(boolean offline, boolean loading, AppCoupler appCoupler, RalnoNiaUiState uiState, RalnoNiaVM ralnoNiaVm) {
        this.isOffline = offline;
        this.isLoading = loading;
        this.appCoupler = appCoupler;
        this.uiState = uiState;
        this.ralnoNiaVm = ralnoNiaVm;
    }

    @Override
    public final Object q(Object obj) {
        i2.d0_2 lazyColumnScope = (i2.d0_2) obj;

        AppCoupler appCoupler = this.appCoupler;
        tt.l_2.g(appCoupler, "$appCoupler");
        RalnoNiaUiState uiState = this.uiState;
        tt.l_2.g(uiState, "$uiState");
        RalnoNiaVM vm = this.ralnoNiaVm;
        tt.l_2.g(lazyColumnScope, "$this$LazyColumn");

        EmptyLogsView emptyLogsView =
                new EmptyLogsView(this.isOffline, this.isLoading, appCoupler, uiState, vm);

        lazyColumnScope.e(
                null,
                null,
                new g3.a_2(emptyLogsView, 1380387023, true));

        return dt.u_2.a;
    }
}
