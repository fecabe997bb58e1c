package listeners

import android.view.View
import android.widget.Toast
import com.zoho.expense.R
import com.zoho.scanner.edgev2.activity.CropViewActivity
import com.zoho.scanner.edgev2.crop.ZImageCropProgressListener

/** The crop screen's page loading: the progress goes once the page is shown; a page that can't be read closes the screen. */
class CropProgressListener(private val activity: CropViewActivity) : ZImageCropProgressListener.ImageLoadedListener {
    override fun imageLoadedSuccess() {
        activity.findViewById<View>(R.id.progress_bar_layout)?.visibility = View.GONE
    }

    override fun imageLoadedFailed(message: String?) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        activity.finish()
    }
}
