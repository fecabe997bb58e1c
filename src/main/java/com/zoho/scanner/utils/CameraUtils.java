/*
 * Static helpers for camera setup and frame conversion. They decide whether every camera on the
 * device has at least LIMITED Camera2 hardware support, turn NV21 preview bytes into a rotated
 * Bitmap, and read the EXIF rotation of a captured JPEG. isCamera2ApiSupported counts camera IDs
 * with getNumberOfCamera2 and asks allowCamera2Support about each index. That method maps the
 * index to an ID string and grades it with isHardwareLevelSupported. yuvBytesToBitmap goes through
 * an in-memory JPEG and then hands the decoded image to getCameraRotateBitmap.
 */
package com.zoho.scanner.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class CameraUtils {

    public static final int START = 0;
    public static final int STOP = 1;
    public static final String TAG = "CameraUtils";
    /**
     * Same values as the legacy Camera.CameraInfo constants: 1 is front-facing and 0 is
     * back-facing.
     */
    public static final int CAMERA_FACING_FRONT = 1;
    public static final int CAMERA_FACING_BACK = 0;


    /**
     * Square or undefined orientation counts as not portrait.
     */
    public static boolean isPortraitMode(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isCamera2ApiSupported(Context context){
        String msg;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // getNumberOfCamera2 also reports 0 on any exception or a missing CameraManager, so
            // those cases end here with false.
            if (getNumberOfCamera2(context)==0){
                msg = "Camera2 reports 0 cameras";
                Log.d(TAG, msg);
                return false;
            } else {
                // The count is queried again on each loop test. A single camera at LEGACY or an
                // unknown level fails the whole device: for example, a LIMITED back camera plus a
                // LEGACY front camera returns false.
                for(int x = 0; x<getNumberOfCamera2(context); x++){
                    if(!allowCamera2Support(x, context)){
                        msg = "camera " + x + "doesn't have limited or full support for Camera2 API";
                        Log.d(TAG, msg);
                        return false;
                    }
                }
                return true;
            }
        } else {
            return false;
        }
    }

    public static int getNumberOfCamera2(Context mContext) {
        CameraManager manager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
        int count=0;
        try {
            // A null service leaves the count at 0 instead of throwing.
            if(manager!=null)
                count=manager.getCameraIdList().length;
            return count;
        } catch (CameraAccessException exception) {
            exception.printStackTrace();
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean allowCamera2Support(int cameraId, Context context) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);

        if (manager!=null) {
            try {
                // cameraId is a position in getCameraIdList, not the camera's own ID string. An
                // index outside the list throws an unchecked exception out of this method.
                String cId = manager.getCameraIdList()[cameraId];
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(cId);
                return isHardwareLevelSupported(characteristics);
            } catch (CameraAccessException exception) {
                exception.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public static boolean isHardwareLevelSupported(CameraCharacteristics c) {
        // The Integer is auto-unboxed, so a null level would throw NullPointerException here.
        int deviceLevel = c.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);

        String msg;
        // Only LEGACY and unrecognized levels are rejected; LIMITED, FULL and LEVEL_3 all pass.
        if (deviceLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
            msg = "Camera has LEGACY Camera2 support";
            Log.d(TAG, msg);
            return false;
        } else if (deviceLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED) {
            msg = "Camera has LIMITED Camera2 support";
            Log.d(TAG, msg);
            return true;
        } else if (deviceLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL) {
            msg = "Camera has FULL Camera2 support";
            Log.d(TAG, msg);
            return true;
        } else if (deviceLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3) {
            msg = "Camera has level 3 FULL Camera2 support";
            Log.d(TAG, msg);
            return true;
        } else {
            msg = "Camera has unknown Camera2 support: " + deviceLevel;
            Log.d(TAG, msg);
            return false;
        }
    }

    /**
     * min and bRotation are used as the NV21 buffer's width and height. YuvImage only offers
     * compressToJpeg, so the frame makes a lossy JPEG round-trip at quality 80 before it is
     * decoded and rotated by screenRotation degrees. Any exception yields null.
     */
    public static Bitmap yuvBytesToBitmap(byte[] yuvDataBackscreen, int min, int bRotation, int screenRotation) {
        try {
            YuvImage yuvImage = new YuvImage(yuvDataBackscreen, ImageFormat.NV21, min, bRotation, null);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            yuvImage.compressToJpeg(new Rect(0, 0, min, bRotation), 80, baos);
            byte[] jdata = baos.toByteArray();
            Bitmap bmp2 = BitmapFactory.decodeByteArray(jdata, 0, jdata.length);
            baos.close();
            Bitmap bitmap = getCameraRotateBitmap(bmp2, screenRotation);
            // Only the intermediate decoded bitmap is recycled, unless it was returned as is; the
            // rotated copy belongs to the caller.
            if (bitmap != bmp2) {
                bmp2.recycle();
            }

            return bitmap;
        } catch (Exception e) {
            Log.e("Sys", "Error:" + e.getMessage());
            return null;
        }
    }

    public static Bitmap getCameraRotateBitmap(Bitmap bmp2, int realRotation) {
        Matrix m = new Matrix();
        // createBitmap sizes the output to the rotated bounds, so 90 degrees on a 640x480 frame
        // gives 480x640. With an identity rotation it may return the source itself, which is why
        // yuvBytesToBitmap compares references before recycling.
        m.postRotate(realRotation);
        return Bitmap.createBitmap(bmp2, 0, 0, bmp2.getWidth(), bmp2.getHeight(), m, true);
    }

    /**
     * Extracts rotation degree from exif housed in the byte-array of a newly
     * captured camera image.
     *
     * @param rawData - byte array of a newly captured jpeg image
     * @return - rotation degrees extracted from exif.
     */
    public static int getCamera1ExifRotationDegree(byte[] rawData) {
        // Any orientation other than the three rotate tags yields 0, including flips, transposes,
        // a missing tag or a read error.
        try {

            ByteArrayInputStream bais = new ByteArrayInputStream(rawData);
            ExifInterface exifReader = new ExifInterface(bais);
            int orientation = exifReader
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }


}
