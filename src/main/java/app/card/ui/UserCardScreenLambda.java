/*
 * Re-enters VirtualCardRequestContent with the captured user name, view model, fragment manager,
 * launcher and navigation controller. The incoming changed argument is cast and discarded. The
 * captured $$changed, with its lowest bit set, is passed instead.
 */
package app.card.ui;

import androidx.fragment.app.FragmentManager;

import card.ui.state.IssueRequestVirtualCardViewModel;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class UserCardScreenLambda implements Function2 {
    public final int $$changed;
    public final f.x1_2 $launcher;
    public final androidx.navigation.e_2 navController;
    public final FragmentManager $fragmentManager;
    public final IssueRequestVirtualCardViewModel $viewState;
    public final String $userName;

    /**
     * The constructor takes the user name first and the flag word last, and its
     * virtualCardViewModel parameter is stored in $viewState.
     */
    public UserCardScreenLambda(String userName, IssueRequestVirtualCardViewModel virtualCardViewModel, FragmentManager fragmentManager, f.x1_2 launcher, androidx.navigation.e_2 navController, int changed) {
        this.$userName = userName;
        this.$viewState = virtualCardViewModel;
        this.$fragmentManager = fragmentManager;
        this.$launcher = launcher;
        this.navController = navController;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        String str = this.$userName;
        // Only userName and navController go through tt.l_2.g; the view model, fragment manager
        // and launcher are forwarded as they are.
        tt.l_2.g(str, "$userName");
        IssueRequestVirtualCardViewModel virtualCardViewModel = this.$viewState;
        FragmentManager fragmentManager = this.$fragmentManager;
        f.x1_2 launcher = this.$launcher;
        androidx.navigation.e_2 navController = this.navController;
        tt.l_2.g(navController, "$navController");
        // OR-ing with 1 turns a captured $$changed of 0 into 1 before e_2.c.
        IssueRequestVirtualCardScreenKt.VirtualCardRequestContent(str, virtualCardViewModel, fragmentManager, launcher, navController, composer2, com.google.android.material.internal.e_2.c(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
