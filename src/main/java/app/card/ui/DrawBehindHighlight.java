/*
 * Draw-behind block that keeps one color. On each draw it derives a tint from that color and
 * passes it to ComposeValues.drawRoundRect with a corner value of 4.
 */
package app.card.ui;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;
import app.ui.components.ComposeValues;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Draws a rounded background in the given color at 10% alpha.
 */
public final class DrawBehindHighlight implements Function1 {
    /**
     * A Compose color is packed into a long, so this field holds the color itself rather than a
     * resource id.
     */
    public final long color;

    public DrawBehindHighlight(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        DrawScope drawScope = (DrawScope) scopeArg;
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        long highlightColor = ComposeValues.withAlpha(0.1F, color);
        ComposeValues.drawRoundRect(drawScope, highlightColor, 4.0F);
        return Unit.INSTANCE;
    }
}
