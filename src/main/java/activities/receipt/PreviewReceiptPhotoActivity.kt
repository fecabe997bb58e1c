/*
 * Shows receipt attachments in a swipeable pager where the user can delete, crop or describe them,
 * and returns the resulting list to the caller as an activity result. When opened by a share
 * intent, it copies each shared file into a Receipts folder and starts its upload through the
 * presenter. The presenter reports progress back through handleRequest, which either trims the
 * uploaded items and rebuilds the pager or finishes. The attachments list and currentPage are
 * shared by the pager adapter, the page listener, the delete button and finishWithResult. onCreate
 * must create mBinding and mPstr before refreshPager or loadIncomingAttachments runs, because both
 * read them.
 */
package activities.receipt

import activities.GSFragmentActivity
import activities.base.RootActivity
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.loader.content.CursorLoader
import androidx.viewpager.widget.ViewPager
import com.zoho.expense.R
import com.zoho.finance.model.AttachmentDetails
import components.SubtitleText
import components.TitleText
import database.ContractUris as DatabaseContract
import database.ExpenseDatabaseHelper as DatabaseHelper
import databinding.PreviewReceiptPhotoBinding
import app.ui3.FileUtils
import app.ui3.PermissionHelper
import image.ResourceImage
import app.ui2.UrlImage
import androidx.compose.runtime.currentComposer
import listeners.ExpenseRecord
import app.listeners.OptionClickListener
import app.listeners.ActionClickListener2
import app.listeners2.ActionClickListener3
import app.listeners2.ActionClickListener4
import model.settings.Company
import api.ApiController
import app.receipt.ui.ReceiptUploadPresenter as ReceiptPresenter
import app.receipt.ui.ForegroundRequestHandler as ReceiptView
import receipt.AttachmentPreviewFragment as ReceiptPreviewFragment
import response.ResponseHolder
import theme.AppTheme
import app.common.DialogHelper
import app.common.ExpenseUtil
import java.io.File

/**
 * Acts as the presenter's view: onCreate assigns it to mPstr.view, so upload progress arrives in
 * handleRequest and strings are resolved through resolveString.
 */
class PreviewReceiptPhotoActivity : RootActivity(), ReceiptView {
    /**
     * Index into attachments of the page on screen. Every path that changes the list resets it to
     * 0 before refreshPager, because refreshPager reads attachments[currentPage].
     */
    @JvmField var currentPage = 0
    /**
     * Read from the "receipt" extra in onCreate, or replaced with a new list when files are shared
     * in. ReceiptPagerAdapter dereferences it with !!, so it must be non-null whenever an adapter
     * is built.
     */
    @JvmField var attachments: ArrayList<AttachmentDetails>? = null
    /**
     * Comes from the "type" extra and defaults to 2. Value 3 changes the back behaviour, and 4
     * hides two buttons and keeps the screen open after a partial upload.
     */
    var type = 2
    /**
     * Holds the "src" extra, or a string resource when the extra is empty.
     * "from_page_expense_report" makes onCreate read report_id and hide the record-manually
     * button.
     */
    lateinit var src: String
    var reportId = ""
    lateinit var mBinding: PreviewReceiptPhotoBinding
    /**
     * Changes only when the description panel's save button is pressed. Closing the panel any
     * other way leaves it as it was.
     */
    var description = ""
    /**
     * Restored from saved state in onCreate. loadIncomingAttachments fills it only while it is
     * still null, so a restored choice is not overwritten.
     */
    var organization: Company? = null
    var companies: ArrayList<Company>? = null
    lateinit var mPstr: ReceiptPresenter
    /**
     * Compose state read by renderPhotoOverlay. Tapping the organization name sets it to true,
     * which shows the sheet, and dismissing the sheet resets it.
     */
    var isComposeVisible by mutableStateOf(false)
    private var pagerAdapter: ReceiptPagerAdapter? = null
    /** The same adapter, under the name the delete listener reads. */
    @JvmField var adapter: ReceiptPagerAdapter? = null

    /**
     * Creates one preview fragment per attachment when it is constructed, and each fragment gets
     * the attachment and a background colour as arguments. Later changes to the list are not seen
     * here, which is why refreshPager always builds a new adapter.
     */
    inner class ReceiptPagerAdapter(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager) {
        init {
            fragments.clear()
            for (attachment in attachments!!) {
                val arguments = Bundle().apply {
                    putSerializable("attachment", attachment)
                    putInt("color", R.color.black_semi_transparent)
                }
                fragments.add(ReceiptPreviewFragment().apply { setArguments(arguments) })
            }
        }

        /**
         * Counts attachments rather than fragments. The two match only while the list is unchanged
         * since this adapter was built.
         */
        override fun getCount(): Int = attachments?.size ?: 0

        override fun getItem(position: Int): Fragment = fragments[position]
    }

    /**
     * Filled by the adapter's init block and returned by getItem. Each rebuild clears it first, so
     * it only ever holds the current adapter's fragments.
     */
    @JvmField val fragments = ArrayList<Fragment>()

    /** The delete listener's name for refreshPager. */
    fun updatePager() = refreshPager()

    /**
     * Shows the counter only when there are two or more attachments: three items give "1/3", and
     * one item hides it. The crop button follows the file type of the attachment at currentPage.
     * The method then attaches a fresh adapter, registers the page listener and gives the preview
     * fragment class a static reference to this activity.
     */
    private fun refreshPager() {
        if ((attachments?.size ?: 0) > 1) {
            mBinding.receiptViewPagerCount.visibility = View.VISIBLE
            mBinding.receiptViewPagerCount.text = "1/${attachments!!.size}"
        } else {
            mBinding.receiptViewPagerCount.visibility = View.GONE
        }
        mBinding.cropReceipt.visibility =
            if (isImageFile(attachments?.get(currentPage)?.fileLocalPath)) View.VISIBLE else View.GONE
        pagerAdapter = ReceiptPagerAdapter(supportFragmentManager)
        adapter = pagerAdapter
        mBinding.receiptViewPager.adapter = pagerAdapter
        mBinding.receiptViewPager.addOnPageChangeListener(pageChangeListener)
        ReceiptPreviewFragment.previewActivity = this@PreviewReceiptPhotoActivity
    }

    // Names offered by other apps are reduced to their last path segment.
    private fun receiptFileName(uri: Uri): String {
        val name: String? = FileUtils.getFileNameFromUri(this, uri)
        // Both slash styles are stripped, so "docs/scan.jpg" and "docs\scan.jpg" both become
        // "scan.jpg".
        val baseName = name.orEmpty().substringAfterLast('/').substringAfterLast('\\')
        // A bare "." or ".." gives an empty name instead of one that points to a directory.
        return if (baseName == "." || baseName == "..") "" else baseName
    }

    // Cropping is offered only for image receipts.
    private fun isImageFile(path: String?): Boolean {
        // The path is wrapped as a file URI so the extension parser gets a URL. A null path
        // returns false, and the comparison ignores case: "/r/receipt.PNG" gives true, while
        // "a.pdf" gives false.
        val extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(path ?: return false)).toString())
        return extension.equals("jpg", true) || extension.equals("gif", true) ||
                extension.equals("png", true) || extension.equals("jpeg", true) ||
                extension.equals("bmp", true)
    }

    /**
     * Keeps currentPage, the crop button and the counter in step with swipes. Selecting index 1 of
     * 3 items shows "2/3".
     */
    private val pageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(i: Int) {
                currentPage = i
                mBinding.cropReceipt.visibility =
                    if (isImageFile(attachments?.get(i)?.fileLocalPath)) View.VISIBLE else View.GONE
                mBinding.receiptViewPagerCount.text = "${i + 1}/${attachments!!.size}"
            }
        }

    companion object {
        const val defaultValue: Int = 0

        /** finishWithResult as the delete listener calls it, with the defaults mask it passes (all values are given). */
        @JvmStatic
        fun finishPreview(context: PreviewReceiptPhotoActivity, isClosed: Boolean, isUploading: Boolean, clearReceipts: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int) =
            finishWithResult(context, isClosed, isUploading, clearReceipts)

        /**
         * Shows a success toast only when isUploading is true. The result intent carries the
         * presenter's pending receipts, the attachment list and both flags, and then the keyboard
         * is hidden and the activity finishes.
         */
        @JvmStatic
        fun finishWithResult(
            context: PreviewReceiptPhotoActivity,
            isClosed: Boolean = false,
            isUploading: Boolean = false,
            clearReceipts: Boolean = false,
        ) {
            if (isUploading) {
                Toast.makeText(
                    context,
                    context.requireResources().getString(R.string.receipt_uploaded_successfully),
                    Toast.LENGTH_LONG
                ).show()
            }
            context.setResult(
                Activity.RESULT_OK, Intent().apply {
                    // The list is replaced before the "receipt" extra is written, so with
                    // clearReceipts the caller gets an empty list.
                    if (clearReceipts) context.attachments = ArrayList<AttachmentDetails>()
                    putExtra("uploadedReceipts", context.mPstr.pendingReceipts)
                    putExtra("receipt", context.attachments)
                    putExtra("closed", isClosed)
                    putExtra("uploading", isUploading)
                }
            )
            context.hideKeyboard()
            context.finish()
        }
    }

    /**
     * Loads the companies whose org_action is "goto" and, unless one was restored, selects the one
     * matching the "org_id" preference. It then shows the organization row, which opens the sheet
     * on tap, and imports the shared stream or streams.
     */
    fun loadIncomingAttachments() {
        companies = mPstr.database.queryEntities(6, null, "org_action=?", arrayOf("goto"), "") as ArrayList<Company>
        val orgId = mPstr.preferences.getString("org_id", "")
        if (organization == null) {
            organization = companies?.find { it.organization_id == orgId }
        }
        mBinding.orgNameHint.visibility = View.VISIBLE
        mBinding.orgNameLine.visibility = View.VISIBLE
        mBinding.orgName.apply {
            visibility = View.VISIBLE
            text = organization?.name
            setOnClickListener {
                isComposeVisible = true
            }
        }
        when {
            Intent.ACTION_SEND == intent.action -> {
                mBinding.recordManually.visibility = View.GONE
                mBinding.autoScanButton.text = getString(R.string.upload_receipts)

                // The shared stream is copied into Receipts, and the call returns the new URI and
                // path. An empty path only shows a toast. Otherwise the upload starts at once and
                // the copy is added as an attachment.
                val imageUri: Uri? = intent.getParcelableExtra(Intent.EXTRA_STREAM)
                if (imageUri != null) {
                    val (uri, path) = FileUtils.createFileInDocuments(
                        "Receipts",
                        receiptFileName(imageUri),
                        this, null, imageUri
                    )
                    // The list is replaced even when the copy fails. It then stays empty, and the
                    // size check below skips building the pager.
                    attachments = ArrayList()
                    if (TextUtils.isEmpty(path)) {
                        Toast.makeText(
                            this,
                            requireResources().getString(R.string.receipt_unabletoget),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        mPstr.uploadReceipt(path.toString(), uri.toString(), this)
                        val details = AttachmentDetails().apply {
                            fileLocalPath = path
                            this.uri = uri.toString()
                            fileType = FileUtils.getFileExtension(path)
                            documentName = FileUtils.getDisplayName(this@PreviewReceiptPhotoActivity, uri)
                        }
                        attachments?.add(details)
                    }
                }
            }

            Intent.ACTION_SEND_MULTIPLE == intent.action -> {
                mBinding.recordManually.visibility = View.GONE
                mBinding.autoScanButton.text = getString(R.string.upload_receipts)

                val imageUris = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                if (imageUris != null) {
                    // At most five files are taken. Sharing 7 shows the limit toast, imports the
                    // first 5 and ignores the other 2.
                    val receiptCount = if (imageUris.size > 5) 5 else imageUris.size
                    if (imageUris.size > 5) Toast.makeText(
                        this,
                        requireResources().getString(R.string.expense_receipt_max_size_attach),
                        Toast.LENGTH_SHORT
                    ).show()
                    attachments = ArrayList()

                    // The loop counts from 1, so each file is read at index i - 1.
                    for (i in 1..receiptCount) {
                        val (uri, path) = FileUtils.createFileInDocuments(
                            "Receipts",
                            receiptFileName(imageUris[i - 1]),
                            this, null, imageUris[i - 1]
                        )

                        if (TextUtils.isEmpty(path)) {
                            Toast.makeText(
                                this,
                                requireResources().getString(R.string.receipt_unabletoget),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        } else {
                            mPstr.uploadReceipt(path.toString(), uri.toString(), this)
                            val details = AttachmentDetails().apply {
                                fileLocalPath = path
                                this.uri = uri.toString()
                                fileType = FileUtils.getFileExtension(path)
                                documentName = FileUtils.getDisplayName(this@PreviewReceiptPhotoActivity, uri)
                            }
                            attachments?.add(details)
                        }
                    }
                }

            }
        }
        // The pager is built only if at least one copy succeeded.
        if ((attachments?.size ?: 0) > 0) {
            refreshPager()
        }
    }

    fun setLoadingVisible(isLoading: Boolean) {
        mBinding.progressbar.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun resolveString(resId: Int): String = requireResources().getString(resId)

    /**
     * Presenter callback: state 2 shows the progress bar, 1 reports success, and 0 reports
     * failure. On failure the tag, code and message go to handleError.
     */
    override fun handleRequest(tag: String, state: Int, data: Any?) {
        when (state) {
            2 -> {
                setLoadingVisible(true)
            }

            1 -> {
                val holder = data as ResponseHolder
                // With type 4 or a multiple share and more than one attachment, items whose local
                // path is among dataHash's values are dropped, and the pager restarts at page 0.
                // For example, 3 items with one matched path leave 2 items and the counter "1/2".
                // In every other case the activity finishes with uploading and closed set.
                if ((type == 4 || Intent.ACTION_SEND_MULTIPLE == intent.action) && (attachments?.size
                        ?: 0) > 1
                ) {
                    val dataHash = holder.dataHash
                    if (dataHash != null) {
                        attachments?.removeIf { dataHash.containsValue(it.fileLocalPath) }
                    }
                    setLoadingVisible(false)
                    currentPage = 0
                    refreshPager()
                } else {
                    setLoadingVisible(false)
                    finishWithResult(
                        this,
                        isUploading = true, isClosed = true
                    )
                }
            }

            0 -> {
                val holder = data as ResponseHolder
                setLoadingVisible(false)
                handleError(holder.code, holder.message, tag)
            }
        }
    }

    /**
     * Only request code 100 with OK and "isModified" true rebuilds the pager, restarting at page
     * 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 100 && data != null &&
            data.getBooleanExtra("isModified", false)
        ) {
            currentPage = 0
            refreshPager()
        }
    }

    /**
     * Runs inside composeView and draws the sheet only while isComposeVisible is true.
     * skipPartiallyExpanded opens the sheet fully, and its content comes from
     * OrganizationSheetContent with this activity, the scope and the sheet state.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderPhotoOverlay() {
        if (isComposeVisible) {
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            val scope = rememberCoroutineScope()
            ModalBottomSheet(
                onDismissRequest = { isComposeVisible = false },
                sheetState = sheetState,
                shape = RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.zf_size_15dp),
                    topEnd = dimensionResource(R.dimen.zf_size_15dp)
                ),
                containerColor = Color.White,
                contentColor = Color.White,
                dragHandle = null
            ) {
                OrganizationSheetContent(this@PreviewReceiptPhotoActivity, scope, sheetState).invoke(this, currentComposer, 0)
            }
        }
    }

    /**
     * A selected row gets a rounded border, a tinted background and a tick icon. The 10dp outer
     * padding is applied before clickable, so the touch area, border and background sit inside
     * that margin, and the 12dp inner padding sits inside the border.
     */
    @Composable
    fun renderOrganizationRow(company: Company, isSelected: Boolean, onClick: () -> Unit) {
        val selectionModifier = if (isSelected) {
            val border = BorderStroke(
                dimensionResource(R.dimen.divider_height),
                colorResource(R.color.dark_fab_blue)
            )
            Modifier
                .border(border, RoundedCornerShape(dimensionResource(R.dimen.zf_size_10dp)))
                .background(
                    colorResource(R.color.light_navy_blue),
                    RoundedCornerShape(dimensionResource(R.dimen.zf_size_10dp))
                )
        } else {
            Modifier
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .clickable { onClick() }
                .then(selectionModifier)
                .padding(dimensionResource(R.dimen.zf_size_12dp)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_size_8dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The logo URL is built from the stored preferences and this company's organization
            // id.
            val logoUrl = ExpenseUtil.getOrgLogoUrl(mPstr.preferences, company.organization_id)
            val logoDescription = stringResource(R.string.switch_organization)
            UrlImage(
                logoUrl,
                logoDescription,
                Modifier
                    .size(dimensionResource(R.dimen.image_height_layout))
                    .clip(CircleShape)
            )
            // Weight 1 lets the text column take the width that the logo and the tick leave free.
            Column(Modifier.fillMaxWidth().weight(1f)) {
                TitleText(
                    company.name ?: "",
                    fontSize = dimensionResource(R.dimen.zf_size_17sp).value.sp
                )
                val orgIdLabel = stringResource(R.string.organization_id)
                SubtitleText(
                    "$orgIdLabel ${company.organization_id ?: ""}",
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_5dp)),
                    fontSize = dimensionResource(R.dimen.zf_size_14sp).value.sp
                )
            }
            if (isSelected) {
                ResourceImage(
                    R.drawable.ic_blue_circle_tick,
                    Modifier.size(dimensionResource(R.dimen.zf_size_20dp))
                )
            }
        }
    }

    /**
     * For type 3, exactly five attachments raise the maximum-added alert, and any other count
     * finishes at once with default flags. Every other type asks first with the discard-changes
     * alert. Both dialogs pass ActionClickListener2 with code 6 as the positive action.
     */
    override fun onBackPressed() {
        if (type == 3) {
            if ((attachments?.size ?: 0) == 5) {
                errorDialog = DialogHelper.createAlertDialog(
                    this,
                    requireResources().getString(R.string.ze_receipt_max_added_alert),
                    requireResources().getString(R.string.ze_common_okay),
                    requireResources().getString(R.string.zohoinvoice_android_common_cancel),
                    ActionClickListener2(6, this),
                    null
                )
                errorDialog?.show()
            } else {
                finishWithResult(this)
            }
        } else {
            errorDialog = DialogHelper.createAlertDialog(
                this,
                requireResources().getString(R.string.ze_receipt_changes_will_be_discarded_alert),
                requireResources().getString(R.string.ze_common_okay),
                requireResources().getString(R.string.zohoinvoice_android_common_cancel),
                ActionClickListener2(6, this), null
            )
            errorDialog?.show()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Hiding a hardware keyboard closes the description panel and drops any unsaved text.
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
            clearDescription()
        }
    }

    /**
     * Clears only the text field and the panel. The saved description field is left as it is.
     */
    private fun clearDescription() {
        hideKeyboard()
        mBinding.addDescriptionView.descriptionText.setText("")
        mBinding.screenOverlay.visibility = View.GONE
        mBinding.addDescriptionView.root.visibility = View.GONE
    }

    /**
     * Builds the binding and presenter first, because the click handlers, refreshPager and
     * loadIncomingAttachments all depend on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = PreviewReceiptPhotoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.composeView.setContent {
            AppTheme(false) {
                renderPhotoOverlay()
            }
        }
        // Restores the organization before loadIncomingAttachments runs, so the restored choice
        // wins over the preference lookup.
        if (savedInstanceState != null) {
            organization = savedInstanceState.getSerializable("organization") as? Company
        }

        attachments = intent.getSerializableExtra("receipt") as? ArrayList<AttachmentDetails>
        mBinding.previewBackButton.text = intent.getStringExtra("text")
        type = intent.getIntExtra("type", 2)
        src = if (!TextUtils.isEmpty(intent.getStringExtra("src"))) {
            intent.getStringExtra("src").toString()
        } else {
            requireResources().getString(R.string.ga_label_from_share)
        }
        if (src == "from_page_expense_report") {
            reportId = intent.getStringExtra("report_id").toString()
        }
        // Gets the database helper, API controller and two private preference stores. Setting view
        // routes upload callbacks to handleRequest.
        mPstr = ReceiptPresenter(
            DatabaseHelper(applicationContext),
            ApiController(applicationContext),
            getSharedPreferences("ServicePrefs", MODE_PRIVATE),
            getSharedPreferences("UserPrefs", MODE_PRIVATE),
            null
        ).apply {
            view = this@PreviewReceiptPhotoActivity
        }
        // Receipts already pending from the caller are carried through and returned in the result.
        intent.getSerializableExtra("uploadedReceipts")?.let {
            mPstr.pendingReceipts = it as ArrayList<ExpenseRecord>
        }
        mBinding.previewBackButton.setOnClickListener {
            onBackPressed()
        }
        // Removes the page on screen. An empty list finishes with the result. Otherwise the pager
        // restarts at page 0: deleting one of 2 items leaves 1, and the counter is hidden.
        mBinding.deleteReceipt.setOnClickListener {
            attachments?.removeAt(currentPage)
            if (attachments.isNullOrEmpty()) {
                finishWithResult(this)
            } else {
                currentPage = 0
                refreshPager()
            }
        }
        mBinding.cropReceipt.setOnClickListener(OptionClickListener(6, this))
        mBinding.addDescription.setOnClickListener {
            mBinding.screenOverlay.visibility = View.VISIBLE
            mBinding.addDescriptionView.root.visibility = View.VISIBLE
        }
        mBinding.addDescriptionView.closeDescriptionBottomSheetView.setOnClickListener { clearDescription() }
        mBinding.addDescriptionView.saveDescriptionButton.setOnClickListener {
            description = mBinding.addDescriptionView.descriptionText.text.toString()
            clearDescription()
        }
        mBinding.recordManually.setOnClickListener(ActionClickListener3(4, this))
        mBinding.autoScanButton.setOnClickListener(ActionClickListener4(3, this))
        // Runs the company query synchronously for the current org id. If the company allows auto
        // scan, the main button reads "auto scan", and otherwise "save receipt". The cursor is
        // closed either way.
        val cursor = CursorLoader(
            applicationContext,
            DatabaseContract.Companies.CONTENT_URI,
            null,
            "companyID=?",
            arrayOf(mPstr.preferences.getString("org_id", "")),
            null
        ).loadInBackground()
        if ((cursor?.count ?: 0) > 0) {
            cursor?.moveToFirst()
            val company = Company(cursor!!)
            mBinding.autoScanButton.text = if (company.is_auto_scan_allowed) {
                resources.getString(R.string.auto_scan)
            } else {
                resources.getString(R.string.save_receipt)
            }
        }
        cursor?.close()
        // Type 4 hides both record-manually and add-description.
        if (type == 4) {
            mBinding.recordManually.visibility = View.GONE
            mBinding.addDescription.visibility = View.GONE
        }
        if (src == "from_page_expense_report") {
            mBinding.recordManually.visibility = View.GONE
        }
        (mBinding.addDescriptionView.root.background as GradientDrawable).setColor(
            requireResources().getColor(
                R.color.white
            )
        )
        // A share counts as incoming only when the action is SEND or SEND_MULTIPLE and a MIME type
        // is set. Otherwise the pager shows the "receipt" extra. Logged-out users are sent to the
        // login screen in a cleared task, and without storage permission loading waits for the
        // permission result.
        val isIncomingIntent = (Intent.ACTION_SEND == intent.action ||
                Intent.ACTION_SEND_MULTIPLE == intent.action) && intent.type != null
        if (!isIncomingIntent) {
            refreshPager()
        } else {
            if (ExpenseUtil.isUserLoggedIn()) {
                if (PermissionHelper.hasStoragePermission(this)) {
                    loadIncomingAttachments()
                } else {
                    PermissionHelper.requestPermissions(0, this)
                }
            } else {
                startActivity(Intent(this, GSFragmentActivity::class.java).apply {
                    putExtra("isLogin", true)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                })
                finish()
            }
        }
        val color = ExpenseUtil.getThemeColor(this)
        mBinding.recordManually.setTextColor(color)
        // mutate() gives this button its own drawable state, so the tint does not reach other
        // views that share the drawable.
        mBinding.autoScanButton.background.mutate().setTint(color)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Only request code 1 is handled here. One granted result loads the shared files, and
        // anything else shows a toast and closes the screen. Other codes go to the superclass.
        if (requestCode == 1) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadIncomingAttachments()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.storage_permission_not_granted),
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Only the organization is saved. The attachments are read again from the intent when the
     * activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            putSerializable("organization", organization)
        }
        super.onSaveInstanceState(outState)
    }
}
