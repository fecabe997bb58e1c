package activities

import android.graphics.Typeface
import app.common.ExpenseUtil
import com.zoho.expense.R
import ui.privacy.OnboardingSlideFragment

/**
 * One page of the getting-started slides the sign-in screen pages through (five pages, the
 * "page" argument picks one): the app's picture and title for it, in the app's typeface.
 */
class AttachmentsFragment : OnboardingSlideFragment() {

    override fun getAppPackage(): String = requireContext().packageName

    override fun getImageResources(): IntArray = IntArray(5) { R.drawable.getting_started_slide }

    override fun getTitleResources(): IntArray = intArrayOf(
        R.string.getting_started_title_expenses,
        R.string.getting_started_title_receipts,
        R.string.getting_started_title_reports,
        R.string.getting_started_title_mileage,
        R.string.getting_started_title_approvals
    )

    override fun getTitleTypeface(): Typeface = ExpenseUtil.getTypeface(requireContext())

    override fun getDescriptionTypeface(): Typeface = ExpenseUtil.getTypeface(requireContext())
}
