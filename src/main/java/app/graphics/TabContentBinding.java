package app.graphics;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** The plain rectangle a background is drawn in. */
public final class TabContentBinding {
    public static final Shape shape = RectangleShapeKt.getRectangleShape();

    private TabContentBinding() {
    }
}
