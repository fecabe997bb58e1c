/*
 * Holds the state of an itinerary travel-document screen and drives its attachment panel. Screen
 * actions come in through onAction and the overridden attachment callbacks. Each one becomes an
 * ItineraryDocUIEvent that updateUiState folds into _uiState, and the view reads that state
 * through uiState. Repository calls run in viewModelScope, and each result passes through
 * handleApiResult, which sets loading, runs a success block or records an error. Panel views and
 * the fragment tagged "multiple_attachments" are reached through mContext, so setContext or
 * showAttachmentFragment must run before any attachment call; onStop saves the state under
 * "value", where the constructor reads it back.
 */
package com.zoho.expense.expenseV2.ui.itineraryDoc.viewmodel

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.e_2
import androidx.lifecycle.l0_2
import androidx.lifecycle.t_2
import androidx.lifecycle.v0_2
import androidx.lifecycle.viewModelScope

import bn.c_2
import bn.i_2

import com.zoho.expense.R
import com.zoho.expense.expenseV2.common.model.ErrorState
import com.zoho.expense.expenseV2.common.model.FileInfo
import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails

import common.AppDelegate

import java.io.ByteArrayInputStream
import java.io.File

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ll.b_2

import mt.h0_2
import mt.x0_2

import ok.a_2

import org.json.JSONArray
import org.json.JSONObject

import wm.d_2
import wm.g_2

/**
 * Overrides onStop and onDestroy, which take a lifecycle owner, plus the attachment callbacks;
 * setupMultipleAttachmentFragment stores this instance in the fragment's t field.
 */
class ItineraryDocViewModel(
    private val ItineraryDocRepo: b_2,
    private val savedStateHandle: l0_2
) : v0_2(), e_2, d_2 {


    /**
     * Restored from savedStateHandle under "value", the same key saveUiState writes; a fresh
     * ItineraryDocUIState is used when nothing was saved.
     */
    private val _uiState: h0_2<ItineraryDocUIState> =
        x0_2.a(savedStateHandle.b<ItineraryDocUIState>("value") ?: ItineraryDocUIState())

    /**
     * Read-only view of _uiState for the screen to observe.
     */
    val uiState: mt.v0_2<ItineraryDocUIState> = _uiState
    /**
     * Must be an Activity for the panel code and an AppCompatActivity for the fragment code,
     * because both cast it; onDestroy sets it to null.
     */
    private var mContext: Context? = null
    /**
     * Picks the branch in downloadSelectedAttachment and onAttachmentDownloaded: "preview" sends
     * the file to the fragment's w0 and any other value sends it to v0. downloadAttachment resets
     * it to "download", and no code in this class sets "preview".
     */
    internal var action = "download"
    /**
     * The fragment tagged "multiple_attachments", kept after setupMultipleAttachmentFragment
     * creates it or finds it.
     */
    var multipleAttachmentFragment: g_2? = null
    /**
     * Index into the selected document's documents list; previewAttachment and downloadAttachment
     * set it, and downloadDocument and attachmentDownload read it, so it must be within that list.
     */
    private var downloadAttachmentPosition: Int = 0


    /**
     * Call with the hosting Activity before any panel or fragment call, since those casts depend
     * on it.
     */
    fun setContext(context: Context) = run { mContext = context }


    override fun openDocumentsModuleList(position: Int) {}

    /**
     * Slides the attachment panel in using the stored context, as the true branch of
     * showAttachmentFragment.
     */
    override fun openAttachmentViewFragment() =
        showAttachmentFragment(mContext, true)

    override fun markAttachmentAsPrimary(position: Int) {}

    override fun displayAttachmentInPortal(url: String, isVisible: Boolean) {}

    /**
     * The spinner is shown first; downloadDocument then either reuses a file that already has a
     * local path or downloads it.
     */
    override fun previewAttachment(attachment: AttachmentDetails, downloadAttachmentPosition: Int) {
        showAttachmentFragmentLoadingLayout(true)
        this.downloadAttachmentPosition = downloadAttachmentPosition
        downloadDocument()
    }

    override fun croppedImageResult(attachment: AttachmentDetails, position: Int) {}
    override fun startCropActivityWithPath(path: String, position: Int) {}

    /**
     * Appends the new attachments to the selected document's current list, e.g. [A, B] plus [C]
     * gives [A, B, C]. With no current list the new list is used as it is, and a null argument
     * keeps the current list. The result replaces documents and clears attachmentError.
     */
    override fun uploadAttachment(attachments: ArrayList<AttachmentDetails>?) {
        showAttachmentFragmentLoadingLayout(false)
        var newAttachments = attachments
        uiState.value.selectedItineraryDoc?.documents?.let {
            val combinedAttachments = ArrayList(it)
            attachments?.let { combinedAttachments.addAll(it) }
            newAttachments = combinedAttachments
        }
        updateUiState(ItineraryDocUIEvent.DocAttachments(attachments = newAttachments))
    }

    /**
     * Copies the current documents and drops the one at position, e.g. [A, B, C] with position 1
     * gives [A, C]; position must be within the list. With no current list, documents becomes an
     * empty list.
     */
    override fun deleteAttachment(attachmentId: String, position: Int) {
        showAttachmentFragmentLoadingLayout(false)
        val newAttachments = ArrayList<AttachmentDetails>()
        uiState.value.selectedItineraryDoc?.documents?.let {
            newAttachments.addAll(it)
            newAttachments.removeAt(position)
        }
        updateUiState(ItineraryDocUIEvent.DocAttachments(attachments = newAttachments))
    }

    override fun startCropActivity(path: String, uri: Uri?, position: Int) {
        // Forwards uri and path to d_2.a_2.a; position is not used.
        d_2.a_2.a(uri, path)
    }

    /**
     * Unlike previewAttachment, this path checks storage before any spinner is shown, and it
     * forces action to "download" so the result goes to v0.
     */
    override fun downloadAttachment(attachment: AttachmentDetails, downloadAttachmentPosition: Int) {
        this.downloadAttachmentPosition = downloadAttachmentPosition
        action = "download"
        attachmentDownload()
    }

    override fun onPagerPositionChange(position: Int) {}
    fun onEmailAttachmentCheckedChange(isChecked: Boolean) {}

    /**
     * Does nothing when there is no selected document or list. Storage status 0 shows the spinner
     * and starts the download; any other status puts a toast message into the state instead.
     */
    private fun attachmentDownload() {
        val externalStorageStatus: Int
        val attachment =
            uiState.value.selectedItineraryDoc?.documents?.get(
                downloadAttachmentPosition
            )
        if (attachment != null) {
            // Storage status: 0 available, 1 no SD card, anything else a storage error
            externalStorageStatus = i_2.y()
            when (externalStorageStatus) {
                0 -> {
                    showAttachmentFragmentLoadingLayout(true)
                    downloadSelectedAttachment(attachment)
                }

                1 -> {
                    updateUiState(ItineraryDocUIEvent.Toast(mContext?.getString(R.string.zohoinvoice_android_common_storage_nosd_error)))
                }

                else -> {
                    updateUiState(ItineraryDocUIEvent.Toast(mContext?.getString(R.string.zohoinvoice_android_common_storage_error)))
                }
            }
        }
    }


    /**
     * Collects the flow from ItineraryDocRepo.b for the attachment's documentID, using an empty id
     * when the attachment is null. For each value handleApiResult passes to the block, it writes
     * the returned bytes to a local file and hands that file's uri and path to
     * onAttachmentDownloaded.
     */
    private fun downloadSelectedAttachment(attachment: AttachmentDetails?) {
        viewModelScope.launch {
            val documentId = attachment?.documentID ?: ""

            ItineraryDocRepo.b(documentId).collect { result ->
                if (result is a_2.a_3) showAttachmentFragmentLoadingLayout(false)
                handleApiResult(result) { data ->
                    val attachmentName = attachment?.documentName ?: ""
                    val fileInfo = FileInfo()
                    val context = AppDelegate.a_2.a().applicationContext
                    // Target file under "Temporary Files"; its path names the file when the
                    // response header gives no usable name.
                    val file: File? = c_2.p("Temporary Files", attachmentName, c_2.o(context!!))
                    try {
                        var attachmentLocalPath: String? = file?.path
                        // When these bytes are null, the ByteArrayInputStream constructor throws a
                        // NullPointerException, and the outer catch turns that into the download
                        // error message.
                        val byteArray = data?.b?.b()
                        val inputStream = ByteArrayInputStream(byteArray)

                        // An empty target path falls back to a file named "unknown.pdf" in the
                        // external storage directory.
                        if (TextUtils.isEmpty(attachmentLocalPath)) {
                            attachmentLocalPath =
                                File(Environment.getExternalStorageDirectory(), "unknown").path + ".pdf"
                        }
                        var downloadedFile = File(attachmentLocalPath)
                        // A renamed file stays in the same folder as the target path.
                        val parentPath: String? = downloadedFile.parent
                        try {
                            // The server file name is the quoted part of the Content-Disposition header
                            val headerParts =
                                data?.a?.w?.c("Content-Disposition")?.split("\"")

                            // Only a header with exactly one quoted segment splits into three
                            // parts. For example, attachment; filename="trip plan.pdf" gives
                            // ["attachment; filename=", "trip plan.pdf", ""], and the middle part
                            // is the name.
                            if ((if (headerParts == null) 0 else headerParts.size) == 3) {
                                val fileName = headerParts!![1]
                                // Removes backslash, ?, /, *, >, <, whitespace, double quote, :,
                                // ~, |, ! and single quote, so "trip plan.pdf" becomes
                                // "tripplan.pdf". An empty result keeps the earlier name.
                                val pattern = "[\\\\?/*><\\s\":~|!']"
                                val finalName = fileName.replace(pattern.toRegex(), "")
                                if (!TextUtils.isEmpty(finalName)) {
                                    downloadedFile = File(parentPath, finalName)
                                }
                            }
                        } catch (e: Exception) {
                            // A failed rename is recorded under "failure" with
                            // "rename_downloaded_file", and the earlier name is kept.
                            val extras = HashMap<String, String?>()
                            extras["exception"] = e.toString()
                            bn.x_2.f("failure", "rename_downloaded_file", extras)
                        }
                        val fileName = downloadedFile.name
                        val isdotFileName = fileName?.let { it.startsWith(".") }
                        // A name starting with a dot is reported under "invalid_file_name" only
                        // when BaseAppDelegate.a_2.a().w is true; the download continues either
                        // way.
                        if (isdotFileName == true) {
                            val invalidFileName: String = downloadedFile.name
                            if (BaseAppDelegate.a_2.a().w) {
                                try {
                                    xi.d_2.b("invalid_file_name", invalidFileName, null)
                                } catch (analyticsException: Exception) {
                                    analyticsException.message
                                }
                            }
                        }
                        // For an existing file of the same name, versions above Android Q pass it
                        // to c_2.x and versions below Q delete it; on Q itself nothing is done.
                        if (downloadedFile.exists()) {
                            val sdkVersion = Build.VERSION.SDK_INT
                            if (sdkVersion > Build.VERSION_CODES.Q) {
                                c_2.x(downloadedFile)
                            } else if (sdkVersion < Build.VERSION_CODES.Q) {
                                downloadedFile.delete()
                            }
                        }
                        // The bytes are written through c_2.n only when c_2.u returns true for the
                        // folder and path; the pair's first and second become the uri and path.
                        if (c_2.u(parentPath, downloadedFile.path)) {
                            val newPair = c_2.n(
                                c_2.a,
                                "Temporary Files",
                                downloadedFile.name,
                                context,
                                inputStream, null,
                                48
                            )
                            fileInfo.uri = newPair.first
                            fileInfo.path = newPair.second
                        }
                        if (attachmentLocalPath == null) {
                            fileInfo.errorMessage = context.getString(R.string.attachment_create_file_error)
                        }
                    } catch (e: Exception) {
                        BaseAppDelegate.a_2.a()
                        // The generic download error is set for any exception while writing the file.
                        fileInfo.errorMessage = context.getString(R.string.attachment_download_error)
                    }
                    // The spinner is hidden before either the toast or the hand-off.
                    showAttachmentFragmentLoadingLayout(false)
                    // Any error message ends here as a toast, and onAttachmentDownloaded is not
                    // called.
                    if (!TextUtils.isEmpty(fileInfo.errorMessage)) {
                        updateUiState(ItineraryDocUIEvent.Toast(fileInfo.errorMessage))
                        return@handleApiResult
                    }

                    // In preview mode isImage is true, so onAttachmentDownloaded resolves the uri
                    // through c_2.a.f before handing it on.
                    if (action == "preview") {
                        onAttachmentDownloaded(
                            fileInfo.uri.toString(),
                            fileInfo.path ?: "",
                            true
                        )
                    } else {
                        onAttachmentDownloaded(
                            fileInfo.uri.toString(),
                            fileInfo.path ?: ""
                        )
                    }
                }
            }
        }
    }

    /**
     * Switches between the progress bar and the fragment container inside attachment_layout. While
     * loading, the container is INVISIBLE, which keeps its space; afterwards the bar is GONE and
     * the container is VISIBLE.
     */
    private fun showAttachmentFragmentLoadingLayout(isShow: Boolean) {
        if (isShow) {
            (mContext as Activity).findViewById<View>(R.id.attachment_layout)
                ?.findViewById<View>(R.id.attachment_progress_bar)?.visibility = View.VISIBLE
            (mContext as Activity).findViewById<View>(R.id.attachment_layout)
                ?.findViewById<View>(R.id.attachment_fragment)?.visibility = View.INVISIBLE
        } else {
            (mContext as Activity).findViewById<View>(R.id.attachment_layout)
                ?.findViewById<View>(R.id.attachment_progress_bar)?.visibility = View.GONE
            (mContext as Activity).findViewById<View>(R.id.attachment_layout)
                ?.findViewById<View>(R.id.attachment_fragment)?.visibility = View.VISIBLE
        }
    }

    /**
     * Creates the fragment only when the fragment manager has none tagged "multiple_attachments".
     * The new fragment gets the current documents as arguments, this instance in t, and its
     * display fields, and is added to attachment_fragment. Otherwise the existing fragment is
     * bound to this instance again and given the current documents through G0.
     */
    private fun setupMultipleAttachmentFragment(from: String?) {


        if ((mContext as AppCompatActivity).supportFragmentManager.D("multiple_attachments") == null) {
            val bundle = getMultipleAttachmentBundle()
            val multipleAttachmentFragment = g_2()
            if (bundle != null) {
                multipleAttachmentFragment.arguments = bundle
            }
            this.multipleAttachmentFragment = multipleAttachmentFragment

            multipleAttachmentFragment.t = this
            multipleAttachmentFragment.B = R.color.blue_action_color

            multipleAttachmentFragment.H0(R.color.blue_action_color)
            this.multipleAttachmentFragment?.U = false
            this.multipleAttachmentFragment?.y = false
            this.multipleAttachmentFragment?.T = 2
            this.multipleAttachmentFragment?.t = this
            this.multipleAttachmentFragment?.H0(R.color.blue_action_color)
            this.multipleAttachmentFragment?.P = false
            this.multipleAttachmentFragment?.R = true
            // N is set only when the panel is opened from "itinerary_doc_list_screen".
            if (from == "itinerary_doc_list_screen") {
                this.multipleAttachmentFragment?.N = true
            }
            val supportFragmentManager = (mContext as AppCompatActivity).supportFragmentManager
            // The "multiple_attachments" tag used in d and c is the same tag that D and U look up
            // elsewhere in this class.
            a2.a_2.c(supportFragmentManager, supportFragmentManager).apply {
                d(
                    R.id.attachment_fragment,
                    multipleAttachmentFragment, "multiple_attachments",
                    1
                )
                c("multiple_attachments")
                h()
            }
        } else {
            // The safe cast leaves the field null if the tagged fragment is not a g_2, and the
            // next two calls are then skipped.
            multipleAttachmentFragment =
                (mContext as AppCompatActivity).supportFragmentManager.D("multiple_attachments") as? g_2
            multipleAttachmentFragment?.t = this

            multipleAttachmentFragment?.let {
                it.G0(uiState.value.selectedItineraryDoc?.documents)
            }
        }
    }

    /**
     * Puts the selected document's list, which may be null, under "Attachments", along with the
     * api root "api/v1/" and the attachment request flag.
     */
    private fun getMultipleAttachmentBundle(): Bundle {
        val attachmentBundle = Bundle()
        attachmentBundle.putSerializable("Attachments", uiState.value.selectedItineraryDoc?.documents)
        attachmentBundle.putString("api_root", "api/v1/")
        attachmentBundle.putBoolean("api_req_for_attachments", true)
        return attachmentBundle
    }

    /**
     * Replaces mContext with the given context and does nothing more when it is null. With true,
     * attachment_layout slides up over 200 ms, becomes visible and isAttachmentShown becomes true.
     * With false, the fragment manager's U is called with the tag, the layout becomes GONE and the
     * flag becomes false.
     */
    fun showAttachmentFragment(mContext: Context?, fromAddToCache: Boolean) {
        this.mContext = mContext
        if (mContext != null) {
            if (fromAddToCache) {
                val attachmentLayout =
                    (mContext as Activity).findViewById<View>(R.id.attachment_layout)
                val slide_up =
                    AnimationUtils.loadAnimation(mContext, R.anim.slide_up)
                slide_up.duration = 200
                attachmentLayout.startAnimation(slide_up)
                attachmentLayout.visibility = View.VISIBLE
                slide_up.setAnimationListener(
                    tx.c_2(
                        attachmentLayout
                    )
                )
                updateUiState(ItineraryDocUIEvent.IsAttachmentShown(true))
            } else {
                (mContext as AppCompatActivity).supportFragmentManager.U("multiple_attachments")
                val attachmentLayoutOutside =
                    (mContext as Activity).findViewById<View>(R.id.attachment_layout)
                attachmentLayoutOutside?.visibility = View.GONE
                updateUiState(ItineraryDocUIEvent.IsAttachmentShown(false))
            }
        }
    }

    /**
     * A document that already has fileLocalPath skips the download and goes straight to
     * onAttachmentDownloaded with isImage true. Otherwise storage status 0 starts the download,
     * and any other status hides the spinner and shows a Toast directly rather than through the
     * state, as attachmentDownload does.
     */
    private fun downloadDocument() {
        val attachment = uiState.value.selectedItineraryDoc?.documents?.get(
            downloadAttachmentPosition
        )

        if (TextUtils.isEmpty(attachment?.fileLocalPath)) {
            // Storage status: 0 available, 1 no SD card, anything else a storage error
            val sdStatus: Int = i_2.y()
            if (sdStatus == 0) {
                showAttachmentFragmentLoadingLayout(true)
                downloadSelectedAttachment(attachment)
            } else {
                showAttachmentFragmentLoadingLayout(false)
                var externalStorageError: String? = null
                if (sdStatus == 1) {

                    externalStorageError = mContext?.getString(R.string.zohoinvoice_android_common_storage_nosd_error)
                } else {
                    externalStorageError = mContext?.getString(R.string.zohoinvoice_android_common_storage_error)
                }
                Toast.makeText(mContext, externalStorageError, Toast.LENGTH_SHORT).show()
            }
        } else {
            onAttachmentDownloaded(
                attachment?.uri ?: "",
                attachment?.fileLocalPath ?: "",
                true
            )
        }
    }


    /**
     * Turns each screen action into a state event. ShowAttachment with isShow true sets up the
     * fragment before sliding the panel in, so the panel opens with the fragment already in place.
     */
    fun onAction(action: ItineraryDocAction) {
        when (action) {
            is ItineraryDocAction.SelectItineraryDoc -> {
                updateUiState(ItineraryDocUIEvent.ItineraryDoc(action.itineraryDoc))
            }

            is ItineraryDocAction.SetItineraryDocList -> {
                updateUiState(ItineraryDocUIEvent.ItineraryDocList(action.itineraryDocList))
            }

            is ItineraryDocAction.SelectItinerary -> {
                updateUiState(ItineraryDocUIEvent.SelectedItinerary(action.itineraryId))
            }

            is ItineraryDocAction.SelectDocType -> {
                updateUiState(ItineraryDocUIEvent.SelectedDocType(action.docTypeId, action.docTypeName))
            }

            is ItineraryDocAction.ShowAttachment -> {
                if (action.isShow) {
                    setupMultipleAttachmentFragment(action.screen)
                    showAttachmentFragment(mContext, true)
                } else {
                    showAttachmentFragment(mContext, false)
                }
            }
        }
    }

    /**
     * Checks itineraryId, typeId and the documents list in turn and sets an error text for each
     * missing one, so all failing fields show at once. For example, a document with an itinerary
     * but no type and no files sets typeError and attachmentError and returns false. With no
     * selected document it returns true.
     */
    private fun validateMandatoryFields(): Boolean {
        var isValidFields = true

        uiState.value.selectedItineraryDoc?.let {
            if (it.itineraryId.isNullOrBlank()) {
                _uiState.update { oldValue ->
                    oldValue.copy(
                        fieldError = oldValue.fieldError.copy(
                            itineraryError = mContext?.getString(
                            R.string.ze_select_itinerary)
                        )
                    )
                }
                isValidFields = false
            }

            if (it.typeId.isNullOrBlank()) {
                _uiState.update { oldValue ->
                    oldValue.copy(
                        fieldError = oldValue.fieldError.copy(
                            typeError = mContext?.getString(
                            R.string.ze_select_type)
                        )
                    )
                }
                isValidFields = false
            }

            if ((it.documents?.size ?: 0) <= 0 ) {
                _uiState.update { oldValue ->
                    oldValue.copy(
                        fieldError = oldValue.fieldError.copy(
                            attachmentError = mContext?.getString(
                            R.string.ze_common_attachment_error
                        ))
                    )
                }
                isValidFields = false
            }
        }
        return isValidFields
    }


    /**
     * Builds an object with "itinerary_id" and "type_id"; JSONObject.put with a null value removes
     * the key, so a missing id leaves that key out.
     */
    private fun constructJson(): String {

        val jsonObject = JSONObject()
        jsonObject.put("itinerary_id", uiState.value.selectedItineraryDoc?.itineraryId)

        jsonObject.put("type_id",  uiState.value.selectedItineraryDoc?.typeId)

        return addTransactionAttachmentData(jsonObject.toString())
    }

    /**
     * Parses the JSON again and, when the selected document has a list, adds a "documents" array.
     * Entries with an empty documentID are skipped, and an empty list still adds an empty array.
     */
    private fun addTransactionAttachmentData(json: String): String {
        val jsonObject = JSONObject(json)
        uiState.value.selectedItineraryDoc?.documents?.let { attachmentDetails ->
            val attachments = JSONArray()
            for (attachmentDetail in attachmentDetails) {
                if (!TextUtils.isEmpty(attachmentDetail.documentID)) {
                    try {
                        val documentData = JSONObject()
                        documentData.put("document_id", attachmentDetail.documentID)
                        documentData.put("file_name", attachmentDetail.documentName)
                        documentData.put("receipt_path", attachmentDetail.fileLocalPath)
                        documentData.put("file_type", attachmentDetail.fileType)
                        attachments.put(documentData)
                    } catch (e: Exception) {
                        // A document that cannot be serialized is left out
                    }
                }
            }
            jsonObject.put("documents", attachments)
        }
        return jsonObject.toString()
    }


    /**
     * Folds one event into a copy of the current state. Loading, Error and Toast all rebuild
     * apiState, and Error and Toast pass false in its loading slot.
     */
    private fun updateUiState(event: ItineraryDocUIEvent) {
        _uiState.update { currentUiState ->
            when (event) {
                is ItineraryDocUIEvent.Loading -> {
                    currentUiState.copy(
                        apiState = jk.j_2.a(currentUiState.apiState, event.isLoading, null, null, 30)
                    )
                }

                is ItineraryDocUIEvent.Error -> {
                    currentUiState.copy(
                        apiState = jk.j_2.a(currentUiState.apiState, false, event.errorState, null, 27)
                    )
                }

                is ItineraryDocUIEvent.Toast -> {
                    currentUiState.copy(
                        apiState = jk.j_2.a(currentUiState.apiState, false, null, event.toastMsg, 23)
                    )
                }

                is ItineraryDocUIEvent.ItineraryDocList -> {
                    currentUiState.copy(itineraryDocList = event.itineraryDocList)
                }

                is ItineraryDocUIEvent.ItineraryDoc -> {
                    // A null document becomes an empty TravelDocumentsItem, and all three field
                    // errors are cleared, so a newly selected document starts without errors.
                    currentUiState.copy(
                        selectedItineraryDoc = event.itineraryDoc ?: TravelDocumentsItem(),
                        fieldError = currentUiState.fieldError.copy(attachmentError = null, itineraryError = null, typeError = null)
                    )
                }

                is ItineraryDocUIEvent.ItineraryDocTypeList -> {
                    currentUiState.copy(itineraryDocTypeList = event.itineraryDocTypeList)
                }

                is ItineraryDocUIEvent.SelectedDocType -> {
                    // This copy and the next two change only an existing selected document; when
                    // none is selected it stays null and only the matching error is cleared.
                    currentUiState.copy(
                        selectedItineraryDoc = currentUiState.selectedItineraryDoc?.copy(typeId = event.docTypeId, typeName = event.docTypeName),
                        fieldError = currentUiState.fieldError.copy(typeError = null)
                    )
                }

                is ItineraryDocUIEvent.SelectedItinerary -> {
                    currentUiState.copy(
                        selectedItineraryDoc = currentUiState.selectedItineraryDoc?.copy(itineraryId = event.itineraryId),
                        fieldError = currentUiState.fieldError.copy(itineraryError = null)
                    )
                }

                is ItineraryDocUIEvent.DocAttachments -> {
                    currentUiState.copy(
                        selectedItineraryDoc = currentUiState.selectedItineraryDoc?.copy(documents = event.attachments),
                        fieldError = currentUiState.fieldError.copy(attachmentError = null)
                    )
                }

                is ItineraryDocUIEvent.IsAttachmentShown -> currentUiState.copy(isAttachmentShown = event.isAttachmentShown)
            }
        }
    }

    /**
     * Maps three result variants: b_2 sets loading; c_2 runs block on its value and then clears
     * loading; a_3 clears loading and then records an ErrorState built from its a and b. State
     * updates made inside block therefore happen while loading is still true.
     */
    private fun <T> handleApiResult(
        result: a_2<T>,
        block: (T) -> Unit
    ) {
        when (result) {
            is a_2.b_2 -> {
                updateUiState(
                    ItineraryDocUIEvent.Loading(
                    isLoading = true
                )
                )
            }

            is a_2.c_2 -> {
                block(result.a)
                updateUiState(
                    ItineraryDocUIEvent.Loading(
                    isLoading = false
                )
                )
            }

            is a_2.a_3 -> {
                updateUiState(
                    ItineraryDocUIEvent.Loading(
                    isLoading = false
                )
                )
                updateUiState(ItineraryDocUIEvent.Error(ErrorState(result.a, result.b)))
            }
        }
    }

    /**
     * Clears the toast message so that a toast already shown is not shown again.
     */
    fun toastMsgIsShown() {
        updateUiState(ItineraryDocUIEvent.Toast(null))
    }


    /**
     * Clears the error state in the same way once the dialog has been shown.
     */
    fun errorDialogIsShown() {
        updateUiState(ItineraryDocUIEvent.Error(null))
    }

    private fun saveUiState() {
        // Stores the whole current state under "value", the key the constructor restores from.
        savedStateHandle.d(uiState.value, "value")
    }

    override fun onStop(owner: t_2) {
        // Saving on stop lets a recreated view model restore the form.
        saveUiState()
    }

    override fun onDestroy(owner: t_2) {
        // Drops the context reference; panel and fragment calls need setContext or
        // showAttachmentFragment again after this.
        mContext = null
    }

    /**
     * Runs only when validateMandatoryFields passes. It sends the constructJson output, the
     * non-empty local paths under "docPath" and "attachment" under "keyToUploadDocument" to
     * ItineraryDocRepo.e with the travelDocumentId. When the block runs, the selection is reset to
     * an empty TravelDocumentsItem before onSuccess is called.
     */
    fun saveTravelDoc(onSuccess: () -> Unit) {
        if (validateMandatoryFields()) {
            viewModelScope.launch {
                val params = HashMap<String, Any>()
                params["json"] = constructJson()
                val documents = uiState.value.selectedItineraryDoc?.documents
                val docPaths = ArrayList<String?>()
                if (documents != null) {
                    for (document in documents) {
                        if (!TextUtils.isEmpty(document.fileLocalPath)) {
                            docPaths.add(document.fileLocalPath)
                        }
                    }
                }
                params["docPath"] = docPaths
                params["keyToUploadDocument"] = "attachment"
                ItineraryDocRepo.e(uiState.value.selectedItineraryDoc?.travelDocumentId, params).collect {
                    handleApiResult(it) {
                        updateUiState(ItineraryDocUIEvent.ItineraryDoc(TravelDocumentsItem()))
                        onSuccess()
                    }
                }
            }
        }
    }

    /**
     * When the block runs, the document with itineraryDocId leaves the list and the response
     * message is shown as a toast.
     */
    fun deleteItineraryDoc(itineraryDocId: String) {
        viewModelScope.launch {
            ItineraryDocRepo.d(itineraryDocId).collect {
                handleApiResult(it) { response ->
                    // The current state's list is trimmed in place before the trimmed list is emitted
                    uiState.value.itineraryDocList =
                        uiState.value.itineraryDocList?.filter { doc -> doc?.travelDocumentId != itineraryDocId }
                    updateUiState(
                        ItineraryDocUIEvent.ItineraryDocList(
                            uiState.value.itineraryDocList?.filter { doc -> doc?.travelDocumentId != itineraryDocId }
                        )
                    )
                    // The cast requires the response to be a g9.a_2.
                    updateUiState(ItineraryDocUIEvent.Toast((response as g9.a_2).message))
                }
            }
        }
    }

    /**
     * Appends the fetched travelDocuments to the current list rather than replacing it, so two
     * held and three fetched give five; a null list on either side counts as empty.
     */
    fun getItineraryDocList(itineraryId: String) {
        viewModelScope.launch {
            ItineraryDocRepo.a(itineraryId).collect {
                handleApiResult(it) { itineraryDocList ->
                    updateUiState(ItineraryDocUIEvent.ItineraryDocList(ArrayList((uiState.value.itineraryDocList ?: emptyList()) + (itineraryDocList.travelDocuments ?: emptyList()))))
                }
            }

        }
    }

    /**
     * Stores the results of the fetched types; a null response stores null.
     */
    fun getDocTypes() {
        viewModelScope.launch {
            ItineraryDocRepo.c().collect {
                handleApiResult(it) { docTypes ->
                    updateUiState(ItineraryDocUIEvent.ItineraryDocTypeList(docTypes?.results))
                }
            }
        }
    }

    /**
     * Hides the spinner and passes a uri and path to the "multiple_attachments" fragment. In
     * "preview" mode with isImage true, the uri is first resolved through c_2.a.f and its pair
     * goes to w0. In "preview" mode without isImage, the given values go to w0, and any other
     * action sends them to v0. Nothing happens when no fragment has that tag.
     */
    private fun onAttachmentDownloaded(uri: String, localSourcePath: String, isImage: Boolean = false) {
        showAttachmentFragmentLoadingLayout(false)
        if (action == "preview") {
            if (isImage) {
                if (mContext != null) {
                    val attachmentDetail =
                        c_2.a.f(
                            mContext as Context,
                            uri
                        )
                    val croppedUri = attachmentDetail.first
                    val croppedPath = attachmentDetail.second
                    (((mContext as AppCompatActivity).supportFragmentManager.D("multiple_attachments")) as? g_2)?.w0(
                        croppedUri.toString(),
                        croppedPath!!
                    )
                }
            } else {
                (((mContext as AppCompatActivity).supportFragmentManager.D("multiple_attachments")) as? g_2)?.w0(
                    uri,
                    localSourcePath
                )
            }

        } else {
            (((mContext as AppCompatActivity).supportFragmentManager.D("multiple_attachments")) as? g_2)?.v0(
                uri,
                localSourcePath
            )
        }

    }
}
