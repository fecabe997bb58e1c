package reportdetails

import activities.report.ReportDetails
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/**
 * The report details' drawables, read from the screen's own (localized) resources with its theme.
 */
class ReportResourceProvider(private val activity: ReportDetails) {
    fun getDrawable(id: Int): Drawable? =
        ResourcesCompat.getDrawable(activity.getAppResources(), id, activity.theme)
}
