package card.ui.state;

import com.zoho.expense.expenseV2.ui.card.model.CardPolicyList;
import gu.x0_2;
import ht.d_2;

@kt.e_2(
        c = "com.zoho.expense.expenseV2.ui.card.viewModel.CardViewModel$getCardPolicyList$1$1$1",
        f = "CardViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CardPolicyCollector extends kt.i_2 implements st.p_2 {
    public final CardViewModel viewModel;
    public Object policyList;

    public CardPolicyCollector(CardViewModel viewModel, d_2<? super CardPolicyCollector> completion) {
        super(2, (d_2) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object B(Object v1, Object v2) {
        // Creates a bound copy for this policy list and runs it at once.
        return ((CardPolicyCollector)this.D((d_2)v2, (Object)((CardPolicyList)v1))).K(dt.u_2.a);
    }

    @Override
    public final d_2 D(d_2 completion, Object value) {
        // A new instance per call keeps the policy list from leaking between runs.
        CardPolicyCollector collector = new CardPolicyCollector(viewModel, completion);
        collector.policyList = value;
        return collector;
    }

    @Override
    public final Object K(Object $result) {
        jt.a_2 suspended = jt.a_2.COROUTINE_SUSPENDED;
        dt.o_2.b($result);
        CardPolicyList policies = (CardPolicyList)this.policyList;
        x0_2 stateFlow = viewModel.uiState;

        Object current;
        CardUiState state;
        // Retry until the compare-and-set of the new state succeeds.
        do {
            current = stateFlow.getValue();
            state = (CardUiState)current;
        } while (!stateFlow.h(current, CardUiState.copy$default(state, null, null, null, null, null, null, null,
                false, false, false, false, false, false, false, false, false, false, false, true, false, false,
                false, false, null, null, null, null, policies.getCardPolicies(), null, 804782079)));
        return dt.u_2.a;
    }
}
