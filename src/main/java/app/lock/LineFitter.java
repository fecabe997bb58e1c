/*
 * Holds static app state (an app wrapper, a raw list and an index starting at -1) next to a
 * least-squares line fit over a run of integer points. The fit makes two passes over
 * points[startIndex, startIndex+pointCount): the first finds the centroid, the second accumulates
 * centred moments. The line is written to out as a normal angle and a distance from the origin.
 */
package app.lock;

import wrapper.AppWrapper;
import georegression.struct.line.LinePolar2D_F64;
import georegression.struct.point.Point2D_I32;

import java.util.List;

public final class LineFitter {
    public static AppWrapper appWrapper;
    public static List items;
    public static int index = -1;

    // Fits a line through the points and stores its normal angle and its distance from the origin
    public static void fitOrientation(List points, int startIndex, int pointCount, LinePolar2D_F64 out) {
        if( ( out ) == null ){
        	out = new LinePolar2D_F64();
        }
        int sumX = 0;
        int sumY = 0;
        for (int i = 0; i < pointCount; i++) {
            final Point2D_I32 iterPoint1 = (Point2D_I32)points.get(startIndex + i);
            sumX += iterPoint1.x;
            sumY += iterPoint1.y;
        }
        // With pointCount 0 both means are NaN (0 / 0.0), and so are the angle and distance.
        final double sxd = sumX / (double) pointCount;
        final double syd = sumY / (double) pointCount;
        double dot = 0.0;
        double delta = 0.0;
        for (int j = 0; j < pointCount; ++j) {
            final Point2D_I32 iterPoint2 = (Point2D_I32)points.get(startIndex + j);
            final double ud = sxd - iterPoint2.x;
            final double vd = syd - iterPoint2.y;
            dot += ud * vd;
            delta += vd * vd - ud * ud;
        }
        // Half the angle of (-2·Sxy, Syy−Sxx) gives the normal. For points (0,0) and (2,2), the
        // centroid is (1,1), dot=2 and delta=0, so the angle is atan2(-4,0)/2 = -π/4.
        out.angle = ((Math.atan2(-2.0 * dot, delta) / 2.0));
        // Projects the centroid onto the unit normal (cos, sin). In the example above this gives
        // 1·cos(-π/4)+1·sin(-π/4)=0, so the line y=x passes through the origin.
        out.distance = sxd * Math.cos(out.angle) + syd * Math.sin(out.angle);
    }
}
