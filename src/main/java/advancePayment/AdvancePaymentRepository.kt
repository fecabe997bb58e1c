package advancePayment

import androidx.paging.PagingSource
import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem
import java.util.ArrayList

interface AdvancePaymentRepository {
    /**
     * Returns COROUTINE_SUSPENDED while the operation is still pending, otherwise Unit.
     */
    suspend fun approveAdvancePayment(advanceId: String)

    suspend fun deleteAdvancePayments(advanceIds: ArrayList<AdvancePaymentListItem>)

    /**
     * Keys are Integer page positions and items are AdvancePaymentListItem.
     */
    fun getPagingSource(): PagingSource<Int, AdvancePaymentListItem>

    suspend fun updateAdvancePayment()
}
