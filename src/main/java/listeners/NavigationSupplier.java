/*
 * Compose-style callback. For kind 1 it navigates to the advance payment route only when the
 * current destination is not already on it, so repeated invocations while on that screen do
 * nothing. Other kinds set a captured boolean state to false.
 */
package listeners;


import android.widget.LinearLayout;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.binding.FormBinding;
import app.binding.FormLayoutBinding2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 1 opens the advance payment route, and any other kind hides the context menu.
 */
public final class NavigationSupplier implements Function0 {
    public final int kind;
    public final Object captured;

    public NavigationSupplier(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.captured;
        // Starts true and is cleared unless a matching route was found.
        boolean onScreen = true;
        // Stays null when there is no current entry, destination or route.
        Boolean matches = null;
        switch (kind) {
            case 1:
                NavController navController = (NavController) value;
                Intrinsics.checkNotNullParameter(navController, "$navController");
                NavBackStackEntry currentEntry = navController.getCurrentBackStackEntry();
                if (currentEntry != null) {
                    NavDestination destination = currentEntry.getDestination();
                    String route;
                    if (destination != null) {
                        route = destination.getRoute();
                    } else {
                        route = null;
                    }
                    if (route != null) {
                        // Case-sensitive substring test, since ignoreCase is false. A route such
                        // as advance_payment_screen/{id} also counts as a match.
                        matches = Boolean.valueOf(kotlin.text.StringsKt.contains(route, "advance_payment_screen", false));
                    }
                }
                // Null and false both mean not on the screen. So navigation happens when the back
                // stack has no current entry or its route is unknown.
                if (matches == null || !matches.booleanValue()) {
                    onScreen = false;
                }
                if (!onScreen) {
                    navController.navigate("advance_payment_screen");
                }
                return Unit.INSTANCE;
            default:
                MutableState<Boolean> mutableState = (MutableState) value;
                Intrinsics.checkNotNullParameter(mutableState, "$isContextMenuVisible$delegate");
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
