package shapes;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

/** The fully rounded (circle) shape. */
public final class RoundedCornerShapes {
    public static final RoundedCornerShape circleShape = RoundedCornerShapeKt.getCircleShape();

    private RoundedCornerShapes() {
    }
}
