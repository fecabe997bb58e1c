/*
 * Shows a list of attachment records as swipeable pages with indicator dots, and lets the user
 * add, crop, delete, download, preview and mark attachments as primary. New files come from the
 * camera, the system file picker or a documents list. They are resolved to local paths,
 * compressed, appended to attachmentDetailsArrayList and handed to the MultipleAttachmentInterface
 * receiver for upload, cropping and server actions. The receiver reports back through the public
 * onDocument… and onReceive… methods, which change the list and call updateDisplay. updateDisplay
 * rebuilds the pager adapter, the dots and the action buttons. attachmentFragmentInstances must
 * stay index-aligned with attachmentDetailsArrayList, because the adapter serves pages from it.
 */
package com.zoho.finance.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.ContextMenu
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.snackbar.Snackbar
import com.zoho.finance.R
import app.settings.AttachmentFragment
import com.zoho.finance.constants.ZFStringConstants
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.FileUtil
import com.zoho.finance.util.FinanceUtil
import com.zoho.finance.util.PermissionUtil
import com.zoho.finance.util.ZFDialogUtil

import java.io.File
import java.io.IOException
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Setters such as isLoadingRequired, maxDocumentCount and setAccentColor store flags that are read
 * only when views are next built. They must therefore be called before onActivityCreated, or be
 * followed by a call to updateDisplay.
 */
class ZFMultipleAttachmentFragment : Fragment() {

    /**
     * Document owner id; it is read from the arguments in onCreate and used when building image
     * URLs for uploaded attachments.
     */
    var entityID:String?=null
    /**
     * The attachment records in page order; it stays null until arguments, setAttachmentList or
     * updateAttachment supply a list.
     */
    private var attachmentDetailsArrayList:ArrayList<AttachmentDetails>?=null
    private var mPagerAdapter: FragmentStatePagerAdapter?=null
    private var viewPagerCurrentItem=0
    /**
     * One page fragment per attachment, kept at the same index as the matching record; it is
     * cleared whenever pages must be rebuilt and set to null in onDestroy.
     */
    private var attachmentFragmentInstances:ArrayList<Fragment>?= ArrayList()
    /**
     * Number of dots built by the last updateDisplay; it equals the adapter's page count, not
     * necessarily the list size.
     */
    private var dotsCount = 0
    /**
     * Assigned in onActivityCreated; setAttachmentList checks isInitialized so it does not touch
     * views before then.
     */
    lateinit var mActivity: Activity
    private var dots: Array<ImageView?>?=null
    private var mAccentColor=R.color.green_text
    /**
     * True when a batch was added, so the pager returns to the remembered viewPagerCurrentItem;
     * false makes it jump to the last page instead.
     */
    private var addedMultipleDocs=true
    /**
     * Local path of the file being captured or picked; it is saved in the instance state so a
     * camera result still finds it after the fragment is recreated.
     */
    private var docPath:String?=null
    /**
     * Path of the file opened for preview; the attachmentPreview result deletes it.
     */
    private var previewPath:String?=null
    /**
     * The action to resume once storage permission is granted: 1 downloads, 2 reopens the attach
     * options, 3 previews; -1 means none is pending.
     */
    private var storagePermissionAction=-1
    private var mMultipleAttachment: MultipleAttachmentInterface?=null
    private var showEmailAttachmentOption=false
    private var canEmailAttachment=false
    private var canShowCropAndAttachmentWindow=true
    /**
     * Upper limit of attachments; it is also used as the pager's offscreen page limit, so every
     * page can stay alive.
     */
    private var maxDocCount=5
    private var localPath: Uri? = null
    /**
     * When true, the server owns attachment state: deletes go through the receiver, and pages
     * without a document id hide their action buttons.
     */
    private var isLoadingRequired=true
    private var enableDocumentAttachment=false
    private var hideDownloadOptions=false
    /**
     * Host-supplied view that opens the attachment flow or the attachment view; it is set through
     * multipleAttachmentWindow.
     */
    private var open_attachment_window:View?=null
    private var isMarkAsPrimaryRequired=false
    private var hideRootAttachmentOptions=false

    /**
     * Request codes: pickFile, attachmentPhoto and attachmentPreview are started here and matched
     * in onActivityResult. The cropped… codes are only passed to the receiver's startCropActivity
     * and are not matched in this class.
     */
    companion object{
        const val pickFile=1
        const val croppedPickFile=99
        const val cropAfterAttachment=101
        const val attachmentPhoto=2
        const val croppedAttachmentPhoto=100
        const val attachmentPreview = 3
        /**
         * A null bundle leaves arguments unset, so getIntentValues then finds no list and no
         * entity id.
         */
        fun newInstance(args: Bundle?):ZFMultipleAttachmentFragment{
            val instance=ZFMultipleAttachmentFragment()
            if (args != null) { instance.arguments = args }
            return instance
        }
    }



    /**
     * When loading is required, the server delete is requested with the current page's document
     * id, and the list changes only when onDocumentDeleted is called back. Otherwise the receiver
     * gets an empty id and the record is removed locally at once.
     */
    private val onDeleteAttachmentOkClickListener= DialogInterface.OnClickListener { dialog, which ->
        if(isLoadingRequired){
            mMultipleAttachment?.deleteAttachment(attachmentDetailsArrayList?.get(getCurrentPagerIndex())?.documentID,getCurrentPagerIndex())
        }else{
            mMultipleAttachment?.deleteAttachment("",getCurrentPagerIndex())
            onDocumentDeleted(attachmentDetailsArrayList?.get(getCurrentPagerIndex())?.documentID)
        }
    }

    /**
     * Only notifies the receiver; the swap to the first position happens when
     * onImageMarkedAsPrimary is called back.
     */
    private var markAsPrimaryClickListener=View.OnClickListener {
        mMultipleAttachment?.markAttachmentAsPrimary(getCurrentPagerIndex())
    }

   /**
    * Starts the add flow only when the list is empty and storage is usable; any other case opens
    * the attachment view. A failed storage check on an empty list therefore shows its toast and
    * then still opens the view.
    */
   private var onAttachmentWindowClickListener=View.OnClickListener {
       // Elvis binds tighter than <=, so a null list counts as size 0.
       if(attachmentDetailsArrayList?.size?:0<=0&&checkStorageSpace()){
           hideKeyboard()
           if(PermissionUtil.isWriteStoragePermissionGranted(activity)){
               showAttachClickOption(it)
           }else{
               storagePermissionAction=2
               PermissionUtil.showProvidePermissionAlertForFragment(0,this)
           }
       }else{
           mMultipleAttachment?.openAttachmentViewFragment()
       }
    }

    /**
     * Add button and add icon: the limit is checked first, so with maxDocCount 5 and 5 attachments
     * only the limit dialog appears and no permission or storage check runs.
     */
    private var attachImageListener= View.OnClickListener {
        if((attachmentDetailsArrayList?.size?:0)>=maxDocCount){
            ZFDialogUtil.createSingleBtnWithoutTitleDialog(activity, getString(R.string.zf_attach_maximum,maxDocCount),R.string.zohoinvoice_android_common_ok,null).show()
        }else{
            if(checkStorageSpace()){
                if(PermissionUtil.isWriteStoragePermissionGranted(activity)){
                    showAttachClickOption(it)
                }else{
                    storagePermissionAction=2
                    PermissionUtil.showProvidePermissionAlertForFragment(0,this)
                }
            }
        }
    }

   /**
    * Sends the current page's local file to cropping under cropAfterAttachment; an uploaded
    * attachment that has no local path sends null.
    */
   private var cropImageListener= View.OnClickListener {
            val attachmentDetails:AttachmentDetails?=attachmentDetailsArrayList?.get(getCurrentPagerIndex())
            mMultipleAttachment?.startCropActivity(attachmentDetails?.fileLocalPath,cropAfterAttachment)
    }

    /**
     * Replaces the record on the current page with the cropped one in place, then clears every
     * page fragment so the adapter rebuilds them all. The pager then scrolls back to the same
     * index.
     */
    private fun attachCroppedImage(attachmentDetails: AttachmentDetails){
            viewPagerCurrentItem=getCurrentPagerIndex()
            attachmentDetailsArrayList?.removeAt(viewPagerCurrentItem)
            attachmentDetailsArrayList?.add(viewPagerCurrentItem,attachmentDetails)
            attachmentFragmentInstances?.clear()
            mPagerAdapter?.notifyDataSetChanged()
            updateDisplay(false)
            requireView().findViewById<ViewPager>(R.id.pager)?.setCurrentItem(viewPagerCurrentItem, true)
    }

    /**
     * Controls whether a single picked or captured image goes to cropping first, and whether the
     * attachment view opens after an add.
     */
    fun canShowCropAndAttachmentWindow(canShowCropAndAttachmentWindow:Boolean=true){
        this.canShowCropAndAttachmentWindow=canShowCropAndAttachmentWindow
    }

    /**
     * FinanceUtil.isSpaceAvailable returns 0 when an add may proceed; 1 shows the
     * storage_nosd_error toast, and any other value shows storage_error.
     */
    private fun checkStorageSpace(): Boolean {
        var returnStorage = false
        val space = FinanceUtil.isSpaceAvailable()
        if (space == 0) {
            returnStorage = true
        } else {
            val toast = Toast.makeText(mActivity, if (space == 1) getString(R.string.storage_nosd_error) else getString(R.string.storage_error), Toast.LENGTH_SHORT)
            toast.show()
        }
        return returnStorage
    }

    /**
     * Compresses in place, to the image_resolution preference (default 30), only when FileUtil
     * accepts the extension. An OutOfMemoryError or any other exception becomes a toast instead of
     * ending the add flow.
     */
    private fun compressImage(preferences: SharedPreferences, docPath: String?) {
        if (FileUtil.canCompressImage(FileUtil.getFileExtension(docPath))) {
            try {
                // docPath!! throws here if the path is null, but the surrounding catch turns that
                // into the same toast.
                FileUtil.compressImage(docPath, preferences.getInt(ZFStringConstants.image_resolution, 30),requireActivity(), Uri.fromFile(File(docPath!!)).toString())
            } catch (e: java.lang.OutOfMemoryError) {
                Toast.makeText(activity, getString(R.string.image_resolution_unableto_compress), Toast.LENGTH_LONG).show()

            } catch (e: Exception) {
                Toast.makeText(activity, getString(R.string.image_resolution_unableto_compress), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Prepares an empty output file for the camera and opens the camera app when the device has a
     * camera and permission allows. An IOException raised here is caught by onContextItemSelected.
     */
    private fun dispatchTakePictureIntent() {
        // The timestamp only feeds the file name.
        val timeStamp = SimpleDateFormat(ZFStringConstants.timeStamp).format(Date())
        val folder = ZFStringConstants.attachments
        val fileName = "Attachment_$timeStamp.jpg"
        // Throws if FileUtil cannot give a file for the attachments folder.
        val file = FileUtil.getOutputImageFile(folder, fileName, mActivity.packageName)!!
        docPath = file.path
        val mPath = file.parent

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                localPath = FileProvider.getUriForFile(mActivity.applicationContext, mActivity.packageName + ".fileprovider", file)
            } catch (e: java.lang.IllegalArgumentException) {
                Toast.makeText(activity, "Unable to get Uri", Toast.LENGTH_SHORT).show()
            }
        } else {
            localPath = Uri.fromFile(file)
        }

        // The camera is launched only when FileUtil.isInternalPath accepts the folder and file
        // path.
        if (FileUtil.isInternalPath(mPath, file.path)) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                throw IOException("Unable to create file")
            }

            if (checkStorageSpace()) {
                val packageManager = mActivity.packageManager
                if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    // A camera intent needs CAMERA granted only when the manifest declares that
                    // permission; otherwise it is launched directly.
                    val appRequiresCameraPermission = doesAppRequiresCameraPermission(packageManager)
                    if(appRequiresCameraPermission){
                        if(PermissionUtil.isCameraPermissionGranted(activity))
                            openCameraApplication()
                        else
                            PermissionUtil.showProvidePermissionAlertForFragment(3,this)
                    }else{
                        openCameraApplication()
                    }
                }
            }
        }
    }

    /**
     * Reads this package's requested permissions; any failure, or no permissions at all, yields
     * false.
     */
    private fun doesAppRequiresCameraPermission(manager: PackageManager): Boolean{
        var requiresCameraPermission=false
        try {
            val info = manager.getPackageInfo(mActivity.packageName,PackageManager.GET_PERMISSIONS)
           info.requestedPermissions?.forEach {  permission ->
                if(permission==Manifest.permission.CAMERA){
                    requiresCameraPermission=true
                }
            }
        } catch (e: Exception) {
        }
        return requiresCameraPermission
    }

    /**
     * The receiver does the download and later reports back through onDocumentDownloaded; the
     * toast shows even when no record is at the current index.
     */
    private fun downloadAttachment(){
        attachmentDetailsArrayList?.get(getCurrentPagerIndex())?.let {
            mMultipleAttachment?.downloadAttachment(it,getCurrentPagerIndex())
        }
        Toast.makeText(mActivity,getString(R.string.zf_downloading_attachment),Toast.LENGTH_SHORT).show()
    }

    /** The attachments shown and the page in view, as the attachment pages' listeners read them. */
    val attachments: ArrayList<AttachmentDetails>? get() = attachmentDetailsArrayList
    /**
     * Falls back to page 0 when the pager view is not found.
     */
    val currentItemIndex: Int get() = getCurrentPagerIndex()

    /** The attachment in view opens (a preview, or a download) once storage may be written. */
    fun handleStoragePermission(isForPreview: Boolean) {
        // getOrNull makes an out-of-range page do nothing, unlike the get calls elsewhere.
        attachmentDetailsArrayList?.getOrNull(getCurrentPagerIndex())?.let { onDownloadAttachmentClick(it, isForPreview) }
    }

    /**
     * requireView throws when called before onCreateView or after the view is destroyed, so every
     * caller must run while the view exists.
     */
    private fun getCurrentPagerIndex():Int{
        return requireView().findViewById<ViewPager>(R.id.pager)?.currentItem?:0
    }

    @SuppressLint("SuspiciousIndentation")
    private fun getFileType(): String {
        val type = arguments?.getString(ZFStringConstants.file_type)
        var mType = "*/*"
            if(type==ZFStringConstants.image)
                mType="image/*"
            else if (type == ZFStringConstants.pdf)
                mType="application/pdf"

        return mType
    }

    /**
     * Copies the attachments argument into a fresh list. A missing argument or one that is not an
     * ArrayList leaves attachmentDetailsArrayList null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getIntentValues() {
        val serializedDetails: Serializable? = arguments?.getSerializable(ZFStringConstants.attachments)
        val serializableArrayList: ArrayList<AttachmentDetails>?=serializedDetails as? ArrayList<AttachmentDetails>?
        entityID = arguments?.getString(ZFStringConstants.entity_id)
        if(serializableArrayList!=null) {
            attachmentDetailsArrayList = ArrayList()
            attachmentDetailsArrayList?.addAll(serializableArrayList)
        }
        }

    /**
     * Does nothing when no view has focus in the activity.
     */
    private fun hideKeyboard() {
        val view = mActivity.currentFocus
        if (view != null) {
            val imm = mActivity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
    }

    /**
     * Called once from onActivityCreated; updateEmptyViewVisibility later applies the same flag
     * each time it shows the list.
     */
    private fun hideRootAttachmentViews(){
        if(hideRootAttachmentOptions) {
            val attachmentRootLayout = requireView().findViewById<RelativeLayout>(R.id.attachment_root_layout)
            attachmentRootLayout.visibility = View.GONE
        }
    }

    /**
     * Shared by download and preview: storage is checked first, then write permission. Without
     * permission the intended action is recorded in storagePermissionAction and the permission
     * alert is shown.
     */
    private fun onDownloadAttachmentClick(attachmentDetails: AttachmentDetails, isForPreview:Boolean){
        if(checkStorageSpace()){
            if(PermissionUtil.isWriteStoragePermissionGranted(activity)){
                if(isForPreview)
                    previewAttachment()
                else
                    downloadAttachment()
            }else{
                storagePermissionAction=if(isForPreview) 3 else 1
                PermissionUtil.showProvidePermissionAlertForFragment(0,this)
            }
        }
    }

    private fun onEmailAttachmentCheckedChange(isChecked: Boolean) {
      mMultipleAttachment?.onEmailAttachmentCheckedChange(isChecked)
    }

    /**
     * Compresses every picked file, appends the whole batch and uploads it. The pager returns to
     * the page shown before the pick, because addedMultipleDocs is set. An empty or null batch
     * only shows a toast.
     */
    private fun onReceiveMultipleDoc(attachmentDetailsArrayList: ArrayList<AttachmentDetails>?) {
        if (attachmentDetailsArrayList != null && attachmentDetailsArrayList.size > 0) {
            viewPagerCurrentItem = getCurrentPagerIndex()
            addedMultipleDocs=true
            val preferences = mActivity.getSharedPreferences("ServicePrefs", 0)
            for (i in attachmentDetailsArrayList.indices) {
                val docPath = attachmentDetailsArrayList[i].fileLocalPath
                compressImage(preferences, docPath)
            }
            updateAttachment(attachmentDetailsArrayList)
            mMultipleAttachment?.uploadAttachment(attachmentDetailsArrayList)
            if(canShowCropAndAttachmentWindow)
            mMultipleAttachment?.openAttachmentViewFragment()
        } else {
            Toast.makeText(mActivity, getString(R.string.attachment_unabletoget),Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Tells the receiver about the app lock before handing control to the camera app; the result
     * arrives as attachmentPhoto.
     */
    private fun openCameraApplication(){
        mMultipleAttachment?.changeAppLockState(true)
        try{
            val intent=Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, localPath)
            startActivityForResult(intent, attachmentPhoto)
        }catch (e:ActivityNotFoundException){
            Toast.makeText(activity,"Camera app not found.",Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * For preview, the viewer is started for result so that the attachmentPreview result deletes
     * the temporary file. For download, a centered toast shows where the file was saved and the
     * viewer is started without a result.
     */
    private fun openDocumentViewer(filepath: String, isForPreview:Boolean=false) {
        try {
            var pdfIntent = Intent(Intent.ACTION_VIEW)

            val fileUri = FileProvider.getUriForFile(activity!!, activity!!.packageName + ".fileprovider", File(filepath));
            pdfIntent.setDataAndType(fileUri,  "*/*")

            pdfIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

            val toast = Toast.makeText(activity,"",Toast.LENGTH_LONG)

            if(isForPreview){
                startActivityForResult(pdfIntent, attachmentPreview)
            }else {
                toast.setGravity(Gravity.CENTER,0,0); toast.setText(getString(R.string.receipt_location_info, filepath)); toast.show()
                activity!!.startActivity(pdfIntent)
            }

        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(activity, resources.getString(R.string.application_not_found), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same flow as openDocumentViewer, but typed as application/pdf and with its own no-viewer
     * message.
     */
    private fun openPDFViewer(filepath: String, isForPreview:Boolean=false)
    {
        try
        {
            var pdfIntent= Intent(Intent.ACTION_VIEW)

            val fileUri = FileProvider.getUriForFile(activity!!, activity!!.packageName + ".fileprovider", File(filepath));
            pdfIntent.setDataAndType(fileUri, "application/pdf")

            pdfIntent.flags= Intent.FLAG_GRANT_READ_URI_PERMISSION

            val toast= Toast.makeText(activity,"",Toast.LENGTH_LONG)

            if(isForPreview){
                startActivityForResult(pdfIntent, attachmentPreview)
            }else {
                toast.setGravity(Gravity.CENTER,0,0); toast.setText(getString(R.string.receipt_location_info, filepath)); toast.show()
                activity!!.startActivity(pdfIntent)
            }

        }
        catch(ex: ActivityNotFoundException)
        {
            Toast.makeText(activity,resources.getString(R.string.zohoinvoice_android_common_no_pdf_viewer),Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Opens the system picker for the MIME type from getFileType, with multiple selection allowed.
     * The toast shows how many slots remain, for example 5 - 3 = 2.
     */
    private fun pickFile(){
        mMultipleAttachment?.changeAppLockState(true)
        val intent = Intent()
        intent.type=getFileType()
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,true)
        intent.action = Intent.ACTION_GET_CONTENT
        val intentChoose = Intent.createChooser(intent, getString(R.string.expense_receipt_pick_from))
        startActivityForResult(intentChoose, pickFile)
        Toast.makeText(mActivity,getString(R.string.zf_select_attachment_maximum,maxDocCount - (attachmentDetailsArrayList?.size ?: 0)),Toast.LENGTH_SHORT).show()
    }

    /**
     * The receiver fetches the file and calls onDocumentPreview when it is ready.
     */
    private fun previewAttachment(){
        attachmentDetailsArrayList?.get(getCurrentPagerIndex())?.let {
            mMultipleAttachment?.previewAttachment(it,getCurrentPagerIndex())
        }
        Toast.makeText(mActivity,getString(R.string.zf_preview_loading_message), Toast.LENGTH_LONG).show()
    }

    /**
     * Both add controls and the optional host window can open the menu that onCreateContextMenu
     * builds.
     */
    private fun registerContextMenu(){
        registerForContextMenu(requireView().findViewById<AppCompatButton>(R.id.add_attachment_button))
        registerForContextMenu(requireView().findViewById<AppCompatImageView>(R.id.attachment_image))
        open_attachment_window?.let { registerForContextMenu(it) }
    }

    /**
     * The page-change listener added here only forwards the position to the receiver; the dot and
     * button updates come from pageChangeListener, which updatePageAdapter adds.
     */
    private fun setClickListeners() {
        open_attachment_window?.setOnClickListener(onAttachmentWindowClickListener)
        requireView().findViewById<AppCompatImageView>(R.id.attachment_image)?.setOnClickListener(attachImageListener)
        requireView().findViewById<AppCompatButton>(R.id.add_attachment_button)?.setOnClickListener(attachImageListener)
        requireView().findViewById<AppCompatImageView>(R.id.crop_attachment)?.setOnClickListener(cropImageListener)
        requireView().findViewById<AppCompatImageView>(R.id.download_attachment)?.setOnClickListener(downloadAttachmentListener)
        requireView().findViewById<AppCompatImageView>(R.id.delete_attachment)?.setOnClickListener(deleteAttachmentListener)
        requireView().findViewById<AppCompatImageView>(R.id.mark_as_primary)?.setOnClickListener(markAsPrimaryClickListener)
        requireView().findViewById<ViewPager>(R.id.pager)?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                mMultipleAttachment?.onPagerPositionChange(position)
            }

        })
    }

    /**
     * Passes false so onDownloadAttachmentClick downloads rather than previews.
     */
    private var downloadAttachmentListener=View.OnClickListener {
        val attachmentDetails:AttachmentDetails?=attachmentDetailsArrayList?.get(getCurrentPagerIndex())
        if(attachmentDetails!=null){
            onDownloadAttachmentClick(attachmentDetails, false)
        }
    }

    /**
     * Passing false detaches the listener, so a checkbox change made in code does not reach the
     * receiver.
     */
    private fun setEmailAttachmentListener(isEnable:Boolean=true){
           if(isEnable) {
        requireView().findViewById<AppCompatCheckBox>(R.id.display_attachment_in_email)?.setOnCheckedChangeListener { buttonView, isChecked ->
            onEmailAttachmentCheckedChange(isChecked)
        }
           }else{
               requireView().findViewById<AppCompatCheckBox>(R.id.display_attachment_in_email)?.setOnCheckedChangeListener(null)
           }
    }

    /**
     * Without a camera the menu would offer nothing more than the picker, so the picker opens
     * directly.
     */
    private fun showAttachClickOption(view: View) {
        if(mActivity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA))
            mActivity.openContextMenu(view)
        else
            pickFile()
    }

    /**
     * An empty documentID marks a record not yet uploaded. In server mode such a page shows no
     * actions. In local mode it shows crop and delete, with download and primary following their
     * flags. An uploaded record never shows crop.
     */
    private fun showHideActionButtons(position:Int){
        if(TextUtils.isEmpty(attachmentDetailsArrayList?.get(position)?.documentID)) {
            if(isLoadingRequired) {
                requireView().findViewById<AppCompatImageView>(R.id.crop_attachment)?.visibility = View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.delete_attachment)?.visibility = View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.download_attachment)?.visibility = View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.mark_as_primary)?.visibility = View.GONE
            }else{
                requireView().findViewById<AppCompatImageView>(R.id.crop_attachment)?.visibility = View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.delete_attachment)?.visibility = View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.download_attachment)?.visibility=if(hideDownloadOptions) View.GONE else View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.mark_as_primary)?.visibility=if(!isMarkAsPrimaryRequired) View.GONE else View.VISIBLE
            }
        }
        else {
            requireView().findViewById<AppCompatImageView>(R.id.crop_attachment)?.visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.delete_attachment)?.visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.download_attachment)?.visibility=if(hideDownloadOptions) View.GONE else View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.mark_as_primary)?.visibility=if(!isMarkAsPrimaryRequired) View.GONE else View.VISIBLE
        }
    }

    /**
     * Opens an image with the MIME type guessed from its extension; when no type is found the
     * intent carries a null type.
     */
    private fun showPreviewReceipt(path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        try {
            val extension = MimeTypeMap.getFileExtensionFromUrl(path)
            var mimeType: String? = null
            if (extension != null) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }
            val fileUri = FileProvider.getUriForFile(activity!!, activity!!.packageName + ".fileprovider", File(path))
            intent.setDataAndType(fileUri, mimeType)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val toast = Toast.makeText(activity,"",Toast.LENGTH_LONG)
            toast.setGravity(Gravity.CENTER,0,0); toast.setText(getString(R.string.receipt_location_info, path)); toast.show()
            activity!!.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(activity, resources.getString(R.string.no_preview_app), Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Lower-case jpg, png and jpeg go to cropping under croppedPickFile, and the add then waits on
     * the receiver. Any other file is added and uploaded now: from mUri when it is given,
     * otherwise from the prepared list.
     */
    private fun startCropActivityOrUpdateAttachment(attachmentDetailsArrayList: ArrayList<AttachmentDetails>?, docPath: String?, mUri: Uri?) {
        if (FileUtil.getFileExtension(docPath) == "jpg" || FileUtil.getFileExtension(docPath) == "png" || FileUtil.getFileExtension(docPath) == "jpeg") {
            mMultipleAttachment?.startCropActivity(docPath,croppedPickFile)
        }
        else {
            if (mUri != null) {
                // updateAttachmentDetailsArrayList is called twice, so the shown list and the
                // uploaded list are separate objects holding separate records.
                updateAttachment(updateAttachmentDetailsArrayList(mUri, docPath))
                mMultipleAttachment?.uploadAttachment(updateAttachmentDetailsArrayList(mUri, docPath))
            } else if (attachmentDetailsArrayList != null) {
                updateAttachment(attachmentDetailsArrayList)
                mMultipleAttachment?.uploadAttachment(attachmentDetailsArrayList)
            }
        }
    }

    /**
     * Appends the new records after the existing ones, in order; for example, 2 existing plus 3
     * new fill indices 2, 3 and 4. Then it rebuilds the display and moves the pager.
     */
    private fun updateAttachment(mAttachmentDetailsArrayList: ArrayList<AttachmentDetails>){
        if(attachmentDetailsArrayList==null) attachmentDetailsArrayList=ArrayList()
        var index=attachmentDetailsArrayList?.size?:0
        for(i in mAttachmentDetailsArrayList.indices){
            attachmentDetailsArrayList?.add(index,mAttachmentDetailsArrayList[i])
            index++
        }
        mPagerAdapter?.notifyDataSetChanged()
        updateDisplay()
        // A batch returns to viewPagerCurrentItem; a single add shows the last page, which is the
        // record just added.
        if(addedMultipleDocs)
            requireView().findViewById<ViewPager>(R.id.pager)?.setCurrentItem(viewPagerCurrentItem, true)
        else
            requireView().findViewById<ViewPager>(R.id.pager)?.setCurrentItem(((attachmentDetailsArrayList?.size ?: 0)-1), true)
    }

    /**
     * Returns an empty list, after a toast, when docPath is empty; otherwise it returns one record
     * built from the path and the display name of the URI.
     */
    private fun updateAttachmentDetailsArrayList(mUri: Uri, docPath: String?): ArrayList<AttachmentDetails>{
        val attachmentDetailsArrayList: ArrayList<AttachmentDetails> = ArrayList()
        if (TextUtils.isEmpty(docPath)) {
            Toast.makeText(mActivity, getString(R.string.attachment_unabletoget), Toast.LENGTH_SHORT).show()
        } else {
            val details = AttachmentDetails()
            details.fileLocalPath = docPath
            details.fileType = FileUtil.getFileExtension(docPath)
            details.documentName=FileUtil.getFileNameFromUri(requireActivity(),mUri)
            attachmentDetailsArrayList.add(details)
        }
       return attachmentDetailsArrayList
    }

    /**
     * Builds page fragments for the count records that follow the existing fragments, at index
     * previousSize + i. With 2 fragments and 5 records, count 3 covers records 2, 3 and 4.
     */
    private fun updateAttachmentsFragment(count: Int,isApiReqForAttachments:Boolean){
        // Throws if attachmentFragmentInstances is null, since get is then called on a null
        // receiver inside the loop.
        val previousSize=attachmentFragmentInstances?.size?:0
        for (i in 0 until count) {
            val details = attachmentDetailsArrayList?.get(i+previousSize)
            var isImage = false
            var url = ""
            var type: Int
            var docPath = ""
            // Only these upper- and lower-case image extensions get a local path or a remote URL;
            // other types show a type icon chosen by FileUtil.getDrawableForFileType.
            when (details?.fileType) {
                "JPG", "PNG", "jpg", "png","JPEG","jpeg" -> isImage = true
            }

            if (isImage) {
                if (!TextUtils.isEmpty(details?.fileLocalPath)) {
                    docPath = details?.fileLocalPath?:""
                }
                // A remote URL is built only for uploaded records, so a local image shows from
                // docPath alone.
                if (!TextUtils.isEmpty(details?.documentID)) {
                    val module = arguments?.getString(ZFStringConstants.module)
                    // The item_image module uses its own URL builder. Other modules use the
                    // attachment URL, and records taken from the documents list pass empty entity
                    // and module values with inline large-image parameters.
                    url = when(module){
                        ZFStringConstants.item_image ->
                            FinanceUtil.constructItemImageUrl(mActivity, details?.documentID?:"")
                        else -> {
                            val apiRoot = arguments?.getString(ZFStringConstants.api_root)
                            if(details?.isAttachmentFromDocuments==true)FinanceUtil.constructAttachmentImageUrl(mActivity,"","",apiRoot,details.documentID,"&inline=true&image_size=large") else
                            FinanceUtil.constructAttachmentImageUrl(mActivity, entityID, module, apiRoot, details?.documentID?:"","")
                        }
                    }
                }
            }

            val args=Bundle()
            type = FileUtil.getDrawableForFileType(details?.fileType)
            args.putInt(ZFStringConstants.file_type, type)
            args.putString(ZFStringConstants.file_extnsn,details?.fileType)
            args.putString(ZFStringConstants.file_name,details?.documentName)
            args.putString(ZFStringConstants.url,url)
            args.putString(ZFStringConstants.docPath,docPath)
            args.putString(ZFStringConstants.docId,details?.documentID)
            args.putBoolean(ZFStringConstants.apiReqForAttachments,isApiReqForAttachments)
            args.putInt(ZFStringConstants.color,mAccentColor)
            // When count equals the list size, the whole list is being built, so index i is the
            // right slot; otherwise the fragment is appended after the existing ones.
            if(attachmentDetailsArrayList!=null&&attachmentDetailsArrayList?.size==count)
            attachmentFragmentInstances?.add(i, AttachmentFragment.newInstance(args))
            else
            attachmentFragmentInstances?.add(attachmentFragmentInstances?.size?:0, AttachmentFragment.newInstance(args))

        }
    }

    /**
     * A null argument falls back to isLoadingRequired. The adapter is recreated on every call, and
     * the dots are removed and rebuilt to match its page count.
     */
    fun updateDisplay(isApiRequired:Boolean?=null) {
       updatePageAdapter(isApiRequired?:isLoadingRequired)
        requireView().findViewById<LinearLayout>(R.id.viewPagerCountDots)?.removeAllViews()
        if ((attachmentDetailsArrayList?.size?:0) > 0) {
            // The dots follow the adapter count, which is the fragment list size, and not the
            // record list size.
            dotsCount = mPagerAdapter?.count?:0
            dots = arrayOfNulls(dotsCount)
            for (i in 0 until dotsCount) {
                dots?.set(i,ImageView(mActivity))
                dots?.get(i)?.background = ContextCompat.getDrawable(
                        mActivity.applicationContext,
                        R.drawable.nonselecteditem_dot)

                val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )

                params.setMargins(4, 0, 4, 0)

                requireView().findViewById<LinearLayout>(R.id.viewPagerCountDots)?.addView(
                        dots?.get(i), params
                )
            }

            // Highlights the remembered item; the pager was set to the same index in
            // updatePageAdapter.
            updateViewPagerDots(viewPagerCurrentItem)

            updateEmptyViewVisibility(false)
            showHideActionButtons(getCurrentPagerIndex())
        }
        else{
            updateEmptyViewVisibility(true)
        }
    }

    /**
     * The listener is detached around setting isChecked, so restoring the state does not echo back
     * to the receiver.
     */
    fun updateEmailAttachmentCheckBox(canEmailAttachment: Boolean, infoText:String=getString(R.string.zf_display_attachment_in_email)){
            setEmailAttachmentListener(false)
            requireView().findViewById<AppCompatCheckBox>(R.id.display_attachment_in_email)?.isChecked=canEmailAttachment
            requireView().findViewById<AppCompatCheckBox>(R.id.display_attachment_in_email)?.text=infoText
            setEmailAttachmentListener()

    }

    /**
     * The empty state hides the pager, dots, root actions and email row. The filled state shows
     * the pager and dots, and shows the root actions and email row only when their flags allow.
     */
    private fun updateEmptyViewVisibility(emptyViewVisible:Boolean){
        if(emptyViewVisible) {
        requireView().findViewById<ViewPager>(R.id.pager)?.visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.viewPagerCountDots)?.visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.attachment_empty_view)?.visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.attachment_root_layout)?.visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.attachment_in_email_layout)?.visibility = View.GONE
        }else{
            requireView().findViewById<LinearLayout>(R.id.attachment_empty_view)?.visibility = View.GONE
            requireView().findViewById<ViewPager>(R.id.pager)?.visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.viewPagerCountDots)?.visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.attachment_root_layout)?.visibility = if(hideRootAttachmentOptions) View.GONE else View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.attachment_in_email_layout)?.visibility = if(showEmailAttachmentOption)View.VISIBLE else View.GONE
        }
    }

    /**
     * A new SlideFragment builds page fragments for any records that lack them before the pager is
     * given the adapter.
     */
    private fun updatePageAdapter(isApiRequired:Boolean){
        mPagerAdapter = SlideFragment(childFragmentManager,isApiRequired)
        requireView().findViewById<ViewPager>(R.id.pager)?.adapter = mPagerAdapter
        requireView().findViewById<ViewPager>(R.id.pager)?.currentItem = viewPagerCurrentItem
        // With the limit at 5, up to 5 pages on each side stay attached.
        requireView().findViewById<ViewPager>(R.id.pager)?.offscreenPageLimit = maxDocCount
        // Runs on every updateDisplay, so each rebuild adds pageChangeListener to the pager again.
        requireView().findViewById<ViewPager>(R.id.pager)?.addOnPageChangeListener(pageChangeListener)

    }

    /**
     * Resets every dot to unselected and then highlights the new page, so at most one dot shows as
     * selected.
     */
    private val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            for (i in 0 until dotsCount) {
                dots?.get(i)?.background =  ContextCompat.getDrawable(
                        mActivity.applicationContext,
                        R.drawable.nonselecteditem_dot)
            }
            updateViewPagerDots(position)
            showHideActionButtons(position)
        }
    }

    /**
     * Throws if page is not a valid dot index, or if the selected dot drawable is not a
     * GradientDrawable.
     */
    private fun updateViewPagerDots(page:Int){
        dots?.get(page)
                ?.background =  ContextCompat.getDrawable(
                mActivity.applicationContext,
                R.drawable.selected_item_dot
        )

        (dots?.get(page)?.background as GradientDrawable).setColor(ContextCompat.getColor(context!!,mAccentColor))

        // Page 0 is the primary slot, because onImageMarkedAsPrimary moves the primary record
        // there; every other page shows the unselected icon.
        if(isMarkAsPrimaryRequired) {
            if (page == 0) {
                requireView().findViewById<AppCompatImageView>(R.id.mark_as_primary)?.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_zf_selected_primary_icon))
                // Tinting is limited to API 21 and later and to a positive colour resource.
                if (Build.VERSION.SDK_INT >= 21 && mAccentColor > 0) {
                    requireView().findViewById<AppCompatImageView>(R.id.mark_as_primary)?.drawable?.setTint(ContextCompat.getColor(mActivity, mAccentColor))
                }
            } else
                requireView().findViewById<AppCompatImageView>(R.id.mark_as_primary)?.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_zf_non_selected_primary_icon))
        }

    }

    /**
     * Applies the accent colour to the add controls and fills the size hint from maxDocCount and
     * the maximumFileSize argument. It also shows the email row, on a white background, only when
     * that option is on.
     */
    private fun updateViews() {
        requireView().findViewById<AppCompatButton>(R.id.add_attachment_button)?.setTextColor(ContextCompat.getColor(mActivity,mAccentColor))
        (requireView().findViewById<AppCompatButton>(R.id.add_attachment_button)?.background as? GradientDrawable)?.setStroke(4,ContextCompat.getColor(mActivity,mAccentColor))
        (requireView().findViewById<AppCompatImageView>(R.id.attachment_image)?.background as? GradientDrawable)?.setColor(ContextCompat.getColor(mActivity,mAccentColor))
        val displayFormat=arguments?.getString(ZFStringConstants.maximumFileSize)
        if(!TextUtils.isEmpty(displayFormat)){
            requireView().findViewById<TextView>(R.id.no_attachment_info)?.text=getString(R.string.zf_attachment_size_info,maxDocCount.toString(),displayFormat)
        }
        if(showEmailAttachmentOption){
            requireView().findViewById<LinearLayout>(R.id.attachment_in_email_layout)?.visibility=View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.attachment_root_layout)?.setBackgroundColor(ContextCompat.getColor(mActivity,R.color.white))
            updateEmailAttachmentCheckBox(canEmailAttachment)
        }else{
            requireView().findViewById<LinearLayout>(R.id.attachment_in_email_layout)?.visibility=View.GONE
            requireView().findViewById<RelativeLayout>(R.id.attachment_root_layout)?.setBackgroundColor(ContextCompat.getColor(mActivity,R.color.zf_light_whiteish_gray))
        }

    }

    fun canEmailAttachment(canEmail:Boolean){
        canEmailAttachment=canEmail
        updateEmailAttachmentCheckBox(canEmailAttachment)
    }

    fun enableDocumentAttachment(documentAttachmentEnabled: Boolean){
        enableDocumentAttachment=documentAttachmentEnabled
    }

    /**
     * The delete happens only through onDeleteAttachmentOkClickListener when the user confirms.
     */
    private var deleteAttachmentListener=View.OnClickListener {
        ZFDialogUtil.createWarningDialog(mActivity, "", mActivity.getString(R.string.zf_attach_deleteconfirm),
                R.string.zohoinvoice_android_common_delete, mActivity.getString(R.string.zohoinvoice_android_common_cancel),onDeleteAttachmentOkClickListener).show()
    }

    fun getEmailAttachmentCheckedStatus(): Boolean{
        return requireView().findViewById<AppCompatCheckBox>(R.id.display_attachment_in_email)?.isChecked?:false
    }

    fun hideDownloadOption(isHideDownloadOption:Boolean){
       hideDownloadOptions=isHideDownloadOption
    }

    fun hideRootAttachmentOptions(hideRootAttachmentOptions: Boolean){
        this.hideRootAttachmentOptions=hideRootAttachmentOptions
    }

    fun isLoadingRequired(isRequired:Boolean){
        isLoadingRequired=isRequired
    }

    fun isMarkAsPrimaryRequired(isMarkPrimaryRequired:Boolean){
        isMarkAsPrimaryRequired=isMarkPrimaryRequired
    }

    fun maxDocumentCount(max:Int){
        maxDocCount=max
    }


    /**
     * Must be set before onActivityCreated, since setClickListeners and registerContextMenu read
     * it only there.
     */
    fun multipleAttachmentWindow(view: View){
        open_attachment_window=view
    }

    /**
     * Public entry to the preview path; it throws if the list has no record at the current page.
     */
    fun onPreviewAttachmentClick(){
        val attachmentDetails:AttachmentDetails?=attachmentDetailsArrayList?.get(getCurrentPagerIndex())
        if(attachmentDetails!=null){
            onDownloadAttachmentClick(attachmentDetails, true)
        }
    }

    /**
     * The order matters: mActivity must be set before any view helper runs, and saved flags are
     * restored before updateViews and updateDisplay read them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mActivity=activity!!
        setClickListeners()
        hideRootAttachmentViews()
        registerContextMenu()
        // The attachment list itself is not in the saved state; getIntentValues reads it again
        // from the arguments in onCreate.
        if(savedInstanceState!=null){
            docPath=savedInstanceState.getString(ZFStringConstants.docPath)
            isLoadingRequired=savedInstanceState.getBoolean(ZFStringConstants.apiReqForAttachments)
            maxDocCount=savedInstanceState.getInt(ZFStringConstants.maxDocCount)
            mAccentColor=savedInstanceState.getInt(ZFStringConstants.color)
            addedMultipleDocs=savedInstanceState.getBoolean(ZFStringConstants.addingMultipleDocs)
            viewPagerCurrentItem=savedInstanceState.getInt(ZFStringConstants.viewPagerCurrentItem)
            isMarkAsPrimaryRequired=savedInstanceState.getBoolean(ZFStringConstants.isMarkAsPrimary)
            previewPath=savedInstanceState.getString(ZFStringConstants.previewPath)
        }
        updateViews()
        updateDisplay()
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled picker or camera changes nothing; super
     * is called in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(resultCode== Activity.RESULT_OK)
        when(requestCode){
            pickFile-> {
                val attachmentDetailsArrayList:ArrayList<AttachmentDetails> = ArrayList()
                // clipData holds a multiple selection; a single pick arrives only in data.data.
                val fileCount = data?.clipData
                if (fileCount != null) {
                    var count = fileCount.itemCount
                    // Caps the pick to the free slots: with maxDocCount 5, 3 existing and 4
                    // picked, maxCount is 2, so only the first 2 are read.
                    val maxCount=maxDocCount-(this.attachmentDetailsArrayList?.size?:0)
                    // A pick larger than the free slots is trimmed, and the limit dialog is shown
                    // after the add.
                    count = if(maxCount>count)count else maxCount
                    var faildCount=0

                    for (i in 0 until count) {
                        val uri = fileCount.getItemAt(i).uri
                        val path = FileUtil.getPath(mActivity,uri,ZFStringConstants.attachments)
                        if(TextUtils.isEmpty(path)){
                            Toast.makeText(mActivity,getString(R.string.zf_attachment_failed_count,++faildCount),Toast.LENGTH_SHORT).show()
                        }else {
                            attachmentDetailsArrayList.addAll(updateAttachmentDetailsArrayList(uri,path))
                        }

                    }

                    // A single file with cropping enabled goes through the crop-or-add path; zero
                    // files go to onReceiveMultipleDoc, which only shows a toast.
                    if(canShowCropAndAttachmentWindow&&attachmentDetailsArrayList.size==1){
                        val docPath=attachmentDetailsArrayList[0].fileLocalPath
                        if(!TextUtils.isEmpty(docPath))
                            startCropActivityOrUpdateAttachment(attachmentDetailsArrayList,docPath,null)
                        else
                            Toast.makeText(mActivity,getString(R.string.attachment_unabletoget),Toast.LENGTH_SHORT).show()

                    }else {
                        onReceiveMultipleDoc(attachmentDetailsArrayList)
                    }

                    // True whenever the selection was trimmed by the free-slot cap.
                    if(count<fileCount.itemCount){
                        ZFDialogUtil.createSingleBtnWithoutTitleDialog(mActivity,getString(R.string.zf_attach_maximum,maxDocCount),R.string.zohoinvoice_android_common_ok,null).show()
                    }

                } else if (data?.data != null) {
                    // Without cropping, a single pick goes through onReceiveImage, which resolves
                    // the path from the file URI.
                    val filePath = FileUtil.getPath(mActivity, data.data, ZFStringConstants.attachments)

                    if (!TextUtils.isEmpty(filePath)) {
                        if(canShowCropAndAttachmentWindow){
                            startCropActivityOrUpdateAttachment(null,filePath,data.data)
                        }else {
                            onReceiveImage(Uri.fromFile(File(filePath)), false, false)
                        }
                    } else {
                        Toast.makeText(mActivity, getString(R.string.attachment_unabletoget),Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(mActivity, getString(R.string.attachment_unabletoget),Toast.LENGTH_SHORT).show()
                }
            }

            // The camera wrote to docPath, so only that path is needed; takePhoto true stops
            // onReceiveImage from resolving it again.
            attachmentPhoto->{
                if (!TextUtils.isEmpty(docPath)) {
                    if(canShowCropAndAttachmentWindow) {
                        mMultipleAttachment?.startCropActivity(docPath, croppedAttachmentPhoto)
                    }else{
                        onReceiveImage(Uri.fromFile(File(docPath)), true, false)
                    }
                } else {
                    Toast.makeText(mActivity, getString(R.string.attachment_unabletoget),Toast.LENGTH_SHORT).show()
                }
            }

            // Deletes the temporary preview copy; throws if previewPath is null.
            attachmentPreview->{
                deleteDownloadedPreviewFile(previewPath!!)
            }
            }
            super.onActivityResult(requestCode, resultCode, data)
        }

    /**
     * Item ids follow onCreateContextMenu: 0 takes a photo, 1 picks from the device, 2 opens the
     * documents list capped at maxDocCount.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            0 ->try {
                dispatchTakePictureIntent()
            } catch (e: IOException) {
                    Toast.makeText(activity, "IOException ${e.message}",Toast.LENGTH_SHORT).show()
                }
            1 -> pickFile()
            2-> {
                mMultipleAttachment?.openDocumentsModuleList(maxDocCount)
            }
        }
        return super.onContextItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentValues()
    }

    /**
     * The documents option is added only when enableDocumentAttachment was set before the menu
     * opens.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menu.setHeaderTitle(getString(R.string.expense_receipt_actions_header))
        menu.add(0, 0, 0, getString(R.string.expense_receipt_new))
        menu.add(0, 1, 0, getString(R.string.file_from_device))
        if(enableDocumentAttachment) menu.add(0, 2, 0, getString(R.string.file_from_document))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.zf_multiple_attachment, container, false)
        return rootView
    }

    /**
     * After this, the adapter's getCount returns 0 and updateAttachmentsFragment cannot add pages.
     */
    override fun onDestroy() {
        attachmentFragmentInstances?.clear()
        attachmentFragmentInstances=null
        super.onDestroy()
    }

    /**
     * An empty id removes the current page; otherwise the first record with that id and its
     * fragment are removed. The pager then moves one page back: deleting index 3 shows index 2,
     * and deleting index 0 stays at 0.
     */
    fun onDocumentDeleted(documentID: String?){
        var deletedIndex=0
        // Both removals throw if the current index is out of range.
        if(TextUtils.isEmpty(documentID)){
            deletedIndex= getCurrentPagerIndex()
            attachmentDetailsArrayList?.removeAt(deletedIndex)
            attachmentFragmentInstances?.removeAt(deletedIndex)
        }
        else {
            attachmentDetailsArrayList?.let {
                for (index in it.indices) {
                    if (it[index].documentID == documentID) {
                        deletedIndex = index
                        it.removeAt(index)
                        attachmentFragmentInstances?.removeAt(index)
                        break
                    }
                }
            }
        }
        // An id that matches no record leaves deletedIndex at 0, so nothing is removed and the
        // pager goes to the first page.
        viewPagerCurrentItem = deletedIndex-1
        viewPagerCurrentItem = if(viewPagerCurrentItem<0) 0 else viewPagerCurrentItem
        mPagerAdapter?.notifyDataSetChanged()
        updateDisplay()
    }

    /**
     * Any failure during the delete is ignored, since the file is only a temporary preview copy.
     */
    private fun deleteDownloadedPreviewFile(filePath: String) {
        if (File(filePath).exists()) {
            try {
                File(filePath).delete()
            } catch (e: Exception) {

            }
        }
    }

    fun onDocumentDownloaded(filePath:String) {
        if (FileUtil.isAnImageFile(filePath)) {
            showPreviewReceipt(filePath)
        }
        else {
            if(FileUtil.isPDFFile(filePath)) {
                openPDFViewer(filePath)
            }
            else {
                openDocumentViewer(filePath)
            }
        }
    }

    /**
     * previewPath is stored before opening so that the attachmentPreview result, or a recreated
     * fragment, can delete the file.
     */
    fun onDocumentPreview(filePath:String){
        previewPath=filePath
        if(FileUtil.isPDFFile(filePath)) {
            openPDFViewer(filePath,true)
        }
        else {
            openDocumentViewer(filePath,true)
        }
    }

    /**
     * The server list replaces the local one. All pages are rebuilt with isApiRequired false, and
     * the pager returns to the remembered page after a batch or to the last page after a single
     * add.
     */
    fun onDocumentUploaded(attachments:ArrayList<AttachmentDetails>?){
        if(attachments!=null) {
            // When the local list is null, the clear and addAll calls do nothing, so the records
            // passed in are not kept.
            attachmentDetailsArrayList?.clear()
            attachmentFragmentInstances?.clear()
            attachmentDetailsArrayList?.addAll(attachments)
            mPagerAdapter?.notifyDataSetChanged()
            updateDisplay(false)
            if(addedMultipleDocs)
                requireView().findViewById<ViewPager>(R.id.pager)?.setCurrentItem(viewPagerCurrentItem, true)
            else
                requireView().findViewById<ViewPager>(R.id.pager)?.setCurrentItem((attachmentDetailsArrayList?.size?:1)-1, true)
        }
    }

    /**
     * Swaps the current record with the first record, making it the primary. For example, on page
     * 2 of [A,B,C], set(2, A) returns C and set(0, C) gives [C,B,A]; the fragments are swapped the
     * same way so their indices stay aligned.
     */
    fun onImageMarkedAsPrimary(){
        // Swap the current attachment with the first one
        attachmentDetailsArrayList?.let { it.set(0,it.set(getCurrentPagerIndex(),it[0])) }
        attachmentFragmentInstances?.let { it.set(0,it.set(getCurrentPagerIndex(),it[0])) }
        viewPagerCurrentItem=0
        mPagerAdapter?.notifyDataSetChanged()
        updateDisplay()
    }

    /**
     * A batch of more than one remembers the current page so the pager returns there; a single
     * document makes the pager show the last page.
     */
    fun onReceiveDocument(attachments: ArrayList<AttachmentDetails>){
        if(attachments.size>1){
            viewPagerCurrentItem = getCurrentPagerIndex()
            addedMultipleDocs=true
        }else
            addedMultipleDocs=false

        updateAttachment(attachments)
        mMultipleAttachment?.uploadAttachment(attachments)
        if(canShowCropAndAttachmentWindow)
            mMultipleAttachment?.openAttachmentViewFragment()

    }

    /**
     * Builds one record for a picked or captured image. isEdited replaces the current page with
     * the cropped result without uploading here; otherwise the record is appended, uploaded and
     * the view opens when cropping is enabled.
     */
    fun onReceiveImage(mImageUri: Uri?, takePhoto:Boolean, isEdited:Boolean){
        val attachmentDetailsArrayList:ArrayList<AttachmentDetails> = ArrayList()
        val details = AttachmentDetails()
        addedMultipleDocs=false
        // For a photo, docPath was already set by dispatchTakePictureIntent, so the URI is used
        // only to name the file.
        if (!takePhoto) {
            docPath = FileUtil.getPath(mActivity, mImageUri, ZFStringConstants.attachments)
        }
        if (TextUtils.isEmpty(docPath)) {
            Toast.makeText(activity, mActivity.getString(R.string.attachment_unabletoget),Toast.LENGTH_SHORT).show()
        } else {
            val preferences = mActivity.getSharedPreferences("ServicePrefs", 0)
            compressImage(preferences, docPath)
            details.fileLocalPath = docPath
            details.fileType = FileUtil.getFileExtension(docPath)
            details.documentName=FileUtil.getFileNameFromUri(mActivity,mImageUri)
            attachmentDetailsArrayList.add(details)
            if(isEdited){
                attachCroppedImage(details)
            }else {
                updateAttachment(attachmentDetailsArrayList)
                mMultipleAttachment?.uploadAttachment(attachmentDetailsArrayList)
                if(canShowCropAndAttachmentWindow)
                    mMultipleAttachment?.openAttachmentViewFragment()
            }
        }
    }

    /**
     * Code 1 resumes the action stored in storagePermissionAction once write permission is
     * granted; code 4 opens the camera once camera permission is granted. A denial shows a
     * snackbar, and super is always called.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 1) {
            if (PermissionUtil.isWriteStoragePermissionGranted(activity)) {
                when (storagePermissionAction) {
                    1 -> {
                        downloadAttachment()
                    }
                    2 -> {
                        showAttachClickOption(requireView().findViewById(R.id.attachment_image))
                    }
                    3->{
                        previewAttachment()
                    }
                }
            } else {
                val snackbar = Snackbar.make(requireView().findViewById<ScrollView>(R.id.attachment_layout), getString(R.string.storage_permission_not_granted), Snackbar.LENGTH_SHORT)
                snackbar.show()
            }
        }else if(requestCode==4){
            // Reached only for request code 4.
            if (PermissionUtil.isCameraPermissionGranted(activity)) {
               openCameraApplication()
            } else {
                val snackbar = Snackbar.make(requireView().findViewById<ScrollView>(R.id.attachment_layout), getString(R.string.camera_permission_not_granted), Snackbar.LENGTH_SHORT)
                snackbar.show()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Saves the same keys that onActivityCreated restores, so a camera result or a pending preview
     * survives recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(ZFStringConstants.docPath,docPath)
        outState.putBoolean(ZFStringConstants.apiReqForAttachments,isLoadingRequired)
        outState.putInt(ZFStringConstants.maxDocCount,maxDocCount)
        outState.putInt(ZFStringConstants.color,mAccentColor)
        outState.putBoolean(ZFStringConstants.addingMultipleDocs,addedMultipleDocs)
        outState.putInt(ZFStringConstants.viewPagerCurrentItem,viewPagerCurrentItem)
        outState.putBoolean(ZFStringConstants.isMarkAsPrimary,isMarkAsPrimaryRequired)
        outState.putString(ZFStringConstants.previewPath,previewPath)
        super.onSaveInstanceState(outState)
    }

    fun setAccentColor(accentColor:Int){
        mAccentColor=accentColor
    }

    /**
     * Replaces the list with a copy of the given one; a null argument is ignored. Views are
     * rebuilt only after onActivityCreated, and before that the list waits for the first
     * updateDisplay.
     */
    fun setAttachmentList(attachment:ArrayList<AttachmentDetails>?){
        if(attachment!=null) {
            attachmentDetailsArrayList = ArrayList()
            attachmentDetailsArrayList?.addAll(attachment)
            // Clearing the fragments makes the adapter rebuild every page for the new list.
            if(this::mActivity.isInitialized) {
                attachmentFragmentInstances?.clear()
                updateDisplay()
            }
        }
    }

    fun setEntityId(id:String){
        entityID=id
    }

    fun setInterfaceReceiver(multipleAttachmentInterface: MultipleAttachmentInterface){
        mMultipleAttachment=multipleAttachmentInterface
    }

    fun showEmailAttachmentOption(canShow:Boolean){
        showEmailAttachmentOption=canShow
    }

    /**
     * Serves pages from attachmentFragmentInstances and builds any missing fragments when it is
     * created, so the fragment list matches the records before the pager asks for a count.
     */
    inner class SlideFragment(fm: FragmentManager, isApiRequired:Boolean) : FragmentStatePagerAdapter(fm){
        /**
         * The count is the fragment list size, and it is 0 once onDestroy has set the list to
         * null.
         */
        override fun getCount(): Int {
            return attachmentFragmentInstances?.size?:0
        }
        init{
            // Create fragments only for attachments that don't have one yet
            if(attachmentDetailsArrayList!=null) {
                // With records but no fragments, all pages are built from index 0.
                if (attachmentDetailsArrayList!!.size > 0 && attachmentFragmentInstances?.size == 0) {
                    updateAttachmentsFragment(attachmentDetailsArrayList!!.size, isApiRequired)
                }
                else{
                    // With 5 records and 3 fragments, 2 fragments are built for records 3 and 4.
                    // When the records are fewer than the fragments, the count is negative, so
                    // nothing is built and the surplus fragments stay.
                    if(attachmentDetailsArrayList!!.size!=attachmentFragmentInstances?.size) {
                        updateAttachmentsFragment(attachmentDetailsArrayList!!.size-(attachmentFragmentInstances?.size?:0), isApiRequired)
                    }
                }
            }
        }

        /**
         * Throws if the fragment list is null or the position is beyond its size.
         */
        override fun getItem(position: Int): Fragment {
            return attachmentFragmentInstances!![position]
        }

    }
}
