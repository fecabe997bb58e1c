/*
 * Builds the content of a modal bottom sheet for choosing an organization using the Compose
 * runtime directly: a Box holds a Column that stacks a status-bar spacer, a centred row with a
 * handle image, a title, a divider, a LazyColumn whose items come from ReceiptListContent, and a
 * navigation-bar spacer. Each of the three layouts opens its groups and node in the same order and
 * closes them in reverse order, innermost first; the start and end calls must stay balanced or the
 * composer's group table breaks. The activity, scope and sheet state are not used here and are
 * only passed on to build the list.
 */
package activities.receipt;

import androidx.compose.foundation.layout.SpacerKt;

import dimens.DimensionResources;

import android.view.View;

import androidx.compose.foundation.layout.WindowInsetsSizeKt;

import com.zoho.expense.R;

import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;

import errors.ComposerError;

import kotlin.Unit;

import filesystem.TextUnits;

import app.compose.ComposeUiNodes;
import app.compose.ComposeUiNodes.NodeFactoryCompanion;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.foundation.layout.WindowInsetsHolder;

import androidx.compose.foundation.lazy.LazyDslKt;

import app.coroutine.threading.ComposerSetter;
import kotlinx.coroutines.CoroutineScope;

import nodes.NodeUpdater;

import java.util.WeakHashMap;

import androidx.compose.ui.Alignment;

import androidx.compose.foundation.ImageKt;

import app.receipt.ui.ReceiptListContent;

import app.ui2.FieldComponents;
import app.ui2.FormFieldsKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.SheetState;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import app.ui.components.ComposeValues;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Called as the sheet's content with the column scope, the composer and the change bits, in that
 * order.
 */
public final class OrganizationSheetContent implements Function3 {
    public final PreviewReceiptPhotoActivity activity;
    /**
     * Despite its name this holds the coroutine scope; it goes unchanged into ReceiptListContent.
     */
    public final CoroutineScope listener;
    public final SheetState state;

    public OrganizationSheetContent(PreviewReceiptPhotoActivity activity, CoroutineScope coroutineScope, SheetState enrollmentViewModel) {
        this.activity = activity;
        this.listener = coroutineScope;
        this.state = enrollmentViewModel;
    }

    @Override // Function3
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        ColumnScope ModalBottomSheet = (ColumnScope) scopeObject;
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        Intrinsics.checkNotNullParameter(ModalBottomSheet, "$this$ModalBottomSheet");
        // The body is skipped only when the change bits match and the composer allows skipping;
        // otherwise the whole tree is emitted again.
        if ((changed & 81) != 16 || !composer.getSkipping()) {
            // Opens the Box with its policy set to top-start alignment and no propagation of
            // minimum constraints.
            composer.startReplaceableGroup(733328855);
            Modifier.Companion composeModifier = Modifier.Companion;
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int boxKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            ComposeUiNodes.Companion.getClass();
            kotlin.jvm.functions.Function0 composeNodeFactory = NodeFactoryCompanion.constructor;
            ComposableLambda boxContent = LayoutNodeBuilder.materializerOf(composeModifier);
            // A missing applier means the tree cannot be emitted, so this throws before any node
            // is opened.
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new node comes from the factory; on recomposition the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(boxPolicy, NodeFactoryCompanion.setMeasurePolicy, composer);
            ComposerSetter.set(boxLocals, NodeFactoryCompanion.setDensity, composer);
            SetCompositeKeyHash setCompositeKeyHash = NodeFactoryCompanion.setCompositeKeyHash;
            // The key hash is written only when inserting or when the remembered value differs
            // from the current hash, so an unchanged recomposition skips the update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                NodeUpdater.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, boxContent, composer, 2058660585);
            composer.startReplaceableGroup(-483455358);
            // The Column stacks its children from the top, aligned to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            ComposableLambda columnContent = LayoutNodeBuilder.materializerOf(composeModifier);
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(columnPolicy, NodeFactoryCompanion.setMeasurePolicy, composer);
            ComposerSetter.set(columnLocals, NodeFactoryCompanion.setDensity, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                NodeUpdater.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, NodeFactoryCompanion.setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, columnContent, composer, 2058660585);
            composer.startReplaceableGroup(594020756);
            // Status-bar insets size the top spacer, so the sheet's content starts below the
            // status bar.
            WindowInsetsHolder topInsetsHolder = WindowInsetsHolder.Companion.current(composer, 8);
            composer.endReplaceableGroup();
            SpacerKt.Spacer(WindowInsetsSizeKt.windowInsetsTopHeight(composeModifier, topInsetsHolder.getStatusBars()), composer, 0);
            // The handle row fills the width and is padded by the 8dp dimension.
            Modifier rowModifier = ComposeValues.padding(SizeKt.fillMaxWidth(composeModifier, 1.0f), 0.0f, DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composer), 0.0f, 0.0f, 13);
            // The horizontal Center arrangement puts the handle image in the middle of the row.
            Arrangement.Horizontal verticalAlignment = Arrangement.INSTANCE.getCenter();
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(verticalAlignment, Alignment.Companion.getTop(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            ComposableLambda rowContent = LayoutNodeBuilder.materializerOf(rowModifier);
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(rowPolicy, NodeFactoryCompanion.setMeasurePolicy, composer);
            ComposerSetter.set(rowLocals, NodeFactoryCompanion.setDensity, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                NodeUpdater.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, NodeFactoryCompanion.setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, rowContent, composer, 2058660585);
            // The handle image has a null content description, so accessibility services skip it.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.bottom_sheet_line, composer, 0), null, null, null, null, 0.0f, null, composer, 48, 124);
            // These four calls close the row in reverse order of opening; the next block closes
            // the column and the last one closes the box.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            String title = StringResources_androidKt.stringResource(R.string.organizations, composer, 0);
            Modifier titleModifier = ComposeValues.padding(SizeKt.fillMaxWidth(composeModifier, 1.0f), DimensionResources.dimensionResource(R.dimen.zf_size_15dp, composer), DimensionResources.dimensionResource(R.dimen.zf_size_12dp, composer));
            // The 20sp dimension is packed into a text unit here before it is used as the title's
            // font size.
            long fontSize = TextUnits.pack(DimensionResources.dimensionResource(R.dimen.zf_size_20sp, composer), 4294967296L);
            FormFieldsKt.captionText(title, titleModifier, ComposeValues.textAlign(3), 0L, fontSize, 0L, 0L, 0, null, composer, 0, 488);
            // A divider padded by the dp1 dimension separates the title from the list.
            FieldComponents.fieldDivider(ComposeValues.padding(composeModifier, 0.0f, DimensionResources.dimensionResource(R.dimen.dp1, composer), 0.0f, 0.0f, 13), 0L, 0, composer, 0, 6);
            Modifier listModifier = ComposeValues.padding(composeModifier, 0.0f, DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer), 1);
            // A new ReceiptListContent is made on each composition with the activity, scope and
            // sheet state, and it supplies the LazyColumn's items.
            ReceiptListContent receiptListContent = new ReceiptListContent(this.activity, this.listener, this.state);
            LazyDslKt.LazyColumn(listModifier, null, null, false, null, null, null, false, receiptListContent, composer, 0, 254);
            composer.startReplaceableGroup(-1990981160);
            WindowInsetsHolder bottomInsetsHolder = WindowInsetsHolder.Companion.current(composer, 8);
            composer.endReplaceableGroup();
            // Navigation-bar insets size the bottom spacer, so the list's end stays above the
            // navigation bar.
            SpacerKt.Spacer(WindowInsetsSizeKt.windowInsetsBottomHeight(composeModifier, bottomInsetsHolder.getNavigationBars()), composer, 0);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // Closes the Box, the outermost layout, which ends the content.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        } else {
            // When skipped, the composer jumps to the group's end and keeps the tree it already
            // has.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
