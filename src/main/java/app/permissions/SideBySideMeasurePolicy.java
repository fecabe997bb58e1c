package app.permissions;

import java.util.List;

import app.card.ui.SwitchableCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Measure policy that places a first child and a second child that overlaps it.
 */
public final class SideBySideMeasurePolicy implements d4.f0_2 {
    public static final SideBySideMeasurePolicy INSTANCE = new SideBySideMeasurePolicy();

    @Override
    public final d4.g0 e(d4.h0_2 Layout, List<? extends d4.e0_2> measurables, long j) {
        Intrinsics.checkNotNullParameter(Layout, "$this$Layout");
        Intrinsics.checkNotNullParameter(measurables, "measurables");
        // Both children must be present; fewer than two measurables throws on get.
        d4.x0_2 first = measurables.get(0).H(j);
        d4.x0_2 second = measurables.get(1).H(j);
        // Height is the first child plus half of the second, so the second overlaps the bottom edge
        return Layout.R(z4.a_2.h(j), first.s + (second.s / 2), et.x_2.r, new SwitchableCallback(1, first, second));
    }
}
