package app.card.ui;

import card.ui.state.IssueRequestVirtualCardUiState;

import card.ui.state.IssueRequestVirtualCardViewModel;

import com.zoho.expense.R;

/**
 * Content lambda that draws the MCC check switch at 0.8 alpha with white-based switch colors.
 */
public final class CardStatusSwitchLambda implements st.p_2 {
    public final y2.l1_2 $expanded$delegate;
    public final g4.w3_2 $drawerState;
    public final IssueRequestVirtualCardViewModel $viewState;

    public CardStatusSwitchLambda(y2.l1_2 mutableState, g4.w3_2 drawerState, IssueRequestVirtualCardViewModel virtualCardViewModel) {
        this.$expanded$delegate = mutableState;
        this.$drawerState = drawerState;
        this.$viewState = virtualCardViewModel;
    }

    @Override
    public final Object B(Object composer, Object changed) {
        y2.j_2 composer2 = (y2.j_2) composer;
        // Skips drawing when the changed bits mark the parameters as unchanged (masked value 2)
        // and the composer allows skipping.
        if ((((Number) changed).intValue() & 11) == 2 && composer2.r()) {
            composer2.v();
        } else {
            // The switch state is read from the expanded delegate, which holds an
            // IssueRequestVirtualCardUiState, not a Boolean.
            boolean hasMccCheck = ((IssueRequestVirtualCardUiState) this.$expanded$delegate.getValue()).hasMccCheck;
            androidx.compose.ui.g_2 alpha = yg.b_2.g(androidx.compose.ui.g_2.a_2.r, 0.8f);
            u2.w1_2 switchColors = ft.c_2.d(k4.b_2.a(R.color.white, composer2), composer2);
            SwitchableCallback switchableCallback = new SwitchableCallback(0, this.$drawerState, this.$viewState);
            u2.z1_2.a(hasMccCheck, switchableCallback, alpha, false, switchColors, null, composer2, 384);
        }
        return dt.u_2.a;
    }
}
