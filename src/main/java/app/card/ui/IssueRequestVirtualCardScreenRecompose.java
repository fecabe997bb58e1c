package app.card.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.fragment.app.FragmentManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition wrapper that re-invokes IssueRequestVirtualCardScreen with the captured arguments.
 */
public final class IssueRequestVirtualCardScreenRecompose implements Function2<Composer, Integer, Unit> {
    public final FragmentManager fragmentManager;
    public final androidx.navigation.NavController navController;
    public final int changed;

    public IssueRequestVirtualCardScreenRecompose(FragmentManager fragmentManager, androidx.navigation.NavController navController, int changed) {
        this.fragmentManager = fragmentManager;
        this.navController = navController;
        this.changed = changed;
    }

    @Override // Function2
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        IssueRequestVirtualCardScreenKt.IssueRequestVirtualCardScreen(this.fragmentManager, this.navController, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
