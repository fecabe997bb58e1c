/*
 * Holds the state of a screen of travel documents attached to itineraries and drives the
 * attachment panel shown over it. Screen actions and attachment-fragment callbacks both end in
 * reduce, which turns an ItineraryDocState message into a new ItineraryDocUIState published
 * through state. Repository flows reach reduce through handleResult, which maps empty, success and
 * failure results to loading, payload handling and error states. The panel methods need context to
 * be an AppCompatActivity, set by setContext or toggleAttachmentLayout. onDestroy drops context
 * when it is not an activity, or when the activity is finishing or changing configuration. onStop
 * stores the current state so that a new instance starts from it.
 */
package app.itinerary2

import activities.FragmentTransactionHelper
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.CommentsAnimationListener
import com.zoho.expense.R
import com.zoho.expense.expenseV2.common.model.ErrorState
import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem
import com.zoho.finance.model.AttachmentDetails
import core.result.Result
import api.ApiFailure
import app.home.ScreenAction
import com.zoho.expense.expenseV2.ui.itineraryDoc.model.SeldeTorList
import com.zoho.finance.model.autocomplete.AutocompleteList
import seldetor.SeldeTorFlows
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.ui3.AppUtils
import androidx.fragment.app.FragmentManager
import java.io.File
import okhttp3.ResponseBody
import retrofit2.Response
import app.status.BaseUiState
import app.ui3.FileUtils
import app.camera3.MultipleAttachmentFragment
import app.camera3.AttachmentActionListener

/**
 * Observes the lifecycle for onStop and onDestroy and listens to the attachment fragment, so
 * fragment callbacks and screen actions update the same state.
 */
class AttachmentViewModel(val ItineraryDocRepo: SeldeTorFlows,
    private val savedStateHandle: SavedStateHandle
)  : DefaultLifecycleObserver, AttachmentActionListener, ViewModel() {

    /**
     * The fragment last created or found under the tag "multiple_attachments"; showPreview looks
     * it up again by tag instead of using this field.
     */
    private var attachmentFragment: MultipleAttachmentFragment? =
        null
    /**
     * The activity used for view lookups, fragment transactions and strings; setLoading and the
     * fragment lookups cast it to Activity or AppCompatActivity, so it must be one when they run.
     */
    private var context: Context? = null
    /**
     * Position, in the selected document's list, of the attachment last removed or edited; the
     * download paths use it to pick the entry.
     */
    private var attachmentIndex: Int = 0

    // onStop saves the state value itself under "value", so it is restored as a value here
    private val stateFlow = MutableStateFlow(
        savedStateHandle.get<ItineraryDocUIState>("value") ?: ItineraryDocUIState()
    )

    /**
     * Read-only view of stateFlow for the screen; every write goes through reduce or
     * validateMandatoryFields.
     */
    val state: StateFlow<ItineraryDocUIState> = stateFlow
    /**
     * Compared with "preview" in showPreview; under any other value, including the "download" set
     * by onAttachmentRemoved, showPreview calls previewAttachment.
     */
    private var mode: String = "download"

    /** The file picked for the attachment view; its close button puts back Uri.EMPTY. */
    val selectedImagePath = MutableStateFlow<Uri>(Uri.EMPTY)

    /** Whether the picked file is a PDF; cleared with the selection. */
    val checkIfFileIsPDFSelected = MutableStateFlow(false)

    companion object {
        // Empty turns loading on. Success runs onSuccess with the payload before turning loading
        // off, so the payload's state lands first. Failure turns loading off, then records the
        // error code and message, storing a null message as an empty string.
        fun handleResult(viewModel: AttachmentViewModel, result: Result<*>, onSuccess: (Any?) -> Any?) {
            when (result) {
                is Result.Empty -> {
                    viewModel.reduce(ItineraryDocState.Loading(true))
                }
                is Result.Success<*> -> {
                    onSuccess.invoke(result.value)
                    viewModel.reduce(ItineraryDocState.Loading(false))
                }
                is Result.Failure -> {
                    viewModel.reduce(ItineraryDocState.Loading(false))
                    viewModel.reduce(
                        ItineraryDocState.Error(
                            ErrorState(result.errorCode, result.errorMessage ?: "")
                        )
                    )
                }
            }
        }
    }


    /** The screen's actions under the name its callbacks reference. */
    fun onAction(action: ItineraryDocAction) = handleAction(action)

    /**
     * Routes each screen action to the panel or to a reduce message; only ShowAttachment touches
     * views and fragments.
     */
    fun handleAction(action: ItineraryDocAction) {
        when (action) {
            is ItineraryDocAction.ShowAttachment -> {
                // Showing adds the fragment only when none is under the tag; otherwise the
                // existing one is reused, with its listener pointed back at this instance so its
                // callbacks arrive here.
                if (action.isShow) {
                    val multipleAttachmentFragment =
                        (context as AppCompatActivity).getSupportFragmentManager().findFragmentByTag("multiple_attachments")
                    if (multipleAttachmentFragment == null) {
                        val bundle = Bundle()
                        val selectedItineraryDoc = state.value.selectedItineraryDoc
                        // The selected document's current attachments are passed as the fragment's
                        // starting list; with no selection the value is null.
                        bundle.putSerializable(
                            "Attachments"
                            , selectedItineraryDoc?.documents
                        )
                        bundle.putString("api_root", "api/v1/")
                        bundle.putBoolean("api_req_for_attachments", true)
                        attachmentFragment = MultipleAttachmentFragment()
                        attachmentFragment?.setArguments(bundle)
                        attachmentFragment?.fragmentListener = this
                        attachmentFragment?.themeColor = R.color.blue_action_color
                        attachmentFragment?.setAttachImageBgColor(R.color.blue_action_color)
                        attachmentFragment?.apiRequestForAttachments = false
                        attachmentFragment?.isMarkAsPrimary = false
                        attachmentFragment?.maxDocCount = 2
                        attachmentFragment?.fragmentListener = this
                        attachmentFragment?.setAttachImageBgColor(R.color.blue_action_color)
                        attachmentFragment?.autoUpload = false
                        attachmentFragment?.allowRemove = true
                        // Only on the list screen is the add control hidden; other screens keep
                        // it.
                        if (action.screen == "itinerary_doc_list_screen") {
                            attachmentFragment?.hideAddAttachment = true
                         }

                        // The fragment goes into R.id.attachment_fragment and onto the back stack
                        // under the same tag, so toggleAttachmentLayout(false) can pop it by that
                        // name.
                        val ft = FragmentTransactionHelper.beginTransaction(
                            (context as AppCompatActivity).getSupportFragmentManager(),
                            (context as AppCompatActivity).getSupportFragmentManager()
                        )
                        ft.add(
                            R.id.attachment_fragment,
                            attachmentFragment!!,
                            "multiple_attachments"
                        )
                        ft.addToBackStack("multiple_attachments")
                        ft.commit()
                    } else {
                        attachmentFragment = ((context as AppCompatActivity).getSupportFragmentManager().findFragmentByTag("multiple_attachments")) as? MultipleAttachmentFragment
                        if (attachmentFragment != null) {
                            attachmentFragment!!.fragmentListener = this
                        }
                        attachmentFragment?.let {
                            val selectedItineraryDoc = state.value.selectedItineraryDoc
                            // The reused fragment is handed the selected document's current list.
                            it.resetAttachments(selectedItineraryDoc?.documents)
                        }
                    }
                    // Besides showing the panel, this stores context again and records the panel
                    // as shown.
                    toggleAttachmentLayout(context, true)
                } else {
                    toggleAttachmentLayout(context, false)
                }
            }
            is ItineraryDocAction.SelectItineraryDoc -> {
                val selectedDoc = action.itineraryDoc
                // reduce swaps a null document for an empty TravelDocumentsItem and clears all
                // three field errors.
                reduce(ItineraryDocState.ItineraryDoc(selectedDoc))
            }
            is ItineraryDocAction.SetItineraryDocList -> {
                // Always stores null; later getItineraryDocList calls treat a null list as empty
                // and append to it.
                reduce(ItineraryDocState.ItineraryDocList(null))
            }
            is ItineraryDocAction.SelectItinerary ->
            {
                // reduce copies the selected document with the new itinerary id and clears only
                // the itinerary error.
                reduce(ItineraryDocState.SelectedItinerary(action.itineraryId))
            }
            is ItineraryDocAction.SelectDocType ->
            {
                reduce(ItineraryDocState.SelectedDocType(action.docTypeId, action.docTypeName))
            }
        }
    }

    /**
     * Each change in the fragment's list re-runs the show path, which re-marks the panel as shown.
     */
    override fun onAttachmentsChanged() {
        toggleAttachmentLayout(context, true)
    }

    override fun onAttachmentOpened(attachmentDetails: AttachmentDetails, position: Int) {

    }

    override fun onDocumentUpdated(position: Int, documentName: String?) {
    }

    override fun onImageSelected(viewId: Int, fileUri: Uri?, mimeType: String?) {

    }

    /**
     * Records the position and sets mode to "download", then fetches the file of the entry at that
     * position when storage is available. Storage problems become a Toast state, not a direct
     * toast, and with no selected document nothing happens.
     */
    override fun onAttachmentRemoved(attachmentDetails: AttachmentDetails, position: Int)
    {
        attachmentIndex = position
        mode = "download"
        val itineraryDoc = state.value.selectedItineraryDoc
        itineraryDoc?.documents?.let { documentList ->
            val attachment = documentList.get(attachmentIndex)
            attachment?.let {
                // Storage status: 0 = available, 1 = no SD card
                when (AppUtils.getExternalStorageStatus()) {
                    0 -> {
                        // Loading is turned on before the fetch starts; showPreview on success, or
                        // the failure check in downloadAttachment, turns it off.
                        setLoading(true)
                        viewModelScope.launch {
                            downloadAttachment(it)
                        }
                    }
                    1 -> {
                        reduce(ItineraryDocState.Toast(context?.getString(R.string.zohoinvoice_android_common_storage_nosd_error)))
                    }
                    else -> {
                        reduce(ItineraryDocState.Toast(context?.getString(R.string.zohoinvoice_android_common_storage_error)))
                    }
                }
            }
        }
    }

    /**
     * Stores a copy of the list without the given position; reduce also clears the attachment
     * error. With no list on the selected document, an empty list is stored.
     */
    override fun onAttachmentDeleted(attachmentPosition: Int) {
        setLoading(false)
        val attachments = ArrayList<AttachmentDetails>()
        state.value.selectedItineraryDoc?.let {
            it.documents?.let {
                attachments.addAll(it)
                attachments.removeAt(attachmentPosition)
            }
        }
        reduce(ItineraryDocState.DocAttachments(attachments))
    }

    /**
     * The passed details are shadowed by the entry at that position in the selected document. An
     * entry without a local path is downloaded first, and one already on disk is previewed
     * straight away.
     */
    override fun onAttachmentEdited(attachmentDetails: AttachmentDetails, attachmentPosition: Int) {

        setLoading(true)
        attachmentIndex = attachmentPosition

        val attachmentDetails = state.value.selectedItineraryDoc?.documents?.get(attachmentIndex)

        if (TextUtils.isEmpty(attachmentDetails?.fileLocalPath)) {
            // Storage status: 0 = available, 1 = no SD card
            when (AppUtils.getExternalStorageStatus()) {
                0 -> {
                    setLoading(true)
                    viewModelScope.launch {
                        downloadAttachment(attachmentDetails)
                    }
                }
                1 -> {
                    setLoading(false)
                    Toast.makeText(context, context?.getString(R.string.zohoinvoice_android_common_storage_nosd_error), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    setLoading(false)
                    Toast.makeText(context, context?.getString(R.string.zohoinvoice_android_common_storage_error), Toast.LENGTH_SHORT).show()
                }
            }
        } else {
                // A missing uri or path is passed on as an empty string.
                val uri = attachmentDetails?.uri?:""
                val filePath = attachmentDetails?.fileLocalPath?:""
                showPreview(uri, filePath, true)

        }
    }
    /**
     * Loaded attachments are appended after the selected document's existing ones, e.g. existing
     * [a, b] plus loaded [c] gives [a, b, c]. With no existing list, the incoming list is stored
     * as it is, null included.
     */
    override fun onAttachmentsLoaded(attachments: ArrayList<AttachmentDetails>?) {
        setLoading(false)
        var newAttachments = attachments
        state.value.selectedItineraryDoc?.let {
            it.documents?.let {
                val oldAttachments = ArrayList<AttachmentDetails>(it)
                if(attachments != null)
                    oldAttachments.addAll(attachments)
                newAttachments = oldAttachments
            }
        }

        reduce(ItineraryDocState.DocAttachments(newAttachments))
    }
    override fun onPositionSelected(position: Int) {

    }


    /**
     * Only views change, never apiState. Loading shows the progress bar and makes the fragment
     * container invisible, so it keeps its space. Otherwise the bar is removed from layout and the
     * container shown.
     */
    fun setLoading(isLoading: Boolean) {
        val attachmentLayout = (context as Activity).findViewById<View>(R.id.attachment_layout)

        when (isLoading) {
            true -> {
                val progressBar = attachmentLayout?.findViewById<View>(R.id.attachment_progress_bar)
                progressBar?.visibility = View.VISIBLE
                (context as Activity).findViewById<View>(R.id.attachment_layout)?.findViewById<View>(
                    R.id.attachment_fragment
                )?.visibility = View.INVISIBLE
            }
            else -> {
                val progressBar = attachmentLayout?.findViewById<View>(R.id.attachment_progress_bar)
                progressBar?.visibility = View.GONE
                (context as Activity).findViewById<View>(R.id.attachment_layout)?.findViewById<View>(
                    R.id.attachment_fragment
                )?.visibility = View.VISIBLE
            }
        }

    }
    /**
     * Fetches the attachment's file (the server answers with the file itself), keeps it under the
     * app's "Temporary Files" and shows it by the current mode; a failed fetch ends in the error
     * state through handleResult.
     */
    private suspend fun downloadAttachment(attachment: AttachmentDetails?) {
        // A missing document id is sent as an empty string. On a failure the panel's own progress
        // bar is hidden here, because handleResult only updates the loading flag in state.
        ItineraryDocRepo.fetchDocument(attachment?.documentID ?: "").collect { result ->
            if (result is Result.Failure) setLoading(false)
            handleResult(this, result as Result<*>) { data ->
                val body = (data as? Response<*>)?.body() as? ResponseBody
                val folder = File(context?.cacheDir, "Temporary Files")
                folder.mkdirs()
                // Files share one folder named after the document, so a later download with the
                // same name overwrites the earlier file; an unnamed entry is saved as "unknown".
                val file = File(folder, attachment?.documentName ?: "unknown")
                body?.byteStream()?.use { input -> file.outputStream().use { input.copyTo(it) } }
                // The attachment comes from the state's list, so setting its path lets a later
                // edit skip the download and lets SaveTravelDocLambda send that path.
                attachment?.fileLocalPath = file.path
                showPreview(file.path, file.path, true)
            }
        }
    }

    /**
     * Turns loading off, then acts on the fragment found by tag. In "preview" mode with a true
     * flag, uri is first resolved through FileUtils.getTemporaryFileUri and both parts of the
     * result are opened. With a false flag, uri and filePath are opened as given. In any other
     * mode previewAttachment is called. The flag shadows the field's name, hence this.mode.
     */
    fun showPreview(uri: String, filePath: String, mode: Boolean) {
        setLoading(false)
        if (this.mode == "preview" ) {
            if (mode) {
                context?.let {
                    val attachmentUri =
                    FileUtils.getTemporaryFileUri( it, uri )

                    val fragment = (context as AppCompatActivity).getSupportFragmentManager().findFragmentByTag("multiple_attachments")
                    val attachmentFragment = if (fragment is MultipleAttachmentFragment) fragment else null
                      attachmentFragment?.openAttachment(attachmentUri.first.toString(),
                          attachmentUri.second!!)
                }
            } else {
                val fragment = (context as AppCompatActivity).getSupportFragmentManager().findFragmentByTag("multiple_attachments")
                val attachmentFragment = if (fragment is MultipleAttachmentFragment) fragment else null
                attachmentFragment?.openAttachment(uri, filePath)
            }
        } else {
            val fragment = (context as AppCompatActivity).getSupportFragmentManager().findFragmentByTag("multiple_attachments")
            val attachmentFragment = if (fragment is MultipleAttachmentFragment) fragment else null
            attachmentFragment?.previewAttachment(uri,filePath)
        }
    }

    /**
     * Stores context even when it is null. Showing slides the panel up over 200 ms and records it
     * as shown. Hiding pops the back stack up to and including the tag's entry, hides the panel
     * and records it as hidden.
     */
    fun toggleAttachmentLayout(context: Context?, show: Boolean)
    {
        this.context = context
        if (context != null) {

            if (show) {
                val attachmentLayout = (context as Activity?)!!.findViewById<View>(R.id.attachment_layout)
                val translate = AnimationUtils.loadAnimation(context, R.anim.slide_up)
                translate.duration = 200
                attachmentLayout.startAnimation(translate)
                attachmentLayout.visibility = View.VISIBLE
                translate.setAnimationListener(CommentsAnimationListener(attachmentLayout))
                reduce(ItineraryDocState.IsAttachmentShown(true))
            } else {
                (context as AppCompatActivity?)!!.supportFragmentManager.popBackStack("multiple_attachments", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                (context as Activity?)!!.findViewById<View>(R.id.attachment_layout)
                    ?.visibility = View.GONE
                reduce(ItineraryDocState.IsAttachmentShown(false))
            }
        }
    }

    /**
     * Saves the whole state under "value", the key the constructor reads back.
     */
    override fun onStop(owner: LifecycleOwner) {
        val value = state.value
        savedStateHandle["value"] = value
    }

    /**
     * Any other context, such as an activity that is only stopping, stays set.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        val activity = context as? Activity
        if (activity == null || activity.isFinishing || activity.isChangingConfigurations) context = null
    }

    /**
     * Must run before any view work when the panel was never toggled, because setLoading and
     * showPreview cast context directly.
     */
    fun setContext(context: Context) = run { this.context = context }

    /** The documents of one itinerary, added to those listed (the list asks for each itinerary of the trip). */
    fun getItineraryDocList(itineraryId: String) {
        // Each success appends the fetched travelDocuments to the list already in state, e.g. [d1]
        // plus fetched [d2, d3] gives [d1, d2, d3]. A repeated call for one itinerary adds its
        // documents again.
        viewModelScope.launch {
            ItineraryDocRepo.fetchItineraryDocuments(itineraryId).collect {
                handleResult(this@AttachmentViewModel, it as Result<*>) { itineraryDocList ->
                    reduce(ItineraryDocState.ItineraryDocList(ArrayList((state.value.itineraryDocList ?: emptyList()) + ((itineraryDocList as SeldeTorList).travelDocuments ?: emptyList()))))
                }
            }
        }
    }

    fun getDocTypes() {
        viewModelScope.launch {
            // Stores the results of the fetched autocomplete list as the type options; a null
            // payload stores null.
            ItineraryDocRepo.fetchDocumentTypes().collect {
                handleResult(this@AttachmentViewModel, it as Result<*>) { docTypes ->
                    reduce(ItineraryDocState.ItineraryDocTypeList((docTypes as AutocompleteList?)?.results))
                }
            }
        }
    }

    fun deleteItineraryDoc(itineraryDocId: String) {
        viewModelScope.launch {
            // After the call succeeds, every entry with that travelDocumentId is removed from the
            // list, and the response's message is shown as a toast.
            ItineraryDocRepo.fetchDocumentsFor(itineraryDocId).collect {
                handleResult(this@AttachmentViewModel, it as Result<*>) { response ->
                    reduce(ItineraryDocState.ItineraryDocList(state.value.itineraryDocList?.filterTo(ArrayList()) { doc -> doc?.travelDocumentId != itineraryDocId }))
                    reduce(ItineraryDocState.Toast((response as ApiFailure).message))
                }
            }
        }
    }

    /** Sends the selected document once its itinerary, type and attachments are there; [onSaved] runs after. */
    fun saveTravelDoc(onSaved: ScreenAction) {
        // Nothing is sent when validation fails; the field errors it stored are shown instead.
        if (validateMandatoryFields()) {
            viewModelScope.launch { SaveTravelDocLambda(this@AttachmentViewModel, onSaved)() }
        }
    }

    /**
     * Sets all three field errors in one write. A missing itinerary, type or attachment gets its
     * message, and a filled field keeps its existing error. Mask 61 (1+4+8+16+32) replaces only
     * fieldError. With no selected document it returns true and changes nothing.
     */
    private fun validateMandatoryFields(): Boolean {
        var isValidFields = true
        state.value.selectedItineraryDoc?.let {
            val errors = state.value.fieldError
            val itineraryError = if (it.itineraryId.isNullOrBlank()) context?.getString(R.string.ze_select_itinerary) else errors.itineraryError
            val typeError = if (it.typeId.isNullOrBlank()) context?.getString(R.string.ze_select_type) else errors.docTypeError
            val attachmentError = if ((it.documents?.size ?: 0) <= 0) context?.getString(R.string.ze_common_attachment_error) else errors.attachmentError
            isValidFields = it.itineraryId?.isNotBlank() == true && it.typeId?.isNotBlank() == true && (it.documents?.size ?: 0) > 0
            stateFlow.value = ItineraryDocUIState.copy(state.value, null, FieldErrors(itineraryError, typeError, attachmentError), null, null, null, false, 61)
        }
        return isValidFields
    }

    /** Applies [state] to the screen's state, as the view model's own jobs do. */
    fun dispatch(state: ItineraryDocState) = reduce(state)

    /**
     * Builds the new state from the current value and publishes it with compareAndSet, retrying
     * from the newer value when another writer changed the state in between, so concurrent updates
     * from coroutines and callbacks are not lost.
     */
    private fun reduce(action: ItineraryDocState) {
        while (true) {
            val oldState = stateFlow.value
            // E.g. Loading's 62 replaces only apiState, and its inner 28 keeps error, toast and
            // dialog, so only the loading flag changes. Error's inner 25 and Toast's 21 both keep
            // the loading flag, so the false passed there is ignored.
            val oldItemsState = oldState.selectedItineraryDoc
            // The states are Java copies: each copy keeps the fields whose mask bit is set
            // (ItineraryDocUIState: 1 apiState, 2 fieldError, 4 list, 8 selected, 16 types, 32
            // shown; BaseUiState: 1 loading, 4 error, 8 toast, 16 dialog).
            val newState = when(action){
                is ItineraryDocState.Loading -> ItineraryDocUIState.copy(oldState,
                    BaseUiState.copy(oldState.apiState, action.isLoading, null, null, false, 28),
                    null, null, null, null, false, 62
                )
                is ItineraryDocState.Error -> ItineraryDocUIState.copy(oldState,
                    BaseUiState.copy(oldState.apiState, false, action.errorState, null, false, 25),
                    null, null, null, null, false, 62
                )
                is ItineraryDocState.ItineraryDocList -> {
                    // 59 lacks only bit 4, so only the list is replaced.
                    ItineraryDocUIState.copy(oldState, null, null, action.itineraryDocList, null, null, false, 59)
                }
                is ItineraryDocState.ItineraryDoc -> {
                    val documentItem = action.itineraryDoc?:TravelDocumentsItem()
                    // 53 lacks bits 2 and 8, so fieldError and the selected document are replaced;
                    // here the errors reset to all null.
                    ItineraryDocUIState.copy(oldState, null, FieldErrors(null, null, null), null, documentItem, null, false, 53)
                }
                is ItineraryDocState.ItineraryDocTypeList -> {
                    // 47 lacks only bit 16, so only the type list is replaced.
                    ItineraryDocUIState.copy(oldState, null, null, null, null, action.itineraryDocTypeList, false, 47)
                }
                 is ItineraryDocState.SelectedItinerary -> {
                    // FieldErrors mask 6 keeps its second and third fields, clearing only the
                    // itinerary error; 53 replaces fieldError and the selected document, whose
                    // copy stays null when nothing is selected.
                    ItineraryDocUIState.copy(oldState, null,
                        FieldErrors.copy(oldState.fieldError, null, null, null, 6),
                        null,
                        oldItemsState?.copy(
                            itineraryId = action.itineraryId
                        ), null, false, 53
                    )
                 }
                is ItineraryDocState.SelectedDocType ->
                {
                    // FieldErrors mask 5 keeps its first and third fields, clearing only the type
                    // error.
                    ItineraryDocUIState.copy(oldState, null,
                        FieldErrors.copy(oldState.fieldError, null, null, null, 5),
                        null,
                        oldItemsState?.copy(
                            typeName = action.docTypeName,
                            typeId = action.docTypeId
                        ), null, false, 53
                    )
                }
                is ItineraryDocState.Toast -> ItineraryDocUIState.copy(oldState,
                    BaseUiState.copy(oldState.apiState, false, null, action.toastMsg, false, 21),
                    null, null, null, null, false, 62
                )
                is ItineraryDocState.DocAttachments -> ItineraryDocUIState.copy(oldState, null,
                    FieldErrors.copy(oldState.fieldError, null, null, null, 3),
                    null,
                    oldItemsState?.copy(
                        documents = action.attachments
                    ), null, false, 53
                )
                is ItineraryDocState.IsAttachmentShown -> ItineraryDocUIState.copy(oldState, null, null, null, null, null, action.isAttachmentShown, 31)
                else -> oldState
            }
            // A failed compare means the state changed since it was read, so the loop rebuilds
            // from the fresh value.
            if (stateFlow.compareAndSet(oldState, newState)) return
        }
    }
}
