/*
 * Draws a panel body by calling u2.z0_2.b with a ViewProvider5 over the issue-request view model
 * and the SEND_REQUEST_BUTTON_COMPOSABLE_HELLO content.
 */
package app.card.ui;

import card.ui.state.IssueRequestVirtualCardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PanelContent implements Function2 {
    public final IssueRequestVirtualCardViewModel $state;

    public PanelContent(IssueRequestVirtualCardViewModel issueRequestVirtualCardViewModel) {
        this.$state = issueRequestVirtualCardViewModel;
    }

    @Override
    public final Object invoke(Object o, Object obj2) {
        y2.j_2 $composer = (y2.j_2) o;
        // When the masked flags equal 2 and $composer.r() is true, $composer.v() is called and
        // nothing is drawn.
        if ((((Number) obj2).intValue() & 11) == 2 && $composer.r()) {
            $composer.v();
        } else {
            u2.z0_2.b(new listeners.ViewProvider5(1, this.$state), null, false, null, null, null, null, null, null, CardScreenComposables.SEND_REQUEST_BUTTON_COMPOSABLE_HELLO, $composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
