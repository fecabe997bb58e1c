/*
 * Holds a custom-module record form's state and turns network responses into that state and into
 * view updates. In onError, code 1 is parsed as an edit page, filling users, the module name, the
 * enabled or active fields and the sharing details before loading ends. Code 2 is parsed as a
 * saved record, which is reported and passed to the view. onResult only ends loading and shows the
 * holder's error code and message.
 */
package app.forms

import app.click.BasePresenter
import app.forms.ExpenseListCallbacks as CustomModuleFormView
import com.zoho.finance.custommodules.deserializer.CMJsonDeserializer
import com.zoho.finance.custommodules.model.CMRecordEditPage
import com.zoho.finance.custommodules.model.CMRecordSaveObject
import com.zoho.finance.custommodules.model.CMUsers
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.model.response.ResponseHolder
import app.network2.NetworkCallback
import app.network2.RequestSender
import finance.network.FinanceVolleyController
import json.JsonBuilder
import app.ui3.ZennonixTracker

/**
 * ClickActionListener reads isDirectReturn, isEdit, entity, indexInList, users, isNewRecord and
 * recordId from here when the form is submitted.
 */
class CustomModuleFormPresenter : BasePresenter<CustomModuleFormView>(0), NetworkCallback {
    var customFields: ArrayList<CustomField>? = null
    var users: ArrayList<CMUsers>? = null
    var isEdit: Boolean = false
    var sharedType: String? = null
    var sharedTo: ArrayList<CMUsers>? = null
    var moduleName: String? = null
    @JvmField
    var recordId: String? = null
    var isDataLoaded = false
    var indexInList = 0
    @JvmField
    var entity: String? = null
    var isDirectReturn = false
    @JvmField
    var isNewRecord: Boolean = false

    /** The controller the form's requests go through; the screen makes it with the form's URLs. */
    lateinit var volleyController: FinanceVolleyController

    /**
     * volleyController must be assigned before this is called, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    fun getNetworkController(): RequestSender = volleyController

    override fun onError(integer: Int, any: Any?) {
        // A payload that is not a ResponseHolder makes this cast throw.
        val holder = any as ResponseHolder
        when (integer) {
            1 -> {
                val builder = JsonBuilder()
                val pageClass = CMRecordEditPage::class.java
                val deserializer = CMJsonDeserializer()
                builder.registerTypeAdapter(pageClass, deserializer)
                val fromJson =
                    builder.build().parse(pageClass, holder.jsonString) as CMRecordEditPage
                val buildVal = fromJson.module_record
                users = fromJson.users
                moduleName = buildVal?.module_name
                // A field is kept when either flag is set, so a disabled but active field still
                // appears. A missing module_record leaves customFields null.
                customFields = buildVal?.module_fields?.filterTo(ArrayList()) { field ->
                    field.is_enabled || field.is_active
                }
                sharedType = buildVal?.sharedType
                sharedTo = buildVal?.sharedTo
                view?.hideProgress()
                view?.setLoading(false)
            }

            2 -> {
                val builder = JsonBuilder()
                val pageClass = CMRecordEditPage::class.java
                val deserializer = CMJsonDeserializer()
                builder.registerTypeAdapter(pageClass, deserializer)
                // The save object is parsed with the same builder setup as the edit page, which
                // registers an adapter only for CMRecordEditPage.
                val cMRecordSaveObject = builder.build()
                    .parse(CMRecordSaveObject::class.java, holder.jsonString) as CMRecordSaveObject
                val cMRecordList = cMRecordSaveObject.module_record
                ZennonixTracker.trackEvent("create", "custom_module_records")
                view?.showMessage(holder.message)
                view?.showCustomModuleRecords(cMRecordList)
            }

            else -> Unit
        }
    }

    override fun onResult(integer: Int?, any: Any?, requestTag: String) {
        val holder = any as ResponseHolder
        // Loading is switched off before the error is shown.
        view?.setLoading(false)
        view?.showErrorMessage(holder.errorCode, holder.message)
    }
}
