/*
 * Presents one custom-module record: it reads the record's identifiers from fragment arguments,
 * fetches its details through volleyController and turns responses into view updates. Request ids
 * tie calls to handlers. fetchRecordDetails submits id 1, and onError dispatches on ids 1 to 4 to
 * parse the record, report a print or download, clear state after a delete, or refetch. onResult
 * only ends loading and reports the holder's error code and message.
 */
package app.customfields

import android.os.Bundle
import app.click.BasePresenter
import app.network2.NetworkCallback
import app.network2.RequestSender
import finance.network.FinanceVolleyController
import app.ui3.ZennonixTracker
import com.zoho.finance.custommodules.deserializer.CMJsonDeserializer
import com.zoho.finance.custommodules.model.CMRecordDetails
import com.zoho.finance.custommodules.model.CMRecordEditPage
import com.zoho.finance.custommodules.model.CMRecordHashDetails
import com.zoho.finance.model.response.ResponseHolder
import json.JsonBuilder

class CustomRecordPresenter : BasePresenter<CmRecordDetailsView>(0), NetworkCallback {

    var moduleApiName: String? = null
    var recordName: String? = null
    var recordId: String? = null
    var action: String? = null
    var moduleRecord: CMRecordDetails? = null
    var moduleRecordHash: CMRecordHashDetails? = null
    var isApprovalEnabled = false

    /** The controller the record's requests go through; the screen makes it with the record's URLs. */
    lateinit var volleyController: FinanceVolleyController

    /**
     * Reading volleyController before it is assigned throws, so the screen must set it before any
     * fetch.
     */
    fun getRequestSender(): RequestSender = volleyController

    override fun onResult(eventId: Int, data: Any?, requestTag: String) {
        val holder = data as ResponseHolder
        // Id 1 stops loading with the second flag false; every other id passes true.
        if (eventId == 1) {
            view?.setLoadingState(false, false)
        } else {
            view?.setLoadingState(false, true)
        }
        view?.onErrorReported(holder.errorCode, holder.message)
    }

    fun readArguments(arguments: Bundle?, savedInstanceState: Bundle?) {
        moduleApiName = arguments?.getString("module_api_name") ?: ""
        recordId = arguments?.getString("record_id") ?: ""
        // For recordName, saved state takes precedence over the arguments. Action is only set on
        // restore, and it defaults to "download" when the key is absent.
        recordName = if (savedInstanceState == null) arguments?.getString("record_name") else savedInstanceState.getString("record_name")
        if (savedInstanceState != null) {
            action = savedInstanceState.getString("action") ?: "download"
        }
        isApprovalEnabled = arguments?.getBoolean("is_approval_enabled") ?: false

    }

    fun fetchRecordDetails() {
        // A null or blank id sends nothing and leaves loading off.
        if (!recordId.isNullOrBlank()) {
            // Request id 1 here is the id that onError's first branch parses.
            RequestSender.RequestDefaults.submitFetchWithDefaults(getRequestSender(), 1, recordId, "", "", null, "", null, "", 0, 504)
            view?.setLoadingState(true, false)
        }
    }

    override fun onError(requestId: Int, data: Any?) {
        val holder = data as ResponseHolder
        when (requestId) {
            1 -> {
                val moduleRecordEditPage =
                    JsonBuilder().registerTypeAdapter(
                        CMRecordEditPage::class.java,
                        CMJsonDeserializer()
                    ).create()
                        .fromJson(
                            CMRecordEditPage::class.java,
                            holder.getJsonString()
                        ) as CMRecordEditPage?
                moduleRecord = moduleRecordEditPage?.getModule_record()
                moduleRecordHash = moduleRecordEditPage?.getModuleRecordHash()

                if (moduleRecord != null) {
                    // Fields are reordered in place by index before the view reads them, so
                    // loadDetails sees them sorted.
                    moduleRecord?.getModule_fields()?.sortBy { it.index }

                    view?.loadDetails()
                }
            }

            2 -> {
                var action = ""
                // A missing action leaves an empty string, which is tracked below as a download
                // because only "print_pdf" is tracked as a print.
                val actionValue = holder.dataHash?.get("action")
                if (actionValue != null)
                    action = actionValue.toString()
                view?.onPrintAction(
                    holder.dataHash?.get("filePath") as? String,
                    holder.dataHash?.get("fileUri") as? String,
                    action
                )
                view?.setLoadingState(false, true)
                if (action == "print_pdf") {
                    ZennonixTracker.trackEvent("print_pdf", "custom_module_records")
                } else {
                    ZennonixTracker.trackEvent("download", "custom_module_records")
                }
            }

            3 -> {
                // The record is dropped and the identifiers are emptied before the view goes back.
                moduleRecord = null
                recordName = ""
                recordId = ""
                ZennonixTracker.trackEvent("delete", "custom_module_records")
                view?.showMessage(holder.message)
                view?.handleBack()
            }

            4 -> {
                view?.showMessage(holder.message)
                // Refetches with id 1, which turns loading on again and reparses the record.
                fetchRecordDetails()
            }
        }
    }
}
