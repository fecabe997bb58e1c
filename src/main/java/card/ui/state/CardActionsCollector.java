package card.ui.state;

import com.zoho.expense.expenseV2.common.model.ItemDetails;
import com.zoho.expense.expenseV2.common.model.ItemList;
import gu.x0_2;
import ht.d_2;
import java.util.ArrayList;

@kt.e_2(
        c = "com.zoho.expense.expenseV2.ui.card.viewModel.CardViewModel$getCardActionsReasonCodes$1$1$1",
        f = "CardViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CardActionsCollector extends kt.i_2 implements st.p_2 {
    public final CardViewModel viewModel;
    public Object result;
    public final String cardId;

    public CardActionsCollector(d_2 completion, String cardId, CardViewModel viewModel) {
        super(2, completion);
        this.viewModel = viewModel;
        this.cardId = cardId;
    }

    @Override
    public final Object B(Object v1, Object v2) {
        // Entry point: makes a fresh instance bound to the completion and the item list, then runs
        // it with a unit result.
        return ((CardActionsCollector)this.D((d_2)v2, (Object)((ItemList)v1))).K(dt.u_2.a);
    }

    @Override
    public final d_2 D(d_2 completion, Object value) {
        // Each run gets its own instance, so the captured card id and view model carry over while
        // result stays per call.
        CardActionsCollector collector = new CardActionsCollector(completion, cardId, viewModel);
        collector.result = value;
        return collector;
    }

    @Override
    public final Object K(Object $result) {
        jt.a_2 suspended = jt.a_2.COROUTINE_SUSPENDED;
        dt.o_2.b($result);
        ItemList itemList = (ItemList)this.result;
        x0_2 stateFlow = viewModel.uiState;

        Object current;
        CardUiState state;
        ArrayList<ItemDetails> data;
        // Retry until the compare-and-set of the new state succeeds.
        do {
            current = stateFlow.getValue();
            state = (CardUiState)current;
            data = itemList.getData();
        } while (!stateFlow.h(current, CardUiState.copy$default(state, null, null, null, null, null, null, cardId,
                false, true, false, false, false, false, false, false, false, false, false, false, false, false,
                false, false, null, null, null, data, null, null, 939523455)));
        return dt.u_2.a;
    }
}
