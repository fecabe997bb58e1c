package line;

import georegression.struct.line.LineParametric2D_F32;

import geometry.Point2D;

import java.util.ArrayList;
import java.util.List;

/**
 * A line found by the Hough transform, in parametric form: a point on it and its direction.
 */
public final class PolarLine {
    public final Point2D point;
    public final Point2D direction;

    public PolarLine(float x, float y, float dx, float dy) {
        this.point = new Point2D(x, y);
        this.direction = new Point2D(dx, dy);
    }

    /** The lines a BoofCV line detector returns, in this form. */
    public static List<PolarLine> of(List<LineParametric2D_F32> lines) {
        List<PolarLine> out = new ArrayList<>(lines.size());
        for (LineParametric2D_F32 l : lines) {
            out.add(new PolarLine(l.p.x, l.p.y, l.slope.x, l.slope.y));
        }
        return out;
    }
}
