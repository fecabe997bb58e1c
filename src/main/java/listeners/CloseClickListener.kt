package listeners

import activities.report.ReportViolationsActivity
import android.view.View

/**
 * The close button of a screen's overlay; type picks it: 6 is the attachment preview of the
 * report violations, which it hides as Back does.
 */
class CloseClickListener(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            6 -> {
                val activity = target as ReportViolationsActivity
                activity.mExpBottomSheetBehavior.isHideable = true
                activity.setLoading(false)
                activity.mBinding.attachmentLayout.rootLayout.visibility = View.GONE
            }
        }
    }
}
