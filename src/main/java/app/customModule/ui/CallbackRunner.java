package app.customModule.ui;

import card.ui.state.CardUpdateEffect;

import card.ui.state.CardViewModel;

import dt.u_2;

import st.a_2;

public final class CallbackRunner implements a_2 {
    public final int kind;
    public final Object context;

    public CallbackRunner(int i, Object obj) {
        this.kind = i;
        this.context = obj;
    }

    @Override
    public final Object a() {
        // Kind 0 runs a back handler, kind 1 pops the nav controller, and any other kind closes
        // the delete warning dialog.
        int i = this.kind;
        Object obj = this.context;
        // The kind selects which captured callback this instance runs
        switch (i) {
            case 0:
                a_2 handleBackPressed = (a_2) obj;
                tt.l_2.g(handleBackPressed, "$handleBackPressed");
                handleBackPressed.a();
                return u_2.a;
            case 1:
                androidx.navigation.e_2 navController = (androidx.navigation.e_2) obj;
                // A null controller is skipped silently instead of failing.
                if (navController != null) {
                    navController.o();
                }
                return u_2.a;
            default:
                CardViewModel cardViewModel = (CardViewModel) obj;
                // Sends false so the dialog is hidden, not shown.
                cardViewModel.sendEvent(new CardUpdateEffect.DeleteWarningDialog(false));
                return u_2.a;
        }
    }
}
