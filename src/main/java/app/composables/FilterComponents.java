/*
 * Builds the filter bar and its pickers by calling the Compose runtime API directly. filterSection
 * lays out a row that holds an optional label dropdown and a status dropdown. Each field comes
 * from dropdownFieldHelper, which draws a rounded field and runs a sheet lambda while its Boolean
 * state is true; in filterSection that lambda calls optionsSheet to open a modal bottom sheet.
 * filterOptionsDialog lists every filter entry as an optionItem row inside nested full-width
 * layouts. filterSection remembers the open/closed MutableState objects and shares them with the
 * click actions and sheet content, and each of the five main composables ends by registering a
 * restart lambda that re-invokes it with the same arguments.
 */
package app.composables;

import activities.IndexedCallbackLambda;
import activities.IndexedStateLambda;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.text.TextUtils;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.ui.Alignment;

import app.compose.ComposeUiNodes;
import app.compose.ComposeUiNodes.NodeFactoryCompanion;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
import kotlin.jvm.internal.Intrinsics;

import borders.Borders;
import clipping.Clips;
import kotlin.collections.MapsKt;
import colors.ContextColors;

import com.zoho.expense.R;

import composition.GroupHelpers;
import dimens.DimensionResources;
import events.IndexedLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import graphics.BlendModeFilters;
import graphics.BlendModes;
import graphics.Colors;
import androidx.compose.ui.graphics.RectangleShapeKt;
import app.ui.graphics.TintFilter;

import groups.GroupEnds;
import images.Images;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;
import lambdas.ComposableLambdas;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;

import material.Palette;
import material.PaletteLocals;
import androidx.compose.material3.SheetState;
import material.SheetStates;

import measure.Materializers;
import androidx.compose.ui.layout.MeasurePolicy;

import nodes.LayoutHelpers;
import androidx.compose.ui.graphics.painter.Painter;

import colors.ColorResources;
import resources.PainterResources;

import runtime.ComposableContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import shapes.RoundedShapes;
import spacing.TabCallback;
import state.SnapshotStates;
import theme.ThemeColors;
import filesystem.TextUnits;

import util.ColorConversions;

import widgets.BottomSheets;
import app.ui2.FormFieldsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.ui.components.ComposeValues;
import app.coroutine.threading.ComposerSetter;

/**
 * Composable functions for the filter section, its dropdown fields and option lists.
 */
public final class FilterComponents {

/**
 * Filter section composable that displays a label dropdown and status dropdown.
 *
 * @param filterList Map of filter keys to their display values
 * @param labels Map of label keys to their display names; an empty map is used when bit 2 of {@code changed1} is set
 * @param selectedFilter Currently selected filter key
 * @param selectedLabel Currently selected label key; null is used when bit 8 of {@code changed1} is set.
 *                      The label dropdown is shown only when it is not empty
 * @param onFilterSelected Callback when a filter is selected
 */
public static final void filterSection(
        Map<String, String> filterList, 
        Map<String, String> labels,
        String selectedFilter, 
        String selectedLabel, 
        Function2<? super String, ? super String, Unit> onFilterSelected, 
        Composer composer, 
        final int changed, 
        final int changed1) {
    // Only the filter map and key are checked here, because labels and selectedLabel may be
    // replaced by their defaults just below.
    Intrinsics.checkNotNullParameter(filterList, "filterList");
    Intrinsics.checkNotNullParameter(selectedFilter, "selectedFilter");
    
    // Every group started after this must be closed in reverse order before endRestartGroup. The
    // integer keys must stay stable between compositions of the same call site; changing one makes
    // the runtime treat the group as new and drop what it remembered.
    final ComposerImpl $composer = (ComposerImpl) composer.startRestartGroup(-440645001);
    // A restart passes changed1 back unchanged, so these defaults are applied again on every
    // restart, not only on the first call.
    Map hoistedLabels = (changed1 & 2) != 0 ? MapsKt.emptyMap() : labels;
    String hoistedSelectedRTID = (changed1 & 8) != 0 ? null : selectedLabel;
    
    // State for showing status options sheet
    $composer.startReplaceGroup(-111245827);
    // rememberedValue returns the Composer.Companion.getEmpty() sentinel only when this group has
    // nothing stored yet. The new state is then saved, so later recompositions get the same
    // MutableState back and the sheet keeps its open or closed state. Both flags start as false,
    // so no sheet is shown at first.
    Object statusValue = $composer.rememberedValue();
    Object empty = Composer.Companion.getEmpty();
    // Both states share one structural-equality policy, so writing the Boolean a state already
    // holds is not treated as a change and triggers no recomposition.
    SnapshotMutationPolicy<Object> auto = SnapshotStateKt.structuralEqualityPolicy();
    if (statusValue == empty) {
        statusValue = SnapshotStates.mutableStateOf(Boolean.FALSE, auto);
        $composer.updateRememberedValue(statusValue);
    }
    // This same object is captured by the status sheet lambda and passed to dropdownFieldHelper.
    // The field, the sheet and PickerDialogContent therefore all read and write one flag.
    MutableState<Boolean> showStatusOptions = (MutableState<Boolean>) statusValue;
    $composer.endReplaceableGroup();
    
    // State for showing label options sheet
    $composer.startReplaceGroup(-111243843);
    // The sentinel fetched above is reused here. The label flag sits in its own replace group, so
    // the two states occupy separate slots and cannot be mixed up.
    Object labelValue = $composer.rememberedValue();
    if (labelValue == empty) {
        labelValue = SnapshotStates.mutableStateOf(Boolean.FALSE, auto);
        $composer.updateRememberedValue(labelValue);
    }
    MutableState<Boolean> showLabelOptions = (MutableState<Boolean>) labelValue;
    $composer.endReplaceableGroup();
    
    Modifier.Companion modifierCompanion = Modifier.Companion;
    // The same 16dp dimension is read twice, once into f and once inline, and both values go into
    // the row's padding.
    float f = DimensionResources.dimension(R.dimen.zf_size_16dp, $composer);
    Modifier formPadding = ComposeValues.padding(modifierCompanion, DimensionResources.dimension(R.dimen.zf_size_16dp, $composer), 0.0f, 0.0f, f, 6);
    
    // The row is emitted in the order the runtime needs: measure policy, composite-key group,
    // reusable node, setters, then materialize. The end calls after the status field close these
    // in reverse.
    $composer.startReplaceableGroup(693286680);
    MeasurePolicy policyX2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), $composer, 0);
    
    $composer.startReplaceableGroup(-1323940314);
    int compositeKeyHash$iv = $composer.getCompoundKeyHash();
    CompositionLocalMap localMap$iv = $composer.getCurrentCompositionLocalMap();
    ComposeUiNodes.COMPANION.getClass();
    Function0 factory$iv = NodeFactoryCompanion.CONSTRUCTOR;
    ComposableLambda materializerX2 = Materializers.materializerOf(formPadding);
    $composer.startReusableNode();
    
    // getInserting is true on first composition, when a new layout node is built from the factory.
    // On later passes the existing node is reused and only the setters below update it.
    if ($composer.getInserting()) {
        $composer.createNode(factory$iv);
    } else {
        $composer.useNode();
    }
    
    ComposerSetter.set(policyX2, NodeFactoryCompanion.SET_MEASURE_POLICY, $composer);
    ComposerSetter.set(localMap$iv, NodeFactoryCompanion.SET_DENSITY, $composer);
    
    SetCompositeKeyHash setCompositeKeyHash = NodeFactoryCompanion.SET_COMPOSITE_KEY_HASH;
    // The key hash is written only when the node is new or the remembered hash differs from the
    // current one. An unchanged position skips the setter.
    if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(compositeKeyHash$iv))) {
        app.coroutine.threading.ComposerSetter.setKeyHash(compositeKeyHash$iv, $composer, compositeKeyHash$iv, setCompositeKeyHash);
    }
    
    // Children composed after this call are placed in the row node, in emission order: label
    // field, spacer, then status field.
    LayoutHelpers.materialize(0, materializerX2, new ComposableContent<>($composer), $composer, 2058660585);
    // The optional label branch sits inside its own replace group. Showing or hiding it swaps one
    // whole group instead of shifting the slots of the status field after it.
    $composer.startReplaceGroup(1904131283);
    
    // Label dropdown (only shown if the selected label is not empty)
    if (!TextUtils.isEmpty(hoistedSelectedRTID)) {
        // TextUtils.isEmpty treats null and "" alike. A missing or blank selectedLabel therefore
        // hides both the label field and its sheet.
        String string = StringResources_androidKt.stringResource(R.string.ze_view_label, $composer, 0);
        // A key that is absent from labels gives null, which becomes an empty string; this always
        // happens with the default empty map. For example, selectedLabel "a" with labels {"b"→"B"}
        // still shows the label field, but with a blank value.
        String labelDisplayName = (String) hoistedLabels.get(hoistedSelectedRTID);
        if (labelDisplayName == null) {
            labelDisplayName = "";
        }
        
        // dropdownFieldHelper invokes this lambda only while showLabelOptions is true. It captures
        // the resolved labels map and the selected key, not the raw parameters, so a defaulted
        // call still sees the empty map.
        ComposableLambda labelOptionsSheetContent = ComposableLambdas.composableLambda(903998846, new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj3) {
                Composer sheetComposer = (Composer) obj;
                // Mask 0xb keeps the force bit and the low two state bits of the lambda's slot.
                // Only the value 2 (reported Same, not forced), together with a skipping composer,
                // lets the sheet be skipped.
                if ((((Number) obj3).intValue() & 0xb) == 2 && sheetComposer.getSkipping()) {
                    sheetComposer.skipToGroupEnd();
                } else {
                    // 54 is 6 + 48, which is non-zero in the first two slots (masks 14 and 112).
                    // optionsSheet therefore does not call changed() for the state or the content
                    // lambda and compares only the title. TitledMapContent receives the selected
                    // key, the map, the callback and the flag.
                    FilterComponents.optionsSheet(showLabelOptions,
                            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(sheetComposer, -1229198994, true, new TitledMapContent(
                                    hoistedSelectedRTID,
                                    hoistedLabels, 
                                    onFilterSelected, 
                                    showLabelOptions)), 
                            StringResources_androidKt.stringResource(R.string.ze_view, sheetComposer, 0), 
                            sheetComposer, 
                            54);
                }
                return Unit.INSTANCE;
            }
        }, $composer);
        
        // 3456 is 2048 + 1024 + 256 + 128, which fills the slots for showOptions (mask 896) and
        // the sheet lambda (mask 7168). dropdownFieldHelper then queries changed() only for label
        // and value. Its click action is never rebuilt on a showOptions change, because 3456 & 896
        // is 384, not 256.
        dropdownFieldHelper(string, labelDisplayName, showLabelOptions, labelOptionsSheetContent, $composer, 3456);
        // The 10dp spacer is emitted only together with the label field. With no label field, the
        // status field starts at the row's padded edge.
        TabCallback.spacer(ComposeValues.width(modifierCompanion,
                DimensionResources.dimension(R.dimen.zf_size_10dp, $composer)), $composer);
    }
    
    // Closes the replace group that wraps the optional label branch, so the status field keeps the
    // same group position whether or not a label is shown.
    $composer.endReplaceableGroup();
    
    // Status dropdown
    String string2 = StringResources_androidKt.stringResource(R.string.ze_status_label, $composer, 0);
    // A selectedFilter missing from filterList gives an empty value text rather than an error. The
    // earlier null check guards only the key itself.
    String statusDisplayName = filterList.get(selectedFilter);
    if (statusDisplayName == null) {
        statusDisplayName = "";
    }
    
    // Has the same shape as the label sheet lambda. PickerDialogContent gets the selected filter,
    // the full filter map, the callback and showStatusOptions, and optionsSheet again receives the
    // 54 preset.
    ComposableLambda statusOptionsSheetContent = ComposableLambdas.composableLambda(-2079450567, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj3) {
            Composer sheetComposer = (Composer) obj;
            if ((((Number) obj3).intValue() & 0xb) == 2 && sheetComposer.getSkipping()) {
                sheetComposer.skipToGroupEnd();
            } else {
                FilterComponents.optionsSheet(showStatusOptions,
                        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(sheetComposer, -536526295, true, new PickerDialogContent(selectedFilter,
                                filterList, onFilterSelected, showStatusOptions)),
                                StringResources_androidKt.stringResource(R.string.ze_status_text, sheetComposer, 0), 
                                sheetComposer, 
                                54);
            }
            return Unit.INSTANCE;
        }
    }, $composer);
    
    // The status field is always shown, after the optional label field and spacer, and gets the
    // same 3456 preset as the label field.
    dropdownFieldHelper(string2, statusDisplayName, showStatusOptions, statusOptionsSheetContent, $composer, 3456);
    
    // These four ends close, innermost first, the groups and the node opened for the row. Their
    // count must keep matching the starts above.
    $composer.endReplaceableGroup();
    $composer.endNode();
    $composer.endReplaceableGroup();
    $composer.endReplaceableGroup();
    
    // endRestartGroup returns null when the runtime needs no separate restart for this body.
    // Otherwise the registered lambda re-runs it with the resolved defaults and the original
    // changed and changed1.
    androidx.compose.runtime.ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(new FilterDialogContent(filterList, hoistedLabels, selectedFilter, hoistedSelectedRTID, onFilterSelected, changed, changed1));
    }
}

// Lists every filter option; the selected one is marked, and clicking one runs its confirm action.
public static final void filterOptionsDialog(
        MutableState<Boolean> showDialog, 
        Map<String, String> filterList, 
        String selectedFilter, 
        final boolean fullScreenFilters, 
        Function2<? super String, ? super String, Unit> onFilterSelected, 
        Composer composer, 
        final int changed) {
    // fullScreenFilters and onFilterSelected are not checked here. onFilterSelected is only stored
    // inside each row's ConfirmAction.
    Intrinsics.checkNotNullParameter(showDialog, "showDialog");
    Intrinsics.checkNotNullParameter(filterList, "filterList");
    Intrinsics.checkNotNullParameter(selectedFilter, "selectedFilter");
    
    // No skip check follows this restart group, so each call re-runs the whole list. Per-row
    // remembering and optionItem's own skip check limit the work.
    final ComposerImpl $composer = (ComposerImpl) composer.startRestartGroup(-328238452);
    
    // Main container box
    Modifier.Companion modifierCompanion = Modifier.Companion;
    // Three nested full-width layouts are opened before the list: an outer box, a plain column,
    // and an inner column that carries the background and padding.
    Modifier fillModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
    
    $composer.startReplaceableGroup(733328855);
    Alignment boxAlignment = Alignment.Companion.getTopStart();
    // A single boxed zero is passed to each of the three GroupHelpers.materialize calls.
    Integer zero = 0;
    // The box uses top-start alignment and does not pass minimum constraints on to its child.
    MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(boxAlignment, false, $composer, 0);
    
    $composer.startReplaceableGroup(-1323940314);
    int boxCompositeKeyHash = $composer.getCompoundKeyHash();
    CompositionLocalMap boxLocalMap = $composer.getCurrentCompositionLocalMap();
    ComposeUiNodes.COMPANION.getClass();
    // This factory also creates the nodes of both columns below, so all three layout nodes come
    // from NodeFactoryCompanion.CONSTRUCTOR.
    Function0 boxFactory = NodeFactoryCompanion.CONSTRUCTOR;
    ComposableLambda boxMaterializer = Materializers.materializerOf(fillModifier);
    $composer.startReusableNode();
    
    if ($composer.getInserting()) {
        $composer.createNode(boxFactory);
    } else {
        $composer.useNode();
    }
    
    ComposerSetter.set(boxPolicy, NodeFactoryCompanion.SET_MEASURE_POLICY, $composer);
    ComposerSetter.set(boxLocalMap, NodeFactoryCompanion.SET_DENSITY, $composer);
    
    // The key-hash setter fetched here is reused for both column nodes.
    SetCompositeKeyHash setBoxCompositeKeyHash = NodeFactoryCompanion.SET_COMPOSITE_KEY_HASH;
    if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(boxCompositeKeyHash))) {
        app.coroutine.threading.ComposerSetter.setKeyHash(boxCompositeKeyHash, $composer, boxCompositeKeyHash, setBoxCompositeKeyHash);
    }
    
    GroupHelpers.materialize($composer, boxMaterializer, $composer, zero, 2058660585);
    
    // Content column
    Modifier fillModifierX2 = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
    
    $composer.startReplaceableGroup(-483455358);
    // Top arrangement and start alignment are kept in locals so the inner column's measure policy
    // can reuse them.
    Arrangement.Vertical verticalArrangementX2 = Arrangement.INSTANCE.getTop();
    Alignment.Horizontal horizontalAlignmentX2 = Alignment.Companion.getStart();
    MeasurePolicy columnPolicyX2 = ColumnKt.columnMeasurePolicy(verticalArrangementX2, horizontalAlignmentX2, $composer, 0);
    
    $composer.startReplaceableGroup(-1323940314);
    int columnCompositeKeyHashX2 = $composer.getCompoundKeyHash();
    CompositionLocalMap columnLocalMapX2 = $composer.getCurrentCompositionLocalMap();
    ComposableLambda columnMaterializerX2 = Materializers.materializerOf(fillModifierX2);
    $composer.startReusableNode();
    
    if ($composer.getInserting()) {
        $composer.createNode(boxFactory);
    } else {
        $composer.useNode();
    }
    
    ComposerSetter.set(columnPolicyX2, NodeFactoryCompanion.SET_MEASURE_POLICY, $composer);
    ComposerSetter.set(columnLocalMapX2, NodeFactoryCompanion.SET_DENSITY, $composer);
    
    if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(columnCompositeKeyHashX2))) {
        app.coroutine.threading.ComposerSetter.setKeyHash(columnCompositeKeyHashX2, $composer, columnCompositeKeyHashX2, setBoxCompositeKeyHash);
    }
    
    GroupHelpers.materialize($composer, columnMaterializerX2, $composer, zero, 2058660585);
    
    // Options column
    Modifier baseModifier = ComposeValues.background(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), ((Palette) $composer.consume(PaletteLocals.LOCAL_PALETTE)).background, RectangleShapeKt.getRectangleShape());
    
    // Padding is applied twice: first a uniform 10dp, then a second call whose only non-zero value
    // is the 50dp dimension.
    Modifier scrollableColumnModifier = ComposeValues.padding(ComposeValues.padding(baseModifier, DimensionResources.dimension(R.dimen.zf_size_10dp, $composer)), 0.0f, 0.0f, 0.0f, DimensionResources.dimension(R.dimen.zf_size_50dp, $composer), 7);
    
    $composer.startReplaceableGroup(-483455358);
    MeasurePolicy columnPolicyX3 = ColumnKt.columnMeasurePolicy(verticalArrangementX2, horizontalAlignmentX2, $composer, 0);
    
    $composer.startReplaceableGroup(-1323940314);
    int columnCompositeKeyHashX3 = $composer.getCompoundKeyHash();
    CompositionLocalMap columnLocalMapX3 = $composer.getCurrentCompositionLocalMap();
    ComposableLambda columnMaterializerX3 = Materializers.materializerOf(scrollableColumnModifier);
    $composer.startReusableNode();
    
    if ($composer.getInserting()) {
        $composer.createNode(boxFactory);
    } else {
        $composer.useNode();
    }
    
    ComposerSetter.set(columnPolicyX3, NodeFactoryCompanion.SET_MEASURE_POLICY, $composer);
    ComposerSetter.set(columnLocalMapX3, NodeFactoryCompanion.SET_DENSITY, $composer);
    
    if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(columnCompositeKeyHashX3))) {
        app.coroutine.threading.ComposerSetter.setKeyHash(columnCompositeKeyHashX3, $composer, columnCompositeKeyHashX3, setBoxCompositeKeyHash);
    }
    
    GroupHelpers.materialize($composer, columnMaterializerX3, $composer, zero, 2058660585);
    
    // Options list
    $composer.startReplaceGroup(68105254);
    // Rows appear in the map's iteration order, for example insertion order for a LinkedHashMap.
    // An empty map leaves the options column empty.
    Iterator<Map.Entry<String, String>> it = filterList.entrySet().iterator();
    
    while (it.hasNext()) {
        Map.Entry<String, String> entry = it.next();
        String option = entry.getKey();
        
        String valueX2 = entry.getValue();
        // At most one row is marked, because map keys are unique. If selectedFilter is not a key
        // in the map, no row is marked.
        boolean selected = Intrinsics.areEqual(option, selectedFilter);
        
        $composer.startReplaceGroup(1197288141);
        // Each term reads one caller slot. If the slot is unset, the composer is asked with
        // changed(); if the caller reported Different, the action is invalidated directly. For
        // fullScreenFilters, 0 in mask 7168 asks the composer, 2048 invalidates, and 1024 or 3072
        // do neither.
        boolean invalid$iv = (((changed & 7168) ^ 3072) > 2048 && $composer.changed(fullScreenFilters)) || (changed & 3072) == 2048;
        invalid$iv |= (((changed & 57344) ^ 24576) > 16384 && $composer.changed(onFilterSelected)) || (changed & 24576) == 16384;
        // option is always compared, because it changes from one iteration to the next and the
        // caller's flags cannot describe it.
        invalid$iv |= $composer.changed(option);
        invalid$iv |= (((changed & 14) ^ 6) > 4 && $composer.changed(showDialog)) || (changed & 6) == 4;
        
        Object it$iv = $composer.rememberedValue();
        // A new ConfirmAction is built only when one of its four inputs changed or the slot is
        // still empty. Unchanged rows keep the same Function0 instance, so optionItem sees onClick
        // as unchanged.
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            it$iv = new ConfirmAction(fullScreenFilters, (Function2) onFilterSelected, option, showDialog);
            $composer.updateRememberedValue(it$iv);
        }
        
        Function0 onClick = (Function0) it$iv;
        $composer.endReplaceableGroup();
        // 0 leaves every slot unset, so optionItem asks the composer about value, selected and
        // onClick itself.
        FilterComponents.optionItem(valueX2, selected, onClick, $composer, 0);
    }
    
    // Starts and ends must balance. The list group and the layouts opened above are closed by
    // these calls and the endReplaceableGroup that follows.
    GroupEnds.endGroups($composer, false, false, true, false);
    GroupEnds.endGroups($composer, false, false, true, false);
    GroupEnds.endGroups($composer, false, false, true, false);
    
    $composer.endReplaceableGroup();
    
    // The restart lambda gets the caller's original changed value, so each restart re-derives the
    // per-row invalidation from the same flags.
    androidx.compose.runtime.ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(new FilterDialogRunner(showDialog, filterList, selectedFilter, fullScreenFilters, (Function2) onFilterSelected, changed));
    }
}

// optionsSheet: modal bottom sheet with the given title and content, shown while showOptions is true
public static final void optionsSheet(
        MutableState<Boolean> showOptions, 
        ComposableLambda content, 
        String title, 
        Composer composer, 
        int i) {
    // content is not checked. It is used only when the sheet is open, wrapped in
    // OptionsSheetContent.
    Intrinsics.checkNotNullParameter(showOptions, "showOptions");
    Intrinsics.checkNotNullParameter(title, "title");
    
    final ComposerImpl $composer = (ComposerImpl) composer.startRestartGroup(-1062014429);
    
    // Track which parameters changed
    int changed = i;
    // Each slot is queried only when the caller left it at 0. A result of 4 means Different and 2
    // means Same in the first slot; the second slot uses 32 and 16, and the third uses 256 and
    // 128.
    if ((i & 14) == 0) {
        changed |= $composer.changed(showOptions) ? 4 : 2;
    }
    if ((i & 112) == 0) {
        changed |= $composer.changedInstance(content) ? 32 : 16;
    }
    if ((i & 896) == 0) {
        changed |= $composer.changed(title) ? 256 : 128;
    }
    
    // Mask 731 selects the force bit and the low two state bits of the three slots; 146 is 2 + 16
    // + 128, all Same. With filterSection's 54, the first two slots already give 18 under the
    // mask, so the body is skipped whenever the title is unchanged and the composer allows
    // skipping.
    if ((changed & 731) == 146 && $composer.getSkipping()) {
        $composer.skipToGroupEnd();
    } else if (showOptions.getValue()) {
        SheetState sheetState = SheetStates.rememberSheetState(true, null, $composer, 6, 2);
        // The maximum height is 80% of the screen height in dp. For example, a 780dp screen gives
        // 624.
        float sheetHeight = ((Configuration) $composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenHeightDp * 0.8f;
        Modifier sheetModifier = ComposeValues.heightIn(
            ComposeValues.background(Modifier.Companion, Colors.BACKGROUND, RectangleShapeKt.getRectangleShape()),
            0f,
            sheetHeight,
            1
        );
        
        $composer.startReplaceGroup(-277066421);
        // This is true only when showOptions was reported Different. With filterSection's 54 the
        // slot reads 6, so the IndexedStateLambda is created once and reused while this group
        // stays composed.
        boolean invalid = (changed & 14) == 4;
        Object function = $composer.rememberedValue();
        if (invalid || function == Composer.Companion.getEmpty()) {
            function = new IndexedStateLambda(2, showOptions);
            $composer.updateRememberedValue(function);
        }
        $composer.endReplaceableGroup();
        
        // Shifting left by 12 moves the title's state bits (mask 896) into bits 19 to 21 (mask
        // 3670016), which is the slot of modalSheet's seventh argument, the title. For example, a
        // Different title (256) becomes 1048576. The given content is wrapped in
        // OptionsSheetContent.
        BottomSheets.modalSheet(
            (Function0) function,
            sheetModifier,
            null,
            sheetState,
            false,
            false,
            title,
            false,
            0L,
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer, 1992360377, true, new OptionsSheetContent(content)),
            $composer,
            ((changed << 12) & 3670016) | 805306368,
            436
        );
    }
    
    // The restart passes i, the caller's flags, not the computed ones, so each restart asks
    // changed() again for the unset slots.
    androidx.compose.runtime.ScopeUpdateScope scope = $composer.endRestartGroup();
    if (scope != null) {
        scope.updateScope(new OptionsPickerContent(showOptions, content, title, i));
    }
}

// dropdownFieldHelper: rounded clickable field with label, selected value and dropdown arrow;
// the options sheet content is shown while showOptions is true
public static final void dropdownFieldHelper(
        String label,
        String selectedValue,
        MutableState<Boolean> showOptions,
        ComposableLambda optionsSheetComposable,
        Composer composer,
        int i
) {
    // selectedValue and optionsSheetComposable are not checked; a null selectedValue goes straight
    // to valueText.
    Intrinsics.checkNotNullParameter(label, "label");
    Intrinsics.checkNotNullParameter(showOptions, "showOptions");

    final ComposerImpl $composer = (ComposerImpl) composer.startRestartGroup(-954855708);

    // Track which parameters changed
    int changed = i;
    // changed1 collects the computed slot bits, while i stays unchanged for the restart lambda.
    int changed1 = changed;
    // Four slots are queried only if unset: label gives 4 or 2, selectedValue 32 or 16,
    // showOptions 256 or 128, and the sheet lambda 2048 or 1024.
    if ((changed & 14) == 0) {
        changed1 |= $composer.changed(label) ? 4 : 2;
    }
    if ((changed & 112) == 0) {
        changed1 |= $composer.changed(selectedValue) ? 32 : 16;
    }
    if ((changed & 896) == 0) {
        changed1 |= $composer.changed(showOptions) ? 256 : 128;
    }
    if ((changed & 7168) == 0) {
        changed1 |= $composer.changedInstance(optionsSheetComposable) ? 2048 : 1024;
    }

    // Mask 5851 selects the force bit and the low two state bits of the four slots; 1170 is 2 + 16
    // + 128 + 1024, all Same. With the 3456 preset the last two slots already read 128 and 1024
    // under the mask, so only label and selectedValue decide whether the field is drawn again.
    if (((changed1 & 5851) != 1170 || !$composer.getSkipping())) {
        Modifier.Companion modifierCompanion = Modifier.Companion;

        // Background + Border clickable Row
        Modifier boxModifier = Clips.clip(
                modifierCompanion,
                RoundedShapes.rounded(DimensionResources.dimension(R.dimen.zf_size_30dp, $composer))
        );

        // Remembered click action of the field
        Function0 rememberedClickAction;
        // The click action is rebuilt only when showOptions was reported Different (256 under mask
        // 896). Otherwise the first IndexedLambda is reused, so the clickable does not get a new
        // action on every pass.
        $composer.startReplaceGroup(-169254988);
        boolean rememberedLambda = (changed1 & 896) == 256;
        Object currentValue = $composer.rememberedValue();
        if (rememberedLambda || currentValue == Composer.Companion.getEmpty()) {
            currentValue = new IndexedLambda(3, showOptions);
            $composer.updateRememberedValue(currentValue);
        }
        rememberedClickAction = (Function0) currentValue;
        $composer.endReplaceableGroup();

        // Modifier order matters here. The clip comes first, so the background drawn later with a
        // rectangle shape still appears rounded. The border reuses the same 30dp rounded shape,
        // and the padding is added last so the content sits inside the border.
        Modifier clickableRow = ComposeValues.clickable(
                boxModifier,
                false,
                rememberedClickAction,
                7
        );

        // Background color by theme
        long bgColor = ((Palette) $composer.consume(PaletteLocals.LOCAL_PALETTE)).fieldBackground;
        // The field background comes from the palette's fieldBackground and the border color from
        // its outline, both read from PaletteLocals.LOCAL_PALETTE.
        Modifier backgroundModifier = ComposeValues.background(clickableRow, bgColor, RectangleShapeKt.getRectangleShape());

        // Stroke border
        long borderColor = ((Palette) $composer.consume(PaletteLocals.LOCAL_PALETTE)).outline;
        Modifier borderModifier = Borders.border(
                backgroundModifier,
                DimensionResources.dimension(R.dimen.size_1dp, $composer),
                borderColor,
                RoundedShapes.rounded(DimensionResources.dimension(R.dimen.zf_size_30dp, $composer))
        );

        Modifier modifierX2 = ComposeValues.padding(borderModifier, DimensionResources.dimension(R.dimen.zf_size_10dp, $composer), DimensionResources.dimension(R.dimen.zf_size_5dp, $composer));

        // Row layout
        Alignment.Vertical verticalAlignmentX2 = Alignment.Companion.getCenterVertically();

        // Children are vertically centred, so the label, value and arrow line up even though their
        // text sizes differ.
        $composer.startReplaceableGroup(693286680);
        MeasurePolicy policyX2 = RowKt.rowMeasurePolicy(
                Arrangement.INSTANCE.getStart(),
                verticalAlignmentX2,
                $composer,
                0
        );

        $composer.startReplaceableGroup(-1323940314);
        int compositeKeyHashX2 = $composer.getCompoundKeyHash();
        CompositionLocalMap localMapX2 = $composer.getCurrentCompositionLocalMap();

        ComposeUiNodes.COMPANION.getClass();
        Function0 factoryX2 = NodeFactoryCompanion.CONSTRUCTOR;
        ComposableLambda materializerX2 = Materializers.materializerOf(modifierX2);

        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(factoryX2);
        } else {
            $composer.useNode();
        }

        ComposerSetter.set(policyX2, NodeFactoryCompanion.SET_MEASURE_POLICY, $composer);
        ComposerSetter.set(localMapX2, NodeFactoryCompanion.SET_DENSITY, $composer);

        SetCompositeKeyHash setHash = NodeFactoryCompanion.SET_COMPOSITE_KEY_HASH;
        if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(compositeKeyHashX2))) {
            app.coroutine.threading.ComposerSetter.setKeyHash(compositeKeyHashX2, $composer, compositeKeyHashX2, setHash);
        }

        LayoutHelpers.materialize(0, materializerX2, new ComposableContent<>($composer), $composer, 2058660585);

        // ---- Text label (title)
        long labelColor = ColorResources.color(R.color.common_label_color, $composer);
        long labelSp = TextUnits.pack(DimensionResources.dimension(R.dimen.zf_size_15sp, $composer), 4294967296L);

        // 14 & changed1 forwards label's own state bits, because label is labelText's first
        // argument.
        FormFieldsKt.labelText(
                label,
                null,
                null,
                labelColor,
                labelSp,
                0L,
                0L,
                0,
                null,
                0,
                false,
                null,
                $composer,
                14 & changed1,
                0,
                4070
        );

        // For valueText, (changed1 >> 3) & 14 moves selectedValue's bits 4 to 6 down to bits 1 to
        // 3, its slot as the first argument; for example, 32 (Different) becomes 4. The value text
        // uses the theme's primary color.
        long contentColor = ThemeColors.primary($composer);

        // Value text
        FormFieldsKt.valueText(
                selectedValue,
                ComposeValues.padding(modifierCompanion, DimensionResources.dimension(R.dimen.zf_size_2dp, $composer), 0.0f, DimensionResources.dimension(R.dimen.zf_size_3dp, $composer), 0.0f, 10),
                null,
                contentColor,
                0L,
                0L,
                0L,
                0,
                null,
                $composer,
                (changed1 >> 3) & 14,
                500
        );

        // ---- Dropdown arrow icon
        Painter painterX2 = PainterResources.painter(R.drawable.ic_down_arrow, $composer);

        // The arrow is sized to 20dp and gets a small 2dp padding.
        Modifier arrowModifier = ComposeValues.size(ComposeValues.padding(modifierCompanion, 0.0f, DimensionResources.dimension(R.dimen.zf_size_2dp, $composer), 0.0f, 0.0f, 13), DimensionResources.dimension(R.dimen.zf_size_20dp, $composer));

        Images.image(
                painterX2,
                "DropDown",
                arrowModifier,
                null,
                null,
                0.0f,
                null,
                $composer,
                56,
                120
        );

        // Close the row groups
        GroupEnds.endGroups($composer, false, true, false, false);

        // Options sheet content
        if (showOptions.getValue()) {
            // The sheet content runs after the row is closed, so it is not a child of the row.
            // changed1 >> 9 & 14 moves the sheet lambda's bits 10 to 12 into bits 1 to 3. With the
            // 3456 preset this gives 6, and 6 & 0xb is 2, so the lambda's own check may skip it.
            optionsSheetComposable.invoke($composer, changed1 >> 9 & 14);
        }
    } else {
        // This is reached only when all four slots read Same and the composer allows skipping; the
        // field and any open sheet are kept as they were.
        $composer.skipToGroupEnd();
    }

    // update scope
    androidx.compose.runtime.ScopeUpdateScope scope = $composer.endRestartGroup();
    if (scope != null) {
        // The restart lambda gets the caller's original i, so each restart repeats the same slot
        // queries.
        scope.updateScope(new OptionsDialogContent(label, selectedValue, showOptions, optionsSheetComposable, i));
    }
}

// A full-width option row; the selected one gets a border, a tinted background and a tick mark.
public static final void optionItem(
        String value, 
        final boolean selected, 
        Function0<Unit> onClick, 
        Composer composer, 
        final int changed) {
    Intrinsics.checkNotNullParameter(value, "value");
    Intrinsics.checkNotNullParameter(onClick, "onClick");
    
    final ComposerImpl composerX2 = (ComposerImpl) composer.startRestartGroup(1797306336);
    Modifier.Companion firstFun = Modifier.Companion;
    
    // Track which parameters changed
    int inputChanged = changed;
    // Each slot is queried only if unset: value gives 4 or 2, selected 32 or 16, and onClick 256
    // or 128.
    if ((changed & 14) == 0) {
        inputChanged |= composerX2.changed(value) ? 4 : 2;
    }
    if ((changed & 112) == 0) {
        inputChanged |= composerX2.changed(selected) ? 32 : 16;
    }
    if ((changed & 896) == 0) {
        inputChanged |= composerX2.changedInstance(onClick) ? 256 : 128;
    }
    
    // (getSkipping() ^ true) is the same as !getSkipping(). The body runs unless all three slots
    // read Same under mask 731 and the composer allows skipping. Because filterOptionsDialog
    // reuses remembered click actions, a row whose value and selection did not change can be
    // skipped.
    if ((inputChanged & 731) != 146 || (composerX2.getSkipping() ^ true)) {
        // Setup the button modifier for selection
        Modifier fillModifier = SizeKt.fillMaxWidth(firstFun, 1.0f);
        composerX2.startReplaceGroup(1773151512);
        // The wrapper around onClick is rebuilt only when onClick was reported Different (256
        // under mask 896). Otherwise the first IndexedCallbackLambda is reused.
        boolean invalid = (inputChanged & 896) == 256;
        Object lambdaValue = composerX2.rememberedValue();
        if (invalid || lambdaValue == Composer.Companion.getEmpty()) {
            lambdaValue = new IndexedCallbackLambda(4, onClick);
            composerX2.updateRememberedValue(lambdaValue);
        }
        Function0 function = (Function0) lambdaValue;
        composerX2.endReplaceableGroup();
        
        // The click area spans the full row width before any border or background is added.
        Modifier clickableModifier = ComposeValues.clickable(fillModifier, false, function, 7);
        Modifier.Companion boxAsPlacedIn;
        
        // Setup the card border if selected
        if (selected) {
            boxAsPlacedIn = firstFun;
        } else {
            boxAsPlacedIn = null;
        }
        composerX2.startReplaceGroup(1773155652);
        // A border of 0.5f in the primary color with an 8dp rounded shape is built only for a
        // selected row. An unselected row leaves cardBorder null, and the then() call below gets
        // the bare Modifier companion, which leaves clickableModifier as it is.
        Modifier cardBorder = (boxAsPlacedIn == null) ? null : Borders.border(
            boxAsPlacedIn,
            0.5f,
            ThemeColors.primary(composerX2),
            RoundedShapes.rounded(DimensionResources.dimension(R.dimen.zf_size_8dp, composerX2))
        );
        composerX2.endReplaceableGroup();
        
        // Setup background color based on selection state
        Modifier cartModifier = clickableModifier.then((cardBorder == null) ? firstFun : cardBorder);
        long colorPrimary;
        
        if (selected) {
            // A selected row takes a color that ContextColors.tintedColor derives from the
            // LocalContext with factor 0.1f, converted with ColorConversions.fromArgb. An
            // unselected row uses the palette background. Each branch has its own replace group so
            // switching selection swaps whole groups.
            composerX2.startReplaceGroup(1773165348);
            int colorId = ThemeColors.COLOR_ID;
            composerX2.startReplaceGroup(285382829);
            colorPrimary = ColorConversions.fromArgb(ContextColors.tintedColor(
                    (Context) composerX2.consume(AndroidCompositionLocals_androidKt.getLocalContext()), 0.1f));
            composerX2.endReplaceGroup();
            composerX2.endReplaceableGroup();
        } else {
            composerX2.startReplaceGroup(1773167666);
            colorPrimary = ((Palette) composerX2.consume(PaletteLocals.LOCAL_PALETTE)).background;
            composerX2.endReplaceableGroup();
        }
        
        // The background is applied before the padding, so it fills the padded area. The two
        // padding calls use the 20dp and 12dp dimensions.
        Modifier firstFun2 = ComposeValues.background(cartModifier, colorPrimary, RectangleShapeKt.getRectangleShape());
        Modifier rowModifier = ComposeValues.padding(ComposeValues.padding(firstFun2, DimensionResources.dimension(R.dimen.zf_size_20dp, composerX2), 0.0f, 2), 0.0f, DimensionResources.dimension(R.dimen.zf_size_12dp, composerX2), 1);
        
        // Setup the item content row
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        // The row centres its children vertically, which keeps the text and the 20dp tick box
        // aligned.
        composerX2.startReplaceableGroup(693286680);
        MeasurePolicy itemPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerX2, 0);
        composerX2.startReplaceableGroup(-1323940314);
        int itemCompositeKeyHash = composerX2.getCompoundKeyHash();
        CompositionLocalMap itemLocalMap = composerX2.getCurrentCompositionLocalMap();
        ComposeUiNodes.COMPANION.getClass();
        Function0 itemFactory = NodeFactoryCompanion.CONSTRUCTOR;
        ComposableLambda itemMaterializer = Materializers.materializerOf(rowModifier);
        composerX2.startReusableNode();
        if (composerX2.getInserting()) {
            composerX2.createNode(itemFactory);
        } else {
            composerX2.useNode();
        }
        
        ComposerSetter.set(itemPolicy, NodeFactoryCompanion.SET_MEASURE_POLICY, composerX2);
        ComposerSetter.set(itemLocalMap, NodeFactoryCompanion.SET_DENSITY, composerX2);
        SetCompositeKeyHash hashX2 = NodeFactoryCompanion.SET_COMPOSITE_KEY_HASH;
        if (composerX2.getInserting() || !Intrinsics.areEqual(composerX2.rememberedValue(), Integer.valueOf(itemCompositeKeyHash))) {
            app.coroutine.threading.ComposerSetter.setKeyHash(itemCompositeKeyHash, composerX2, itemCompositeKeyHash, hashX2);
        }
        
        ComposerSetter.materialize(0, itemMaterializer, composerX2, 2058660585);
        
        // Setup the text content
        Modifier modifierX2 = RowScopeInstance.INSTANCE.weight(firstFun, 1.0f, true);
        // Weight 1 with fill true gives the text all the width left after the tick box, so the
        // tick sits at the row's end. inputChanged & 14 forwards value's bits, because value is
        // labelText's first argument.
        FormFieldsKt.labelText(value, modifierX2, null, 0L,
                TextUnits.pack(DimensionResources.dimension(R.dimen.zf_size_16sp, composerX2), 4294967296L),
                0L, 0L, 0, null, 0, false, null, composerX2, inputChanged & 14, 0, 4076);
        
        // The tick box exists only for selected rows and sits in its own replace group, so
        // changing the selection adds or removes it without shifting other slots.
        composerX2.startReplaceGroup(-851263116);
        if (selected) {
            // The 20dp box holds two stacked images: a tinted circle that fills it and a smaller
            // tick centred on top.
            Modifier fillMaxSizeBox = ComposeValues.size(firstFun, DimensionResources.dimension(R.dimen.zf_size_20dp, composerX2));
            composerX2.startReplaceableGroup(733328855);
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composerX2, 0);
            composerX2.startReplaceableGroup(-1323940314);
            int hashX3 = composerX2.getCompoundKeyHash();
            CompositionLocalMap boxLocalMap = composerX2.getCurrentCompositionLocalMap();
            ComposableLambda materializerX2 = Materializers.materializerOf(fillMaxSizeBox);
            composerX2.startReusableNode();
            if (composerX2.getInserting()) {
                composerX2.createNode(itemFactory);
            } else {
                composerX2.useNode();
            }
            
            ComposerSetter.set(boxPolicy, NodeFactoryCompanion.SET_MEASURE_POLICY, composerX2);
            ComposerSetter.set(boxLocalMap, NodeFactoryCompanion.SET_DENSITY, composerX2);
            if (composerX2.getInserting() || !Intrinsics.areEqual(composerX2.rememberedValue(), Integer.valueOf(hashX3))) {
                app.coroutine.threading.ComposerSetter.setKeyHash(hashX3, composerX2, hashX3, hashX2);
            }
            
            ComposerSetter.materialize(0, materializerX2, composerX2, 2058660585);
            
            // Tinted circle behind the tick
            androidx.compose.foundation.layout.BoxScopeInstance center = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            Painter painter = PainterResources.painter(R.drawable.ic_blue_circle_tick, composerX2);
            long color = ThemeColors.primary(composerX2);
            // Both paths use the same mode value 5. From API 29 the filter is built through
            // BlendModeFilters; older versions use a PorterDuffColorFilter with the ARGB form of
            // the color and the mode mapped by BlendModes.toPorterDuffMode.
            TintFilter filter = new TintFilter(
                    color, 
                    5, 
                    Build.VERSION.SDK_INT >= 29 ? BlendModeFilters.INSTANCE.create(color, 5) : 
                    new PorterDuffColorFilter(ColorConversions.toArgb(color), BlendModes.toPorterDuffMode(5)));
            
            // The tinted circle fills the whole 20dp box.
            Images.image(painter, "Background", SizeKt.fillMaxSize(Modifier.Companion, 1.0F), null, null, 0.0f, filter, composerX2, 440, 56);
            
            // Tick overlay
            Painter painterX2 = PainterResources.painter(R.drawable.tick, composerX2);
            // The tick is centred in the box and sized to 16dp, so a margin of the circle shows
            // around it.
            Modifier menuModifier = center.align(firstFun, Alignment.Companion.getCenter());
            Modifier modifierX3 = ComposeValues.size(menuModifier, DimensionResources.dimension(R.dimen.zf_size_16dp, composerX2));
            
            Images.image(painterX2, "Overlay", modifierX3, null, null, 0.0f, null, composerX2, 56, 120);
            
            // Closes the tick box and its node before the row is closed.
            ComposerSetter.endGroups(composerX2, false, true, false, false);
        }
        
        // Closes the item row, then the selected-only replace group is ended after it.
        ComposerSetter.endGroups(composerX2, false, false, true, false);
        composerX2.endReplaceableGroup();
    } else {
        composerX2.skipToGroupEnd();
    }
    
    // Update the recompose scope
    androidx.compose.runtime.ScopeUpdateScope updateScopeX2 = composerX2.endRestartGroup();
    // The restart lambda gets the caller's original changed value, so each restart repeats the
    // same slot queries.
    if (updateScopeX2 != null) {
        updateScopeX2.updateScope(new ClickableTextContent(value, selected, onClick, changed));
    }
}


// The same composables under the names their restart lambdas (FilterDialogContent, FilterDialogRunner,
// OptionsDialogContent, OptionsPickerContent, ClickableTextContent) call.
public static final void FilterSection(Map<String, String> filterList, Map<String, String> labels, String selectedFilter,
        String selectedLabel, Function2<? super String, ? super String, Unit> onFilterSelected, Composer composer, int changed, int changed1) {
    // Arguments and flags are passed on unchanged, so a call through this name behaves exactly
    // like a direct call of filterSection, including the default bits in changed1.
    filterSection(filterList, labels, selectedFilter, selectedLabel, onFilterSelected, composer, changed, changed1);
}

/**
 * fullScreenFilters reaches each row's ConfirmAction unchanged through this forwarder.
 */
public static final void FilterOptionsDialog(MutableState<Boolean> showDialog, Map<String, String> filterList, String selectedFilter,
        boolean fullScreenFilters, Function2<? super String, ? super String, Unit> onFilterSelected, Composer composer, int changed) {
    filterOptionsDialog(showDialog, filterList, selectedFilter, fullScreenFilters, onFilterSelected, composer, changed);
}

/**
 * The caller's flag word is passed on as is, so presets such as 3456 keep their meaning.
 */
public static final void DropdownField(String label, String selectedValue, MutableState<Boolean> showOptions,
        ComposableLambda optionsSheetComposable, Composer composer, int changed) {
    dropdownFieldHelper(label, selectedValue, showOptions, optionsSheetComposable, composer, changed);
}

/**
 * The caller's flag word is passed on as is, so a preset such as 54 still removes the first two
 * changed() queries.
 */
public static final void OptionsSheet(MutableState<Boolean> showOptions, ComposableLambda content, String title, Composer composer, int changed) {
    optionsSheet(showOptions, content, title, composer, changed);
}

/**
 * The caller's flag word is passed on as is, so a 0 still makes optionItem query all three slots.
 */
public static final void OptionItem(String value, boolean selected, Function0<Unit> onClick, Composer composer, int changed) {
    optionItem(value, selected, onClick, composer, changed);
}

}
