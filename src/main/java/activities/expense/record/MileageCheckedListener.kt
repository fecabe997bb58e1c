/*
 * Reacts to a checkbox on the RecordMileage screen, choosing what to do by the type fixed at
 * construction. Type 0 hands the state to RecordMileage.applyOdometerMode, type 2 copies it to
 * isReclaimVat on attachmentFragment2 and refreshes the VAT section, and type 3 stores it as flag
 * 101 on the model. Type 1 does the most. Checking hides the entity, tax and reclaim views, clears
 * the tax fields and makes the amount negative. Unchecking restores the tax views according to
 * projectSelected and makes the amount positive again, so the sign of the amount follows the box.
 */
package activities.expense.record

import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import com.zoho.expense.R
import java.math.BigDecimal

/**
 * type selects the branch in onCheckedChanged; any value outside 0 to 3 makes every toggle throw
 * NullPointerException.
 */
class MileageCheckedListener(
    private val type: Int,
    private val target: RecordMileage
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> RecordMileage.applyOdometerMode(target, isChecked)
            1 -> {
                // applyBoolState and updateFieldVisibility run for both states, before the work
                // specific to checked or unchecked below.
                RecordMileage.applyBoolState(target, isChecked)
                target.updateFieldVisibility(isChecked)
                if (isChecked) {
                    val entityFieldsCardView = target.findViewById<LinearLayout>(R.id.entity_fields_card_view)
                    entityFieldsCardView.visibility = View.GONE
                    val taxLayout = target.findViewById<LinearLayout>(R.id.tax_layout)
                    taxLayout.visibility = View.GONE
                    val reclaimTaxCheck = target.findViewById<AppCompatCheckBox>(R.id.reclaim_vat_checkbok)
                    reclaimTaxCheck.visibility = View.GONE
                    // This is the same view as reclaimTaxCheck, so the reclaim box is unchecked as
                    // well as hidden; with the tax name, code and rate cleared next, no tax data
                    // remains while the tax views are gone.
                    val reclaimVatCheckBox = target.findViewById<AppCompatCheckBox>(R.id.reclaim_vat_checkbok)
                    reclaimVatCheckBox.isChecked = false
                    // Each `!!` throws if attachmentFragment2 is null at this point.
                    target.getMileageModel().attachmentFragment2!!.taxName = ""
                    target.getMileageModel().attachmentFragment2!!.taxCode = ""
                    target.getMileageModel().attachmentFragment2!!.taxRate = ""

                    // Flip a positive amount to its negative value
                    if (!TextUtils.isEmpty(target.findViewById<EditText>(R.id.amount).text.toString().trim())
                            && target.findViewById<EditText>(R.id.amount).text
                            .toString()
                            .trim().toBigDecimalOrNull()?.signum() ?: 0 > 0
                    ) {
                        // For example "12.50" becomes "-12.50", since multiplying by -1 keeps the
                        // scale of 2.
                        target.findViewById<EditText>(R.id.amount).setText(
                                (
                                        BigDecimal(
                                                target.findViewById<EditText>(
                                                    R.id.amount
                                                ).text.toString().trim()
                                        ).multiply(
                                                BigDecimal(
                                                    -1
                                                )
                                        )
                                        ).toString()
                        )
                    }
                } else {
                    // 205 gets updateBikeVisibility, while 203, 208 and 209 get neither call;
                    // every other value runs updateTaxSection before updateTaxLayout.
                    if (target.getMileageModel().projectSelected == 205) {
                        RecordMileage.updateBikeVisibility(target)
                    } else if (target.getMileageModel().projectSelected != 203 && target.getMileageModel()
                            .projectSelected != 208 && target.getMileageModel()
                            .projectSelected != 209
                    ) {
                        target.updateTaxSection()
                        target.updateTaxLayout()
                    }
                    // Flip a negative amount back to its positive value
                    if (!TextUtils.isEmpty(
                            target.findViewById<EditText>(
                                R.id.amount
                            ).text.toString().trim()
                        )
                        && target.findViewById<EditText>(R.id.amount).text
                            .toString()
                            .trim().toBigDecimalOrNull()?.signum() ?: 0 < 0
                    ) {
                        // For example "-8.0" becomes "8.0", so an amount that was checked and then
                        // unchecked, without edits in between, returns to its starting value.
                        target.findViewById<EditText>(R.id.amount).setText(
                                (
                                        BigDecimal(
                                                target.findViewById<EditText>(
                                                    R.id.amount
                                                ).text.toString().trim()
                                        ).multiply(
                                                BigDecimal(
                                                    -1
                                                )
                                        )
                                        ).toString()
                        )
                    }
                }
            }
            2 -> {
                // attachmentFragment2 may be null here; in that case the flag is not stored, but
                // updateVatSection still runs.
                val expenseDetails = RecordMileage.getModel(target).attachmentFragment2
                if (expenseDetails != null) {
                    expenseDetails.isReclaimVat = isChecked
                }
                target.updateVatSection()
            }
            3 -> {
                val model = RecordMileage.getModel(target)
                model.setFlag(101, isChecked)
            }
            else -> throw NullPointerException()
        }
    }
}
