/*
 * Renders a white, full-width, horizontally centred column holding an image, a title, a
 * description, a black full-width button and a clickable "continue" line of text, in that order.
 * Instances are built with their captured values and then invoked with a Composer and a
 * changed-flags int. $enabled picks between two sets of string resources for the title, the
 * description and the argument of the continue text. The button runs a SheetDismissAction built
 * from the scope, both callbacks and the sheet state. The continue text runs an ActionWrapper
 * around $onClick that is remembered across recompositions. Every group and node opened during the
 * call is closed by the single endGroups call at its end.
 */
package app.ui.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.ComposeUiNodes;
import app.coroutine.threading.ComposerSetter;
import colors.ColorResources;
import components.ButtonComponents;
import dimens.DimensionResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import measure.LayoutNodeBuilder;
import nodes.NodeUpdater;

public final class MileageBannerContent implements Function2 {
    /**
     * True selects the manual-mileage strings and the manual-tracking label, and false selects the
     * automatic ones; the flag is read again on every invocation.
     */
    public final boolean $enabled;
    public final SheetState $modalSheetState;
    /**
     * Shared by both clickable elements: it is wrapped by SheetDismissAction for the button and by
     * ActionWrapper for the continue text.
     */
    public final Function0<Unit> $onClick;
    public final Function0<Unit> $onDismiss;
    /**
     * Used only to build the button's SheetDismissAction.
     */
    public final CoroutineScope $scope;

    public MileageBannerContent(boolean enabled, Function0 onClick, CoroutineScope scope, Function0 onDismiss, SheetState modalSheetState) {
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$scope = scope;
        this.$onDismiss = onDismiss;
        this.$modalSheetState = modalSheetState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // When the masked flag bits equal 2 and the composer allows skipping, nothing is emitted
        // and the previous output stays in place; otherwise the whole column is rebuilt.
        if ((((Number) o1).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // Fill-max-width is applied before the white rectangular background, so the background
            // spans the full width.
            Modifier columnModifier = ComposeValues.background(SizeKt.fillMaxWidth(companion, 1.0f),
                    ColorResources.colorResource(com.zoho.expense.R.color.white, composer), RectangleShapeKt.getRectangleShape());
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            // These two replaceable groups stay open until endGroups at the end of the else
            // branch, so anything added in between belongs to the column.
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNodes.INSTANCE.getClass();
            Function0 nodeConstructor = ComposeUiNodes.Companion.nodeFactory;
            ComposableLambda columnContent = LayoutNodeBuilder.build(columnModifier);
            // A composer without an applier cannot create nodes, so invalidApplier throws and the
            // following throw is never reached.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new layout node is created from the factory, and on
            // recomposition the existing node is reused in place.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // The measure policy and the composition locals are pushed onto the node before any
            // children are emitted.
            ComposerSetter.set(measurePolicy, ComposeUiNodes.Companion.setMeasurePolicy, composer);
            ComposerSetter.set(localMap, ComposeUiNodes.Companion.setCompositionLocals, composer);
            ComposeUiNodes.Companion.SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.Companion.setCompositeKeyHash;
            // The key hash is written only when the node is new or the stored value differs, which
            // avoids redundant node updates on recomposition.
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                NodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            // Materialises the column's modifier, after which the following calls emit their
            // content as the column's children.
            ComposerSetter.materialize(0, columnContent, composer, 2058660585);
            // The image is padded by 20dp above and 10dp below and sized to 85dp.
            ImageComposables.ResourceImage(com.zoho.expense.R.drawable.mt_ic_sync_failed_empty_state,
                    ComposeValues.size(ComposeValues.padding(companion, 0.0f,
                    DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_20dp, composer), 0.0f,
                    DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_10dp, composer), 5),
                    DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_85dp, composer)), null, null, null, composer, 0, 28);
            // The title is padded by the 35dp and 10dp dimensions and drawn at the 18sp size.
            TextComponents.SubtitleText(StringResources_androidKt.stringResource(this.$enabled
                    ? com.zoho.expense.R.string.mt_manual_mileage_enabled_banner_title
                    : com.zoho.expense.R.string.mt_auto_mileage_enabled_banner_title, composer, 0),
                    ComposeValues.padding(companion, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_35dp, composer),
                    DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_10dp, composer)), 0L, com.zoho.expense.R.dimen.mt_size_18sp,
                    ComposeValues.textAlign(3), null, composer, 0, 36);
            // The description gets a 30dp bottom inset wrapped in a 35dp inset and uses the 15sp
            // size.
            TextComponents.BodyText(StringResources_androidKt.stringResource(this.$enabled
                    ? com.zoho.expense.R.string.mt_manual_mileage_enabled_banner_desc
                    : com.zoho.expense.R.string.mt_auto_mileage_enabled_banner_desc, composer, 0),
                    ComposeValues.padding(ComposeValues.padding(companion, 0.0f, 0.0f,
                    0.0f, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_30dp, composer), 7),
                    DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_35dp, composer), 0.0f, 2), 0L,
                    com.zoho.expense.R.dimen.mt_size_15sp, ComposeValues.textAlign(3), null, 0,
                    com.zoho.expense.R.dimen.mt_size_17sp, 0, composer, 0, 356);
            // Built anew on each recomposition, unlike the remembered wrapper for the continue
            // text further down.
            SheetDismissAction action = new SheetDismissAction(this.$scope, this.$onClick, this.$onDismiss, this.$modalSheetState);
            Modifier buttonModifier = ComposeValues.padding(SizeKt.fillMaxWidth(companion,
                    1.0f), DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_20dp, composer),
                    DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_10dp, composer));
            float paddingStart = DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_20dp, composer);
            float paddingEnd = DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_15dp, composer);
            // The content padding reuses the 20dp and 15dp values, each of them twice.
            PaddingValues buttonPadding = ComposeValues.paddingValues(paddingStart, paddingEnd, paddingStart, paddingEnd);
            PaddingValues defaultPadding = ButtonDefaults.INSTANCE.getContentPadding();
            // The label is a composable lambda, ButtonLabel, that receives $enabled, so the button
            // text follows the same flag as the texts above.
            ButtonComponents.Button(action, buttonModifier, false, null, buttonPadding,
                    ComposeValues.buttonColors(ColorResources.colorResource(com.zoho.expense.R.color.black, composer), composer, 0),
                    null, ComposableLambdaKt.composableLambda(composer, -788766840, true, new ButtonLabel(this.$enabled)), composer, 12582912, 76);
            // Formats the continue-button string with one argument, which is itself a resource
            // chosen by $enabled.
            String continueText = StringResources_androidKt.stringResource(com.zoho.expense.R.string.mt_mileage_continue_btn_txt,
                    new Object[]{StringResources_androidKt.stringResource(this.$enabled
                    ? com.zoho.expense.R.string.mt_manual_tracking : com.zoho.expense.R.string.mt_automatic_mileage, composer, 0)},
                    composer, 64);
            // Remember the click wrapper, recreating it only when the callback changes.
            composer.startReplaceableGroup(-302636005);
            boolean callbackChanged = composer.changed(this.$onClick);
            Object remembered = composer.rememberedValue();
            // The Empty sentinel marks the first composition, when nothing has been stored yet, so
            // the wrapper is also built on that pass even if changed() returns false.
            if (callbackChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActionWrapper(this.$onClick);
                composer.updateRememberedValue(remembered);
            }
            // The cast holds because this slot only ever stores an ActionWrapper.
            Function0 clickAction = (Function0) remembered;
            composer.endReplaceableGroup();
            // The remembered wrapper becomes the text's click handler.
            Modifier clickableModifier = ComposeValues.clickable(companion, false, clickAction, 7);
            float bottomPadding = DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_20dp, composer);
            TextComponents.SubtitleText(continueText,
                    ComposeValues.padding(clickableModifier, 0.0f,
                    DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_10dp, composer), 0.0f, bottomPadding, 5), 0L,
                    com.zoho.expense.R.dimen.mt_size_15sp, ComposeValues.textAlign(3), null, composer, 0, 36);
            // Closes the groups and the node opened above; the column breaks if calls are added or
            // removed without keeping this balance.
            ComposerSetter.endGroups(composer, false, true, false, false);
        }
        // Both the skipping path and the rendering path return Unit.
        return Unit.INSTANCE;
    }
}
