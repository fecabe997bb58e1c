package listeners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.zoho.scanner.edgev2.activity.CropViewActivity

/** Watches the finger on the crop view: when it lifts, the screen shows Reset if a corner moved. The view still drags the corner. */
class CropTouchListener(private val activity: CropViewActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        CropViewActivity.handleCropTouchUp(activity, event)
        return false
    }
}
