/*
 * Assembles one p0_2.c call for the advance-payment page. It has a title slot wrapping
 * SearchFieldHost, which gets the shared text and expanded states, the given text and the view
 * model. A second slot wraps ScaffoldContent, which gets the onAction value and the same view
 * model. A modifier sized with the zf_size_10dp dimension and a color set built from
 * AppColors.onSurface are also passed.
 */
package composables;

import u2.hh_2;
import u2.p0_2;

import theme.AppColors;
import advancepayment4.AdvancePaymentViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class PageInput implements st.Function2 {
    public final MutableState<String> textState;
    public final String text;
    public final MutableState<Boolean> expandedState;
    public final AdvancePaymentViewModel stateHolder;
    public final f7.w_2 onAction;

    public PageInput(MutableState mutableState, String str, MutableState mutableState2, AdvancePaymentViewModel advancePaymentViewModel, f7.w_2 navController) {
        this.textState = mutableState;
        this.text = str;
        this.expandedState = mutableState2;
        this.stateHolder = advancePaymentViewModel;
        this.onAction = navController;
    }

    @Override // st.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the flag bits under mask 11 equal 2 and composer.r() holds, composer.v() runs and
        // no slots are built.
        if ((intValue & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.e_2.j(androidx.compose.ui.g_2.a_2.r, 0.0f, 0.0f, 0.0f, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_10dp, composer), 7);
            hh_2 buttonColors = bw.a_2.P(AppColors.onSurface, 0L, 0L, composer, 30);
            AdvancePaymentViewModel stateHolder = this.stateHolder;
            MutableState<String> mutableState = this.textState;
            String str = this.text;
            MutableState<Boolean> mutableState2 = this.expandedState;
            // One stateHolder instance goes to both slots, so SearchFieldHost and ScaffoldContent
            // work on the same view model.
            g3.a_2 titleContent = g3.d_2.c(1296527141, new SearchFieldHost(mutableState, str, mutableState2, stateHolder), composer);
            f7.w_2 navController = this.onAction;
            // The keys 1296527141 and 441987683 keep the two lambda slots apart; 390 and 88 are
            // the flag ints passed with the composer.
            p0_2.c(titleContent, modifier, g3.d_2.c(441987683, new ScaffoldContent(navController, stateHolder), composer), null, null, buttonColors, null, composer, 390, 88);
        }
        return dt.Unit.INSTANCE;
    }
}
