/*
 * Stateless helpers. They validate list indices and ranges, compute squared distances from a point
 * to a line or segment, slice text around a selection, look up a string resource, convert an
 * unsigned long to double, and join strings with '+'. No method depends on another except through
 * the shared math helpers they call.
 */
package uihelpers;

import android.content.Context;

import androidx.compose.foundation.lazy.layout.y_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.geometry.GeometryUtils;

import b1.HashtableReader;

import g5.MathUtils;

import java.util.List;

import n4.TextContent;
import n4.a0_2;

import georegression.struct.line.LineSegment2D_F64;
import georegression.struct.line.LineParametric2D_F64;

import geometry.DoublePoint;

import t4.SocialSecurityNumber;

import y2.j_2;

public final class ListUtils {

    public static final int SIZE_NINE = 9;
    public static final int SIZE_SIX = 6;
    public static final int SIZE_TEN = 10;
    public static final int SIZE_FIVE = 5;
    public static final int SIZE_FIFTEEN = 15;
    public static final int SIZE_FORTY_EIGHT = 48;



    /**
     * Valid indices run from 0 to size-1, so an empty list rejects every index.
     */
    public static final void checkIndex(int index, List list) {
        // Size
        int size = list.size();

        // Check index within bounds
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(
                    HashtableReader.format(index, size, "Index ", " is out of bounds. The list has ", " elements."));
        }
    }

    /**
     * The order check runs first, so a reversed pair reports the order error even when an index is
     * also out of bounds. fromIndex == toIndex is allowed as an empty range, and toIndex may equal
     * the size.
     */
    public static final void checkRange(List list, int fromIndex, int toIndex) {
        // Size
        int size = list.size();

        // Check indices order
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(HashtableReader.format(fromIndex, toIndex, "Indices are out of order. fromIndex (", ") is greater than toIndex (", ")."));
        }

        // Check fromIndex
        if (fromIndex < 0) {
            throw new IndexOutOfBoundsException(boofcv.alg.feature.disparity.sgm.c_2.b(fromIndex, "fromIndex (", ") is less than 0."));
        }

        // Check toIndex
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is more than than the list size (" + size + ")");
        }
    }


    /**
     * The slope is divided by its largest absolute component. This keeps the direction within
     * [-1,1] without moving the foot point. A zero slope makes max zero, and the result becomes
     * NaN.
     */
    public static double squaredDistanceAt(LineParametric2D_F64 lineSegment, double px, double py) {
        double abs = Math.abs(lineSegment.slope.x);
        double max = Math.max(abs, Math.abs(lineSegment.slope.y));
        double x = lineSegment.slope.x / max;
        double y = lineSegment.slope.y / max;
        double x2 = lineSegment.p.x;
        double y2 = lineSegment.p.y;
        double dot = MathUtils.dot(py, y2, y, (px - x2) * x) / ((y * y) + (x * x));
        // The foot point is p + dot·(x,y), and the squared offset from it to (px,py) is returned
        // rather than its square root.
        double d = x2 + (dot * x);
        double d2 = y2 + (dot * y);
        double d3 = px - d;
        double d4 = py - d2;
        return (d3 * d3) + (d4 * d4);
    }

    /**
     * Does the same scaled projection as squaredDistanceAt, taking the point from a DoublePoint.
     */
    public static double squaredDistanceTo(LineParametric2D_F64 lineSegment, DoublePoint doublePoint) {
        double abs = Math.abs(lineSegment.slope.x);
        double max = Math.max(abs, Math.abs(lineSegment.slope.y));
        double x = lineSegment.slope.x / max;
        double y = lineSegment.slope.y / max;
        double d = doublePoint.x;
        double x2 = lineSegment.p.x;
        double y2 = doublePoint.y;
        double dot = MathUtils.dot(y2, lineSegment.p.y, y, (d - x2) * x) / ((y * y) + (x * x));
        double d2 = x2 + (dot * x);
        double d3 = lineSegment.p.y + (dot * y);
        double d4 = d - d2;
        double d5 = y2 - d3;
        return (d4 * d4) + (d5 * d5);
    }

    // Projection is clamped to the segment's end points
    public static double distanceToSegment(LineSegment2D_F64 lineSegment, double px, double py) {
        // Despite the name, each branch returns GeometryUtils.squaredDistance. dot is the position
        // along a→b, with 0 at a and 1 at b.
        double d = lineSegment.b.x;
        double d2 = lineSegment.a.x;
        double d3 = d - d2;
        double d4 = lineSegment.b.y;
        double d5 = lineSegment.a.y;
        double d6 = d4 - d5;
        double dot = MathUtils.dot(py, d5, d6, (px - d2) * d3) / ((d6 * d6) + (d3 * d3));
        // Example: for a=(0,0), b=(2,0) and the point (3,1), a dot above 1 selects b, giving the
        // distance to (2,0). A point above (1,0) stays in the middle branch.
        return dot < 0.0 ? GeometryUtils.squaredDistance(d2, d5, px, py) : dot > 1.0 ? GeometryUtils.squaredDistance(d, d4, px, py) : GeometryUtils.squaredDistance((d3 * dot) + d2, (dot * d6) + d5, px, py);
    }

    /**
     * i is the fallback answer. It comes back unchanged when obj is null, when c() returns 0, or
     * when b(obj) returns -1.
     */
    public static final int findIndexOf(int i, y_2 collection, Object obj) {
        if (obj == null || collection.c() == 0) {
            return i;
        }
        // When d(i) already equals obj, the answer is found without calling b.
        if (i < collection.c() && obj.equals(collection.d(i))) {
            return i;
        }
        int found = collection.b(obj);
        return found != -1 ? found : i;
    }

    public static final TextContent selectedText(SocialSecurityNumber socialSecurityNumber) {
        TextContent textContent = socialSecurityNumber.text;
        long selection = socialSecurityNumber.selection;
        // getClass() makes a null text fail here with a NullPointerException before the slice is
        // taken.
        textContent.getClass();
        return textContent.subSequence(a0_2.e(selection), a0_2.d(selection));
    }


    public static final String stringResource(int i, j_2 composer) {
        composer.y(AndroidCompositionLocals_androidKt.a_5);
        // Resources.getString throws NotFoundException when no string has id i.
        return ((Context) composer.y(AndroidCompositionLocals_androidKt.b_4)).getResources().getString(i);
    }


    public static final TextContent textAfterCursor(SocialSecurityNumber socialSecurityNumber, int i) {
        TextContent textContent = socialSecurityNumber.text;
        long selection = socialSecurityNumber.selection;
        // The end is clamped to the text length. Example: with d(selection)=5, i=10 and length 8,
        // the slice is 5 to 8.
        int iMin = Math.min(a0_2.d(selection) + i, socialSecurityNumber.text.value.length());
        return textContent.subSequence(a0_2.d(selection), iMin);
    }

    public static final TextContent textBeforeCursor(SocialSecurityNumber socialSecurityNumber, int i) {
        TextContent textContent = socialSecurityNumber.text;
        long selection = socialSecurityNumber.selection;
        // The start is clamped at 0. Example: with e(selection)=3 and i=5, the slice is 0 to 3.
        int iMax = Math.max(0, a0_2.e(selection) - i);
        return textContent.subSequence(iMax, a0_2.e(selection));
    }

    // Reads the value as unsigned
    public static final double longToUnitDouble(long j) {
        // The upper 53 bits are shifted without the sign and convert to double exactly.
        // Multiplying by 2048 restores their place, and adding the low 11 bits rounds only once.
        // Example: -1 becomes 2^64-1, which rounds to 1.8446744073709552E19.
        return (double) (j >>> 11) * 2048 + (j & 0x7ffL);
    }

    public static final void appendPlus(StringBuilder sb, String str) {
        // '+' goes only between entries, so appending "a" then "b" to an empty builder gives
        // "a+b". An empty str still adds a separator.
        if (sb.length() > 0) {
            sb.append('+');
        }
        sb.append(str);
    }


}
