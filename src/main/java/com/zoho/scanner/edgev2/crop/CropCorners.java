/*
 * Stores a crop quadrilateral as eight floats in image space and supplies the geometry that the
 * overlay's touch and draw code use on it. The constructor reorders a four-point list into the
 * array, copies the bounds and doubles the margin. After each drag, clampCorners keeps the points
 * inside the bounds and records in edgeState which edges moved; the overlay reads edgeState to
 * place its magnifier. The static helpers measure the distance between two points, the distance
 * from a point to the line through two points, and the integer box around the four corners.
 */
package com.zoho.scanner.edgev2.crop;

import android.graphics.Rect;

import java.util.List;

import geometry.CornerPoint;

public final class CropCorners {
   public final Rect bounds;
   public final float margin;
   /**
    * Pairs of x, y. Going by how clampCorners limits each slot, 0-1 is top-left, 2-3 top-right,
    * 4-5 bottom-right and 6-7 bottom-left.
    */
   public final float[] corners = new float[8];
   /**
    * Output buffer that the overlay fills with the corners' screen positions on each draw, so
    * corners itself is left untouched.
    */
   public final float[] scratchCorners = new float[8];
   /**
    * Edge bits from the last clampCorners call; a whole-quad move leaves it at 0.
    */
   public int edgeState = 0;

   public CropCorners(List<CornerPoint> corners,Rect bounds,float margin){
      // Doubled here, so a margin argument of 10 keeps dragged sides at least 20 apart.
      this.margin = margin * 2F;
      this.bounds = new Rect(bounds);
      // List entries 0, 3, 2 and 1 fill the slots in that order, so the list runs top-left,
      // bottom-left, bottom-right, top-right. The list must hold at least four points.
      this.corners[0] = corners.get(0).x;
      this.corners[1] = corners.get(0).y;


      this.corners[2] = corners.get(3).x;
      this.corners[3] = corners.get(3).y;

      this.corners[4] = corners.get(2).x;
      this.corners[5] = corners.get(2).y;

      this.corners[6] = corners.get(1).x;
      this.corners[7] = corners.get(1).y;
   }
   public static double distance(float x1, float y1, float x2, float y2) {
      float x = x2 - x1;
      float y = y2 - y1;
      return Math.sqrt(x * x + y * y);
   }

   // Keeps the corners inside the bounds; for the dragged edges (2 left, 4 right,
   // 8 top, 16 bottom) it also keeps a minimum distance to the opposite side.
   public void clampCorners(int anchor) {
      float[] values = this.corners;
      float[] mScratchPoint = values;
      // Left x values are held at 0 or more and right x values at bounds.right or less; y values
      // are held against 0 and bounds.bottom, not against bounds.left or bounds.top.
      values[0] = Math.max(0.0F, mScratchPoint[0]);
      mScratchPoint[1] = Math.max(0.0F, mScratchPoint[1]);
      Rect mBounds = this.bounds;
      mScratchPoint[2] = Math.min(mBounds.right, mScratchPoint[2]);
      mScratchPoint[3] = Math.max(0.0F, mScratchPoint[3]);
      mScratchPoint[4] = Math.min(mBounds.right, mScratchPoint[4]);
      mScratchPoint[5] = Math.min(mBounds.bottom, mScratchPoint[5]);
      mScratchPoint[6] = Math.max(0.0F, mScratchPoint[6]);
      mScratchPoint[7] = Math.min(mBounds.bottom, mScratchPoint[7]);

      float minXLen, maxXLen, minYLen, minW;
      // Limits come from the already clamped points. With a margin of 20 and right x values of 500
      // and 480, maxXLen is 460, so a dragged left edge at x 470 is pulled back to 460.
      minXLen = Math.max(mScratchPoint[0], mScratchPoint[6]) + margin;
      maxXLen = Math.min(mScratchPoint[2], mScratchPoint[4]) - margin;

      minYLen = Math.max(mScratchPoint[1], mScratchPoint[3]) + margin;
      minW = Math.min(mScratchPoint[7], mScratchPoint[5]) - margin;

      if ((anchor & 2) > 0) {

         mScratchPoint[0] = Math.min(mScratchPoint[0], maxXLen);
         mScratchPoint[6] = Math.min(mScratchPoint[6], maxXLen);
      }

      if ((anchor & 4) > 0) {
         mScratchPoint[2] = Math.max(mScratchPoint[2], minXLen);
         mScratchPoint[4] = Math.max(mScratchPoint[4], minXLen);
      }

      if ((anchor & 8) > 0) {
         mScratchPoint[1] = Math.min(mScratchPoint[1], minW);
         mScratchPoint[3] = Math.min(mScratchPoint[3], minW);
      }

      if ((anchor & 16) > 0) {
         mScratchPoint[7] = Math.max(mScratchPoint[7], minYLen);
         mScratchPoint[5] = Math.max(mScratchPoint[5], minYLen);
      }

      edgeState = anchor;
   }

   /**
    * Returns the perpendicular distance to the whole line through both points, not only the
    * stretch between them. Vertical and horizontal lines are handled directly; otherwise it
    * intersects the line with the perpendicular through the point. For (0,0), (2,2) and point
    * (2,0): slope 1, foot (1,1), result about 1.414.
    */
   public static double distanceToSegment(
      float x1Begin,float y1Begin,float x2End,float y2End, float xp, float yp) {
      if (x1Begin == x2End) {
         return Math.abs(x1Begin - xp);
      } else {
         float spSlope = (y1Begin - y2End) / (x1Begin - x2End);
         float spIntercept = y1Begin - spSlope * x1Begin;
         if (spSlope == 0.0F) {
            return Math.abs(spIntercept - yp);
         }
         float pSlope = -1.0F / spSlope;
         float pIntercept = yp - pSlope * xp;
         float xi = (spIntercept - pIntercept) / (pSlope - spSlope);
         float yi = pSlope * xi + pIntercept;
         return distance(xi, yi, xp, yp);
      }
   }

   /**
    * Left comes from the x of slots 0 and 6, right from 2 and 4, top from the y of 1 and 3, and
    * bottom from 5 and 7. The int casts truncate toward zero, so 10.9 becomes 10.
    */
   public static Rect boundingRect(float[] corners) {
      int left = (int) Math.min(corners[0], corners[6]);
      int right = (int) Math.max(corners[2], corners[4]);

      int top = (int) Math.min(corners[1], corners[3]);
      int bottom = (int) Math.max(corners[5], corners[7]);
      Rect rect = new Rect(left, top, right, bottom);

      return rect;
   }
}
