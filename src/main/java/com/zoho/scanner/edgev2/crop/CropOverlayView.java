/*
 * Draws an editable four-corner crop outline over the superclass's zoomable image and turns touch
 * drags into moves of one corner, one side or the whole outline. Touch points are mapped into
 * image space through the inverse image-view matrix. ACTION_DOWN picks a hit code; ACTION_MOVE
 * shifts the HighlightView's CropCorners by the delta since the last event, clamps them,
 * recomputes the crop rectangle and pans if the rectangle left the view. onDraw maps the same
 * corners to the screen through the highlight view's own matrix, which the zoom and pan overrides
 * keep equal to the image matrix. mRotateStatus chooses between notifying a CanvasListener and
 * drawing the outline. An add call must set a HighlightView before any zoom, pan or draw reaches
 * it.
 */
package com.zoho.scanner.edgev2.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CropOverlayView extends ZoomImageView {

    /**
     * Outline being edited. It stays null until an add call, and the zoom and pan overrides below
     * dereference it without a check.
     */
    HighlightView mHighlightView;
    Paint clearPaint;
    /**
     * Non-null only between an ACTION_DOWN that hit the outline and the next ACTION_UP or
     * ACTION_CANCEL; ACTION_MOVE does nothing while it is null.
     */
    HighlightView mMotionHighlightView = null;
    /**
     * Image-space position of the previous event, so each move applies only the step taken since
     * then.
     */
    float mLastX, mLastY;
    /**
     * Hit code chosen on ACTION_DOWN, using the codes listed in onTouchEvent.
     */
    int mMotionEdge;
    private CanvasListener canvasListener;
    private boolean zooming = false;
    int iteration = 0;
    /**
     * Starts at doNothing, in which onDraw draws only the image; the two add overloads switch it
     * to clearPoint or placeNewPoint.
     */
    private int mRotateStatus = doNothing;
    /**
     * Mode values for mRotateStatus, compared with ==: 1 calls the listener's onClear on every
     * draw, 2 draws the outline, and 3 draws only the image.
     */
    public static int clearPoint = 1;
    public static int placeNewPoint = 2;
    private PointF zoomPos;
    public static int doNothing = 3;
    /**
     * False while a finger is down; onDraw shows the magnifier only then.
     */
    private boolean isFingerUp = true;


    /**
     * Called from onDraw on every draw while the mode is clearPoint.
     */
    public interface CanvasListener{
        void onClear();
    }


    public CropOverlayView(Context context) {
        super(context, null);
        setSpace();
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setSpace();
    }

    /**
     * Puts the view in clearPoint mode, so every later draw calls listener.onClear. The listener
     * must not be null then, because onDraw calls it unchecked. The highlight view is stored but
     * not drawn in this mode.
     */
    public void add(HighlightView hv, CanvasListener listener){
        mRotateStatus = clearPoint;
        canvasListener = listener;
        mHighlightView = hv;
    }

    public CropOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSpace();
    }

    /**
     * If the cropping rectangle's size changed significantly, change the view's center and scale according to the cropping
     * rectangle.
     */
    private void centerBasedOnHighlightView(HighlightView hv) {

        Rect drawRect = hv.cropRect;

        float width = drawRect.width();
        float height = drawRect.height();

        float thisWidth = getWidth();
        float thisHeight = getHeight();

        float z1 = thisWidth / width * .6F;
        float z2 = thisHeight / height * .6F;
        float zoom = getScale() * Math.min(z1, z2);
        zoom = Math.max(1, zoom);
        if ((Math.abs(zoom - getScale()) / zoom) > .1) {
            float[] coordinates =
                    new float[]{
                            CropCorners.boundingRect(hv.corners.corners).centerX(),
                            CropCorners.boundingRect(hv.corners.corners).centerY()
                    };
            getImageMatrix().mapPoints(coordinates);
            zoomTo(zoom, coordinates[0], coordinates[1], 300F);
        }
        ensureVisible(hv);
    }

    /**
     * Puts the view in placeNewPoint mode so that onDraw draws hv, then asks the superclass to
     * center the image on both axes.
     */
    public void add(HighlightView hv) {
        mRotateStatus = placeNewPoint;
        mHighlightView = hv;
        center(true, true);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The image is drawn first so the outline and handles land on top of it.
        super.onDraw(canvas);
        if (mRotateStatus == clearPoint) {
            canvasListener.onClear();
        } else if (mRotateStatus == placeNewPoint && !isInEditMode() && mHighlightView!=null) {

            HighlightView hv = mHighlightView;

            boolean fingerUp = isFingerUp;

            // The crop rectangle is refreshed on every draw before anything is painted.
            hv.cropRect = hv.computeCropRect();

            CropCorners corners = hv.corners;
            Matrix matrix = hv.imageMatrix;
            float[] mapped = corners.scratchCorners;
            float[] values = corners.corners;
            // Writes screen positions into scratchCorners and leaves corners in image space, which
            // the touch handling relies on.
            matrix.mapPoints(mapped, values);

            // Outline of the crop quad
            canvas.drawLine(mapped[0], mapped[1], mapped[2], mapped[3], hv.linePaint);
            canvas.drawLine(mapped[2], mapped[3], mapped[4], mapped[5], hv.linePaint);

            canvas.drawLine(mapped[4], mapped[5], mapped[6], mapped[7], hv.linePaint);
            canvas.drawLine(mapped[0], mapped[1], mapped[6], mapped[7], hv.linePaint);

            // Draw Circles
            canvas.drawCircle(mapped[0], mapped[1], hv.radius, hv.circlePaint);
            canvas.drawCircle(mapped[2], mapped[3], hv.radius, hv.circlePaint);
            canvas.drawCircle(mapped[4], mapped[5], hv.radius, hv.circlePaint);
            canvas.drawCircle(mapped[6], mapped[7], hv.radius, hv.circlePaint);

            // Midpoint of a side: corners at (100,100) and (300,100) give a handle at (200,100).
            canvas.drawCircle((mapped[0] + mapped[2]) / 2f, (mapped[1] + mapped[3]) / 2f, hv.radius, hv.circlePaint);
            canvas.drawCircle((mapped[0] + mapped[2]) / 2f, (mapped[1] + mapped[3]) / 2f, hv.radius, hv.midPaint);

            canvas.drawCircle((mapped[2] + mapped[4]) / 2f, (mapped[3] + mapped[5]) / 2f, hv.radius, hv.circlePaint);
            canvas.drawCircle((mapped[2] + mapped[4]) / 2f, (mapped[3] + mapped[5]) / 2f, hv.radius, hv.midPaint);

            canvas.drawCircle((mapped[4] + mapped[6]) / 2f, (mapped[5] + mapped[7]) / 2f, hv.radius, hv.circlePaint);
            canvas.drawCircle((mapped[4] + mapped[6]) / 2f, (mapped[5] + mapped[7]) / 2f, hv.radius, hv.midPaint);

            canvas.drawCircle((mapped[0] + mapped[6]) / 2f, (mapped[1] + mapped[7]) / 2f, hv.radius, hv.circlePaint);
            canvas.drawCircle((mapped[0] + mapped[6]) / 2f, (mapped[1] + mapped[7]) / 2f, hv.radius, hv.midPaint);

            canvas.drawCircle(mapped[0], mapped[1], hv.radius, hv.midPaint);
            canvas.drawCircle(mapped[2], mapped[3], hv.radius, hv.midPaint);
            canvas.drawCircle(mapped[4], mapped[5], hv.radius, hv.midPaint);
            canvas.drawCircle(mapped[6], mapped[7], hv.radius, hv.midPaint);

            // While a corner is dragged, draw a magnified view of it through the
            // handle shader, placed in the top left or top right of the canvas.
            Matrix gripMatrix = hv.handleMatrix;
            // Reset on every draw, so the matrix built below depends only on the current corner
            // position.
            gripMatrix.reset();
            if (!fingerUp) {
                // Edge bits: 2 left, 4 right, 8 top, 16 bottom
                int state = hv.corners.edgeState;
                // The left target x equals handleSize, the same value the left-side cross lines
                // use; rightOffset keeps a handleSize gap from the right edge of the canvas.
                float offset = hv.handleSize - 0f;
                float rightOffset = canvas.getWidth() - hv.handleSize;
                boolean drawOnRight = false;
                // Only the four two-bit corner states draw a magnifier. Top-left (10) and
                // bottom-right (20) draw it at the top right; top-right (12) and bottom-left (18)
                // draw it at the top left.
                if ((state & 2) > 0 && (state & 8) > 0) {
                    // Translating and then doubling about the corner puts the corner's screen
                    // point at the target plus handleInset. Example: corner x 300, inset 0,
                    // rightOffset 900. The translation moves x to 600, then 2×600−300 gives 900.
                    gripMatrix.setTranslate(
                            -(mapped[0] - hv.handleInset - rightOffset) / 2f,
                            -(mapped[1] - hv.handleInset - hv.handleSize) / 2f);
                    gripMatrix.postScale(2f, 2f, mapped[0], mapped[1]);
                    drawOnRight = true;
                } else if ((state & 4) > 0 && (state & 8) > 0) {
                    gripMatrix.setTranslate(
                            -(mapped[2] - hv.handleInset - offset) / 2f,
                            -(mapped[3] - hv.handleInset - hv.handleSize) / 2f);
                    gripMatrix.postScale(2f, 2f, mapped[2], mapped[3]);
                } else if ((state & 4) > 0 && (state & 16) > 0) {
                    gripMatrix.setTranslate(
                            -(mapped[4] - hv.handleInset - rightOffset) / 2f,
                            -(mapped[5] - hv.handleInset - hv.handleSize) / 2f);
                    gripMatrix.postScale(2f, 2f, mapped[4], mapped[5]);
                    drawOnRight = true;
                } else if ((state & 2) > 0 && (state & 16) > 0) {
                    gripMatrix.setTranslate(
                            -(mapped[6] - hv.handleInset - offset) / 2f,
                            -(mapped[7] - hv.handleInset - hv.handleSize) / 2f);
                    gripMatrix.postScale(2f, 2f, mapped[6], mapped[7]);
                } else {
                    // Single edges, whole-quad moves (state 0) and other bit mixes end the draw
                    // here with no magnifier.
                    return;
                }

                Shader shader = hv.shader;
                // The shader's content is drawn through the matrix just built, so what it paints
                // into the circle below is scaled by 2 about the corner.
                shader.setLocalMatrix(gripMatrix);

                Paint handlePaint = hv.handlePaint;
                handlePaint.setShader(shader);

                float length = hv.handleSize;
                // Each crosshair arm is one seventh of the handle size, for example 14 for a size
                // of 98.
                float width = length / 7f;

                Paint paint = hv.handleLinePaint;
                // Draws a circle of radius handleSize, centered handleSize below the top, with a
                // point and a cross at its center.
                if (drawOnRight) {
                    canvas.drawCircle(rightOffset, hv.handleSize, hv.handleSize, handlePaint);
                    canvas.drawPoint(rightOffset, hv.handleSize, paint);
                    canvas.drawLine(rightOffset, hv.handleSize - width, rightOffset, hv.handleSize + width, paint);
                    canvas.drawLine(rightOffset - width, hv.handleSize, rightOffset + width, hv.handleSize, paint);
                } else {
                    canvas.drawCircle(offset, hv.handleSize, hv.handleSize, handlePaint);
                    canvas.drawPoint(offset, hv.handleSize, paint);
                    canvas.drawLine(hv.handleSize, hv.handleSize - width, hv.handleSize, hv.handleSize + width, paint);
                    canvas.drawLine(hv.handleSize - width, hv.handleSize, hv.handleSize + width, hv.handleSize, paint);
                }
            }
        }
    }

    /**
     * Keeps the highlight view's matrix in sync with the image matrix after layout.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // mBitmapDisplayed comes from the superclass; without a bitmap the matrix copy is skipped.
        if (mHighlightView != null && mBitmapDisplayed.bitmap != null) {
            mHighlightView.imageMatrix.set(getImageMatrix());
        }
    }

    /**
     * Pans by the amount the crop rectangle sticks out past mLeft, mTop, mRight and mBottom, the
     * View's position fields. When both sides overshoot, the left and top overshoot win. Example:
     * with mLeft 0, a crop left of −30 pans by +30 on x; a right overshoot of 20 with no left
     * overshoot pans by −20.
     */
    private void ensureVisible(HighlightView hv) {

        Rect r = hv.cropRect;

        int panDeltaX1 = Math.max(0, mLeft - r.left);
        int panDeltaX2 = Math.min(0, mRight - r.right);

        int panDeltaY1 = Math.max(0, mTop - r.top);
        int panDeltaY2 = Math.min(0, mBottom - r.bottom);

        int panDeltaX = panDeltaX1 != 0 ? panDeltaX1 : panDeltaX2;
        int panDeltaY = panDeltaY1 != 0 ? panDeltaY1 : panDeltaY2;

        if (panDeltaX != 0 || panDeltaY != 0) {
            panBy(panDeltaX, panDeltaY);
        }
    }

    // Drag a corner, an edge or the whole crop quad
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Without a highlight view the event is consumed and ignored.
        HighlightView hv = mHighlightView;
        if (hv == null) {
            return true;
        }

        // A locked outline returns false. When this happens on ACTION_DOWN, Android stops sending
        // the rest of that gesture to this view.
        if (hv.locked) {
            return false;
        }

        // All hit tests and deltas below work in image coordinates, matching CropCorners.
        float[] xy = mapPointToImageSpace(event.getX(), event.getY());
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN: {
                isFingerUp = false;
                hv = mHighlightView;
                float x = xy[0];
                float y = xy[1];

                // Thresholds are in screen pixels and are divided by the zoom so the touch area
                // stays the same size on screen: a corner threshold of 60 at scale 2 becomes 30
                // image pixels.
                float scale = getScale();
                float sw = hv.edgeThreshold / scale;
                float sh = hv.cornerThreshold / scale;

                CropCorners corners = hv.corners;
                boolean moveable = hv.moveable;
                float[] coordinates = corners.corners;

                double distance;

                // Corners: 10 top-left, 12 top-right, 20 bottom-right, 18 bottom-left.
                // Edges: 2 left, 4 right, 8 top, 16 bottom. 32 moves the whole quad.
                int edge = 0;

                // Corners are tried in order and the first one in range wins, so corners take
                // priority over sides.
                distance = CropCorners.distance(coordinates[0], coordinates[1], x, y);
                if (distance <= sh) {
                    edge = 10;
                } else {
                    distance = CropCorners.distance(coordinates[2], coordinates[3], x, y);
                    if (distance <= sh) {
                        edge = 12;
                    } else {
                        distance = CropCorners.distance(coordinates[4], coordinates[5], x, y);
                        if (distance <= sh) {
                            edge = 20;
                        } else {
                            distance = CropCorners.distance(coordinates[6], coordinates[7], x, y);
                            if (distance <= sh) {
                                edge = 18;
                            } else {
                                // All four sides are tested and their bits OR-ed together, so a
                                // touch near two sides can yield a corner code: top (8) plus left
                                // (2) gives 10, which moves the top-left corner on ACTION_MOVE.
                                // Mixes such as left plus right (6) match no move branch, so
                                // nothing moves for them.
                                distance = CropCorners.distanceToSegment(coordinates[0], coordinates[1], coordinates[2], coordinates[3], x, y);
                                if (distance <= sw) {
                                    edge = 8;
                                }
                                distance = CropCorners.distanceToSegment(coordinates[2], coordinates[3], coordinates[4], coordinates[5], x, y);
                                if (distance <= sw) {
                                    edge |= 4;
                                }
                                distance = CropCorners.distanceToSegment(coordinates[6], coordinates[7], coordinates[4], coordinates[5], x, y);
                                if (distance <= sw) {
                                    edge |= 16;
                                }
                                distance = CropCorners.distanceToSegment(coordinates[0], coordinates[1], coordinates[6], coordinates[7], x, y);
                                if (distance <= sw) {
                                    edge |= 2;
                                }
                                // A touch inside the quad selects a whole move (32) only when no
                                // corner or side was hit and the outline is moveable.
                                if (edge == 0 && moveable) {

                                    RectF inside = new RectF();
                                    Path path = new Path();
                                    path.moveTo(coordinates[0], coordinates[1]);
                                    path.lineTo(coordinates[2], coordinates[3]);
                                    path.lineTo(coordinates[4], coordinates[5]);
                                    path.lineTo(coordinates[6], coordinates[7]);
                                    path.moveTo(coordinates[0], coordinates[1]);
                                    path.close();
                                    path.computeBounds(inside, true);

                                    Region region = new Region();
                                    // The region is clipped to the path's bounds, and the touch
                                    // point is truncated to ints for the contains test.
                                    region.setPath(path, new Region((int) inside.left, (int) inside.top, (int) inside.right, (int) inside.bottom));

                                    boolean inEdge = region.contains((int) x, (int) y);

                                    if (inEdge) {
                                        edge = 32;
                                    }

                                }
                            }
                        }
                    }
                }

                // A miss records nothing, so later moves in the gesture change nothing while
                // mMotionHighlightView is null.
                if (edge != 0) {
                    mMotionEdge = edge;
                    mMotionHighlightView = mHighlightView;
                    mLastX = xy[0];
                    mLastY = xy[1];
                    HighlightView.HighlightMode m = (edge == 32) ? HighlightView.HighlightMode.Move
                                                      : HighlightView.HighlightMode.Grow;
                    // Invalidates only when the mode actually changes.
                    if (m != hv.mode) {
                        hv.mode = m;
                        hv.view.invalidate();
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger sets the mode back to None and clears the drag; the magnifier
                // is gone on the next draw.
                isFingerUp = true;
                if (mMotionHighlightView != null) {
                    if (HighlightView.HighlightMode.None != mMotionHighlightView.mode) {
                        mMotionHighlightView.mode = HighlightView.HighlightMode.None;
                        mMotionHighlightView.view.invalidate();
                    }
                }
                mMotionHighlightView = null;
                break;
            case MotionEvent.ACTION_MOVE:
                isFingerUp = false;
                if (mMotionHighlightView != null) {
                    int edge = mMotionEdge;
                    // Delta since the previous event in image space, not since the drag began.
                    float deltaX = xy[0] - mLastX;
                    float deltaY = xy[1] - mLastY;
                    if (edge != 0) {
                        if (edge == 32) {

                            mMotionHighlightView.changed = true;

                            CropCorners mc = mMotionHighlightView.corners;
                            float[] ccoords = mc.corners;

                            Rect bc = CropCorners.boundingRect(ccoords);

                            // Shrinks the step so the bounding box stops at the bounds:
                            // bounds.right 1000, box right 990 and deltaX 25 give a deltaX of 10.
                            // The quad keeps its shape because all four points shift by the same
                            // amount.
                            if (bc.right + deltaX >= mc.bounds.right) {
                                deltaX = mc.bounds.right - bc.right;
                            } else if (mc.bounds.left >= bc.left + deltaX) {
                                deltaX = mc.bounds.left - bc.left;
                            }

                            if (bc.bottom + deltaY >= mc.bounds.bottom) {
                                deltaY = mc.bounds.bottom - bc.bottom;
                            } else if (bc.top + deltaY <= mc.bounds.top) {
                                deltaY = mc.bounds.top - bc.top;
                            }

                            for (int i = 0; i < 8; i += 2) {
                                ccoords[i] += deltaX;
                                ccoords[i + 1] += deltaY;
                            }
                            // Anchor 0 only clamps to the bounds, with no minimum side length, and
                            // sets edgeState to 0, which hides the magnifier.
                            mc.clampCorners(0);

                        } else {
                            mMotionHighlightView.changed = true;

                            CropCorners mc = mMotionHighlightView.corners;
                            float[] ccoords = mc.corners;

                            // A corner code moves one point. A side code moves both points of that
                            // side by the full delta on both axes, so a side can slide along
                            // itself as well as shift.
                            if ((10 == edge)) {
                                ccoords[0] += deltaX;
                                ccoords[1] += deltaY;
                            } else if ((12 == edge)) {
                                ccoords[2] += deltaX;
                                ccoords[3] += deltaY;
                            } else if ((20 == edge)) {
                                ccoords[4] += deltaX;
                                ccoords[5] += deltaY;
                            } else if ((18 == edge)) {
                                ccoords[6] += deltaX;
                                ccoords[7] += deltaY;
                            } else {

                                if ((2 == edge)) {
                                    ccoords[0] += deltaX;
                                    ccoords[1] += deltaY;
                                    ccoords[6] += deltaX;
                                    ccoords[7] += deltaY;
                                }
                                if ((4 == edge)) {
                                    ccoords[2] += deltaX;
                                    ccoords[3] += deltaY;
                                    ccoords[4] += deltaX;
                                    ccoords[5] += deltaY;
                                }
                                if ((8 == edge)) {
                                    ccoords[0] += deltaX;
                                    ccoords[1] += deltaY;
                                    ccoords[2] += deltaX;
                                    ccoords[3] += deltaY;
                                }
                                if ((16 == edge)) {
                                    ccoords[4] += deltaX;
                                    ccoords[5] += deltaY;
                                    ccoords[6] += deltaX;
                                    ccoords[7] += deltaY;
                                }
                            }
                            // The hit code doubles as the anchor, so only the dragged sides are
                            // kept a margin away from the opposite sides.
                            mc.clampCorners(edge);
                        }
                        // The crop rectangle and layout follow each step before the view pans to
                        // keep the rectangle visible.
                        mMotionHighlightView.cropRect = mMotionHighlightView.computeCropRect();
                        mMotionHighlightView.updateLayout();
                    }

                    // Updated after the deltas are applied, so the next move measures from this
                    // event.
                    mLastX = xy[0];
                    mLastY = xy[1];
                    ensureVisible(mMotionHighlightView);
                }
                break;
        }
        event.getAction();
        return true;
    }

    /**
     * Inverts getImageViewMatrix so a screen point maps back onto the image. If the matrix cannot
     * be inverted, Matrix.invert leaves the new identity matrix as it is and the point comes back
     * unchanged.
     */
    private float[] mapPointToImageSpace(float x, float y) {
        Matrix imageViewMatrix = getImageViewMatrix();
        Matrix inverse = new Matrix();
        imageViewMatrix.invert(inverse);
        float[] point = new float[]{x, y};
        inverse.mapPoints(point);
        return point;
    }

    private void setSpace() {
        new PointF(0, 0);
        clearPaint = new Paint();
    }

    /**
     * Throws if called before an add call, because mHighlightView is read without a check.
     */
    @Override
    public void zoomTo(float scale, float centerX, float centerY) {
        super.zoomTo(scale, centerX, centerY);
        //change highlightview matrix as they are one aspect of image view
        mHighlightView.imageMatrix.set(getImageMatrix());
        //make sure highlightview is in sync
        mHighlightView.updateLayout();
    }

    /**
     * Applies the same translation to the highlight matrix instead of copying the image matrix, so
     * the two stay equal only if they matched before the pan.
     */
    @Override
    public void postTranslate(float deltaX, float deltaY) {
        super.postTranslate(deltaX, deltaY);
        //change highlightview matrix as they are one aspect of image view
        mHighlightView.imageMatrix.postTranslate(deltaX, deltaY);
        //make sure highlightview is in sync
        mHighlightView.updateLayout();
    }

    /**
     * Copies the whole image matrix, as zoomTo does, and needs mHighlightView to be set.
     */
    @Override
    public void zoomOut() {
        super.zoomOut();
        //change highlightview matrix as they are one aspect of image view
        mHighlightView.imageMatrix.set(getImageMatrix());
        //make sure highlightview is in sync
        mHighlightView.updateLayout();
    }

    @Override
    public void zoomIn() {
        super.zoomIn();
        //change highlightview matrix as they are one aspect of image view
        mHighlightView.imageMatrix.set(getImageMatrix());
        //make sure highlightview is in sync
        mHighlightView.updateLayout();
    }

    /**
     * Replaces the listener used in clearPoint mode without changing the mode.
     */
    public void setCanvasListener(CanvasListener canvasListener) {
        this.canvasListener = canvasListener;
    }

    /**
     * Expects clearPoint, placeNewPoint or doNothing; any other value makes onDraw draw only the
     * image. It does not invalidate, so the change shows on the next draw.
     */
    public void setmRotateStatus(int rStatus) {
        mRotateStatus = rStatus;
    }
}
