/*
 * Crops document photos on background tasks and reports each outcome through an
 * ImageCroppedListener on the main thread. The auto path decodes a bitmap (applying EXIF
 * orientation when it comes from a file), detects four page corners on a downscaled copy, and
 * crops the full-resolution image to them. The manual path takes caller-supplied corner points or
 * none, rotates and crops, and may run segmentation. File-based results are written as JPEG to the
 * output path, or over the source file when no output path is given.
 */
package com.zoho.scanner.edgev2.detector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;

import boofcv.android.ConvertBitmap;
import app.scan.DiscretePyramid;
import boofcv.struct.image.GrayU8;
import boofcv.struct.image.ImageType;
import boofcv.struct.image.Planar;
import boofcv.struct.pyramid.ImagePyramid;

import app.scan.ScanProcessor;

import com.zoho.scanner.edgev2.crop.CroppedImageInfo;
import com.zoho.scanner.edgev2.crop.ZImageCropProgressListener.ImageCroppedListener;
import com.zoho.scanner.edgev2.filter.ImageSegmentation;

import logging.Logger2;

import exif.ExifReader;
import geometry.CornerPoint;
import geometry.DoublePoint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EdgeDetector {
    private static final String TAG = "EdgeDetector";

    /**
     * Holds the most recently started auto-crop task; each start call replaces it, and manual crop
     * tasks are never stored here.
     */
    private AutoCropTask imageCropper = null;

    public EdgeDetector() {
    }

    public void startCropFromBitmap(Context context, Bitmap bitmap, ImageCroppedListener listener) {
        imageCropper = new AutoCropTask();
        imageCropper.bitmap = bitmap;
        imageCropper.listener = listener;
        // executeOnExecutor on THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks,
        // whereas the execute calls below queue on the default serial executor.
        imageCropper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);

    }

    public void startCropFromFilePath(Context context, String imagePath, ImageCroppedListener listener) {
        imageCropper = new AutoCropTask();
        imageCropper.imagePath = imagePath;
        imageCropper.listener = listener;
        imageCropper.execute(context);
    }

    /**
     * The existence check runs synchronously on the caller's thread, so a missing file reports
     * imageCroppedFailed before this method returns and no task is created.
     */
    public void startManualCropFromPath(Context context, int imageType, String imagePath, String outputPath, int rotatedDegree, List<DoublePoint> manual_cropPoint, int strokeWidth, ImageCroppedListener listener) {
    	File file = new File(imagePath);
		if (file.exists()) {
        	ManualCropTask manualCropTask = new ManualCropTask();
        	manualCropTask.sourcePath = imagePath;
        	manualCropTask.outputPath = outputPath;
        	manualCropTask.cropPoints = manual_cropPoint;
        	manualCropTask.rotation = rotatedDegree;
        	manualCropTask.listener = listener;
        	manualCropTask.segmentCount = imageType;
        	manualCropTask.execute(context);
		} else {
			listener.imageCroppedFailed();
		}
    }

    public void startCropFromFilePath(Context context, String imagePath, String outputPath, ImageCroppedListener listener) {
        imageCropper = new AutoCropTask();
        imageCropper.imagePath = imagePath;
        imageCropper.outputPath = outputPath;
        imageCropper.listener = listener;
        imageCropper.execute(context);
    }

    /**
     * Builds the same ManualCropTask as the overload above; imageType becomes the segmentCount
     * that decides whether segmentation runs.
     */
    public void startManualCropFromPath(Context context, int imageType, String imagePath, String outputPath, int rotatedDegree, List<DoublePoint> manual_cropPoint, ImageCroppedListener listener) {
    	File file = new File(imagePath);
		if (file.exists()) {
        	ManualCropTask manualCropTask = new ManualCropTask();
        	manualCropTask.sourcePath = imagePath;
        	manualCropTask.outputPath = outputPath;
        	manualCropTask.cropPoints = manual_cropPoint;
        	manualCropTask.rotation = rotatedDegree;
        	manualCropTask.listener = listener;
        	manualCropTask.segmentCount = imageType;
        	manualCropTask.execute(context);
		} else {
			listener.imageCroppedFailed();
		}
    }

    /**
     * Runs the manual crop off the main thread; all public fields must be set before execute,
     * since doInBackground reads them directly.
     */
    public static final class ManualCropTask extends AsyncTask<Context,Void,CroppedImageInfo> {

    	public String sourcePath;
    	public String outputPath;
    	public List<DoublePoint> cropPoints;
    	public ImageCroppedListener listener;
    	public int rotation = 0;
    	public int segmentCount = 0;

    	/**
    	 * Line thickness handed to ImageSegmentation whenever segmentCount is above 1.
    	 */
    	public final int textThickness = 1;

    	public ManualCropTask() {}
    	@Override
		public final CroppedImageInfo doInBackground(Context... contexts) {
			CroppedImageInfo croppedImageInfo = null;
            Bitmap bitmap = null;
            try {

            	croppedImageInfo = new CroppedImageInfo();
            	Bitmap sourceBitmap = BitmapFactory.decodeFile(sourcePath);
            	// An undecodable source file ends the task with null, which onPostExecute reports
            	// as a failure.
            	if (sourceBitmap == null) {
            		return null;
            	}
            	Planar<GrayU8> input = ConvertBitmap.bitmapToPlanar(sourceBitmap, null, GrayU8.class, null);
            	if (cropPoints != null) {
            		// bitmapToPlanar has already copied the pixels into input, so the decoded
            		// bitmap can be recycled before cropping to free its memory early.
            		sourceBitmap.recycle();
					bitmap = ScanProcessor.cropRotated(input, cropPoints, rotation);
					croppedImageInfo.setBitmap(bitmap);
					croppedImageInfo.setCropped(true);
					croppedImageInfo.setCropPoints(cropPoints);
				} else {
					sourceBitmap.recycle();
					// With no crop points only rotation is applied; a rotation of 0 reuses the
					// planar image unchanged.
					Planar<GrayU8> rotatedImage = rotation != 0 ? ScanProcessor.rotatePlanar(input, rotation) : input;
					bitmap = ScanProcessor.planarToBitmap(rotatedImage);
					croppedImageInfo.setBitmap(bitmap);
				}

                // A segmentCount of 0 or 1 keeps the cropped bitmap; larger values replace it with
                // the segmentation output.
                if (segmentCount > 1) {
                    ImageSegmentation imageSegmentation = new ImageSegmentation();
					imageSegmentation.setBitmap(croppedImageInfo.getBitmap());
					imageSegmentation.setTextThickness(textThickness);
					Bitmap newbitmap = imageSegmentation.setConvertImage(segmentCount);
					croppedImageInfo.setBitmap(newbitmap);
				}
            } catch (Exception exception) {
                Logger2.log(TAG, exception.getMessage());
                return null;
            }
            FileOutputStream fout = null;
            boolean saved = false;
            try {
            	// A null outputPath overwrites the source file, and that path is recorded as the
            	// saved path.
            	if(outputPath != null){
            		fout = new FileOutputStream(outputPath);
            		croppedImageInfo.setSavedPath(outputPath);
            	}
            	else{
            		fout = new FileOutputStream(sourcePath);
            		croppedImageInfo.setSavedPath(sourcePath);
            	}
                croppedImageInfo.getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, fout);
                // The rotated degree is recorded only after compress returns without throwing.
                croppedImageInfo.setRotatedDegree(rotation);
                saved = true;
            }
            catch (Exception exception) {
                Logger2.log("EdgeDetector File IO", exception.getMessage());
            } finally {
            	try{
            		// The bitmap is recycled and cleared whether or not the save succeeded, so a
            		// successful result carries the saved path and crop data but no bitmap.
            		if(croppedImageInfo.getBitmap() != null){
            			croppedImageInfo.getBitmap().recycle();
            			croppedImageInfo.setBitmap(null);
            		}
            		if(fout != null){
            			fout.flush();
            			fout.close();
            		}
            	}
            	catch (Exception exception) {
            		Logger2.log(TAG, exception.getMessage());
            		// Any failure while flushing or closing the stream makes the whole task return
            		// null, even if compress already succeeded.
            		return null;
            	}
            }
			return saved ? croppedImageInfo : null;
		}

    	/**
    	 * Runs on the main thread after doInBackground; a null result is the single signal for
    	 * every failure path above.
    	 */
    	@Override
        public final void onPostExecute(CroppedImageInfo imageInfo) {
            super.onPostExecute(imageInfo);
            if (imageInfo != null) {
				listener.imageCroppedSuccess(imageInfo);
            } else {
                listener.imageCroppedFailed();
            }
        }
	}

    /**
     * An {@link AsyncTask} that detects the page corners in an image and crops it to them. When the image was
     * loaded from a file, the cropped result is written back to disk.
     */
    public static final class AutoCropTask extends AsyncTask<Context,Void,CroppedImageInfo> {
    	/**
    	 * Caller-supplied bitmap; when null, the image is decoded from imagePath and stored back
    	 * here.
    	 */
    	public Bitmap bitmap;
        public String imagePath;
        public String outputPath;
        public boolean loadedFromFile;
        public ImageCroppedListener listener;
        public ScanProcessor detector = null;
        /**
         * Returns a new bitmap rotated by degree with filtering; the input bitmap is left as it
         * is.
         */
        public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        	Matrix matrix = new Matrix();
        	matrix.postRotate(degree);
        	return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		}
        @Override
        public final CroppedImageInfo doInBackground(Context... contexts) {
            CroppedImageInfo croppedImageInfo = null;
            Bitmap bitmap = null;
            try {
            	croppedImageInfo = new CroppedImageInfo();
            	// A supplied bitmap takes precedence over imagePath, and only the file case is
            	// saved to disk later.
            	loadedFromFile = (this.bitmap == null && imagePath != null);
            	Bitmap originalBitmap = loadedFromFile ? null : this.bitmap;
            	if (loadedFromFile) {
            		ExifReader exifReader;
                    try {
                        exifReader = new ExifReader(imagePath);
						int orientation = exifReader.getIntAttribute(1, "Orientation");
                        // EXIF orientation 3, 6 and 8 mean the image must be turned 180, 90 and
                        // 270 degrees clockwise; any other value decodes the file as is.
                        if (orientation == 3) {
                        	originalBitmap = rotateBitmap(BitmapFactory.decodeFile(imagePath),180);
                        } else if (orientation == 6) {
                        	originalBitmap = rotateBitmap(BitmapFactory.decodeFile(imagePath), 90);
                        } else if (orientation == 8) {
                        	originalBitmap = rotateBitmap(BitmapFactory.decodeFile(imagePath), 270);
                        }else{
                            originalBitmap = BitmapFactory.decodeFile(imagePath);
                        }
                    } catch (IOException exception) {
                        Logger2.log(TAG, exception.getMessage());
                        originalBitmap = BitmapFactory.decodeFile(imagePath);
                    }
                    this.bitmap = originalBitmap;
				}
            	Bitmap sourceBitmap = originalBitmap;
                if (sourceBitmap == null) {
                    return null;
                }

                // Corners are detected on a downscaled copy and scaled back to full resolution.
                int scale = Math.max(1, Math.max(sourceBitmap.getWidth() / 400, sourceBitmap.getHeight() / 400));
                // Both detection and the final crop read from this full-resolution planar copy, so
                // the source bitmap can be recycled before cropping.
                Planar<GrayU8> colorImage = ConvertBitmap.bitmapToPlanar(sourceBitmap,null, GrayU8.class,null);
                // The single pyramid layer shrinks the image by the factor scale; for example
                // 4000x3000 gives max(10, 7) = 10 and a 400x300 layer, while 300x200 gives scale 1
                // and no shrinking.
                ImagePyramid<Planar<GrayU8>> pyramid = DiscretePyramid.discreteGaussian(
                        new int[] {scale},
                        -1,
                        2,
                        true,
                        ImageType.pl(3, GrayU8.class));

                pyramid.process(colorImage);

                Planar<GrayU8> resized = pyramid.getLayer(0);

                bitmap = Bitmap.createBitmap(resized.width, resized.height, Bitmap.Config.ARGB_8888);
                ConvertBitmap.planarToBitmap(resized, bitmap, null);
                if (detector == null) {
                	detector = new ScanProcessor();
                }
                // Fewer than four corners would make the get calls below throw; that is caught
                // below and reported as a failure.
                ArrayList<CornerPoint> document = detector.find4CornersOf(bitmap, bitmap.getWidth(), bitmap.getHeight());
                List<DoublePoint> cropPoints = new ArrayList<DoublePoint>();
                // Corner coordinates are multiplied back by scale to map them onto the full image;
                // with scale 10 a corner at (40, 30) becomes (400, 30 * 10) = (400, 300).
                cropPoints.add(new DoublePoint(document.get(0).x*scale,document.get(0).y*scale));
                cropPoints.add(new DoublePoint(document.get(1).x*scale,document.get(1).y*scale));
                cropPoints.add(new DoublePoint(document.get(2).x*scale,document.get(2).y*scale));
                cropPoints.add(new DoublePoint(document.get(3).x*scale,document.get(3).y*scale));
                sourceBitmap.recycle();
                if(detector == null){
                	detector = new ScanProcessor();
                }
                bitmap = detector.cropToBitmap(colorImage, cropPoints);
                croppedImageInfo.setBitmap(bitmap);
                croppedImageInfo.setCropped(true);
                croppedImageInfo.setCropPoints(cropPoints);
                // A caller-supplied bitmap returns here with its cropped bitmap intact and is
                // never written to disk.
                if(!loadedFromFile){
                	return croppedImageInfo;
                }
            }
            catch (Exception exception) {
                Logger2.log(TAG, exception.getMessage());
                return null;
            }
            FileOutputStream fout = null;
            boolean saved = false;
            try {
            	// As in the manual task, a null outputPath writes the crop over imagePath.
            	if(outputPath != null){
            		fout = new FileOutputStream(outputPath);
            		croppedImageInfo.setSavedPath(outputPath);
            	}
            	else{
            		fout = new FileOutputStream(imagePath);
            		croppedImageInfo.setSavedPath(imagePath);
            	}
            	croppedImageInfo.getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, fout);
                saved = true;
            }
            catch (Exception exception) {
                Logger2.log(TAG, exception.getMessage());
            }
            finally {
            	try{
            		// Clearing the bitmap here means file-based results reach the listener without
            		// a bitmap, only the saved path and crop points.
            		if(croppedImageInfo.getBitmap() != null){
            			croppedImageInfo.getBitmap().recycle();
            			croppedImageInfo.setBitmap(null);
            		}
            		if(fout != null){
            			fout.flush();
            			fout.close();
            		}
            	}
            	catch (Exception exception) {
            		Logger2.log(TAG, exception.getMessage());
            		return null;
            	}
            }
            // A failed compress or failed stream open leaves saved false, so the listener receives
            // imageCroppedFailed.
            return saved ? croppedImageInfo : null;
        }

        @Override
        public final void onPostExecute(CroppedImageInfo imageInfo) {
            super.onPostExecute(imageInfo);
            if (imageInfo != null) {
				listener.imageCroppedSuccess(imageInfo);
            } else {
                listener.imageCroppedFailed();
            }
        }
    }
}
