/*
 * Action that hides the software keyboard and then opens the user sheet through the issue-request
 * view model on the given fragment manager.
 */
package app.card.ui;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.Unit;

import androidx.fragment.app.FragmentManager;
import card.ui.state.IssueRequestVirtualCardViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DismissFragmentAction implements Function0 {
    public final SoftwareKeyboardController controller;
    public final IssueRequestVirtualCardViewModel viewModel;
    public final FragmentManager fragmentManager;

    public DismissFragmentAction(SoftwareKeyboardController controller, IssueRequestVirtualCardViewModel virtualCardViewModel, FragmentManager fragmentManager) {
        this.controller = controller;
        this.viewModel = virtualCardViewModel;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Object invoke() {
        IssueRequestVirtualCardViewModel virtualCardViewModel = this.viewModel;
        // The view model and the fragment manager must be non-null; a null one throws before the
        // keyboard is touched.
        Intrinsics.checkNotNullParameter(virtualCardViewModel, "$viewModel");
        FragmentManager fragmentManager = this.fragmentManager;
        Intrinsics.checkNotNullParameter(fragmentManager, "$fragmentManager");
        SoftwareKeyboardController controller = this.controller;
        // A null controller is allowed and only skips the hiding; the sheet is still shown.
        if (controller != null) {
            controller.hide();
        }
        virtualCardViewModel.showUserSheet(fragmentManager);
        return Unit.INSTANCE;
    }
}
