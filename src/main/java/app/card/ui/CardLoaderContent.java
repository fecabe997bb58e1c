/*
 * Draws one control bound to the enrollment state's checked flag, with colors built from the white
 * color resource and a CardViewModelToggle as its change callback. The MutableState held here is
 * only read; any change is passed to the view model.
 */
package app.card.ui;

import card.ui.state.CardEnrollmentUiState;
import card.ui.state.IssueRequestVirtualCardViewModel;
import com.zoho.expense.R;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class CardLoaderContent implements Function2<Composer, Integer, dt.Unit> {
    public final MutableState enrollmentState;
    public final IssueRequestVirtualCardViewModel viewModel;

    public CardLoaderContent(MutableState mutableState, IssueRequestVirtualCardViewModel issueRequestVirtualCardViewModel) {
        this.enrollmentState = mutableState;
        this.viewModel = issueRequestVirtualCardViewModel;
    }

    @Override // st.Function2
    public final dt.Unit invoke(Composer composer, Integer num) {
        // When the changed bits masked by 11 equal 2 and r() is true, v() runs and the control is
        // not drawn.
        if ((num.intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            boolean checked = ((CardEnrollmentUiState) this.enrollmentState.getValue()).checked;
            androidx.compose.ui.g_2 modifier = yg.b_2.g(androidx.compose.ui.g_2.a_2.r, 0.8f);
            u2.w1_2 colors = ft.c_2.d(k4.b_2.a(R.color.white, composer), composer);
            u2.z1_2.a(checked, new CardViewModelToggle(this.viewModel), modifier, false, colors, null, composer, 384);
        }
        return dt.Unit.a;
    }
}
