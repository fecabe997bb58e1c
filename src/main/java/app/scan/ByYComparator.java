/*
 * Orders corner points by ascending y using Double.compare, so any argument that is not a
 * CornerPoint throws ClassCastException.
 */
package app.scan;

import java.util.Comparator;

import geometry.CornerPoint;
import geometry.Point2D;

public final class ByYComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Point2D cornerPoint = (CornerPoint) obj;
        Point2D cornerPoint2 = (CornerPoint) obj2;
        return Double.compare(cornerPoint.y, cornerPoint2.y);
    }
}
