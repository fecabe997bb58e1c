package mileage.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;

/**
 * Paints a filled circle of the single color it was built with, the trip rows' from and to dot.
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

        // The radius and centre keep their defaults, so the circle fits the smaller side of the
        // area, centred.
        app.ui.components.ComposeValues.drawCircle($this$Canvas, color);

        return Unit.INSTANCE;
    }
}
