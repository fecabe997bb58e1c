package app.company.json

import advancePayment.AdvancePaymentRepository
import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem

// Suspend body of CompanyResponseParser.insertAdvanceItem.
class InsertAdvanceItemCoroutine(
    val parser: CompanyResponseParser,
    val items: ArrayList<AdvancePaymentListItem>
) : suspend () -> Unit {

    /** The form the decompiled service builds it in, with the (unused) completion last. */
    constructor(parser: CompanyResponseParser, items: ArrayList<AdvancePaymentListItem>, completion: kotlin.coroutines.Continuation<*>?) : this(parser, items)

    /**
     * The cast throws ClassCastException if the parser's holder is some other type. The whole list is
     * passed in one call.
     */
    override suspend fun invoke() {
        (this.parser.holder as AdvancePaymentRepository).deleteAdvancePayments(
            this.items
        )
    }
}
