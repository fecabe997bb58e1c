/*
 * Keeps a reporting tag's autocomplete field in step with the option stored for that tag. When the
 * field loses focus, its typed text is cleared unless the tag already has an option id. When it
 * gains focus, the field is recorded on CreateReport and its suggestion list opens shortly after.
 */
package app.report.listeners


import activities.report.CreateReport
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class TagFocusListener(private val activity: CreateReport) :  View.OnFocusChangeListener{
    override fun onFocusChange(view: View?, hasFocus: Boolean) {

        if (!hasFocus){
            // The row three parents up holds the tag id in its view tag, so this nesting must hold
            // or the cast fails.
            var tagTypeView: LinearLayout = view?.parent!!.parent.parent as LinearLayout
            var tagTypeId: String = tagTypeView.tag.toString()
            var index = 0

            for (tag in activity.reportDetails?.tags!!) {
                if (tag.tag_id.equals(tagTypeId)) {
                    break
                } else {
                    index = index + 1
                }
            }
            var selected_tag_option_id:String? = activity.reportDetails?.tags?.get(index)?.seleced_tag_option_id
            // Typed text that doesn't match a chosen option is cleared
            if (TextUtils.isEmpty(selected_tag_option_id)) {
                (view as AppCompatAutoCompleteTextView).setText("")
                // Re-enabled so the user can type again, since TagItemClickListener disables the
                // field once an option is picked.
                view.isEnabled = true
            }
            return
        }

        activity.bottomSheetView = view


        if ((view as AppCompatAutoCompleteTextView).performClick()) {
            view.postDelayed(ShowDropDownRunnable(view), 300)
        }
    }
}
