/*
 * Action with three behaviours chosen by kind. Kind 0 calls p on the navigation target. Kind 1
 * navigates that target to search_screen. Any other kind sends ToExpandBottomSheet with a null
 * argument to an IssueRequestVirtualCardViewModel.
 */
package mileage.ui;

import kotlin.jvm.internal.Intrinsics;
import app.mileage.nav.MileageNavGraphKt;
import card.ui.state.CardEvent;
import card.ui.state.IssueRequestVirtualCardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchAction implements Function0 {
    public final int kind;
    public final Object target;

    public SearchAction(int flags, Object composeView) {
        this.kind = flags;
        this.target = composeView;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                androidx.navigation.e_2 navController = (androidx.navigation.e_2) target;
                // A null target makes kinds 0 and 1 no-ops.
                if (navController != null) {
                    navController.p();
                }
                return Unit.INSTANCE;
            case 1:
                androidx.navigation.e_2 navController2 = (androidx.navigation.e_2) target;
                if (navController2 != null) {
                    // No built route is passed; only the bare route name is given.
                    MileageNavGraphKt.navigateToRouteUnlessCurrent(navController2, "search_screen", null);
                }
                return Unit.INSTANCE;
            default:
                IssueRequestVirtualCardViewModel viewModel = (IssueRequestVirtualCardViewModel) target;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                // Unlike the navigation kinds, a null view model throws here.
                viewModel.onEvent(new CardEvent.ToExpandBottomSheet(null));
                return Unit.INSTANCE;
        }
    }
}
