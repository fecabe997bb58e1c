/*
 * Handles focus changes on input fields for two screens, and listenerType decides which one. With
 * type 0 the context is a RecordBulkDratania. Gaining focus records the view as the focused one
 * and opens its dropdown. Losing focus clears a reporting-tag field when its tag has no selected
 * option. With any other type the context is a RecordPerdyme, and losing focus rounds the
 * number-of-days entry up to the next quarter day.
 */
package app.dratania

import activities.base.RootActivity
import activities.expense.bulkperdiem.RecordBulkDratania
import activities.expense.record.RecordPerdyme
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import kotlin.math.floor

/**
 * The context must be an instance of the activity class that matches listenerType, because each
 * branch casts it and the cast throws ClassCastException otherwise.
 */
class DrataNiaFocusListener(
    @JvmField val context: RootActivity,
    @JvmField val listenerType: Int
) : android.view.View.OnFocusChangeListener {

    /**
     * z is true when the view gains focus and false when it loses focus.
     */
    override fun onFocusChange(view: View, z: Boolean) {
        when (listenerType) {
            0 -> {
                val recordActivity = context as RecordBulkDratania
                if (z) {
                    recordActivity.focusedView = view
                    val autoComplete = view as androidx.appcompat.widget.AppCompatAutoCompleteTextView
                    // The dropdown is opened 300 ms later, and only when performClick reports that
                    // a click listener handled the click.
                    if (autoComplete.performClick()) {
                        autoComplete.postDelayed(
                            { autoComplete.showDropDown() },
                            300L
                        )
                    }
                } else {
                    // The reporting tag id is stored on the row layout three levels up
                    val tagId = (view.parent.parent.parent as LinearLayout).tag.toString()

                    // index ends as the position of the first reporting tag whose tag_id equals
                    // the row's tag string.
                    var index = 0
                    for (item in recordActivity.mPstr.expenseDetails.reportingTags) {
                        if (item.tag_id == tagId) {
                            break
                        }
                        index++
                    }

                    var tagOptionId: String? = null

                    val tags = recordActivity.mPstr.expenseDetails.reportingTags
                    if (tags != null) {
                        val matchingTag = tags[index]
                        if (matchingTag != null) {
                            tagOptionId = matchingTag.seleced_tag_option_id
                        }
                    }

                    // A null or empty selected option id means the typed text was never turned
                    // into a choice, so the field is blanked and re-enabled for new input.
                    val isSelectionEmpty = TextUtils.isEmpty(tagOptionId)
                    if (isSelectionEmpty) {
                        val autoComplete = view as AppCompatAutoCompleteTextView
                        autoComplete.setText("")
                        autoComplete.isEnabled = true
                    }
                }
            }
            else -> {
                val recordActivity = context as RecordPerdyme
                if (!z) {
                    val binding = recordActivity.mBinding
                    val editText = binding.perdymeView.perdymeNoOfDays
                    val amountText = editText.text.toString()

                    // The trim drops spaces and control characters, so input made only of
                    // whitespace counts as empty.
                    val trimmedText = amountText.trim { it <= ' ' }

                    val isInputEmpty = TextUtils.isEmpty(trimmedText)

                    if (!isInputEmpty) {
                        val amountToCheck = recordActivity.mBinding.perdymeView.perdymeNoOfDays.text.toString().toDouble()

                        // Extract the fraction (e.g. 5.75 becomes 0.75)
                        val fraction = amountToCheck - floor(amountToCheck)

                        // Quarter values are exact in binary floating point, so equality holds for
                        // inputs such as 2.5 or 3.75, which are left unchanged.
                        val isExactStep = (fraction == 0.0 || fraction == 0.25 || fraction == 0.5 || fraction == 0.75 || fraction == 1.0)

                        if (!isExactStep) {
                            // For example, 2.3 has fraction about 0.3, and the first step above it
                            // is 0.5, giving 2.5. For 2.8 the fraction is about 0.8, so the step
                            // is 1.0, giving 3.0. The fraction is always below 1, so some step is
                            // found and the !! below holds.
                            val steps = arrayOf(0.25, 0.5, 0.75, 1.0)
                            var closestStep: Double? = null
                            // Round the fraction up to the next quarter step
                            (0..3).asSequence()
                                .filter { index -> closestStep == null && fraction < steps[index] }
                                .forEach { index -> closestStep = steps[index] }

                            val wholeNumber = floor(amountToCheck)
                            val newAmount = wholeNumber + closestStep!!

                            // Double.toString writes the result, for example "2.5" or "3.0".
                            recordActivity.mBinding.perdymeView.perdymeNoOfDays.setText(newAmount.toString())
                        }
                    }
                }
            }
        }
    }
}
