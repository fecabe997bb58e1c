package attachments

import activities.report.ReportDetails
import android.view.View

/**
 * An action of the details screens; type picks the screen: 6 is the report, whose attachment
 * count opens the attachments panel with the report's attachments.
 */
class AttachmentCountClickListener(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            6 -> with(target as ReportDetails) {
                showAttachmentsFragment(reportDetails?.attachmentDetails ?: ArrayList(), false)
                setAttachmentLayoutVisible(true)
            }
        }
    }
}
