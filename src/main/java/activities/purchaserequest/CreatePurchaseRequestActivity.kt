package activities.purchaserequest

import activities.base.RootActivity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import api.ApiController
import app.binding.ActivityBinding
import app.common.ExpenseUtil
import app.dialog.DialogOptionsBinding
import app.lock.LockActivityCallbacks
import app.purchaserequest.listeners.AttachmentCaptureClickHandler
import app.purchaserequest.listeners.CreatePurchaseRequestItemClickListener
import app.purchaserequest.listeners.DialogCancelClickHandler
import app.purchaserequest.listeners.LineItemEditClickHandler
import app.purchaserequest.listeners.LineItemRemoveClickHandler
import app.purchaserequest.listeners.PurchaseDateSetListener
import app.purchaserequest.listeners.PurchaseRequestDetailPresenter
import app.purchaserequest.listeners.ResponseCallback
import app.ui3.FileUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.R
import model.pagelayout.PageLayoutDetail
import model.purchaserequest.DeliveryAddress
import model.purchaserequest.PurchaseRequestLineItem
import requests.RequestOptions
import response.ResponseHolder
import java.util.Calendar

/**
 * Creates or edits a purchase request (extra "entity_id" for an existing one): page layout,
 * expected date, business purpose, reference, delivery address, line items (added and edited on
 * AddPRLineItemActivity), notes and an attachment. The form comes from the server (request 207,
 * page layouts 235) and Save sends the request's JSON (209) through PurchaseRequestDetailPresenter;
 * the saved request is returned to the caller as "purchase_request".
 */
class CreatePurchaseRequestActivity : RootActivity(), ResponseCallback {

    @JvmField var binding: ActivityBinding? = null
    private val b: ActivityBinding get() = binding!!

    lateinit var presenter: PurchaseRequestDetailPresenter

    /** The list the bottom sheet shows: pageLayoutType (page layouts) or 1037 (delivery addresses). */
    @JvmField var currentListType = 0
    @JvmField val pageLayoutType = 1038

    @JvmField var year = 0
    @JvmField var month = 0
    @JvmField var dayOfMonth = 0
    @JvmField var datePickerDialog: DatePickerDialog? = null
    @JvmField val requestListener = PurchaseDateSetListener(this)

    private var sheetBehavior: BottomSheetBehavior<View>? = null
    private val lineItemRequestCode = 1
    private val cameraRequestCode = 2
    private val pickFileRequestCode = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(b.root)
        setSupportActionBar(findViewById(R.id.pr_form_toolbar))
        supportActionBar?.title = getString(R.string.cpr_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        presenter = PurchaseRequestDetailPresenter()
        presenter.view = this
        presenter.intent = intent
        presenter.requestId = intent.getStringExtra("entity_id")
        presenter.preferences = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        presenter.requestHandler = ApiController(this, presenter)

        val today = Calendar.getInstance()
        year = today.get(Calendar.YEAR)
        month = today.get(Calendar.MONTH)
        dayOfMonth = today.get(Calendar.DAY_OF_MONTH)

        b.expectedDate.setOnClickListener(app.listeners.DialogClickListener2(7, this))
        b.pageLayoutText.setOnClickListener(app.listeners.ApprovalClickListener(5, this))
        b.selectAddressLayout.setOnClickListener(listeners.SwitchClickListener(3, this))
        b.addressView.setOnClickListener(listeners.SwitchClickListener(3, this))
        b.addressRemove.setOnClickListener(listeners.NavigationClickListener(3, this))
        b.addItem.setOnClickListener { openLineItemEditor(-1) }
        b.attach.setOnClickListener { showAttachmentOptions() }
        b.save.setOnClickListener(app.listeners.DashboardClickListener(7, this))

        sheetBehavior = BottomSheetBehavior.from(b.listContainer)
        sheetBehavior?.isHideable = true
        sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

        presenter.loadPageLayout("", "")
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /** Fills the form from the presenter's request once the form has loaded. */
    private fun fillForm() {
        val request = presenter.purchaseRequest ?: return
        b.pageLayoutText.text = presenter.pageLayoutDetail?.name ?: ""
        b.businessPurpose.setText(request.business_purpose)
        b.referenceNumber.setText(request.reference_number)
        b.notes.setText(request.notes)
        val expected = request.expectedDate
        if (!expected.isNullOrEmpty()) {
            val parts = expected.split("-")
            if (parts.size == 3) {
                year = parts[0].toInt()
                month = parts[1].toInt() - 1
                dayOfMonth = parts[2].toInt()
            }
        }
        updateExpectedDate()
        val addresses = presenter.requestDetails?.delivery_addresses
        val current = addresses?.firstOrNull { it.organizationAddressId == request.deliveryAddressId }
        if (current != null) {
            showDeliveryAddress(current.organizationAddressId)
            b.selectAddressLayout.visibility = View.GONE
            b.deliveryAddressLayout.visibility = View.VISIBLE
        } else {
            b.defaultAddressView.text = addresses?.firstOrNull()?.toString() ?: ""
        }
        renderLineItems()
    }

    fun updateExpectedDate() {
        val date = ExpenseUtil.formatDate(year, month, dayOfMonth, "yyyy-MM-dd")
        presenter.purchaseRequest?.expectedDate = date
        b.expectedDate.text = date
    }

    fun showDeliveryAddress(addressId: String?) {
        val address = presenter.requestDetails?.delivery_addresses?.firstOrNull { it.organizationAddressId == addressId }
        b.deliveryAddress.text = address?.toString() ?: ""
    }

    /** Opens the bottom sheet with the page layouts (pageLayoutType) or the delivery addresses (1037). */
    fun showListSelector(listType: Int) {
        currentListType = listType
        if (listType == pageLayoutType && presenter.pageLayouts == null) {
            // The layouts come with request 235; the list opens when they arrive (status 7).
            setProgressVisible(true)
            presenter.requestHandler?.sendRequest(235, "", "&entity=purchase_request", "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.HIGH, "", HashMap(), "", 0)
            return
        }
        val items = ArrayList<Any>()
        if (listType == pageLayoutType) {
            presenter.pageLayouts?.results?.let { items.addAll(it) }
        } else {
            presenter.requestDetails?.delivery_addresses?.let { items.addAll(it) }
        }
        val adapter = ItemListAdapter(this, items)
        b.list.adapter = adapter
        b.list.onItemClickListener = CreatePurchaseRequestItemClickListener(this, adapter)
        b.detailsLayout.editText.setText("")
        hideKeyboard()
        sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun closeBottomSheet() {
        hideKeyboard()
        sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /** Draws one row per line item: its name and total; a tap edits it, the remove link drops it. */
    fun renderLineItems() {
        b.lineItems.removeAllViews()
        val items = presenter.purchaseRequest?.line_items ?: return
        items.forEachIndexed { index, item ->
            val row = TextView(this)
            row.setPadding(16, 16, 16, 16)
            row.text = "${item.name ?: ""}  ${item.itemTotalFormatted ?: ""}"
            row.setOnClickListener(LineItemEditClickHandler(this, index))
            row.setOnLongClickListener {
                LineItemRemoveClickHandler(this, index).onClick(it)
                true
            }
            b.lineItems.addView(row)
        }
    }

    /** Opens AddPRLineItemActivity on the item at [position], or on a new item for -1. */
    fun openLineItemEditor(position: Int) {
        val intent = Intent(this, AddPRLineItemActivity::class.java)
        val items = presenter.purchaseRequest?.line_items
        if (position >= 0 && items != null && position < items.size) {
            intent.putExtra("line_items", items[position])
        }
        intent.putExtra("index", position)
        intent.putExtra("expense_categories", presenter.requestDetails?.purchase_accounts_list)
        intent.putExtra("currencies", presenter.requestDetails?.currencies)
        intent.putExtra("taxes", presenter.requestDetails?.taxes)
        startActivityForResult(intent, lineItemRequestCode)
    }

    private fun showAttachmentOptions() {
        val options = DialogOptionsBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(options.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        options.cameraOption.setOnClickListener(AttachmentCaptureClickHandler(this, dialog))
        options.galleryOption.setOnClickListener(DialogCancelClickHandler(this, dialog))
        dialog.show()
    }

    fun openFilePicker() {
        val fileIntent = Intent(Intent.ACTION_GET_CONTENT)
        fileIntent.type = "*/*"
        LockActivityCallbacks.activityChanged = true
        startActivityForResult(Intent.createChooser(fileIntent, getString(R.string.expense_receipt_pick_from)), pickFileRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        if (requestCode == lineItemRequestCode) {
            val item = data?.getSerializableExtra("line_items") as? PurchaseRequestLineItem ?: return
            val request = presenter.purchaseRequest ?: return
            val items = request.line_items ?: ArrayList<PurchaseRequestLineItem>().also { request.line_items = it }
            val index = data.getIntExtra("index", -1)
            if (index in items.indices) items[index] = item else items.add(item)
            renderLineItems()
            return
        }
        val uri: Uri? = if (requestCode == cameraRequestCode) presenter.photoUri else data?.data
        if (uri == null) {
            Toast.makeText(this, getString(R.string.receipt_unabletoget), Toast.LENGTH_SHORT).show()
            return
        }
        presenter.uri = uri
        b.attach.text = FileUtils.getFileNameFromUri(this, uri)
    }

    /** Save: the form's values go into the request and the presenter sends it (209). */
    fun onActionClicked(view: View?) {
        val request = presenter.purchaseRequest ?: return
        request.business_purpose = b.businessPurpose.text.toString()
        request.reference_number = b.referenceNumber.text.toString()
        request.notes = b.notes.text.toString()
        request.page_layout_id = presenter.pageLayoutDetail?.page_layout_id
        presenter.saveRequest()
    }

    // status: 1 loading, 2 done, 4 form loaded, 5/6 saved, 7 page layouts loaded.
    override fun refreshView(data: Any?, status: Int) {
        when (status) {
            1 -> setProgressVisible(true)
            2 -> setProgressVisible(false)
            4 -> fillForm()
            5, 6 -> {
                val saved = (data as? ResponseHolder)?.purchaseRequestDetails?.purchase_request ?: presenter.purchaseRequest
                setResult(RESULT_OK, Intent().putExtra("purchase_request", saved))
                finish()
            }
            7 -> showListSelector(pageLayoutType)
        }
    }

    override fun showNetworkStatus(tag: String, status: Int, data: Any?) {
        val holder = data as? ResponseHolder ?: return
        handleError(holder.code, holder.message, tag)
    }

    /** The bottom sheet's rows (page layouts or delivery addresses), filtered by the search field. */
    inner class ItemListAdapter(context: Context, items: ArrayList<Any>) :
        ArrayAdapter<Any>(context, android.R.layout.simple_list_item_1, items) {

        @JvmField var filteredItems: ArrayList<Any> = items

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            val row = filteredItems[position]
            (view as TextView).text = when (row) {
                is PageLayoutDetail -> row.name
                is DeliveryAddress -> row.toString()
                else -> row.toString()
            }
            return view
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
