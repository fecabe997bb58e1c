/*
 * Records the option picked from a tag's suggestion list into the matching entry of the report's
 * tags, then shows its name in the field and disables the field. The field is the view
 * TagFocusListener stored as bottomSheetView on focus, so that listener must have run first.
 */
package app.report.listeners

import activities.report.CreateReport
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import model.reportingtags.ReportingTagDetails

class TagItemClickListener(private val activity: CreateReport) : AdapterView.OnItemClickListener {

    @Override
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        activity.hideKeyboard()
        var tagTypeView: LinearLayout = activity.bottomSheetView?.parent!!.parent.parent as LinearLayout
        var tagTypeId: String = tagTypeView.tag.toString()
        lateinit var tagDetails: ReportingTagDetails
        var tagIndex = 0

        for (tag in activity.reportDetails?.tags!!) {
            if (tag.tag_id.equals(tagTypeId)) {
                tagDetails = tag
                break
            } else {
                tagIndex = tagIndex + 1
            }
        }
        // The option is matched by display name rather than by position, so the first option with
        // an equal name wins. If no option matches, the stored id and name stay as they were.
        var selectedTagOptionName: String = parent?.getItemAtPosition(position) as String
        for (tagOption in tagDetails.tag_options!!) {
            if (selectedTagOptionName.equals(tagOption.tag_option_name)) {
                activity.reportDetails?.tags?.get(tagIndex)?.seleced_tag_option_id =
                    tagOption.tag_option_id
                activity.reportDetails?.tags?.get(tagIndex)?.seleced_tag_option_name =
                    tagOption.tag_option_name
                break
            }
        }
        (activity.bottomSheetView as AppCompatAutoCompleteTextView).setText(selectedTagOptionName)
        activity.bottomSheetView?.setEnabled(false)
    }
}
