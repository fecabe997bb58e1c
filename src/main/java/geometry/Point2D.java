package geometry;

/**
 * A point in float pixel coordinates: the base of the corner points the document edge detection
 * finds and sorts (ScanProcessor, ByYComparator).
 */
public class Point2D {
    public float x;
    public float y;

    public Point2D() {
    }

    public Point2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + x + ", " + y + ")";
    }
}
