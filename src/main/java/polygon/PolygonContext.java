package polygon;

import geometry.CornerPoint;

/** The frame a candidate quad must lie in: its top-left and bottom-right corners. */
public final class PolygonContext {
    public final int flags;
    public CornerPoint topLeft = new CornerPoint();
    public CornerPoint bottomRight = new CornerPoint();

    public PolygonContext(int flags) {
        this.flags = flags;
    }
}
