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
    public final androidx.navigation.e_2 $navController;
    public final MutableState $state;

    public NavigationEffect(androidx.navigation.e_2 navController, MutableState state, Continuation continuation) {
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
        MutableState state = this.$state;
        return new NavigationEffect(this.$navController, state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        State state = this.$state;
        // Nothing happens until the view model marks the flow completed.
        if (((IssueRequestVirtualCardUiState) state.getValue()).isCompleted) {
            boolean isRefreshNeeded = ((IssueRequestVirtualCardUiState) state.getValue()).isRefreshNeeded;
            androidx.navigation.e_2 navController = this.$navController;
            // The refresh flag goes on the entry below this screen before popping, so that screen
            // reloads when it comes back into view.
            if (isRefreshNeeded) {
                androidx.navigation.d_2 previousEntry = navController.k();
                if (previousEntry != null) {
                    androidx.lifecycle.k0_2 savedState = previousEntry.b();
                    if (savedState != null) {
                        savedState.d(Boolean.TRUE, "is_refresh_needed");
                    }
                }
            }
            // The pop comes first, so the entry read below is the screen this one returned to.
            navController.p();
            // After going back, flag the now current screen for refresh and open the card.
            if (!TextUtils.isEmpty(((IssueRequestVirtualCardUiState) state.getValue()).cardId)) {
                androidx.navigation.d_2 currentEntry = navController.f();
                if (currentEntry != null) {
                    androidx.lifecycle.k0_2 savedState = currentEntry.b();
                    if (savedState != null) {
                        savedState.d(Boolean.TRUE, "is_refresh_needed");
                    }
                }
                androidx.navigation.d_2 currentEntry1 = navController.f();
                if (currentEntry1 != null) {
                    androidx.lifecycle.k0_2 savedState = currentEntry1.b();
                    if (savedState != null) {
                        savedState.d(Boolean.TRUE, "is_list_refresh_needed");
                    }
                }
                CardScreen cardDetailScreen = CardScreen.CardDetailScreen.instance;
                String route = cardDetailScreen.route;
                String cardId = ((IssueRequestVirtualCardUiState) state.getValue()).cardId;
                // A null card id is passed as the empty string when the route is built.
                CardNavigationKt.navigate(navController, route, cardDetailScreen.createRoute(cardId == null ? "" : cardId));
            }
        }
        return Unit.INSTANCE;
    }
}
