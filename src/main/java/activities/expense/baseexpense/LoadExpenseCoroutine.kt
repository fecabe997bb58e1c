/*
 * Queries a card transaction by id on the calling dispatcher, then fills the expense screen with
 * it on the main thread.
 */
package activities.expense.baseexpense

import com.zoho.expense.database.ZExpenseRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadExpenseCoroutine(database: ZExpenseRoomDatabase,id:String, baseRecordExpense: BaseRecordExpense){
    val  response = database.cardTransactionDao().getTransactionDetails(id)
    withContext(Dispatchers.Main) {
        fillExpenseDetailsCoroutine(response, baseRecordExpense)
    }
}
