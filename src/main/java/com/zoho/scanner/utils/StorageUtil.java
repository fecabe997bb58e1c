/*
 * Moves camera images between bitmaps, bytes and files in the app cache, and resizes them. Two
 * methods do their work on an AsyncTask and report on the main thread through the nested callback
 * interfaces: one writes a bitmap as JPEG to a given path, and the other rotates a bitmap. The
 * synchronous methods write bytes, or copy a file, into fixed cache file names and return the
 * path. They log I/O errors instead of throwing them. Both resize overloads halve each side; the
 * file variant also subsamples while decoding.
 */
package com.zoho.scanner.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StorageUtil {

	public static void storeBitmapInFilePath(final Bitmap imgData, final String imgPath,
											 final ImageStoreInFileCallBack inFileCallBack, Long imageId) {
		// doInBackground runs off the main thread and onPostExecute runs on the main thread, so
		// the callback is always invoked on the main thread. The imageId passed to execute arrives
		// as params[0].
		new AsyncTask<Long, Bitmap, String>() {

			// Set in doInBackground and read in onPostExecute; AsyncTask makes writes from the
			// background step visible to the post-execute step.
			Long id;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected String doInBackground(Long... params) {

				id = params[0];

				ByteArrayOutputStream fos = new ByteArrayOutputStream();
				// Encodes the whole image at JPEG quality 100 into memory first, and the resulting
				// byte array is then written to the file in one call.
				imgData.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				FileOutputStream fileOutputStream = null;
				try {
					fileOutputStream = new FileOutputStream(new File(imgPath));
					fileOutputStream.write(fos.toByteArray());
					fileOutputStream.flush();
					return imgPath;
				} catch (IOException e) {
					e.printStackTrace();
					return null;
				} finally {
					// Runs on success and on failure, so the caller's bitmap is always recycled
					// and must not be drawn or reused after this call.
					imgData.recycle();
					if (fileOutputStream != null)
						try {
							fileOutputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
				}
			}

			@Override
			protected void onPostExecute(String imgPath) {
				super.onPostExecute(imgPath);
				// A null path from doInBackground marks the IOException case.
				if (imgPath != null) {
					inFileCallBack.storeImageFileInSuccess(imgPath, id);
				} else {
					inFileCallBack.storeImageFileInFailure("Bitmap to file reading failed");
				}
			}
		}.execute(imageId);
	}

	public static String storeImageInCache(Context context, final byte[] imageBytes, Long id) {
		File imageFile;
		BufferedOutputStream bos = null;
		File imageCacheDirectory = context.getCacheDir();
		// With id 42 the file is image_42.jpg, and with a null id it is image.jpg, so calls with
		// the same id, or with no id, overwrite each other.
		String tempId = "";
		if(id != null)
            tempId = "_" + id;
		imageFile = new File(imageCacheDirectory, ("image" + tempId) + ".jpg");
		try {
			bos = new BufferedOutputStream(new FileOutputStream(imageFile));
			bos.write(imageBytes);
			bos.flush();
			bos.close();
		} catch (IOException e) {
			Log.e(context.getClass().getSimpleName(), "Error writing file", e);
			e.printStackTrace();
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// The path is returned whether or not the write succeeded; errors are only logged.
		return imageFile.getAbsolutePath();
	}

	public static String copyTo(Context context, File file) {
		// Fixed name, so every call replaces the previous copy.
		File imageFile = new File(context.getCacheDir(), "image_business_card.jpg");
		BufferedOutputStream os = null;
		InputStream is = null;
		boolean copied = false;
		try {
			if (imageFile.exists()) {
				imageFile.delete();
			}
			imageFile.createNewFile();
			is = new BufferedInputStream(new FileInputStream(file));
			os = new BufferedOutputStream(new FileOutputStream(imageFile));
			byte[] buf = new byte[1024];
			int bytesRead;
			// Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the loop.
			while ((bytesRead = is.read(buf)) > 0) {
				os.write(buf, 0, bytesRead);
				os.flush();
			}
			copied = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null)
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			if (os != null)
				try {
					os.close();
					// The source file is deleted only after the whole copy completes and the output
					// stream closes without an exception. This makes the method a move rather than a copy.
					if (copied)
						file.delete();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		// Returned even when the copy failed, in which case the source file is kept.
		return imageFile.getAbsolutePath();
	}

	public static void storeRotatedCameraImageInCache(final Bitmap imgData,
											   final ImageBitmapRotatedCallBack imageBitmapRotatedCallBack,
											   Long id, final int rotateDegree) {
		new AsyncTask<Long, String, Bitmap>() {

			Long id;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected Bitmap doInBackground(Long... params) {
				id = params[0];
				// A zero angle passes the same bitmap instance through unchanged; any other angle
				// goes to CameraUtils.
				if (rotateDegree == 0) {
					return imgData;
				} else {
					return CameraUtils.getCameraRotateBitmap(imgData, rotateDegree);
				}

			}

			@Override
			protected void onPostExecute(Bitmap rotatedBitmap) {
				super.onPostExecute(rotatedBitmap);
				// Runs on the main thread and hands back the id given to execute and the requested
				// angle along with the bitmap.
				imageBitmapRotatedCallBack.onImageRotated(rotatedBitmap, id,rotateDegree);
			}
		}.execute(id);
	}

	public static Bitmap getResizedBitmap(Bitmap image) {

		int width = image.getWidth();
		int height = image.getHeight();

		// Half scale per side: a 1000 x 800 bitmap becomes 500 x 400, and the source bitmap is
		// left as it is.
		float scaleWidth = (float) 1/2;
		float scaleHeight = (float) 1/2;
		// CREATE A MATRIX FOR THE MANIPULATION
		Matrix matrix = new Matrix();
		// RESIZE THE BIT MAP
		matrix.postScale(scaleWidth, scaleHeight);

		// "RECREATE" THE NEW BITMAP
		Bitmap resizedBitmap = Bitmap.createBitmap(
				image, 0, 0, width, height, matrix, false);

		return resizedBitmap;
	}

	public static Bitmap getResizedBitmap(File imgFile) {
		BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
		bitmapFactoryOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// inSampleSize 2 already halves each side while decoding, and the matrix below halves them
		// again, so a 4000 x 3000 JPEG ends up at 1000 x 750.
		bitmapFactoryOptions.inSampleSize = 2;
		bitmapFactoryOptions.inScreenDensity = 120;
		Bitmap image = BitmapFactory.decodeFile(imgFile.getPath(),bitmapFactoryOptions);
		int width = image.getWidth();
		int height = image.getHeight();

		float scaleWidth = (float) 1/2;
		float scaleHeight = (float) 1/2;
		// CREATE A MATRIX FOR THE MANIPULATION
		Matrix matrix = new Matrix();
		// RESIZE THE BIT MAP
		matrix.postScale(scaleWidth, scaleHeight);

		// "RECREATE" THE NEW BITMAP
		Bitmap resizedBitmap = Bitmap.createBitmap(
				image, 0, 0, width, height, matrix, false);


		return resizedBitmap;
	}

	/**
	 * Result of storeBitmapInFilePath: success carries the written path and the image id, and
	 * failure carries a fixed message.
	 */
	public interface ImageStoreInFileCallBack {

		void storeImageFileInSuccess(String imgPath, Long id);

		void storeImageFileInFailure(String errMsg);
	}

	/**
	 * Result of storeRotatedCameraImageInCache, with the id and the angle that was applied.
	 */
	public interface ImageBitmapRotatedCallBack {

		void onImageRotated(Bitmap rotatedBitmap, Long id, int cardDegree);
	}
}
