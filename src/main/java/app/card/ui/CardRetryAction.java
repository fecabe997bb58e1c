/*
 * a() casts the inherited field s to CardViewModel and calls retryLoad on it. The constructor only
 * forwards its six arguments to tt.k_2.
 */
package app.card.ui;

public final class CardRetryAction extends tt.k_2 implements st.a_2 {
    @Override
    public final Object a() {
        ((card.ui.state.CardViewModel) s).retryLoad();
        return dt.u_2.a;
    }

    public CardRetryAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
