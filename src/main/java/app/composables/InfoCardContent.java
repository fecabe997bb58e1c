/*
 * Calls DateRangeFilterKt.DateRangeFilter again with the captured controller, three strings and
 * flags. The incoming int is cast to Integer but not otherwise used.
 */
package app.composables;

public final class InfoCardContent implements kotlin.jvm.functions.Function2 {
    public final androidx.navigation.e_2 navController;
    public final String title;
    public final String subtitle;
    public final String description;
    public final int flags;

    public InfoCardContent(androidx.navigation.e_2 navController, String title, String subtitle, String description, int flags) {
        this.navController = navController;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).getClass();
        // The stored flags get bit 1 set before updateChangedFlags. None of the captured values
        // are null-checked here; they are passed straight through.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        String subtitle = this.subtitle;
        String description = this.description;
        DateRangeFilterKt.DateRangeFilter(navController, title, subtitle, description, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
