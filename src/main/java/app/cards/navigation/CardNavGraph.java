package app.cards.navigation;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;

import androidx.navigation.NavGraphBuilder;
import f7.w_2;

import g7.s_2;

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

    public final w_2 navController;
    public final Function0 navHandler;
    public final Function0 onBackPress;
    public final Function0 onUnlockDrawer;
    public final Function0 onLockDrawer;
    public final FragmentManager fragmentManager;
    public final CardViewModel cardViewModel;

    public CardNavGraph(CardViewModel cardViewModel, w_2 navController, Function0 navHandler, Function0 onBackPress, Function0 onUnlockDrawer, Function0 onLockDrawer, FragmentManager fragmentManager) {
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
        NavGraphBuilder $this$NavHost = (NavGraphBuilder) obj;

        CardViewModel cardViewModel = this.cardViewModel;
        w_2 navController = this.navController;
        Function0 navHandler = this.navHandler;
        Function0 onBackPress = this.onBackPress;
        Function0 onUnlockDrawer = this.onUnlockDrawer;
        Function0 onLockDrawer = this.onLockDrawer;
        FragmentManager fragmentManager = this.fragmentManager;
        // These checks run on every graph build, so a null captured callback fails here before any
        // route is registered.
        Intrinsics.checkNotNullParameter(navController, "$navController");
        Intrinsics.checkNotNullParameter(navHandler, "$navHandler");
        Intrinsics.checkNotNullParameter(onBackPress, "$onBackPress");
        Intrinsics.checkNotNullParameter(onUnlockDrawer, "$onUnlockDrawer");
        Intrinsics.checkNotNullParameter(onLockDrawer, "$onLockDrawer");
        Intrinsics.checkNotNullParameter($this$NavHost, "$this$NavHost");

        // Registers each card screen route once on the graph, and each registration fixes the
        // placeholder names its screen reads.
        CardScreen cardListScreen = CardScreen.CardListScreen.instance;
        String cardListRoute = cardListScreen.route;
        // Mask 126 leaves every optional slot at its default, so this route uses the host's
        // transitions.
        s_2.a($this$NavHost,
                cardListRoute,
                null,
                null,
                null,
                new g3.a_2(new CardNavigationKt.CardOptionsRoute(navController, navHandler, onBackPress, onUnlockDrawer, cardViewModel), -2003329120, true),
                126);

        // Same base route as the list above, extended with a card_id path segment, so the two
        // patterns stay distinct.
        String cardListWithIdRoute = cardListScreen.route.concat("/{card_id}");
        s_2.a($this$NavHost,
                cardListWithIdRoute,
                null,
                null,
                null,
                new g3.a_2(new CardNavigationKt.CardTransactionsRoute(navController, onLockDrawer, navHandler, onBackPress, cardViewModel), -2113962857, true),
                126);

        // The detail screen reads card_id from this pattern, so renaming the placeholder breaks
        // argument lookup.
        String cardDetailBaseRoute = CardScreen.CardDetailScreen.instance.route;
        s_2.a($this$NavHost,
                cardDetailBaseRoute.concat("/{card_id}"),
                null,
                null,
                null,
                new g3.a_2(new CardNavigationKt.CardActionsRoute(onLockDrawer, cardViewModel, navController), -603941032, true),
                126);

        String cardTransactionBase = CardScreen.CardTransactionScreen.instance.route;
        // The last segment is the single literal placeholder name "Type.All,Status.All", not two
        // arguments.
        String cardTransactionRoute = cardTransactionBase.concat("/{card_id}/{is_connected_card}/{Type.All,Status.All}");

        Function1 fadeEnter = new FadeTransitionSpec(1);
        Function1 fadeExit = new SlideEnterSpec(1);
        // Mask 102 keeps the custom enter and exit specs passed here and defaults the rest.
        s_2.a($this$NavHost,
                cardTransactionRoute,
                null,
                fadeEnter,
                fadeExit,
                new g3.a_2(new CardNavigationKt.TransactionListRoute(onLockDrawer, cardViewModel, navController), 906080793, true),
                102);

        String userEnrollmentBase = CardScreen.UserEnrollmentScreen.instance.route;
        s_2.a($this$NavHost,
                userEnrollmentBase.concat("/{userID}/{is_zoho_card_user_enrollment}/{from_zoho_card_creation}"),
                null,
                null,
                null,
                new g3.a_2(new CardNavigationKt.IssueRequestRoute(onLockDrawer, navController), -1878864678, true),
                126);

        // The issue-request route is wired to EnrollmentRoute, and the enrollment route above to
        // IssueRequestRoute.
        String issueRequestBase = CardScreen.IssueRequestVirtualCardScreen.instance.route;
        s_2.a($this$NavHost,
                issueRequestBase.concat("/{request_from_id}/{request_virtual_card}/{is_edit_case}"),
                null,
                null,
                null,
                new g3.a_2(new CardNavigationKt.EnrollmentRoute(onLockDrawer, fragmentManager, navController), -368842853, true),
                126);

        String detailNavBase = CardScreen.CardTransactionDetailScreen.instance.route;
        s_2.a($this$NavHost,
                detailNavBase.concat("/{card_transaction_id}/{transaction_status}"),
                null,
                new SlideExitSpec(1),
                new StringNavArgDefault(1),
                new g3.a_2(new CardNavigationKt.TransactionDetailRoute(onLockDrawer, navController), 1141178972, true),
                102);

        // This route's content comes from IssuingWebViewRoute, and the web-view route below from
        // CardDetailRoute.
        String matchExpenseBase = CardScreen.MatchExpenseScreen.instance.route;
        s_2.a($this$NavHost,
                matchExpenseBase.concat("/{card_transaction_id}/{transaction_amount}/{is_personal}"),
                null,
                new NavHostComposableSpec(1),
                new ContentSlideBuilder(),
                new g3.a_2(new CardNavigationKt.IssuingWebViewRoute(onLockDrawer, navController), -1643766499, true),
                102);

        // The date range is passed as from_date and to_date path segments, so both must be present
        // to match.
        String datePickerBase = CardScreen.DatePickerScreen.instance.route;
        s_2.a($this$NavHost,
                datePickerBase.concat("/{from_date}/{to_date}"),
                null,
                new ThirdDestinationBuilder(),
                new FourthDestinationBuilder(),
                new g3.a_2(new CardNavigationKt.DateRangeRoute(onLockDrawer, navController), -133744674, true),
                102);

        String cardIssuingWebViewBase = CardScreen.CardIssuingWebViewScreen.instance.route;
        s_2.a($this$NavHost,
                cardIssuingWebViewBase.concat("/{card_id}/{card_name}/{web_view_action}"),
                null,
                new FadeContentBuilder(),
                new SlideContentBuilder(),
                new g3.a_2(new CardNavigationKt.CardDetailRoute(cardViewModel, navController), 1376277151, true),
                102);

        return Unit.INSTANCE;
    }
}
