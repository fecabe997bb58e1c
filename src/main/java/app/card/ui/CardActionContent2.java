/*
 * Restart callback that re-renders CardScaffold with the view model, navigation controller, card
 * name, card id and web-view action captured at construction. Compose hands it a Composer and an
 * Integer; the Integer is read but unused, and the stored changed flags are forwarded instead.
 */
package app.card.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import card.ui.state.CardViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class CardActionContent2 implements Function2<Composer, Integer, Unit> {
    public final CardViewModel viewModel;
    public final androidx.navigation.NavController navController;
    public final String cardName;
    public final String cardId;
    public final String webViewAction;
    /**
     * Changed-flag bits of the first call; invoke sets bit 0 and passes the result through
     * updateChangedFlags before handing it to CardScaffold.
     */
    public final int changed;

    public CardActionContent2(CardViewModel cardViewModel, androidx.navigation.NavController navController, String cardName, String cardId, String webViewAction, int changed) {
        this.viewModel = cardViewModel;
        this.navController = navController;
        this.cardName = cardName;
        this.cardId = cardId;
        this.webViewAction = webViewAction;
        this.changed = changed;
    }

    @Override // Function2
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        CardViewModel viewModel = this.viewModel;
        // Each captured value is checked for null before use, so a null field throws here rather
        // than inside CardScaffold.
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        androidx.navigation.NavController navController = this.navController;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        String cardName = this.cardName;
        Intrinsics.checkNotNullParameter(cardName, "$cardName");
        String cardId = this.cardId;
        Intrinsics.checkNotNullParameter(cardId, "$cardId");
        String webViewAction = this.webViewAction;
        Intrinsics.checkNotNullParameter(webViewAction, "$webViewAction");
        CardScreenKt.CardScaffold(viewModel, navController, cardName, cardId, webViewAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
