/*
 * Wraps one of four no-argument UI actions as a Kotlin Function0, chosen by kind and run against
 * source. Kind 1 pops a navigation controller's back stack, kind 2 posts an
 * InactiveCardWarningDialog(false) effect to a CardViewModel, and kind 3 sets a swiped-transaction
 * state to null. Any other kind toggles the navigation drawer of the fragment's host activity.
 */
package listeners;


import androidx.fragment.app.FragmentActivity;

import app.binding.CategoryBinding;
import app.binding.FormBinding;
import app.binding.FormLayoutBinding2;

import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;

import compose.ComposeFragment;

import main.MainNavigationActivity;

public final class LazyStateProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Picks the branch in invoke; source must have the type that branch casts it to, or the cast
     * throws ClassCastException.
     */
    public final int kind;
    public final Object source;

    public LazyStateProvider(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Stays null, and only the default branch can reach the final return with it, when the
        // fragment is not hosted by a MainNavigationActivity.
        Object result = null;
        switch (kind) {
            case 1: {
                androidx.navigation.NavController navEntry = (androidx.navigation.NavController) source;
                if (navEntry != null) {
                    // Pops the back stack when a controller is present; with a null one it does
                    // nothing.
                    navEntry.popBackStack();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                ((CardViewModel) source).updateEffect(new CardUpdateEffect.InactiveCardWarningDialog(false));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {

                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) source;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$swipedTransactionId");
                mutableState.setValue(null);
                return kotlin.Unit.INSTANCE;
            }
            default: {

                ComposeFragment composeFragment = (ComposeFragment) source;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composeFragment, "this$0");
                FragmentActivity activity = composeFragment.getActivity();
                // getActivity can return null or another activity type; either way nothing is
                // toggled.
                MainNavigationActivity mainNavigationActivity = activity instanceof MainNavigationActivity ? (MainNavigationActivity) activity : null;
                if (mainNavigationActivity != null) {
                    mainNavigationActivity.toggleNavigationDrawer();
                    return kotlin.Unit.INSTANCE;
                }
                break;
            }
        }
        return result;
    }
}
