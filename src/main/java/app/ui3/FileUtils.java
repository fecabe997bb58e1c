/*
 * Static helpers that classify file names for icons, copy streams and files, resolve display names
 * and data paths from uris, create files under Documents/<app label>/<destination>, and shrink and
 * rotate images. createFileInDocuments is the central path. It screens a file uri, opens the
 * source stream and builds the target with getDocumentsFile and isSafePath. On API 29 and above it
 * then reserves a unique name and inserts a MediaStore row; below that it writes the file directly
 * and exposes it through a FileProvider uri. Most failures become tracked events and null results
 * or a (null, null) pair; copyFile and compressImageTo pass errors on to the caller. The class
 * keeps no mutable state.
 */
package app.ui3;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Every member is static, and INSTANCE is only passed as the first argument of the masked
 * createFileInDocuments overloads, which do not read it.
 */
public final class FileUtils {
    /**
     * Checks run in order and test only the name's ending, ignoring case, so any name ending in
     * those letters matches, with or without a dot. A zip test comes before the image test, and
     * null or empty names get the uncategorized icon.
     */
    public static int getFileTypeIcon(String fileName) {
        if(TextUtils.isEmpty(fileName)){
            return R.drawable.ic_uncategorized_file_format;
        }
        if(StringsKt.endsWith(fileName, "pdf", true)) {
            return R.drawable.ic_file_type_pdf;
        } else if (StringsKt.endsWith(fileName, "doc", true) ||
                StringsKt.endsWith(fileName, "docx", true)) {
            return R.drawable.ic_file_type_doc;
        } else if(StringsKt.endsWith(fileName, "xls", true) ||
                StringsKt.endsWith(fileName, "xlsx", true)) {
            return R.drawable.ic_file_type_sheet;
        } else if(isZipFile(fileName)) {
            return R.drawable.ic_zip_icon;
        } else if(isImageFile(fileName)) {
            return R.drawable.ic_file_type_image;
        } else {
            return R.drawable.ic_uncategorized_file_format;
        }
    }

    /**
     * Takes a bare extension, not a file name, and ignores case, so "PNG", "jpg" and "Jpeg" pass
     * while "gif" does not; a null argument throws NullPointerException.
     */
    public static boolean isJpegOrPng(String extension) {
        return extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpg")
                || extension.equalsIgnoreCase("JPEG");
    }

    public static boolean isImagePath(String filePath) {
        // The path is turned into a file uri string and the text after its last dot is taken, so
        // "/a/photo.JPG" gives "JPG", which isImageFile accepts since it ignores case; a path
        // without a dot gives an empty extension, which is not an image.
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(filePath)).toString());
        return isImageFile(extension);
    }

    /**
     * A reduced form of getFileTypeIcon with only pdf, image and generic icons; doc, sheet and zip
     * names all get the generic icon here.
     */
    public static int getSimpleFileIcon(String fileName) {
        if(TextUtils.isEmpty(fileName)){
            return R.drawable.ic_insert_drive_file_black_24dp;
        }
        if(StringsKt.endsWith(fileName, "pdf", true)) {
            return R.drawable.ic_file_pdf;
        } else {
            if(isImageFile(fileName)) {
                return R.drawable.ic_insert_photo_black_24dp;
            } else {
                return R.drawable.ic_insert_drive_file_black_24dp;
            }
        }
    }

    public static boolean isPdfFile(String filePath) {
        if(TextUtils.isEmpty(filePath)){
            return false;
        }
        File file = new File(filePath);
        // Unlike getFileTypeIcon, this uses the extension parsed after the last dot, so a name
        // that merely ends in the letters "pdf" without a dot is not a pdf here.
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        // The extension is compared case-insensitively, so "X.PDF" is also treated as a pdf here.
        return extension.equalsIgnoreCase("pdf");
    }

    public static boolean isImageFile(String fileName) {
        // Works on full names and bare extensions alike because only the ending is tested,
        // ignoring case; "photo.JPEG" and "png" both pass.
        return StringsKt.endsWith(fileName, "jpg", true)
                || StringsKt.endsWith(fileName, "gif", true)
                || StringsKt.endsWith(fileName, "png", true)
                || StringsKt.endsWith(fileName, "jpeg", true)
                || StringsKt.endsWith(fileName, "bmp", true);
    }

    public static boolean isZipFile(String fileName) {
        // Both endings are needed because "zipx" does not end in "zip".
        return StringsKt.endsWith(fileName, "zip", true)
                || StringsKt.endsWith(fileName, "zipx", true);
    }

    /**
     * Finds rows whose data path contains filePath but does not contain filePath followed by two
     * more slashes, then returns true when any row's title contains baseName, matching case. For
     * filePath "/s/Docs", "/s/Docs/a.pdf" is a candidate and "/s/Docs/sub/a.pdf" is excluded.
     */
    public static boolean isFileInMediaStore(ContentResolver resolver, Uri uri,
                                             String baseName, String filePath) {
        String[] projection = new String[]{MediaStore.MediaColumns.TITLE};
        String selection = MediaStore.MediaColumns.DATA + " LIKE ? AND " + MediaStore.MediaColumns.DATA + " NOT LIKE ? ";
        Cursor cursor = resolver.query(uri, projection,
                selection, new String[]{"%" + filePath + "%", "%" + filePath + "/%/%"}, null);
        if(cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is TITLE, the only projected column, which createFileInDocuments fills
                // with the full name including the extension.
                String nextData = cursor.getString(0);
                if (null != nextData && StringsKt.contains(nextData,
                        baseName, false)) {
                    // The cursor is closed before the early return because the close below is
                    // skipped on this path.
                    cursor.close();
                    return true;
                }
            }
        }
        // Reached when no title matched or the cursor was null; a null cursor counts as not found.
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    /**
     * Copies in 4096-byte chunks until read returns 0 or less, then flushes. An IOException ends
     * the copy, is sent as a tracked event and is not rethrown. Neither stream is closed here; the
     * caller owns both.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) {
        int bufferSize = 4096;
        byte[] buffer = new byte[bufferSize];
        int chunk;
        try {
            while ((chunk = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, chunk);
            }
            outputStream.flush();
        }catch (IOException e) {
            HashMap<String, String> data = new HashMap<>();
            data.put("exception", e.toString());
            ZennonixTracker.INSTANCE.trackEventWithProperties("copy_file", "file_util_failure", data);
        }
    }

    public static void copyFile(String sourceFile, String newFile) throws IOException {
        // The source is opened first, so a missing source throws before the destination is created
        // or truncated.
        FileChannel inChannel = new FileInputStream(sourceFile).getChannel();
        FileChannel outChannel;
        try {
            outChannel = new FileOutputStream(newFile).getChannel();
        } catch (IOException e) {
            // If the destination cannot be opened, the already open source channel is closed
            // before the exception goes on to the caller.
            inChannel.close();
            throw e;
        }
        try {
            // transferTo is repeated until the whole source has been copied, and failures are
            // logged and then rethrown. Both channels are closed in every case.
            long size = inChannel.size();
            long position = 0;
            while (position < size) {
                long count = inChannel.transferTo(position, size - position, outChannel);
                // transferTo may move fewer bytes than asked, and a zero count would otherwise
                // loop forever, so it becomes an IOException.
                if (count <= 0) {
                    throw new IOException("Incomplete copy");
                }
                position += count;
            }
        }catch(Exception e) {
            HashMap<String, String> data = new HashMap<>();
            data.put("exception", e.toString());
            ZennonixTracker.INSTANCE.trackEventWithProperties("copy_file", "file_util_failure", data);
            throw e;
        } finally {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * A null uri gives null. file uris are named from their path; every other scheme, and a uri
     * without a scheme, goes to getDisplayName, which queries the provider.
     */
    public static String getFileNameFromUri(Context context, Uri uri) {
        String fileName = null;
        if (uri != null) {
            if (Intrinsics.areEqual(uri.getScheme(), "file")) {
                // The decoded uri path is used; only the last segment is kept.
                fileName = new File(uri.getPath()).getName();
            } else {
                fileName = getDisplayName(context, uri);
            }
        }
        return fileName;
    }

    /**
     * Drops the directory part and only the last extension. "/a/report.v2.pdf" gives "report.v2".
     * "/a/b.c/file" has its last dot at index 4, before the separator at 6, so the third branch
     * returns "file" and the folder's dot is ignored. "notes" has neither separator nor dot and
     * comes back unchanged. "/a/.env" gives "".
     */
    public static String getFileBaseName(File file) {
        String fileName = file.getPath();
        int dotIndex = fileName.lastIndexOf('.');
        String separator = File.separator;
        int index = fileName.lastIndexOf(separator);
        if (index == -1) {
            fileName = dotIndex == -1 ? fileName : fileName.substring(0, dotIndex);
        } else if(dotIndex != -1 && index <= dotIndex) {
            fileName = fileName.substring(index + 1, dotIndex);
        } else {
            fileName = fileName.substring(index + 1);
        }
        return fileName;
    }

    public static Pair<Uri, String> createFileInDocuments(String destinationPath, String fileName, Context context) {
        // Mask 24 sets both the 8 and the 16 bit, so there is no source, and an empty target file
        // or MediaStore row is created and returned.
        return createFileInDocuments(INSTANCE, destinationPath, fileName, context, null, null, 24);
    }

    public static Pair<Uri, String> createFileInDocuments(String destinationPath, String fileName, Context context, ByteArrayInputStream inputStream, Uri uri) {
        // Mask 0 keeps both sources; when uri is not null the stream opened from it replaces
        // inputStream, so uri wins over inputStream.
        return createFileInDocuments(INSTANCE, destinationPath, fileName, context, inputStream, uri, 0);
    }

    /** The camera listeners' names for createFileInDocuments with its defaults mask. */
    public static Pair<Uri, String> createFile(FileUtils instance, String destinationPath, String fileName,
                                             Context context, ByteArrayInputStream inputStream, Uri uri, int i) {
        // Forwards every argument unchanged, so i keeps the same bit meanings as in the masked
        // overload.
        return createFileInDocuments(instance, destinationPath, fileName, context, inputStream, uri, i);
    }

    public static Pair<Uri, String> createFileInDocuments$default(FileUtils instance, String destinationPath, String fileName,
                                             Context context, ByteArrayInputStream inputStream, Uri uri, int i) {
        // Forwards every argument unchanged to the masked overload.
        return createFileInDocuments(instance, destinationPath, fileName, context, inputStream, uri, i);
    }

    // Bit 8 of i drops inputStream and bit 16 drops uri (both are then treated as null).
    public static Pair<Uri, String> createFileInDocuments(FileUtils instance, String destinationPath,
                                             String fileName, Context context, ByteArrayInputStream inputStream, Uri uri,
                                             int i) {
        // Returns the created file's uri and path, or (null, null) when the source uri is refused
        // or cannot be opened, the target cannot be built or fails isSafePath, or an unexpected
        // exception occurs. The source stream is always closed in the finally block, whether it
        // was passed in or opened here.
        InputStream it = (i & 8) != 0 ? null : inputStream;
        Uri uri2 = (i & 16) != 0 ? null : uri;
        if(uri2 != null) {
            try {
                // For file uris both sides are canonical paths, so "..", symlinks and relative
                // parts are resolved before the prefix test against the device data directory; any
                // failure while resolving also refuses.
                if(Intrinsics.areEqual(uri2.getScheme(), "file")) {
                    String fullPathName = new File(uri2.getPath()).getCanonicalPath();
                    String regularPathName = Environment.getDataDirectory().getCanonicalPath();
                    // Files inside the app's private data directory are refused
                    if((StringsKt.startsWith(fullPathName, regularPathName, false))) {
                        return new Pair<>(null, null);
                    }
                }
            } catch(Exception exception) {
                return new Pair<>(null, null);
            }
        }
        if(uri2 != null) {
            try {
                // Any remaining uri, file or content, is opened through the content resolver, and
                // a failure to open it returns (null, null) before any folder is made.
                it = context.getContentResolver().openInputStream(uri2);
            } catch(Exception exception) {
                return new Pair<>(null, null);
            }
        }

        File documentsFile = null;
        try {
            // Backslash, ?, /, *, <, >, whitespace, quotes, colon, tilde, pipe, ! and apostrophe
            // are removed, so "my file?.pdf" becomes "myfile.pdf". A null fileName throws here,
            // which leaves documentsFile null and makes the method return (null, null).
            documentsFile = getDocumentsFile(destinationPath,
                    fileName.replaceAll("[\\\\?/*><\\s\":~|!']",
                            ""), getAppLabel(context));
        } catch (Exception exception) {
            // The exception is passed on only when the delegate exists and its flag is set;
            // otherwise it is dropped, with the same null result.
            BaseAppDelegate delegate = BaseAppDelegate.AppDelegateHolder.getInstanceOrNull();
            if (delegate != null && delegate.isZennonixEnabled) {
                ZennonixNonFatals.a(exception, null);
            }
        }

        Uri outputUri = null;
        String outputPath = null;
        OutputStream outputStream = null;
        if(documentsFile != null) {
            try {
                // From API 29 the file is created through MediaStore with a relative path, and
                // documentsFile is used only for its name and its parent folder.
                if(Build.VERSION.SDK_INT >= 29) {
                    try {
                        ContentResolver resolver = context.getContentResolver();
                        Uri collection = MediaStore.Files.getContentUri("external");
                        String fileExtension = FileUtils.getFileExtension(documentsFile.getPath());
                        String baseName = FileUtils.getFileBaseName(documentsFile);
                        String fileNameWithExtension = baseName + "." + fileExtension;
                        String originalName = FileUtils.getFileBaseName(documentsFile);
                        File tempDocsFile = new File(documentsFile.getParent(), fileNameWithExtension);
                        // "scan.pdf", if taken, becomes "scan(1).pdf", then "scan(2).pdf".
                        // originalName stops the counters from stacking into "scan(1)(2)". The
                        // MediaStore test is a substring match on baseName, so any title in that
                        // folder that contains "scan" also counts as taken.
                        int prefixVar = 1;
                        // Append "(n)" until the name is free on disk and in the media store
                        while(tempDocsFile.exists()
                                || FileUtils.isFileInMediaStore(resolver, collection, baseName, tempDocsFile.getParent())) {
                            baseName = originalName + "(" + prefixVar + ")";
                            fileNameWithExtension = baseName + "." + fileExtension;
                            tempDocsFile = new File(tempDocsFile.getParent(), fileNameWithExtension);
                            prefixVar = prefixVar + 1;
                        }

                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.TITLE, fileNameWithExtension);
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileNameWithExtension);
                        // The MIME type comes from the lower-cased extension; an unknown or empty
                        // extension falls back to a generic binary type.
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase(Locale.US));
                        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType != null ? mimeType : "application/octet-stream");
                        // The relative path matches the folder getDocumentsFile built,
                        // Documents/<app label>/<destinationPath>, so the row goes to the folder
                        // the name checks looked in.
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS
                                + '/' +
                                getAppLabel(context) + '/' + destinationPath);
                        // insert may return null; then no stream is opened, nothing is copied, and
                        // the method still returns normally with (null, null).
                        outputUri = resolver.insert(collection, values);
                        if(outputUri != null) {
                            outputStream = resolver.openOutputStream(outputUri);
                        }
                        // The path is read back from the new row's _data column, with the uri path
                        // as fallback.
                        outputPath = (outputUri != null) ? FileUtils.getDataPath(context, outputUri) : null;
                        values.clear();
                        if(outputUri != null) {
                            resolver.update(outputUri, values, null, null);
                        }
                    } catch(IOException exception) {
                        // Only IOException is handled here, with a toast and a tracked event; the
                        // pair built so far is still returned, possibly a uri with a null path.
                        // Other exceptions reach the outer catch and end in (null, null).
                        Toast.makeText(context,
                                context.getResources().getString(R.string.zf_attachment_file_creation_failed),
                                Toast.LENGTH_SHORT).show();
                        HashMap<String, String> data = new HashMap<>();
                        data.put("exception", exception.toString());
                        ZennonixTracker.INSTANCE.trackEventWithProperties("unable_to_create_file_version_above_10", "file_util_failure", data);
                    }
                } else {
                    // Below API 29 the uri comes from the FileProvider and is null when the path
                    // is outside its configured roots, while the path is still returned.
                    outputUri = getFileProviderUri(documentsFile);
                    // Opening the stream creates the file or truncates an existing one of the same
                    // name; this branch has no name uniqueness loop.
                    outputStream = new FileOutputStream(documentsFile);
                    outputPath = documentsFile.getPath();
                }
                if(it != null && outputStream != null) {
                    // Copy errors are rethrown by copyStreamOrThrow and reach the outer catch, so
                    // the result becomes (null, null).
                    copyStreamOrThrow(it, outputStream);
                }
                return new Pair<>(outputUri, outputPath);
            } catch(Exception exception) {
                HashMap<String, String> data = new HashMap<>();
                data.put("exception", exception.toString());
                ZennonixTracker.INSTANCE.trackEventWithProperties("exception_at_get_file_path_from_uri", "file_util_failure", data);
            } finally {
                // Both streams are closed whether or not the copy worked; a failing close is only
                // tracked.
                if(it != null) {
                    try {
                        it.close();
                    } catch(IOException ex) {
                        HashMap<String, String> data = new HashMap<>();
                        data.put("exception", ex.toString());
                        ZennonixTracker.INSTANCE.trackEventWithProperties("exception_at_get_file_path_from_uri", "file_util_failure", data);
                    }
                }
                if(outputStream != null) {
                    try {
                        outputStream.close();
                    } catch(IOException ex) {
                        HashMap<String, String> data = new HashMap<>();
                        data.put("exception", ex.toString());
                        ZennonixTracker.INSTANCE.trackEventWithProperties("exception_at_get_file_path_from_uri", "file_util_failure", data);
                    }
                }
            }
        }
        return new Pair<>(null, null);
    }

    public static String getAppLabel(Context context) {
        // The label the package manager resolves becomes a folder name in both getDocumentsFile
        // and the MediaStore relative path, so both calls must give the same text.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static File getDocumentsFile(String destinationPath,
                                        String fileName, String appLabel) {
        // Each folder level is made with a single mkdir, whose result is not checked. The file
        // itself is not created here, only its File object.
        File callingFolderFile = new File(Environment.getExternalStorageDirectory().toString(),
                Environment.DIRECTORY_DOCUMENTS);
        callingFolderFile.mkdir();
        File appDirFile = new File(callingFolderFile, appLabel);
        appDirFile.mkdir();
        File differentFolderFile = new File(appDirFile, destinationPath);
        differentFolderFile.mkdir();
        File file = new File(differentFolderFile, fileName);
        // A name that resolves outside the destination folder gives null unless isSafePath's
        // allowed names apply. "../x.pdf" resolves to a file beside the folder and gives null;
        // "a.pdf" stays inside and is returned.
        if(!isSafePath(differentFolderFile.getPath(), file.getPath())) {
            file = null;
        }
        return file;
    }

    public static String getDisplayName(Context context, Uri uri) {
        String displayName = null;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor;
        try {
            // Queries only the provider's display-name column; a query that throws is tracked and
            // gives null.
            cursor = contentResolver.query(uri, new String[]{"_display_name"},
                    null, null, null);
        }catch(Exception e) {
            HashMap<String, String> data = new HashMap<>();
            data.put("exception", e.toString());
            ZennonixTracker.INSTANCE.trackEventWithProperties("get_file_name", "file_util_failure", data);
            return null;
        }
        // The cursor is closed in both cases. Without a first row the name falls back to the
        // data column on API 29 and above, or to the uri path on older versions.
        if(cursor != null && cursor.moveToFirst()) {
            // try-with-resources closes the cursor after the read; the name can still be null when
            // the provider stores null there.
            try (Cursor nameCursor = cursor) {
                displayName = nameCursor.getString(0);
            }
        }else {
            if (cursor != null) {
                cursor.close();
            }
            try {
                if(Build.VERSION.SDK_INT >= 29) {
                    // getDataPath itself falls back to the uri path, so on API 29 and above the
                    // name can come from either the _data column or the uri.
                    String dataPath = getDataPath(context, uri);
                    if (dataPath != null) {
                        displayName = new File(dataPath).getName();
                    }
                }else{
                    displayName = new File(uri.getPath()).getName();
                }
            }catch(Exception e) {
                HashMap<String, String> data = new HashMap<>();
                data.put("exception", e.toString());
                ZennonixTracker.INSTANCE.trackEventWithProperties("get_file_name", "file_util_failure", data);
                return null;
            }
        }

        return displayName;
    }

    public static String getFileExtension(String filePath) {
        // Null or empty paths give "". Otherwise the text after the last dot of the file-uri form
        // is returned with its case kept, so "/a/photo.JPG" gives "JPG".
        String extensionString = "";
        if(!TextUtils.isEmpty(filePath)) {
            extensionString = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(filePath)).toString());
        }
        return extensionString;
    }

    public static String getDataPath(Context context, Uri uri) {
        // Reads the _data column of the first row. A null cursor gives the uri path instead, and a
        // null stored value is returned as null.
        String[] projection = {"_data"};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        String path;
        if (cursor != null) {
            try {
                // A missing column or an empty cursor lands in the catch block and falls back to
                // the uri path. In that case the cursor is closed as well.
                int columnIndex = cursor.getColumnIndexOrThrow("_data");
                cursor.moveToFirst();
                path = cursor.getString(columnIndex);
                cursor.close();
            } catch (Exception e) {
                HashMap<String, String> data = new HashMap<>();
                data.put("exception", e.toString());
                ZennonixTracker.INSTANCE.trackEventWithProperties("get_file_path", "file_util_failure", data);
                cursor.close();
                path = uri.getPath();
            }
        } else {
            path = uri.getPath();
        }
        return path;
    }

    /**
     * Copies the content at uri into a temporary file, then, unless i is 100, decodes it with
     * subsampling, rotates it per its EXIF orientation, re-encodes jpg, jpeg or png at quality i
     * and copies the result to filePath. With i equal to 100, filePath is not written and the
     * temporary file stays.
     */
    public static void compressImageTo(String filePath, int i,
                                              Context context, String uri) {
        try {
            // The temporary name is "temp." plus filePath's extension in the app's external
            // Pictures folder, so calls with the same extension share one file.
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "temp." + getFileExtension(filePath));
            file.createNewFile();
            String tempPath = file.getPath();
            try (InputStream fl = context.getContentResolver().openInputStream(Uri.parse(uri));
                 OutputStream tempOut = new FileOutputStream(tempPath)) {
                // copyStream tracks read or write errors without rethrowing, so the steps below go
                // on with whatever was copied.
                FileUtils.copyStream(fl, tempOut);
            }
            if (i != 100) {
                ExifInterface exif;
                // Orientation starts as normal; a missing tag reads as 0 and an unreadable file
                // keeps normal, and neither matches a rotation case below.
                int orientation = ExifInterface.ORIENTATION_NORMAL;
                try {
                    exif = new ExifInterface(tempPath);
                    orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                } catch (IOException e) {
                    HashMap<String, String> data = new HashMap<>();
                    data.put("exception", e.toString());
                    ZennonixTracker.INSTANCE.trackEventWithProperties("compress_image", "file_util_failure", data);
                    e.getMessage();
                }
                // 1048576 bytes is 1024 times 1024.
                long bytesPerMb = 1048576;
                String.valueOf((float) (new File(tempPath).length() / bytesPerMb));

                Bitmap bm;
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first decode reads only the bounds, so no pixel memory is used.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(tempPath, options);

                    int actualHeight = options.outHeight;
                    int actualWidth = options.outWidth;
                    int inSampleSize = 1;
                    // For a 4000 by 3000 image the halves are 2000 and 1500. Both are at least
                    // 1280 at size 1, so the size doubles to 2; 1000 and 750 then fail, leaving 2
                    // and a 2000 by 1500 decode. For 3000 by 2000 the half height of 1000 already
                    // fails, so it decodes at full size.
                    if (actualHeight > 1280 || actualWidth > 1280) {
                        int halfHeight = actualHeight / 2;
                        int halfWidth = actualWidth / 2;
                        while ((halfHeight / inSampleSize) >= 1280
                                && (halfWidth / inSampleSize) >= 1280) {
                            inSampleSize *= 2;
                        }
                    }
                    options.inSampleSize = inSampleSize;
                    options.inJustDecodeBounds = false;
                    bm = BitmapFactory.decodeFile(tempPath, options);
                } catch (OutOfMemoryError e) {
                    HashMap<String, String> data = new HashMap<>();
                    data.put("exception", e.toString());
                    ZennonixTracker.INSTANCE.trackEventWithProperties("compress_image", "file_util_failure", data);
                    e.getMessage();
                    bm = null;
                }
                FileOutputStream fos = null;
                try {
                    // Opening this stream truncates the temporary file, so the decoded bitmap
                    // above must already be in memory before this point. Only jpg, jpeg and png,
                    // which are re-encoded below, open it.
                    if (isJpegOrPng(getFileExtension(tempPath))) {
                        fos = new FileOutputStream(tempPath);
                    }
                } catch (FileNotFoundException e) {
                    HashMap<String, String> data = new HashMap<>();
                    data.put("exception", e.toString());
                    ZennonixTracker.INSTANCE.trackEventWithProperties("compress_image", "file_util_failure", data);
                    e.getMessage();
                }
                // A null bitmap, from an unreadable file or a failed decode, skips rotation,
                // re-encoding, the copy to filePath and the deletion of the temporary file.
                if (bm != null) {
                    // Only the three plain rotations are handled; mirrored orientations keep the
                    // bitmap as decoded.
                    switch (orientation) {

                        case ExifInterface.ORIENTATION_ROTATE_90:
                            bm = rotateBitmap(bm, 90);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_180:
                            bm = rotateBitmap(bm, 180);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_270:
                            bm = rotateBitmap(bm, 270);
                            break;

                    }
                    if (null != fos) {
                        // Only jpg, jpeg and png are re-encoded. Other extensions keep the
                        // temporary file as copied, and that file is then copied to filePath.
                        if (getFileExtension(tempPath).equalsIgnoreCase("jpg") ||
                                getFileExtension(tempPath).equalsIgnoreCase("jpeg")) {
                            // Quality i drives the JPEG encoder; for PNG, which is lossless, the
                            // quality value has no effect.
                            bm.compress(Bitmap.CompressFormat.JPEG, i, fos);
                        } else if (getFileExtension(tempPath).equalsIgnoreCase("png")) {
                            bm.compress(Bitmap.CompressFormat.PNG, i, fos);
                        }
                    }
                    // This stream truncates filePath first, then the temporary file, re-encoded or
                    // as copied, becomes its content.
                    try (InputStream fi = new FileInputStream(tempPath);
                         OutputStream target = new FileOutputStream(filePath)) {
                        copyStream(fi, target);
                    }
                    file.delete();
                    // recycle frees the pixel memory, so bm must not be used after this point.
                    bm.recycle();
                }
                if (null != fos) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        HashMap<String, String> data = new HashMap<>();
                        data.put("exception", e.toString());
                        ZennonixTracker.INSTANCE.trackEventWithProperties("compress_image", "file_util_failure", data);
                        e.getMessage();
                    }
                }

                String.valueOf((float) (new File(tempPath).length() / bytesPerMb));
            }
        } catch (Throwable th) {
            // sneakyThrow itself throws; writing its result as a throw only ends the method for
            // Java's flow rules.
            throw sneakyThrow(th);
        }
    }

    public static Uri getFileProviderUri(File file){
        // The application delegate is the context, and the authority is the package name plus
        // ".fileprovider".
        Context context = BaseAppDelegate.AppDelegateHolder.getInstanceOrNull();
        Uri uri = null;
        try {
            uri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".fileprovider", new File(file.getPath()));
        } catch (IllegalArgumentException e) {
            HashMap<String, String> data = new HashMap<>();
            data.put("exception", e.toString());
            ZennonixTracker.INSTANCE.trackEventWithProperties("exception_at_file_provider", "file_util_failure", data);
            android.widget.Toast.makeText(context, context.getResources().getString(R.string.zf_attachment_uri_creation_failed), android.widget.Toast.LENGTH_SHORT).show();
        }
        return uri;
    }

    /**
     * Here path is the allowed folder and directory is the candidate file. The result is true when
     * the candidate's canonical path starts with path, or contains one of the listed names
     * anywhere; otherwise false, and errors while resolving the canonical path also give false.
     */
    public static boolean isSafePath(String path, String directory){
        try {
            File file = new File(directory);
            String canonicalPath = file.getCanonicalPath();
            if(!(StringsKt.startsWith(canonicalPath, path, false))
                    && !(StringsKt.contains(canonicalPath,
                    "merchantCSV.csv", false))
                    && !(StringsKt.contains(canonicalPath, "cityCSV.csv", false))
                    && !(StringsKt.contains(canonicalPath, "airportCSV.csv", false))
                    && !(StringsKt.contains(canonicalPath, "Temporary Data", false))) {
                // The message is never shown; throwing only sends control to the catch, which
                // returns false.
                throw new Exception("You cannot download this file as its name contains special characters.");
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static void deleteMediaFile(File file) {
        try {
            // Build the projection and the selection argument array
            String[] projection = new String[] { MediaStore.MediaColumns._ID };
            // getAbsolutePath is not canonical, so the path must equal the stored _data text
            // exactly.
            String[] selectionArgs = new String[] { file.getAbsolutePath() };

            // Build a URI to the MediaStore table
            Uri queryUri = MediaStore.Files.getContentUri("external");

            // Query for records with matching path names
            ContentResolver contentResolver = BaseAppDelegate.AppDelegateHolder.getInstanceOrNull().getContentResolver();
            Cursor cursor = contentResolver.query(queryUri, projection, MediaStore.MediaColumns.DATA + " = ?", selectionArgs, null);
            // Only the first matching record is used
            if (cursor != null && cursor.moveToFirst()) {

                // Get the Media's Table row ID from the cursor
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));

                // Build a URI for the exact record to delete
                Uri deleteUri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id);

                // Delete the record
                contentResolver.delete(deleteUri, null, null);
            }

            if (null != cursor) {
                cursor.close();
            }
        } catch (Throwable th) {
            HashMap<String, String> data = new HashMap<>();
            data.put("exception", th.toString());
            ZennonixTracker.INSTANCE.trackEventWithProperties("remove_file", "file_util_failure", data);
        }
    }

    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Returns a new bitmap sized to the rotated bounds, so a 90 or 270 turn swaps width and
        // height and 2000 by 1500 becomes 1500 by 2000; filter set to true smooths the resample,
        // and the source is not recycled.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Always writes JPEG at the given quality, whatever the uri's type. A null uri or bitmap
     * writes nothing, and nothing is reported back, so callers cannot tell whether the write
     * worked.
     */
    public static void saveBitmapToUri(AppCompatActivity appCompatActivity, Bitmap bitmap, Uri imageUri,  int quality) {
        OutputStream outputStream = null;
        try {
            outputStream = imageUri != null ? appCompatActivity.getContentResolver().openOutputStream(imageUri) : null;

            if (outputStream != null && bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            }
        } catch (Exception ex) {
            // the failure is ignored
        } finally {
            try {
                if (null != outputStream) outputStream.close();
            } catch (IOException ex1){
                // the failure is ignored
            }
        }
    }

    public static String createTimestampedName(String baseName) {
        // The pattern uses "HH", the 24-hour clock, so stamps within a day stay distinct and
        // ordered.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
        return baseName + "_" + timestamp;
    }

    public static String getFileName(String baseName) {
        // Only builds the name; nothing is created on disk.
        return createTimestampedName(baseName);
    }

    public static Pair<Uri, String> getTemporaryFileUri(Context context, String uri) {
        Uri parsedUri = Uri.parse(uri);
        // Mask 40 is 32 plus 8. Bit 8 drops the already null stream, bit 32 is not tested by the
        // callee, and bit 16 is clear, so the parsed uri is the source. A null display name makes
        // the callee's replaceAll throw, giving (null, null).
        Pair<Uri, String> uriPathPair = createFileInDocuments(INSTANCE,
                "Temporary Files", getDisplayName(context, parsedUri),
                context, null, Uri.parse(uri), 40);
        Uri uri2 = uriPathPair.getFirst();
        String str = uriPathPair.getSecond();
        return new Pair<>(uri2, str);
    }

    // Copies until end of stream and lets read or write errors reach the caller
    private static void copyStreamOrThrow(InputStream inputStream, OutputStream outputStream) throws IOException {
        // Unlike copyStream, it stops only at -1, lets errors reach the caller and leaves closing
        // to the caller.
        byte[] buffer = new byte[4096];
        int chunk;
        while ((chunk = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, chunk);
        }
        outputStream.flush();
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so at run time no cast is done and the original throwable is
        // thrown unchanged. T is inferred as RuntimeException at the call site, so no throws
        // clause is needed there.
        throw (T) thrown;
    }

    /**
     * Read only as the first argument of the masked overloads, which ignore it, so its value does
     * not affect their result.
     */
    public static final FileUtils INSTANCE = new FileUtils();
}
