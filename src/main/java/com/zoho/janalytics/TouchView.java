/*
 * Custom view for annotating a screenshot held by ShakeForFeedbackActivity: freehand blue
 * scribbles, dragged blue arrows, and dragged rectangles filled from a blurred copy of the image.
 * Touch handling records each scribble as a point list and each released arrow as a path, both
 * keyed by colour, stores blur rectangles, and appends each edit kind to editHistory. onDraw
 * rebuilds the whole picture from these collections on every frame. The first draw with a known
 * size scales the activity's screenshots to the view and prepares the blur paint. editState picks
 * the tool, and arrowDrawState carries one arrow gesture across touch events and frames.
 */
package com.zoho.janalytics;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class TouchView extends View {
    /**
     * Latest finger position; for arrows, the point the tip follows.
     */
    float touchX, touchY;
    /**
     * Arrow anchor, fixed on the first frame after touch-down.
     */
    float arrowStartX, arrowStartY;
    float arrowLength;
    Path tempPath;
    Path redPath,bluePath,arrowPath;
    EDIT_STATE editState = EDIT_STATE.SCRIBBLE;
    Paint redPaint, bluePaint,arrowFillPaint,arrowStrokePaint,fillPaint;
    /**
     * blurRect is the rectangle being dragged; currentBlurRect is the one being composed in
     * onDraw.
     */
    Rect blurRect, currentBlurRect;
    ArrayList<Rect> blurRects, redoBlurRects;
    /**
     * originalBitmap is the scaled screenshot, editBitmap a mutable copy that blur regions are
     * written into, and blurredBitmap the whole image blurred.
     */
    Bitmap originalBitmap, editBitmap, blurredBitmap;
    Shader blurShader;
    Paint blurPaint;
    ArrayList<Path> arrowPaths;
    /**
     * Corner where the current blur drag began, in view coordinates.
     */
    int startX, startY;
    float offsetX, offsetY;
    int defaultRadius = 10;
    float strokeWidth = 15;
    int minStrokeWidth = 10;
    int currentX = -100;
    int currentY = -100;
    int arrowMargin = 10;
    int[] pixelBuffer;
    ARROW_DRAW_STATE arrowDrawState = ARROW_DRAW_STATE.NONE;
    /**
     * Scribble strokes by colour; each inner list holds one stroke's points in touch order. Touch
     * code writes only under Color.BLUE.
     */
    HashMap <Integer, ArrayList <ArrayList<Point>>> scribblePointsByColor;
    /**
     * Released arrow paths by colour; each release gets its own inner list holding one path.
     */
    HashMap<Integer, ArrayList <ArrayList<Path>>> arrowPathsByColor;
    ArrayList<Integer> scribbleColors, arrowColors, editColors, redoArrowColors;
    Set<Integer> scribbleColorKeys, arrowColorKeys;

    HashMap <Integer, ArrayList <ArrayList<Point>>> redoScribblePoints;
    HashMap<Integer, ArrayList <ArrayList<Path>>> redoArrowPaths;
    /**
     * Order of edit kinds, appended on scribble touch-down, arrow release and blur release.
     */
    ArrayList<EDIT_STATE> editHistory, redoHistory;

    Context context;
    int viewWidth, viewHeight;
    private boolean blurApplied;
    /**
     * Layout has not run yet, so getWidth and getHeight give 0 here and the first onDraw takes its
     * setup branch.
     */
    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        viewWidth = getWidth();
        viewHeight = getHeight();
        blurRect = new Rect(0, 0, 0, 0);

        redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        redPaint.setColor(Color.RED);
        redPaint.setAntiAlias(true);
        redPaint.setStrokeWidth(strokeWidth);
        redPaint.setStyle(Paint.Style.STROKE);
        redPaint.setStrokeJoin(Paint.Join.ROUND);
        redPath = new Path();

        bluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bluePaint.setColor(Color.BLUE);
        bluePaint.setAntiAlias(true);
        bluePaint.setStrokeWidth(strokeWidth);
        bluePaint.setStyle(Paint.Style.STROKE);
        bluePaint.setStrokeJoin(Paint.Join.ROUND);
        bluePath = new Path();

        arrowPath = new Path();

        arrowFillPaint = new Paint();
        arrowFillPaint.setColor(Color.BLUE);
        // Alpha 100 out of 255 makes the live arrow preview translucent.
        arrowFillPaint.setAlpha(100);
        arrowFillPaint.setDither(true);
        arrowFillPaint.setStyle(Paint.Style.FILL);
        arrowFillPaint.setStrokeJoin(Paint.Join.ROUND);
        arrowFillPaint.setStrokeCap(Paint.Cap.ROUND);
        arrowFillPaint.setStrokeWidth(strokeWidth);

        arrowStrokePaint = new Paint();
        arrowStrokePaint.setColor(Color.BLUE);
        arrowStrokePaint.setAlpha(100);
        arrowStrokePaint.setAntiAlias(true);
        arrowStrokePaint.setDither(true);
        arrowStrokePaint.setStyle(Paint.Style.FILL);
        arrowStrokePaint.setStrokeJoin(Paint.Join.ROUND);
        arrowStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        arrowStrokePaint.setStrokeWidth(strokeWidth);

        fillPaint = new Paint();
        fillPaint.setColor(Color.BLUE);
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);

        tempPath = new Path();

        arrowPaths = new ArrayList<>();
        scribblePointsByColor = new HashMap<>();
        arrowPathsByColor = new HashMap<>();

        scribbleColors = new ArrayList<>();
        arrowColors = new ArrayList<>();
        editColors = new ArrayList<>();
        redoArrowColors = new ArrayList<>();
        // keySet returns a live view, so these sets follow later puts into the maps.
        scribbleColorKeys = scribblePointsByColor.keySet();
        arrowColorKeys = arrowPathsByColor.keySet();

        redoScribblePoints = new HashMap<>();
        redoArrowPaths = new HashMap<>();

        editHistory = new ArrayList<>();
        redoHistory = new ArrayList<>();

        blurRects = new ArrayList<>();
        redoBlurRects = new ArrayList<>();
    }

    /**
     * Adds the batched intermediate positions of a move event before its current one, so fast
     * drags keep every sampled point in the stroke.
     */
    private void addTouchEvent(MotionEvent event) {
        int historySize = event.getHistorySize();

        for (int h = 0; h < historySize; h++) {
            addScribblePoint(new Point((int) event.getHistoricalX(h), (int) event.getHistoricalY(h)), Color.BLUE);
        }

        addScribblePoint(new Point((int) event.getX(), (int) event.getY()),Color.BLUE);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Setup runs while the stored size is still zero and the activity holds a saved
        // screenshot. Both screenshots are scaled to the view size so that blur rectangles in view
        // coordinates address the same pixels in every bitmap.
        if(viewWidth == 0 || viewHeight == 0) {
            if (context != null && ((ShakeForFeedbackActivity) Utils.getActivity()).savedScreenshot != null) {
                viewWidth = getWidth();
                viewHeight = getHeight();
                ((ShakeForFeedbackActivity) Utils.getActivity()).savedScreenshot = Bitmap.createScaledBitmap(((ShakeForFeedbackActivity) Utils.getActivity()).savedScreenshot, viewWidth, viewHeight, false);
                ((ShakeForFeedbackActivity) Utils.getActivity()).screenshot = Bitmap.createScaledBitmap(((ShakeForFeedbackActivity) Utils.getActivity()).screenshot, viewWidth, viewHeight, false);

                // RenderScript's intrinsic blur needs API 17. Below that, blurredBitmap stays null
                // and blur regions are painted solid black, which the blur loop below checks for.
                if (Build.VERSION.SDK_INT >= 17) {
                    blurredBitmap = blur(this.getContext(), ((ShakeForFeedbackActivity) Utils.getActivity()).savedScreenshot);
                    blurShader = new BitmapShader(blurredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    blurPaint.setShader(blurShader);
                } else {
                    blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    blurPaint.setColor(Color.BLACK);
                }

                originalBitmap = ((ShakeForFeedbackActivity) Utils.getActivity()).screenshot;
                // The mutable ARGB_8888 copy is needed because setPixels and Canvas drawing modify
                // it.
                editBitmap = ((ShakeForFeedbackActivity) Utils.getActivity()).screenshot.copy(Bitmap.Config.ARGB_8888, true);
            }
        }

        // Offsets are zero here, so the touch coordinates that onTouchEvent stores equal bitmap
        // coordinates.
        offsetX = 0;
        offsetY = 0;

        // While a blur is applied, the base is the untouched original and editBitmap is recomposed
        // over it below. While a blur drag is in progress, the last composed editBitmap is shown
        // instead.
        if(blurApplied)
            canvas.drawBitmap(originalBitmap, offsetX, offsetY, null);
        else
            canvas.drawBitmap(editBitmap, offsetX, offsetY, null);

        if(blurApplied){
            // editBitmap is rebuilt from the original on each frame and every stored rectangle is
            // written in again, so blurRects alone decides which regions appear blurred.
            editBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
            for (int i = 0; i < blurRects.size(); i++) {
                currentBlurRect = blurRects.get(i);
                if (blurredBitmap == null) {
                    new Canvas(editBitmap).drawRect(currentBlurRect, blurPaint);
                    canvas.drawBitmap(editBitmap, 0, 0, null);
                    continue;
                }

                // The buffer holds the rectangle's width times height pixels plus 10 spare; for
                // example, a 40x30 rectangle needs 1200 ints and gets 1210.
                pixelBuffer = new int[(Math.abs(currentBlurRect.right - currentBlurRect.left) * Math.abs(currentBlurRect.bottom - currentBlurRect.top)) + 10];

                // Copies the rectangle's pixels from the blurred image to the same place in
                // editBitmap, using the rectangle width as the row stride.
                blurredBitmap.getPixels(pixelBuffer, 0, Math.abs(currentBlurRect.right - currentBlurRect.left), currentBlurRect.left, currentBlurRect.top, Math.abs(currentBlurRect.right - currentBlurRect.left), Math.abs(currentBlurRect.bottom - currentBlurRect.top));
                editBitmap.setPixels(pixelBuffer, 0, Math.abs(currentBlurRect.right - currentBlurRect.left), currentBlurRect.left, currentBlurRect.top, Math.abs(currentBlurRect.right - currentBlurRect.left), Math.abs(currentBlurRect.bottom - currentBlurRect.top));
                canvas.drawBitmap(editBitmap, 0, 0, null);
            }
        }
        // The rectangle being dragged is previewed with the blur paint, whose shader shows the
        // blurred image in place, or black below API 17.
        if (editState == EDIT_STATE.BLUR)
            canvas.drawRect(blurRect, blurPaint);

        scribbleColorKeys = scribblePointsByColor.keySet();
        for (Integer key : scribbleColorKeys) {
            // A fresh path per colour is rebuilt from every stored point on each frame and kept in
            // bluePath or redPath.
            Path tempPath = new Path();
            if (scribblePointsByColor != null
                    && scribblePointsByColor.size() != 0
                    && scribblePointsByColor.get(key) != null) {

                ArrayList<ArrayList<Point>> list = scribblePointsByColor
                        .get(key);
                for (int i = 0; i < list.size(); i++) {
                    ArrayList<Point> pointList = list.get(i);

                    boolean firstPoint = true;
                    // Points are consumed in pairs: the first starts the path, then each pair
                    // becomes a quadratic segment, and a trailing unpaired point becomes a
                    // straight line. With 5 points, index 0 moves, 1 curves through 2, and 3
                    // curves through 4.
                    for (int j = 0; j < pointList.size(); j += (j == 0) ? 1 : 2) {
                        Point point = pointList.get(j);
                        if (firstPoint) {
                            tempPath.moveTo(point.x, point.y);
                            firstPoint = false;
                        }
                        else if (j < pointList.size() - 1) {
                            Point next = pointList.get(j + 1);
                            tempPath.quadTo(point.x, point.y, next.x, next.y);
                        }
                        else
                            tempPath.lineTo(point.x, point.y);
                    }
                }
                // Only blue and red keys have a paint; strokes stored under any other colour are
                // built but not drawn.
                if (key == Color.BLUE) {
                    this.bluePath = tempPath;
                    canvas.drawPath(this.bluePath, bluePaint);
                }
                else if (key == Color.RED) {
                    this.redPath = tempPath;
                    canvas.drawPath(this.redPath, redPaint);
                }
            }
        }

        // The live arrow preview is drawn only between touch-down and release of the arrow tool;
        // released arrows are drawn from arrowPathsByColor further down.
        if (editState == EDIT_STATE.ARROW && arrowDrawState != ARROW_DRAW_STATE.NONE && arrowDrawState != ARROW_DRAW_STATE.FINISHED) {

            float tempArrowStartX = touchX;
            float tempArrowStartY = touchY;

            // The first frame after touch-down fixes the anchor and moves to DRAWING. ACTION_MOVE
            // updates touchX and touchY only in DRAWING, so a drag is tracked only after this
            // frame has run.
            if(arrowDrawState== ARROW_DRAW_STATE.STARTED){
                arrowDrawState = ARROW_DRAW_STATE.DRAWING;
                arrowStartX = touchX;
                arrowStartY = touchY;
            }

            if (arrowDrawState == ARROW_DRAW_STATE.DRAWING) {
                tempArrowStartX = arrowStartX;
                tempArrowStartY = arrowStartY;
                // Distance from anchor to finger, cut to whole pixels; for example, anchor
                // (100,100) and finger (130,140) give 50.
                arrowLength = (int) (float) Math.sqrt((touchX - arrowStartX)
                        * (touchX - arrowStartX)
                        + (touchY - arrowStartY)
                        * (touchY - arrowStartY));
            }

            // The arrow is first built straight up when the finger is above the anchor and
            // straight down otherwise, with its tip arrowLength away, then rotated into place.
            float tempArrowEndY = (touchY < arrowStartY) ? arrowLength
                    : -arrowLength;
            // Head and tail sizes grow with length; for example, length 60 gives step 6, headlen
            // and headwid 31, and tailwid 16.
            float step = arrowLength / 10;
            float headlen = 25 + step;
            float headwid = 25 + step;
            float tailwid = 10 + step;

            Path tempArrow = new Path();
            // With EVEN_ODD, any area covered by both the shaft triangle and the head counts twice
            // and is left unfilled.
            tempArrow.setFillType(Path.FillType.EVEN_ODD);
            tempArrow.moveTo(tempArrowStartX, tempArrowStartY);
            // The shaft is a thin triangle from the anchor to a base headwid wide, headlen short
            // of the far end.
            tempArrow.lineTo(tempArrowStartX - headwid / 2,
                    tempArrowStartY
                            + ((touchY < arrowStartY) ? headlen : -headlen)
                            - tempArrowEndY);
            tempArrow.lineTo(tempArrowStartX + headwid - headwid / 2,
                    tempArrowStartY
                            + ((touchY < arrowStartY) ? headlen : -headlen)
                            - tempArrowEndY);
            // The head starts at the shaft base centre, goes to a left wing tailwid farther back,
            // then to the tip, then to a right wing.
            tempArrow.moveTo(
                    tempArrowStartX,
                    tempArrowStartY
                            + ((touchY < arrowStartY) ? (-tempArrowEndY + headlen)
                            : (-tempArrowEndY - headlen)));
            tempArrow
                    .lineTo(tempArrowStartX - headwid,
                            (touchY < arrowStartY) ?
                                    tempArrowStartY
                                            + (-tempArrowEndY + headlen) + tailwid
                                    :
                                    tempArrowStartY
                                            + (-tempArrowEndY - headlen) - tailwid
                    );
            // The +headlen and -headlen cancel, so the tip sits exactly arrowLength from the
            // anchor.
            tempArrow.lineTo(tempArrowStartX,
                    (touchY < arrowStartY) ?
                            tempArrowStartY
                                    + (-tempArrowEndY + headlen) - headlen
                                    : tempArrowStartY
                    + (-tempArrowEndY - headlen) + headlen);
            tempArrow.lineTo(tempArrowStartX + headwid,
                    (touchY < arrowStartY) ?
                            tempArrowStartY
                                    + (-tempArrowEndY + headlen) + tailwid
                                    :
                            tempArrowStartY
                                    + (-tempArrowEndY - headlen) - tailwid
                            );
            tempArrow.close();
            arrowPath = new Path();
            Matrix mMatrix = new Matrix();
            RectF bounds = new RectF();
            // Get the bounds of the filled path
            tempArrow.computeBounds(bounds, true);

            // The vector from the finger to the anchor decides the rotation.
            float dx2 =tempArrowStartX - touchX;
            float dy2 =tempArrowStartY - touchY;

            // atan2 is brought into 0..360 and then shifted by 90 degrees so that a finger
            // straight above or below the anchor gives no turn. For example, a finger up and to
            // the right at 45 degrees gives 135 and a rotation of 45, which is clockwise on
            // screen.
            float angle = (float) Math.toDegrees(Math.atan2(dy2, dx2));
            if(angle < 0f) angle = 360f + angle;

            if(dy2 >= 0)
                angle = angle - 90.0f;
            else
                angle = angle + 90.0f;

            // Rotating about the anchor keeps it fixed while the tip swings onto the finger.
            mMatrix.preRotate(angle, tempArrowStartX, tempArrowStartY);
            tempArrow.transform(mMatrix);

            // ACTION_UP copies arrowPath, so the stored arrow is whatever the last frame drew.
            arrowPath.addPath(tempArrow);
            canvas.drawPath(arrowPath, arrowFillPaint);
        }

        arrowColorKeys = arrowPathsByColor.keySet();
        // All released arrows are redrawn on each frame. The one shared stroke paint is recoloured
        // per key, so blue and red draws do not bleed into each other.
        for (Integer key : arrowColorKeys) {
            if (arrowPathsByColor != null
                    && arrowPathsByColor.size() != 0
                    && arrowPathsByColor.get(key) != null) {

                ArrayList<ArrayList<Path>> list = arrowPathsByColor.get(key);
                for (int i = 0; i < list.size(); i++) {
                    ArrayList<Path> pathList = list.get(i);

                    for (int k = 0; k < pathList.size(); k++) {
                        if (key == Color.BLUE) {
                            arrowStrokePaint.setColor(Color.BLUE);
                            canvas.drawPath(pathList.get(k), arrowStrokePaint);
                        } else if (key == Color.RED) {
                            arrowStrokePaint.setColor(Color.RED);
                            canvas.drawPath(pathList.get(k), arrowStrokePaint);
                        }
                    }
                }
            }
        }
    }

    public static void reset() {

    }

    /**
     * Dispatches on the action and the current tool; each branch updates stroke, arrow or blur
     * state and then requests a redraw. Every path returns true so the view keeps receiving the
     * rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                switch (editState) {
                    case SCRIBBLE:
                        if (scribblePointsByColor == null)
                            scribblePointsByColor = new HashMap<>();

                        // The first stroke leaves an empty list, so addScribblePoint creates the
                        // stroke. Later strokes append an empty list that the touch-down point
                        // goes into, so each touch-down starts a new stroke.
                        if (scribblePointsByColor.get(Color.BLUE) == null) {
                            ArrayList<ArrayList<Point>> list = new ArrayList<>();
                            scribblePointsByColor.put(Color.BLUE, list);
                            scribbleColorKeys = scribblePointsByColor.keySet();
                        }
                        else {
                            ArrayList<ArrayList<Point>> list = scribblePointsByColor.get(Color.BLUE);
                            list.add(new ArrayList<Point>());
                            scribblePointsByColor.put(Color.BLUE, list);
                        }
                        // One colour entry per stroke, kept in stroke order.
                        scribbleColors.add(Color.BLUE);
                        editHistory.add(EDIT_STATE.SCRIBBLE);
                        addScribblePoint(new Point((int) event.getX(),(int) event.getY()), Color.BLUE);
                        break;

                    case ARROW:
                        if (event.getPointerCount() > 1) {
                            arrowDrawState = ARROW_DRAW_STATE.FINISHED;
                            break;
                        }
                        // Only a new gesture sets a new down position; a touch-down while STARTED
                        // or DRAWING leaves the state as it is.
                        if (arrowDrawState == ARROW_DRAW_STATE.NONE
                                || arrowDrawState == ARROW_DRAW_STATE.FINISHED) {
                            arrowDrawState = ARROW_DRAW_STATE.STARTED;

                            touchX=event.getX();
                            touchY=event.getY();
                        }
                        break;

                    case BLUR:
                        // Turning blurApplied off makes onDraw show the last composed editBitmap
                        // and skip recomposing until release.
                        blurApplied=false;
                        currentX = (int) event.getX() - (int) offsetX;
                        currentY = (int) event.getY() - (int) offsetY;

                        startX = currentX;
                        startY = currentY;

                        // The rectangle starts with zero size at the finger.
                        blurRect.set(currentX, currentY, currentX, currentY);
                        break;

                    default:
                        return true;
                }
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                switch (editState) {
                    case SCRIBBLE:
                        addTouchEvent(event);
                        return true;

                    case ARROW:
                        if (event.getPointerCount() > 1) {
                            arrowDrawState = ARROW_DRAW_STATE.FINISHED;
                            break;
                        }

                        if (arrowDrawState == ARROW_DRAW_STATE.DRAWING) {
                            touchX = event.getX();
                            touchY = event.getY();
                        }
                        break;

                    case BLUR:
                        currentX = (int) event.getX() - (int) offsetX;
                        currentY = (int) event.getY() - (int) offsetY;

                        int startX_tmp;
                        int currentX_tmp;
                        int startY_tmp;
                        int currentY_tmp;

                        // The corners are put in order so left <= right and top <= bottom for any
                        // drag direction, then clamped to the view. For example, start (200,150)
                        // and finger (120,-10) give (120,0,200,150).
                        if (startX < currentX) {
                            startX_tmp = startX;
                            currentX_tmp = currentX;
                        } else {
                            startX_tmp = currentX;
                            currentX_tmp = startX;
                        }

                        if (startY < currentY) {
                            startY_tmp = startY;
                            currentY_tmp = currentY;
                        } else {
                            startY_tmp = currentY;
                            currentY_tmp = startY;
                        }

                        if (startX_tmp < 0)
                            startX_tmp = 0;
                        if (startY_tmp < 0)
                            startY_tmp = 0;
                        if (currentX_tmp >= viewWidth)
                            currentX_tmp = viewWidth ;
                        if (currentY_tmp > viewHeight)
                            currentY_tmp = viewHeight;

                        blurRect.set(startX_tmp, startY_tmp, currentX_tmp, currentY_tmp);
                        break;

                    default:
                        return true;
                }
                invalidate();
                break;

            case MotionEvent.ACTION_UP:

                switch (editState) {
                    case SCRIBBLE:

                        break;

                    case ARROW:
                        if (event.getPointerCount() > 1) {
                            arrowDrawState = ARROW_DRAW_STATE.FINISHED;
                            break;
                        }

                        // A release after dragging ends the gesture, so the next touch-down starts
                        // a new arrow.
                        if (arrowDrawState == ARROW_DRAW_STATE.DRAWING) {
                            arrowDrawState = ARROW_DRAW_STATE.FINISHED;
                        }

                        if (arrowPathsByColor == null)
                            arrowPathsByColor = new HashMap<>();

                        // Opens a group for this arrow: an empty outer list the first time, or
                        // else a new empty inner list. The block below then adds the path to the
                        // last group, giving each arrow its own group.
                        if (arrowPathsByColor.get(Color.BLUE) == null) {
                            ArrayList<ArrayList<Path>> list = new ArrayList<>();
                            arrowPathsByColor.put(Color.BLUE, list);
                            arrowColorKeys = arrowPathsByColor.keySet();
                        } else {
                            ArrayList<ArrayList<Path>> list = arrowPathsByColor.get(Color.BLUE);
                            list.add(new ArrayList<Path>());
                            arrowPathsByColor.put(Color.BLUE, list);
                        }
                        arrowColors.add(Color.BLUE);

                        // The copy is needed because arrowPath is replaced below and rebuilt by
                        // later frames.
                        Path tmo = new Path(arrowPath);
                        int activeColor = Color.BLUE;

                        if (arrowPathsByColor == null)
                            arrowPathsByColor = new HashMap<>();

                        if (arrowPathsByColor.get(activeColor) == null) {
                            ArrayList<Path> temp = new ArrayList<>();
                            temp.add(tmo);

                            ArrayList<ArrayList<Path>> list = new ArrayList<>();
                            list.add(temp);
                            arrowPathsByColor.put(activeColor, list);
                        } else {
                            ArrayList<ArrayList<Path>> list = arrowPathsByColor
                                    .get(activeColor);

                            if (list.size() != 0) {
                                list.get(list.size() - 1).add(tmo);
                            } else {
                                ArrayList<Path> temp = new ArrayList<>();
                                temp.add(tmo);
                                list.add(temp);
                            }
                            arrowPathsByColor.put(activeColor, list);
                        }
                        editHistory.add(EDIT_STATE.ARROW);
                        arrowPath = new Path();
                        break;

                    case BLUR:
                        // The finished rectangle joins blurRects and blurApplied turns on so
                        // onDraw composes it in. A new Rect is made because later drags mutate
                        // blurRect through set.
                        blurApplied = true;
                        if(blurRects == null) {
                            blurRects = new ArrayList<>();
                        }
                        blurRects.add(blurRect);

                        blurRect = new Rect();
                        editHistory.add(EDIT_STATE.BLUR);
                        break;

                    default:
                        return true;
                }
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Appends a point to the last blue stroke, creating the first stroke if none exists. Every
     * point is stored under Color.BLUE.
     */
    private void addScribblePoint(Point point, int colorInt) {
         if (scribblePointsByColor == null)
             scribblePointsByColor = new HashMap<>();

         if (scribblePointsByColor.get(Color.BLUE) == null) {

             ArrayList<Point> points = new ArrayList<>();
             points.add(point);
             ArrayList<ArrayList<Point>> paths = new ArrayList <>();
             paths.add(points);
             scribblePointsByColor.put(Color.BLUE, paths);
         }
         else {
             ArrayList<ArrayList<Point>> pathArray = scribblePointsByColor.get(Color.BLUE);
             if (pathArray.size() != 0) {
                 ArrayList<Point> tempPath = pathArray.get(pathArray.size() - 1);
                 tempPath.add(point);
             } else {
                 ArrayList<Point> tempPath = new ArrayList<>();
                 tempPath.add(point);
                 pathArray.add(tempPath);
             }
             scribblePointsByColor.put(Color.BLUE, pathArray);
         }
     }

    /**
     * Returns a blurred copy of the image using RenderScript's intrinsic blur at radius 25, the
     * largest it accepts. A null image gives null, which leaves blurredBitmap null in onDraw.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private Bitmap blur(Context context, Bitmap image) {
        if (image == null) {
            return null;
        }
        Bitmap outputBitmap = Bitmap.createBitmap(image);
        final RenderScript renderScript = RenderScript.create(getContext());
        Allocation tmpIn = Allocation.createFromBitmap(renderScript, image);
        Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);

        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        theIntrinsic.setRadius(25);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        // The allocations, script and context are destroyed after the copy so each call frees its
        // native resources.
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        renderScript.destroy();
        return outputBitmap;
    }

}
