/*
 * Two-argument function object that re-renders the stored DashboardFragment's content with the
 * first argument cast to j_2.
 */
package app.gps;

import dt.u_2;

import st.p_2;

import y2.j_2;

public final class ReactiveCallback implements p_2 {
    public final int flags;
    public final DashboardFragment receiver;

    public ReactiveCallback(DashboardFragment dashboardFragment, int flags) {
        this.receiver = dashboardFragment;
        this.flags = flags;
    }

    @Override
    public final Object B(Object obj, Object flags) {
        j_2 composer = (j_2) obj;
        ((Integer) flags).intValue();
        DashboardFragment dashboardFragment = this.receiver;
        // flags | 1 sets the lowest bit before the value goes through e_2.c; for example, stored
        // flags 6 become 7.
        dashboardFragment.renderContent(com.google.android.material.internal.e_2.c(this.flags | 1), composer);
        return u_2.a;
    }
}
