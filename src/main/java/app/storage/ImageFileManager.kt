package app.storage

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Where the document camera keeps its pages: one JPEG a page in the app's own "scanned_pages" folder, named by
 * the page's id and state (e.g. "<id>_uncropped", "<id>_cropped").
 */
class ImageFileManager(@JvmField val context: Context) {

    private val folder = File(context.filesDir, "scanned_pages")

    /** The file path a page of this name is kept under. */
    fun pathFor(name: String): String {
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return File(folder, "$name.jpg").absolutePath
    }

    /** Writes the bitmap as a JPEG under the name and gives its path; null when there is no bitmap. */
    fun saveBitmap(bitmap: Bitmap?, name: String): String? {
        if (bitmap == null || bitmap.isRecycled) {
            return null
        }
        val path = pathFor(name)
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return path
    }
}
