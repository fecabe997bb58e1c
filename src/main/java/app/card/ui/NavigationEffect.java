/*
 * Coroutine body for the effect launched when the screen's close flag changes. When
 * toCloseCurrentScreen is true it pops this screen. If a refresh is needed, it first marks the
 * previous entry's saved state so that screen reloads. If the state carries a card id, it marks
 * the entry now on top for refresh and opens that card's detail route.
 */
package app.card.ui;

import android.text.TextUtils;

import app.cards.navigation.CardNavigationKt;
import app.cards.navigation.CardScreen;
import card.ui.state.IssueRequestVirtualCardUiState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.zoho.expense.expenseV2.ui.card.screens.IssueRequestVirtualCardScreenKt$IssueRequestVirtualCardScreen$1", f = "IssueRequestVirtualCardScreen.kt", l = {}, m = "invokeSuspend")
public final class NavigationEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    // Both fields are kept so that create can build a new instance with the same nav controller
    // and state for each launch.
    public final androidx.navigation.NavController $navController;
    public final State $state;

    public NavigationEffect(androidx.navigation.NavController navController, State state, Continuation continuation) {
        super(2, continuation);
        this.$navController = navController;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        CoroutineScope scope = (CoroutineScope) scopeObject;
        return ((NavigationEffect) create(scope, (Continuation) continuationObject)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        State state = this.$state;
        return new NavigationEffect(this.$navController, state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        State state = this.$state;
        // On the initial launch and whenever the flag becomes false, the effect does nothing.
        if (((IssueRequestVirtualCardUiState) state.getValue()).toCloseCurrentScreen) {
            boolean isRefreshNeeded = ((IssueRequestVirtualCardUiState) state.getValue()).isRefreshNeeded;
            androidx.navigation.NavController navController = this.$navController;
            // The flag is set on the previous entry before popping, because after popBackStack
            // that entry is the one shown and reads the value.
            if (isRefreshNeeded) {
                androidx.navigation.NavBackStackEntry previousEntry = navController.getPreviousBackStackEntry();
                if (previousEntry != null) {
                    androidx.lifecycle.SavedStateHandle savedState = previousEntry.getSavedStateHandle();
                    if (savedState != null) {
                        savedState.set("is_refresh_needed", Boolean.TRUE);
                    }
                }
            }
            // Removes this screen. All later back stack calls in this method act on the entry
            // beneath it.
            navController.popBackStack();
            // After going back, flag the now current screen for refresh and open the card.
            if (!TextUtils.isEmpty(((IssueRequestVirtualCardUiState) state.getValue()).cardId)) {
                // Both the detail refresh flag and the list refresh flag are set on the entry now
                // on top, before navigating onward.
                androidx.navigation.NavBackStackEntry currentEntry = navController.getCurrentBackStackEntry();
                if (currentEntry != null) {
                    androidx.lifecycle.SavedStateHandle savedState = currentEntry.getSavedStateHandle();
                    if (savedState != null) {
                        savedState.set("is_refresh_needed", Boolean.TRUE);
                    }
                }
                androidx.navigation.NavBackStackEntry currentEntry1 = navController.getCurrentBackStackEntry();
                if (currentEntry1 != null) {
                    androidx.lifecycle.SavedStateHandle savedState = currentEntry1.getSavedStateHandle();
                    if (savedState != null) {
                        savedState.set("is_list_refresh_needed", Boolean.TRUE);
                    }
                }
                CardScreen cardDetailScreen = CardScreen.CardDetailScreen.instance;
                String route = cardDetailScreen.route;
                String cardId = ((IssueRequestVirtualCardUiState) state.getValue()).cardId;
                // Navigates to the card detail route built from the card id; a null id is built as
                // the empty string. navigateUnlessCurrent receives both the route pattern and the
                // built path.
                CardNavigationKt.navigateUnlessCurrent(navController, route, cardDetailScreen.buildPath(cardId == null ? "" : cardId));
            }
        }
        return Unit.INSTANCE;
    }
}
