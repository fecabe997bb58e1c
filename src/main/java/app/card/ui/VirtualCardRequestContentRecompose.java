package app.card.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.fragment.app.FragmentManager;
import card.ui.state.IssueRequestVirtualCardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import listeners.BindingEntryLookup;

/**
 * Recomposition wrapper that re-invokes VirtualCardRequestContent with the captured arguments.
 */
public final class VirtualCardRequestContentRecompose implements Function2<Composer, Integer, Unit> {
    public final String userName;
    public final IssueRequestVirtualCardViewModel viewModel;
    public final FragmentManager fragmentManager;
    public final BindingEntryLookup onAddReceiptClicked;
    public final androidx.navigation.NavController navController;
    public final int changed;

    public VirtualCardRequestContentRecompose(String userName, IssueRequestVirtualCardViewModel viewModel, FragmentManager fragmentManager,
            BindingEntryLookup onAddReceiptClicked, androidx.navigation.NavController navController, int changed) {
        this.userName = userName;
        this.viewModel = viewModel;
        this.fragmentManager = fragmentManager;
        this.onAddReceiptClicked = onAddReceiptClicked;
        this.navController = navController;
        this.changed = changed;
    }

    @Override // Function2
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        IssueRequestVirtualCardScreenKt.VirtualCardRequestContent(this.userName, this.viewModel, this.fragmentManager, this.onAddReceiptClicked,
                this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
