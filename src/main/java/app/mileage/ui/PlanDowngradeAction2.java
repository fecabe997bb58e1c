/*
 * Runs one of four no-argument actions, chosen by kind, on the captured target. It sets a y2.l1_2
 * value to true, finishes an Activity, delegates to et.n_2.f, or sends CardViewModel a
 * ContactSupportSheet effect.
 */
package app.mileage.ui;

import android.app.Activity;
import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;

public final class PlanDowngradeAction2 implements st.a_2 {
    public final int kind;

    public final Object target;

    public PlanDowngradeAction2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                y2.l1_2 showPlanDowngradedDialog$delegate = (y2.l1_2) obj;
                showPlanDowngradedDialog$delegate.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 1:
                Activity it = (Activity) obj;
                // A null Activity is allowed and simply skipped, and the action still returns
                // Unit.
                if (it != null) {
                    it.finish();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                return et.n_2.f((ja.i_2.a_2) obj);
            default:
                ((CardViewModel) obj).onEffect(new CardUpdateEffect.ContactSupportSheet(true));
                return kotlin.Unit.INSTANCE;
        }
    }
}
