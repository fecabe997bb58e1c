/*
 * Paints a rounded rectangle behind content in a faint tint of the captured color.
 */
package app.ui2;

import kotlin.Unit;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.geometry.CornerRadiusKt;

import androidx.compose.ui.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

public final class DrawBehindLambda implements Function1 {
    public final long $color;

    public DrawBehindLambda(long $color) {
        this.$color = $color;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope $this$drawBehind = (DrawScope) obj;
        Intrinsics.checkNotNullParameter($this$drawBehind, "$this$drawBehind");
        // The color is passed through Color.withAlpha with 0.05 before drawing. The radius is 4
        // converted by the draw scope's toPx, and it is used on both axes, so the corners are
        // circular.
        long col = Color.withAlpha(0.05f, this.$color);
        float cRadius = $this$drawBehind.toPx(4);
        DrawScope.drawRoundRect$default(
                $this$drawBehind,
                col,
                0L,
                0L,
                CornerRadiusKt.CornerRadius(cRadius, cRadius),
                null,
                246
        );
        return Unit.INSTANCE;
    }
}
