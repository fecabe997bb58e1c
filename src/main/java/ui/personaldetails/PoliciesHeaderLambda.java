package ui.personaldetails;

import androidx.compose.foundation.lazy.layout.n0_2;

import com.zoho.expense.R;

public final class PoliciesHeaderLambda implements st.q_2 {
    public final PersonalDetailsFragment screen;

    public PoliciesHeaderLambda(PersonalDetailsFragment personalDetailsFragment) {
        this.screen = personalDetailsFragment;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        i2.b_2 lazyItemScope = (i2.b_2) obj;
        y2.j_2 composer = (y2.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        tt.l_2.g(lazyItemScope, "$this$item");
        if ((intValue & 81) != 16 || !composer.r()) {
            String f = n0_2.f(R.string.ze_associated_policies, composer);
            // Policies heading text comes from resources, so it follows the current locale.
            screen.showSectionTitle(f, composer, 64);
        } else {
            composer.v();
        }
        return dt.u_2.a;
    }
}
