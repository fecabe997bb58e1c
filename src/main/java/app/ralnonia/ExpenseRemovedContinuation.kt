/*
 * Reports removed expense ids to the repository along with the localized unexpensed status label.
 */
package app.ralnonia

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter

suspend fun RalnoNiaVM.expenseRemovedContinuation(expensesIds:String) =
    ralnoNiaRepo.onExpenseRemoved(context.getString(RalnoNiaStatusFilter.unexpensed.statusName),expensesIds)
