/*
 * Places up to three measured children inside a layout block. The first child is always placed, at
 * x 0. The second and third are placed only when present, each at its own stored offset. All
 * placements use z-index 0.
 */
package app.ui.components;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceablesLayoutBlock implements Function1 {
    public final Placeable first;
    public final int firstY;
    public final Placeable second;
    public final int secondX;
    public final int secondY;
    public final Placeable third;
    public final int thirdX;
    public final int thirdY;

    public PlaceablesLayoutBlock(Placeable first, int firstY, Placeable second, int secondX, int secondY, Placeable third, int thirdX, int thirdY) {
        this.first = first;
        this.firstY = firstY;
        this.second = second;
        this.secondX = secondX;
        this.secondY = secondY;
        this.third = third;
        this.thirdX = thirdX;
        this.thirdY = thirdY;
    }

    @Override
    public final Object invoke(Object placementScope) {
        Placeable.PlacementScope layout = (Placeable.PlacementScope) placementScope;
        Intrinsics.checkNotNullParameter(layout, "$this$layout");
        // x is fixed at 0, so only the vertical offset of the first child can vary. For example,
        // firstY 8 puts it at (0, 8).
        layout.place(this.first, 0, this.firstY, 0f);
        Placeable placeable = this.second;
        // A null second or third placeable means that child was not measured, and it is skipped
        // without leaving space. A third child at (40, 0) is still placed when the second is null.
        if (placeable != null) {
            layout.place(placeable, this.secondX, this.secondY, 0f);
        }
        Placeable thirdPlaceable = this.third;
        if (thirdPlaceable != null) {
            layout.place(thirdPlaceable, this.thirdX, this.thirdY, 0f);
        }
        return Unit.INSTANCE;
    }
}
