/*
 * Handles taps on an autocomplete field by opening its dropdown and reassigning its current text.
 * Whether the field may start a new query depends on its adapter: a missing or empty adapter
 * allows one, while a populated adapter only shows the suggestions it already has.
 */
package activities.expense.baseexpense

import android.view.View
import com.zoho.finance.views.ZFAutocompleteTextview

internal object DropdownClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        v!!.let { view ->
            val textView = view as ZFAutocompleteTextview
            if (textView.adapter != null && textView.adapter.isEmpty) {
                textView.canInitiateQuery(true)
                textView.showDropDown()
                textView.setText(textView.text.toString())
                return
            }
            if (textView.adapter == null) {
                textView.canInitiateQuery(true)
            } else {
                textView.canInitiateQuery(false)
            }
            textView.showDropDown()
            textView.setText(textView.text.toString())
        }
    }
}
