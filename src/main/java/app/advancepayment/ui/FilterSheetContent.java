/*
 * Builds a Compose sheet body: a vertical column holding a scrolling list of entries above a
 * bottom bar with a single action button. The list and the button share one remembered mutable
 * set, so the count shown on the button follows whatever the list content puts into that set. The
 * button's colors and its remove or apply label depend on isSelected, and its type label depends
 * on isRefund. The click handler is remembered and rebuilt only when its inputs change.
 */
package app.advancepayment.ui;

import app.expense.managepayments.ActionFunctionReference;

import androidx.compose.ui.Alignment;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import app.ui2.RetryButtonKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import colors.ColorResources;

import kotlin.Unit;

import dimens.DimensionResources;

import app.ui.components.DividerKt;

import errors.ComposerError;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Brush;
import app.ui.components.ComposeValues;
import androidx.compose.ui.graphics.RectangleShapeKt;

import androidx.compose.ui.graphics.ColorKt;
import app.coroutine.threading.ComposerSetter;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.foundation.lazy.LazyDslKt;

import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;

import app.compose.ComposeUiNodes;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.SnapshotStateKt;

import nodes.NodeUpdater;

import app.common.ExpenseUtil;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Acts as a composable content lambda: Compose calls invoke with the current Composer and a
 * changed-flags integer, and every value the sheet needs is captured in the final fields at
 * construction.
 */
public final class FilterSheetContent implements Function2 {
    /**
     * Stored as Object although the constructor only accepts a List, and invoke casts it back to
     * List before handing it to the list content.
     */
    public final Object items;
    public final boolean isRefund;
    /**
     * Picks between the resource colors with the remove label and the context theme colors with
     * the apply label.
     */
    public final boolean isSelected;
    public final Context context;
    public final ActionFunctionReference callback;
    /**
     * Not rendered; it only reaches the click handler and is part of the handler's change key.
     */
    public final String filterText;

    public FilterSheetContent(List items, boolean isRefund, boolean isSelected, Context context, ActionFunctionReference callback, String filterText) {
        this.items = items;
        this.isRefund = isRefund;
        this.isSelected = isSelected;
        this.context = context;
        this.callback = callback;
        this.filterText = filterText;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        Composer composer = (Composer) composerArg;
        // When the changed bits report no change and the composer allows skipping, the whole body
        // is skipped and the previous output is kept.
        if ((((Number) changedFlags).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-483455358);
            Modifier.Companion companion = Modifier.Companion;
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal horizontalAlignmentKey = Alignment.Companion.getCenterHorizontally();
            // Top arrangement with centered horizontal alignment, reused below for the button
            // column.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignmentKey, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            ComposableLambda content = LayoutNodeBuilder.materializerOf(companion);
            // Throws if the composer has no applier, since no layout node could be attached.
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new node is created with the shared constructor; on
            // recomposition the existing node is reused and only its properties are set again.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            ComposerSetter.set(currentCompositionLocalScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids redundant node updates.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, content, composer, 2058660585);
            composer.startReplaceGroup(-1260466267);
            // Remembered set of chosen entries; its size is shown on the button
            Object selectionValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Only the first composition finds the empty marker and creates the state, starting
            // from an empty set; later recompositions get the same instance back, so the selection
            // survives them.
            if (selectionValue == empty) {
                Set EMPTY_SET = SetsKt.emptySet();
                androidx.compose.runtime.SnapshotMutationPolicy structuralEqualityPolicy = SnapshotStateKt.structuralEqualityPolicy();
                // Structural equality means assigning a set equal to the current one does not
                // trigger recomposition.
                selectionValue = SnapshotStateKt.mutableStateOf(EMPTY_SET, structuralEqualityPolicy);
                composer.updateRememberedValue(selectionValue);
            }
            MutableState mutableState = (MutableState) selectionValue;
            composer.endReplaceableGroup();
            Modifier modifierPaddingVertical = ComposeValues.padding(companion, 0.0f, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_16dp, composer));
            if (!(1.0f > 0.0d)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            // A weight of 1 with fill true makes the list take all remaining height, which keeps
            // the button column at the bottom; the list content gets the items, the refund flag
            // and the same selection state the button reads.
            LazyDslKt.LazyColumn(RowScopeInstance.INSTANCE.weight(modifierPaddingVertical, 1.0f, true), null, null, false, null, null, null, false, new LazyListContentLambda((List) this.items, this.isRefund, mutableState), composer, 0, 254);
            Modifier modifierBackgroundColor = ComposeValues.background(companion, ColorKt.Color(4294967295L), RectangleShapeKt.getRectangleShape());
            composer.startReplaceableGroup(-483455358);
            // The second column reuses the arrangement, alignment and node constructor of the
            // outer one, with the background modifier as its content modifier.
            MeasurePolicy buttonColumnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignmentKey, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int buttonCompositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalScope2 = composer.getCurrentCompositionLocalMap();
            ComposableLambda buttonContent = LayoutNodeBuilder.materializerOf(modifierBackgroundColor);
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(buttonColumnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            ComposerSetter.set(currentCompositionLocalScope2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), buttonCompositeKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(buttonCompositeKeyHash, composer, buttonCompositeKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, buttonContent, composer, 2058660585);
            // Resolved during composition so it can be handed to the click handler and used in its
            // change key.
            String loadingText = StringResources_androidKt.stringResource(com.zoho.expense.R.string.loading, composer, 0);
            // A divider with a horizontal gradient background going from one color to the very
            // light gray resource, given top padding of the 8dp dimension only.
            DividerKt.Divider(ComposeValues.padding(BackgroundKt.background(companion, ComposeValues.horizontalGradient(CollectionsKt.listOf(ComposeValues.boxColor(ColorKt.Color(4294967295L)), ComposeValues.boxColor(ColorResources.colorResource(com.zoho.expense.R.color.very_light_gray, composer)))), RectangleShapeKt.getRectangleShape(), 1.0f), 0.0f, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_8dp, composer), 0.0f, 0.0f, 13), 0.0f, 0L, composer, 0, 6);
            composer.startReplaceGroup(2134700684);
            boolean isSelected = this.isSelected;
            Context context = this.context;
            long primaryColor;
            // Selected uses the resource primary colors; otherwise both colors come from the
            // context theme, the second one with an alpha of 0.1.
            if (isSelected) {
                primaryColor = ColorResources.colorResource(com.zoho.expense.R.color.colorPrimary, composer);
            } else {
                primaryColor = ColorKt.Color(ExpenseUtil.getThemeColor(context));
            }
            composer.endReplaceableGroup();
            composer.startReplaceGroup(2134708005);
            long primaryAlphaColor = isSelected ? ColorResources.colorResource(com.zoho.expense.R.color.colorPrimaryAlphaColor, composer) : ColorKt.Color(ExpenseUtil.getThemeColorWithAlpha(context, 0.1f));
            composer.endReplaceableGroup();
            Modifier modifierWeight = RowScopeInstance.INSTANCE.weight(ComposeValues.padding(companion, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_16dp, composer)), 1.0f, true);
            // The label joins action, type and count; if the resources resolve to "Apply" and
            // "Advance" and three entries are chosen, the text is "Apply Advance (3)".
            StringBuilder label = new StringBuilder();
            int actionLabelRes = isSelected ? com.zoho.expense.R.string.ze_android_remove : com.zoho.expense.R.string.ze_android_apply;
            String actionLabel = StringResources_androidKt.stringResource(actionLabelRes, composer, 0);
            label.append(actionLabel);
            label.append(" ");
            boolean isRefund = this.isRefund;
            int typeLabelRes = isRefund ? com.zoho.expense.R.string.ze_refund : com.zoho.expense.R.string.ze_advance_label;
            String typeLabel = StringResources_androidKt.stringResource(typeLabelRes, composer, 0);
            label.append(typeLabel);
            label.append(" (");
            label.append(((Set) mutableState.getValue()).size());
            label.append(")");
            String buttonText = label.toString();
            // Dim the button color while nothing is chosen
            if (((Collection) mutableState.getValue()).isEmpty()) {
                // Halves the alpha of whichever primary color was picked above, while the label
                // still shows a count of 0.
                primaryColor = ComposeValues.withAlpha(0.5f, primaryColor);
            }
            composer.startReplaceGroup(2134736080);
            // The selection state is not part of this key because it is the same remembered
            // instance on every composition; any change in the other five inputs, or a missing
            // remembered value, builds a new handler.
            boolean changed = (((composer.changed(isRefund) | composer.changed(this.callback)) | composer.changed(isSelected)) | composer.changed(this.filterText)) | composer.changed(loadingText);
            ActionFunctionReference callback = this.callback;
            Object onClickValue = composer.rememberedValue();
            if (changed || onClickValue == empty) {
                onClickValue = new SelectionRunnable(isRefund, callback, isSelected, this.filterText, loadingText, mutableState);
                composer.updateRememberedValue(onClickValue);
            }
            Function0 onClick = (Function0) onClickValue;
            composer.endReplaceableGroup();
            // The weight modifier and 16dp padding let the button fill the bar width; the alpha
            // color, the primary color and the remembered handler are passed in.
            RetryButtonKt.RetryButtonStyled(modifierWeight, buttonText, primaryAlphaColor, primaryColor, null, false, false, 0.5f, onClick, composer, 12582912, 112);
            // Closes the groups and node of the button column; the second call closes those of the
            // outer column, inner one first.
            ComposerSetter.endGroups(composer, false, true, false, false);
            ComposerSetter.endGroups(composer, false, true, false, false);
        }
        // Composable lambdas return Unit, so no value is produced beyond the emitted UI.
        return Unit.INSTANCE;
    }
}
