package geometry;

import line.PolarLine;
import polygon.PolygonContext;

/** Line intersection and rectangle containment for the document edge detection. */
public final class GeometryUtils {
    private GeometryUtils() {
    }

    /**
     * Where two lines cross, written into ret (or a new point when ret is null). Parallel lines
     * give a point at NaN, which no rectangle contains.
     */
    public static CornerPoint intersection(PolarLine a, PolarLine b, CornerPoint ret) {
        if (ret == null) {
            ret = new CornerPoint();
        }
        float bottom = a.direction.y * b.direction.x - b.direction.y * a.direction.x;
        if (bottom == 0f) {
            ret.set(Float.NaN, Float.NaN);
            return ret;
        }
        float t = (a.direction.x * (b.point.y - a.point.y) - a.direction.y * (b.point.x - a.point.x)) / bottom;
        ret.set(b.direction.x * t + b.point.x, b.direction.y * t + b.point.y);
        return ret;
    }

    /** True when (x, y) lies in the rectangle from topLeft (inclusive) to bottomRight (exclusive). */
    public static boolean contains(PolygonContext area, float x, float y) {
        return x >= area.topLeft.x && y >= area.topLeft.y && x < area.bottomRight.x && y < area.bottomRight.y;
    }
}
