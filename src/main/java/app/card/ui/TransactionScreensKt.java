/*
 * Builds the Compose UI for one card transaction: a full screen that loads the transaction through
 * a Hilt-provided CardViewModel, a summary block, and the rows of its comment history.
 * TransactionDetailScreen gets the view model from the current ViewModelStoreOwner, collects its
 * transactionDetailState, starts a one-time effect with the transaction id, and passes the state
 * and a status-tinted gradient to a scaffold. TransactionSummary reads a possibly null Transaction
 * and uses empty strings for missing fields. It lays out a status icon and amount, a details card,
 * and a history card that calls TransactionCommentItem once per comment. Each function opens
 * layout nodes and groups on the Composer by hand and must close them in reverse order, and each
 * registers itself to be rerun with the same arguments on recomposition.
 */
package app.card.ui;

import android.content.Context;
import android.text.TextUtils;
import androidx.compose.runtime.State;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.composables.PlaceholderViews;
import app.itinerary.ui2.ItineraryOrTransactionContent;
import app.status.StatusComposables;
import app.ui2.DividersKt;
import app.ui2.FormFieldsKt;
import app.ui2.ImagesKt;
import card.ui.state.CardViewModel;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.common.model.Amount;
import com.zoho.expense.expenseV2.ui.card.model.Transaction;
import com.zoho.expense.expenseV2.ui.card.model.TransactionCommentsItem;



import java.util.List;

import errors.ComposerError;
import app.coroutine.threading.ComposerSetter;
import nodes.NodeUpdater;
import measure.LayoutNodeBuilder;
import dimens.DimensionResources;
import colors.ColorResources;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.components.ComposeValues;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.Brush;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the transaction screens as static composable functions. Each takes the current Composer
 * and emits UI into it, so it can only run during composition.
 */
public final class TransactionScreensKt {

    /**
     * Displays the detailed view of a card transaction.
     */
    public static final void TransactionDetailScreen(int i, androidx.navigation.NavController navController, String transactionId, String transactionStatus, Composer composer) {
        tt.l_2.g(navController, "navController");
        // Opens the restart group that endRestartGroup closes at the end of this function; every
        // group started in between must be ended before then.
        Composer composerImpl = composer.startRestartGroup(517198509);
        // Context is read from the composition locals and passed on to both the launched effect
        // and the content slot.
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // This group and the inner one below bracket the view model lookup; both are ended right
        // after it, inner first.
        composerImpl.startReplaceableGroup(1890788296);
        ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
        // Without a store owner there is nowhere to keep the view model, so composition fails here
        // with IllegalStateException.
        if (storeOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        // The Hilt factory lets the view model receive its injected dependencies; viewModel()
        // below only uses it when this owner's store has no CardViewModel yet.
        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(storeOwner, composerImpl, 0);
        composerImpl.startReplaceableGroup(1729797275);
        // Owners that supply default creation extras pass them to the factory; any other owner
        // gets CreationExtras.Empty.
        CreationExtras creationExtras = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        // Returns the CardViewModel already held by this owner if one exists, so recompositions
        // reuse the same instance and its state.
        ViewModel model = ViewModelKt.viewModel(CardViewModel.class, storeOwner, null, factory, creationExtras, composerImpl, 0, 0);
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        CardViewModel viewModel = (CardViewModel) model;
        // The resulting State is read inside the content slot, so each new value emitted by
        // transactionDetailState recomposes that content.
        State cardTransactionDetailScreenState = SnapshotStateKt.collectAsState(viewModel.transactionDetailState, null, composerImpl, 8, 1);
        // Keyed on Unit, the effect starts once when this screen enters composition and is not
        // restarted by recomposition, even if transactionId later changes.
        EffectsKt.LaunchedEffect(Unit.INSTANCE, new CardTransactionDetailEffect(context, viewModel, transactionId, null), composerImpl, 0);
        // Two-stop gradient from the status colour: the first stop passes it through withAlpha
        // with 0.1, the second with 0.05.
        Object[] backgroundColors = new Object[2];
        long firstColor = ComposeValues.withAlpha(0.1F, StatusComposables.getStatusColor(transactionStatus, composerImpl));
        backgroundColors[0] = ComposeValues.boxColor(firstColor);
        long secondColor = ComposeValues.withAlpha(0.05F, StatusComposables.getStatusColor(transactionStatus, composerImpl));
        backgroundColors[1] = ComposeValues.boxColor(secondColor);
        Brush backgroundGradient = ComposeValues.verticalGradient(CollectionsKt.listOf(backgroundColors));
        // The first slot lambda receives the gradient and the nav controller, and the second
        // receives the view model, the collected state and the context. Each is wrapped with a
        // fixed key so Compose keeps its identity across recompositions.
        ComposeValues.scaffold(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ComposableLambdaKt.composableLambda(composerImpl, -972816783, true, new ScaffoldContent(backgroundGradient, navController)), null,
                ComposableLambdaKt.composableLambda(composerImpl, 1391386748, true, new CardScreenContent(viewModel, cardTransactionDetailScreenState, context)), composerImpl, 0);
        // endRestartGroup returns null when nothing read here can trigger a rerun; otherwise the
        // scope is told how to call this function again with the same arguments.
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ItineraryOrTransactionContent(i, navController, transactionId, transactionStatus));
        }
    }

    /**
     * Renders one history entry as a row. The left column holds a dot and, unless isLast, a
     * vertical line. The right column holds the comment text above its formatted date. A null item
     * shows empty text.
     */
    public static final void TransactionCommentItem(TransactionCommentsItem transactionCommentsItem, boolean isLast, Composer composer, int i) {
        int dirty;
        Composer composerImpl = composer.startRestartGroup(-692916399);
        // Bits under mask 14 carry the change state of the first argument. When the caller sent
        // none, the composer is asked, and 4 is recorded if the item changed or 2 if it did not.
        int itemBits = i & 14;
        if (itemBits == 0) {
            dirty = (composerImpl.changed(transactionCommentsItem) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // The same is done for isLast under mask 112: 32 if it changed, 16 if not.
        if ((i & 112) == 0) {
            dirty = composerImpl.changed(isLast) ? dirty | 32 : dirty | 16;
        }
        // The body is skipped only when both arguments are known to be unchanged and skipping is
        // allowed. With i = 0 and nothing changed, dirty is 2|16 = 18 and 18 & 91 = 18, so the
        // body is skipped. A changed item gives 4|16 = 20 and 20 & 91 = 16, so the body runs.
        if ((dirty & 91) != 18 || !composerImpl.getSkipping()) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Min intrinsic height makes the row as tall as its tallest child measures. That gives
            // the left column's fillMaxHeight a bounded height, so the divider stretches to the
            // length of the comment text.
            Modifier rowModifier = IntrinsicKt.height(modifierCompanion, IntrinsicSize.Min);
            composerImpl.startReplaceableGroup(693286680);
            // Row children are placed from the start and aligned to the top.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int rowKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            // One node factory is reused for the row and for both columns inside it.
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            ComposableLambda rowContent = LayoutNodeBuilder.materializerOf(rowModifier);
            composerImpl.startReusableNode();
            // On the first composition a new layout node is created; on later passes the node
            // already at this slot is reused and only updated.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // The measure policy and composition locals are applied to the current node before its
            // modifier content is materialized.
            ComposerSetter.set(rowPolicy, setMeasurePolicy, composerImpl);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerSetter.set(rowLocals, setLocals, composerImpl);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is written into the node only when inserting or when the check
            // on the remembered value returns false.
            if (composerImpl.getInserting() || !tt.l_2.b(composerImpl.rememberedValue(), rowKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, rowContent, composerImpl, 2058660585);
            // fillMaxHeight is shared by the dot column and, with extra start padding, by the text
            // column.
            Modifier fillMaxHeight = SizeKt.fillMaxHeight(Modifier.Companion, 1.0F);
            composerImpl.startReplaceableGroup(-483455358);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            // The same top arrangement and start alignment are reused for both columns.
            MeasurePolicy dotColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int dotColumnKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap dotColumnLocals = composerImpl.getCurrentCompositionLocalMap();
            ComposableLambda dotColumnContent = LayoutNodeBuilder.materializerOf(fillMaxHeight);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetter.set(dotColumnPolicy, setMeasurePolicy, composerImpl);
            ComposerSetter.set(dotColumnLocals, setLocals, composerImpl);
            if (composerImpl.getInserting() || !tt.l_2.b(composerImpl.rememberedValue(), dotColumnKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(dotColumnKeyHash, composerImpl, dotColumnKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, dotColumnContent, composerImpl, 2058660585);
            // Draws the dot that marks this entry at the top of the left column.
            ImagesKt.ImageContent(R.drawable.ic_dot, ComposeValues.padding(modifierCompanion, DimensionResources.dimensionResource(R.dimen.zf_size_5dp, composerImpl), DimensionResources.dimensionResource(R.dimen.zf_size_4dp, composerImpl), 0.0f, DimensionResources.dimensionResource(R.dimen.zf_size_4dp, composerImpl), 4), null, null, null, composerImpl, 0, 28);
            // A dedicated group around the conditional divider keeps the slots after it in the
            // same positions whether or not the divider is emitted.
            composerImpl.startReplaceGroup(198219032);
            // Only comments before the last one are joined to the next by a line
            if (!isLast) {
                // Combined with the row's intrinsic height, the line runs down the full height of
                // this entry toward the next entry's dot.
                DividersKt.VerticalDivider(ComposeValues.padding(modifierCompanion, DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composerImpl), 0.0f, 0.0f, 0.0f, 14), ColorResources.colorResource(R.color.ze_soft_blue, composerImpl), R.dimen.size_1dp, composerImpl, 0, 0);
            }
            // Ends the dot column, so the text column opened next sits beside it in the row rather
            // than inside it.
            ComposerSetter.endGroups(composerImpl, false, false, true, false);
            composerImpl.endReplaceableGroup();
            // The text column is offset from the dot column by zf_size_15dp and fills the row
            // height.
            Modifier textColumnModifier = ComposeValues.padding(fillMaxHeight, DimensionResources.dimensionResource(R.dimen.zf_size_15dp, composerImpl), 0.0f, 0.0f, 0.0f, 14);
            composerImpl.startReplaceableGroup(-483455358);
            MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int textColumnKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap textColumnLocals = composerImpl.getCurrentCompositionLocalMap();
            ComposableLambda textColumnContent = LayoutNodeBuilder.materializerOf(textColumnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetter.set(textColumnPolicy, setMeasurePolicy, composerImpl);
            ComposerSetter.set(textColumnLocals, setLocals, composerImpl);
            if (composerImpl.getInserting() || !tt.l_2.b(composerImpl.rememberedValue(), textColumnKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(textColumnKeyHash, composerImpl, textColumnKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, textColumnContent, composerImpl, 2058660585);
            String commentsItem;
            // A null item and a null comment both fall back to an empty string, so the text call
            // never receives null.
            if (transactionCommentsItem == null || (commentsItem = transactionCommentsItem.getComment()) == null) {
                commentsItem = "";
            }
            FormFieldsKt.richText(commentsItem, null, null, ColorResources.colorResource(R.color.black_semi_transparent, composerImpl), TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composerImpl)), 0L, 0L, 0, null, 0, false, null, composerImpl, 0, 0, 4070);
            String commentsItem2;
            // The date follows the same fallback: empty when the item or its formatted date is
            // null.
            if (transactionCommentsItem == null || (commentsItem2 = transactionCommentsItem.getDateFormatted()) == null) {
                commentsItem2 = "";
            }
            FormFieldsKt.plainText(commentsItem2, ComposeValues.padding(modifierCompanion, 0.0f, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composerImpl), 1), null, 0L, TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_15dp, composerImpl)), 0L, 0L, 0, 0, 0, composerImpl, 0, 1004);
            // There are two closings, first the text column and then the row itself.
            ComposerSetter.endGroups(composerImpl, false, true, false, false);
            ComposerSetter.endGroups(composerImpl, false, true, false, false);
        } else {
            // Nothing changed, so the output already recorded for this group is kept.
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The scope recreates this call with the same item, flag and change bits when it needs
            // to rerun.
            recomposeScope.updateScope(new CommentsItemContent(transactionCommentsItem, isLast, i));
        }
    }

    /**
     * Lays out a transaction as a gradient column with a centred status icon and amount, then a
     * card with id, status chip, date and payee, then a history heading and a card of comment
     * rows. A null transaction shows every text as empty and the icon as the warning image.
     */
    public static final void TransactionSummary(final Transaction transaction, Composer composer, int i) {
        Composer composerImpl = composer.startRestartGroup(-664160074);
        String transactionStatus;
        // The status is read separately for each colour stop and for the icon, and each read falls
        // back to empty when the transaction or its status is null.
        if (transaction == null || (transactionStatus = transaction.getTransactionStatus()) == null) {
            transactionStatus = "";
        }
        // The first stop passes the status colour through withAlpha with 0.05, a fainter value
        // than the detail screen's 0.1.
        long firstColor = ComposeValues.withAlpha(0.05f, StatusComposables.getStatusColor(transactionStatus, composerImpl));
        Object firstBackgroundColor = ComposeValues.boxColor(firstColor);
        String secondTransactionStatus;
        if (transaction == null || (secondTransactionStatus = transaction.getTransactionStatus()) == null) {
            secondTransactionStatus = "";
        }
        Object[] backgroundColors = new Object[2];
        backgroundColors[0] = firstBackgroundColor;
        // The second stop uses 0.01 against the first stop's 0.05.
        long secondColor = ComposeValues.withAlpha(0.01f, StatusComposables.getStatusColor(secondTransactionStatus, composerImpl));
        backgroundColors[1] = ComposeValues.boxColor(secondColor);
        Brush backgroundGradient = ComposeValues.verticalGradient(CollectionsKt.listOf(backgroundColors));
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // The gradient is drawn behind the whole outer column with a rectangular shape at full
        // alpha.
        Modifier backgroundModifier = BackgroundKt.background(modifierCompanion, backgroundGradient, RectangleShapeKt.getRectangleShape(), 1.0F);
        composerImpl.startReplaceableGroup(-483455358);
        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int columnKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion.getClass();
        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
        ComposableLambda columnContent = LayoutNodeBuilder.materializerOf(backgroundModifier);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeConstructor);
        } else {
            composerImpl.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        ComposerSetter.set(columnPolicy, setMeasurePolicy, composerImpl);
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        ComposerSetter.set(columnLocals, setLocals, composerImpl);
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composerImpl.getInserting() || !tt.l_2.b(composerImpl.rememberedValue(), columnKeyHash)) {
            NodeUpdater.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash);
        }
        ComposerSetter.materialize(0, columnContent, composerImpl, 2058660585);
        Modifier headerPadding = ComposeValues.padding(modifierCompanion, 0.0f, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composerImpl), 0.0f, 0.0f, 13);
        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
        // align is called through ColumnScopeInstance, so the header is centred within the outer
        // column.
        Modifier headerModifier = ColumnScopeInstance.INSTANCE.align(headerPadding, centerHorizontally);
        composerImpl.startReplaceableGroup(-483455358);
        // The header column also centres each of its children horizontally.
        MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int headerKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap headerLocals = composerImpl.getCurrentCompositionLocalMap();
        ComposableLambda headerContent = LayoutNodeBuilder.materializerOf(headerModifier);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeConstructor);
        } else {
            composerImpl.useNode();
        }
        ComposerSetter.set(headerPolicy, setMeasurePolicy, composerImpl);
        ComposerSetter.set(headerLocals, setLocals, composerImpl);
        if (composerImpl.getInserting() || !tt.l_2.b(composerImpl.rememberedValue(), headerKeyHash)) {
            NodeUpdater.updateCompositeKeyHash(headerKeyHash, composerImpl, headerKeyHash, setCompositeKeyHash);
        }
        ComposerSetter.materialize(0, headerContent, composerImpl, 2058660585);
        String transactionStatus2;
        if (transaction == null || (transactionStatus2 = transaction.getTransactionStatus()) == null) {
            transactionStatus2 = "";
        }
        // Icon for the transaction status
        int statusIcon;
        // Switches on the string's hashCode, then confirms with equals. "reversed" and "captured"
        // give the success icon, and "declined" gives the cancel icon. "authorized" and any other
        // value, including the empty fallback with hash 0, give the warning icon. A different
        // string sharing one of these hashes fails equals and also gets the warning icon.
        switch (transactionStatus2.hashCode()) {
            case -1500711525:
                {
                    transactionStatus2.equals("authorized");
                    statusIcon = R.drawable.ic_warning_with_bg;
                    break;
                }
            case -264500798:
                if (transactionStatus2.equals("reversed")) {
                    statusIcon = R.drawable.ic_success_with_bg;
                    break;
                }
                statusIcon = R.drawable.ic_warning_with_bg;
                break;
            case -49733154:
                if (!transactionStatus2.equals("captured")) {
                    statusIcon = R.drawable.ic_warning_with_bg;
                    break;
                }
                statusIcon = R.drawable.ic_success_with_bg;
                break;
            case 568196142:
                if (!transactionStatus2.equals("declined")) {
                    statusIcon = R.drawable.ic_warning_with_bg;
                    break;
                }
                statusIcon = R.drawable.ic_cancel_with_bg;
                break;
            default:
                statusIcon = R.drawable.ic_warning_with_bg;
                break;
        }
        // The icon is drawn in a square sized by size_50dp.
        ImagesKt.ImageContent(statusIcon, ComposeValues.size(modifierCompanion, DimensionResources.dimensionResource(R.dimen.size_50dp, composerImpl)), null, null, null, composerImpl, 0, 28);
        // The localized amount label is placed above the formatted value.
        String amountLabel = StringResources_androidKt.stringResource(R.string.amount, composerImpl, 0);
        long amountLabelSize = TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_16sp, composerImpl));
        FormFieldsKt.plainText(amountLabel, ComposeValues.padding(modifierCompanion, 0.0f, DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composerImpl), 0.0f, DimensionResources.dimensionResource(R.dimen.zf_size_2dp, composerImpl), 5), ComposeValues.textAlign(3), 0L, amountLabelSize, 0L, 0L, 0, 0, 0, composerImpl, 0, 1000);
        Amount amount;
        String str;
        // Falls back to empty when the transaction, its amount or the formatted value is null.
        if (transaction == null || (amount = transaction.getAmount()) == null || (str = amount.getValueFormatted()) == null) {
            str = "";
        }
        FormFieldsKt.captionText(str, null, null, 0L, TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_20sp, composerImpl)), 0L, 0L, 0, null, composerImpl, 0, 494);
        // Ends the header column, so the details card below is placed in the outer column rather
        // than inside the centred header.
        ComposerSetter.endGroups(composerImpl, false, true, false, false);
        float detailsCornerRadius = DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composerImpl);
        // The details card is padded by zf_size_15dp with corners from zf_size_8dp. Its content
        // lambda receives the box scope, a composer and change flags.
        PlaceholderViews.ContentContainer(ComposeValues.padding(modifierCompanion, DimensionResources.dimensionResource(R.dimen.zf_size_15dp, composerImpl)), 0L, 0L, detailsCornerRadius, false, false, null, (Function3) ComposableLambdaKt.composableLambda(composerImpl, -250185467, true, new Function3() {
            @Override
            public final Object invoke(Object boxScopeArg, Object composerArg, Object changedArg) {
                BoxScope BoxWithRoundedCorners = (BoxScope) boxScopeArg;
                Composer composer2 = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                tt.l_2.g(BoxWithRoundedCorners, "$this$BoxWithRoundedCorners");
                // When the change flags under mask 81 equal 16 and the composer can skip, the
                // card's content is left as it was.
                if ((intValue & 81) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Modifier.Companion companion = Modifier.Companion;
                    // The content is padded by zf_size_20dp. spaceBetween is used for the column
                    // and for both rows, which pushes their items apart.
                    Modifier detailsModifier = ComposeValues.padding(companion, DimensionResources.dimensionResource(R.dimen.zf_size_20dp, composer2));
                    Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
                    composer2.startReplaceableGroup(-483455358);
                    MeasurePolicy detailsPolicy = ColumnKt.columnMeasurePolicy(spaceBetween, Alignment.Companion.getStart(), composer2, 0);
                    composer2.startReplaceableGroup(-1323940314);
                    int detailsKeyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap detailsLocals = composer2.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0 innerNodeConstructor = ComposeUiNode.Companion.getConstructor();
                    ComposableLambda detailsContent = LayoutNodeBuilder.materializerOf(detailsModifier);
                    // If no applier is attached, invalidApplier is called. The following throw
                    // null raises NullPointerException if that call returns, so composition never
                    // goes on without an applier.
                    if (composer2.getApplier() == null) {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(innerNodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    Function2 innerSetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposerSetter.set(detailsPolicy, innerSetMeasurePolicy, composer2);
                    Function2 innerSetLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposerSetter.set(detailsLocals, innerSetLocals, composer2);
                    Function2 innerSetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer2.getInserting() || !tt.l_2.b(composer2.rememberedValue(), detailsKeyHash)) {
                        NodeUpdater.updateCompositeKeyHash(detailsKeyHash, composer2, detailsKeyHash, innerSetCompositeKeyHash);
                    }
                    ComposerSetter.materialize(0, detailsContent, composer2, 2058660585);
                    Modifier firstRowModifier = SizeKt.fillMaxWidth(companion, 1.0f);
                    composer2.startReplaceableGroup(693286680);
                    // Despite the variable's name, this alignment is Top, so both rows align their
                    // children to the top.
                    Alignment.Vertical centerVertically = Alignment.Companion.getTop();
                    MeasurePolicy firstRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer2, 0);
                    composer2.startReplaceableGroup(-1323940314);
                    int firstRowKeyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap firstRowLocals = composer2.getCurrentCompositionLocalMap();
                    ComposableLambda firstRowContent = LayoutNodeBuilder.materializerOf(firstRowModifier);
                    if (composer2.getApplier() == null) {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(innerNodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposerSetter.set(firstRowPolicy, innerSetMeasurePolicy, composer2);
                    ComposerSetter.set(firstRowLocals, innerSetLocals, composer2);
                    if (composer2.getInserting() || !tt.l_2.b(composer2.rememberedValue(), firstRowKeyHash)) {
                        NodeUpdater.updateCompositeKeyHash(firstRowKeyHash, composer2, firstRowKeyHash, innerSetCompositeKeyHash);
                    }
                    ComposerSetter.materialize(0, firstRowContent, composer2, 2058660585);
                    String transactionIdLabel = StringResources_androidKt.stringResource(R.string.ze_transaction_id, composer2, 0);
                    Transaction currentTransaction = transaction;
                    String transactionId;
                    if (currentTransaction == null || (transactionId = currentTransaction.getTransactionId()) == null) {
                        transactionId = "";
                    }
                    // The id takes weight 0.7 and the status chip takes 0.3, and both fill their
                    // share. When the chip is absent, the id is the row's only weighted child.
                    FormFieldsKt.labelWithValue(0, RowScopeInstance.INSTANCE.weight(companion, 0.7f, true), transactionIdLabel, transactionId, composer2);
                    composer2.startReplaceGroup(440586557);
                    // TextUtils.isEmpty is true for both null and empty, so the chip is left out
                    // when there is no status. The surrounding group keeps later slots stable
                    // either way.
                    if (!TextUtils.isEmpty(currentTransaction != null ? currentTransaction.getTransactionStatus() : null)) {
                        String transactionStatus3;
                        if (currentTransaction == null || (transactionStatus3 = currentTransaction.getTransactionStatus()) == null) {
                            transactionStatus3 = "";
                        }
                        String transactionStatusFormatted;
                        if (currentTransaction == null
                                || (transactionStatusFormatted = currentTransaction.getTransactionStatusFormatted()) == null) {
                            transactionStatusFormatted = "";
                        }
                        // The chip receives the raw status and its formatted text.
                        // wrapContentWidth lets it be narrower than its 0.3 share.
                        FormFieldsKt.tagChip(transactionStatus3, transactionStatusFormatted, ComposeValues.wrapContentWidth(RowScopeInstance.INSTANCE.weight(companion, 0.3f, true)), 0L, composer2, 0, 8);
                    }
                    // Closes, in reverse order of opening, the chip group, the row's content
                    // group, the row node and its two outer groups.
                    composer2.endReplaceGroup();
                    composer2.endReplaceableGroup();
                    composer2.endNode();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    // The second row sits zf_size_14dp below the first and fills the card width.
                    Modifier secondRowModifier = SizeKt.fillMaxWidth(ComposeValues.padding(companion, 0.0f, DimensionResources.dimensionResource(R.dimen.zf_size_14dp, composer2), 0.0f, 0.0f, 13), 1.0f);
                    composer2.startReplaceableGroup(693286680);
                    MeasurePolicy secondRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer2, 0);
                    composer2.startReplaceableGroup(-1323940314);
                    int secondRowKeyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap secondRowLocals = composer2.getCurrentCompositionLocalMap();
                    ComposableLambda secondRowContent = LayoutNodeBuilder.materializerOf(secondRowModifier);
                    if (composer2.getApplier() == null) {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(innerNodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposerSetter.set(secondRowPolicy, innerSetMeasurePolicy, composer2);
                    ComposerSetter.set(secondRowLocals, innerSetLocals, composer2);
                    if (composer2.getInserting() || !tt.l_2.b(composer2.rememberedValue(), secondRowKeyHash)) {
                        NodeUpdater.updateCompositeKeyHash(secondRowKeyHash, composer2, secondRowKeyHash, innerSetCompositeKeyHash);
                    }
                    ComposerSetter.materialize(0, secondRowContent, composer2, 2058660585);
                    String string = StringResources_androidKt.stringResource(R.string.ze_transaction_date, composer2, 0);
                    String authorizationDateFormatted;
                    if (currentTransaction == null
                            || (authorizationDateFormatted = currentTransaction.getAuthorizationDateFormatted()) == null) {
                        authorizationDateFormatted = "";
                    }
                    // The date takes weight 0.6 and the payee takes 0.4. The payee is also wrapped
                    // to its content width.
                    FormFieldsKt.labelWithValue(0, RowScopeInstance.INSTANCE.weight(companion, 0.6f, true), string, authorizationDateFormatted, composer2);
                    String string2 = StringResources_androidKt.stringResource(R.string.ze_payee, composer2, 0);
                    String merchantName;
                    if (currentTransaction == null || (merchantName = currentTransaction.getMerchantName()) == null) {
                        merchantName = "";
                    }
                    FormFieldsKt.labelWithValue(0, ComposeValues.wrapContentWidth(RowScopeInstance.INSTANCE.weight(companion, 0.4f, true)), string2, merchantName, composer2);
                    // Closes the second row the same way, then the details column's content group,
                    // node and two outer groups.
                    composer2.endReplaceableGroup();
                    composer2.endNode();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    composer2.endNode();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                }
                return Unit.INSTANCE;
            }
        }), composerImpl, 12804096, 70);
        // At this level only the outer gradient column is still open, so ending it here places the
        // history heading and card after that column.
        ComposerSetter.endGroups(composerImpl, false, true, false, false);
        // The history heading uses the ze_transaction_history string in a caption style.
        String historyTitle = StringResources_androidKt.stringResource(R.string.ze_transaction_history, composerImpl, 0);
        long historyTitleSize = TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_17sp, composerImpl));
        FormFieldsKt.captionText(historyTitle, ComposeValues.padding(modifierCompanion, DimensionResources.dimensionResource(R.dimen.zf_size_15dp, composerImpl), 0.0f, 2), null, 0L, historyTitleSize, 0L, 0L, 0, null, composerImpl, 0, 492);
        float historyCornerRadius = DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composerImpl);
        // The history card uses the same padding and corner radius as the details card.
        PlaceholderViews.ContentContainer(ComposeValues.padding(modifierCompanion, DimensionResources.dimensionResource(R.dimen.zf_size_15dp, composerImpl)), 0L, 0L, historyCornerRadius, false, false, null, (Function3) ComposableLambdaKt.composableLambda(composerImpl, 410980879, true, new Function3() {
            @Override
            public final Object invoke(Object boxScopeArg, Object composerArg, Object changedArg) {
                BoxScope BoxWithRoundedCorners = (BoxScope) boxScopeArg;
                Composer composer2 = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                tt.l_2.g(BoxWithRoundedCorners, "$this$BoxWithRoundedCorners");
                if ((intValue & 81) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Modifier.Companion companion = Modifier.Companion;
                    float outerPadding = DimensionResources.dimensionResource(R.dimen.zf_size_20dp, composer2);
                    Modifier historyModifier = ComposeValues.padding(companion, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer2), outerPadding);
                    composer2.startReplaceableGroup(-483455358);
                    MeasurePolicy historyPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
                    composer2.startReplaceableGroup(-1323940314);
                    int historyKeyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap historyLocals = composer2.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0 innerNodeConstructor = ComposeUiNode.Companion.getConstructor();
                    ComposableLambda historyContent = LayoutNodeBuilder.materializerOf(historyModifier);
                    if (composer2.getApplier() == null) {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(innerNodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposerSetter.set(historyPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer2);
                    ComposerSetter.set(historyLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2);
                    Function2 innerSetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer2.getInserting() || !tt.l_2.b(composer2.rememberedValue(), historyKeyHash)) {
                        NodeUpdater.updateCompositeKeyHash(historyKeyHash, composer2, historyKeyHash, innerSetCompositeKeyHash);
                    }
                    ComposerSetter.materialize(0, historyContent, composer2, 2058660585);
                    // The list is only taken from a non-null transaction, so currentTransaction is
                    // non-null whenever the loop runs.
                    Transaction currentTransaction = transaction;
                    List<TransactionCommentsItem> transactionComments;
                    if (currentTransaction != null) {
                        transactionComments = currentTransaction.getTransactionComments();
                    } else {
                        transactionComments = null;
                    }
                    // A replace group wraps the loop, so a different number of comments does not
                    // disturb the slots after it.
                    composer2.startReplaceGroup(1146990206);
                    // A null list emits no rows, and so does an empty one.
                    if (transactionComments != null) {
                        int index = 0;
                        for (Object comment : transactionComments) {
                            int position = index + 1;
                            // The index can only go negative after overflowing past
                            // Integer.MAX_VALUE items, in which case iteration stops with an
                            // exception.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            // isLast compares the list size with the 1-based position. With three
                            // comments, positions 1, 2 and 3 give false, false and true, so only
                            // the last row leaves out the connecting line. Each row is called with
                            // change flags 0, which leaves the change check to
                            // TransactionCommentItem.
                            TransactionScreensKt.TransactionCommentItem((TransactionCommentsItem) comment, currentTransaction.getTransactionComments().size() == position, composer2, 0);
                            index = position;
                        }
                    }
                    // Ends the loop group, then the history column's content group, node and two
                    // outer groups.
                    composer2.endReplaceGroup();
                    composer2.endReplaceableGroup();
                    composer2.endNode();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                }
                return Unit.INSTANCE;
            }
        }), composerImpl, 12804096, 70);
        // The recompose scope reruns this function with the same transaction and change flags.
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new CardTransactionItemContent(transaction, i));
        }
    }

}
