/*
 * Public fields only: a point list, per-bucket item lists, a min/max range and a count.
 */
package sorting;

import geometry.Point;
import geometry.PointList;

public final class SortBucket {
    public PointList<Point> group;
    public PointList<SortableItem>[] buckets;
    public double minValue;
    public double maxValue;
    public int count;
}
