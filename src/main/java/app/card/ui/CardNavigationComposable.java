/*
 * Re-enters EnrollmentScreen with the captured navigation controller and back-button flag,
 * wrapping the raw composer in ComposerAliases first.
 */
package app.card.ui;

public final class CardNavigationComposable implements kotlin.jvm.functions.Function2 {
    public final androidx.navigation.NavController navController;
    public final boolean $showBackButton;
    public final int $$changed;

    public CardNavigationComposable(androidx.navigation.NavController navController, boolean showBackButton, int changed) {
        this.navController = navController;
        this.$showBackButton = showBackButton;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        app.compose.ComposerAliases composer2 = new app.compose.ComposerAliases((androidx.compose.runtime.Composer) composer);
        ((Integer) changed).intValue();
        androidx.navigation.NavController navController = this.navController;
        tt.l_2.g(navController, "$navController");
        UserEnrollmentScreenKt.EnrollmentScreen(navController, this.$showBackButton, composer2, com.google.android.material.internal.e_2.c(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
