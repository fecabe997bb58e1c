package mileage.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import coupler.AppCoupler;
import dimens.DimensionResources;
import app.ralnonia.RalnoNiaVM;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

/**
 * Swipe slot that renders a mileage log card with the given dismiss callback.
 */
public final class RalnoNiaSwipeContent implements st.q_2 {
    public final RalnoNia ralnoNia;
    public final RalnoNiaVM ralnoNiaVm;
    public final AppCoupler appCoupler;
    public final b0.k_2<Intent, ActivityResult> viewExpLauncher;
    public final b0.k_2<Intent, ActivityResult> recordExpLauncher;

    public RalnoNiaSwipeContent(b0.k_2 viewExpLauncher,
            b0.k_2 recordExpLauncher,
            AppCoupler appCoupler,
            RalnoNia ralnoNia,
            RalnoNiaVM ralnoNiaVm) {
        this.ralnoNia = ralnoNia;
        this.ralnoNiaVm = ralnoNiaVm;
        this.appCoupler = appCoupler;
        this.viewExpLauncher = viewExpLauncher;
        this.recordExpLauncher = recordExpLauncher;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        st.a_2 dismissAction = (st.a_2) obj;
        y2.j_2 composer = (y2.j_2) obj2;
        int changedFlags = ((Number) obj3).intValue();

        tt.l_2.g(dismissAction, "it");

        if ((changedFlags & 14) == 0) {
            int extra = composer.k(dismissAction) ? 4 : 2;
            changedFlags = changedFlags | extra;
        }

        if ((changedFlags & 91) == 18 && composer.r()) {
            composer.v();
        } else {
            // Shifts the callback's change bits into the slot for the sixth parameter and adds
            // fixed bits for the others.
            int componentState = changedFlags << 15 & 458752 | 36872;

            DimensionResources.RalnoNiaSwipeCard(
                    ralnoNia,
                    ralnoNiaVm,
                    appCoupler,
                    viewExpLauncher,
                    recordExpLauncher,
                    dismissAction,
                    composer,
                    componentState
            );
        }

        return dt.u_2.a;
    }
}
