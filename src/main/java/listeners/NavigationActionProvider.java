/*
 * Runs one of four no-argument card and dashboard actions on source, chosen by kind. Kind 1 posts
 * a ContactSupportSheet(false) effect to a CardViewModel, and kind 2 sends a
 * ToShowDatePicker(false) event to a CardEnrollmentViewModel. Kind 3 pops the fragment named
 * "cards" from the host MainNavigationActivity, and any other kind sets a DashboardFragment's
 * gpsRequested state to false.
 */
package listeners;


import androidx.fragment.app.FragmentActivity;

import app.binding.FormLayoutBinding2;
import app.gps.DashboardFragment;

import card.ui.state.CardEvent;
import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;
import card.CardEnrollmentViewModel;

import compose.ComposeFragment;

import main.MainNavigationActivity;

public final class NavigationActionProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Cast in invoke to the type its kind needs; a mismatch throws ClassCastException.
     */
    public final Object source;

    public NavigationActionProvider(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1: {
                ((CardViewModel) source).updateEffect(new CardUpdateEffect.ContactSupportSheet(false));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                ((CardEnrollmentViewModel) source).onEvent(new CardEvent.ToShowDatePicker(false));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {

                ComposeFragment composeFragment = (ComposeFragment) source;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composeFragment, "this$0");
                FragmentActivity activity = composeFragment.getActivity();
                MainNavigationActivity mainNavigationActivity = activity instanceof MainNavigationActivity ? (MainNavigationActivity) activity : null;
                if (mainNavigationActivity != null) {
                    // Only taken when the fragment's activity is a MainNavigationActivity.
                    mainNavigationActivity.popFragmentByName("cards");
                    return kotlin.Unit.INSTANCE;
                }
                break;
            }
            default: {
                DashboardFragment dashboardFragment = (DashboardFragment) source;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                dashboardFragment.gpsRequested.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
        }
        // Reached only from kind 3 when the activity is missing or of another type, so callers get
        // null instead of Unit.
        return null;
    }
}
