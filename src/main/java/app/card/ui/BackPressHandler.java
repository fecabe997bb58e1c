package app.card.ui;

/**
 * Back action: on the last screen it hands back-press to the caller, otherwise it pops the nav
 * stack.
 */
public final class BackPressHandler implements st.a_2 {
    public final boolean $isLastScreen;
    public final st.a_2 $onBackPress;
    public final androidx.navigation.e_2 $navController;

    public BackPressHandler(boolean isLastScreen, st.a_2 onBackPress, androidx.navigation.e_2 navController) {
        this.$isLastScreen = isLastScreen;
        this.$onBackPress = onBackPress;
        this.$navController = navController;
    }

    @Override
    public final Object a() {
        st.a_2 onBackPress = this.$onBackPress;
        tt.l_2.g(onBackPress, "$onBackPress");
        androidx.navigation.e_2 navController = this.$navController;
        // Both captured values are null-checked even though only one branch uses each.
        tt.l_2.g(navController, "$navController");

        if (this.$isLastScreen) {
            onBackPress.a();
        } else {
            navController.p();
        }
        return dt.u_2.a;
    }
}
