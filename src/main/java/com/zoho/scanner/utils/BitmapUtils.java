/*
 * Caps a bitmap's longer side at 3508 pixels while keeping its aspect ratio. Input that is already
 * smaller comes back untouched. Otherwise the result is a new RGB_565 copy and the input is
 * recycled. Failures are logged and yield null.
 */
package com.zoho.scanner.utils;

import android.graphics.Bitmap;

public class BitmapUtils {

    public String TAG = BitmapUtils.class.getSimpleName();

    public Bitmap decodeSampledBitmapFromFile(Bitmap cropBitmap) {

        try {

            try {
                int maxTextSize = 3508;

                // A bitmap whose longer side is exactly 3508 falls through and is rescaled to the
                // same size.
                if (Math.max(cropBitmap.getWidth(), cropBitmap.getHeight()) < maxTextSize) {
                    return cropBitmap;
                }

                int temp_width = cropBitmap.getWidth();
                int temp_height = cropBitmap.getHeight();

                if (temp_height>temp_width){

                    // Example: a 2000x5000 portrait bitmap becomes 2000*3508/5000 = 1403 wide
                    // (integer division truncates) by 3508 high.
                    temp_width = cropBitmap.getWidth() * maxTextSize / cropBitmap.getHeight();
                    temp_height = maxTextSize;

                }
                else{

                    // Example: a 5000x2000 landscape bitmap becomes 3508 wide by 1403 high; square
                    // bitmaps also take this branch.
                    temp_height =  cropBitmap.getHeight() * maxTextSize / cropBitmap.getWidth();
                    temp_width =maxTextSize;
                }

                try {

                        Bitmap bitmap = Bitmap.createScaledBitmap(cropBitmap, temp_width, temp_height, true);

                        Bitmap copy = bitmap.copy(Bitmap.Config.RGB_565, false);
                        // The input and the scaled intermediate are both recycled, so after a
                        // successful return the caller must not touch cropBitmap again.
                        cropBitmap.recycle();
                        bitmap.recycle();

                        return copy;

                } catch (Exception e) {
                    Log.d(TAG, e.getMessage());
                }

            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
                return null;
            }
        } catch (Exception oom) {
            Log.d(TAG, oom.getMessage());
            return null;
        }

        // Reached only when the scaling or copy step threw.
        return null;
    }

}
