/*
 * Adapts HomeFragment.composeContent to a two-argument Compose function that takes a composer and
 * changed flags.
 */
package app.home;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ComposeInvoker implements Function2 {
    public final HomeFragment fragment;
    public final int flags;

    public ComposeInvoker(HomeFragment homeFragment, int i) {
        this.fragment = homeFragment;
        this.flags = i;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        HomeFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "$tmp0_rcvr");
        // The caller's flags argument is unboxed but ignored. The captured flags, with bit 0 set,
        // go through updateChangedFlags instead.
        this$0.composeContent(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
        return Unit.INSTANCE;
    }
}
