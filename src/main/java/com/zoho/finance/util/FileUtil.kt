/*
 * Collects the file helpers for attachments and images: it copies picked content into the app's
 * Documents folder, compresses images in place, resolves names and paths through content providers
 * and MediaStore, classifies files by extension, and schedules folder migration work.
 * getFilePathAndUri is the central path. It opens the source stream, rejects file uris inside the
 * data directory and builds the target through getOutputImageFile. Before Android 10 it writes
 * through a FileOutputStream with a FileProvider uri; from Android 10 on it writes through a new
 * MediaStore row, and it returns the (uri, path) pair or two nulls. compressImage works on a
 * temporary copy under the app's Pictures directory and copies the result back to the source uri,
 * while migration reads per-module flags in "UserPrefs" and enqueues one unique MigrateFileWorker
 * job per folder.
 */
package com.zoho.finance.util

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zoho.finance.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.constants.ZFStringConstants
import com.zoho.finance.worker.MigrateFileWorker
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtil {

    /**
     * Returns the largest power-of-two sample size whose halved dimensions still reach both
     * requested sizes. options must already hold outWidth and outHeight from a bounds-only decode.
     * Example: a 4000x3000 image with 1280x1280 requested has halves 2000x1500. Since 2000/1 and
     * 1500/1 are both at least 1280, the size doubles to 2; then 1000 fails, so 2 is returned and
     * the image decodes at 2000x1500.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        // One side over the limit is enough to enter, but the loop only doubles while both halved
        // sides stay at or above the request, so a 3000x1000 image against 1280 keeps 1.
        if (height > reqHeight || width > reqWidth) {

            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    fun compressImage(fileName: String?, compressQuality: Int, context: Context, uri: String) {
        // The working copy lives in the app's external Pictures directory as "temp." plus the
        // extension of fileName, e.g. "temp.jpg", and that extension later picks the output
        // format. createNewFile just returns false when the file already exists.
        val currentTmpFile =
            File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "temp." + getFileExtension(fileName))
        currentTmpFile.createNewFile()
        val currentTmpFilePath = currentTmpFile.path

        // The source bytes are copied into the temp file first. A null stream from openInputStream
        // makes copy throw a NullPointerException out of this method.
        context.contentResolver.openInputStream(Uri.parse(uri)).use { inputFile ->
            FileOutputStream(currentTmpFilePath).use { copy(inputFile, it) }
        }

        // At quality 100 the method stops after the copy and the source uri is not rewritten.
        if (compressQuality != 100) {
            // 1 is the EXIF value for normal orientation and is kept when the EXIF read fails; a
            // missing tag yields 0, and both fall into the no-rotation branch below.
            var orientation = 1
            try {
                val exif = ExifInterface(currentTmpFilePath)
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
            } catch (e: IOException) {
                val map = HashMap<String, String>()
                map[ZFStringConstants.exception] = "$e"
                ZAnalyticsUtil.trackEvent(ZFStringConstants.compress_image, ZFStringConstants.file_util_failure, map)
            }

            var out: OutputStream? = null
            val scaledBitmap = try {
                val scaleOptions = BitmapFactory.Options()
                // The bounds-only decode fills outWidth and outHeight without allocating pixels,
                // so a sample factor can be chosen before the real decode; a downsampled result
                // still keeps both sides at or above 1280.
                scaleOptions.inJustDecodeBounds = true
                BitmapFactory.decodeFile(currentTmpFilePath, scaleOptions)
                val reqWidth = 1280  //HARDCODED
                val reqHeight = 1280  //HARDCODED
                scaleOptions.inSampleSize = calculateInSampleSize(scaleOptions, reqWidth, reqHeight)
                scaleOptions.inJustDecodeBounds = false
                BitmapFactory.decodeFile(currentTmpFilePath, scaleOptions)
            } catch (e: OutOfMemoryError) {
                val map = HashMap<String, String>()
                map[ZFStringConstants.exception] = "$e"
                ZAnalyticsUtil.trackEvent(ZFStringConstants.compress_image, ZFStringConstants.file_util_failure, map)
                throw e
            }

            // Reopening the temp file for writing truncates it, so the encoded output replaces the
            // copied original in the same file.
            try {
                out = FileOutputStream(currentTmpFilePath)
            } catch (e: FileNotFoundException) {
                val map = HashMap<String, String>()
                map[ZFStringConstants.exception] = "$e"
                ZAnalyticsUtil.trackEvent(
                    ZFStringConstants.compress_image, ZFStringConstants.file_util_failure, map)
            }

            // decodeFile returns null for data it cannot decode, and in that case nothing is
            // copied back to the source uri.
            if (scaledBitmap != null) {
                // Only the 90, 180 and 270 degree EXIF rotations are applied; mirrored
                // orientations pass through unrotated.
                var finalScaledBitmap = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(90f, scaledBitmap)
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(180f, scaledBitmap)
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(270f, scaledBitmap)
                    else -> scaledBitmap
                }

                // The encoder follows the temp file's extension: jpg or jpeg gives JPEG at
                // compressQuality, and png gives PNG, for which the quality value has no effect.
                if (getFileExtension(currentTmpFilePath).equals("jpg", ignoreCase = true) ||
                    getFileExtension(currentTmpFilePath).equals("jpeg", ignoreCase = true)) {
                    finalScaledBitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, out!!)
                } else if (getFileExtension(currentTmpFilePath).equals("png", ignoreCase = true)) {
                    finalScaledBitmap.compress(Bitmap.CompressFormat.PNG, compressQuality, out!!)
                }
                // The encoded temp file is copied back over the original content uri, then the
                // temp file is deleted and the bitmap freed; out is still open here and is closed
                // below.
                FileInputStream(currentTmpFilePath).use { oldFileToBeCompressed ->
                    (context.contentResolver.openOutputStream(Uri.parse(uri)) as FileOutputStream).use { copy(oldFileToBeCompressed, it) }
                }
                currentTmpFile.delete()
                recycleBitmap(finalScaledBitmap)
            }
            if (out != null) {
                try {
                    out.close()
                } catch (e: IOException) {
                    val map = HashMap<String, String>()
                    map[ZFStringConstants.exception] = "$e"
                    ZAnalyticsUtil.trackEvent(
                        ZFStringConstants.compress_image, ZFStringConstants.file_util_failure, map)
                }
            }
        }
    }

    /**
     * Accepts png, jpg and jpeg in any letter case, so "JPG" and "jpeg" both pass.
     */
    fun canCompressImage(file_type: String): Boolean {
        return file_type.equals("png", ignoreCase = true) ||
                file_type.equals("jpg", ignoreCase = true) ||
                file_type.equals("JPEG", ignoreCase = true)
    }

    /**
     * Streams src into output through a 4 KB buffer and flushes, but closes neither stream, so
     * callers own both. It returns false after reporting an IOException; a null src throws a
     * NullPointerException, which is not caught here.
     */
    fun copy(src: InputStream?, output: OutputStream): Boolean {
        val buff = ByteArray(1024 * 4)
        try {
            var len = 0
            // read returns -1 at the end of the stream, which ends the loop.
            while (src!!.read(buff).also { len = it } > 0) {
                output.write(buff, 0, len)
            }
            output.flush()
        } catch (e: IOException) {
            val map = HashMap<String, String>()
            map[ZFStringConstants.exception] = "$e"
            ZAnalyticsUtil.trackEvent(ZFStringConstants.copy_file, ZFStringConstants.file_util_failure, map)
            return false
        }

        return true
    }

    /**
     * Copies sourceFile to destSourceFile through NIO channels, passing the source's whole size to
     * one transferTo call; both channels are closed in every outcome.
     */
    @Throws(IOException::class)
    fun copyFile(sourceFile: String, destSourceFile: String) {
        val src = FileInputStream(sourceFile).channel
        // If the destination cannot be opened, the already opened source channel is closed before
        // rethrowing, since the finally block below only covers the transfer.
        val dst = try {
            FileOutputStream(destSourceFile).channel
        } catch (e: IOException) {
            src.close()
            throw e
        }
        try {
            // A failed transfer is logged and the exception is passed on to the caller.
            src.transferTo(0, src.size(), dst)
        } catch (e: Exception) {
            val map = HashMap<String, String>()
            map[ZFStringConstants.exception] = "$e"
            ZAnalyticsUtil.trackEvent(ZFStringConstants.copy_file, ZFStringConstants.file_util_failure, map)
            throw e
        } finally {
            src.close()
            dst.close()
        }
    }

    /**
     * Copies the content at imagePath into the app's documents tree and returns the new file's
     * path, or null. fileNewName is passed as getFilePathAndUri's folder path, and the provider's
     * display name becomes the file name.
     */
    fun copyImageToTemporaryFolder(imagePath: String, context: Context, fileNewName: String?): String? {
        val imageUri = Uri.parse(imagePath)
        val fileOldName = getFileNameFrmProvider(context, imageUri)
        val pathUri = getFilePathAndUri(
            fileNewName, fileOldName, context, null, Uri.parse(imagePath))
        return pathUri.second
    }

    fun deleteTempFolderFiles(context: Context, temporaryFolderPath: String): Boolean {
        // Up to and including Android 10 the folder is deleted straight from the file system;
        // later versions go through MediaStore.
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            File(temporaryFolderPath).deleteRecursively()
        } else {
            try {
                // The pattern matches any indexed path that contains the folder path anywhere, and
                // each matching row is deleted by its id under the external files uri.
                val selectionArgs = arrayOf("%$temporaryFolderPath%")
                val contentUri = MediaStore.Files.getContentUri("external")
                val selection = MediaStore.Files.FileColumns.DATA + " like ?"
                val cursor = context.contentResolver.query(contentUri, null, selection, selectionArgs, null)
                if (cursor != null) {
                    cursor.use {
                        while (cursor.moveToNext()) {
                            val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
                            val fileUri = ContentUris.withAppendedId(contentUri, id)
                            context.contentResolver.delete(fileUri, null, null)
                        }
                    }
                    // true is returned whenever the query produced a cursor, whatever the
                    // individual deletes returned.
                    true
                } else {
                    false
                }
            } catch (th: Throwable) {
                val map = HashMap<String, String>()
                map[ZFStringConstants.exception] = "$th"
                ZAnalyticsUtil.trackEvent(ZFStringConstants.remove_file, ZFStringConstants.file_util_failure, map)
                false
            }
        }
    }

    /**
     * Tells whether a MediaStore row whose title contains fileWithoutExtension lies directly in
     * path. The first pattern keeps rows whose DATA contains path, and the second drops rows in a
     * subfolder of it, so "path/a.pdf" counts but "path/sub/a.pdf" does not. The title test is a
     * substring test, so "report (1)" also matches "report".
     */
    private fun doesFileExists(
        contentResolver: ContentResolver,
        externalUri: Uri,
        fileWithoutExtension: String,
        path: String?
    ): Boolean {
        val projection = arrayOf(MediaStore.Images.Media.TITLE)
        val selection = "${MediaStore.Images.Media.DATA}" + " LIKE ? AND " + MediaStore.Images.Media.DATA + " NOT LIKE ? "
        val selectionArgs = arrayOf("%" + path + "%", "%" + path + "/%/%")
        val cursor: Cursor? = contentResolver.query(
            externalUri,
            projection,
            selection,
            selectionArgs,
            null
        )
        // The cursor is closed both on the early return and after the loop finds nothing.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val display_name: String? = cursor.getString(0)
                if (display_name != null && display_name.contains(fileWithoutExtension)) {
                    cursor.close()
                    return true
                }
            }
        }
        cursor?.close()
        return false
    }

    /**
     * Appends "_" and the current time formatted with ZFStringConstants.timeStamp, so "receipt"
     * becomes "receipt_" followed by the timestamp. Locale.US keeps the formatted digits the same
     * whatever the device locale.
     */
    fun constructFileNameWithTimeStamp(fileNameSuffix: String): String {
        val timeStamp = SimpleDateFormat(ZFStringConstants.timeStamp, Locale.US).format(Date())
        return "${fileNameSuffix}_$timeStamp"
    }

    /**
     * Names the folder under Documents used by getFilePathAndUri and migrateFiles: a fixed
     * constant when FinanceUtil.isSdk() is true, otherwise the app's label.
     */
    fun Context.getFolderName(): String {
        return if (FinanceUtil.isSdk()) {
            ZFStringConstants.bankbizFolderName
        } else {
            applicationInfo.loadLabel(packageManager).toString()
        }
    }

    /**
     * Copies either inputStream or the content at uri into a new file under Documents/<app
     * folder>/<folderPath> and returns its uri and path. When uri is given, its stream replaces
     * inputStream, which is then neither read nor closed here. Failures before the copy return
     * Pair(null, null), and the streams held in inStream and outStream are closed in the finally
     * block.
     */
    fun getFilePathAndUri(
        folderPath: String?,
        fileName: String?,
        context: Context,
        inputStream: InputStream? = null,
        uri: Uri? = null
    ): Pair<Uri?, String?> {
        var outputFilePathUri: Uri? = null
        var inStream: InputStream? = inputStream
        val outputFile: File?
        var outStream: OutputStream? = null

        if (uri != null) {
            try {
                inStream = context.contentResolver.openInputStream(uri)
            } catch (e: Exception) {
                return Pair(null, null)
            }
        }

        // the canonical path of a file uri has to be resolvable and lie outside the data directory
        try {
            // Content uris skip this check. A uri with no path makes isPrivateFile throw, which
            // also ends in nulls.
            if (uri != null && uri.scheme == "file" && isPrivateFile(uri)) {
                inStream?.close()
                return Pair(null, null)
            }
        }
        catch (e: Exception) {
            inStream?.close()
            return Pair(null, null)
        }

        // getOutputImageFile gives null when the name, after FinanceUtil.validateFileName,
        // resolves outside the target folder; that case and any exception both end in nulls.
        outputFile = try {
            getOutputImageFile(
                folderPath, FinanceUtil.validateFileName(fileName), context.getFolderName()) //Restrict file name code
        } catch (e: Exception) {
            ZAnalyticsUtil.trackNonFatalException(e)
            null
        }
        if (outputFile == null) {
            inStream?.close()
            return Pair(null, null)
        }
        try {
            var inputFilePath: String? = null
            // Before Android 10 the bytes go straight to the file, and the uri comes from
            // getUriForFile, which may be null. From Android 10 on, the file is created through
            // MediaStore, and outputFile only supplies the name, extension and parent folder for
            // the duplicate check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                outputFilePathUri = getUriForFile(outputFile)
                outStream = FileOutputStream(outputFile)
                inputFilePath = outputFile.path
            } else {
                // Only above Android 10 is an existing MediaStore row for the exact target path
                // deleted first; on Android 10 itself only the renaming below applies.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    //remove file already existed
                    remove(outputFile)
                }
                try {
                    val fileExtension = getFileExtension(outputFile.path)
                    // The MIME type follows the file's extension.
                    val contentType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(Locale.US)) ?: "application/octet-stream"
                    val externalUri = MediaStore.Files.getContentUri("external")
                    val contentValues = ContentValues()
                    val contentResolver = context.contentResolver
                    var count = 1
                    var fileFrmRoot =
                        getFileNameWithOutExtension(outputFile)
                    // Picks the first free name by appending a counter. If "invoice" exists the
                    // next try is "invoice (1)", then "invoice (2)", and each try is built from
                    // the original base name, not the previous try.
                    while (doesFileExists(
                            contentResolver,
                            externalUri,
                            fileFrmRoot,
                            outputFile.parent
                        )
                    ) {
                        fileFrmRoot = "${getFileNameWithOutExtension(outputFile)} ($count)"
                        count += 1
                    }
                    val newFile = "$fileFrmRoot.$fileExtension"

                    contentValues.put(MediaStore.MediaColumns.TITLE, newFile)
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, newFile)
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, contentType)
                    // The returned path is read back through getPathFromDB after the insert rather
                    // than taken from outputFile.
                    contentValues.put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        "${Environment.DIRECTORY_DOCUMENTS}/${context.getFolderName()}/$folderPath")
                    // insert can return null; outStream and the path then stay null, and the
                    // result is two nulls.
                    outputFilePathUri = contentResolver.insert(externalUri, contentValues)
                    outStream = outputFilePathUri?.let { contentResolver.openOutputStream(it) }
                    inputFilePath = outputFilePathUri?.let { getPathFromDB(context, it) }
                    contentValues.clear()
                    if (outputFilePathUri != null) {
                        contentResolver.update(outputFilePathUri, contentValues, null, null)
                    }
                } catch (e: IOException) {
                    // Only an IOException is handled here, with a toast, and execution goes on to
                    // return whatever uri was created. Other exceptions reach the outer catch and
                    // return nulls.
                    Toast.makeText(
                        context,
                        context.resources.getString(R.string.zf_attachment_file_creation_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                    val map = HashMap<String, String>()
                    map[ZFStringConstants.exception] = "$e"
                    ZAnalyticsUtil.trackEvent(
                        ZFStringConstants.unable_to_create_file_version_above_10,
                        ZFStringConstants.file_util_failure, map
                    )
                }
            }
            // Nothing is copied when either stream failed to open, yet the uri and path are still
            // returned; a failed copy returns nulls.
            if (inStream != null && outStream != null && !copy(inStream, outStream)) {
                return Pair(null, null)
            }
            return Pair(outputFilePathUri, inputFilePath)
        } catch (e: Exception) {
            val map = HashMap<String, String>()
            map[ZFStringConstants.exception] = "$e"
            ZAnalyticsUtil.trackEvent(
                ZFStringConstants.exception_at_get_file_path_from_uri,
                ZFStringConstants.file_util_failure, map
            )
            return Pair(null, null)
        } finally {
            if (inStream != null) {
                try {
                    inStream.close()
                } catch (e: IOException) {
                    val map = HashMap<String, String>()
                    map[ZFStringConstants.exception] = "$e"
                    ZAnalyticsUtil.trackEvent(
                        ZFStringConstants.exception_at_get_file_path_from_uri,
                        ZFStringConstants.file_util_failure, map
                    )
                }
            }
            if (outStream != null) {
                try {
                    outStream.close()
                } catch (e: IOException) {
                    val map = HashMap<String, String>()
                    map[ZFStringConstants.exception] = "$e"
                    ZAnalyticsUtil.trackEvent(
                        ZFStringConstants.exception_at_get_file_path_from_uri,
                        ZFStringConstants.file_util_failure, map
                    )
               }
            }
        }
    }

    /**
     * True when the file uri's canonical path lies under the device data directory.
     * Canonicalisation resolves ".." segments and symbolic links first, so a path is judged by
     * where it really points.
     */
    @Throws(IOException::class)
    private fun isPrivateFile(uri: Uri): Boolean {
        val uriForFile = File(uri.path!!).canonicalPath
        val compareTo = Environment.getDataDirectory().canonicalPath
        return uriForFile.startsWith(compareTo)
    }

    /**
     * Builds a shareable uri for file. From Android 7 on it uses FileProvider, with the package
     * name plus ".invoice.sdk.fileprovider" in SDK mode or ".fileprovider" otherwise. FileProvider
     * throws IllegalArgumentException for files outside its configured roots, which is reported
     * with a toast and yields null; earlier versions get a plain file uri.
     */
    fun getUriForFile(file: File): Uri? {
        var uri: Uri? = null
        val context = BaseAppDelegate.getInstance()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                uri = if (FinanceUtil.isSdk()) {
                    FileProvider.getUriForFile(
                        context,
                        context.packageName + ".invoice.sdk.fileprovider", File(file.path))
                } else {
                    FileProvider.getUriForFile(
                        context,
                        context.packageName + ".fileprovider", File(file.path))
                }
            } catch (e: IllegalArgumentException) {
                val map = HashMap<String, String>()
                map[ZFStringConstants.exception] = "$e"
                ZAnalyticsUtil.trackEvent(
                    ZFStringConstants.exception_at_file_provider,
                    ZFStringConstants.file_util_failure, map
                )
                uri = null
                Toast.makeText(
                    BaseAppDelegate.getInstance(),
                    context.resources.getString(R.string.zf_attachment_uri_creation_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }

        } else {
            uri = Uri.fromFile(file)
        }
        return uri
    }

    /**
     * Resolves a display name for uri from the provider's DISPLAY_NAME column. When no row comes
     * back it falls back to the last segment of the DATA path on Android 10 and later, or of the
     * uri path before that. A failed query or fallback returns null, and a row whose name is null
     * also yields null.
     */
    fun getFileNameFrmProvider(context: Context, uri: Uri): String? {
        val resolver: ContentResolver = context.contentResolver
        var fileName: String? = null
        val cursor = try {
            resolver.query(
                uri,
                arrayOf(MediaStore.Images.ImageColumns.DISPLAY_NAME),
                null,
                null,
                null
            )
        } catch (e: Exception) {
            val map = HashMap<String, String>()
            map[ZFStringConstants.exception] = "$e"
            ZAnalyticsUtil.trackEvent(
                ZFStringConstants.get_file_name,
                ZFStringConstants.file_util_failure,
                map
            )
            return null
        }
        if (cursor != null && cursor.moveToFirst()) {
            cursor.use {
                fileName = it.getString(0)
            }
        } else {
            cursor?.close()
            try {
                fileName = if (Build.VERSION.SDK_INT >= 29) {
                    //get file name from uri
                    getPathFromDB(context, uri)?. let { File(it).name }
                } else {
                    File(uri.path) .name
                }
            } catch (e: Exception) {
                val map = HashMap<String, String>()
                map[ZFStringConstants.exception] = "$e"
                ZAnalyticsUtil.trackEvent(
                    ZFStringConstants.get_file_name,
                    ZFStringConstants.file_util_failure,
                    map
                )
                return null
            }
        }

        return fileName
    }



    fun getFileNameFromUri(context: Activity, uri: Uri?): String? {
        // A null uri gives null; schemes other than file go through getFileNameFrmProvider.
        return if (uri != null) {
            // For file uris the name is the last segment of the decoded uri path rather than a
            // looked-up display name.
            if (uri.scheme.equals("file")) {
                File(uri.path).name
            } else {
                getFileNameFrmProvider(context, uri)
            }
        } else null
    }

    /**
     * Builds <external storage>/Documents/<parentFolder>/<rootPath>/<fileName>, creating each
     * folder with mkdir, which makes one level only and whose result is ignored. The file itself
     * is not created, and it is returned only when its canonical path starts with the folder path,
     * so a name that climbs out of the folder gives null.
     */
    fun getOutputImageFile(
        rootPath: String?,
        fileName: String?,
        parentFolder: String?
    ): File? {
        val rootFile = File(
            Environment.getExternalStorageDirectory().toString(), Environment.DIRECTORY_DOCUMENTS
        )
        rootFile.mkdir()

        val parentFile = File(rootFile, parentFolder) //Folder name change there. Dynamic folder name.
        parentFile.mkdir()

        val file = File(parentFile, rootPath)
        file.mkdir()


        var pictureFile = File(file, fileName)

        val internalPath: String = file.path
        return if (isInternalPath(internalPath, pictureFile.path)) {
            pictureFile
        } else {
            null
        }
    }

    /**
     * Deletes the first MediaStore row whose DATA equals the file's absolute path. It returns true
     * even when no row matched, and false only when something throws.
     */
    fun remove(file: File): Boolean {

        return try {
            val columns = arrayOf(MediaStore.Files.FileColumns._ID)
            val selection = MediaStore.Files.FileColumns.DATA + " = ?"
            val selectionArgs = arrayOf(file.absolutePath)
            val contentUri = MediaStore.Files.getContentUri("external")
            val contentResolver = BaseAppDelegate.getInstance().contentResolver
            val cursor = contentResolver.query(contentUri, columns, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
                val fileUri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id)
                contentResolver.delete(fileUri, null, null)
            }
            cursor?.close()
            true
        } catch (th: Throwable) {
            val map = HashMap<String, String>()
            map[ZFStringConstants.exception] = "$th"
            ZAnalyticsUtil.trackEvent(
                ZFStringConstants.remove_file,
                ZFStringConstants.file_util_failure, map
            )
            false
        }
    }

    /** The picked file, copied under the app's folder of that name (its own name kept): the copy's path. */
    fun getPath(context: Context, uri: Uri?, folderPath: String?): String? {
        if (uri == null) {
            return null
        }
        // Only the path half of the pair is returned. It is null on any failure there, and from
        // Android 10 on it is the DATA value read back from MediaStore.
        return getFilePathAndUri(folderPath, getFileNameFrmProvider(context, uri), context, null, uri).second
    }

    /**
     * Reads the DATA column for uri and falls back to uri.path, which may itself be null, when
     * there is no cursor or reading fails. The query runs outside the try, so an exception from it
     * reaches the caller.
     */
    fun getPathFromDB(context: Context, uri: Uri): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        var filePath: String? = null
        val cursor = context.contentResolver.query(uri, proj, null, null, null)
        try {
            if (cursor != null) {
                val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                // The result of moveToFirst is not checked; on an empty cursor getString throws,
                // and the catch returns uri.path.
                cursor.moveToFirst()
                // a missing column value falls back to the uri's own path below
                val columnPath: String = cursor.getString(column_index)
                filePath = columnPath
            } else {
                filePath = uri.path
            }
            cursor?.close()
        } catch (e: Exception) {
            val map = HashMap<String, String>()
            map[ZFStringConstants.exception] = "$e"
            ZAnalyticsUtil.trackEvent(
                ZFStringConstants.get_file_path,
                ZFStringConstants.file_util_failure,
                map
            )
            cursor?.close()
            filePath = uri.path
        }
        return filePath
    }

    /**
     * A null file gives an empty name.
     */
    private fun getFileNameWithOutExtension(file: File?): String {
        return if (file == null) {
            ""
        } else {
            return getFileNameWithOutExtension(file.path)
        }
    }

    /**
     * True when fileName's canonical path starts with internalPath, or when it contains
     * merchantCSV.csv, cityCSV.csv or airportCSV.csv anywhere. Any exception, including one from a
     * null internalPath, gives false, and the thrown message is never shown.
     */
    fun isInternalPath(internalPath: String?, fileName: String?): Boolean {
        try {
            val canonicalPath: String = File(fileName).canonicalPath
            if (!canonicalPath.startsWith(internalPath!!) &&
                !canonicalPath.contains("merchantCSV.csv") && !canonicalPath.contains(
                    "cityCSV.csv"
                ) && !canonicalPath.contains("airportCSV.csv")
            ) {
                throw Exception("You cannot download this file as its name contains special characters.")
            }
        } catch (e: Exception) {
            // any failure counts as a path outside the allowed folder
            return false
        }
        return true
    }
    /**
     * Accepts zip or zipx in any case; a null extension gives false.
     */
    fun isZipExtn(fileext: String?): Boolean {
        return (fileext.equals("zip", true)
                || fileext.equals("zipx", true))
    }

    /**
     * An empty path gives false. The extension is taken from the file-uri form, so
     * "/docs/archive.ZIP" yields "ZIP" and returns true.
     */
    fun isZipFile(filePath: String): Boolean {
        if (TextUtils.isEmpty(filePath)) {
            return false
        }
        val fileUrl: String = Uri.fromFile(java.io.File(filePath)).toString()
        val fileext = MimeTypeMap.getFileExtensionFromUrl(fileUrl)

        return isZipExtn(fileext)
    }

    /**
     * "/docs/bill.PDF" gives "PDF", which matches since case is ignored.
     */
    fun isPDFFile(filePath: String): Boolean {
        if (TextUtils.isEmpty(filePath)) {
            return false
        }
        val fileUrl = Uri.fromFile(File(filePath)).toString()
        val fileext = MimeTypeMap.getFileExtensionFromUrl(fileUrl)

        return fileext.equals("pdf", ignoreCase = true)
    }

    /**
     * Accepts jpg, gif, png, jpeg and bmp in any case; null gives false.
     */
    fun isAnImageExtn(fileext: String?): Boolean {
        return (fileext.equals("jpg", true)
                || fileext.equals("gif", true)
                || fileext.equals("png", true)
                || fileext.equals("jpeg", true)
                || fileext.equals("bmp", true))
    }

    fun isAnImageFile(filePath: String): Boolean {
        val fileUrl: String = Uri.fromFile(java.io.File(filePath)).toString()
        val fileext = MimeTypeMap.getFileExtensionFromUrl(fileUrl)

        return isAnImageExtn(fileext)
    }

    /**
     * Strips folders and the last extension. "/a/b/report.pdf" and "report.pdf" give "report", and
     * "/a/b/report" gives "report". In "/a.b/report" the dot lies before the last separator, so
     * the result is "report". "/a/.env" gives an empty name.
     */
    private fun getFileNameWithOutExtension(filePath: String): String {
        val dotPosition = filePath.lastIndexOf('.')
        val start = filePath.lastIndexOf(File.separator) + 1
        val fileName: String = if (dotPosition != -1) {
            if (start != 0 && start <= dotPosition) {
                filePath.substring(start, dotPosition)
            } else if (start == 0) {
                filePath.substring(0, dotPosition)
            } else {
                filePath.substring(start)
            }
        } else {
            filePath.substring(start)
        }
        return fileName
    }


    /**
     * 1,572,864 bytes divides by 1,048,576 to give 1.5; a missing file has length 0 and gives 0.0.
     */
    fun fileSize(filePath: String?): Float {
        val file = File(filePath)
        val length = file.length()
        // The size is returned in megabytes, including any fraction.
        return length.toFloat() / (1024 * 1024)
    }

    /**
     * Returns the extension without its dot and with its case kept, e.g. "photo.JPG" gives "JPG".
     * Null, empty or extensionless names give "".
     */
    fun getFileExtension(file: String?): String {
        return if (!file.isNullOrEmpty()) {
            val fileObj = File(file)
            val fileUrl = Uri.fromFile(fileObj).toString()
            MimeTypeMap.getFileExtensionFromUrl(fileUrl)
        } else {
            ""
        }
    }

    /**
     * Returns a new, filtered bitmap rotated by angle; the input bitmap is neither changed nor
     * recycled.
     */
    fun rotateImage(angle: Float, bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width,
                bitmap.height, matrix, true)
    }

    /**
     * After recycling, the bitmap's pixels are freed and it must not be drawn or read again.
     */
    fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * pdf maps to the pdf icon and any image extension to the photo icon; anything else, or an
     * empty extension, keeps the generic file icon.
     */
    fun getCustomFieldFileTypeDrawable(fileExtn: String?): Int {
        var drawable = R.drawable.ic_insert_drive_file_black_24dp
        if (!TextUtils.isEmpty(fileExtn)) {
            if (fileExtn.equals("pdf", ignoreCase = true)) {
                drawable = R.drawable.ic_file_pdf
            } else if (FileUtil.isAnImageExtn(fileExtn)) {
                drawable = R.drawable.ic_insert_photo_black_24dp
            }
        }
        return drawable
    }


    fun getDrawableForFileType(fileExtension: String?): Int {
        var drawable = R.drawable.ic_uncategorized_file_format
        if (!TextUtils.isEmpty(fileExtension)) {
            // The first matching branch wins, in the order pdf, doc or docx, xls or xlsx, zip or
            // zipx, then images; anything else keeps the uncategorized icon.
            when {
                fileExtension.equals("pdf", ignoreCase = true) -> drawable =
                    R.drawable.ic_file_type_pdf
                fileExtension.equals("doc", ignoreCase = true) || fileExtension.equals("docx", ignoreCase = true) -> drawable =
                    R.drawable.ic_file_type_doc
                fileExtension.equals("xls", ignoreCase = true) || fileExtension.equals("xlsx", ignoreCase = true) -> drawable =
                    R.drawable.ic_file_type_sheet
                FileUtil.isZipExtn(fileExtension) -> drawable = R.drawable.ic_zip_icon

                FileUtil.isAnImageExtn(fileExtension) -> drawable =
                    R.drawable.ic_file_type_image
            }
        }
        return drawable
    }

    fun writeBitmapIntoFile(context: Context, bitmap: Bitmap?, uri: Uri?, quality: Int) {
        var out: OutputStream? = null
        try {
            if (uri != null) {
                out = context.contentResolver.openOutputStream(uri)
            }
            // The bitmap is always encoded as JPEG whatever the uri's type. With a null bitmap the
            // stream expression is never evaluated, so a null uri does nothing then.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, out!!)
        } catch (ignored: Exception) {
            // the bitmap is left unwritten
        } finally {
            try {
                out?.close()
            } catch (ignored: IOException) {
                // closing failures are ignored
            }
        }
    }


    /**
     * Each entry maps an old folder name (key) to its new name (value) and is handled on its own
     * by migrateFiles.
     */
    fun migrateFolders(context: Context, folderNames: HashMap<String, String>) {
        folderNames.forEach {
            migrateFiles(context, it.key, it.value)
        }
    }

    private fun migrateFiles(context: Context, oldName: String, newName: String) {
        val isNeedToMigrate = isNeedToMigrate(context, oldName)
        // Work is queued only while the module's flag still asks for migration and write
        // permission is granted. Files move from <external>/<package name> to
        // <external>/Documents/<app folder>, and both paths plus the old and new folder names
        // reach the worker under the ZFStringConstants keys.
        if (isNeedToMigrate && PermissionUtil.isWriteStoragePermissionGranted(context)) {
            val documentFolderPath = File(
                Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOCUMENTS
                ).also {
                it.mkdir()
            }
            // app folder inside the documents directory
            val internalFolderPath = File(documentFolderPath, context.getFolderName()).also {
                it.mkdir()
            }
            val path = File(Environment.getExternalStorageDirectory(), context.packageName)

            val folderNames = HashMap<String, String>()
            folderNames[ZFStringConstants.oldPath] = path.path
            folderNames[ZFStringConstants.newPath] = internalFolderPath.path
            folderNames[ZFStringConstants.oldFolderName] = oldName
            folderNames[ZFStringConstants.newFolderName] = newName
            // Data.Builder.putAll takes Map<String, Any>; the cast only retypes the string map.
            val myData = Data.Builder().putAll(folderNames as Map<String, Any>).build()
            initiateOneTimeWorkRequest(myData,
                    oldName + ZFStringConstants.workerTag, context, oldName)
        }
    }

    /**
     * The key joins ZFPrefConstants.is, the module name and ZFPrefConstants.needToMigrate. The
     * default of true means a module with no stored value counts as needing migration.
     */
    fun isNeedToMigrate(context: Context, module: String): Boolean {
        val userPref = context.getSharedPreferences(
                "UserPrefs", Context.MODE_PRIVATE)
        return userPref.getBoolean(ZFPrefConstants.`is` + module + ZFPrefConstants.needToMigrate,
                true)
    }

    /**
     * The unique work name is oldPath plus workerName, and the tag is the value passed as workTag.
     * With ExistingWorkPolicy.KEEP, a new request is dropped while work of that name is pending or
     * running, so repeated calls for one folder do not queue duplicates.
     */
    private fun initiateOneTimeWorkRequest(
        myData: Data,
        workTag: String,
        appContext: Context,
        oldPath: String
    ) {
        val workRequest =
                OneTimeWorkRequest.Builder(MigrateFileWorker::class.java)
                        .addTag(workTag)
                        .setInputData(myData)
                        .build()

        val workName = "$oldPath${ZFStringConstants.workerName}"
        WorkManager.getInstance(appContext).enqueueUniqueWork(
                workName,
                ExistingWorkPolicy.KEEP,
                workRequest
        )
    }

    /**
     * True only when every listed folder's migration flag is false, the banner-shown flag is false
     * and the old-folders-contain-files flag is true. Unset flags read as true, false and false
     * respectively, and an empty array skips the first check.
     */
    fun isNeedToShowStorageMigrationBanner(
        folderNamesArray: Array<String>,
        context: Context
    ): Boolean {
        val userPref = PreferenceAccessor.getPrefs(context, "UserPrefs")
        folderNamesArray.forEach {
            val isNeedToMigrate = userPref.getBoolean(
                ZFPrefConstants.`is` + it + ZFPrefConstants.needToMigrate,
                true
            )
            if (isNeedToMigrate) {
                return false
            }
        }
        val isBannerShown = userPref.getBoolean(ZFPrefConstants.isStorageMigrationBannerShown,
                false)
        if (isBannerShown) {
            return false
        }
        val isFileExists = userPref.getBoolean(ZFPrefConstants.isOldFoldersContainsFiles,
                false)
        if (isFileExists) {
            return true
        }
        return false
    }

}
