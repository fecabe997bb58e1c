/*
 * A callable reference that, when invoked, calls refresh() on the receiver it was built with.
 */
package app.card.ui;

import card.ui.state.CardViewModel;

public final class RefreshCardAction extends tt.k_2 implements st.a_2 {
	public RefreshCardAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
		super(arity, receiver, owner, name, signature, flags);
	}

	@Override
	public final Object a() {
		((CardViewModel) this.s).refresh();
		return dt.u_2.a;
	}
}
