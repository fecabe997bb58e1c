package shapes;

import androidx.compose.ui.graphics.Shape;
import app.shape.RoundedCornerShapes;

/** A shape with all four corners rounded by the given size (in dp). */
public final class ShapeKt {
    private ShapeKt() {
    }

    public static Shape roundedCornerShape(float size) {
        return RoundedCornerShapes.roundedCornerShape(size);
    }
}
