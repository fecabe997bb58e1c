/*
 * Lets the user adjust the crop corners, rotation and filter of one captured page, then saves it
 * through XCropper and returns it to the caller. onCreate reads the page metadata, the allowed
 * filter list and the existing-image flag from the intent extras, attaches the cropper, and
 * launches a main-thread coroutine. That coroutine first configures the cropper, then builds a row
 * of filter previews from a 200×200 thumbnail on a background thread. Taps and touch-up events
 * come back through onClick, handleCropTouchUp and updateResetVisibility. Saving goes through
 * saveCrop, whose callback reads imageMetaData, imageFilterType and isExistingImage from this
 * activity.
 */
package com.zoho.scanner.edgev2.activity

import app.crop.FilterAdapter
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.AddAccountCallback
import com.zoho.expense.R
import com.zoho.scanner.cropview.crop.XCropper
import com.zoho.scanner.edgev2.EdgeV2SdkHelper
import com.zoho.scanner.edgev2.models.ImageMetaData
import app.crop.binding.ImageCropBinding
import geometry.Point2D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.CancelDialogListener
import listeners.CropProgressListener
import listeners.CropTouchListener
import listeners.DeleteDialogListener
import app.crop.filter.FilterItem
import geometry.CornerPoint
import app.storage.ImageFileManager
import androidx.core.content.ContextCompat as PermissionChecker
import java.io.File
import java.util.Date

class CropViewActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Read in onCreate; setupCropper applies it to both the crop lines and the crop edges only
     * when it is non-null.
     */
    private var borderColor: Int? = null

    /**
     * Inflated in onCreate before showCropContainer and the coroutine read it, so those must come
     * after setContentView.
     */
    private lateinit var binding: ImageCropBinding

    /**
     * The provider hands back the shared EdgeV2SdkHelper.instance rather than building a new
     * object.
     */
    private val addDelegateViewModel by lazy(ImageFilterProvider)
    /**
     * Turns the base name built in onCreate into the output path handed to the cropper.
     */
    private val fileNamer by lazy { ImageFileManager(this) }
    /**
     * Works on the thumbnail only; buildFilterOptions asks it for one preview per offered filter
     * type.
     */
    private val imageFilter by lazy(XImageFilterProvider)
    /**
     * Created on first use in onCreate and added to cropLayout there; onDestroy calls
     * onCropDestroy on it.
     */
    private val cropper by lazy { XCropper(this) }

    /**
     * Destination for the saved crop, built in onCreate; stays null when the intent has no extras.
     */
    private var croppedImagePath: String? = null
    /**
     * Taken from the metadata and used both for the cropper and to rotate the preview thumbnail.
     */
    private var rotatedDegree: Int = 0

    /**
     * Read from the "imageMetaData" extra; when it is null, setupCropper configures nothing and
     * CropSaveCallback builds a new page instead.
     */
    internal var imageMetaData: ImageMetaData? = null
    private var filterAdapter: FilterAdapter? = null
    private val filterList by lazy(FilterListProvider)
    /**
     * CropSaveCallback copies this field into the result. It starts from the metadata (default 1)
     * and marks which preview is selected; convertImage takes its type as a parameter and does not
     * write this field.
     */
    @JvmField
    var imageFilterType = 1
    /**
     * Filter types the caller allows; an empty list means every filter in buildFilterOptions is
     * offered.
     */
    private val listOfFilterToShow = ArrayList<Int>()
    private val imageFilterTitle by lazy {
        hashMapOf(
            1 to getString(R.string.img_filter_original),
            9 to getString(R.string.img_filter_magic),
            10 to getString(R.string.img_filter_text_enhancer),
            8 to getString(R.string.img_filter_white_warm),
            2 to getString(R.string.img_filter_gray),
            6 to getString(R.string.img_filter_brighten),
            3 to getString(R.string.img_filter_bw),
            4 to getString(R.string.img_filter_smoother),
        )
    }
    /**
     * Stays null when no thumbnail could be made, and then no filter row is built.
     */
    private var thumbnail: Bitmap? = null
    private var filtersShown = false
    private var cropPointChanged = false
    /**
     * True when re-editing a page saved before: the output name gets a timestamp, saving deletes
     * the previous cropped file, and back closes without asking.
     */
    internal var isExistingImage = false
    /**
     * Set when the metadata has no stored corners; passed to the cropper as its last argument.
     */
    private var noPointList = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = resources.getColor(R.color.edgev2_bg_light_grey_camera_view)
        supportActionBar?.hide()
        binding = ImageCropBinding.inflate(layoutInflater)
        setContentView(binding.root)

        showCropContainer(this)

        borderColor = PermissionChecker.getColor(this, R.color.edgev2_coloraccent)

        // Without extras every field keeps its default and imageMetaData stays null, so the
        // cropper is never given an image.
        intent.extras?.let { extras ->
            imageMetaData = extras.getSerializable("imageMetaData") as ImageMetaData?
            imageFilterType = imageMetaData?.imageFilterType ?: 1
            rotatedDegree = imageMetaData?.rotatedDegree ?: 0
            isExistingImage = extras.getBoolean("isExistingImage", false)
            // Example: imageId 42 gives "42_cropped" for a new page and "42_cropped_<millis>" for
            // an existing one, so each re-save writes under a new name.
            croppedImagePath = fileNamer.pathFor(
                "${imageMetaData?.imageId}${if (isExistingImage) "_cropped_${Date().time}" else "_cropped"}"
            )
            val isImageFromGallery = extras.getBoolean("isImageFromGallery", false)

            (extras.getIntegerArrayList("listOfFilterToShow"))?.let { listFromClient ->
                this@CropViewActivity.listOfFilterToShow.clear()
                this@CropViewActivity.listOfFilterToShow.addAll(listFromClient)
            }
        }

        // The cropper is attached and given its lifecycle listener here, before the coroutine
        // below configures it.
        binding.cropLayout.addView(cropper)
        cropper.setLifeCycleListener(CropLifecycleCallback())

        // A launch on Dispatchers.Main runs after onCreate returns. setupCropper completes on the
        // main thread before loadThumbnailAndFilters starts, so the button listeners are attached
        // only after the cropper is configured.
        CoroutineScope(Dispatchers.Main).launch {
            setupCropper()
            loadThumbnailAndFilters()
        }
    }

    /**
     * Wires the buttons on the main thread, then decodes and shrinks the uncropped image and
     * renders the previews on Dispatchers.Default. It switches back to Main only to attach the
     * adapter.
     */
    private suspend fun loadThumbnailAndFilters() {
        binding.rotateIcon.setOnClickListener(this@CropViewActivity)
        binding.resetText.setOnClickListener(this@CropViewActivity)
        binding.doneText.setOnClickListener(this@CropViewActivity)
        binding.cancelText.setOnClickListener(this@CropViewActivity)
        binding.decrementBrightness.setOnClickListener(this@CropViewActivity)
        binding.incrementBrightness.setOnClickListener(this@CropViewActivity)
        binding.showFiltersIcon.setOnClickListener(this@CropViewActivity)
        // The label lets the elvis below leave only this block: with no thumbnail, no previews or
        // adapter are created, while the button listeners above stay active.
        withContext(Dispatchers.Default) thumbnail@{
            thumbnail = ThumbnailUtils.extractThumbnail(
                BitmapFactory.decodeFile(imageMetaData?.unCroppedImagePath),
                200,
                200
            ) ?: return@thumbnail
            // Thumbnail and rotation reach imageFilter before buildFilterOptions asks it for
            // previews, so previews are made after the rotation call.
            imageFilter.setBitmap(thumbnail)
            imageFilter.rotateFilterImage(rotatedDegree)
            val filterOptions = buildFilterOptions()
            // The RecyclerView and its adapter are touched only on the main thread, hence this
            // switch back.
            withContext(Dispatchers.Main) {
                filterAdapter = FilterAdapter(this@CropViewActivity, filterOptions, AddAccountCallback(this@CropViewActivity))
                binding.filterRecycler.layoutManager = LinearLayoutManager(this@CropViewActivity, LinearLayoutManager.HORIZONTAL, false)
                binding.filterRecycler.adapter = filterAdapter
            }
        }
    }

    /**
     * Dispatches taps by view id; an id not listed here falls through and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_rotate_click -> {
                // The change is marked first, so reset becomes visible (if cropLayout is visible)
                // even though no corner was dragged.
                updateResetVisibility(true)
                cropper.rotate90AntiClockwise()
            }
            R.id.tv_reset -> {
                // Restores image and corners, scrolls the filter row to its first item, lets the
                // adapter update its selection, then hides reset.
                cropper.resetImage()
                cropper.resetPoints()
                binding.filterRecycler.scrollToPosition(0)
                filterAdapter?.updateSelection()
                updateResetVisibility(false)
            }
            R.id.img_show_filters -> {
                // Toggles the filter row; INVISIBLE rather than GONE keeps its space, and the icon
                // has the dark circle background only while the row shows.
                if (!filtersShown) {
                    filtersShown = true
                    binding.filterRecycler.visibility = View.VISIBLE
                    binding.showFiltersIcon.setBackgroundResource(R.drawable.alpha_black_circle)
                } else {
                    filtersShown = false
                    binding.filterRecycler.visibility = View.INVISIBLE
                    binding.showFiltersIcon.setBackgroundResource(0)
                }
            }
            R.id.tv_done -> {
                saveCroppedImage()
            }
            R.id.tv_cancel -> {
                // Shares the back-button path, so a new page prompts for deletion and an existing
                // one just closes.
                onBackPressed()
            }
        }
    }

    /**
     * Gives the cropper the uncropped path, output path, stored corners, rotation and filter type.
     * Stored double-precision points become float CornerPoints; with no stored points the list is
     * null and noPointList tells the cropper so. When imageMetaData is null nothing is configured,
     * including the touch listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupCropper() {
        imageMetaData?.let { imageMetaData ->
            val pointList = imageMetaData.pointList?.let { doublePoints ->
                mutableListOf<Point2D>().apply {
                    // Each stored point becomes a CornerPoint added, in order, to the list being
                    // built.
                    doublePoints.map {
                        val point = CornerPoint()
                        point.x = it.x.toFloat()
                        point.y = it.y.toFloat()
                        add(point)
                    }
                }
            }
            borderColor?.let {  borderColor ->
                cropper.setCropLineBorderColor(borderColor)
                cropper.setCropEdgeColor(borderColor)
            }
            noPointList = pointList == null
            // The 10 here is the same value convertImage passes to setConvert.
            cropper.setImageToCrop(
                imageMetaData.unCroppedImagePath,
                croppedImagePath,
                pointList as ArrayList<Point2D>?,
                rotatedDegree,
                imageFilterType,
                10,
                CropProgressListener(this@CropViewActivity),
                noPointList
            )
            cropper.setOnTouchListener(CropTouchListener(this@CropViewActivity))
        }
    }

    /**
     * Items come in the fixed order original, magic, text enhancer, white warm, gray, brighten,
     * black and white, whatever the client's order. Example: listOfFilterToShow [3, 9] with
     * imageFilterType 3 yields magic (unselected) then black and white (selected); an empty list
     * yields all seven with only the current type selected.
     */
    private suspend fun buildFilterOptions(): ArrayList<FilterItem> {

        // Clearing the shared list keeps repeated calls from doubling the entries.
        if (filterList.isNotEmpty()) {
            filterList.clear()
        }

        if (listOfFilterToShow.isEmpty() || listOfFilterToShow.contains(1)) {
            filterList.add(FilterItem(getString(R.string.img_filter_original), 1, imageFilterType == 1))
        }
        if (listOfFilterToShow.isEmpty() || listOfFilterToShow.contains(9)) {
            filterList.add(FilterItem(getString(R.string.img_filter_magic), 9, imageFilterType == 9))
        }
        if (listOfFilterToShow.isEmpty() || listOfFilterToShow.contains(10)) {
            filterList.add(FilterItem(getString(R.string.img_filter_text_enhancer), 10, imageFilterType == 10))
        }
        if (listOfFilterToShow.isEmpty() || listOfFilterToShow.contains(8)) {
            filterList.add(FilterItem(getString(R.string.img_filter_white_warm), 8, imageFilterType == 8))
        }
        if (listOfFilterToShow.isEmpty() || listOfFilterToShow.contains(2)) {
            filterList.add(FilterItem(getString(R.string.img_filter_gray), 2, imageFilterType == 2))
        }
        if (listOfFilterToShow.isEmpty() || listOfFilterToShow.contains(6)) {
            filterList.add(FilterItem(getString(R.string.img_filter_brighten), 6, imageFilterType == 6))
        }
        if (listOfFilterToShow.isEmpty() || listOfFilterToShow.contains(3)) {
            filterList.add(FilterItem(getString(R.string.img_filter_bw), 3, imageFilterType == 3))
        }

        // attach a copy of each filtered preview to its item
        filterList.map {
            // A filter whose preview comes back null keeps no image.
            imageFilter.setConvertImage(it.filterType)?.let { filterImage ->
                it.image = Bitmap.createBitmap(filterImage)
            }
        }
        return filterList
    }

    /**
     * Shows the progress layout, then, for an existing page, removes the previous cropped file
     * before saving the new one. Deletion is skipped when the stored cropped and uncropped paths
     * are equal, so the source image stays. A failing delete is printed and the save still
     * proceeds; the outcome arrives in CropSaveCallback.
     */
    private fun saveCroppedImage() {
        showCropContainer(this)
        if (isExistingImage) {
            if (imageMetaData?.unCroppedImagePath != imageMetaData?.croppedImagePath) {
                imageMetaData?.croppedImagePath?.let { croppedPath ->
                    val copiedUnCroppedImageInGallery = File(croppedPath)
                    try {
                        if (copiedUnCroppedImageInGallery.exists()) {
                            copiedUnCroppedImageInGallery.delete()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        cropper.saveCrop(true, CropSaveCallback(this))
    }

    /**
     * Asks the cropper to re-render with the given type, using the same 10 as setupCropper;
     * CropImageFilterListener hides the progress view on success or failure.
     */
    fun convertImage(imageFilterType: Int) {
        cropper.setConvert(imageFilterType, 10, CropImageFilterListener(this))
    }

    /**
     * For a new page, back does not close the screen: a non-cancelable dialog themed by
     * EdgeV2SdkHelper.instance.alertDialogTheme offers delete or cancel. An existing page closes
     * without setting a result, so the caller sees RESULT_CANCELED.
     */
    override fun onBackPressed() {
        if (isExistingImage) {
            finish()
        } else {
            val dialog = AlertDialog
                .Builder(ContextThemeWrapper(this@CropViewActivity, EdgeV2SdkHelper.instance.alertDialogTheme))
                .setMessage(getString(R.string.delete_page_text))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.delete), DeleteDialogListener(this@CropViewActivity))
                .setNegativeButton(resources.getString(R.string.cancel), CancelDialogListener())
                .create()
            dialog.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cropper's cleanup runs after the activity's own destroy handling.
        cropper.onCropDestroy()
    }

    /**
     * Reset shows only when cropLayout is visible and the flag is true; for example, true with
     * cropLayout GONE still hides it.
     */
    fun updateResetVisibility(cropPointChanged: Boolean) {
        this@CropViewActivity.cropPointChanged = cropPointChanged
        binding.resetText.visibility = if ((binding.cropLayout.visibility == View.VISIBLE && this@CropViewActivity.cropPointChanged)) View.VISIBLE else View.GONE
    }

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * Only ACTION_UP counts: when a touch ends, the cropper reports whether the corners
         * changed, which shows or hides reset.
         */
        @JvmStatic
        fun handleCropTouchUp(activity: CropViewActivity, event: MotionEvent) {
            if (event.action == MotionEvent.ACTION_UP) {
                activity.updateResetVisibility(activity.cropper.isCroppedPointChanged)
            }
        }

        /**
         * Makes progressLayout visible; called in onCreate and at the start of saveCroppedImage.
         */
        @JvmStatic
        fun showCropContainer(activity: CropViewActivity) {
            activity.binding.progressLayout.visibility = View.VISIBLE
        }
    }
}
