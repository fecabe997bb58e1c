package card.ui.state;

import com.zoho.expense.expenseV2.ui.card.model.CardTransactionDetails;
import ht.d_2;

@kt.e_2(
        c = "com.zoho.expense.expenseV2.ui.card.viewModel.CardViewModel$getCardTransactionDetails$1$1$1",
        f = "CardViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CardTransactionCollector extends kt.i_2 implements st.p_2 {
    public final CardViewModel viewModel;
    public Object details;

    public CardTransactionCollector(CardViewModel viewModel, d_2<? super CardTransactionCollector> completion) {
        super(2, (d_2) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object B(Object v1, Object v2) {
        // Builds a bound copy for these details and runs it with a unit result.
        return ((CardTransactionCollector)this.D((d_2)v2, (Object)((CardTransactionDetails)v1))).K(dt.u_2.a);
    }

    @Override
    public final d_2 D(d_2 completion, Object value) {
        CardTransactionCollector collector = new CardTransactionCollector(viewModel, completion);
        collector.details = value;
        return collector;
    }

    @Override
    public final Object K(Object $result) {
        jt.a_2 suspended = jt.a_2.COROUTINE_SUSPENDED;
        dt.o_2.b($result);
        CardTransactionDetails transactionDetails = (CardTransactionDetails)this.details;
        // Only the transaction part is passed on; the rest of the details object is dropped.
        viewModel.onEvent(new CardUpdateEffect.TransactionDetails(transactionDetails.getTransaction()));
        return dt.u_2.a;
    }
}
