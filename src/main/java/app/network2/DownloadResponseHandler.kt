package app.network2

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

/**
 * A downloaded file's bytes: saved in the app's cache under fileName (params'
 * "zf_overriden_file_name" when set), then its path and uri go to the response handler's file
 * callback on the main thread; a file that can't be written is reported as a failed request.
 */
class DownloadResponseHandler(
    private val client: ZFVolleyRequest,
    private val apiConstant: Int,
    private val params: HashMap<String, Any>?,
    private val fileName: String,
    private val data: ByteArray,
    private val request: BinaryRequest,
    private val tag: String
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val savedName = params?.get("zf_overriden_file_name") as? String ?: fileName
        val file = File(client.context.cacheDir, savedName)
        try {
            file.outputStream().use { it.write(data) }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                client.responseHandler.onResponse(apiConstant, -2, e.localizedMessage, params, null, tag, -1)
            }
            return
        }
        withContext(Dispatchers.Main) {
            @Suppress("UNCHECKED_CAST")
            client.responseHandler.onFailure(apiConstant, file.absolutePath, Uri.fromFile(file).toString(), params as HashMap<String, Any?>?)
        }
    }
}
