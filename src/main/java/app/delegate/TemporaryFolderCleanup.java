/*
 * Deletes the app's temporary folder under shared Documents storage, run as a one-argument suspend
 * block: q builds a fresh instance bound to the given continuation and runs K at once. K builds
 * the folder path and stops early below API 30 when the write-storage check fails. It then removes
 * the files through MediaStore on API 30 and above, or through pt.e_2.l on older levels. Either
 * failure path records a "temporary_folder_deletion" failure event; a MediaStore error first
 * records its own "remove_file" event carrying the exception text.
 */
package app.delegate;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import app.ui3.ZennonixTracker;

import common.AppDelegate;

import dt.o_2;
import dt.u_2;

import ht.d_2;

import java.io.File;
import java.util.HashMap;

import kt.e_2;
import kt.i_2;

import st.l_2;

@e_2(c = "com.zoho.finance.common.BaseAppDelegate$deleteTemporaryFolderFiles$1", f = "BaseAppDelegate.kt", l = {}, m = "invokeSuspend")
public final class TemporaryFolderCleanup extends i_2 implements l_2 {
    public final AppDelegate delegate;

    public TemporaryFolderCleanup(AppDelegate delegate, d_2 continuation) {
        super(1, continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object K(Object result) {
        o_2.b(result);
        Context applicationContext = this.delegate.getApplicationContext();
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        String documentsDirectory = Environment.DIRECTORY_DOCUMENTS;
        AppDelegate appDelegate = this.delegate;
        Context applicationContext2 = appDelegate.getApplicationContext();
        String appLabel = applicationContext2.getApplicationInfo().loadLabel(applicationContext2.getPackageManager()).toString();
        StringBuilder sb = new StringBuilder();
        sb.append(externalStorageDirectory).append("/").append(documentsDirectory);
        sb.append("/").append(appLabel);
        sb.append("/Temporary Files");
        // The path is the external storage root, the Documents directory, the app's visible label
        // and "Temporary Files", e.g. /storage/emulated/0/Documents/Receipts/Temporary Files for
        // the label "Receipts".
        String temporaryFolderPath = sb.toString();

        // A nonzero result for WRITE_EXTERNAL_STORAGE ends the run only below API 30; from API 30
        // on, the MediaStore path runs regardless of this check.
        if (r5.a_2.a(applicationContext, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            if (Build.VERSION.SDK_INT < 30) {
                return u_2.a;
            }
        }
        boolean flag = true;
        if (Build.VERSION.SDK_INT > 29) {
            try {
                // The % on both sides matches every indexed file whose _data column contains the
                // folder path anywhere, so files in subfolders are included too.
                String[] selectionArgs = {"%" + temporaryFolderPath + "%"};
                Uri contentUri = MediaStore.Files.getContentUri("external");
                Cursor cursor = applicationContext.getContentResolver().query(
                        contentUri, null, "_data like ?", selectionArgs, null);
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            Uri longUri = ContentUris.withAppendedId(contentUri, cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                            applicationContext.getContentResolver().delete(longUri, null, null);
                        }
                    } finally {
                        // Closed in finally so the cursor is released even when a delete throws
                        // partway through.
                        cursor.close();
                    }
                }
            } catch (Throwable error) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("exception", error.toString());
                ZennonixTracker.trackEventWithProperties("remove_file", "file_util_failure", hashMap);
                flag = false;
            }
        } else {
            flag = pt.e_2.l(new File(temporaryFolderPath));
        }
        if (!flag) {
            ZennonixTracker.trackEvent("temporary_folder_deletion", "failure");
        }
        return u_2.a;
    }

    @Override
    public final Object q(Object obj) {
        d_2 continuation = (d_2) obj;
        return new TemporaryFolderCleanup(this.delegate, continuation).K(u_2.a);
    }
}
