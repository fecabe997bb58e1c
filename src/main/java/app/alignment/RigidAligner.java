/*
 * Computes the rotation and translation that best carry each src point onto the dst point at the
 * same index. process first subtracts both centroids, then sums the 3x3 cross-covariance of the
 * centred pairs and splits it by SVD to build R from U and V. It then picks T so that the src
 * centroid lands on the dst centroid. The caller must set transform and svdSolver before calling
 * process, which writes its result into transform in place.
 */
package app.alignment;

import app.geometry.GeometryUtils;

import georegression.fitting.MotionTransformPoint;

import org.ejml.dense.row.SingularOps_DDRM;

import org.ejml.dense.row.CommonOps_DDRM;

import georegression.geometry.GeometryMath_F64;

import java.util.List;

import georegression.struct.InvertibleTransform;
import georegression.struct.point.Point3D_F64;

import org.ejml.interfaces.decomposition.SingularValueDecomposition_F64;


import georegression.struct.se.Se3_F64;

import org.ejml.data.DMatrixRMaj;

public final class RigidAligner implements MotionTransformPoint {
    /**
     * Output holder: process overwrites its R and T and does not create a new transform, so
     * getTransformSrcToDst returns this same object.
     */
    public Se3_F64 transform;

    public SingularValueDecomposition_F64<DMatrixRMaj> svdSolver;

    @Override
    public InvertibleTransform getTransformSrcToDst() {
        return this.transform;
    }

    // MotionTransformPoint asks for it: three point pairs fix a rotation and translation.
    @Override
    public int getMinimumPoints() {
        return 3;
    }

    @Override
    public boolean process(List src, List dst) {
        if (src.size() != dst.size()) {
            throw new IllegalArgumentException("There must be a 1 to 1 correspondence between the two sets of points");
        }
        Point3D_F64 Cs = GeometryUtils.centroid(src, null);
        Point3D_F64 Cd = GeometryUtils.centroid(dst, null);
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
            Point3D_F64 ps = (Point3D_F64) src.get(i);
            Point3D_F64 pd = (Point3D_F64) dst.get(i);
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
        // Row-major, so entry (r,c) is the sum over all pairs of dst coordinate r times src
        // coordinate c.
        DMatrixRMaj sm = new DMatrixRMaj(3, 3, true, s00, s01, s02, s10, s11, s12, s20, s21, s22);
        if (this.svdSolver.decompose(sm)) {
            DMatrixRMaj U = this.svdSolver.getU(null, false);
            DMatrixRMaj Vt = this.svdSolver.getV(null, false);
            // After sorting, the smallest singular value comes last, so the column negated below
            // is the one with the least weight.
            SingularOps_DDRM.descendingOrder(U, false, this.svdSolver.getSingularValues(), 3, Vt, false);
            // Avoid a reflection: flip the last column of V when the determinants differ in sign
            if ((CommonOps_DDRM.det(U) < 0.0d) ^ (CommonOps_DDRM.det(Vt) < 0.0d)) {
                Vt.data[2] = -Vt.data[2];
                Vt.data[5] = -Vt.data[5];
                Vt.data[8] = -Vt.data[8];
            }
            // R = U times Vt transposed. Vt holds V itself, because getV was asked for it
            // untransposed.
            CommonOps_DDRM.multTransB(U, Vt, this.transform.R);
            Point3D_F64 temp = new Point3D_F64();
            GeometryMath_F64.mult(this.transform.R, Cs, temp);
            // T = Cd - R*Cs, so R*Cs + T equals Cd. For example, R as the identity with Cs (1,0,0)
            // and Cd (3,2,0) gives T (2,2,0).
            this.transform.T.setTo(Cd.x - temp.x, Cd.y - temp.y, Cd.z - temp.z);
            return true;
        } else {
            // A failed decomposition throws rather than returning false.
            throw new RuntimeException("SVD failed!?");
        }
    }
}
