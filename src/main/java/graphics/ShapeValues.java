package graphics;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** Compose's rectangle shape, as the mileage log's status row reads it. */
public final class ShapeValues {
    public static final Shape rectangleShape = RectangleShapeKt.getRectangleShape();

    private ShapeValues() {
    }
}
