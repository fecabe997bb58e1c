package activities.receipt

import activities.base.RootActivity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import api.ApiController
import app.binding.ToolbarBinding
import app.camera3.AttachmentActionListener
import app.camera3.MultipleAttachmentFragment
import app.di2.OfflineSyncResponseHandler
import app.expense.listeners2.ActionClickListener
import app.listeners.SheetActionClickListener
import app.listeners.UploadActivityClickListener
import app.receipt.ui.AttachmentsClickListener
import app.ui3.AppUtils
import com.zoho.expense.R
import com.zoho.finance.model.AttachmentDetails
import common.AppDelegate
import database.ExpenseDatabaseHelper
import org.json.JSONArray
import org.json.JSONObject
import requests.RequestOptions

/**
 * The receipts of one report (report_id extra) that were stored offline and did not upload: each
 * row shows its documents, retries its upload or deletes it. When no row is left the screen closes
 * with RESULT_OK and the ids of the receipts that are uploading again ("uploadingExpensesId").
 */
class UploadFailedReceiptsActivity : RootActivity(), AttachmentActionListener {
    @JvmField
    var binding: ToolbarBinding? = null
    @JvmField
    var dbAccessor: ExpenseDatabaseHelper? = null
    @JvmField
    var attachmentFragment: MultipleAttachmentFragment? = null
    @JvmField
    var uploadingExpenseIds = ArrayList<String>()
    private var reportId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.upload_failed_receipts)
        val binding = ToolbarBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        this.binding = binding
        dbAccessor = ExpenseDatabaseHelper(applicationContext)
        reportId = intent.getStringExtra("report_id") ?: ""
        findViewById<View>(R.id.retry_all_button).setOnClickListener(ActionClickListener(1, this))
        binding.contentView.closeButton.setOnClickListener(com.zoho.accounts.zohoaccounts.ActionClickListener4(4, this))
        showReceipts()
    }

    /** The receipt rows of this report that are stored locally and not uploading. */
    private fun failedReceipts() = ExpenseDatabaseHelper.queryWithSelection(
        dbAccessor!!,
        "companyID=? AND report_id=? AND scan_status!=? AND module=?",
        arrayOf(AppDelegate.getInstance().orgId, reportId, "uploading", "RECEIPT")
    )

    private fun showReceipts() {
        val container = binding!!.container
        container.removeAllViews()
        val cursor = failedReceipts()
        while (cursor.moveToNext()) {
            val receiptId = cursor.getString(cursor.getColumnIndex("unique_offline_ref_id"))
            val documents = JSONObject(cursor.getString(cursor.getColumnIndex("json"))).optJSONArray("documents") ?: JSONArray()
            val row = layoutInflater.inflate(R.layout.upload_failed_receipt_item, container, false) as LinearLayout
            row.tag = receiptId
            row.findViewById<TextView>(R.id.doc_name).text =
                cursor.getString(cursor.getColumnIndex("doc_name")) ?: cursor.getString(cursor.getColumnIndex("uploaded_date"))
            row.findViewById<View>(R.id.view_button).setOnClickListener(AttachmentsClickListener(this, documents))
            row.findViewById<View>(R.id.retry_button).setOnClickListener(SheetActionClickListener(4, this, receiptId))
            row.findViewById<View>(R.id.delete_button).setOnClickListener(UploadActivityClickListener(2, this, receiptId))
            container.addView(row)
        }
        cursor.close()
    }

    /** Uploads the receipt with this offline id again, or every failed receipt of the report when it is empty. */
    fun syncOfflineReceipts(receiptId: String) {
        val apiController = ApiController(applicationContext, OfflineSyncResponseHandler)
        val cursor = failedReceipts()
        while (cursor.moveToNext()) {
            val refId = cursor.getString(cursor.getColumnIndex("unique_offline_ref_id"))
            if (receiptId.isNotEmpty() && receiptId != refId) continue
            val receiptJson = JSONObject(cursor.getString(cursor.getColumnIndex("json")))
            val paths = if (receiptJson.optBoolean("is_multipage", false) && receiptJson.has("documents")) {
                OfflineSyncResponseHandler.parseReceiptPaths(receiptJson.getJSONArray("documents"))
            } else {
                arrayListOf(cursor.getString(cursor.getColumnIndex("doc_path")))
            }
            val params = HashMap<String, Any?>()
            params["docPath"] = paths
            params["keyToUploadDocument"] = "receipt"
            params["unique_offline_ref_id"] = refId
            params["report_id"] = reportId
            var query = "&offline_expense_id=$refId&formatneeded=true"
            if (receiptJson.optString("description").isNotEmpty()) {
                query += AppUtils.appendUrlEncodedJson("&description=", receiptJson.getString("description"))
            }
            if (receiptJson.optBoolean("is_multipage", false)) {
                query += AppUtils.appendUrlEncodedJson("&is_multi_page=", "true")
            }
            if (reportId.isNotEmpty()) {
                query += AppUtils.appendUrlEncodedJson("&expense_report_id=", reportId)
            }
            apiController.sendRequest(14, "", query, "BACKGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", params, "", 0)
            val values = ContentValues()
            values.put("scan_status", "uploading")
            ExpenseDatabaseHelper.upsertEntityDefault(dbAccessor, 186, refId, values, false, 16)
            uploadingExpenseIds.add(refId)
            binding!!.container.removeView(binding!!.container.findViewWithTag(refId))
        }
        cursor.close()
        if (binding!!.container.childCount <= 0) {
            val data = Intent()
            data.putExtra("uploadingExpensesId", uploadingExpenseIds)
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun onAttachmentDeleted(i: Int) {}

    override fun onAttachmentEdited(attachmentDetails: AttachmentDetails, i: Int) {}

    override fun onAttachmentOpened(attachmentDetails: AttachmentDetails, i: Int) {}

    override fun onAttachmentRemoved(attachmentDetails: AttachmentDetails, i: Int) {}

    override fun onAttachmentsChanged() {}

    override fun onAttachmentsLoaded(arrayList: ArrayList<AttachmentDetails>) {}

    override fun onDocumentUpdated(i: Int, str: String) {}

    override fun onImageSelected(i: Int, uri: Uri, str: String) {}

    override fun onPositionSelected(i: Int) {}
}
