/*
 * Downscales JPEG bytes off the main thread, saves them as a PNG in the per-user file from
 * ImageUtil.getTempFile, and reports through a photo callback. doInBackground decodes the bounds,
 * picks a sample size for a 500x500 target, decodes the smaller bitmap and compresses it into the
 * file, returning whether that all succeeded. onPostExecute runs on the main thread and turns true
 * into two callback calls with the bitmap reread from storage, and false into one failure call.
 */
package com.zoho.accounts.zohoaccounts.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.zoho.accounts.zohoaccounts.UserData;

import java.io.FileOutputStream;
import java.io.IOException;

public class SavePhotoTask extends AsyncTask<byte[], String, Boolean> {
    public String zuid;
    public Context  context;
    public UserData.PhotoFetchCallback callback;


    public SavePhotoTask(String zuid, Context context, UserData.PhotoFetchCallback callback) {
        this.zuid = zuid;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public Boolean doInBackground(byte[]... jpeg) {
        if (ImageUtil.getTempFile(context, zuid).exists()) {
            Log.e("SavePhotoTask", "existing photo");
            context.deleteFile(zuid);
        }
        FileOutputStream fos = null;
        try
        {
            fos = new FileOutputStream(ImageUtil.getTempFile(context, zuid));

            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // This bounds-only pass fills outWidth and outHeight without allocating pixels.
            BitmapFactory.decodeByteArray(jpeg[0], 0, jpeg[0].length, options);
            int reqWidth = 500;
            int reqHeight = 500;
            // A sample size of 4, for example, decodes a 2000x2000 photo at 500x500.
            options.inSampleSize = ImageUtil.calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            Bitmap scaledBitmap = BitmapFactory.decodeByteArray(jpeg[0], 0, jpeg[0].length, options);
            // Undecodable bytes make decodeByteArray return null, so this throws and the catch
            // returns false.
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 75, fos);
            return true;

        }
        catch (Exception e)
        {
            Log.e("SavePhotoTask", "Exception in photoCallback", e);
            return false;
        }
        finally
        {
            if (fos != null)
            {
                try
                {
                    fos.close();
                }
                catch (IOException e)
                {
                    //ignore
                }
            }
        }
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (result) {
            if (callback!= null) {
                callback.photoFetched(ImageUtil.getImageBitmap(context, zuid));
                callback.cachedPhoto(ImageUtil.getImageBitmap(context, zuid));
            }
        } else {
            if (callback!= null) {
                callback.photoFetchFailed("Photo fetch failed");
            }
        }
    }
}
