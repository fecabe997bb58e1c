/*
 * Opens the card details route. Its arguments are the user_id saved in the ServicePrefs
 * preferences, the enabled flag as text, and a fixed "false".
 */
package app.card.ui;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.cards.navigation.CardNavigationKt;
import app.cards.navigation.CardScreen;

public final class SaveUserIdAction implements Function0 {
    public final androidx.navigation.e_2 navController;
    public final Context context;
    public final boolean enabled;

    /**
     * Takes its parameters as context, navController, enabled, which is a different order from the
     * fields.
     */
    public SaveUserIdAction(Context context, androidx.navigation.e_2 navController, boolean enabled) {
        this.navController = navController;
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        androidx.navigation.e_2 navController = this.navController;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        CardScreen screen = CardScreen.Details.INSTANCE;
        String route = screen.route;
        String string = context.getSharedPreferences("ServicePrefs", 0).getString("user_id", "");
        // A missing or null user id becomes the empty string, and enabled true becomes "true".
        // Both the route pattern and the filled route are passed to navigateTo.
        CardNavigationKt.navigateTo(navController, route, screen.createRoute(string != null ? string : "", String.valueOf(enabled), "false"));
        return Unit.INSTANCE;
    }
}
