/*
 * A restart callback that calls DateFilterSection again with the navigation controller, the four
 * texts and the int it captured, so Compose can recompose that section on its own.
 */
package app.datefilter;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ApiScreenInvokeLambda implements Function2 {
    public final String buttonText;
    /**
     * The changed-bitmask from the first call; it is reused, with bit 0 set, on every restart.
     */
    public final int flags;
    public final String message;
    public final androidx.navigation.NavController navController;
    public final String subtitle;
    public final String title;

    public ApiScreenInvokeLambda(androidx.navigation.NavController navController, String str, String str2, String str3, String str4, int i) {
        this.navController = navController;
        this.title = str;
        this.subtitle = str2;
        this.message = str3;
        this.buttonText = str4;
        this.flags = i;
    }

    @Override // functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // The int passed in by Compose is ignored; the stored flags are used instead.
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    public final Object invoke(Composer composer, int i) {
        // Setting bit 0 forces the restarted call to run rather than skip, and updateChangedFlags
        // adjusts the stored change bits so they hold when the call is repeated without its
        // parent.
        int iUpdate = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        androidx.navigation.NavController navController = this.navController;
        String str = this.title;
        String str2 = this.subtitle;
        String str3 = this.message;
        DateFilterComponents.DateFilterSection(navController, str, str2, str3, this.buttonText, composer, iUpdate);
        return Unit.INSTANCE;
    }
}
