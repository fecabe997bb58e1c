/*
 * Reads and writes SharedPreferences values. Settings go to the private "JProxyHandsetId" file,
 * reached through EngineImpl's application context, which must be set up before any getter is
 * called. Bitmaps are stored as Base64 PNG strings in a file chosen by the caller.
 */
package com.zoho.janalytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Wrapper class to sharedpreferences
 */
public class PrefWrapper {

    /**
     * Shared by loadBitmap and saveString, and replaced by each call, so it holds whichever file
     * was opened last.
     */
    static SharedPreferences prefs;

    private static SharedPreferences getPrefs(){
        return EngineImpl.getAppContext().getSharedPreferences("JProxyHandsetId", Context.MODE_PRIVATE);
    }


    private static SharedPreferences.Editor getEditor(){
        return getPrefs().edit();
    }

    static long getInAppSyncInterval(){
        // Returns 25000 when no interval has been saved.
        return getPrefs().getLong("inappsyncinterval", 25000L);
    }

    static boolean getFlag(String flag){
        // A flag that was never saved reads as true.
        return getPrefs().getBoolean(flag, true);
    }

    static void saveLong(long value, String param){
        // apply writes in the background and returns at once.
        getEditor().putLong(param, value).apply();
    }

    // Stores the given value
    static void saveBoolean(boolean bool, String param){
        // The given value is stored as is.
        getEditor().putBoolean(param, bool).apply();
    }

    public static void saveBitmap(Bitmap bitmap,Context context,String ImageName,String fileName) {
            ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
            byte[] b = byteArrayBitmapStream.toByteArray();
            // The PNG bytes become Base64 text so they can be stored as a preference string under
            // ImageName.
            String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
            saveString(context,ImageName,encodedImage,fileName);
    }

    public static Bitmap loadBitmap(Context context, String ImageName,String fileName)
    {
        Bitmap bitmap= null;
        try
        {
            prefs = context.getSharedPreferences(fileName, 0);
            String previouslyEncodedImage = "";
            // A missing key leaves an empty string, which decodes to zero bytes, and
            // decodeByteArray then returns null. Any exception is swallowed and also yields null.
            if (prefs.contains(ImageName))
            {
                previouslyEncodedImage = prefs.getString(ImageName, null);
            }
            byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
        }catch (Exception e){
            e.getMessage();
        }
        return  bitmap;
    }
    static void saveString(Context context, String key, String imgID,String ImageName)
    {
        // Despite the parameter names, the value imgID is stored under key in the preferences file
        // named ImageName. commit writes synchronously, unlike the apply used above.
        prefs = context.getSharedPreferences(ImageName, 0);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString(key, imgID);
        prefsEditor.commit();
    }

}
