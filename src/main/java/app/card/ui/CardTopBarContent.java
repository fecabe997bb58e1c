/*
 * Emits one composable call, u2.z0_2.b. Its first argument is a DatePickerDialogAction of kind 2
 * built from the sheet state and the issue-request view model, and its last content argument is
 * TopBarComposables.iconContent.
 */
package app.card.ui;

import card.ui.state.IssueRequestVirtualCardViewModel;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class CardTopBarContent implements Function2<Composer, Integer, dt.Unit> {
    public final u2.x5 sheetState;
    public final IssueRequestVirtualCardViewModel viewModel;

    public CardTopBarContent(u2.x5 sheetState, IssueRequestVirtualCardViewModel issueRequestVirtualCardViewModel) {
        this.sheetState = sheetState;
        this.viewModel = issueRequestVirtualCardViewModel;
    }

    @Override // st.Function2
    public final dt.Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        // When the masked changed bits equal 2 and r() is true, the call is skipped and v() runs
        // instead.
        if ((num.intValue() & 11) == 2 && composer2.r()) {
            composer2.v();
        } else {
            IssueRequestVirtualCardViewModel viewModel = this.viewModel;
            u2.x5 sheetState = this.sheetState;
            u2.z0_2.b(new DatePickerDialogAction(2, sheetState, viewModel), null, false, null, null, null, null, null, null, TopBarComposables.iconContent, composer2, 805306368, 510);
        }
        return dt.Unit.a;
    }
}
