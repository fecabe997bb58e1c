/*
 * Static helpers that share no state and can be called in any order. They pack two floats into one
 * long, copy a matrix between double and float storage after checking that the shapes match, give
 * the squared distance between two points and the mean of a point list, and build a g_2 from an
 * object's simple class name.
 */
package app.geometry;

import org.ejml.data.DMatrix;
import org.ejml.data.FMatrix;
import geometry.DoublePoint;
import georegression.struct.GeoTuple2D_F64;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.play.core.appupdate.g_2;

import java.util.List;

public final class GeometryUtils {

  // Packs f0 into the high 32 bits and f1 into the low 32 bits.
  public static final long packFloats(float f0, float f1) {
    // Raw bits keep NaN payloads as they are. The mask stops a negative f1 from sign-extending
    // over f0: f1 = -1.0f has raw bits 0xBF800000, which without the mask would fill the top 32
    // bits with ones.
    long packed =
        (((long) Float.floatToRawIntBits(f0)) << 32)
            | ((long) Float.floatToRawIntBits(f1) & 0xFFFFFFFFL);
    return packed;
  }

  /**
   * Each double is narrowed to float, so values lose precision and magnitudes beyond float range
   * become infinity. Both shape checks run before the loop, so a mismatch leaves the target
   * untouched.
   */
  public static void copyMatrix(DMatrix from, FMatrix to) {
    if (from.getNumRows() != to.getNumRows()) {
      throw new IllegalArgumentException("Number of rows do not match");
    }
    if (from.getNumCols() != to.getNumCols()) {
      throw new IllegalArgumentException("Number of columns do not match");
    }
    for (int row = 0; row < from.getNumRows(); row++) {
      for (int col = 0; col < from.getNumCols(); col++) {
        to.unsafe_set(row, col, (float) from.unsafe_get(row, col));
      }
    }
  }

  /**
   * Widening float to double is exact, so copying back never changes a value.
   */
  public static void copyMatrixBack(FMatrix from, DMatrix to) {
    if (from.getNumRows() != to.getNumRows()) {
      throw new IllegalArgumentException("Number of rows do not match");
    }
    if (from.getNumCols() != to.getNumCols()) {
      throw new IllegalArgumentException("Number of columns do not match");
    }
    for (int row = 0; row < from.getNumRows(); row++) {
      for (int col = 0; col < from.getNumCols(); col++) {
        to.unsafe_set(row, col, from.unsafe_get(row, col));
      }
    }
  }

  /**
   * There is no square root, which keeps distance comparisons cheap; (0,0) to (3,4) gives 25.
   */
  public static double squaredDistance(double fromX, double fromY, double toX, double toY) {
    final double dx = toX - fromX;
    final double dy = toY - fromY;
    return dx * dx + dy * dy;
  }

  /**
   * Sums both coordinates and then divides by the count. An empty list gives 0.0/0, so out is set
   * to NaN, NaN.
   */
  public static void centroid(List<DoublePoint> in, DoublePoint out) {
    double x = 0;
    double y = 0;
    for (GeoTuple2D_F64 p : in) {
      x += p.getX();
      y += p.getY();
    }
    out.set(x/in.size(), y/in.size());
  }

  public static g_2 createFromClassName(AbstractSafeParcelable parcelable) {
    return new g_2(parcelable.getClass().getSimpleName());
  }
}
