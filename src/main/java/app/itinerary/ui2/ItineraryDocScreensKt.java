/*
 * Builds the Compose screens for creating an itinerary document: a dashed-border wrapper, two
 * bottom-sheet pickers (document type and itinerary), the scrolling form body and the full
 * creation screen with top bar, save bar and status handling. showItineraryDocCreation reads the
 * view model's state flow into a snapshot state and turns its onAction method into a callback. It
 * hands both to the body, which opens the pickers through two remembered booleans. The pickers
 * report choices through the same callback and close their sheet through the state they were
 * given. buildItineraryTitle supplies the chip label for each itinerary in the itinerary picker.
 */
package app.itinerary.ui2;

import android.content.Context;
import android.graphics.DashPathEffect;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.ui.ZIndexElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem;
import com.zoho.finance.model.autocomplete.AutocompleteObject;

import androidx.compose.ui.Alignment;
import appbar.TopBarDefaults;
import androidx.activity.compose.BackHandlerKt;
import app.composables.FilterComponents;
import colors.ColorResources;
import app.ui2.FormFieldsKt;
import app.ui2.SheetComposablesKt;
import androidx.compose.runtime.internal.ComposableLambda;
import lambdas.ComposableLambdas;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.unit.Density;
import dimens.DimensionResources;
import drawing.StrokeStyle;
import errors.ComposerError;
import filesystem.TextUnits;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import graphics.ColorConstants;
import androidx.compose.ui.graphics.AndroidPathEffect;
import androidx.compose.ui.graphics.RectangleShapeKt;
import groups.ComposeGroups;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import listeners.TransportCursorMapper;
import material.AppBars;
import material.ColumnEnds;
import app.material.Scaffolds;
import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import messages.MessageHosts;
import messaging.MessageSource;
import nodes.NodeUpdater;
import app.mileage.ui.PlanDowngradeAction;
import composition.GroupHelpers;
import runtime.ComposableContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.SnapshotMutationPolicy;
import app.dispatch.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import shapes.RoundedShapes;
import androidx.compose.runtime.SnapshotStateKt;
import app.status.StatusComposables;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import textstyle.TextAlignment;
import theme.AppColors;
import app.receipt.ui.ComposeUtils;
import app.compose.ComposeUiNodes;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetDensity;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetMeasurePolicy;
import app.coroutine.threading.ComposerSetter;
import app.itinerary2.AttachmentViewModel;
import viewmodel.InitialLoad;
import app.itinerary2.ItineraryDocAction;
import app.itinerary2.ItineraryDocUIState;

import java.util.ArrayList;

import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.Car;
import model.trips.tripDetails.Flight;
import model.trips.tripDetails.Hotel;
import model.trips.tripDetails.ItinerariesItem;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import app.ui.components.ComposeValues;

/**
 * Stateless holder of static composable functions. Each function opens a restart group on entry
 * and, when the composer returns a scope on exit, registers a restart object. That object
 * re-invokes the same function with the same arguments when its state changes.
 */
public final class ItineraryDocScreensKt {
    // Draws a dashed border behind the given content
    public static final void drawDashedBorder(Modifier modifier, long color, float strokeWidth, float dashLength,
            float gapLength, float cornerRadius, Function3 content, Composer composer, int i) {
        // The group key is fixed for this function, so the composer can match this call to its
        // slot on later recompositions.
        Composer composerImpl = composer.startRestartGroup(-1298118523);
        int dirty;
        // Builds the dirty flags from the caller's flags. A parameter is checked with changed()
        // only when the caller has not already reported its state.
        if ((i & 0xe) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x70) == 0) {
            dirty |= 0x10;
        }
        // Only the modifier, stroke width and content lambda are compared against the last
        // composition. The other parameters get fixed bits ORed in.
        int flags = ((i & 0x380) == 0 ? dirty | (composerImpl.changed(strokeWidth) ? 256 : 128) : dirty) | 0x36c00;
        if ((0x380000 & i) == 0) {
            flags |= composerImpl.changedInstance(content) ? 1048576 : 524288;
        }
        // When the masked flags show that nothing compared has changed and the composer allows
        // skipping, the whole body is skipped and the previous output is kept.
        if ((0x2db6db & flags) == 599186 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            int resolvedFlags;
            // The first branch keeps the values from the earlier run. The else branch fills color,
            // dash, gap and corner radius with the values below.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                resolvedFlags = flags & ~0x70;
            } else {
                // Default values
                color = ColorResources.colorResource(com.zoho.expense.R.color.gray, composerImpl);
                resolvedFlags = flags & ~0x70;
                // Dash, gap and corner radius are set as plain floats. Dash and gap are converted
                // to pixels through the density further down.
                dashLength = 7;
                gapLength = 5;
                cornerRadius = 8;
            }
            composerImpl.endDefaults();
            // Density is read from the composition local, so the pixel sizes follow the current
            // screen. A density change at this point recomposes the border.
            Density density = (Density) composerImpl.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            // Stroke width, dash and gap all go through the same density. Example: at density 2.0,
            // a dash of 7 and a gap of 5 become 14 px on and 10 px off, and a stroke width of 1
            // becomes 2 px.
            float strokePx = density.toPx(strokeWidth);
            // DashPathEffect reads its intervals as on/off pairs, so this two-entry array gives
            // one dash followed by one gap, repeated along the path.
            float[] intervals = {density.toPx(dashLength), density.toPx(gapLength)};
            // Phase 0 starts the pattern with a full dash at the path's start point.
            DashPathEffect effect = new DashPathEffect(intervals, 0.0F);
            AndroidPathEffect pathEffect = new AndroidPathEffect(effect);
            // Wraps the pixel stroke width and the dash effect into the stroke style that the
            // draw-behind element uses for the outline.
            StrokeStyle stroke = new StrokeStyle(strokePx, 0.0F, 0, 0, pathEffect, 14);
            // The border is drawn behind the content, so children paint on top of the dashed line.
            // The corner radius is passed on unchanged.
            Modifier borderedModifier = androidx.compose.ui.draw.a_2.a(modifier,
                    new DashedBorderDrawBehind(color, cornerRadius, stroke));
            composerImpl.startReplaceableGroup(733328855);
            // The content sits in a Box layout with top-start alignment, so a child with no
            // alignment of its own is placed at the top-left corner inside the border.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int hash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            ComposeUiNodes.Companion.getClass();
            Function0 factory = ComposeUiNodes.NodeFactoryCompanion.constructor;
            ComposableLambda materialized = LayoutNodeBuilder.modifierMaterializer(borderedModifier);
            composerImpl.startReusableNode();
            // On the first composition a new layout node is created with the factory. Later
            // compositions reuse the existing node and only update the properties set below.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetter.set(measurePolicy, ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy, composerImpl);
            ComposerSetter.set(localMap, ComposeUiNodes.NodeFactoryCompanion.setDensity, composerImpl);
            SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
            // The compound key hash is written only on insert or when the remembered value
            // differs, which avoids redundant node updates.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hash)) {
                NodeUpdater.updateCompositeKeyHash(hash, composerImpl, hash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, materialized, composerImpl, 2058660585);
            // The caller's content runs inside the box scope. Its flags are derived from the
            // resolved flags, so the content lambda sees whether it changed.
            content.invoke(androidx.compose.foundation.layout.b_2.a, composerImpl, resolvedFlags >> 15 & 0x70 | 6);
            composerImpl.endReplaceableGroup();
            composerImpl.endNode();
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
        }
        // The end calls above close, in reverse order, the groups and node opened earlier. A
        // missing or reordered call would break the composer's slot table.
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The restart object captures the resolved color and sizes, so a recomposition of this
            // scope redraws with the same values.
            recomposeScope.updateScope(new DashedBorderRestart(modifier, color, strokeWidth, dashLength, gapLength,
                    cornerRadius, content, i));
        }
    }

    /**
     * Renders the document-type picker as a full-width box holding a themed column with a title
     * and a padded list of filter chips. Each chip calls back into the screen and can close the
     * sheet through showTypeSelector.
     */
    public static final void showDocumentTypeSelector(DocumentCallbacks callbacks, ItineraryDocUIState state,
            MutableState showTypeSelector, Composer composer, int i) {
        // state must be non-null; its documentTypes and document fields drive the chips and their
        // selection.
        Intrinsics.checkNotNullParameter(state, "state");
        Composer composerImpl = composer.startRestartGroup(1488027682);
        Modifier.Companion companion = Modifier.Companion;
        // The outer box fills the sheet's width. The column inside it carries the theme
        // background, so the area behind the caption is painted.
        Modifier boxModifier = SizeKt.fillMaxWidth(companion, 1.0F);
        composerImpl.startReplaceableGroup(733328855);
        Alignment topStart = Alignment.Companion.getTopStart();
        Integer zero = 0;
        MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(topStart, false, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int boxHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
        ComposeUiNodes.Companion.getClass();
        Function0 factory = ComposeUiNodes.NodeFactoryCompanion.constructor;
        ComposableLambda boxContent = LayoutNodeBuilder.modifierMaterializer(boxModifier);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(factory);
        } else {
            composerImpl.useNode();
        }
        SetMeasurePolicy setMeasurePolicy = ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy;
        ComposerSetter.set(boxPolicy, setMeasurePolicy, composerImpl);
        SetDensity setDensity = ComposeUiNodes.NodeFactoryCompanion.setDensity;
        ComposerSetter.set(boxLocals, setDensity, composerImpl);
        SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxHash)) {
            NodeUpdater.updateCompositeKeyHash(boxHash, composerImpl, boxHash, setCompositeKeyHash);
        }
        // Materializes the box's modifier onto its node before the box's children are emitted. The
        // same pattern repeats for each nested column.
        GroupHelpers.materialize(composerImpl, boxContent, composerImpl, zero, 2058660585);
        Modifier sheetModifier = SizeKt.fillMaxWidth(companion, 1.0F);
        long background = ComposeValues.themeBackground(composerImpl, 0);
        Shape rectangle = RectangleShapeKt.getRectangleShape();
        // The rectangle shape gives square corners. The same shape is reused for the
        // surface-colored list below.
        Modifier backgroundModifier = ComposeValues.background(sheetModifier, background, rectangle);
        composerImpl.startReplaceableGroup(-483455358);
        androidx.compose.foundation.layout.Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal start = Alignment.Companion.getStart();
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int columnHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
        ComposableLambda columnContent = LayoutNodeBuilder.modifierMaterializer(backgroundModifier);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(factory);
        } else {
            composerImpl.useNode();
        }
        ComposerSetter.set(columnPolicy, setMeasurePolicy, composerImpl);
        ComposerSetter.set(columnLocals, setDensity, composerImpl);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHash)) {
            NodeUpdater.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setCompositeKeyHash);
        }
        GroupHelpers.materialize(composerImpl, columnContent, composerImpl, zero, 2058660585);
        // The title string comes from resources, so it follows the device locale.
        String title = StringResources_androidKt.stringResource(com.zoho.expense.R.string.ze_document_type, composerImpl, 0);
        // Turns the dimension resource into the text size given to captionText.
        long titleSize = TextUnits.pack(DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_20sp, composerImpl), 4294967296L);
        FormFieldsKt.captionText(title,
                ComposeValues.wrapContentWidth(ComposeValues.padding(SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_14dp, composerImpl), 1)), null, 0L, titleSize, 0L, 0L, 0, null,
                composerImpl, 0, 492);
        // The chip list gets the surface color, padding on all sides and an extra bottom padding,
        // which keeps the last chip clear of the sheet's bottom edge.
        Modifier listModifier = ComposeValues.padding(ComposeValues.padding(ComposeValues.background(SizeKt.fillMaxWidth(companion, 1.0F), ComposeValues.themeSurface(composerImpl, 0), rectangle), DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_10dp, composerImpl)), 0.0F, 0.0F, 0.0F, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_50dp, composerImpl), 7);
        composerImpl.startReplaceableGroup(-483455358);
        MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int listHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap listLocals = composerImpl.getCurrentCompositionLocalMap();
        ComposableLambda listContent = LayoutNodeBuilder.modifierMaterializer(listModifier);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(factory);
        } else {
            composerImpl.useNode();
        }
        ComposerSetter.set(listPolicy, setMeasurePolicy, composerImpl);
        ComposerSetter.set(listLocals, setDensity, composerImpl);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), listHash)) {
            NodeUpdater.updateCompositeKeyHash(listHash, composerImpl, listHash, setCompositeKeyHash);
        }
        GroupHelpers.materialize(composerImpl, listContent, composerImpl, zero, 2058660585);
        composerImpl.startReplaceGroup(1614105727);
        Iterable documentTypes = state.documentTypes;
        // A null documentTypes list emits no chips but still shows the title and the empty list
        // area.
        if (documentTypes != null) {
            for (AutocompleteObject object : (Iterable<AutocompleteObject>) documentTypes) {
                String text = object.getText();
                String id = object.getId();
                TravelDocumentsItem document = state.document;
                String typeId;
                // When no document exists yet or it has no type id, the code compares against an
                // empty string, so the equality check never receives null.
                if (document == null || (typeId = document.getTypeId()) == null) {
                    typeId = "";
                }
                // A chip is shown as selected when its autocomplete id equals the current
                // document's type id. The click object holds the callbacks, the chosen option and
                // the sheet flag, so it can report the choice and update the sheet state.
                FilterComponents.filterChip(text, Intrinsics.areEqual(id, typeId),
                        new DocumentTypeClick(callbacks, object, showTypeSelector), composerImpl, 0);
            }
            Unit unit = Unit.INSTANCE;
        }
        // These three calls, plus the one below, close the chip group, the list column, the outer
        // column and the box, in that order.
        ComposerSetter.endGroups(composerImpl, false, false, true, false);
        ComposerSetter.endGroups(composerImpl, false, false, true, false);
        ComposerSetter.endGroups(composerImpl, false, false, true, false);
        composerImpl.endReplaceableGroup();
        // A restart registered here re-runs the selector with the same state and sheet flag when
        // any state it read changes.
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new DocumentTypeSelectorRestart(callbacks, state, showTypeSelector, i, 0));
        }
    }

    /**
     * Builds the same layout as the document-type picker but lists itineraries: one chip per item,
     * labelled by buildItineraryTitle. itineraryList must be non-null, because it is iterated
     * directly.
     */
    public static final void showItineraryList(ArrayList itineraryList, DocumentCallbacks callbacks, String selectedItinerary,
            MutableState showItinerarySelector, Composer composer, int i) {
        Composer composerImpl = composer.startRestartGroup(20611252);
        Modifier.Companion companion = Modifier.Companion;
        Modifier boxModifier = SizeKt.fillMaxWidth(companion, 1.0F);
        composerImpl.startReplaceableGroup(733328855);
        Alignment topStart = Alignment.Companion.getTopStart();
        Integer zero = 0;
        MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(topStart, false, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int boxHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
        ComposeUiNodes.Companion.getClass();
        Function0 factory = ComposeUiNodes.NodeFactoryCompanion.constructor;
        ComposableLambda boxContent = LayoutNodeBuilder.modifierMaterializer(boxModifier);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(factory);
        } else {
            composerImpl.useNode();
        }
        SetMeasurePolicy setMeasurePolicy = ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy;
        ComposerSetter.set(boxPolicy, setMeasurePolicy, composerImpl);
        SetDensity setDensity = ComposeUiNodes.NodeFactoryCompanion.setDensity;
        ComposerSetter.set(boxLocals, setDensity, composerImpl);
        SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxHash)) {
            NodeUpdater.updateCompositeKeyHash(boxHash, composerImpl, boxHash, setCompositeKeyHash);
        }
        GroupHelpers.materialize(composerImpl, boxContent, composerImpl, zero, 2058660585);
        Modifier sheetModifier = SizeKt.fillMaxWidth(companion, 1.0F);
        long background = ComposeValues.themeBackground(composerImpl, 0);
        Shape rectangle = RectangleShapeKt.getRectangleShape();
        Modifier backgroundModifier = ComposeValues.background(sheetModifier, background, rectangle);
        composerImpl.startReplaceableGroup(-483455358);
        androidx.compose.foundation.layout.Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal start = Alignment.Companion.getStart();
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int columnHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
        ComposableLambda columnContent = LayoutNodeBuilder.modifierMaterializer(backgroundModifier);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(factory);
        } else {
            composerImpl.useNode();
        }
        ComposerSetter.set(columnPolicy, setMeasurePolicy, composerImpl);
        ComposerSetter.set(columnLocals, setDensity, composerImpl);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHash)) {
            NodeUpdater.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setCompositeKeyHash);
        }
        GroupHelpers.materialize(composerImpl, columnContent, composerImpl, zero, 2058660585);
        String title = StringResources_androidKt.stringResource(com.zoho.expense.R.string.ze_trip_tripitinerary, composerImpl, 0);
        long titleSize = TextUnits.pack(DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_20sp, composerImpl), 4294967296L);
        FormFieldsKt.captionText(title,
                ComposeValues.wrapContentWidth(ComposeValues.padding(SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_14dp, composerImpl), 1)), null, 0L, titleSize, 0L, 0L, 0, null,
                composerImpl, 0, 492);
        Modifier listModifier = ComposeValues.padding(ComposeValues.padding(ComposeValues.background(SizeKt.fillMaxWidth(companion, 1.0F), ComposeValues.themeSurface(composerImpl, 0), rectangle), DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_10dp, composerImpl)), 0.0F, 0.0F, 0.0F, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_50dp, composerImpl), 7);
        composerImpl.startReplaceableGroup(-483455358);
        MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int listHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap listLocals = composerImpl.getCurrentCompositionLocalMap();
        ComposableLambda listContent = LayoutNodeBuilder.modifierMaterializer(listModifier);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(factory);
        } else {
            composerImpl.useNode();
        }
        ComposerSetter.set(listPolicy, setMeasurePolicy, composerImpl);
        ComposerSetter.set(listLocals, setDensity, composerImpl);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), listHash)) {
            NodeUpdater.updateCompositeKeyHash(listHash, composerImpl, listHash, setCompositeKeyHash);
        }
        GroupHelpers.materialize(composerImpl, listContent, composerImpl, zero, 2058660585);
        composerImpl.startReplaceGroup(-723480905);
        // Items are shown in list order, and an empty list leaves only the title and an empty
        // panel.
        for (ItinerariesItem item : (ArrayList<ItinerariesItem>) itineraryList) {
            // A chip is selected when the item's itinerary id equals selectedItinerary. With a
            // null selectedItinerary, only items whose id is also null match.
            FilterComponents.filterChip(buildItineraryTitle(item), Intrinsics.areEqual(item.getItineraryId(), selectedItinerary),
                    new ItineraryClick(callbacks, item, showItinerarySelector), composerImpl, 0);
        }
        ComposerSetter.endGroups(composerImpl, false, false, true, false);
        ComposerSetter.endGroups(composerImpl, false, false, true, false);
        ComposerSetter.endGroups(composerImpl, false, false, true, false);
        composerImpl.endReplaceableGroup();
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The restart captures the list instance, so a recomposition re-reads whatever that
            // list holds at that point.
            recomposeScope.updateScope(new ItineraryListRestart(itineraryList, callbacks, selectedItinerary,
                    showItinerarySelector, i));
        }
    }

    /**
     * Hosts the scrolling form and the two selector sheets. Both sheets are driven by booleans
     * remembered across recompositions; the form items set them to open a sheet, and the sheet
     * content clears them.
     */
    public static final void showItineraryDocContent(DocumentCallbacks callbacks, ArrayList itineraryList,
            ItineraryDocUIState state, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(state, "state");
        Composer composerImpl = composer.startRestartGroup(2004730207);
        composerImpl.startReplaceGroup(-1050092247);
        // The sheet flag is created once, on first composition, and read back from the slot table
        // afterwards. Without remember it would reset to false on every recomposition and close
        // the sheet.
        Object itinerarySheetValue = composerImpl.rememberedValue();
        Composer.Companion.Empty empty = Composer.Companion.EMPTY;
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        // A remembered value equal to the empty marker means this slot was never filled, so a new
        // state starting at false is stored.
        if (itinerarySheetValue == empty) {
            itinerarySheetValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
            composerImpl.updateRememberedValue(itinerarySheetValue);
        }
        MutableState showItinerarySheet = (MutableState) itinerarySheetValue;
        composerImpl.endReplaceableGroup();
        composerImpl.startReplaceGroup(-1050090423);
        Object typeSheetValue = composerImpl.rememberedValue();
        if (typeSheetValue == empty) {
            typeSheetValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
            composerImpl.updateRememberedValue(typeSheetValue);
        }
        MutableState showTypeSheet = (MutableState) typeSheetValue;
        composerImpl.endReplaceableGroup();
        // The lazy column fills the screen and uses the fixed screen background and padding. Its
        // item builder receives both sheet flags, so the form rows can open either picker.
        LazyDslKt.LazyColumn(ComposeValues.padding(ComposeValues.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ColorConstants.screenBackground, TabContentBinding.rectangle), DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_14dp, composerImpl)), null, null, false, null, null,
                null, false, new ItineraryListContentLambda(itineraryList, callbacks, state, showItinerarySheet, showTypeSheet), composerImpl, 0, 254);
        composerImpl.startReplaceGroup(-1049715968);
        // Reading the state's value here subscribes this function to it. Setting the flag to true
        // recomposes and shows the itinerary sheet.
        if ((Boolean) showItinerarySheet.getValue()) {
            SheetComposablesKt.ShowSheetContent(showItinerarySheet, true, false, ComposableLambdas.composableLambda(-707738551,
                    new ItinerarySheetContent(itineraryList, callbacks, state, showItinerarySheet), composerImpl), composerImpl, 3510);
        }
        composerImpl.endReplaceableGroup();
        // The type sheet is checked separately from the itinerary sheet, so if both flags are
        // true, both sheets are composed.
        if ((Boolean) showTypeSheet.getValue()) {
            SheetComposablesKt.ShowSheetContent(showTypeSheet, true, false, ComposableLambdas.composableLambda(2030234738,
                    new DocumentTypeSheetContent(callbacks, state, showTypeSheet), composerImpl), composerImpl, 3510);
        }
        // The restart omits the sheet flags, because they live in this function's remembered slots
        // rather than in its parameters.
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ItineraryDocContentRestart(callbacks, itineraryList, state, i));
        }
    }

    /**
     * Composes the creation screen and wires it to the view model: state collection, first load,
     * back handling, a scaffold with top bar, save bar and status-wrapped content, and a message
     * host drawn above everything else.
     */
    public static final void showItineraryDocCreation(androidx.navigation.e_2 navController, AttachmentViewModel viewModel,
            ArrayList<ItinerariesItem> itineraries, String title, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        Composer composerImpl = composer.startRestartGroup(-1278496539);
        // The Android context comes from the composition local and is stored on the view model
        // below on each composition.
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // collectAsState turns the view model's state flow into snapshot state, so every read of
        // uiState.getValue() recomposes its reader when a new state is emitted.
        MutableState uiState = (MutableState) SnapshotStateKt.collectAsState(viewModel.getState(), null, composerImpl, 8, 1);
        // Wraps the view model's onAction method as a function object, so child composables can
        // send ItineraryDocAction values without holding the view model itself.
        DocumentCallbacks onAction = new DocumentCallbacks(1, viewModel, AttachmentViewModel.class, "onAction",
                "onAction(Lcom/zoho/expense/expenseV2/ui/itineraryDoc/viewmodel/ItineraryDocAction;)V", 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // This assignment runs on every recomposition, not only the first one, and keeps the view
        // model pointing at the current context.
        viewModel.context = context;
        @DebugMetadata(c = "com.zoho.expense.expenseV2.ui.itineraryDoc.screens.ItineraryDocCreationKt$ItineraryDocCreation$1", f = "ItineraryDocCreation.kt", l = {}, m = "invokeSuspend")
        final class LoadOnStart extends SuspendLambda implements Function2 {
            public LoadOnStart(Continuation<? super LoadOnStart> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object o1, Object o2) {
                CoroutineScope coroutineScope = (CoroutineScope) o1;
                return ((LoadOnStart) create((Continuation) o2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation create(Continuation completion, Object o1) {
                return new LoadOnStart(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                AttachmentViewModel model = viewModel;
                // The initial load runs in the view model's scope, so it keeps running if this
                // composable leaves the composition before it finishes.
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), null, null, new InitialLoad(model, null), 3);
                return Unit.INSTANCE;
            }
        }
        // Keyed on Unit, the effect starts once when the screen enters the composition and is not
        // relaunched on recomposition.
        EffectsKt.LaunchedEffect(Unit.INSTANCE, new LoadOnStart(null), composerImpl, 0);
        // Back presses go through BackHandlerAction, which gets the action callback, the nav
        // controller and the current UI state.
        BackHandlerKt.BackHandler(false, new BackHandlerAction(onAction, navController, uiState), composerImpl, 0, 1);
        // The first composable lambda is the top bar: a column holding a top app bar with the
        // screen title and a navigation icon.
        Scaffolds.Scaffold(null, ComposableLambdas.composableLambda(1703265953, new Function2() {
            @Override
            public final Object invoke(Object o1, Object o2) {
                Composer topBarComposer = (Composer) o1;
                // Skips the top bar when its flags report no change and skipping is allowed.
                if ((((Number) o2).intValue() & 0xb) == 2 && topBarComposer.getSkipping()) {
                    topBarComposer.skipToGroupEnd();
                } else {
                    topBarComposer.startReplaceableGroup(-483455358);
                    Modifier.Companion companion = Modifier.Companion;
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), topBarComposer, 0);
                    topBarComposer.startReplaceableGroup(-1323940314);
                    int hash = topBarComposer.getCompoundKeyHash();
                    CompositionLocalMap localMap = topBarComposer.getCurrentCompositionLocalMap();
                    ComposeUiNodes.Companion.getClass();
                    Function0 factory = ComposeUiNodes.NodeFactoryCompanion.constructor;
                    ComposableLambda materialized = LayoutNodeBuilder.modifierMaterializer(companion);
                    // A null applier means the composer cannot build UI nodes, so this reports an
                    // error and stops.
                    if (topBarComposer.getApplier() == null) {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                    topBarComposer.startReusableNode();
                    if (topBarComposer.getInserting()) {
                        topBarComposer.createNode(factory);
                    } else {
                        topBarComposer.useNode();
                    }
                    ComposerSetter.set(columnPolicy, ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy, topBarComposer);
                    ComposerSetter.set(localMap, ComposeUiNodes.NodeFactoryCompanion.setDensity, topBarComposer);
                    SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
                    if (topBarComposer.getInserting() || !Intrinsics.areEqual(topBarComposer.rememberedValue(), hash)) {
                        NodeUpdater.updateCompositeKeyHash(hash, topBarComposer, hash, setCompositeKeyHash);
                    }
                    materialized.invoke(new ComposableContent<>(topBarComposer), topBarComposer, 0);
                    topBarComposer.startReplaceableGroup(2058660585);
                    String titleText = title;
                    ComposableLambda titleContent = ComposableLambdas.composableLambda(-768549329, new TopBarTitle(titleText), topBarComposer);
                    DocumentCallbacks callbacks = onAction;
                    androidx.navigation.e_2 controller = navController;
                    ComposableLambda navigationIcon = ComposableLambdas.composableLambda(687769905,
                            new TopBarNavigationIcon(controller, callbacks), topBarComposer);
                    long containerColor;
                    // The same toolbar color is used for both the bar's container and its title
                    // color slot.
                    long titleColor = containerColor = AppColors.toolbar;
                    AppBars.topAppBar(titleContent, null, navigationIcon, null, null,
                            TopBarDefaults.colors(containerColor, 0L, titleColor, topBarComposer, 22), null, topBarComposer, 390, 90);
                    ColumnEnds.endColumn(topBarComposer);
                }
                return Unit.INSTANCE;
            }
        }, composerImpl), ComposableLambdas.composableLambda(1029199168, new Function2() {
            @Override
            public final Object invoke(Object o1, Object o2) {
                Composer bottomBarComposer = (Composer) o1;
                // The bottom bar is emitted only while apiState is not loading, so the save button
                // disappears during a request and comes back when it ends.
                if ((((Number) o2).intValue() & 0xb) == 2 && bottomBarComposer.getSkipping()) {
                    bottomBarComposer.skipToGroupEnd();
                } else if (!((ItineraryDocUIState) uiState.getValue()).apiState.isLoading) {
                    // Save button, shown while not loading
                    Modifier.Companion companion = Modifier.Companion;
                    // The whole full-width bar is clickable with SaveClick, which holds the view
                    // model and nav controller. The white background and bottom padding frame the
                    // rounded button inside it.
                    Modifier barModifier = ComposeValues.padding(ComposeValues.background(androidx.compose.foundation.f_2.c(SizeKt.fillMaxWidth(companion, 1.0F), false, new SaveClick(viewModel, navController), 7), ColorResources.colorResource(com.zoho.expense.R.color.white, bottomBarComposer), TabContentBinding.rectangle), 0.0F, 0.0F, 0.0F, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_10dp, bottomBarComposer), 7);
                    bottomBarComposer.startReplaceableGroup(-483455358);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), bottomBarComposer, 0);
                    bottomBarComposer.startReplaceableGroup(-1323940314);
                    int hash = bottomBarComposer.getCompoundKeyHash();
                    CompositionLocalMap localMap = bottomBarComposer.getCurrentCompositionLocalMap();
                    ComposeUiNodes.Companion.getClass();
                    Function0 factory = ComposeUiNodes.NodeFactoryCompanion.constructor;
                    ComposableLambda materialized = LayoutNodeBuilder.modifierMaterializer(barModifier);
                    if (bottomBarComposer.getApplier() == null) {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                    bottomBarComposer.startReusableNode();
                    if (bottomBarComposer.getInserting()) {
                        bottomBarComposer.createNode(factory);
                    } else {
                        bottomBarComposer.useNode();
                    }
                    ComposerSetter.set(columnPolicy, ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy, bottomBarComposer);
                    ComposerSetter.set(localMap, ComposeUiNodes.NodeFactoryCompanion.setDensity, bottomBarComposer);
                    SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
                    if (bottomBarComposer.getInserting() || !Intrinsics.areEqual(bottomBarComposer.rememberedValue(), hash)) {
                        NodeUpdater.updateCompositeKeyHash(hash, bottomBarComposer, hash, setCompositeKeyHash);
                    }
                    ComposerSetter.materialize(0, materialized, bottomBarComposer, 2058660585);
                    String saveText = StringResources_androidKt.stringResource(com.zoho.expense.R.string.save, bottomBarComposer, 0);
                    // The button is inset horizontally, filled with the action color and rounded
                    // by a corner-radius dimension, then padded inside. The text is then centered
                    // within the bar's column.
                    Modifier buttonModifier = ComposeValues.padding(ComposeValues.background(SizeKt.fillMaxWidth(ComposeValues.padding(companion, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.size_40dp, bottomBarComposer), 0.0F, 2), 1.0F), ColorResources.colorResource(com.zoho.expense.R.color.blue_action_color, bottomBarComposer), RoundedShapes.roundedCornerShape(DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_24dp, bottomBarComposer))), DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_13dp, bottomBarComposer));
                    Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                    // A TextAlignment built from a fixed value is passed to the caption along with
                    // white text and an 18sp-based size.
                    FormFieldsKt.captionText(saveText, buttonModifier.then(new HorizontalAlignElement(centerHorizontally)), new TextAlignment(3),
                            ColorResources.colorResource(com.zoho.expense.R.color.white, bottomBarComposer),
                            TextUnits.pack(DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_18sp, bottomBarComposer), 4294967296L), 0L, 0L, 0,
                            null, bottomBarComposer, 0, 480);
                    ColumnEnds.endColumn(bottomBarComposer);
                }
                return Unit.INSTANCE;
            }
        }, composerImpl), null, null, 0, 0L, 0L, null, ComposableLambdas.composableLambda(529521334, new Function3() {
            @Override
            public final Object invoke(Object o1, Object o2, Object o3) {
                PaddingValues innerPadding = (PaddingValues) o1;
                Composer contentComposer = (Composer) o2;
                int intValue = ((Number) o3).intValue();
                Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
                // Adds a changed() check on innerPadding when the caller did not report one, then
                // skips when nothing relevant changed.
                if ((((intValue & 0xe) == 0 ? intValue | (contentComposer.changed(innerPadding) ? 4 : 2) : intValue) & 0x5b) == 18 && contentComposer.getSkipping()) {
                    contentComposer.skipToGroupEnd();
                } else {
                    Modifier paddedModifier = PaddingKt.padding(Modifier.Companion, innerPadding);
                    MutableState screenState = uiState;
                    AttachmentViewModel model;
                    // ReportStatusView receives the current apiState, a status back action and a
                    // plan-downgrade action, both built around the view model. The form content
                    // (CreationScreenContent with the action callback, itineraries and UI state)
                    // is passed in as a lambda and placed under the scaffold padding.
                    StatusComposables.ReportStatusView(((ItineraryDocUIState) screenState.getValue()).apiState, new StatusBackAction(0, model = viewModel), new PlanDowngradeAction(1, model), 0L, paddedModifier,
                            ComposableLambdas.composableLambda(-1448824461, new CreationScreenContent(onAction, itineraries, screenState), contentComposer), contentComposer, 196616, 8);
                }
                return Unit.INSTANCE;
            }
        }, composerImpl), composerImpl, 805306800, 505);
        // The message host fills the screen and has a z-index of 10, so its messages draw above
        // the scaffold emitted before it.
        MessageHosts.messageHost(new MessageSource(1, viewModel), SizeKt.fillMaxSize(Modifier.Companion, 1.0F).then(new ZIndexElement(10.0F)), null, composerImpl, 48);
        // The restart repeats the full call with the same controller, view model, itineraries and
        // title.
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ItineraryDocCreationRestart(navController, viewModel, itineraries, title, i));
        }
    }

    /**
     * Builds the chip label for one itinerary from its first non-null segment, checked in this
     * order: flight, bus, hotel, train, car, ferry. If none is set, it uses the description, or an
     * empty string when the item or its description is null.
     */
    public static final String buildItineraryTitle(ItinerariesItem itinerariesItem) {
        String none = null;
        String title;
        // A null item fails every branch and falls through to the empty-string result.
        if ((itinerariesItem != null ? itinerariesItem.getFlight() : null) != null) {
            Flight flight = itinerariesItem.getFlight();
            String departureCity = flight != null ? flight.getDepartureCity() : null;
            Flight flight2 = itinerariesItem.getFlight();
            String departureAirportCode = flight2 != null ? flight2.getDepartureAirportCode() : null;
            Flight flight3 = itinerariesItem.getFlight();
            String arrivalCity = flight3 != null ? flight3.getArrivalCity() : null;
            Flight flight4 = itinerariesItem.getFlight();
            // Flight labels use city plus code for both ends, for example departure Paris, code
            // CDG, arrival Rome, code FCO gives "Paris(CDG) - Rome(FCO)".
            title = departureCity + "(" + departureAirportCode + ") - " + arrivalCity + "(" + (flight4 != null ? flight4.getArrivalAirportCode() : none) + ")";
        } else if ((itinerariesItem != null ? itinerariesItem.getBus() : null) != null) {
            BusTrainFerry bus = itinerariesItem.getBus();
            String departureCity2 = bus != null ? bus.getDepartureCity() : null;
            BusTrainFerry bus2 = itinerariesItem.getBus();
            // Bus, train and ferry labels join departure and arrival cities with " - ", for
            // example "Lyon - Nice", with no codes.
            title = TransportCursorMapper.concatThree(departureCity2, " - ", bus2 != null ? bus2.getArrivalCity() : none);
        } else if ((itinerariesItem != null ? itinerariesItem.getHotel() : null) != null) {
            Hotel hotel = itinerariesItem.getHotel();
            // Hotels show only the city, through String.valueOf.
            title = String.valueOf(hotel != null ? hotel.getCity() : none);
        } else if ((itinerariesItem != null ? itinerariesItem.getTrain() : null) != null) {
            BusTrainFerry train = itinerariesItem.getTrain();
            String departureCity3 = train != null ? train.getDepartureCity() : null;
            BusTrainFerry train2 = itinerariesItem.getTrain();
            title = TransportCursorMapper.concatThree(departureCity3, " - ", train2 != null ? train2.getArrivalCity() : none);
        } else if ((itinerariesItem != null ? itinerariesItem.getCar() : null) != null) {
            Car car = itinerariesItem.getCar();
            String pickUpLocation = car != null ? car.getPickUpLocation() : null;
            Car car2 = itinerariesItem.getCar();
            // Cars use pick-up and drop-off locations in place of cities, joined the same way as
            // the other transport types.
            title = TransportCursorMapper.concatThree(pickUpLocation, " - ", car2 != null ? car2.getDropOffLocation() : none);
        } else if ((itinerariesItem != null ? itinerariesItem.getFerry() : null) != null) {
            BusTrainFerry ferry = itinerariesItem.getFerry();
            String departureCity4 = ferry != null ? ferry.getDepartureCity() : null;
            BusTrainFerry ferry2 = itinerariesItem.getFerry();
            title = TransportCursorMapper.concatThree(departureCity4, " - ", ferry2 != null ? ferry2.getArrivalCity() : none);
        } else {
            // The description is returned directly when present; only a missing item or
            // description reaches the empty fallback.
            if (itinerariesItem != null) {
                title = itinerariesItem.getDescription();
                if (title != null) {
                    return title;
                }
            }
            // The empty string gives the chip a label without text rather than a null label.
            title = "";
        }
        return title;
    }
}
