package mileage.ui;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import coupler.AppCoupler;
import dimens.DimensionResources;
import app.ralnonia.RalnoNiaVM;

/**
 * Recomposition lambda for the mileage log menu.
 */
public final class RalnoNiaMenuContent implements st.p_2 {
    public final RalnoNia ralnoNia;
    public final RalnoNiaVM ralnoNiaVM;
    public final AppCoupler appCoupler;
    public final b0.k_2 viewExpLauncher;
    public final b0.k_2 recordExpLauncher;
    public final st.a_2 hideMenuOptions;
    public final int changed;

    public RalnoNiaMenuContent(RalnoNia ralnoNia, RalnoNiaVM ralnoNiaVM, AppCoupler appCoupler, b0.k_2 viewExpLauncher, b0.k_2 recordExpLauncher, st.a_2 hideMenuOptions, int changed) {
        this.ralnoNia = ralnoNia;
        this.ralnoNiaVM = ralnoNiaVM;
        this.appCoupler = appCoupler;
        this.viewExpLauncher = viewExpLauncher;
        this.recordExpLauncher = recordExpLauncher;
        this.hideMenuOptions = hideMenuOptions;
        this.changed = changed;
    }

    /**
     * Every argument is checked for null before the forward, and the changed mask is marked with
     * bit 1.
     */
    @Override
    public final Object B(Object p0, Object p1) {
        y2.j_2 composer = (y2.j_2)p0;
        ((Number)p1).intValue();
        RalnoNia ralnoNia = this.ralnoNia;
        tt.l_2.g(ralnoNia, "$ralnoNia");
        RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
        tt.l_2.g(ralnoNiaVM, "$ralnoNiaVM");
        AppCoupler appCoupler = this.appCoupler;
        tt.l_2.g(appCoupler, "$appCoupler");
        b0.k_2 viewExpLauncher = this.viewExpLauncher;
        tt.l_2.g(viewExpLauncher, "$viewExpLauncher");
        b0.k_2 recordExpLauncher = this.recordExpLauncher;
        tt.l_2.g(recordExpLauncher, "$recordExpLauncher");
        st.a_2 hideMenuOptions = this.hideMenuOptions;
        tt.l_2.g(hideMenuOptions, "$hideMenuOptions");
        DimensionResources.RalnoNiaMenu(ralnoNia, ralnoNiaVM, appCoupler, viewExpLauncher, recordExpLauncher, hideMenuOptions, composer, com.google.android.material.internal.e_2.c(this.changed | 1));
        return dt.u_2.a;
    }
}
