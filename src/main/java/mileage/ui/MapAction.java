/*
 * Action whose behaviour depends on kind. Kind 0 opens the full-screen map for a log id through
 * the NavController target. Any other kind asks an IssueRequestVirtualCardViewModel to show its
 * user sheet on the FragmentManager payload.
 */
package mileage.ui;

import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;
import app.mileage.nav.MileageNavGraphKt;
import card.ui.state.IssueRequestVirtualCardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MapAction implements Function0 {
    public final int kind;
    public final Object viewModel;
    public final Object payload;

    public MapAction(int index, Object any, Object string) {
        this.kind = index;

        this.viewModel = any;
        this.payload=string;
    }

    @Override
    public final Object invoke() {
        // The viewModel field holds a NavController for kind 0 and a view model otherwise, so the
        // casts rely on the constructor's arguments matching kind.
        switch (kind) {
            case 0:
                String logId = (String) payload;
                Intrinsics.checkNotNullParameter(logId, "$logId");
                androidx.navigation.NavController navController = (androidx.navigation.NavController) viewModel;
                // A null NavController makes kind 0 do nothing beyond the logId check.
                if (navController != null) {
                    // The second segment is the literal text null: a logId of L7 gives
                    // map_full_screen/L7/null.
                    String[] args = {logId, "null"};
                    StringBuilder routeBuilder = new StringBuilder("map_full_screen");
                    for (int i = 0; i < 2; i++) {
                        routeBuilder.append("/" + args[i]);
                    }
                    String resolvedRoute = routeBuilder.toString();
                    Intrinsics.checkNotNullExpressionValue(resolvedRoute, "toString(...)");
                    MileageNavGraphKt.navigateToRouteUnlessCurrent(navController, "map_full_screen", resolvedRoute);
                }
                return Unit.INSTANCE;
            default:
                // Both the view model and the FragmentManager must be non-null here, or the checks
                // throw before showUserSheet runs.
                IssueRequestVirtualCardViewModel viewModel = (IssueRequestVirtualCardViewModel) this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                FragmentManager fragmentManager = (FragmentManager) payload;
                Intrinsics.checkNotNullParameter(fragmentManager, "$fragmentManager");
                viewModel.showUserSheet(fragmentManager);
                return Unit.INSTANCE;
        }
    }
}
