/*
 * Restarts the card navigation host during recomposition: Compose invokes it with a Composer and
 * an int, and it calls CardNavigationKt.cardNavGraph again with the fragment manager, callbacks
 * and changed flags captured at construction.
 */
package app.cards.navigation;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

// Recomposition entry that calls the card navigation host again with the captured arguments.
public final class CardNavHost implements Function2 {

    public final FragmentManager fragmentManager;
    public final Function0 navHandler;
    public final Function0 onBackPress;
    public final Function0 onUnlockDrawer;
    public final Function0 onLockDrawer;
    /**
     * Changed flags from the original call, kept so the restarted call can derive its own from
     * them.
     */
    public final int changedFlags;

    public CardNavHost(FragmentManager fragmentManager, Function0 navHandler, Function0 onBackPress, Function0 onUnlockDrawer, Function0 onLockDrawer, int changedFlags) {
        this.fragmentManager = fragmentManager;
        this.navHandler = navHandler;
        this.onBackPress = onBackPress;
        this.onUnlockDrawer = onUnlockDrawer;
        this.onLockDrawer = onLockDrawer;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();

        FragmentManager fragmentManager = this.fragmentManager;
        Function0 navHandler = this.navHandler;
        Function0 onBackPress = this.onBackPress;
        Function0 onUnlockDrawer = this.onUnlockDrawer;
        Function0 onLockDrawer = this.onLockDrawer;
        Intrinsics.checkNotNullParameter(fragmentManager, "$fragmentManager");
        Intrinsics.checkNotNullParameter(navHandler, "$navHandler");
        Intrinsics.checkNotNullParameter(onBackPress, "$onBackPress");
        Intrinsics.checkNotNullParameter(onUnlockDrawer, "$onUnlockDrawer");
        Intrinsics.checkNotNullParameter(onLockDrawer, "$onLockDrawer");

        // ORing in 1 sets the lowest bit, which Compose's changed-flag encoding uses to force the
        // call to run rather than skip, and updateChangedFlags then adjusts the combined value.
        CardNavigationKt.cardNavGraph(fragmentManager, navHandler, onBackPress, onUnlockDrawer, onLockDrawer, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
