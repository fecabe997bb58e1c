/*
 * Hosts a Compose view that renders AdvanceSectionContent for one expense report, taking the
 * report and two boolean flags from the fragment's arguments.
 */
package app.expense.managepayments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView

import model.ExpenseReport.ExpenseReportDetails

import theme.AppTheme

class ExpenseReportFragment : BaseHiltFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Arguments must carry a serialized ExpenseReportDetails under this key; the non-null cast
        // throws if the entry or the arguments are missing.
        val expenseReportDetails =
            arguments?.getSerializable("expenseReportDetails") as ExpenseReportDetails
        // Both flags fall back to false when absent.
        val canEdit = arguments?.getBoolean("can_edit", false) ?: false
        val canRecord = arguments?.getBoolean("can_record", false) ?: false
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme(false) {
                    // The fragment itself is passed along, and the returned composable is invoked
                    // directly with the current composer.
                    AdvanceSectionContent(
                        expenseReportDetails,
                        canEdit,
                        canRecord,
                        this@ExpenseReportFragment
                    ).invoke(currentComposer, 0)
                }
            }
        }
    }
}
