/*
 * Sends the selected travel document by building a request from the view model's current selection
 * and passing it to the repository. The request map carries a JSON text with the itinerary id, the
 * type id and the attachments that already have a document id. It also carries the list of local
 * file paths to upload and the key those files go under. Each result of the call goes back through
 * AttachmentViewModel.handleResult, with ResetItineraryDocAction as its success step.
 */
package app.itinerary2

import android.text.TextUtils
import app.home.ScreenAction
import core.result.Result
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

/**
 * A suspend function object, so saveTravelDoc can launch it and call it with ().
 */
internal class SaveTravelDocLambda(
    private val viewModel: AttachmentViewModel,
    private val callback: ScreenAction
) : suspend () -> Unit {
    override suspend fun invoke() {
        val data: HashMap<String, Serializable?> = hashMapOf()
        val jsonObject = JSONObject()
        val selectedItineraryDoc =
            viewModel.state.value.selectedItineraryDoc
        // JSONObject.put with a null value removes the key, so a missing id is left out of the
        // request.
        jsonObject.put("itinerary_id", selectedItineraryDoc?.itineraryId)
        jsonObject.put("type_id", selectedItineraryDoc?.typeId)

        val documentsJson = jsonObject.toString()
        val json = JSONObject(documentsJson)
        if (selectedItineraryDoc?.documents != null) {
            val jsonArray = JSONArray()
            val selectedDocs =
                viewModel.state.value.selectedItineraryDoc
            selectedDocs?.documents?.forEach {
                // Only attachments that already have a document id are listed in "documents".
                if (!TextUtils.isEmpty(it.documentID)) {
                    try {
                        val jsonobject1 = JSONObject()
                        jsonobject1.put("document_id", it.documentID)
                        jsonobject1.put("file_name", it.documentName)
                        jsonobject1.put("receipt_path", it.fileLocalPath)
                        jsonobject1.put("file_type", it.fileType)
                        jsonArray.put(jsonobject1)
                    } catch (ex: Exception) {

                    }
                }
            }
            json.put("documents", jsonArray)
        }

        data["json"] = json.toString()
        val selectedDocs =
            viewModel.state.value.selectedItineraryDoc

        // Every attachment with a local path is uploaded, whether or not it has a document id; one
        // downloaded earlier has both and so appears in both lists.
        val attachmentList: ArrayList<String> = ArrayList()
        selectedDocs?.documents?.forEach {
            if (!TextUtils.isEmpty(it.fileLocalPath))
                it.fileLocalPath?.let { filePath ->
                    attachmentList.add(filePath)
                }
        }

        data["docPath"] = attachmentList
        data["keyToUploadDocument"] = "attachment"

        val documentId =
            viewModel.state.value.selectedItineraryDoc?.travelDocumentId
        // A null travelDocumentId is passed on unchanged.
        viewModel.ItineraryDocRepo.fetchDocumentsWithFilters(
            documentId, data
        )
            .collect(SaveTravelDocCollector(viewModel, callback))
    }

    /**
     * Sends each emitted result through handleResult, so loading and error states match the view
     * model's own calls.
     */
    private class SaveTravelDocCollector(
        private val viewModel: AttachmentViewModel,
        private val callback: ScreenAction
    ) : FlowCollector<Result<*>> {
        override suspend fun emit(value: Result<*>) {
            AttachmentViewModel.handleResult(viewModel, value, ResetItineraryDocAction(viewModel, callback))
        }
    }
}
