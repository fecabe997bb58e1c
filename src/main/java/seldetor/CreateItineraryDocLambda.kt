/*
 * Builds a multipart body from the params entries "json", "docPath" and "keyToUploadDocument",
 * then creates a travel document or updates the one identified by docId.
 */
package seldetor

import android.text.TextUtils
import multipart.buildJsonMultipart

class CreateItineraryDocLambda(
    private val docId: String?,
    private val repo: SeldeTorRepository,
    private val params: HashMap<String, Any>
) {

    suspend operator fun invoke(): ApiResponse {
        val json = params["json"] as String
        val files = params["docPath"] as? ArrayList<String?>
        val keyToUse = params["keyToUploadDocument"]?.toString()
        val multipartBody = buildJsonMultipart(json, files, keyToUse)

        // TextUtils.isEmpty is true for both null and empty ids, so docId!! is reached only with a
        // non-empty id.
        return if (TextUtils.isEmpty(docId)) {
            repo.api.createTravelDocument(multipartBody)
        } else {
            repo.api.updateTravelDocument(docId!!, multipartBody)
        }
    }

}
