/*
 * Opens the user enrollment screen for the user id stored under "user_id" in the "ServicePrefs"
 * preferences, passing the card-access flag along.
 */
package app.card.ui;

import android.content.Context;
import app.cards.navigation.CardNavigationKt;
import app.cards.navigation.CardScreen;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenUserIdAction implements Function0 {
    public final Context $context;
    public final boolean $hasCardAccess;
    public final androidx.navigation.NavController $navController;

    public OpenUserIdAction(Context context, androidx.navigation.NavController navController, boolean hasCardAccess) {
        this.$navController = navController;
        this.$context = context;
        this.$hasCardAccess = hasCardAccess;
    }

    @Override
    public final Object invoke() {
        androidx.navigation.NavController navController = this.$navController;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        Context context = this.$context;
        Intrinsics.checkNotNullParameter(context, "$context");
        CardScreen screen = CardScreen.UserEnrollmentScreen.instance;
        String route = screen.route;
        // Mode 0 is Context.MODE_PRIVATE, and a missing key returns the empty default.
        String uid = context.getSharedPreferences("ServicePrefs", 0).getString("user_id", "");
        // getString is declared nullable, so a null result is turned into an empty id.
        if (uid == null) {
            uid = "";
        }
        // The path gets the id, then the access flag as "true" or "false", then a fixed "false".
        CardNavigationKt.navigateUnlessCurrent(navController, route, screen.buildPath(uid, String.valueOf(this.$hasCardAccess), "false"));
        return Unit.INSTANCE;
    }
}
