/*
 * Builds the card section's navigation graph: invoked with a NavGraphBuilder as the NavHost
 * builder lambda, it registers ten composable destinations, each keyed by a CardScreen route with
 * braced placeholder segments appended. The constructor only captures the controller, callbacks,
 * fragment manager and view model, and invoke hands each destination's content lambda just the
 * subset that lambda takes, while every one receives the NavHostController. No argument types or
 * deep links are declared, so placeholders are read as the library's default string path
 * arguments. Half the destinations leave transitions null so NavHost-level ones apply, while the
 * transaction list, transaction detail, match expense, date picker and issuing web view routes
 * pass their own specs.
 */
package app.cards.navigation;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import androidx.navigation.compose.NavGraphBuilderKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import card.ui.state.CardViewModel;

import app.mileage.nav.FadeTransitionSpec;
import app.mileage.nav.NavHostComposableSpec;
import app.mileage.nav.SlideEnterSpec;
import app.mileage.nav.SlideExitSpec;
import app.mileage.nav.StringNavArgDefault;

import kotlin.jvm.internal.Intrinsics;

// Registers one composable destination per card screen route on the NavHost graph.
public final class CardNavGraph implements Function1 {

    /**
     * Passed to every destination's content lambda, so all screens navigate through this one
     * controller.
     */
    public final NavHostController navController;
    /**
     * Together with onBackPress, given only to the two card list destinations, the bare route and
     * the one with a card id.
     */
    public final Function0 navHandler;
    public final Function0 onBackPress;
    /**
     * Goes only to the bare card list destination, while onLockDrawer goes to eight others; the
     * issuing web view destination receives neither drawer callback.
     */
    public final Function0 onUnlockDrawer;
    public final Function0 onLockDrawer;
    /**
     * Used only by the issue-request virtual card destination, through EnrollmentRoute.
     */
    public final FragmentManager fragmentManager;
    /**
     * Shared by both card list routes and by the card detail, transaction list and issuing web
     * view destinations.
     */
    public final CardViewModel cardViewModel;

    /**
     * Only stores references; nothing is registered until invoke runs with a builder.
     */
    public CardNavGraph(CardViewModel cardViewModel, NavHostController navController, Function0 navHandler, Function0 onBackPress, Function0 onUnlockDrawer, Function0 onLockDrawer, FragmentManager fragmentManager) {
        this.cardViewModel = cardViewModel;
        this.navController = navController;
        this.navHandler = navHandler;
        this.onBackPress = onBackPress;
        this.onUnlockDrawer = onUnlockDrawer;
        this.onLockDrawer = onLockDrawer;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Object invoke(Object obj) {
        // The receiver is the graph builder NavHost supplies; any other argument type fails here
        // with ClassCastException.
        NavGraphBuilder $this$NavHost = (NavGraphBuilder) obj;

        CardViewModel cardViewModel = this.cardViewModel;
        NavHostController navController = this.navController;
        Function0 navHandler = this.navHandler;
        Function0 onBackPress = this.onBackPress;
        Function0 onUnlockDrawer = this.onUnlockDrawer;
        Function0 onLockDrawer = this.onLockDrawer;
        FragmentManager fragmentManager = this.fragmentManager;
        // Each check throws before the first destination is registered, so a null callback or
        // controller leaves the builder empty rather than partly filled.
        Intrinsics.checkNotNullParameter(navController, "$navController");
        Intrinsics.checkNotNullParameter(navHandler, "$navHandler");
        Intrinsics.checkNotNullParameter(onBackPress, "$onBackPress");
        Intrinsics.checkNotNullParameter(onUnlockDrawer, "$onUnlockDrawer");
        Intrinsics.checkNotNullParameter(onLockDrawer, "$onLockDrawer");
        Intrinsics.checkNotNullParameter($this$NavHost, "$this$NavHost");

        // One screen object supplies two routes, its bare route and the same route with a card_id
        // segment; a route "cards" would yield "cards" and "cards/{card_id}".
        CardScreen cardListScreen = CardScreen.CardListScreen.instance;
        String cardListRoute = cardListScreen.route;
        // The integer passed to composableLambdaInstance is the key Compose uses to identify this
        // content lambda, so each registration uses its own.
        NavGraphBuilderKt.composable($this$NavHost,
                cardListRoute,
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList(),
                null,
                null,
                // pop transitions as the enter and exit ones, no size transform
                null, null, null,
                (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-2003329120, true, new CardOptionsRoute(navController, navHandler, onBackPress, onUnlockDrawer, cardViewModel)));

        // Registered as a separate entry, so navigating with a card id matches this pattern and
        // renders CardTransactionsRoute, while the bare route keeps matching the entry above.
        String cardListWithIdRoute = cardListScreen.route.concat("/{card_id}");
        NavGraphBuilderKt.composable($this$NavHost,
                cardListWithIdRoute,
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList(),
                null,
                null,
                // pop transitions as the enter and exit ones, no size transform
                null, null, null,
                (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-2113962857, true, new CardTransactionsRoute(navController, onLockDrawer, navHandler, onBackPress, cardViewModel)));

        String cardDetailBaseRoute = CardScreen.CardDetailScreen.instance.route;
        // The card_id segment is appended inline; content comes from CardActionsRoute with the
        // lock callback, view model and controller.
        NavGraphBuilderKt.composable($this$NavHost,
                cardDetailBaseRoute.concat("/{card_id}"),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList(),
                null,
                null,
                // pop transitions as the enter and exit ones, no size transform
                null, null, null,
                (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-603941032, true, new CardActionsRoute(onLockDrawer, cardViewModel, navController)));

        String cardTransactionBase = CardScreen.CardTransactionScreen.instance.route;
        // All three placeholder segments must be filled when navigating here, since no arguments
        // with defaults are declared in the empty list.
        String cardTransactionRoute = cardTransactionBase.concat("/{card_id}/{is_connected_card}/{Type.All,Status.All}");

        // One instance of each spec serves both push and pop, unlike the later destinations, which
        // construct a separate instance for every transition slot.
        Function1 fadeEnter = new SlideEnterSpec(1);
        Function1 fadeExit = new FadeTransitionSpec(1);
        NavGraphBuilderKt.composable($this$NavHost,
                cardTransactionRoute,
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList(),
                fadeEnter,
                fadeExit,
                // pop transitions as the enter and exit ones, no size transform
                fadeEnter, fadeExit, null,
                (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(906080793, true, new TransactionListRoute(onLockDrawer, cardViewModel, navController)));

        String userEnrollmentBase = CardScreen.UserEnrollmentScreen.instance.route;
        // Placeholders for a user id and two flag segments; IssueRequestRoute receives only the
        // lock callback and controller.
        NavGraphBuilderKt.composable($this$NavHost,
                userEnrollmentBase.concat("/{userID}/{is_zoho_card_user_enrollment}/{from_zoho_card_creation}"),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList(),
                null,
                null,
                // pop transitions as the enter and exit ones, no size transform
                null, null, null,
                (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-1878864678, true, new IssueRequestRoute(onLockDrawer, navController)));

        String issueRequestBase = CardScreen.IssueRequestVirtualCardScreen.instance.route;
        // Three placeholder segments follow the base route; EnrollmentRoute is the only content
        // lambda given the FragmentManager.
        NavGraphBuilderKt.composable($this$NavHost,
                issueRequestBase.concat("/{request_from_id}/{request_virtual_card}/{is_edit_case}"),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList(),
                null,
                null,
                // pop transitions as the enter and exit ones, no size transform
                null, null, null,
                (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-368842853, true, new EnrollmentRoute(onLockDrawer, fragmentManager, navController)));

        String detailNavBase = CardScreen.CardTransactionDetailScreen.instance.route;
        // StringNavArgDefault and SlideExitSpec fill the enter and exit slots, and fresh instances
        // of both fill the pop slots.
        NavGraphBuilderKt.composable($this$NavHost,
                detailNavBase.concat("/{card_transaction_id}/{transaction_status}"),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList(),
                new StringNavArgDefault(1),
                new SlideExitSpec(1),
                // pop transitions as the enter and exit ones, no size transform
                new StringNavArgDefault(1), new SlideExitSpec(1), null,
                (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(1141178972, true, new TransactionDetailRoute(onLockDrawer, navController)));

        String matchExpenseBase = CardScreen.MatchExpenseScreen.instance.route;
        // Match expense takes a transaction id, amount and personal flag; its enter builder
        // matches the issuing web view's, but its exit builder is ContentSlideBuilder.
        NavGraphBuilderKt.composable($this$NavHost,
                matchExpenseBase.concat("/{card_transaction_id}/{transaction_amount}/{is_personal}"),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList(),
                new FadeContentBuilder(),
                new ContentSlideBuilder(),
                // pop transitions as the enter and exit ones, no size transform
                new FadeContentBuilder(), new ContentSlideBuilder(), null,
                (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-1643766499, true, new IssuingWebViewRoute(onLockDrawer, navController)));

        String datePickerBase = CardScreen.DatePickerScreen.instance.route;
        // The date range destination takes from and to dates as path segments, with
        // ThirdDestinationBuilder and FourthDestinationBuilder in the transition slots.
        NavGraphBuilderKt.composable($this$NavHost,
                datePickerBase.concat("/{from_date}/{to_date}"),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList(),
                new ThirdDestinationBuilder(),
                new FourthDestinationBuilder(),
                // pop transitions as the enter and exit ones, no size transform
                new ThirdDestinationBuilder(), new FourthDestinationBuilder(), null,
                (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-133744674, true, new DateRangeRoute(onLockDrawer, navController)));

        String cardIssuingWebViewBase = CardScreen.CardIssuingWebViewScreen.instance.route;
        // CardDetailRoute receives only the view model and controller, and its exit slots use
        // SlideContentBuilder rather than the match expense ContentSlideBuilder.
        NavGraphBuilderKt.composable($this$NavHost,
                cardIssuingWebViewBase.concat("/{card_id}/{card_name}/{web_view_action}"),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList(),
                new FadeContentBuilder(),
                new SlideContentBuilder(),
                // pop transitions as the enter and exit ones, no size transform
                new FadeContentBuilder(), new SlideContentBuilder(), null,
                (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(1376277151, true, new CardDetailRoute(cardViewModel, navController)));

        // Unit is returned because the builder lambda's result is unused; only the registrations
        // on the builder matter.
        return Unit.INSTANCE;
    }
}
