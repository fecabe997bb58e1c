package geometry;

/** A corner of a detected document quad, in the pixel coordinates of the image it was found in. */
public class CornerPoint extends Point2D {
    public CornerPoint() {
    }

    public CornerPoint(float x, float y) {
        super(x, y);
    }

    public CornerPoint(Point2D other) {
        super(other.x, other.y);
    }
}
