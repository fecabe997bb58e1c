/*
 * Recalculates amounts on RecordPerdyme when a field's focus changes, choosing what to do by the
 * type fixed at construction. Type 0 acts only when the days field loses focus with non-blank
 * text, running adjustDaysToQuarter before calculateDayBasedAmount. Type 1 recalculates on every
 * focus change, whether focus is gained or lost, and any other type throws.
 */
package activities.expense.record

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.zoho.expense.R

class PerdymeFocusListener(
    private val type: Int,
    private val target: RecordPerdyme
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (type) {
            0 -> {
                if (!hasFocus) {
                    // Trimming every character up to and including space treats whitespace-only
                    // input as empty, so nothing is recalculated.
                    val days = target.findViewById<EditText>(R.id.perdyme_no_of_days).text.toString().trim { it <= ' ' }
                    if (!TextUtils.isEmpty(days)) {
                        target.adjustDaysToQuarter()
                        target.calculateDayBasedAmount()
                    }
                }
            }
            1 -> RecordPerdyme.recalculateAmount(target)
            else -> throw NullPointerException()
        }
    }
}
