/*
 * Drives a screen for recording a payment against an advance. onCreate links a presenter and an
 * ApiController to each other, then either asks the service to load the payment or, after a
 * recreation, restores it from the saved bundle. The presenter reports back through submitRequest,
 * whose how codes switch between spinner and form, fill the fields, report errors or close the
 * screen. The presenter's advancePayment is the shared state: the form, the options menu and the
 * attachment handling all read or change it, and onSaveInstanceState writes it out together with
 * the chosen day, month and year. Receipts come from a camera or chooser dialog, return through
 * onActivityResult and end up in attachReceipt.
 */
package activities.advancepayment

import activities.base.RootActivity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import api.ApiController
import com.google.android.material.snackbar.Snackbar
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import common.AppDelegate
import app.listeners.ActionClickListener8
import app.listeners.ActivityClickListener
import app.listeners.ActivityClickListener2
import app.listeners.AdvancePaymentDetailsPresenter
import app.listeners.ClickHandler2
import app.listeners.DateSetHandler
import app.listeners.DialogClickListener
import app.listeners.RecordPaymentCameraListener
import app.listeners.RecordPaymentClickListener
import app.listeners.ReportClickListener
import app.listeners.RequestHandler
import app.binding.ScrollFormBase
import app.common.DialogHelper
import app.common.ExpenseUtil
import app.dialog.DialogOptionsBinding as CameraDialogBinding
import app.lock.LockActivityCallbacks
import model.AdvancePayment.Payment
import model.settings.EntityCustomizationField
import requests.RequestOptions
import response.ResponseHolder
import text.StringUtils2 as StringUtils
import app.ui3.AppUtils
import app.ui3.FileUtils
import app.ui3.PasscodeReset
import app.ui3.PermissionHelper
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

class RecordPaymentActivity : RootActivity(), RequestHandler {

    /**
     * Day, month and year stay -1 until onCreate restores them or sets today; when taken from
     * Calendar, month uses Calendar's zero-based numbering.
     */
    @JvmField var year = -1
    @JvmField var month = -1
    @JvmField var day = -1
    /**
     * The three request codes tell apart the results that onActivityResult gets from the account
     * picker, the file chooser and the camera.
     */
    val accountRequestCode = 1
    val pickFileRequestCode = 2
    @JvmField val cameraRequestCode = 3

    lateinit var mBinding: ScrollFormBase
    /**
     * Set outside this class before the camera starts; onActivityResult reads it because a camera
     * result may come back without a data intent.
     */
    @JvmField var receiptUri: Uri? = null
    lateinit var mPstr: AdvancePaymentDetailsPresenter
    @JvmField var datePickerDialog: DatePickerDialog? =null

    /**
     * Offers camera or gallery only when storage state is 0 and both storage and camera
     * permissions are held. A device without a camera goes straight to the file chooser. Missing
     * permissions open a dialog whose answer returns to onRequestPermissionsResult under request
     * code 4. Any other storage state shows a snackbar instead.
     */
    fun showAttachmentOptions(){
        // 0: storage is available, 1: no SD card
        val state: Int = AppUtils.getExternalStorageStatus()
        if (state == 0) {
            if(PermissionHelper.hasStoragePermission(this)&&PermissionHelper.hasCameraPermission(this)) {
                val device = packageManager
                if (device.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    val binding = CameraDialogBinding.inflate(getLayoutInflater())
                    val dialog: Dialog = Dialog(this)
                    dialog.setContentView(binding.root)
                    dialog.setCancelable(true)
                    dialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.getWindow()?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    dialog.show()
                    binding.cameraOption.setOnClickListener(RecordPaymentCameraListener(this,dialog))
                    binding.galleryOption.setOnClickListener(RecordPaymentClickListener(DEFAULT_STATE,this,dialog))
                } else {
                    launchFilePicker()
                }
            }else{
                PermissionHelper.showPermissionDialog(4,this)
            }
        } else {
            // State 1 picks the no-SD-card message; any other nonzero state gets the general
            // storage error.
            Snackbar.make(
                this.findViewById<View>(R.id.root_view),
                getAppResources().getString(
                    if (state == 1) R.string.zohoinvoice_android_common_storage_nosd_error
                    else R.string.zohoinvoice_android_common_storage_error),
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Copies the picked file into an Attachments folder through FileUtils. A null uri or an empty
     * local path ends in an error toast and nothing is attached. On success the file's path,
     * extension, uri and name are stored on a new AttachmentDetails.
     */
    fun attachReceipt(uri: Uri?) {
        if (uri == null) {
            Toast.makeText(this, getAppResources().getString(R.string.receipt_unabletoget), Toast.LENGTH_SHORT).show()
        } else {
            val displayName = FileUtils.getDisplayName(this, uri)
            val uriAndPath = FileUtils.createFileInDocuments("Attachments", displayName, this, null, uri)
            val destinationUri = uriAndPath.first
            val destinationPath = uriAndPath.second
            val attachmentInfo = AttachmentDetails()
            if (TextUtils.isEmpty(destinationPath)) {
                Toast.makeText(this,getString(R.string.attachment_unabletoget),Toast.LENGTH_SHORT).show()
            } else {
                attachmentInfo.setFileLocalPath(destinationPath)
                attachmentInfo.setFileType(FileUtils.getFileExtension(destinationPath))
                attachmentInfo.setUri(destinationUri.toString())
                attachmentInfo.setDocumentName(FileUtils.getFileNameFromUri(this,destinationUri))
                val advancePayment = mPstr.advancePayment
                // A new list is assigned before the add, so the payment holds only this one
                // document and picking again replaces the earlier one; if advancePayment is null,
                // both calls are skipped and the view below is left unchanged.
                advancePayment?.setDocuments(ArrayList<AttachmentDetails>())
                mPstr.advancePayment?.getDocuments()?.add(attachmentInfo)
                // The attach button and preview are switched from the first document, the same way
                // submitRequest does when it fills the form.
                val amdModel = mPstr.advancePayment?.getDocuments()?.getOrNull(0)
                if (amdModel != null) {
                    mBinding.attachmentBinding.attachButton.visibility = View.GONE
                    mBinding.attachmentBinding.attachmentViewLayout.visibility = View.VISIBLE
                    mBinding.attachmentBinding.attachmentName.text = amdModel.getDocumentName()
                    mBinding.attachmentBinding.attachmentType.setImageResource(FileUtils.getSimpleFileIcon(amdModel.getFileType()))
                }
            }
        }
    }

    /**
     * Opens a chooser for any MIME type and waits for the result under pickFileRequestCode.
     */
    fun launchFilePicker() {
        val fileIntent = Intent(Intent.ACTION_GET_CONTENT)
        fileIntent.setType("*/*")
        // The lock check and both flags are set before the chooser is started, not after it
        // returns.
        BaseAppDelegate.getInstance().checkAppLock()
        LockActivityCallbacks.activityChanged = true
        PasscodeReset.isPasscodeReset = true
        val intent = Intent.createChooser(fileIntent, getString(R.string.expense_receipt_pick_from))
        startActivityForResult(intent, pickFileRequestCode)
    }

    @JvmField val listener = DateSetHandler(this)

    /**
     * Formats the current day, month and year with the date_format preference, falling back to
     * MM/dd/yyyy. The same string goes into both the date field and the payment's formatted date,
     * so the two stay in step.
     */
    fun updateDateText(){
        val expensePrefs = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val dateFormat = expensePrefs.getString("date_format", "MM/dd/yyyy")
        val mDate: String = ExpenseUtil.formatDate(year, month, day, dateFormat)
        mBinding.dateBinding.date.setText(mDate)
        mPstr.advancePayment?.setDate_formatted(mDate)
    }

    // how: 1 shows the loader, 2 shows the form, 5 ends the progress, 3 fills in the payment,
    // 6 closes the screen with a message, 4 handles an error response
    override fun submitRequest(tag : String,how: Int, data : Any?) {
        // Codes 1 and 2 only swap visibility between spinner and scroll view; onCreate sends 1
        // before loading, and sends 2 then 3 when restoring.
        if(how == 1) {
            mBinding.loadingSpinner.spinner.visibility = View.VISIBLE
            mBinding.scrollView.visibility = View.GONE
        } else if (how == 2) {
            mBinding.loadingSpinner.spinner.visibility = View.GONE
            mBinding.scrollView.visibility = View.VISIBLE
        }else if(how == 5){
            setProgressVisible(false)
        }
        else if(how == 3){
            // Fills the form from advancePayment. The currency spinner gets a single entry, the
            // payment's currency code, and is disabled so it cannot be changed. Blank reference
            // numbers and notes are skipped, so those fields stay empty.
            mBinding.paidThrough.root.visibility = View.VISIBLE
            mBinding.reference.reference.visibility = View.VISIBLE
            updateDateText()
            val currencyCodeList = ArrayList<String>()
            currencyCodeList.add(mPstr.advancePayment?.getCurrency_code()!!)
            val adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, currencyCodeList)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            mBinding.spinnerRow.currencySpinner.adapter = adapter
            mBinding.spinnerRow.currencySpinner.setSelection(0)
            mBinding.spinnerRow.currencySpinner.isEnabled = false
            val advancePayment = this.mPstr.advancePayment
            if(advancePayment != null) {
                mBinding.spinnerRow.amountEdit.setText(advancePayment.getAmount())
                mBinding.paidThrough.paidThrough.setText(advancePayment.getAccount_name())
                val referenceNumber = advancePayment.getReference_number()
                if (referenceNumber != null && !StringUtils.isBlank(referenceNumber)) {
                    mBinding.reference.referenceNo.setText(advancePayment.getReference_number())
                }
                val paymentNotes = advancePayment.getPayment_notes()
                if (paymentNotes != null && !StringUtils.isBlank(paymentNotes)) {
                    mBinding.notesBinding.notesInput.setText(advancePayment.getPayment_notes())
                }
            }
            val amdModel = mPstr.advancePayment?.getDocuments()?.getOrNull(0)
            if (amdModel != null) {
                mBinding.attachmentBinding.attachButton.visibility = View.GONE
                mBinding.attachmentBinding.attachmentViewLayout.visibility = View.VISIBLE
                mBinding.attachmentBinding.attachmentName.text = amdModel.getDocumentName()
                mBinding.attachmentBinding.attachmentType.setImageResource(FileUtils.getSimpleFileIcon(amdModel.getFileType()))
            }
            // Rebuilds the options menu; onCreateOptionsMenu adds the save item only once
            // advancePayment is set, so after a load the save item first appears here.
            invalidateOptionsMenu()
        } else if(how == 6) {
            // For code 6, data must be the message String; the result carries the same intent this
            // screen was started with.
            Toast.makeText(this, data as String, Toast.LENGTH_SHORT).show()
            setResult(RESULT_OK,intent)
            finish()
        } else if(how == 4){
            // For code 4, data must be a ResponseHolder; its code and message go to handleError
            // together with the request tag.
            val serverError = data as ResponseHolder
            handleError(serverError.getCode(), serverError.getMessage(),tag)
        }
    }

    /**
     * Results count only with RESULT_OK and a data intent, with one exception. A camera result is
     * also accepted without data, because the file location is already in receiptUri.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && resultCode == RESULT_OK) {
            if(requestCode==accountRequestCode) {
                // The account picker returns its choice as id and name extras; the name is stored
                // and also shown in the paid-through field.
                mPstr.advancePayment?.setAccount_id(data.getStringExtra("id"))
                mPstr.advancePayment?.setAccount_name(data.getStringExtra("name"))
                mBinding.paidThrough.paidThrough.setText(data.getStringExtra("name"))
            } else if(requestCode==pickFileRequestCode){
                if(data.data!=null) {
                    attachReceipt(data.data)
                } else{
                    Toast.makeText(this, getAppResources().getString(R.string.receipt_unabletoget), Toast.LENGTH_SHORT).show()
                }
            } else if(requestCode==cameraRequestCode){
                attachReceipt(receiptUri)
            }
        } else if (requestCode==cameraRequestCode &&resultCode == RESULT_OK) {
            attachReceipt(receiptUri)
        }
    }

    /**
     * Back and the toolbar's up button both ask for confirmation through a warning dialog held in
     * errorDialog, instead of finishing at once.
     */
    override fun onBackPressed() {
        errorDialog = DialogHelper.showWarningWithoutTitle(this,getAppResources().getString(R.string.zb_common_leavingpagewarning),
            getAppResources().getString(R.string.zohoinvoice_android_common_yes),
            getAppResources().getString(R.string.zohoinvoice_android_common_no),
            ActivityClickListener(DEFAULT_STATE,this),null)
        errorDialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ScrollFormBase.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The screen requires extras; entity_id becomes the presenter's selectedId, which builds
        // the load query, with an empty string as fallback.
        val extras = intent.extras!!

        val dataService = ApiController(this)
        getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

        val bundle = savedInstanceState?.getBundle("presenter")

        // Presenter and ApiController hold references to each other, so requests go out through
        // dataService and responses come back to the presenter.
        val presenter = AdvancePaymentDetailsPresenter()
        presenter.dataService = dataService
        dataService.presenter = presenter
        presenter.selectedId = extras.getString("entity_id", "")
        // A saved bundle exists only after recreation. The casts use as?, so a missing or
        // wrong-typed entry leaves the field null, and the payment is then loaded again below.
        if (bundle != null) {
            presenter.advancePayment = bundle.getSerializable("employee_advance") as? Payment
            presenter.customizationFields = bundle.getSerializable("entity_customization_fields") as? ArrayList<EntityCustomizationField>
        }

        this.mPstr = presenter
        // view must be set before the submitRequest calls at the end of onCreate, which go through
        // mPstr.view.
        this.mPstr.view = this
        if (savedInstanceState != null) {
            day = savedInstanceState.getInt("day", -1)
            month = savedInstanceState.getInt("month", -1)
            year = savedInstanceState.getInt("year", -1)
        }
        setSupportActionBar(mBinding.toolbar.toolbar as Toolbar)
        getSupportActionBar()?.title = getAppResources().getString(R.string.ze_advance_record_payment)
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        mBinding.dateBinding.dateViewLabel.text = AppUtils.createRequiredLabel(this,getAppResources().getString(R.string.ze_advance_payment_date))
        mBinding.notesBinding.notesLabel.text = getAppResources().getString(R.string.ze_advance_payment_notes)
        // The amount is shown but locked and greyed out.
        mBinding.spinnerRow.amountEdit.isEnabled = false
        mBinding.spinnerRow.amountEdit.setTextColor(getAppResources().getColor(R.color.gray_hint_color))
        mBinding.paidThrough.paidThrough.setOnClickListener(ClickHandler2(DEFAULT_STATE,this))
        mBinding.dateBinding.date.setOnClickListener(ActionClickListener8(DEFAULT_STATE,this))
        mBinding.attachmentBinding.attachButton.setOnClickListener(ReportClickListener(DEFAULT_STATE,this))
        mBinding.attachmentBinding.removeAttachmentButton.setOnClickListener(DialogClickListener(DEFAULT_STATE,this))
        // All three still -1 means nothing was restored, so the date starts at today. For example,
        // a first launch on 5 March gives day 5 and month 2, since Calendar counts months from 0.
        if(day == -1 && month == -1 && year == -1) {
            val c = Calendar.getInstance()
            day = c[Calendar.DAY_OF_MONTH]
            month = c[Calendar.MONTH]
            year = c[Calendar.YEAR]
        }
        // Load the payment unless it was restored from the saved state
        if (mPstr.advancePayment == null) {
            mPstr.view?.submitRequest("FOREGROUND_REQUEST", 1, null)
            val query = "advance_payment_id=${mPstr.selectedId}&formatneeded=true"
            // The query takes the payment id from selectedId; for id 42 it reads
            // advance_payment_id=42&formatneeded=true.
            mPstr.dataService?.sendRequest(163, "", query, "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, "", HashMap<String, Any>(), "", 0)
        } else {
            // A restored payment goes straight to the form: code 2 reveals it and code 3 fills it.
            mPstr.view?.submitRequest("FOREGROUND_REQUEST", 2, null)
            mPstr.view?.submitRequest("FOREGROUND_REQUEST", 3, null)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is cleared on every call, and the save item is added only once a payment is
        // present. Its click listener sits on the item's action view rather than in
        // onOptionsItemSelected.
        menu.clear()
        if(mPstr.advancePayment!=null){
            menuInflater.inflate(R.menu.save_menu_option, menu)
            val saveOption = menu.findItem(R.id.save)
            saveOption?.actionView?.setOnClickListener(ActivityClickListener2(DEFAULT_STATE,this))
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The keyboard is hidden for every item. Only home is handled here, routed through the
        // back confirmation, and every item still reaches the superclass.
        hideKeyboard()
        when (item.itemId) {
            android.R.id.home -> {onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Codes 1 and 4 share one path. A snackbar names which permission is missing, and only
        // when both are held does it reopen showAttachmentOptions.
        when (requestCode) {
            1,
            4 -> {
                if (!PermissionHelper.hasStoragePermission(this) && !PermissionHelper.hasCameraPermission(
                        this
                    )
                ) {
                    Snackbar.make(this.findViewById(R.id.root_view),getString(R.string.ze_camera_storage_permission_not_granted), Snackbar.LENGTH_SHORT).show()
                } else if (!PermissionHelper.hasStoragePermission(this) && PermissionHelper.hasCameraPermission(
                        this
                    )
                ) {
                    Snackbar.make(this.findViewById(R.id.root_view), getString(R.string.storage_permission_not_granted), Snackbar.LENGTH_SHORT).show()
                } else {
                    if ((PermissionHelper.hasStoragePermission(this) && !PermissionHelper.hasCameraPermission(
                            this
                        ))
                    ) {
                        Snackbar.make(this.findViewById(R.id.root_view), getString(R.string.camera_permission_not_granted), Snackbar.LENGTH_SHORT).show()
                    }
                    else showAttachmentOptions()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Payment and customization fields go into a nested presenter bundle under the keys onCreate
     * reads back. The date fields go in at the top level, so a recreated screen keeps the chosen
     * date.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val bundle = Bundle()
        bundle.putSerializable("employee_advance", mPstr.advancePayment)
        bundle.putSerializable("entity_customization_fields", mPstr.customizationFields)
        outState.putBundle("presenter", bundle)
        outState.putInt("day", day)
        outState.putInt("month", month)
        outState.putInt("year", year)
    }

    companion object{
        /** Read by the click listeners when they touch this class. */
        const val DEFAULT_VALUE: Int = 0
        const val REQUEST_CODE: Int = 0
        const val DEFAULT_STATE = 0
    }
}
