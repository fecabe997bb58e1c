/*
 * Holds the state of CardTransactionsRemoteMediator's suspended load call while it waits at a
 * suspension point. The paging state, load state and mediator fields carry values from one resume
 * to the next. K records the resumed value in lastResult, sets the sign bit of resultMask, then
 * re-enters outer.a with this object.
 */
package app.card.paging;

import h7.d2_2;
import h7.k0_2;

@kt.e_2(c = "com.zoho.expense.expenseV2.ui.card.mediator.CardTransactionsRemoteMediator", f = "CardTransactionsRemoteMediator.kt", l = {35, 53, 57}, m = "load")
public final class CardTransactionsLoadContinuation extends kt.c_2 {
    public d2_2 pagingState;
    public k0_2 loadState;
    public Object mediator;
    public Object lastResult;
    public int resultMask;
    public final CardTransactionsRemoteMediator outer;

    public CardTransactionsLoadContinuation(CardTransactionsRemoteMediator outer, kt.c_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object K(Object result) {
        this.lastResult = result;
        // flags the continuation as resumed before re-entering the suspended load
        this.resultMask |= Integer.MIN_VALUE;
        return this.outer.a(null, null, this);
    }
}
