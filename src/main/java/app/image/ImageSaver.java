/*
 * Copies an image into a subfolder of the shared Pictures directory. run() takes the given file
 * or, failing that, resolves the path through ImageLoader.loadAsFile, then reads only the image
 * header to learn its MIME type and gives up if there is no file or no decodable image. On API 29
 * and later with ChatApp.LiveChatSdkHolder set it inserts a MediaStore row and writes through the
 * content resolver; otherwise it writes a file directly, adding a numbered suffix on name clashes.
 * A finished copy posts a UI update to the current activity, and an IOException while copying
 * removes the partial output.
 */
package app.image;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import app.chat.AppState;
import app.chat.ChatUtils;

import app.chat2.ChatApp;

import listeners.UiUpdateRunnable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ThreadPoolExecutor;

import app.kotlin.l_2;
import kotlin.jvm.internal.Intrinsics;

import livechat.floating.LauncherManager;

public final class ImageSaver implements Runnable {
    public final java.io.File file;
    public final Context context;
    public final String fileName;
    public final String path;

    /**
     * str is the source path, used only when file is null; str2 is the name given to the saved
     * image.
     */
    public ImageSaver(Context context, java.io.File file, String str, String str2) {
        this.file = file;
        this.path = str;
        this.fileName = str2;
        this.context = context;
    }

    @Override
    public final void run() {
        java.io.File file;
        String str;
        final String fileName = this.fileName;
        // Throws NullPointerException if no output name was given, before any work is done.
        Intrinsics.checkNotNullParameter(fileName, "$outputFileName");
        final Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory crossFadeFactory = ImageLoader.crossFadeFactory;
        java.io.File file3 = this.file;
        if (file3 == null) {
            String str2 = this.path;
            if (str2 == null) {
                file3 = null;
            } else {
                file3 = ImageLoader.loadAsFile(context, str2);
            }
        }
        if (file3 != null) {
            file = file3;
            str = file3.getAbsolutePath();
        } else {
            file = file3;
            str = null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads the header without allocating pixels yet still fills
        // outMimeType, for example image/png; it stays null for files BitmapFactory cannot decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        String str3 = options.outMimeType;
        if (file == null || !file.exists() || str3 == null) {
            return;
        }
        OutputStream outputStream = null;
        Uri insert = null;
        java.io.File file5 = null;
        try {
            // The relative_path column used below exists from API 29; the holder is also required
            // because its context supplies the content resolver for the insert.
            if (Build.VERSION.SDK_INT >= 29 && ChatApp.LiveChatSdkHolder != null) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", fileName);
                contentValues.put("mime_type", str3);
                contentValues.put("relative_path", l_2.l("/Mobilisten Images", Environment.DIRECTORY_PICTURES));
                LauncherManager launcherManager = ChatApp.LiveChatSdkHolder;
                Intrinsics.checkNotNull(launcherManager);
                insert = launcherManager.context.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // A failed insert leaves outputStream null and nothing is saved.
                if (insert != null) {
                    LauncherManager launcherManager2 = ChatApp.LiveChatSdkHolder;
                    Intrinsics.checkNotNull(launcherManager2);
                    outputStream = launcherManager2.context.getContentResolver().openOutputStream(insert);
                }
            } else {
                java.io.File file4 = new java.io.File(l_2.l("/Mobilisten Images", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()));
                if (!file4.exists()) {
                    file4.mkdirs();
                }
                // The extension is used only if the name has to be changed below; otherwise
                // fileName is kept as given.
                String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(str3);
                file5 = new java.io.File(file4, fileName);
                // Counts directory entries whose names start with the base name, stopping at the
                // first non-match after a run of matches in listing order; with photo.jpg and
                // photo(1).jpg listed first the count is 2 and the new name is photo(2) plus the
                // extension.
                if (file5.exists()) {
                    java.io.File[] listFiles = file4.listFiles();
                    int length = listFiles != null ? listFiles.length : 0;
                    String str5 = fileName.lastIndexOf(".") >= 0 ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName;
                    int i = 0;
                    for (int i2 = 0; i2 < length; i2++) {
                        String name = listFiles[i2].getName();
                        Intrinsics.checkNotNullExpressionValue(name, "fileArray[fileIndex].name");
                        if (kotlin.text.StringsKt.startsWith(name, str5, false)) {
                            i++;
                        } else if (i > 0) {
                            break;
                        }
                    }
                    String substring = str5;
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                    file5 = new java.io.File(file4, substring + "(" + i + ")." + extensionFromMimeType);
                }
                file5.createNewFile();
                outputStream = new FileOutputStream(file5);
            }
            // No stream means the MediaStore insert or open produced nothing, so nothing is
            // copied.
            if (outputStream == null) {
                return;
            }
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                // Copies in 1024-byte chunks; a read that returns 0 or -1 is treated as the end of
                // the data.
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = fileInputStream.read(bArr);
                    if (read > 0) {
                        if (outputStream != null) {
                            outputStream.write(bArr, 0, read);
                        }
                    } else {
                        // The UI update is posted only when a current activity exists; otherwise
                        // the copy completes without any notice.
                        LauncherManager launcherManager3 = ChatApp.LiveChatSdkHolder;
                        Activity activity;
                        if (launcherManager3 != null && (activity = launcherManager3.currentActivity) != null) {
                            activity.runOnUiThread(new UiUpdateRunnable(2, context));
                        }
                        break;
                    }
                }
            } catch (IOException unused) {
                // The copy failure is otherwise ignored; the partial output is removed.
                ThreadPoolExecutor executor = ChatUtils.executor;
                boolean enabled = AppState.isRunning;
                // Closing and nulling the stream here keeps the later close calls from running on
                // it a second time.
                if (outputStream != null) {
                    outputStream.close();
                    outputStream = null;
                }
                // Removes whichever output was created: the MediaStore row if one was inserted,
                // else the file on the direct-write path.
                if (insert != null) {
                    context.getContentResolver().delete(insert, null, null);
                } else if (file5 != null) {
                    file5.delete();
                }
            } catch (Throwable th) {
                // The stream is closed on unexpected throwables before rethrowing; after an
                // IOException it is closed in that handler.
                if (outputStream != null) {
                    outputStream.close();
                }
                throw th;
            } finally {
                // The input is closed on every way out of the copy, including the rethrow.
                fileInputStream.close();
            }
            // Reached after a completed copy or a handled IOException; in the latter case the
            // stream is already null.
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (Exception unused2) {
            // The save failure is otherwise ignored.
            ThreadPoolExecutor executor = ChatUtils.executor;
            boolean enabled = AppState.isRunning;
        }
    }
}
