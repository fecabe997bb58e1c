/*
 * Shows one attachment as a page: onCreate copies the attachment's details out of the fragment
 * arguments into fields, and onCreateView then inflates the layout, wires the buttons and picks
 * how to preview the file. Images are loaded into the image view through ImageLoader, and the
 * shared PreviewCallback switches between the image and an error message once loading ends. Other
 * files show a file-type icon in the document layout instead. onCreate must run before
 * onCreateView, because mActivity and the argument fields are read there, and the parent fragment
 * must be a MultipleAttachmentFragment.
 */
package app.settings

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.squareup.picasso.Callback as ImageLoadCallback
import app.listeners2.ExpenseClickListener
import com.zoho.expense.R
import app.ui.binding.FooterBinding
import app.listeners.ClickListener2 as AttendeeClickListener
import app.camera3.MultipleAttachmentFragment
import app.ui3.FileUtils
import app.ui3.ImageLoader

class AttachmentFragment : Fragment() {
    /**
     * Set in onCreate and used in onCreateView to resolve the button colours, so it must not be
     * read before onCreate.
     */
    lateinit var mActivity : FragmentActivity
    var binding : FooterBinding? = null
    var listener : ((String, Boolean) -> Unit)? = null
    var fileTypeResId = 0
    var url : String? = null
    var docPath : String? = null
    var docId : String? = null
    var fileName : String? = null
    var uri: Uri? = null
    /**
     * Holds a colour resource id, not a colour value; ContextCompat.getColor turns it into the
     * colour that tints the buttons.
     */
    var color =  R.color.black_semi_transparent
    var fileExtension : String? = null
    var imageView : ImageView? = null
    var progressBar : ProgressBar? = null
    var errorView : TextView? = null
    var fileTypeIcon: ImageView? = null
    var documentLayout: LinearLayout? = null
    /**
     * The checkbox's starting checked state, applied only when canShowInPortalLayout is true.
     */
    private var canShowInPortal = false
    private var canShowInPortalLayout = false
    /**
     * One callback instance serves every image load below, so the success and failure views are
     * the same whichever branch loads the image.
     */
    private val previewCallback = PreviewCallback()
    private val clickListener = AttendeeClickListener(8, this)
    private val portalCheckListener = ExpenseClickListener(7, this)

    // Shows the loaded preview, or an error message when loading fails
    inner class PreviewCallback : ImageLoadCallback {
        // Called only when an image load succeeds, so the progress bar stays visible until an
        // image load finishes.
        override fun onSuccess() {
            progressBar?.setVisibility(View.GONE)
            errorView?.setVisibility(View.GONE)
            binding?.buttonLayout?.setVisibility(View.VISIBLE)
            imageView?.visibility = View.VISIBLE
        }

        // Also hides the image and the buttons, leaving only the network error text on the page.
        override fun onError(e: Exception) {
            progressBar?.setVisibility(View.GONE)
            errorView?.setVisibility(View.VISIBLE)
            binding?.buttonLayout?.setVisibility(View.GONE)
            imageView?.visibility = View.GONE
            errorView?.setText(activity?.getString(R.string.zohoinvoice_android_common_networkError_serverconnect))

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment is not attached; onCreate runs after attachment, so mActivity is
        // set before any view is built.
        mActivity = requireActivity()
        fileExtension = arguments?.getString("file_extnsn")
        // The elvis gives 0 only when there are no arguments at all; a missing key already yields
        // 0 from getInt.
        fileTypeResId = arguments?.getInt("file_type_resource_id")?:0
        url = arguments?.getString("url")
        docPath = arguments?.getString("docPath")
        docId = arguments?.getString("docId")
        fileName = arguments?.getString("file_name")
        // A saved attachment (from the server) has no "uri": the field stays null.
        uri = arguments?.getString("uri")?.let { Uri.parse(it) }
        // The default argument covers a missing key and the elvis covers null arguments, so both
        // cases fall back to black_semi_transparent.
        color = arguments?.getInt("color", R.color.black_semi_transparent)?:R.color.black_semi_transparent
        // getBoolean returns false for a missing key, and the elvis covers null arguments, so both
        // portal flags default to false.
        canShowInPortal = arguments?.getBoolean("can_show_in_portal")?: false
        canShowInPortalLayout = arguments?.getBoolean("can_show_in_portal_layout")?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.attachment,container, false)
        binding = FooterBinding.bind(view)
        imageView = binding?.image
        progressBar = binding?.progressBar
        errorView = binding?.errorInfo
        fileTypeIcon = binding?.fileTypeIcon
        documentLayout = binding?.documentLayout
        imageView?.setOnClickListener(clickListener)
        binding?.cancelButton?.setOnClickListener(portalCheckListener)
        // Throws if the parent fragment is absent or is not a MultipleAttachmentFragment.
        binding?.downloadButton?.setOnClickListener((parentFragment as MultipleAttachmentFragment).downloadClickListener)
        // Zip files get the download button and other files get the cancel button; the visible
        // button's text and 4-pixel border take the argument colour, and the border is set only
        // when the background is a GradientDrawable.
        if (FileUtils.isZipFile(fileExtension)){
            binding?.downloadButton?.visibility = View.VISIBLE
            binding?.cancelButton?.visibility = View.GONE
            binding?.downloadButton?.setTextColor(ContextCompat.getColor(mActivity, color))
            (binding?.downloadButton?.background as? GradientDrawable)?.setStroke(4,ContextCompat.getColor(mActivity, color))
        }
        else{
            binding?.downloadButton?.visibility = View.GONE
            binding?.cancelButton?.visibility = View.VISIBLE
            binding?.cancelButton?.setTextColor(ContextCompat.getColor(mActivity, color))
            (binding?.cancelButton?.background as? GradientDrawable)?.setStroke(4, ContextCompat.getColor(mActivity, color))
        }
        binding?.docName?.text = fileName
        val imageLoader = ImageLoader.instance
        if (TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(docPath)) {
                fileTypeIcon!!.setImageResource(fileTypeResId)
                documentLayout!!.visibility = View.VISIBLE
                // No load callback fires on the icon paths, so the progress bar is hidden here
                // directly.
                progressBar?.visibility = View.GONE
            }
            else if (FileUtils.isImagePath(docPath)){
                imageView?.let { it1 ->
                    imageLoader.loadImage(it1, 2, uri.toString(), null, null, null, 0, true, false, null, previewCallback, 3964)
                }
            }
            else{
                fileTypeIcon!!.setImageResource(fileTypeResId)
                documentLayout!!.visibility = View.VISIBLE
                progressBar?.visibility = View.GONE
            }
        }
        else{
            if (url?.startsWith("https://") == true && fileTypeResId == R.drawable.ic_file_type_image) {
                imageView?.let { it1 ->
                    imageLoader.loadImage(it1, 0, url!!, null, null, null, 3, false, false, mActivity, previewCallback, 1980)
                }
            }
            else if (FileUtils.isImagePath(url)){
                imageView?.let { it1 ->
                    imageLoader.loadImage(it1, 3, url!!, null, null, null, 3, false, false, null, previewCallback, 4028)
                }
            }
            else{
                fileTypeIcon!!.setImageResource(fileTypeResId)
                documentLayout!!.visibility = View.VISIBLE
                progressBar?.visibility = View.GONE
            }
        }
        // When the flag is false the checkbox is left as the layout defines it, and no listener is
        // attached.
        if (canShowInPortalLayout){
            binding?.checkBox?.visibility = if (canShowInPortalLayout) View.VISIBLE else View.GONE
            binding?.checkBox?.isChecked = canShowInPortal
            binding?.checkBox?.setOnCheckedChangeListener(SwitchCheckListener(this))
            // The tint uses the first state that matches: checked gives zf_black_1 and unchecked
            // gives gray.
            binding?.checkBox?.buttonTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)), intArrayOf(ContextCompat.getColor(requireContext(), R.color.zf_black_1),ContextCompat.getColor(requireContext(), R.color.gray)))
        }
        return binding?.root
    }

    companion object {
        /** A page for one attachment, its details in the arguments onCreate reads. */
        @JvmStatic
        fun newInstance(args: Bundle): AttachmentFragment {
            val fragment = AttachmentFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
