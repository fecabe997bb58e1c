/*
 * Receives camera preview frames from two kinds of camera view and runs document detection on them
 * in the background, at most one task at a time, as guarded by busy. Each detection task stores
 * its result in latestDetection and then updates the view's outline, hint text and auto-capture
 * state. When a full picture is taken, the capture and rotate paths scale the corners of the
 * latest detection from preview size to picture size so the picture can be cropped. Auto capture
 * works through boundsHistory: steady outlines from consecutive detections are compared corner by
 * corner, and enough matches in a row tell the view to capture.
 */
package scan.tracker;

import activities.CursorValueReader;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import boofcv.android.ConvertBitmap;
import boofcv.struct.image.GrayU8;
import boofcv.struct.image.Planar;

import scanner.callbacks.ResetScanRunnable;

import app.scan2.ScanCameraView;

import com.zoho.scanner.cameratwo.ZCameraTwoView;
import com.zoho.scanner.model.ImageBitmapModel;
import com.zoho.scanner.model.PolygonBounds;

import detection.DocumentDetection;

import config.CameraConfig;
import config.CapturedFrame;

import geometry.DoublePoint;

import app.scan.ScanProcessor;

import listeners.FrameListener;

import logging.Logger2;

import preview.PreviewSize;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ScanTracker implements FrameListener {
    public static ScanTracker instance;
    // true while a detection task is scheduled or running
    public boolean busy;
    /**
     * Overwritten on every preview frame, even while a task is pending, so the delayed runnable
     * hands the newest buffer to detection rather than the frame that scheduled it.
     */
    public byte[] yData;
    public Camera mCamera;
    /**
     * Written from a task's background thread, and null until the first detection or after a pass
     * whose setup threw. The capture paths read its frame size and crop points to map preview
     * coordinates onto the full image.
     */
    public DocumentDetection latestDetection = null;
    /**
     * Steady outlines from consecutive detections, shared by both detect tasks. It is cleared
     * whenever the outline is lost, is not steady, or moves too far, so only an unbroken run of
     * stable frames builds up.
     */
    public ArrayList<PolygonBounds> boundsHistory = null;
    public CameraConfig cameraHelper = null;
    public ScanProcessor imageHelper = null;
    /**
     * Handed to each detect task, whose doInBackground reaches this tracker through it to store
     * latestDetection. The other task work goes through a weak reference instead.
     */
    public final Monitor syncLock;
    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * the tracker.
     */
    public final Handler handler = new Handler();

    public ScanTracker() {
        boundsHistory = new ArrayList<PolygonBounds>();
        syncLock = new Monitor(this);
    }

    /**
     * Returns null for a null or recycled bitmap. Otherwise it returns a model holding the rotated
     * bitmap, plus corners scaled from preview to picture size when a detection with crop points
     * exists.
     */
    @Override
    public final ImageBitmapModel rotateImage(final int rotateDegree, final Bitmap bitmap, final Long imageID) {

        if (bitmap != null && !bitmap.isRecycled()) {
            ImageBitmapModel imaged = new ImageBitmapModel();
            imaged.setImageID(imageID);
            Bitmap targetBitmap = bitmap;

            Logger2.debug("ScanTracker", "start Image rotate Degree " + rotateDegree);
            if (rotateDegree != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotateDegree);
                targetBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                        matrix, true);
            }
            Logger2.debug("ScanTracker", "finish rotate");

            // Only the source is recycled, and only when rotation produced a new bitmap. With
            // degree 0 the caller's bitmap itself goes into the model.
            if (targetBitmap != bitmap) {
                bitmap.recycle();
            }
            if (this.latestDetection != null && this.latestDetection.cropPoints != null) {
                imaged.setCropped(true);
                imaged.setRotated(true);
                //To save the rotate Image
                imaged.setUnCroppedBitmap(targetBitmap);
                //Scale the Point list According to the Preview size and captured image
                float scaleRatio = (float) targetBitmap.getHeight() / this.latestDetection.frameHeight;
                // The four corners are rewritten in a copy, so the list held by latestDetection
                // keeps its preview values.
                ArrayList<DoublePoint> pointList = new ArrayList<DoublePoint>(this.latestDetection.cropPoints);
                // Only indices 0 to 3 are rewritten, so cropPoints needs at least four entries.
                // Both axes use the height ratio: a 4000 px tall picture over a 1000 px frame
                // gives 4.0, moving (120, 250) to (480, 1000).
                pointList.set(0, new DoublePoint(pointList.get(0).x * (double) scaleRatio, pointList.get(0).y * (double) scaleRatio));
                pointList.set(1, new DoublePoint(pointList.get(1).x * (double) scaleRatio, pointList.get(1).y * (double) scaleRatio));
                pointList.set(2, new DoublePoint(pointList.get(2).x * (double) scaleRatio, pointList.get(2).y * (double) scaleRatio));
                pointList.set(3, new DoublePoint(pointList.get(3).x * (double) scaleRatio, pointList.get(3).y * (double) scaleRatio));


                imaged.setScaleRatio(scaleRatio);
                imaged.setPointList(pointList);
            } else {
                // Without a detection, the model carries the rotated bitmap only, with no point
                // list or scale ratio.
                imaged.setCropped(false);
                imaged.setUnCroppedBitmap(targetBitmap);
                imaged.setRotated(true);
            }
            return imaged;
        }
        return null;
    }

    /**
     * Acts only when the camera type is 2. The grabbed texture bitmap is resized to the latest
     * detection's frame size so the detection's coordinates fit it. Any exception, including one
     * from a null latestDetection, is logged and the view gets no model.
     */
    @Override
    public final void onPreviewCapture(ScanCameraView view) {
        if (getDeviceHelper().getCameraType(view.getContext()) == 2) {
            ScanProcessor scanHelper = this.getImageHelper();
            Bitmap bmp = null;
            try {
                bmp = view.getTextureView().getBitmap();
                Bitmap bitmap = Bitmap.createScaledBitmap(bmp, latestDetection.frameWidth, latestDetection.frameHeight, false);
                view.handleCapturedModel(this.getImageHelper().buildImageModel(this.latestDetection, bitmap));
            } catch (Exception e) {
                Logger2.error("a", "" + e.getMessage());
            } finally {
                // The grabbed bitmap is released here whether or not building the model succeeded;
                // only the resized copy is passed on.
                scanHelper.recycleBitmap(bmp);
            }
        }

    }

    /**
     * Only logs; no timer state is kept in this class.
     */
    @Override
    public final void cancelTimer() {
        Logger2.debug("ScanTracker", "timer cancel Method.....");
    }

    /**
     * Same flow as onPreviewCapture for the camera-two view, taking its bitmap from
     * getTransformImage instead of the texture view.
     */
    @Override
    public final void onCameraTwoCapture(ZCameraTwoView view) {
        if(getDeviceHelper().getCameraType(view.getContext()) == 2) {
            ScanProcessor scanHelper = this.getImageHelper();
            Bitmap bmp = null;
            try {
                bmp = view.getTransformImage();
                Bitmap bitmap = Bitmap.createScaledBitmap(bmp, latestDetection.frameWidth, latestDetection.frameHeight, false);
                view.processCapturedImage(this.getImageHelper().buildImageModel(this.latestDetection, bitmap));
            } catch (Exception e) {
                Logger2.error("a", "" + e.getMessage());
            } finally {
                scanHelper.recycleBitmap(bmp);
            }
        }
    }

    @Override
    public final void onPreviewFrame(byte[] bytes, Camera camera, ScanCameraView view) {
        this.yData = bytes;
        this.mCamera = camera;
        // Detection is scheduled only for camera type 2 and only while no task is pending, the
        // view is not focusing and mirrored is true.
        if(getDeviceHelper().getCameraType(view.getContext()) == 2){
            if (!busy && !view.focusing && view.mirrored) {
                    // run detection on the latest frame after a short delay
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            Monitor monitor = syncLock;
                            byte[] localBytes = yData;
                            Camera localCamera = mCamera;
                            // The orientation is read when the runnable fires, not when the frame
                            // arrives, and defaults to 90 when the key is absent.
                            SharedPreferences sharedPrefs = view.getContext()
                                    .getSharedPreferences("ZOHO_CAMERA_STORAGE", Context.MODE_PRIVATE);
                            int rotationDegree = sharedPrefs.getInt("CAMERA_ORIENTATION", 90);

                            DetectPreviewTask processor = new DetectPreviewTask();
                            processor.lock = monitor;
                            processor.camera = localCamera;
                            processor.owner = new WeakReference<ScanTracker>(ScanTracker.this);
                            processor.textureView = new WeakReference<ScanCameraView>(view);
                            processor.rotation = rotationDegree;
                            processor.frameData = localBytes;
                            processor.execute(0L);
                        }
                    }, 200L);
                    // Set straight after posting, so frames arriving during the 200 ms delay
                    // schedule nothing more. The task's onPostExecute clears it.
                    this.busy = true;
            }
        }
    }

    @Override
    public final void onCameraTwoFrame(final ZCameraTwoView view) {
        // No frame buffer is passed here; DetectTask pulls the transformed image from the view
        // itself on its background thread.
        if (this.getDeviceHelper().getCameraType(view.getContext()) == 2 && !this.busy && !view.captureFrozen &&
                view.previewActive) {
            // run detection on the current preview after a short delay
            handler.postDelayed(new Runnable() {
                public void run() {
                    Monitor monitor = syncLock;
                    int rotationDegree = view.getPictureRotateDegree();
                    DetectTask processor = new DetectTask();
                    processor.lock = monitor;
                    processor.view = new WeakReference<ZCameraTwoView>(view);
                    processor.owner = new WeakReference<ScanTracker>(ScanTracker.this);
                    processor.rotation = rotationDegree;
                    processor.execute(0L);
                }
            }, 200L);
            this.busy = true;
        }
    }

    /**
     * A null or recycled bitmap drops the frame silently. latestDetection is read now, so a
     * detection finishing later cannot change which corners this capture is cropped with.
     */
    @Override
    public final void processCapturedFrame(CapturedFrame frame, WeakReference<?> view, boolean processing) {
        Long value = frame.imageId;
        android.graphics.Bitmap bitmap = (android.graphics.Bitmap) frame.bitmap;

        if(bitmap==null || bitmap.isRecycled()){
            return;
        }

        DocumentDetection detection = this.latestDetection;

        int degree = frame.rotation;

        PlanarRotateTask task = new PlanarRotateTask();
        // Placeholder only: doInBackground replaces imageId with params[0], which carries
        // frame.imageId.
        task.imageId = 0L;
        task.bitmap = bitmap;
        task.rotation = degree;
        task.detection = detection;
        task.view = view;
        task.processing = processing;

        Object[] param = {value, frame.context};
        task.execute(param);
    }

    /**
     * Rotates a captured bitmap through BoofCV planar images off the main thread and, when a
     * detection was snapshotted, also crops it. The finished model is then delivered to whichever
     * view started the capture.
     */
    public static final class PlanarRotateTask extends AsyncTask<Object, Void, ImageBitmapModel> {

        public Bitmap bitmap;

        public int rotation;

        public Long imageId;

        public boolean processing;

        public DocumentDetection detection;

        public WeakReference<?> view;

        @Override
        protected final ImageBitmapModel doInBackground(final Object... params) {
            ImageBitmapModel imageModel = new ImageBitmapModel();
            this.imageId = (Long) params[0];
            imageModel.setImageID(this.imageId);

            int rotateDegree = this.rotation;
            Logger2.debug("ScanTracker", "start Image planar rotate Degree " + rotateDegree);
            Bitmap targetBitmap = this.bitmap;

            // The input bitmap is converted, so it can be recycled at the end whichever branch
            // runs; the model only holds bitmaps built from the planar copy.
            Planar planar = ConvertBitmap.bitmapToPlanar(targetBitmap, null, GrayU8.class, null);
            Planar warpPlanar = ScanProcessor.rotatePlanar(planar, rotateDegree);
            Bitmap rotateBitmap = ScanProcessor.planarToBitmap(warpPlanar);
            Logger2.debug("ScanTracker", "finish planar rotate");
            if (this.detection != null && this.detection.cropPoints != null) {
                imageModel.setCropped(true);
                imageModel.setRotated(true);
                //To save the rotate Image
                imageModel.setUnCroppedBitmap(rotateBitmap);
                //Scale the Point list According to the Preview size and captured image
                int previewHeight = this.detection.frameHeight;
                int bitmapHeight = rotateBitmap.getHeight();
                float scaleRatio = (float) bitmapHeight / (float) previewHeight;
                imageModel.setScaleRatio(scaleRatio);
                ArrayList pointList = new ArrayList(this.detection.cropPoints);

                pointList.set(0, new DoublePoint(((DoublePoint)pointList.get(0)).x * (double)scaleRatio, ((DoublePoint)pointList.get(0)).y * (double)scaleRatio));
                pointList.set(1, new DoublePoint(((DoublePoint)pointList.get(1)).x * (double)scaleRatio, ((DoublePoint)pointList.get(1)).y * (double)scaleRatio));
                pointList.set(2, new DoublePoint(((DoublePoint)pointList.get(2)).x * (double)scaleRatio, ((DoublePoint)pointList.get(2)).y * (double)scaleRatio));
                pointList.set(3, new DoublePoint(((DoublePoint)pointList.get(3)).x * (double)scaleRatio, ((DoublePoint)pointList.get(3)).y * (double)scaleRatio));
                // Cropping runs on the rotated planar image with the already scaled corners, so
                // both must be in picture coordinates.
                Bitmap croppedBitmap = ScanProcessor.cropToBitmap(warpPlanar, pointList);
                imageModel.setScaleRatio(scaleRatio);
                imageModel.setPointList(pointList);
                imageModel.setCroppedBitmap(croppedBitmap);

            } else {
                imageModel.setCropped(false);
                imageModel.setUnCroppedBitmap(rotateBitmap);
                imageModel.setRotated(true);

            }

            bitmap.recycle();

            return imageModel;
        }

        /**
         * Runs on the main thread while holding the view's monitor. With a capture callback set,
         * the model is delivered unless the view is still capturing or processing. Without one,
         * the view is reset after 100 ms, and a frozen camera-two preview restarts first.
         */
        protected final void onPostExecute(final ImageBitmapModel imageModel) {
            super.onPostExecute(imageModel);
            Logger2.debug("ScanTracker", "edge detection finished..");
            if (this.processing && this.view.get() instanceof ZCameraTwoView) {
                ZCameraTwoView view1 = (ZCameraTwoView) this.view.get();
                synchronized (view1) {
                    if (view1.imageCaptureCallback != null) {
                        Logger2.debug("ScanTracker", "isAnimating:" + view1.capturingImage + ",ID:" + imageModel.getImageID());
                        if (!view1.capturingImage) {
                            view1.notifyImageCaptured(imageModel);
                        }
                    } else {
                        if(view1.previewFreezeWhileCapture){
                            view1.resetRepeatingPreview();
                        }
                        final ResetScanRunnable r1 = new ResetScanRunnable(view1);
                        view1.mainHandler.postDelayed(r1, 100);
                    }
                }
            } else {

                // Every case not handled above, including processing being false, treats the
                // referenced view as a ScanCameraView.
                ScanCameraView capturedView = (ScanCameraView) this.view.get();
                synchronized (capturedView) {
                    if (capturedView.imageCaptureCallback != null) {
                        Logger2.debug("ScanTracker", "isAnimating:" + capturedView.processing + ",ID:" + imageModel.getImageID());
                        if (!capturedView.processing) {
                            capturedView.notifyImageCaptured(imageModel);
                        }
                    } else {
                        capturedView.scheduleReset(100);
                    }
                }
            }
        }
    }

    /**
     * Detection for the camera-two view. View sizes are read on the main thread first, then the
     * background step takes the transformed preview, scales it, detects, and stores the result.
     * onPostExecute turns the result into outline drawing and auto capture.
     */
    public static final class DetectTask extends AsyncTask<Long, Void, DocumentDetection> {
        public PreviewSize previewRatio;

        public int rotation;

        public int viewHeight;

        public ScanProcessor imageHelper;

        public WeakReference<ScanTracker> owner;

        public WeakReference<ZCameraTwoView> view;

        public Monitor lock;

        @TargetApi(21)
        protected void onPreExecute() {
            super.onPreExecute();
            // Sets the flag again, so an execute that did not come through onCameraTwoFrame still
            // blocks new scheduling.
            this.owner.get().busy = true;
            // View height and preview ratio are read here on the main thread and held as fields
            // for doInBackground.
            this.viewHeight = this.view.get().getAutoFitTextureView().getHeight();
            this.previewRatio = this.view.get().getPreviewRatioSize();
        }

        @SuppressLint("WrongThread")
        protected final DocumentDetection doInBackground(final Long... params) {
            DocumentDetection docDetection = null;
            Bitmap transformedImage = null;

            try {
                try {
                    this.imageHelper = this.owner.get().getImageHelper();
                    transformedImage = this.view.get().getTransformImage();

                    ScanProcessor helper = this.imageHelper;
                    docDetection = new DocumentDetection();
                    PreviewSize ratio = this.previewRatio;
                    int orientation = this.rotation;
                    helper.prepareScaledFrame(docDetection, transformedImage, ratio, orientation);
                    // a failed detection pass still keeps the prepared frame
                    try {
                        this.imageHelper.processDetection(docDetection, this.viewHeight);
                    } catch (Exception e) {
                        Logger2.error("a$e", e.getMessage());
                    }
                } catch (Exception e) {
                    // A failure before or during frame preparation discards the whole result, so
                    // onPostExecute skips all drawing and history updates.
                    docDetection = null;
                    Logger2.error("a$e", e.getMessage());
                }

            } finally {
                // The transformed image is used only for detection and is released whether
                // detection succeeded or threw.
                if (transformedImage != null && !transformedImage.isRecycled()) {
                    transformedImage.recycle();
                }

            }

            // Stored from the background thread before onPostExecute runs, so a capture taken
            // meanwhile already sees this result.
            if (this.lock != null) {
                this.lock.owner.latestDetection = docDetection;
            }

            return docDetection;
        }

        /**
         * No outline clears the drawing, history and counter and lets switching happen again. A
         * non-steady outline keeps the drawing but resets history and counter. A steady outline
         * grows the history, and with auto capture each close match raises lastMode until it
         * equals edgeFrameQueue, which freezes the preview. busy is cleared afterwards even when
         * detection is null.
         */
        protected final void onPostExecute(final DocumentDetection detection) {
            super.onPostExecute(detection);
            ScanTracker tracker = this.owner.get();
            if (detection != null) {
                ZCameraTwoView tsView = (ZCameraTwoView) this.view.get();
                ScanProcessor imgHelper = tracker.getImageHelper();
                Context context = tsView.getContext();
                tsView.setCaptionText(imgHelper.getMoveHint(detection, context));
                tsView.setTextLayoutVisibility(View.VISIBLE);
                PolygonBounds bounds = detection.polygonBounds;
                ArrayList<PolygonBounds> values = tracker.boundsHistory;
                if (bounds != null) {
                    tsView.setDrawPoints(bounds);
                    if (detection.steady) {
                        values.add(bounds);
                        if (tsView.autoCapture) {
                            PolygonBounds current = (PolygonBounds) CursorValueReader.getItem(1, values);
                            if (values.size() > 1) {
                                PolygonBounds last = (PolygonBounds) CursorValueReader.getItem(2, values);
                                // all corners must stay within 50px of the previous frame
                                float offset = 50f;
                                // Each of the eight coordinate differences must be strictly under
                                // 50. A top-left x of 100 against 140 passes (40); against 150 it
                                // fails (50).
                                if (offset > Math.abs(last.getTopLeftX() - current.getTopLeftX()) && offset > Math.abs(last.getTopLeftY() - current.getTopLeftY()) && offset > Math.abs(last.getTopRightX() - current.getTopRightX()) && offset > Math.abs(last.getTopRightY() - current.getTopRightY()) &&
                                        offset > Math.abs(last.getBottomRightX() - current.getBottomRightX()) && offset > Math.abs(last.getBottomRightY() - current.getBottomRightY()) && offset > Math.abs(last.getBottomLeftX() - current.getBottomLeftX()) && offset > Math.abs(last.getBottomLeftY() - current.getBottomLeftY())) {
                                    tsView.lastMode++;
                                    // Freezing is skipped while the preview is already frozen or a
                                    // switch is in progress. isSwitching stays set until a
                                    // detection finds no outline.
                                    if (tsView.lastMode == tsView.edgeFrameQueue && !tsView.captureFrozen && !tsView.isSwitching) {
                                        tsView.lastMode = 0;
                                        values.clear();
                                        tsView.isSwitching = true;
                                        tsView.freezePreview();
                                    }
                                } else {
                                    // A mismatch restarts the run with the current outline as the
                                    // only entry, so the next comparison is made against it.
                                    values.clear();
                                    values.add(current);
                                    tsView.lastMode = 0;
                                }
                            } else {
                                tsView.lastMode = 0;
                            }
                        } else {
                            tsView.lastMode = 0;
                        }

                        tsView.setTextLayoutVisibility(View.GONE);
                    } else {
                        values.clear();
                        tsView.lastMode = 0;
                    }
                } else {
                    tsView.setDrawPoints(null);
                    values.clear();
                    tsView.lastMode = 0;
                    tsView.isSwitching = false;
                }

                // Forces the overlay to redraw with the points set above.
                tsView.drawView.invalidate();
            }

            (this.owner.get()).busy = false;
        }
    }

    /**
     * Detection for a Camera1 preview buffer. It repeats DetectTask's flow, but builds its frame
     * from the raw bytes, camera and rotation captured when the delayed runnable fired.
     */
    public static final class DetectPreviewTask extends AsyncTask<Long, Void, DocumentDetection> {
        public byte[] frameData;

        public Camera camera;

        public int rotation;

        public WeakReference<ScanTracker> owner;

        public WeakReference<ScanCameraView> textureView;

        public Monitor lock;

        protected final void onPreExecute() {
            super.onPreExecute();
            this.owner.get().busy = true;
        }

        protected final DocumentDetection doInBackground(final Long... params) {
            DocumentDetection docDetect = null;

            try{
                // The texture view height is read here on the worker thread, unlike DetectTask,
                // which reads sizes in onPreExecute.
                ScanCameraView  cameraView = (ScanCameraView)this.textureView.get();
                ScanProcessor imgHelper = ((ScanTracker)this.owner.get()).getImageHelper();
                docDetect = new DocumentDetection();
                imgHelper.processPreviewFrame(docDetect,this.frameData, this.camera, this.rotation);
                // a failed detection pass still keeps the prepared frame
                try {
                    imgHelper.processDetection( docDetect, cameraView.getTextureView().getHeight());
                } catch (Exception e) {
                    Logger2.error("a$f",e.getMessage());
                }

            }catch (Exception e){
                docDetect = null;
                Logger2.error("a$f",e.getMessage());
            }

            // Stored before onPostExecute, the same as in DetectTask, so onPreviewCapture can use
            // it right away.
            if (this.lock != null) {
                this.lock.owner.latestDetection = docDetect;
            }

            return docDetect;
        }

        /**
         * Same state machine as DetectTask, with pendingFrames as the counter. A full run starts a
         * focus capture, and captureBusy blocks a second one until a detection finds no outline.
         * busy is released after every run, including a null result.
         */
        protected final void onPostExecute(final DocumentDetection detection) {
            super.onPostExecute(detection);
            ScanTracker tracker = this.owner.get();
            if (detection != null) {
                ScanCameraView tsView = (ScanCameraView) this.textureView.get();
                ScanProcessor imgHelper = tracker.getImageHelper();
                Context context = tsView.getContext();
                tsView.setCaptionText(imgHelper.getMoveHint(detection, context));
                tsView.setTextLayoutVisibility(View.VISIBLE);
                PolygonBounds bounds = detection.polygonBounds;
                ArrayList<PolygonBounds> values = tracker.boundsHistory;
                if (bounds != null) {
                    tsView.setDrawPoints(bounds);
                    if (detection.steady) {
                        values.add(bounds);
                        if (tsView.autoCapture) {
                            // The outline just added to the history is compared directly against
                            // an earlier entry.
                            PolygonBounds current = detection.polygonBounds;
                            if (values.size() > 1) {
                                PolygonBounds last = (PolygonBounds) CursorValueReader.getItem(2, values);
                                // all corners must stay within 50px of the previous frame
                                float offset = 50f;
                                if (offset > Math.abs(last.getTopLeftX() - current.getTopLeftX()) && offset > Math.abs(last.getTopLeftY() - current.getTopLeftY()) && offset > Math.abs(last.getTopRightX() - current.getTopRightX()) && offset > Math.abs(last.getTopRightY() - current.getTopRightY()) &&
                                        offset > Math.abs(last.getBottomRightX() - current.getBottomRightX()) && offset > Math.abs(last.getBottomRightY() - current.getBottomRightY()) && offset > Math.abs(last.getBottomLeftX() - current.getBottomLeftX()) && offset > Math.abs(last.getBottomLeftY() - current.getBottomLeftY())) {
                                    tsView.pendingFrames++;
                                    // Triggering also requires the view not to be focusing, since
                                    // startFocusCapture begins a focus cycle.
                                    if (tsView.pendingFrames == tsView.edgeFrameQueue && !tsView.focusing && !tsView.captureBusy) {
                                        tsView.pendingFrames = 0;
                                        values.clear();
                                        tsView.captureBusy = true;
                                        tsView.startFocusCapture();
                                    }
                                } else {
                                    values.clear();
                                    values.add(current);
                                    tsView.pendingFrames = 0;
                                }
                            } else {
                                tsView.pendingFrames = 0;
                            }
                        } else {
                            tsView.pendingFrames = 0;
                        }

                        tsView.setTextLayoutVisibility(View.GONE);
                    } else {
                        values.clear();
                        tsView.pendingFrames = 0;
                    }
                } else {
                    values.clear();
                    tsView.setDrawPoints(null);
                    values.clear();
                    tsView.pendingFrames = 0;
                    tsView.captureBusy = false;
                }

                tsView.drawView.invalidate();
            }

            this.owner.get().busy = false;
        }
    }

    /**
     * Holds a strong link back to the tracker, and is the path doInBackground uses to write
     * latestDetection.
     */
    private static final class Monitor {
        private final ScanTracker owner;

        public Monitor(ScanTracker tracker) {
            this.owner = tracker;
        }
    }

    /**
     * Created on first use and then reused. Both detect tasks call this from their background
     * threads as well as from the main thread.
     */
    public final ScanProcessor getImageHelper() {
        if (this.imageHelper == null) {
            this.imageHelper = new ScanProcessor();
        }

        return this.imageHelper;
    }

    /**
     * Created on first use; every frame callback checks the camera type through it.
     */
    public final CameraConfig getDeviceHelper() {
        if (this.cameraHelper == null) {
            this.cameraHelper = new CameraConfig();
        }

        return this.cameraHelper;
    }
}
