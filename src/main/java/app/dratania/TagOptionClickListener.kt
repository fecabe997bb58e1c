package app.dratania

import activities.expense.bulkperdiem.RecordBulkDratania
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import model.reportingtags.ReportingTagDetails

/**
 * Writes the picked drop-down option back into the tag list held by the presenter, then locks the
 * text field that showed the list.
 */
class TagOptionClickListener(val activity: RecordBulkDratania) : AdapterView.OnItemClickListener {


    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // Find the tag row that holds the current view
        activity.hideKeyboard()
        // Three parents up from the text field is the row layout whose tag holds the tag id, so
        // the layout nesting must stay this deep or the cast fails.
        val currentView = activity.contentView?.parent?.parent?.parent
        val currentTag = (currentView as LinearLayout).tag.toString()

        var index = 0
        // Stays unset when no tag id matches the row, and reading it below then throws.
        lateinit var tagDetails: ReportingTagDetails
        for( tag in activity.presenter.expenseDetails.tagDetails){
            if(tag.tag_id == currentTag){
                tagDetails = tag
                break;
            }else{
                index++
            }
        }

        val selectedTagOption = adapterView?.getItemAtPosition(position) as String
        // Matches on the option name, so with two options of the same name the first one's id is
        // stored.
        for (i in 0 until tagDetails.tag_options!!.count()) {
            if (selectedTagOption == tagDetails.tag_options[i].tag_option_name) {
                activity.presenter.expenseDetails.tagDetails?.get(index)?.seleced_tag_option_id = tagDetails.tag_options[i].tag_option_id
                activity.presenter.expenseDetails.tagDetails?.get(index)?.seleced_tag_option_name = tagDetails.tag_options[i].tag_option_name
                break
            }
        }

        // Selected an option from drop down automatically update the editText
        val view = activity.contentView as AppCompatAutoCompleteTextView
        view.setText(selectedTagOption)

        // On updating the view contentView become autoTextField so it is required to
        // disable it once it is been populated.
        activity.contentView?.isEnabled = false

    }
}
