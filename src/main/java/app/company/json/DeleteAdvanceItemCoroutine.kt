package app.company.json

import advancePayment.AdvancePaymentRepository

// Suspend body of CompanyResponseParser.deleteAdvanceItem.
class DeleteAdvanceItemCoroutine(
    val parser: CompanyResponseParser,
    val itemId: String
) : suspend () -> Unit {

    /** The form the decompiled service builds it in, with the (unused) completion last. */
    constructor(parser: CompanyResponseParser, itemId: String, completion: kotlin.coroutines.Continuation<*>?) : this(parser, itemId)

    /**
     * The cast throws ClassCastException if the parser's holder is not an
     * AdvancePaymentRepository.
     */
    override suspend fun invoke() {
        (this.parser.holder as AdvancePaymentRepository).approveAdvancePayment(
            this.itemId
        )
    }
}
