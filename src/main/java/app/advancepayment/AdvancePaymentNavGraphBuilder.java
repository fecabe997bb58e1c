/*
 * Describes the advance payment navigation graph when a NavHost calls this with its
 * NavGraphBuilder. It registers two routes, "advance_payment_list" and "advance_payment_screen",
 * and both share the view model, controller and editable flag captured at construction. The list
 * route wraps the nav handler and back-press callbacks in remembered action objects, so they are
 * rebuilt only when a callback changes, and hands them to the list screen. The search route gets
 * only the view model, controller and flag.
 */
package app.advancepayment;

import zalvoZa.AdvancePaymentListScreenKt;

import advancepayment4.AdvancePaymentViewModel;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.animation.AnimatedContentScope;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.navigation.compose.NavGraphBuilderKt;

import listeners.DeferredAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;

public final class AdvancePaymentNavGraphBuilder implements Function1 {
    public final NavHostController navController;
    /**
     * Reaches the list screen through a DeferredAction of kind 1 built in the first route.
     */
    public final Function0 navHandler;
    /**
     * Reaches the list screen through an AdvancePaymentBackAction of kind 0.
     */
    public final Function0 backPress;
    public final boolean editable;
    public final AdvancePaymentViewModel viewModel;

    public AdvancePaymentNavGraphBuilder(AdvancePaymentViewModel advancePaymentViewModel, NavHostController navController, boolean z, Function0 function0, Function0 function02) {
        this.viewModel = advancePaymentViewModel;
        this.navController = navController;
        this.editable = z;
        this.navHandler = function0;
        this.backPress = function02;
    }

    @Override // st.Function1
    public final Object invoke(Object obj) {
        NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
        AdvancePaymentViewModel advancePaymentViewModel = this.viewModel;
        NavHostController navController = this.navController;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        Function0 navHandler = this.navHandler;
        Intrinsics.checkNotNullParameter(navHandler, "$navHandler");
        Function0 backPress = this.backPress;
        Intrinsics.checkNotNullParameter(backPress, "$backPress");
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
        boolean z = this.editable;
        // Registers the start route. The two empty lists are its arguments and deep links, and the
        // null slots leave the transitions at their defaults. The content is a composable lambda
        // with a fixed key, so its identity stays the same across calls.
        NavGraphBuilderKt.composable(navGraphBuilder, "advance_payment_list", kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList(), null, null, null, null, null, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(2112351687, true, new Function4() {
            @Override // st.Function4
            public final Object invoke(Object obj2, Object obj3, Object obj4, Object obj5) {
                AnimatedContentScope composable = (AnimatedContentScope) obj2;
                NavBackStackEntry entry = (NavBackStackEntry) obj3;
                Composer composer = (Composer) obj4;
                ((Number) obj5).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");
                // Each remembered action sits in its own replaceable group, so the two
                // rememberedValue slots stay apart. Reading one shared slot for both would hand
                // back the other wrapper.
                composer.startReplaceableGroup(1144484631);
                boolean navHandlerChanged = composer.changed(navHandler);
                Object empty = Composer.Companion.getEmpty();
                Object navAction = composer.rememberedValue();
                // Builds a new wrapper when navHandler is a different instance from last time, or
                // when the slot still holds the empty sentinel on first composition. Otherwise the
                // stored wrapper is reused, and the screen sees a stable callback.
                if (navHandlerChanged || navAction == empty) {
                    navAction = new DeferredAction(1, navHandler);
                    composer.updateRememberedValue(navAction);
                }
                Function0 function0 = (Function0) navAction;
                composer.endReplaceableGroup();
                composer.startReplaceableGroup(1144485206);
                boolean backPressChanged = composer.changed(backPress);
                Object backAction = composer.rememberedValue();
                if (backPressChanged || backAction == empty) {
                    Function0 function02 = backPress;
                    // Kind 0 makes the wrapper forward straight to backPress.
                    backAction = new AdvancePaymentBackAction(0, function02);
                    composer.updateRememberedValue(backAction);
                }
                Function0 function03 = (Function0) backAction;
                composer.endReplaceableGroup();
                AdvancePaymentListScreenKt.AdvancePaymentListScreen(advancePaymentViewModel, navController, z, function0, function03, composer, 72);
                return Unit.INSTANCE;
            }
        }));
        // Second route, reached only by navigating to it through navController. It receives
        // neither navHandler nor backPress.
        NavGraphBuilderKt.composable(navGraphBuilder, "advance_payment_screen", kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList(), null, null, null, null, null, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(1858792062, true, new Function4() {
            @Override // st.Function4
            public final Object invoke(Object obj2, Object obj3, Object obj4, Object obj5) {
                AnimatedContentScope composable = (AnimatedContentScope) obj2;
                NavBackStackEntry entry = (NavBackStackEntry) obj3;
                Composer composer = (Composer) obj4;
                ((Number) obj5).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");
                AdvancePaymentViewModel advancePaymentViewModel2 = advancePaymentViewModel;
                NavHostController navController2 = navController;
                boolean z2 = z;

                AdvancePaymentListScreenKt.AdvancePaymentSearchScreen(advancePaymentViewModel2, navController2, z2, composer, 72);
                return Unit.INSTANCE;
            }
        }));
        // Only describes the graph here. The NavHost decides which route is shown.
        return Unit.INSTANCE;
    }
}
