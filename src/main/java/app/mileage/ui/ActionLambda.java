/*
 * Carries one of three no-argument actions, chosen by kind and run on the target captured at
 * construction. a() casts target to the type that kind expects, so a mismatched pair throws
 * ClassCastException.
 */
package app.mileage.ui;

import app.mileage.nav.MileageNavGraphKt;
import card.ui.state.CardViewModel;

public final class ActionLambda implements st.a_2 {
    public final int kind;

    public final Object target;

    public ActionLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                androidx.navigation.e_2 navController = (androidx.navigation.e_2) obj;
                MileageNavGraphKt.navigateToRouteUnlessCurrent(navController, "mileage_troubleshoot_screen", null);
                return kotlin.Unit.INSTANCE;
            case 1:
                return et.n_2.f((ja.i_2.a_2) obj);
            // Any kind other than 0 or 1 lands here, so target must be a CardViewModel.
            default:
                CardViewModel viewModel = (CardViewModel) obj;
                viewModel.selectStatus("active");
                return kotlin.Unit.INSTANCE;
        }
    }
}
