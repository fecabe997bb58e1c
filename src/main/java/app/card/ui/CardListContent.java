/*
 * Builds a column aligned to the top and to the start edge, with one entry for each card in cards
 * and a spacer after each entry. It is a three-argument function. The second argument must be the
 * Composer, and the first and third are not read. The column node is created or reused by hand
 * through the Composer's group and node calls, and the card loop runs inside them. Every start
 * therefore needs a matching end, in reverse order, before the method returns. The query decides
 * only how each card is drawn, never which cards appear.
 */
package app.card.ui;

import android.text.TextUtils;

import androidx.compose.ui.node.e_2$a;
import androidx.navigation.e_2;

import androidx.compose.ui.Alignment;
import card.ui.state.CardViewModel;
import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.card.model.CardDetailKt;
import com.zoho.expense.expenseV2.ui.card.model.CardListItemDetails;
import androidx.compose.runtime.ComposablesKt;
import kotlin.Unit;
import dimens.DimensionResources;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import nodes.NodeUpdater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import app.compose.ComposeUiNodes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.foundation.layout.SpacerKt;
import app.coroutine.threading.ComposerSetter;

import java.util.ArrayList;

public final class CardListContent implements Function3 {
    public final ArrayList cards;
    public final String query;
    public final e_2 navController;
    public final CardViewModel cardViewModel;

    public CardListContent(ArrayList cards, String query, e_2 navController, CardViewModel cardViewModel) {
        this.cards = cards;
        this.query = query;
        this.navController = navController;
        this.cardViewModel = cardViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        // Opens the outermost replaceable group, which the last endReplaceableGroup call closes.
        // If a start or an end below is added or removed, the rest must be kept paired in reverse
        // order.
        composer.startReplaceableGroup(-483455358);
        androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.g_2.a_2.r;
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer);
        composer.startReplaceableGroup(-1323940314);
        // The key hash and the composition locals are read here, before the node is started, so
        // that they can be written onto that node further down.
        int compoundKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        e_2$a constructor = ComposeUiNodes.NodeFactoryCompanion.CONSTRUCTOR;
        ComposableLambda materializer = LayoutKt.materializerOf(modifier);
        // When no applier is attached, ComposablesKt.invalidApplier is called. If it returns, the
        // throw null raises a NullPointerException, so no node work is done either way.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // On the first composition a new node is built from the constructor. On later compositions
        // the node already at this position is reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        // The measure policy and the composition locals are pushed to the node on every pass, not
        // only when the node is inserted.
        ComposerSetter.set(measurePolicy, ComposeUiNodes.NodeFactoryCompanion.SET_MEASURE_POLICY, composer);
        ComposerSetter.set(localMap, ComposeUiNodes.NodeFactoryCompanion.SET_DENSITY, composer);
        ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.NodeFactoryCompanion.SET_COMPOSITE_KEY_HASH;
        // The key hash is written only when the node is new or when the remembered value differs
        // from the current hash. An unchanged hash therefore causes no write on recomposition.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
            NodeUpdater.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
        }
        androidx.recyclerview.widget.f_2.b(0, materializer, new SkippableUpdater<>(composer), composer, 2058660585);
        composer.startReplaceGroup(-1012308052);
        // Cards are visited in list order. The raw list is cast to CardListItemDetails, so an
        // element of any other type fails here with a ClassCastException.
        for (CardListItemDetails cardListItemDetails : (ArrayList<CardListItemDetails>) this.cards) {
            // Without a query each card is shown as a full card item, otherwise as a list row.
            if (TextUtils.isEmpty(this.query)) {
                // TextUtils.isEmpty treats a null query as empty too. The two branches use
                // different group keys, so when the query changes, the items are replaced instead
                // of reused. Only the CardItem path converts the item with
                // CardDetailKt.toCardDetails; CardListItem takes it unchanged.
                composer.startReplaceGroup(533185873);
                CardsScreenKt.CardItem(584, this.navController, CardDetailKt.toCardDetails(cardListItemDetails), this.cardViewModel, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(533501484);
                CardUiKt.CardListItem(this.navController, cardListItemDetails, this.cardViewModel, composer, 584);
                composer.endReplaceGroup();
            }
            // A spacer follows every card, the last one included. Its modifier is built by e_2.j
            // from the base modifier and the zf_size_15dp dimension.
            SpacerKt.Spacer(androidx.compose.foundation.layout.e_2.j(modifier, 0.0f, 0.0f, 0.0f, DimensionResources.dimensionResource(R.dimen.zf_size_15dp, composer), 7), composer);
        }
        // Closes the loop group. The four calls after it unwind the node and the groups around it,
        // and they must stay matched to the opening calls above whenever either side is changed.
        composer.endReplaceGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return Unit.INSTANCE;
    }
}
