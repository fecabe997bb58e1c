package geometry;

import georegression.struct.point.Point2D_F64;

/**
 * A crop corner in double pixel coordinates; a georegression point, so the perspective removal
 * (RemovePerspectiveDistortion) takes it as it is.
 */
public class DoublePoint extends Point2D_F64 {
    public DoublePoint() {
    }

    public DoublePoint(double x, double y) {
        super(x, y);
    }
}
