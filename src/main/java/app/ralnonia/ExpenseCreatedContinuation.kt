/*
 * Forwards a newly created expense to the repository, tagged with the localized label of the
 * expensed status.
 */
package app.ralnonia

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter

suspend fun RalnoNiaVM.expenseCreatedContinuation(
    expenseName: String,
    expenseDate: String,
    expenseId: String
) = ralnoNiaRepo.onExpenseCreated(context.getString(RalnoNiaStatusFilter.expensed.statusName),expenseName,expenseDate,expenseId)
