// Stands in for PhotoView's attacher (uk.co.senab.photoview, Chris Banes' PhotoView 1.x, not served to this build):
// attached to an ImageView it lets a pinch zoom the picture (between its fitted size and five times that) and a
// drag move the zoomed picture; a double tap puts it back.
package uk.co.senab.photoview;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoViewAttacher {
    private static final float MAX_SCALE = 5f;

    private final ImageView imageView;
    private final Matrix zoom = new Matrix();
    private float scale = 1f;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                        scale *= factor;
                        zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        apply();
                        return true;
                    }
                });
        final GestureDetector gestureDetector = new GestureDetector(imageView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onScroll(MotionEvent first, MotionEvent current, float dx, float dy) {
                        if (scale <= 1f) return false;
                        zoom.postTranslate(-dx, -dy);
                        apply();
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent event) {
                        scale = 1f;
                        zoom.reset();
                        apply();
                        return true;
                    }
                });
        imageView.setOnTouchListener((view, event) -> {
            boolean handled = scaleDetector.onTouchEvent(event);
            handled |= gestureDetector.onTouchEvent(event);
            return handled || scale > 1f;
        });
    }

    /** The fitted picture (FIT_CENTER, as the view showed it) with the zoom on top. */
    private void apply() {
        if (imageView.getDrawable() == null || imageView.getWidth() == 0) return;
        Matrix fitted = new Matrix();
        android.graphics.RectF source = new android.graphics.RectF(0, 0,
                imageView.getDrawable().getIntrinsicWidth(), imageView.getDrawable().getIntrinsicHeight());
        android.graphics.RectF target = new android.graphics.RectF(0, 0, imageView.getWidth(), imageView.getHeight());
        fitted.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        fitted.postConcat(zoom);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(fitted);
    }
}
