package mileage.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;

/**
 * Fills the whole drawing area with the single color it was built with.
 */
public final class ColorCanvasDrawer implements Function1 {

    public final long color;

    public ColorCanvasDrawer(long color) {

        this.color = color;
    }

    @Override
    public Object invoke(Object o) {

        final var $this$Canvas = (DrawScope) o;

        Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");

        // The mask 126 leaves every argument after the color at its default, so the fill covers
        // the full area.
        app.ui.components.ComposeValues.drawCircle($this$Canvas, color);

        return Unit.INSTANCE;
    }
}
