package app.card.ui;

/**
 * Restart block that re-invokes EnrollmentScreen with the captured nav controller and back-button
 * flag.
 */
public final class CardNavigationComposable implements st.p_2 {
    public final androidx.navigation.e_2 navController;
    public final boolean $showBackButton;
    public final int $$changed;

    public CardNavigationComposable(androidx.navigation.e_2 navController, boolean showBackButton, int changed) {
        this.navController = navController;
        this.$showBackButton = showBackButton;
        this.$$changed = changed;
    }

    @Override
    public final Object B(Object composer, Object changed) {
        y2.j_2 composer2 = (y2.j_2) composer;
        ((Integer) changed).intValue();
        androidx.navigation.e_2 navController = this.navController;
        tt.l_2.g(navController, "$navController");
        // The changed flags are passed on with bit 1 forced on.
        UserEnrollmentScreenKt.EnrollmentScreen(navController, this.$showBackButton, composer2, com.google.android.material.internal.e_2.c(this.$$changed | 1));
        return dt.u_2.a;
    }
}
