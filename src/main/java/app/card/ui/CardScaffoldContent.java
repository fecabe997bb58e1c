/*
 * Body of a scaffold content slot: it takes the inner padding, emits a Column layout node padded
 * by it, and places CardTransactionListContent inside with the captured view model, NavController,
 * title and card-details flag. The node is emitted by hand. Groups are opened, a node is created
 * or reused, and its measure policy, composition locals and key hash are set. The content is then
 * materialized, and endGroups closes what was opened.
 */
package app.card.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.ColumnKt;

import app.compose.ComposeUiNodes;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
import nodes.NodeUpdater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.node.ComposeUiNode;
import errors.ComposerError;
import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import app.coroutine.threading.ComposerSetter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.navigation.NavController;
import card.ui.state.CardViewModel;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

public final class CardScaffoldContent implements Function3 {
    public final boolean $isFromCardDetails;
    public final NavController $navController;
    public final String $title;
    public final CardViewModel $viewModel;

    public CardScaffoldContent(CardViewModel cardViewModel, NavController navController, String title, boolean isFromCardDetails) {
        this.$viewModel = cardViewModel;
        this.$navController = navController;
        this.$title = title;
        this.$isFromCardDetails = isFromCardDetails;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues innerPadding = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
        // If the caller left the padding's change bits (mask 14) empty, the composer is asked to
        // fill them: 4 when the padding changed, 2 when it did not. For example, intValue 16 with
        // unchanged padding gives dirty 18.
        int dirty = (intValue & 14) == 0 ? intValue | (composer.changed(innerPadding) ? 4 : 2) : intValue;
        // A dirty of 18 masked by 91 stays 18, meaning the padding is unchanged and nothing is
        // forced. With changed padding the dirty is 20, which masks to 16, fails the test and
        // recomposes.
        if ((dirty & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = PaddingKt.padding(Modifier.Companion, innerPadding);
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            ComposableLambda content = LayoutNodeBuilder.materializerOf(modifier);
            // A node can only be emitted when the composer has an applier; without one, this pass
            // fails here.
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            // Emits the column layout node
            composer.startReusableNode();
            // A new node is created only while inserting for the first time, and later passes
            // reuse the existing node.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(measurePolicy, ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy, composer);
            ComposerSetter.set(localMap, ComposeUiNodes.NodeFactoryCompanion.setCompositionLocalMap, composer);
            SetCompositeKeyHash setKeyHash = ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
            // The key hash is written on first insertion or when the remembered value differs from
            // the current compound key, so an unchanged node is not touched.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                NodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            ComposerSetter.materialize(0, content, composer, 2058660585);
            CardTransactionListScreenKt.CardTransactionListContent(this.$viewModel, this.$navController, this.$title, this.$isFromCardDetails, composer, 72);
            // This call must balance the groups and node opened above, so adding or removing a
            // start call requires changing it to match.
            ComposerSetter.endGroups(composer, false, true, false, false);
        }
        return Unit.INSTANCE;
    }
}
