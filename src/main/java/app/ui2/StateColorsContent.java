/*
 * Replays PullToRefreshComponents.AnimatedRefreshIndicator with the state object and colour list
 * captured at construction and the composer it receives.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StateColorsContent implements Function2 {
    public final w2.i_2 state;
    public final List colors;
    public final int changedFlags;

    public StateColorsContent(w2.i_2 refreshState, List list, int i) {
        this.state = refreshState;
        this.colors = list;
        this.changedFlags = i;
    }

    @Override // Function2
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        w2.i_2 state = this.state;
        // A null state or colors throws here, before the indicator is drawn.
        Intrinsics.checkNotNullParameter(state, "$state");
        List colors = this.colors;
        Intrinsics.checkNotNullParameter(colors, "$colors");
        // Stored flags gain bit 0, forcing the replayed call to run; 4 becomes 5, for instance.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PullToRefreshComponents.AnimatedRefreshIndicator(state, colors, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
