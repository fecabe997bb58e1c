package app.alignment;

import app.geometry.GeometryUtils;

import app.motion.Aligner;

import app.matrixops.MatrixUtils;

import app.matrixmath.MatrixMath;

import app.geometrymath.TransformUtils;

import java.util.List;

import app.tuples.Transform;
import app.tuples.Vector3;

import app.svd.SvdSolver;

import app.points.Point3;

import app.transforms.RigidTransform;

import app.views.ItemViewHolder;

public final class RigidAligner implements Aligner {
    public RigidTransform transform;

    public SvdSolver svdSolver;

    @Override
    public Transform getTransform() {
        return this.transform;
    }

    /**
     * Finds the rotation and translation that map src onto dst point by point; the lists must be
     * equal length and indexed in matching order.
     */
    @Override
    public boolean estimateTransform(List src, List dst) {
        // Empty lists pass this check, but the centroids then have no points to average.
        if (src.size() != dst.size()) {
            throw new IllegalArgumentException("There must be a 1 to 1 correspondence between the two sets of points");
        }
        Vector3 Cs = GeometryUtils.centroid(src, null);
        Vector3 Cd = GeometryUtils.centroid(dst, null);
        double s00 = 0.0d;
        double s01 = 0.0d;
        double s02 = 0.0d;
        double s10 = 0.0d;
        double s11 = 0.0d;
        double s12 = 0.0d;
        double s20 = 0.0d;
        double s21 = 0.0d;
        double s22 = 0.0d;
        // Cross-covariance of the centred point sets
        for (int i = 0; i < src.size(); i++) {
            Point3 ps = (Point3) src.get(i);
            Point3 pd = (Point3) dst.get(i);
            double xs = ps.x - Cs.x;
            double ys = ps.y - Cs.y;
            double zs = ps.z - Cs.z;
            double xd = pd.x - Cd.x;
            double yd = pd.y - Cd.y;
            double zd = pd.z - Cd.z;
            s00 += xd * xs;
            s10 += yd * xs;
            s20 += xs * zd;
            s01 += xd * ys;
            s11 += yd * ys;
            s21 += ys * zd;
            s02 += xd * zs;
            s12 += yd * zs;
            s22 += zd * zs;
        }
        ItemViewHolder sm = new ItemViewHolder(3, s00, s01, s02, s10, s11, s12, s20, s21, s22);
        // A failed decomposition throws rather than returning false, so callers never see false.
        if (this.svdSolver.decompose(sm)) {
            ItemViewHolder U = this.svdSolver.getU(null, false);
            ItemViewHolder Vt = this.svdSolver.getV(null, false);
            // Sorts singular values in descending order and reorders the columns of U and Vt to
            // match.
            MatrixUtils.descendingOrder(U, false, this.svdSolver.singularValues, 3, Vt, false);
            // Avoid a reflection: flip the last column of V when the determinants differ in sign
            if ((MatrixMath.determinant(U) < 0.0d) ^ (MatrixMath.determinant(Vt) < 0.0d)) {
                Vt.data[2] = -Vt.data[2];
                Vt.data[5] = -Vt.data[5];
                Vt.data[8] = -Vt.data[8];
            }
            MatrixMath.multiply(U, Vt, this.transform.rotation);
            Point3 temp = new Point3();
            TransformUtils.applyRotation(Cs, temp, this.transform.rotation);
            // The translation maps the rotated source centroid onto the destination centroid: t =
            // Cd - R * Cs.
            this.transform.translation.set(Cd.x - temp.x, Cd.y - temp.y, Cd.z - temp.z);
            return true;
        } else {
            throw new RuntimeException("SVD failed!?");
        }
    }
}
