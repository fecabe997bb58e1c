/*
 * Re-invokes CustomRefreshIndicator with the captured pull-to-refresh state and color list, after
 * checking both for null. It passes changed flags derived from the stored value with its lowest
 * bit set, and ignores the integer argument.
 */
package app.ui.components;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.pulltorefresh.PullToRefreshState;

public final class ColorListLambda implements Function2 {
    public final PullToRefreshState state;
    public final List colors;
    public final int changedFlags;

    public ColorListLambda(PullToRefreshState stateHolder, List list, int i) {
        this.state = stateHolder;
        this.colors = list;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PullToRefreshState state = this.state;
        Intrinsics.checkNotNullParameter(state, "$state");
        List colors = this.colors;
        Intrinsics.checkNotNullParameter(colors, "$colors");
        CustomPullToRefreshKt.CustomRefreshIndicator(state, colors, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
