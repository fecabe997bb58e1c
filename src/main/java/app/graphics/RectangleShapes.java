package app.graphics;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** Compose's rectangle shape under the name the mileage screens read it by. */
public final class RectangleShapes {
    public static final Shape RectangleShape = RectangleShapeKt.getRectangleShape();

    private RectangleShapes() {
    }
}
