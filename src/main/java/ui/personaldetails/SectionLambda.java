/*
 * Content chosen by variant. Variant 0 casts target to the fragment and shows the branches section
 * title; every other variant casts target to ActivateCardAction2 and shows the inactive-card empty
 * state with a mark-as-active action. A target that does not match its variant fails with
 * ClassCastException. Both branches skip their content when the changed flags mark nothing changed
 * and the composer allows skipping.
 */
package ui.personaldetails;

import androidx.compose.foundation.lazy.layout.n0_2;

import app.card.ui.ActivateCardAction2;
import app.composables.PlaceholderViews;

import com.zoho.expense.R;

import h2.i_2;

import handlers.ClickHandler;

public final class SectionLambda implements st.q_2 {
    public final int variant;
    public final Object target;

    public SectionLambda(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                i2.b_2 lazyItemScope = (i2.b_2) obj;
                y2.j_2 composer = (y2.j_2) obj2;
                int intValue = ((Number) obj3).intValue();
                tt.l_2.g(lazyItemScope, "$this$item");
                if ((intValue & 81) != 16 || !composer.r()) {
                    String f = n0_2.f(R.string.ze_branches_label, composer);
                    ((PersonalDetailsFragment) this.target).showSectionTitle(f, composer, 64);
                } else {
                    composer.v();
                }
                return dt.u_2.a;
            // Any variant other than 0 lands here, so the caller must pass an ActivateCardAction2
            // as target.
            default:
                i_2 boxScope = (i_2) obj;
                y2.j_2 composer2 = (y2.j_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                tt.l_2.g(boxScope, "$this$BoxWithRoundedCorners");
                if ((intValue2 & 81) != 16 || !composer2.r()) {
                    String f2 = n0_2.f(R.string.ze_inactive_card_description, composer2);
                    String f3 = n0_2.f(R.string.ze_common_markasactive, composer2);
                    composer2.J(1803322510);
                    ActivateCardAction2 action = (ActivateCardAction2) this.target;
                    boolean changed = composer2.I(action);
                    Object f4 = composer2.f();
                    // the click handler is remembered until the action changes
                    if (changed || f4 == y2.j_2.a_2.a) {
                        // The handler is built from 3 and the action and stored through B, so
                        // later compositions reuse it.
                        f4 = new ClickHandler(3, action);
                        composer2.B(f4);
                    }
                    st.a_2 onClick = (st.a_2) f4;
                    composer2.A();
                    // The empty state combines the inactive card drawable, the description text
                    // and the mark-as-active label, with the remembered handler as its click
                    // action.
                    PlaceholderViews.EmptyStateView(R.drawable.inactive_card_bg, f2, 0L, f3, onClick, composer2, 0, 4);
                } else {
                    composer2.v();
                }
                return dt.u_2.a;
        }
    }
}
