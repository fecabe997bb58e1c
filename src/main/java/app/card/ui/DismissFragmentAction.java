package app.card.ui;

import androidx.fragment.app.FragmentManager;
import card.ui.state.IssueRequestVirtualCardViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the controller, when present, and then asks the view model to show the user sheet.
 */
public final class DismissFragmentAction implements Function0<dt.Unit> {
    public final g4.w3_2 controller;
    public final IssueRequestVirtualCardViewModel viewModel;
    public final FragmentManager fragmentManager;

    public DismissFragmentAction(g4.w3_2 controller, IssueRequestVirtualCardViewModel virtualCardViewModel, FragmentManager fragmentManager) {
        this.controller = controller;
        this.viewModel = virtualCardViewModel;
        this.fragmentManager = fragmentManager;
    }

    @Override // st.Function0
    public final dt.Unit invoke() {
        IssueRequestVirtualCardViewModel virtualCardViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(virtualCardViewModel, "$viewModel");
        FragmentManager fragmentManager = this.fragmentManager;
        Intrinsics.checkNotNullParameter(fragmentManager, "$fragmentManager");
        g4.w3_2 controller = this.controller;
        // The controller may be absent; the sheet is still shown.
        if (controller != null) {
            controller.c();
        }
        virtualCardViewModel.showUserSheet(fragmentManager);
        return dt.Unit.a;
    }
}
