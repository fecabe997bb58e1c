package polygon;

import collection.PointList;
import geometry.CornerPoint;

/** A candidate document outline: its corners in order around the edge. */
public final class CandidateQuad {
    public final PointList vertices = new PointList();

    /** The enclosed area (shoelace formula), whichever way round the corners run. */
    public float area() {
        int n = vertices.size();
        double sum = 0;
        for (int i = 0; i < n; i++) {
            CornerPoint a = vertices.get(i);
            CornerPoint b = vertices.get((i + 1) % n);
            sum += (double) a.x * b.y - (double) b.x * a.y;
        }
        return (float) Math.abs(sum / 2);
    }
}
