/*
 * Bundles three unrelated actions behind one a() call, picked by kind: kind 0 reads a state value
 * as a float, kind 1 posts a card effect, and every other kind, negative ones included, forwards
 * to state's own a().
 */
package app.ui.components;

import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;

public final class ActionThunk implements st.a_2 {
    public ActionThunk(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object a() {
        // state must match kind, or the cast for that branch throws ClassCastException.
        switch (this.kind) {
            case 0:
                {
                    y2.j3_2 liveTrackingState = (db.b_2) this.state;
                    return ((Number) liveTrackingState.getValue()).floatValue();
                }
            case 1:
                ((CardViewModel) this.state).p(new CardUpdateEffect.CardActionReasonSheet(0));
                return dt.u_2.a;
            default:
                {
                    ((bq.c0_2) this.state).a();
                    return dt.u_2.a;
                }
        }
    }

    public final Object state;

    public final int kind;
}
