package app.ui.components;

import androidx.compose.material3.SwipeToDismissBoxValue;

import app.kotlin.ItineraryHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Confirms a swipe of a row in ActionComposables.bottomSheet: a swipe from the start runs the start
 * action, one from the end the end action; the row then settles back (the swipe is an action, not a
 * dismissal). holder holds the row's swipe state once it is created.
 */
public final class AddressesViewBinding implements Function1<SwipeToDismissBoxValue, Boolean> {
    public final ItineraryHolder holder;
    public final Object endAction;
    public final Object startAction;

    public AddressesViewBinding(ItineraryHolder holder, Object endAction, Object startAction) {
        this.holder = holder;
        this.endAction = endAction;
        this.startAction = startAction;
    }

    @Override
    public Boolean invoke(SwipeToDismissBoxValue value) {
        if (value == SwipeToDismissBoxValue.StartToEnd) {
            ((Function0<?>) startAction).invoke();
            return Boolean.FALSE;
        }
        if (value == SwipeToDismissBoxValue.EndToStart) {
            ((Function0<?>) endAction).invoke();
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
