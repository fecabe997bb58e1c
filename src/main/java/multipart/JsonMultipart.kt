package multipart

import okhttp3.MultipartBody

/** A form of the JSON (under "JSONString") and the files under [fileKey], as [MultipartRequestKt] builds it. */
fun buildJsonMultipart(json: String, filePaths: ArrayList<String?>?, fileKey: String?): MultipartBody =
    MultipartRequestKt.`buildJsonMultipart$default`(json, filePaths, fileKey, null, 8)
