/*
 * Holds the state of CardListRemoteMediator's suspended load call between suspension points. The
 * paging state, load state and mediator fields keep their values across resumes. K stores the
 * resumed value, sets the top bit of the mask, then calls outer.a again with this object.
 */
package app.card.paging;

import h7.d2_2;
import h7.k0_2;

@kt.e_2(c = "com.zoho.expense.expenseV2.ui.card.mediator.CardListRemoteMediator", f = "CardListRemoteMediator.kt", l = {37, 55, 59}, m = "load")
public final class CardListLoadContinuation extends kt.c_2 {
    public d2_2 pagingState;
    public k0_2 loadState;
    public Object mediator;
    public Object lastResult;
    public int resultMask;
    public final CardListRemoteMediator outer;

    public CardListLoadContinuation(CardListRemoteMediator outer, kt.c_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object K(Object obj) {
        this.lastResult = obj;
        // flags the continuation as resumed before re-entering the suspended load
        this.resultMask |= Integer.MIN_VALUE;
        return this.outer.a(null, null, this);
    }
}
