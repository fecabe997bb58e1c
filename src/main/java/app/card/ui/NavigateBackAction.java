/*
 * Back handler that pops the NavController's back stack once per call and does nothing else.
 */
package app.card.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class NavigateBackAction implements Function0 {
    public final androidx.navigation.NavController navController;

    public NavigateBackAction(androidx.navigation.NavController navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        androidx.navigation.NavController navController = this.navController;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        // popBackStack returns false when there is nothing to pop, and that result is ignored
        // here.
        navController.popBackStack();
        return Unit.INSTANCE;
    }
}
