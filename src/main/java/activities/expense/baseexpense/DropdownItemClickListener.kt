/*
 * Applies a dropdown selection to AddSplitExpenseActivity, with the constructor kind choosing the
 * case: 0 selects a project, 1 stores a reporting tag option, 2 stores a tax, and any other kind
 * throws. Selections are written into the presenter's expenseDetails, and the tag and tax fields
 * are disabled afterwards. FocusListener re-enables a tag field on blur only when no option id was
 * stored.
 */
package activities.expense.baseexpense

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.zoho.expense.R
import com.zoho.finance.model.autocomplete.AutocompleteObject
import model.reportingtags.ReportingTagDetails

internal class DropdownItemClickListener(private val kind: Int, private val target: Any) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                val m = parent!!.getItemAtPosition(position) as AutocompleteObject
                (target as AddSplitExpenseActivity).selectProject(m.id, m.text)
            }
            1 -> {
                (target as AddSplitExpenseActivity).hideKeyboard()
                // focusedView is set by FocusListener kind 1 when a tag field gains focus, and the
                // tag id is read from the layout three levels above that field.
                val tagId: String = (target.focusedView?.parent?.parent?.parent as LinearLayout).tag.toString()
                lateinit var tagDetails: ReportingTagDetails
                var tagDetailItemPos = 0
                // Only the first line item's tags are searched, and tagDetailItemPos ends at the
                // index of the match. The tag id must be present, or tagDetails is never assigned.
                for (item in (target.presenter.expenseDetails)!!.lineItems!![0].tagDetails!!) {
                    if (item.tag_id == tagId) {
                        tagDetails = item
                        break
                    }
                    tagDetailItemPos++
                }
                val tagOptionName: String = parent!!.getItemAtPosition(position) as String
                // Options are matched by display name. When no option matches, nothing is stored,
                // but the text is still set and the field is still disabled.
                for (tagOption in tagDetails.tag_options!!) {
                    if (tagOptionName == tagOption.tag_option_name) {
                        target.presenter.expenseDetails!!.lineItems!![0].tagDetails!![tagDetailItemPos].seleced_tag_option_id = tagOption.tag_option_id
                        target.presenter.expenseDetails!!.lineItems!![0].tagDetails!![tagDetailItemPos].seleced_tag_option_name = tagOption.tag_option_name
                        break
                    }
                }
                (target.focusedView as AppCompatAutoCompleteTextView).setText(tagOptionName)
                target.focusedView?.isEnabled = false
            }
            2 -> {
                val tax = target as AddSplitExpenseActivity
                var taxItemPosition = position
                val taxItem: String = parent!!.getItemAtPosition(taxItemPosition) as String
                val taxTextView = tax.findViewById<View>(R.id.tax) as AppCompatAutoCompleteTextView
                taxTextView.isEnabled = false

                val taxes = tax.presenter.getTaxes()

                val taxNames = ArrayList<String>()

                for (tax in taxes) {
                    taxNames.add(tax.taxName!!)
                }

                // Picks the first active tax with the clicked name, so for taxes [A inactive, A,
                // B] a click on A resolves to index 1. When no active tax matches, the clicked
                // position is kept.
                for (i in taxNames.indices) {
                    if (taxNames[i] == taxItem && !taxes[i].isInactive) {
                        taxItemPosition = i
                        break
                    }
                }

                val taxTextView1 = tax.findViewById<View>(R.id.tax) as AppCompatAutoCompleteTextView
                taxTextView1.error = null
                val detailsForId = tax.presenter.expenseDetails
                // The id, name and percentage all come from the same resolved tax, and each is
                // skipped when expenseDetails is null.
                detailsForId?.let {
                    it.taxId = taxes[taxItemPosition].taxId
                }
                val detailsForName = tax.presenter.expenseDetails
                detailsForName?.let {
                    it.taxName = taxes[taxItemPosition].taxName
                }
                val detailsForPercentage = tax.presenter.expenseDetails
                detailsForPercentage?.let {
                    it.taxPercentage = taxes[taxItemPosition].taxPercentage
                }

                (tax.findViewById<View>(R.id.tax) as AppCompatAutoCompleteTextView).setText(taxes[taxItemPosition].taxName)

                val taxTypeLayout = tax.findViewById<View>(R.id.tax_type_layout) as LinearLayout?
                taxTypeLayout?.visibility = View.VISIBLE
            }
            else -> throw KotlinNullPointerException()
        }
    }
}
