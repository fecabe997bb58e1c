/*
 * Copies a card transaction loaded from the database into the screen's expense entry as a new
 * ExpenseRecord, then asks BaseRecordExpense to recompute its type flags and redraw.
 */
package activities.expense.baseexpense

import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails
import listeners.ExpenseEntry
import listeners.ExpenseRecord

fun fillExpenseDetailsCoroutine(
    dbExpenseDetail: CardTransactionListItemDetails?,
    baseRecordExpense: BaseRecordExpense
) {
    // A null detail leaves the current entry, flags and views untouched.
    if (dbExpenseDetail != null) {
        val mExpenseEntry: ExpenseEntry = baseRecordExpense.expenseEntry
        val expenseDetail = ExpenseRecord().apply {
            date =  dbExpenseDetail.date
            // Amount, its formatted text and the currency id and code each become null when amount
            // or its currency is null.
            amount= dbExpenseDetail.amount?.value
            currencyId = dbExpenseDetail.amount?.currency?.currencyId
            description = dbExpenseDetail.transactionDescription
            currencyCode = dbExpenseDetail.amount?.currency?.currencyCode
            // The transaction id is kept in the notes field.
            notes = dbExpenseDetail.transactionId
            dateFormatted = dbExpenseDetail.dateFormatted
            // read but not stored on the record
            dbExpenseDetail.accountSubType
            amountFormatted = dbExpenseDetail.amount?.valueFormatted
            referenceNumber = dbExpenseDetail.referenceNumber
            merchantName = dbExpenseDetail.merchantName
            status = dbExpenseDetail.status
            paidThroughAccountId = dbExpenseDetail.cardId
            paidThroughAccountName = dbExpenseDetail.cardName
            addedFromCard = true
            mileageType = "non_mileage"
        }
        // The record is assigned before updateExpenseTypeFlags and refreshViewAndMenu so both work
        // from the new expense.
        mExpenseEntry.expense = expenseDetail
        baseRecordExpense.updateExpenseTypeFlags()
        baseRecordExpense.refreshViewAndMenu()
    }
}
