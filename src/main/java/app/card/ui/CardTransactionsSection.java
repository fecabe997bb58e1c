/*
 * Fills a rounded box with a card's recent transactions. When the UI state's recent list has
 * entries, it emits a Column holding a header, up to four TransactionListItem rows and a view-all
 * row that carries NavigateToCardsAction. Otherwise it shows an empty-state view. All rows share
 * one remembered activity-result launcher whose result goes to CardEditResultHandler2 with the
 * view model and card details. The Column and Row nodes are emitted by hand, so each start call
 * here is closed by a matching end call near the bottom of the branch.
 */
package app.card.ui;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.ui.node.e_2$a;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.compose.ComposeUiNodes;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
import nodes.NodeUpdater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.BoxScope;
import h2.RowMeasurePolicies;
import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.activity.compose.ActivityResultRegistryKt;
import dimens.DimensionResources;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import app.coroutine.threading.ComposerSetter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.composables.PlaceholderViews;
import app.material.IconViews;
import app.ui2.FormFieldsKt;
import card.ui.state.CardUiState;
import card.ui.state.CardViewModel;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails;
import filesystem.TextUnits;
import theme.AppColors;

import java.util.ArrayList;

public final class CardTransactionsSection implements Function3 {
    public final CardDetails $cardDetails;
    public final CardUiState $uiState;
    public final androidx.navigation.e_2 $navController;
    public final CardViewModel $viewModel;

    public CardTransactionsSection(androidx.navigation.e_2 navController, CardDetails cardDetails, CardUiState cardUiState, CardViewModel cardViewModel) {
        this.$uiState = cardUiState;
        this.$viewModel = cardViewModel;
        this.$cardDetails = cardDetails;
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope scope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithRoundedCorners");
        // With 81 as the mask, 16 means no tracked input changed and nothing is forced, so if the
        // composer can skip, the whole section keeps its last output.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CardUiState uiState = this.$uiState;
            ArrayList<CardTransactionListItemDetails> list = uiState.recentCardTransactionList;
            // A null list and an empty list both take the empty-state branch, since null counts as
            // size 0.
            if ((list != null ? list.size() : 0) != 0) {
                // The two branches use different replace-group keys, so switching between them
                // replaces the whole subtree instead of reusing slots across branches.
                composer.startReplaceGroup(401138644);
                androidx.compose.ui.g_2.a_2 modifierCompanion = androidx.compose.ui.g_2.a_2.r;
                androidx.compose.ui.g_2 columnModifier = androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.f_2.d(modifierCompanion, 1.0f), 0.0f, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_16dp, composer), 0.0f, 0.0f, 13);
                composer.startReplaceableGroup(-483455358);
                Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
                Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
                composer.startReplaceableGroup(-1323940314);
                int compositeKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                ComposeUiNodes.companion.getClass();
                e_2$a constructor = ComposeUiNodes.NodeFactoryCompanion.constructor;
                ComposableLambda columnContent = LayoutNodeBuilder.materializerOf(columnModifier);
                // Emitting a node requires an applier; without one, the pass fails before any node
                // is started.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                // Emits the column layout node
                composer.startReusableNode();
                // First composition creates the node, and later passes reuse the existing one at
                // this position.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(columnPolicy, ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy, composer);
                ComposerSetter.set(localMap, ComposeUiNodes.NodeFactoryCompanion.setCompositionLocalMap, composer);
                SetCompositeKeyHash setKeyHash = ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
                // The key hash is set on insertion, or when the remembered value no longer equals
                // the current compound key.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                    NodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                }
                androidx.recyclerview.widget.f_2.b(0, columnContent, new SkippableUpdater<>(composer), composer, 2058660585);
                // The header and the view-all text take their size from the same 17sp dimension
                // resource.
                String title = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_recent_transactions, composer);
                long titleSize = TextUnits.pack(DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_17sp, composer), 4294967296L);
                FormFieldsKt.headerText(title, androidx.compose.foundation.layout.e_2.j(new HorizontalAlignElement(horizontalAlignment), DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_16dp, composer), 0.0f, 0.0f, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_10dp, composer), 6), null, 0L, titleSize, 0L, 0L, 0, null, composer, 0, 492);
                ArrayList<CardTransactionListItemDetails> transactions = uiState.recentCardTransactionList;
                // At most four recent transactions are shown here
                int min = Math.min(4, transactions != null ? transactions.size() : 0);
                CardViewModel cardViewModel = this.$viewModel;
                CardDetails cardDetails = this.$cardDetails;
                // The launcher is remembered at this position and shared by every row below, so a
                // result started from any row reaches CardEditResultHandler2 with this view model
                // and card details.
                ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CardEditResultHandler2(cardViewModel, cardDetails), composer, 0);
                // This group wraps the loop, so a change in row count stays inside it and does not
                // shift the view-all row's slots.
                composer.startReplaceGroup(-364754903);
                androidx.navigation.e_2 navController = this.$navController;
                for (int index = 0; index < min; index++) {
                    // Entries are fetched by index from the same list reference used to compute
                    // min, so the index stays below its size.
                    CardTransactionListItemDetails details = transactions != null ? transactions.get(index) : null;
                    // Each index gets its own group even when its entry is null, so the group
                    // count always equals min and each row keeps a stable slot.
                    composer.startReplaceGroup(-364751380);
                    if (details != null) {
                        // The card id is null here when cardDetails is null, and isConnected is
                        // true only for the source type "connected".
                        String cardId = cardDetails != null ? cardDetails.getCardId() : null;
                        boolean isConnected = Intrinsics.areEqual(cardDetails != null ? cardDetails.getSourceType() : null, "connected");
                        // Each row gets its own NoOpAction instance, together with the shared
                        // launcher and the card values computed above.
                        CardTransactionListScreenKt.TransactionListItem(cardViewModel, details, navController, new NoOpAction(), launcher, cardId, isConnected, true, composer, 12619336, 0);
                    }
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                // The view-all row's modifier carries NavigateToCardsAction, built from the same
                // controller, card details and view model as the rows above.
                androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.e_2.h(androidx.compose.foundation.f_2.c(androidx.compose.foundation.layout.f_2.d(modifierCompanion, 1.0f), false, new NavigateToCardsAction(navController, cardDetails, cardViewModel), 7), 0.0f, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_15dp, composer), 1), 0.0f, 0.0f, 0.0f, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_2dp, composer), 7);
                Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
                composer.startReplaceableGroup(693286680);
                // The row lays out its children from the start and centers them vertically.
                MeasurePolicy rowPolicy = RowMeasurePolicies.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer);
                composer.startReplaceableGroup(-1323940314);
                int rowKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                ComposeUiNodes.companion.getClass();
                e_2$a rowConstructor = ComposeUiNodes.NodeFactoryCompanion.constructor;
                ComposableLambda rowContent = LayoutNodeBuilder.materializerOf(modifier);
                // Same applier check as for the column: with no applier, no node is emitted.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                // Emits the "view all" row layout node
                composer.startReusableNode();
                // As with the column, the node is created on first insertion and reused
                // afterwards.
                if (composer.getInserting()) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(rowPolicy, ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy, composer);
                ComposerSetter.set(rowLocalMap, ComposeUiNodes.NodeFactoryCompanion.setCompositionLocalMap, composer);
                SetCompositeKeyHash rowSetKeyHash = ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
                // The key hash is rewritten only on insertion or when the remembered value is out
                // of date.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                    NodeUpdater.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
                }
                androidx.recyclerview.widget.f_2.b(0, rowContent, new SkippableUpdater<>(composer), composer, 2058660585);
                String viewAllText = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_view_all_transactions, composer);
                long viewAllSize = TextUnits.pack(DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_17sp, composer), 4294967296L);
                // The text and the arrow icon both take their color from
                // AppColors.resolveContentColor, so they stay matched.
                long viewAllColor = AppColors.resolveContentColor(composer);
                androidx.compose.ui.g_2 modifier3 = androidx.compose.foundation.layout.e_2.j(modifierCompanion, 0.0f, 0.0f, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_5dp, composer), 0.0f, 11);
                FormFieldsKt.richText(viewAllText, modifier3, null, viewAllColor, viewAllSize, 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4068);
                Painter painterRes = PainterResources_androidKt.painterResource(com.zoho.expense.R.drawable.ic_right_arrow, composer, 0);
                long arrowTint = AppColors.resolveContentColor(composer);
                androidx.compose.ui.g_2 arrowModifier = androidx.compose.foundation.layout.e_2.j(modifierCompanion, 0.0f, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_4dp, composer), 0.0f, 0.0f, 13);
                IconViews.icon(painterRes, androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_right_arrow_icon, composer), arrowModifier, arrowTint, composer, 8, 0);
                // The closing calls run in reverse order of the opens: first the row's groups and
                // node, then the column's, then the branch's replace group. Removing or reordering
                // any of them unbalances the composer's group stack.
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(400614527);
                // The empty-state view uses the no-transactions background drawable together with
                // the no-transaction message.
                PlaceholderViews.EmptyStateView(com.zoho.expense.R.drawable.no_transactions_bg, androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_dont_have_any_transaction, composer), 0L, null, null, composer, 0, 28);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
