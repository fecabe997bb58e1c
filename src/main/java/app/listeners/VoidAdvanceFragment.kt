/*
 * Hosts the form for voiding an advance: a fixed amount and currency taken from the fragment
 * arguments, plus a date, a "returned to" account, a reason, a reference and one optional receipt,
 * all feeding an AdvancePaymentPresenter. onViewCreated builds the presenter first, because every
 * later step reads its tracker, an AttachmentsForm that holds the chosen account and the
 * attachment list. Picks come back through onActivityResult and land in that tracker. The save
 * menu action hands the view binding to the presenter, which reports progress back through
 * onResult. The tracker and the day, month and year fields go into the saved state and are
 * restored from it.
 */
package app.listeners

import activities.ListActivity
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.viewbinding.ViewBindings
import ui.BaseFragment
import app.binding.AmountFieldBinding
import app.binding.AttachmentBinding2
import app.binding.AttachmentLayoutBinding2
import app.binding.DateBinding
import app.binding.LoadingSpinnerBinding
import app.binding.NotesBinding
import app.binding.PaidThroughBinding
import app.binding.ReferenceBinding
import app.dialog.DialogOptionsBinding
import app.lock.LockActivityCallbacks
import api.ApiController
import app.ui3.AppUtils
import app.ui3.FileUtils
import app.ui3.PermissionHelper
import attachments.AttachmentsForm
import com.google.android.material.snackbar.Snackbar
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import java.text.DecimalFormat
import java.util.Calendar
import response.ResponseHolder

/**
 * Acts as the presenter's view: the presenter calls onResult to toggle between the spinner and the
 * form, to close the screen or to report an error.
 */
class VoidAdvanceFragment : BaseFragment(), ResultListener {
    lateinit var binding: AttachmentLayoutBinding2
    var datePickerDialog: DatePickerDialog? = null
    /**
     * The selected date; month is zero-based, as Calendar.MONTH and DatePickerDialog both use it.
     */
    var day = 0
    var month = 0
    var year = 0
    /**
     * Set just before the camera is launched and read back when the camera returns, since the
     * photo is written to this URI rather than returned in the result Intent.
     */
    var photoUri: Uri? = null
    lateinit var presenter:AdvancePaymentPresenter
    /**
     * These codes tell apart the three activities whose results onActivityResult handles.
     */
    val REQUEST_CODE_PICK_PAYMENT = 1
    val REQUEST_CODE_PICK_RECEIPT = 2
    val REQUEST_CODE_CAMERA = 3
    val callbackHandler = DateSetListener2(this)


    /**
     * mode 1 shows the spinner and hides the form. Mode 2 reverses that. Mode 3 finishes the host
     * with RESULT_OK. Mode 4 hides the spinner and passes the ResponseHolder in data to the host's
     * error handler. Mode 4 also shows the form again.
     */
    override fun onResult(tag:String, mode: Int, data: Any?) {
        when (mode) {
            1 -> {
                binding.loadingSpinner.root.visibility = View.VISIBLE
                binding.scrollView.visibility = View.GONE
            }
            2 -> {
                binding.loadingSpinner.root.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
            }
            3 ->{
                // An empty Intent goes back with RESULT_OK, so the caller only learns that the
                // void went through.
                Intent().also { i ->
                    hostActivity().setResult(Activity.RESULT_OK, i)
                    hostActivity().finish()
                }
            }
            4 -> {
                binding.loadingSpinner.root.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
                // In mode 4 data must be a ResponseHolder; its code and message go to the root
                // activity's error handling together with the tag.
                val responseHolder = data as ResponseHolder
                requireRootActivity().handleError(responseHolder.code, responseHolder.message, tag)
            }
        }
    }


    /**
     * The DecimalFormat pads to at least two digits, so a zero-based month of 8 becomes "09" after
     * the +1 and day 3 becomes "03", giving year-09-03 in tracker.name.
     */
    fun updateDateText() {
        val df = DecimalFormat("#00.###")
        df.isDecimalSeparatorAlwaysShown = false
        presenter.tracker?.name = "${year}-${df.format(month + 1)}-${df.format(day)}"
    }

    /**
     * Launches a chooser that accepts any MIME type; the picked content returns under
     * REQUEST_CODE_PICK_RECEIPT.
     */
    fun openFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
        }
        // Mark that an external activity is being opened
        LockActivityCallbacks.isExternalActivityOpened = true
        startActivityForResult(Intent.createChooser(intent, getString(R.string.expense_receipt_pick_from)), REQUEST_CODE_PICK_RECEIPT)
    }

    /**
     * Creates a new presenter each call and links it to the ApiController in both directions. The
     * advance id, amount and currency come from the fragment arguments. When a saved bundle is
     * given, its tracker replaces the fresh AttachmentsForm, which keeps the account and
     * attachment across recreation.
     */
    fun initPresenter(bundle: Bundle?) {
        val args=requireArguments()
        val apiController = ApiController(context!!)
        presenter = AdvancePaymentPresenter().apply {
            advanceApi = apiController
            apiController.presenter = this
            tracker = AttachmentsForm()
            advanceId = args.getString("entity_id", "")
            source = args.getString("amount").toString()
            token = args.getString("currency_code").toString()
        }
        bundle?.let {
            presenter.tracker = bundle.getSerializable("advancePaymentDetails") as AttachmentsForm
        }
        presenter.view = this
    }

    /**
     * Copies the picked content into an "Attachments" folder through FileUtils, which returns a
     * pair of the new URI and local path. An empty path counts as failure and only shows a toast.
     * On success the attachment list is replaced by a new one-element list, so the form holds at
     * most one receipt, and the attachment row is shown in place of the attach button.
     */
    fun attachReceipt(contentUri: Uri?) {
        if (contentUri == null) {
            Toast.makeText(context, getString(R.string.receipt_unabletoget), Toast.LENGTH_SHORT).show()
            return
        }
        val result = FileUtils.createFileInDocuments(
                "Attachments", FileUtils.getDisplayName(hostActivity(), contentUri), hostActivity(), null, contentUri)
        val uri = result.first
        val imagePath = result.second
        val attachmentDetails = AttachmentDetails()
        if (TextUtils.isEmpty(imagePath)) {
            Toast.makeText(context, getString(R.string.attachment_unabletoget), Toast.LENGTH_SHORT).show()
        } else {
            attachmentDetails.fileLocalPath = imagePath
            attachmentDetails.fileType = FileUtils.getFileExtension(imagePath)
            attachmentDetails.uri = uri.toString()
            attachmentDetails.documentName = FileUtils.getFileNameFromUri(hostActivity(), uri)
            presenter.tracker?.attachments = ArrayList()
            presenter.tracker?.attachments?.add(attachmentDetails)
            presenter.tracker?.attachments?.getOrNull(0)?.let { attachment ->
                binding.attachment.attachButton.visibility = View.GONE
                binding.attachment.attachmentViewLayout.visibility = View.VISIBLE
                binding.attachment.attachmentName.text = attachment.documentName
                binding.attachment.attachmentType.setImageResource(
                    FileUtils.getSimpleFileIcon(attachment.fileType)
                )
            }
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK are dropped, which leaves the form unchanged when the
        // user cancels a picker.
        if(data!=null&&resultCode ==Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_PICK_PAYMENT -> {
                    // The accounts list returns "name" and "id"; the name is shown and kept in
                    // tracker.id, while the id goes into tracker.url.
                    binding.paidThrough.paidThrough.text=data.getStringExtra("name")
                    presenter.tracker?.id=data.getStringExtra("name")
                    presenter.tracker?.url=data.getStringExtra("id")
                }
                REQUEST_CODE_PICK_RECEIPT -> {
                    if (data.data != null) {
                        attachReceipt(data.data)
                    } else {
                        Toast.makeText(hostActivity(), getString(R.string.receipt_unabletoget), Toast.LENGTH_SHORT).show()
                    }
                }
                REQUEST_CODE_CAMERA -> {
                    attachReceipt(photoUri)
                }
            }
        }
        else if(requestCode==REQUEST_CODE_CAMERA&&resultCode==Activity.RESULT_OK){
            attachReceipt(photoUri)
        }
    }

    /**
     * The menu is cleared first so only the save item shows here. The listener is set on the
     * item's action view, so a save item without an action view gives no submit here.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.save_menu_option, menu)
        menu.findItem(R.id.save)?.actionView?.setOnClickListener {
            presenter.submitVoidAdvance(binding)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }


    /**
     * Each nested lookup finds one included layout and binds it; id always holds the last id
     * tried. The full binding is built and returned only when all eight views exist. If any lookup
     * fails, control falls out of the nesting and the exception names that missing id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.void_advance_payment_fragment, container, false)
        var id = R.id.amount_view
        ViewBindings.findChildViewById<View>(v, id)?.let { view ->
            val amount = AmountFieldBinding.bind(view)
            id = R.id.attachment_field_layout
            ViewBindings.findChildViewById<View>(v, id)?.let { view2 ->
                val attachment = AttachmentBinding2.bind(view2)
                id = R.id.date_view
                ViewBindings.findChildViewById<View>(v, id)?.let { view3 ->
                    val date = DateBinding.bind(view3)
                    id = R.id.paid_through_view
                    ViewBindings.findChildViewById<View>(v, id)?.let { view4 ->
                        val paidThrough = PaidThroughBinding.bind(view4)
                        id = R.id.reason_view
                        ViewBindings.findChildViewById<View>(v, id)?.let { view5 ->
                            val notes = NotesBinding.bind(view5)
                            id = R.id.reference_view
                            ViewBindings.findChildViewById<View>(v, id)?.let { view6 ->
                                val reference = ReferenceBinding.bind(view6)
                                id = R.id.return_progressBar
                                ViewBindings.findChildViewById<View>(v, id)?.let { view7 ->
                                    val loadingSpinner = LoadingSpinnerBinding.bind(view7)
                                    id = R.id.root_view
                                    ViewBindings.findChildViewById<ScrollView>(v, id)?.let { view8 ->
                                        binding = AttachmentLayoutBinding2(
                                            v as LinearLayout,
                                            amount,
                                            attachment,
                                            date,
                                            paidThrough,
                                            notes,
                                            reference,
                                            loadingSpinner,
                                            view8
                                        )
                                        setHasOptionsMenu(true)
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val missingId = v.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    /**
     * Every item counts as handled; only the home button acts, by passing a back press to the
     * host.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> hostActivity().onBackPressed()
        }
        return true
    }

    /**
     * Codes 1 and 4 cover the permission requests of this flow; showReceiptOptions asks with code
     * 4. Each of the three combinations with a missing storage or camera permission gets its own
     * snackbar. Only when both are granted are the receipt options reopened, and those check the
     * permissions again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            1, 4 -> {
                run {
                    if (!PermissionHelper.hasStoragePermission(hostActivity()) && !PermissionHelper.hasCameraPermission(hostActivity())) {
                        val message = getString(R.string.ze_camera_storage_permission_not_granted)
                        Snackbar.make(hostActivity().findViewById(R.id.root_view), message, Snackbar.LENGTH_SHORT).show()
                    } else if (!PermissionHelper.hasStoragePermission(hostActivity()) && PermissionHelper.hasCameraPermission(hostActivity())) {
                        val message = getString(R.string.storage_permission_not_granted)
                        Snackbar.make(hostActivity().findViewById(R.id.root_view), message, Snackbar.LENGTH_SHORT).show()
                    } else if (PermissionHelper.hasStoragePermission(hostActivity()) && !PermissionHelper.hasCameraPermission(hostActivity())) {
                        val message = getString(R.string.camera_permission_not_granted)
                        Snackbar.make(hostActivity().findViewById(R.id.root_view), message, Snackbar.LENGTH_SHORT).show()
                    } else {
                        showReceiptOptions()
                    }
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The tracker goes into a nested bundle under "presenter", the shape initPresenter reads
        // back.
        val bundle = Bundle().apply{
            putSerializable("advancePaymentDetails", presenter.tracker)
        }
        outState.putBundle("presenter", bundle)
        outState.putInt("day", day)
        outState.putInt("month", month)
        outState.putInt("year", year)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the saved date and tracker are restored, and the account name is shown
        // again from tracker.id. A first launch starts from today's date instead.
        if (savedInstanceState != null) {
            day = savedInstanceState.getInt("day")
            month = savedInstanceState.getInt("month")
            year = savedInstanceState.getInt("year")
            initPresenter(savedInstanceState.getBundle("presenter"))
            binding.paidThrough.paidThrough.text=presenter.tracker?.id
        } else {
            initPresenter(null)
            val c = Calendar.getInstance()
            day = c.get(Calendar.DAY_OF_MONTH)
            month = c.get(Calendar.MONTH)
            year = c.get(Calendar.YEAR)
        }
        // Runs after day, month and year are set so tracker.name matches the shown date.
        updateDateText()
        hostActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressHandler(this))
        // The amount and currency come from the arguments and are shown disabled at half opacity,
        // so only the other fields can change.
        binding.amount.currencyCodeView.text = presenter.token
        binding.amount.amountView.setText(presenter.source)
        binding.date.date.text = requireRootActivity().formatDate(year, month, day)
        binding.amount.amountView.isEnabled = false
        binding.amount.currencyCodeView.apply {
            isEnabled = false
            alpha = 0.5f
        }
        binding.amount.amountLabel.alpha = 0.5f
        binding.amount.amountView.alpha = 0.5f
        // The date, reason and "returned to" labels are built through
        // AppUtils.createRequiredLabel.
        binding.date.dateViewLabel.text = AppUtils.createRequiredLabel(context, resources.getString(R.string.date))
        binding.notes.notesLabel.text = AppUtils.createRequiredLabel(context, resources.getString(R.string.ze_reason_label))
        binding.paidThrough.paidThroughLabel.text = AppUtils.createRequiredLabel(context, resources.getString(R.string.ze_returned_to))
        binding.date.date.setOnClickListener {
            // The dialog opens on the stored date, and callbackHandler receives the picked date.
            datePickerDialog = DatePickerDialog(requireContext(), callbackHandler, year, month, day).apply{
                show()
            }
        }
        binding.paidThrough.paidThrough.setOnClickListener {
            Intent(
                hostActivity(),
                ListActivity::class.java
            ).also { intent ->
                // The accounts list (entity 32) answers with the picked account's "id" and "name".
                intent.putExtra("entity", 32)
                startActivityForResult(intent, REQUEST_CODE_PICK_PAYMENT)
            }
        }
        binding.attachment.attachButton.setOnClickListener {
            showReceiptOptions()
        }
        binding.attachment.removeAttachmentButton.setOnClickListener {
            // Removes the single attachment from the tracker, then resets the row to its empty
            // state and shows the attach button again.
            presenter.tracker?.attachments?.removeAt(0)
            binding.attachment.attachButton.visibility = View.VISIBLE
            binding.attachment.attachmentName.text = null
            binding.attachment.attachmentType.setImageDrawable(null)
            binding.attachment.attachmentViewLayout.visibility = View.GONE
        }
        (presenter.tracker?.attachments?.getOrNull(0))?.let { attachment ->
            binding.attachment.attachButton.visibility=View.GONE
            binding.attachment.attachmentViewLayout.visibility=View.VISIBLE
            binding.attachment.attachmentName.text=attachment.documentName
            binding.attachment.attachmentType.setImageResource(FileUtils.getSimpleFileIcon(attachment.fileType))
        }
    }



    /**
     * Storage status 0 lets the flow go on; 1 shows the no-SD message, and any other value shows
     * the general storage error. With both permissions granted, a device with a camera gets a
     * dialog offering camera or file picker, and one without a camera goes straight to the file
     * picker. Missing permissions open the permission dialog with code 4, whose answer lands in
     * onRequestPermissionsResult.
     */
    fun showReceiptOptions() {
        val getStatus = AppUtils.getExternalStorageStatus()
        if (getStatus == 0) {
            if (PermissionHelper.hasStoragePermission(hostActivity()) && PermissionHelper.hasCameraPermission(hostActivity())) {
                if (hostActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    // This local binding shadows the fragment's binding and belongs only to the
                    // options dialog.
                    val binding = DialogOptionsBinding.inflate(layoutInflater)
                    val dialog = Dialog(hostActivity()).apply {
                        setContentView(binding.root)
                        setCancelable(true)
                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    }
                    dialog.show()
                    binding.cameraOption.setOnClickListener {
                        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // Inserts an empty image row in MediaStore to get a URI for the camera to
                        // write into, and keeps it in photoUri for onActivityResult.
                        photoUri = hostActivity().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                        startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA)
                        dialog.dismiss()
                    }
                    binding.galleryOption.setOnClickListener {
                        openFilePicker()
                        dialog.dismiss()
                    }
                } else {
                    openFilePicker()
                }
            } else {
                PermissionHelper.showPermissionDialog(4, hostActivity())
            }
        } else {
            // Chooses the snackbar text from the storage status.
            val message = if (getStatus == 1) {
                R.string.zohoinvoice_android_common_storage_nosd_error
            } else {
                R.string.zohoinvoice_android_common_storage_error
            }
            Snackbar.make(hostActivity().findViewById(R.id.root_view), getString(message), Snackbar.LENGTH_SHORT).show()
        }
    }
}
