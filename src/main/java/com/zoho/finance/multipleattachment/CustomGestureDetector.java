/*
 * Reduces a fling to one of four swipe directions. onDown stores the latest down event, and
 * onFling uses it when its own first event is null. onFling then computes the angle from the start
 * point to the end point and calls onSwipe only when the horizontal distance is greater than
 * SWIPE_THRESHOLD. onSwipe returns false here, so the fling counts as unhandled unless a subclass
 * overrides it.
 */
package com.zoho.finance.multipleattachment;

import android.view.GestureDetector;
import android.view.MotionEvent;

import f1.n.c.f_2;
import f1.n.c.h;

public class CustomGestureDetector extends GestureDetector.SimpleOnGestureListener {

  public static final Companion Companion = new Companion(null);
  /**
   * Compared against the horizontal distance only, in the same pixel units that MotionEvent.getX
   * returns.
   */
  public static final int SWIPE_THRESHOLD = 100;
  public MotionEvent mLastDownEvent;

  public static final class Companion {
    public Companion() {
    }

    public /* synthetic */ Companion(f_2 marker) {
      this();
    }
  }

  public enum Direction {
    up,
    down,
    left,
    right;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
      public Companion() {
      }

      /**
       * Half-open test: start is included and end is not, so an angle of exactly 45 counts as up
       * and exactly 135 falls through to left.
       */
      private final boolean inRange(double angle, float start, float end) {
        return angle >= ((double) start) && angle < ((double) end);
      }

      public final Direction get(double angle) {
        if (inRange(angle, 45.0f, 135.0f)) {
          return Direction.up;
        }
        if (inRange(angle, 0.0f, 45.0f) || inRange(angle, 315.0f, 360.0f)) {
          return Direction.right;
        }
        if (inRange(angle, 225.0f, 315.0f)) {
          return Direction.down;
        }
        // Everything from 135 up to 225 lands here; for example, 180 is a move straight to the
        // left.
        return Direction.left;
      }

      public /* synthetic */ Companion(f_2 marker) {
        this();
      }
    }
  }

  // Angle of the movement in degrees, counter-clockwise from the positive x axis, in [0, 360)
  private final double getAngle(float x1, float y1, float x2, float y2) {
    // Screen y grows downward, so y1 - y2 flips it. atan2 gives a value in (-pi, pi]; adding pi,
    // converting to degrees, adding 180 and taking % 360 maps it back to the same angle. Example:
    // a move from (0, 200) to (0, 50) gives atan2(150, 0) = pi/2, so pi/2 + pi = 270 degrees, then
    // 270 + 180 = 450, and 450 % 360 = 90, which is up.
    double degrees = (Math.atan2((double) (y1 - y2), (double) (x2 - x1)) + Math.PI) * 180.0 / Math.PI + 180.0;
    double d = (double) 360;
    Double.isNaN(d);
    Double.isNaN(d);
    return degrees % d;
  }

  private final Direction getDirection(float x1, float y1, float x2, float y2) {
    return Direction.Companion.get(getAngle(x1, y1, x2, y2));
  }

  public boolean onDown(MotionEvent e) {
    h.c(e, "e");
    mLastDownEvent = e;
    return true;
  }

  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    h.c(e2, "e2");
    if (e1 == null) {
      e1 = mLastDownEvent;
    }
    h.a(e1);
    float x = e1.getX();
    float x2 = e2.getX();
    float y = e1.getY();
    float y2 = e2.getY();
    float abs = Math.abs(x2 - x);
    Direction direction = getDirection(x, y, x2, y2);
    // Example: a fling from x = 10 to x = 160 moves 150 px and reaches onSwipe. A mostly vertical
    // fling with under 100 px of sideways travel returns false even when its direction is up or
    // down.
    if (abs > ((float) SWIPE_THRESHOLD)) {
      return onSwipe(direction);
    }
    return false;
  }

  public boolean onSwipe(Direction direction) {
    h.c(direction, "direction");
    return false;
  }
}
