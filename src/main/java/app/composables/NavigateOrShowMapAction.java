/*
 * With kind 0, this pops the back stack and clears the AdvancePaymentViewModel search query. With
 * any other kind, it treats payload as a log ID, builds the route map_full_screen/<logId>/null and
 * navigates to it through navigateToRouteUnlessCurrent. payload is cast according to kind.
 */
package app.composables;

import advancepayment4.AdvancePaymentViewModel;
import app.mileage.nav.MileageNavGraphKt;

public final class NavigateOrShowMapAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.navigation.NavController navController;
    public final Object payload;

    /**
     * The parameter order differs from the field order: kind comes last here.
     */
    public NavigateOrShowMapAction(androidx.navigation.NavController navController, Object payload, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                androidx.navigation.NavController navController = this.navController;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "$navController");
                AdvancePaymentViewModel onAction = (AdvancePaymentViewModel) this.payload;
                navController.popBackStack();
                onAction.updateSearchQuery("");
                return kotlin.Unit.INSTANCE;
            }
            default -> {
                String logId = (String) this.payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logId, "$logId");
                androidx.navigation.NavController navController = this.navController;
                // A null controller makes this branch do nothing. logId is still null-checked
                // first, so a null ID throws even then.
                if (navController != null) {
                    // The second segment is the literal text null, not a null reference. For
                    // example, logId abc yields map_full_screen/abc/null after the two loop
                    // passes.
                    String[] segments = {logId, "null"};
                    StringBuilder builder = new StringBuilder("map_full_screen");
                    for (int index = 0; index < 2; index++) {
                        builder.append("/" + segments[index]);
                    }
                    String route = builder.toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(route, "toString(...)");
                    // The base route name is passed separately from the full route with its
                    // segments.
                    MileageNavGraphKt.navigateToRouteUnlessCurrent(navController, "map_full_screen", route);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
