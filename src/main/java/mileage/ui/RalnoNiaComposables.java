/*
 * Builds the Jetpack Compose UI for one mileage log's detail screen by calling the Composer API
 * directly. f gets the view model through Hilt, collects its UI state, starts a one-time load of
 * the log and hands everything to a white Scaffold. e, given a log and a UI state, lays out a
 * column with an optional delete dialog, a lazy list, a bottom surface and, when the state names a
 * sheet, the editor sheet b. a stacks the start row i above the end row c, while d, g and h draw
 * the route map card, the status block and the notes block. No code here writes to the log or the
 * UI state; user actions leave through the callback objects passed in.
 */
package mileage.ui;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LocationOnKt;

import app.mileage.ui.MultiResetAction;
import app.datefilter.MultiActionCallback;
import app.customfields.BooleanResultCheck;
import app.ui2.InvokeDelegateAction;
import app.ui2.SheetParts;
import app.ui.components.DialogKt;
import components.Dividers;
import app.ui.components.ImageComposables;
import app.ui.components.LabelValueRows;
import app.ui.components.TextComponents;
import coupler.AppCoupler;
import app.itinerary.ui2.RouteComposable;
import app.composables.NavigateOrShowMapAction;
import app.ralnonia.RalnoNiaDetailsFn;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import callbacks.NotesCallback;
import app.ui.TravelDocumentCallback;
import listeners.DeferredAction;
import strings.StringConcat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zoho.expense.R;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconButtonKt;
import app.coroutine.threading.ComposerSetter;
import measure.LayoutNodeBuilder;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.components.ComposeValues;
import kotlin.jvm.functions.Function2;
import nodes.NodeUpdater;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds only static composable functions and no fields. Each function takes the current Composer
 * and a changed bitmask, which the runtime uses to call and restart composables. In every lettered
 * method except d these are the last two parameters; d takes changed first and composer last. The
 * lettered methods hold the bodies, and the named methods at the end pass their arguments through
 * to them unchanged.
 */
public final class RalnoNiaComposables {
    /**
     * Composes the route summary of a log: a full-width column, padded by the 30dp dimension,
     * holding the start row from i and the end row from c, followed by a horizontal divider. It
     * computes no dirty bits and has no skip branch, so every run of this scope rebuilds its
     * content. The view model is never read here; it is only captured into the two edit callbacks.
     */
    public static final void a(RalnoNia ralnoNia, RalnoNiaVM ralnoNiaVM, Composer composer, int changed) {
        // A null log throws here, before any group is opened, so the composer is not left holding
        // a half-open group.
        Intrinsics.checkNotNullParameter(ralnoNia, "ralnoNia");
        Composer composerImplStartRestartGroup = composer.startRestartGroup(-1464061670);
        Modifier.Companion companion = Modifier.Companion;
        Modifier modifierFillMaxWidth = SizeKt.fillMaxWidth(ComposeValues.padding(companion, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_30dp, composerImplStartRestartGroup, 0), 0.0f, 0.0f, 13), 1.0f);
        composerImplStartRestartGroup.startReplaceableGroup(-483455358);
        // Top arrangement with start alignment stacks the two rows from the top, against the
        // leading edge.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImplStartRestartGroup, 0);
        composerImplStartRestartGroup.startReplaceableGroup(-1323940314);
        // The compound key hash identifies this position in the composition. It is pushed into the
        // node further down, but only when the node is new or the stored hash differs.
        int compoundKeyHash = composerImplStartRestartGroup.getCompoundKeyHash();
        CompositionLocalMap compositionLocalMap = composerImplStartRestartGroup.getCurrentCompositionLocalMap();
        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
        androidx.compose.runtime.internal.ComposableLambda materializer = LayoutNodeBuilder.materializerOf(modifierFillMaxWidth);
        // On the first composition (inserting) a fresh layout node is built from the constructor;
        // on later runs the node already in the tree is reused in place. Emitting a node in one
        // case and not the other would leave the node tree out of step with the slot table.
        composerImplStartRestartGroup.startReusableNode();
        if (composerImplStartRestartGroup.getInserting()) {
            composerImplStartRestartGroup.createNode(nodeConstructor);
        } else {
            composerImplStartRestartGroup.useNode();
        }
        ComposerSetter.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composerImplStartRestartGroup);
        ComposerSetter.set(compositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composerImplStartRestartGroup);
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The hash is written on insert, or later only when the remembered value no longer equals
        // the current hash, which saves an update of the node on every pass.
        if (composerImplStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerImplStartRestartGroup.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
            NodeUpdater.updateCompositeKeyHash(compoundKeyHash, composerImplStartRestartGroup, compoundKeyHash, setCompositeKeyHash);
        }
        // Applies the modifier chain to the node before any children are emitted, so everything
        // composed after this call becomes the column's content.
        ComposerSetter.materialize(0, materializer, composerImplStartRestartGroup, 2058660585);
        // The start row gets a new FromAddressEditAction built from the view model and this log.
        // Because i compares its callback with changedInstance, which checks identity, a new
        // instance counts as changed on every run.
        i(ralnoNia.getStartAddress(), ralnoNia.getStartTime(), new FromAddressEditAction(ralnoNiaVM, ralnoNia), composerImplStartRestartGroup, 0);
        // The end row likewise gets a new RalnoNiaActionCallback with the extra 0 argument, so c
        // also sees its callback slot as changed each time a runs.
        c(ralnoNia.getEndAddress(), ralnoNia.getEndTime(), new RalnoNiaActionCallback(ralnoNiaVM, ralnoNia, 0), composerImplStartRestartGroup, 0);
        // Closes the column. The divider below is therefore emitted after the column, as its
        // sibling in the caller's layout, not inside it.
        ComposerSetter.endGroups(composerImplStartRestartGroup, false, true, false, false);
        Dividers.HorizontalDivider(ComposeValues.padding(companion, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_17dp, composerImplStartRestartGroup, 0), 0.0f, 0.0f, 13), 0.0f, 0L, composerImplStartRestartGroup, 0, 6);
        // endRestartGroup returns null when the runtime has no reason to restart this scope.
        // Otherwise the registered lambda holds the log, the view model and the caller's original
        // changed bits, so a restart recomputes everything from those inputs.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new RalnoNiaEditorLambda(ralnoNia, ralnoNiaVM, changed));
        }
    }

    /**
     * Shows a modal bottom sheet for editing one text value. The text starts as fetchedAddress
     * when that is non-null, otherwise value, and stays in remembered state for as long as this
     * call site is in composition. EditSheetContent receives that state together with the label,
     * hint, note, progress flag, focus requester and both actions, and builds the sheet body from
     * them. The sheet state is created with the half-expanded stop skipped, and a coroutine scope
     * bound to the composition is kept next to it for the first argument handed to the sheet.
     */
    public static final void b(String title, String label, String value, String hint, String note, MultiResetAction multiResetAction, SheetSubmitAction updateLogAction, boolean showProgress, String fetchedAddress, Composer composer, int changed) {
        // title, value and hint must be non-null or these checks throw; label, note and
        // fetchedAddress may be null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(hint, "hint");
        Composer composerImplStartRestartGroup = composer.startRestartGroup(-172528463);
        // Each parameter owns three bits of changed, starting at bit 1: mask 14 for title, 112 for
        // label, and so on up to 234881024 for fetchedAddress. When the caller left a slot at
        // zero, the composer decides. The higher bit of the pair (4, 32, 256 …) means changed, the
        // lower bit (2, 16, 128 …) means same. The strings and the boolean compare by equals.
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (composerImplStartRestartGroup.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImplStartRestartGroup.changed(label) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImplStartRestartGroup.changed(value) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composerImplStartRestartGroup.changed(hint) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            dirty |= composerImplStartRestartGroup.changed(note) ? 16384 : 8192;
        }
        // Both actions compare by instance identity through changedInstance, so an equal but newly
        // built action still counts as changed.
        if ((changed & 458752) == 0) {
            dirty |= composerImplStartRestartGroup.changedInstance(multiResetAction) ? 131072 : 65536;
        }
        if ((changed & 3670016) == 0) {
            dirty |= composerImplStartRestartGroup.changedInstance(updateLogAction) ? 1048576 : 524288;
        }
        if ((changed & 29360128) == 0) {
            dirty |= composerImplStartRestartGroup.changed(showProgress) ? 8388608 : 4194304;
        }
        if ((changed & 234881024) == 0) {
            dirty |= composerImplStartRestartGroup.changed(fetchedAddress) ? 67108864 : 33554432;
        }
        // Skips only when all nine slots read same and the force bit 1 is clear. 38347922 is the
        // sum of the nine same bits (2+16+128+1024+8192+65536+524288+4194304+33554432). 191739611
        // masks those bits, each slot's top bit and bit 0. getSkipping must also be true, because
        // the runtime can demand a full run regardless of the arguments.
        if ((dirty & 191739611) == 38347922 && composerImplStartRestartGroup.getSkipping()) {
            composerImplStartRestartGroup.skipToGroupEnd();
        } else {
            // true skips the half-expanded stop, so the sheet is either fully shown or hidden.
            // BooleanResultCheck(1) is given as the callback consulted before each sheet state
            // change.
            SheetState sheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, (Function1) new BooleanResultCheck(1), composerImplStartRestartGroup, 54, 0);
            composerImplStartRestartGroup.startReplaceableGroup(773894976);
            // Remembers a coroutine scope tied to this composition. It is created on the first run
            // only, and its canceller cancels it when the call leaves composition, so work
            // launched in it cannot outlive the sheet.
            composerImplStartRestartGroup.startReplaceableGroup(-492369756);
            Object objRememberedValue = composerImplStartRestartGroup.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (objRememberedValue == empty) {
                CoroutineScope compositionScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImplStartRestartGroup);
                CompositionScopedCoroutineScopeCanceller scopeCanceller = new CompositionScopedCoroutineScopeCanceller(compositionScope);
                composerImplStartRestartGroup.updateRememberedValue(scopeCanceller);
                objRememberedValue = scopeCanceller;
            }
            composerImplStartRestartGroup.endReplaceableGroup();
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) objRememberedValue).getCoroutineScope();
            composerImplStartRestartGroup.endReplaceableGroup();
            composerImplStartRestartGroup.startReplaceableGroup(382718889);
            // Remembered without keys, so the initial value is computed only once. Later changes
            // to value or fetchedAddress do not overwrite the text. Example: opened with value
            // "old" and fetchedAddress null, the field starts as "old"; if fetchedAddress later
            // becomes "new" while the sheet stays shown, the field keeps its current text.
            // Structural equality means that writing text equal to the current text triggers no
            // recomposition.
            Object objRememberedValue2 = composerImplStartRestartGroup.rememberedValue();
            if (objRememberedValue2 == empty) {
                // A fetched address replaces the current value as the initial text
                objRememberedValue2 = SnapshotStateKt.mutableStateOf(fetchedAddress == null ? value : fetchedAddress, SnapshotStateKt.structuralEqualityPolicy());
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            MutableState textState = (MutableState) objRememberedValue2;
            composerImplStartRestartGroup.endReplaceableGroup();
            composerImplStartRestartGroup.startReplaceableGroup(382721177);
            // One focus requester per sheet instance, kept across recompositions and handed to the
            // content so it always refers to the same object.
            Object objRememberedValue3 = composerImplStartRestartGroup.rememberedValue();
            if (objRememberedValue3 == empty) {
                objRememberedValue3 = new FocusRequester();
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue3);
            }
            FocusRequester focusRequester = (FocusRequester) objRememberedValue3;
            composerImplStartRestartGroup.endReplaceableGroup();
            // Built fresh on each run from the remembered scope and the sheet state, then passed
            // to the sheet as its first argument.
            ClickActionHandler hideSheetAction = new ClickActionHandler(0, coroutineScope, sheetState);
            composerImplStartRestartGroup.startReplaceableGroup(-1466917860);
            composerImplStartRestartGroup.endReplaceableGroup();
            // composableLambda keeps one lambda object for this key across runs and swaps in the
            // newly captured values. Because it is tracked, places that invoke it recompose when
            // the captured block changes. Everything the body needs, including the mutable text
            // state, is captured here rather than read from fields.
            androidx.compose.runtime.internal.ComposableLambda sheetContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImplStartRestartGroup, 1877334519, true, new EditSheetContent(showProgress, label, hint, focusRequester, note, multiResetAction, title, updateLogAction, textState));
            // Only the first callback, the sheet state and the content are given real values;
            // every other argument is passed as null or zero.
            SheetParts.modalBottomSheet(hideSheetAction, null, sheetState, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null, sheetContent, composerImplStartRestartGroup, 0, 0, 4090);
        }
        // Like every restart lambda in this class, TextFieldContent captures the caller's changed
        // bits rather than dirty, so the change bits are computed afresh on each restart.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new TextFieldContent(title, label, value, hint, note, multiResetAction, updateLogAction, showProgress, fetchedAddress, changed));
        }
    }

    /**
     * Composes the end-point block. A heading row shows a small red dot and the "to" label. An
     * indented row follows, whose weighted part shows either a clickable fetch-address prompt
     * (when address is null or empty) or the address with an edit icon button, and then the time.
     * Both branches run the same callback, wrapped in a remembered InvokeDelegateAction. The whole
     * body is skipped when address, time and the callback instance all read unchanged.
     */
    public static final void c(String address, String time, RalnoNiaActionCallback engagementRecord, Composer composer, int changed) {
        Composer composerImplStartRestartGroup = composer.startRestartGroup(-1660127784);
        int dirty;
        // There are three slots: address (mask 14), time (mask 112) and the callback (mask 896).
        // The callback compares by identity, the strings by equals.
        if ((changed & 14) == 0) {
            dirty = (composerImplStartRestartGroup.changed(address) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImplStartRestartGroup.changed(time) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImplStartRestartGroup.changedInstance(engagementRecord) ? 256 : 128;
        }
        // 731 masks bit 0 together with the same bit and the top bit of each of the three slots.
        // 146 = 2+16+128 means all three read same and nothing is forced.
        if ((dirty & 731) == 146 && composerImplStartRestartGroup.getSkipping()) {
            composerImplStartRestartGroup.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // The padding from the 8dp dimension and the vertically centered alignment below shape
            // the heading row, so the dot and the label share one midline.
            Modifier modifierPadding = ComposeValues.padding(companion, 0.0f, 0.0f, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_8dp, composerImplStartRestartGroup, 0), 7);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            composerImplStartRestartGroup.startReplaceableGroup(693286680);
            Arrangement.Horizontal arrangementStart = Arrangement.INSTANCE.getStart();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangementStart, centerVertically, composerImplStartRestartGroup, 0);
            composerImplStartRestartGroup.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composerImplStartRestartGroup.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap = composerImplStartRestartGroup.getCurrentCompositionLocalMap();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.internal.ComposableLambda materializer = LayoutNodeBuilder.materializerOf(modifierPadding);
            composerImplStartRestartGroup.startReusableNode();
            if (composerImplStartRestartGroup.getInserting()) {
                composerImplStartRestartGroup.createNode(nodeConstructor);
            } else {
                composerImplStartRestartGroup.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerSetter.set(measurePolicy, setMeasurePolicy, composerImplStartRestartGroup);
            Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerSetter.set(compositionLocalMap, setCompositionLocalMap, composerImplStartRestartGroup);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImplStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerImplStartRestartGroup.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash, composerImplStartRestartGroup, compoundKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, materializer, composerImplStartRestartGroup, 2058660585);
            // Opaque red, ARGB 0xFFFF0000. Because the color is a constant here, the drawer below
            // is remembered with no key, unlike the resource color used in i.
            long circleColor = androidx.compose.ui.graphics.ColorKt.Color(0xFFFF0000L);
            Modifier modifierCircle = ComposeValues.size(ComposeValues.padding(companion, 0.0f, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_8dp, composerImplStartRestartGroup, 0), 0.0f, 11), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_6dp, composerImplStartRestartGroup, 0));
            composerImplStartRestartGroup.startReplaceableGroup(-37085643);
            // The drawer is created once on first composition and reused. Nothing it captures can
            // change, so no change check is needed.
            Object objRememberedValue = composerImplStartRestartGroup.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (objRememberedValue == empty) {
                objRememberedValue = new ColorCanvasDrawer(circleColor);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            Function1 function1 = (Function1) objRememberedValue;
            composerImplStartRestartGroup.endReplaceableGroup();
            // Canvas draws through the remembered function inside the 6dp square set by the size
            // modifier above.
            androidx.compose.foundation.CanvasKt.Canvas(modifierCircle, function1, composerImplStartRestartGroup, 48);
            // The label has no weight, so it takes only its own width right after the dot.
            TextComponents.BodyText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_to, composerImplStartRestartGroup, 0), null, 0L, null, null, null, 0, null, 0, composerImplStartRestartGroup, 0, 510);
            // Closes the heading row; the address row built next is its sibling, not its child.
            ComposerSetter.endGroups(composerImplStartRestartGroup, false, true, false, false);
            // The second row is indented by the 15dp dimension and aligned to the top, so children
            // of different heights meet at their top edges.
            Modifier modifierPadding2 = ComposeValues.padding(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_15dp, composerImplStartRestartGroup, 0), 0.0f, 0.0f, 0.0f, 14);
            composerImplStartRestartGroup.startReplaceableGroup(693286680);
            Alignment.Vertical alignTop = Alignment.Companion.getTop();
            MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(arrangementStart, alignTop, composerImplStartRestartGroup, 0);
            composerImplStartRestartGroup.startReplaceableGroup(-1323940314);
            int compoundKeyHash2 = composerImplStartRestartGroup.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap2 = composerImplStartRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambda materializer2 = LayoutNodeBuilder.materializerOf(modifierPadding2);
            composerImplStartRestartGroup.startReusableNode();
            if (composerImplStartRestartGroup.getInserting()) {
                composerImplStartRestartGroup.createNode(nodeConstructor);
            } else {
                composerImplStartRestartGroup.useNode();
            }
            ComposerSetter.set(measurePolicy2, setMeasurePolicy, composerImplStartRestartGroup);
            ComposerSetter.set(compositionLocalMap2, setCompositionLocalMap, composerImplStartRestartGroup);
            if (composerImplStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerImplStartRestartGroup.rememberedValue(), Integer.valueOf(compoundKeyHash2))) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash2, composerImplStartRestartGroup, compoundKeyHash2, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, materializer2, composerImplStartRestartGroup, 2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Weight 1 with fill=true makes this inner row take all the width left once the
            // unweighted time text has been measured, which a Row does first.
            Modifier modifierRow = RowScopeInstance.INSTANCE.weight(companion, 1.0f, true);
            composerImplStartRestartGroup.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy3 = RowKt.rowMeasurePolicy(arrangementStart, alignTop, composerImplStartRestartGroup, 0);
            composerImplStartRestartGroup.startReplaceableGroup(-1323940314);
            int compoundKeyHash3 = composerImplStartRestartGroup.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap3 = composerImplStartRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambda materializer3 = LayoutNodeBuilder.materializerOf(modifierRow);
            composerImplStartRestartGroup.startReusableNode();
            if (composerImplStartRestartGroup.getInserting()) {
                composerImplStartRestartGroup.createNode(nodeConstructor);
            } else {
                composerImplStartRestartGroup.useNode();
            }
            ComposerSetter.set(measurePolicy3, setMeasurePolicy, composerImplStartRestartGroup);
            ComposerSetter.set(compositionLocalMap3, setCompositionLocalMap, composerImplStartRestartGroup);
            if (composerImplStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerImplStartRestartGroup.rememberedValue(), Integer.valueOf(compoundKeyHash3))) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash3, composerImplStartRestartGroup, compoundKeyHash3, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, materializer3, composerImplStartRestartGroup, 2058660585);
            // TextUtils.isEmpty is true for both null and "", so a missing address and a blank one
            // both show the prompt. Each branch opens its own replaceable group with a different
            // key, so switching between an empty and a filled address disposes one branch's
            // content and inserts the other's.
            if (TextUtils.isEmpty(address)) {
                // No address yet: offer to fetch it
                composerImplStartRestartGroup.startReplaceableGroup(-59089939);
                composerImplStartRestartGroup.startReplaceableGroup(136642665);
                // True only when the callback slot carries the changed bit (256 inside mask 896).
                // In that case the wrapper is rebuilt so that clicks reach the current callback
                // rather than the one captured on an earlier run.
                boolean callbackChanged = (dirty & 896) == 256;
                Object objRememberedValue2 = composerImplStartRestartGroup.rememberedValue();
                if (callbackChanged || objRememberedValue2 == empty) {
                    objRememberedValue2 = new InvokeDelegateAction(engagementRecord);
                    composerImplStartRestartGroup.updateRememberedValue(objRememberedValue2);
                }
                Function0 function0 = (Function0) objRememberedValue2;
                composerImplStartRestartGroup.endReplaceableGroup();
                // The prompt's whole row, text and icon together, is the click target.
                Modifier modifierClickable = ComposeValues.clickable(companion, function0);
                composerImplStartRestartGroup.startReplaceableGroup(693286680);
                MeasurePolicy measurePolicy4 = RowKt.rowMeasurePolicy(arrangementStart, centerVertically, composerImplStartRestartGroup, 0);
                composerImplStartRestartGroup.startReplaceableGroup(-1323940314);
                int compoundKeyHash4 = composerImplStartRestartGroup.getCompoundKeyHash();
                CompositionLocalMap compositionLocalMap4 = composerImplStartRestartGroup.getCurrentCompositionLocalMap();
                androidx.compose.runtime.internal.ComposableLambda materializer4 = LayoutNodeBuilder.materializerOf(modifierClickable);
                composerImplStartRestartGroup.startReusableNode();
                if (composerImplStartRestartGroup.getInserting()) {
                    composerImplStartRestartGroup.createNode(nodeConstructor);
                } else {
                    composerImplStartRestartGroup.useNode();
                }
                ComposerSetter.set(measurePolicy4, setMeasurePolicy, composerImplStartRestartGroup);
                ComposerSetter.set(compositionLocalMap4, setCompositionLocalMap, composerImplStartRestartGroup);
                if (composerImplStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerImplStartRestartGroup.rememberedValue(), Integer.valueOf(compoundKeyHash4))) {
                    NodeUpdater.updateCompositeKeyHash(compoundKeyHash4, composerImplStartRestartGroup, compoundKeyHash4, setCompositeKeyHash);
                }
                ComposerSetter.materialize(0, materializer4, composerImplStartRestartGroup, 2058660585);
                String strStringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_fetch_address, composerImplStartRestartGroup, 0);
                long linkColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.zf_link_blue, composerImplStartRestartGroup, 0);
                // The prompt text is link blue, uses the 15sp size resource and has 2dp of
                // padding.
                TextComponents.TitleText(strStringResource, null, ComposeValues.padding(companion, 0.0f, 0.0f, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_2dp, composerImplStartRestartGroup, 0), 7), linkColor, R.dimen.mt_size_15sp, null, null, 0, 0, composerImplStartRestartGroup, 0, 482);
                // A 17dp location pin in the same link blue. Its content description repeats the
                // prompt string, so screen readers announce the same action.
                ComposeValues.icon(LocationOnKt.getLocationOn(Icons.Filled.INSTANCE), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_fetch_address, composerImplStartRestartGroup, 0), ComposeValues.size(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_17dp, composerImplStartRestartGroup, 0)), androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.zf_link_blue, composerImplStartRestartGroup, 0), 0, composerImplStartRestartGroup, 0);
                ComposerSetter.endGroups(composerImplStartRestartGroup, false, true, false, false);
                composerImplStartRestartGroup.endReplaceableGroup();
            } else {
                composerImplStartRestartGroup.startReplaceableGroup(-58149647);
                // Weight with fill=false lets the address take less than its share, so the edit
                // button sits right after the text rather than at the far end. dirty & 14 forwards
                // the address slot's bits so TitleText can decide on its own whether to skip.
                TextComponents.TitleText(address, null, rowScope.weight(companion, 1.0f, false), 0L, R.dimen.mt_size_15sp, null, null, 0, 0, composerImplStartRestartGroup, dirty & 14, 490);
                composerImplStartRestartGroup.startReplaceableGroup(136678761);
                boolean callbackChanged = (dirty & 896) == 256;
                Object objRememberedValue3 = composerImplStartRestartGroup.rememberedValue();
                if (callbackChanged || objRememberedValue3 == empty) {
                    objRememberedValue3 = new InvokeDelegateAction(engagementRecord);
                    composerImplStartRestartGroup.updateRememberedValue(objRememberedValue3);
                }
                Function0 function02 = (Function0) objRememberedValue3;
                composerImplStartRestartGroup.endReplaceableGroup();
                // The same remembered wrapper drives a 20dp icon button whose icon content comes
                // from LogIcons.editToAddress.
                IconButtonKt.IconButton(function02, ComposeValues.size(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_20dp, composerImplStartRestartGroup, 0)), false, null, null, (Function2) LogIcons.editToAddress, composerImplStartRestartGroup, 196608, 28);
                composerImplStartRestartGroup.endReplaceableGroup();
            }
            // Closes the weighted inner row, so the time text below becomes a child of the
            // indented row and sits after the weighted part.
            ComposerSetter.endGroups(composerImplStartRestartGroup, false, true, false, false);
            // (dirty >> 3) & 14 moves time's bits from its own slot (mask 112) into the first slot
            // that BodyText reads; for example, same 16 becomes 2. Because the weighted row fills
            // the rest of the width, the time keeps its natural width at the row's end.
            TextComponents.BodyText(time, ComposeValues.padding(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, composerImplStartRestartGroup, 0), 0.0f, 0.0f, 0.0f, 14), 0L, R.dimen.mt_size_14sp, null, null, 0, null, 0, composerImplStartRestartGroup, (dirty >> 3) & 14, 500);
            // Closes the indented row, which ends the block.
            ComposerSetter.endGroups(composerImplStartRestartGroup, false, true, false, false);
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart lambda captures the same three arguments and the caller's bits; the
            // trailing 1 is passed through to RouteComposable as given.
            scopeUpdateScopeEndRestartGroup.updateScope(new RouteComposable(address, time, engagementRecord, changed, 1));
        }
    }

    /**
     * Composes a map card that is 180dp high, full width, with corners rounded by the 8dp
     * dimension and a very light grey background. The remote image at mapUrl fills the card, and
     * an icon button sits in its bottom-end corner. Tapping the card runs MapAction and tapping
     * the button runs NavigateOrShowMapAction; both are built from the nav controller and logId.
     * The method computes no dirty bits and never skips.
     */
    public static final void d(int changed, androidx.navigation.NavController navController, String mapUrl, String logId, Composer composer) {
        // mapUrl and logId must be non-null. navController is not checked and is passed straight
        // into both actions.
        Intrinsics.checkNotNullParameter(mapUrl, "mapUrl");
        Intrinsics.checkNotNullParameter(logId, "logId");
        Composer composerImplStartRestartGroup = composer.startRestartGroup(118763077);
        Modifier.Companion companion = Modifier.Companion;
        // Modifier order matters. clip precedes clickable and background in the chain, so both the
        // press indication and the grey fill are confined to the rounded shape. The grey is
        // painted behind the box's children and shows wherever the image leaves the box uncovered.
        Modifier modifierBackground = ComposeValues.background(ComposeValues.clickable(ClipKt.clip(SizeKt.fillMaxWidth(ComposeValues.height(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_180dp, composerImplStartRestartGroup, 0)), 1.0f), app.ui.shapes.ShapeFactory.roundedCorners(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_8dp, composerImplStartRestartGroup, 0))), new MapAction(0, navController, logId)), androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.very_light_grey, composerImplStartRestartGroup, 0), RectangleShapeKt.getRectangleShape());
        composerImplStartRestartGroup.startReplaceableGroup(733328855);
        // TopStart alignment with propagateMinConstraints false: children keep their own sizes and
        // choose their position through align below.
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composerImplStartRestartGroup, 0);
        composerImplStartRestartGroup.startReplaceableGroup(-1323940314);
        int compoundKeyHash = composerImplStartRestartGroup.getCompoundKeyHash();
        CompositionLocalMap compositionLocalMap = composerImplStartRestartGroup.getCurrentCompositionLocalMap();
        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
        androidx.compose.runtime.internal.ComposableLambda materializer = LayoutNodeBuilder.materializerOf(modifierBackground);
        composerImplStartRestartGroup.startReusableNode();
        if (composerImplStartRestartGroup.getInserting()) {
            composerImplStartRestartGroup.createNode(nodeConstructor);
        } else {
            composerImplStartRestartGroup.useNode();
        }
        ComposerSetter.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composerImplStartRestartGroup);
        ComposerSetter.set(compositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composerImplStartRestartGroup);
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composerImplStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerImplStartRestartGroup.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
            NodeUpdater.updateCompositeKeyHash(compoundKeyHash, composerImplStartRestartGroup, compoundKeyHash, setCompositeKeyHash);
        }
        ComposerSetter.materialize(0, materializer, composerImplStartRestartGroup, 2058660585);
        androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        String routeDescription = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_route, composerImplStartRestartGroup, 0);
        // The image is centered and told to fill the whole box; the route string serves as its
        // content description.
        ImageComposables.RemoteImage(mapUrl, routeDescription, boxScope.align(companion, Alignment.Companion.getCenter()).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F)), composerImplStartRestartGroup, 0);
        // The button is a child drawn over the card, so a tap on it is handled by the button's own
        // action rather than by the card's clickable.
        IconButtonKt.IconButton(new NavigateOrShowMapAction(navController, logId, 1), boxScope.align(companion, Alignment.Companion.getBottomEnd()), false, null, null, (Function2) LogIcons.expandMap, composerImplStartRestartGroup, 196608, 28);
        // Closes, in reverse order of opening, the groups and the node opened for the box.
        // Removing or reordering any of these four calls would leave the composer's groups
        // unbalanced.
        composerImplStartRestartGroup.endReplaceableGroup();
        composerImplStartRestartGroup.endNode();
        composerImplStartRestartGroup.endReplaceableGroup();
        composerImplStartRestartGroup.endReplaceableGroup();
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart lambda keeps d's own argument order, with changed first.
            scopeUpdateScopeEndRestartGroup.updateScope(new MapContent(changed, navController, mapUrl, logId));
        }
    }

    /**
     * Composes the body of the details screen in a column that uses the caller's modifier. From
     * the top it shows a delete confirmation dialog whenever uiState lists log ids to delete, then
     * a lazy list that takes all the remaining height, then a surface hosting
     * RalnoNiaStatusContent with both launchers. When uiState.bottomSheet is set, it also shows
     * the editor sheet b, configured for that sheet name. No change bits are computed, so every
     * run recomposes the whole body.
     */
    public static final void e(RalnoNia ralnoNia, androidx.navigation.NavController navController, AppCoupler appCoupler, RalnoNiaVM ralnoNiaVM, RalnoNiaUiState uiState, ManagedActivityResultLauncher viewExpLauncher, ManagedActivityResultLauncher recordExpLauncher, Modifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(ralnoNia, "ralnoNia");
        Intrinsics.checkNotNullParameter(appCoupler, "appCoupler");
        Intrinsics.checkNotNullParameter(uiState, "uiState");
        Intrinsics.checkNotNullParameter(viewExpLauncher, "viewExpLauncher");
        Intrinsics.checkNotNullParameter(recordExpLauncher, "recordExpLauncher");
        Composer composerImplStartRestartGroup = composer.startRestartGroup(-726669349);
        composerImplStartRestartGroup.startReplaceableGroup(-483455358);
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImplStartRestartGroup, 0);
        composerImplStartRestartGroup.startReplaceableGroup(-1323940314);
        int compoundKeyHash = composerImplStartRestartGroup.getCompoundKeyHash();
        CompositionLocalMap compositionLocalMap = composerImplStartRestartGroup.getCurrentCompositionLocalMap();
        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
        androidx.compose.runtime.internal.ComposableLambda materializer = LayoutNodeBuilder.materializerOf(modifier);
        composerImplStartRestartGroup.startReusableNode();
        if (composerImplStartRestartGroup.getInserting()) {
            composerImplStartRestartGroup.createNode(nodeConstructor);
        } else {
            composerImplStartRestartGroup.useNode();
        }
        ComposerSetter.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composerImplStartRestartGroup);
        ComposerSetter.set(compositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composerImplStartRestartGroup);
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composerImplStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerImplStartRestartGroup.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
            NodeUpdater.updateCompositeKeyHash(compoundKeyHash, composerImplStartRestartGroup, compoundKeyHash, setCompositeKeyHash);
        }
        ComposerSetter.materialize(0, materializer, composerImplStartRestartGroup, 2058660585);
        // The dialog sits in its own replaceable group, so showing or hiding it does not shift the
        // slot positions of the children composed after it.
        composerImplStartRestartGroup.startReplaceableGroup(342889701);
        // Delete confirmation while logs are marked for deletion
        List<String> list = uiState.logIdsToDelete;
        // Null and empty lists both hide the dialog. The title picks the plural form for more than
        // one id: 1 id gives mt_delete_log, 3 ids give mt_delete_logs.
        if (list != null && !list.isEmpty()) {
            String strStringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(list.size() > 1 ? R.string.mt_delete_logs : R.string.mt_delete_log, composerImplStartRestartGroup, 0);
            String strStringResource2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.common_delete_text, composerImplStartRestartGroup, 0);
            String strStringResource3 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.delete, composerImplStartRestartGroup, 0);
            String strStringResource4 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_cancel, composerImplStartRestartGroup, 0);
            // Confirm runs MultiActionCallback(1, view model). Dismiss is a bound reference to
            // hideDeleteMileageDialog on the same view model, described by its name and JVM
            // signature.
            MultiActionCallback multiActionCallback = new MultiActionCallback(1, ralnoNiaVM);
            RefreshMileageLogsAction2 refreshMileageLogsAction2 = new RefreshMileageLogsAction2(0, ralnoNiaVM, RalnoNiaVM.class, "hideDeleteMileageDialog", "hideDeleteMileageDialog()V", 0);
            Integer numValueOf = Integer.valueOf(R.drawable.mt_ic_delete_2);
            // The dialog's icon is the delete drawable, tinted with the red label color.
            long redColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.red_label, composerImplStartRestartGroup, 0);
            DialogKt.showConfirmDialog(strStringResource, strStringResource2, strStringResource3, strStringResource4, multiActionCallback, refreshMileageLogsAction2, numValueOf,
                    ComposeValues.tint(redColor), true, composerImplStartRestartGroup, 100663296, 0);
        }
        composerImplStartRestartGroup.endReplaceableGroup();
        // Weight 1 with fill=true gives the list all the height the column has left once the
        // unweighted surface below is measured, which keeps the surface pinned to the bottom.
        Modifier modifierList = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
        // One 16dp value pads all four sides of the list's content.
        float contentPadding = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_16dp, composerImplStartRestartGroup, 0);
        // The item definitions live in RalnoNiaLazyList, built from the coupler, the log, the nav
        // controller and the view model.
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(modifierList, null, SheetParts.paddingValues(contentPadding, contentPadding, contentPadding, contentPadding), false, null, null, null, false, new RalnoNiaLazyList(appCoupler, ralnoNia, navController, ralnoNiaVM), composerImplStartRestartGroup, 0, 250);
        // The surface's content is a tracked composable lambda that carries both launchers, the
        // coupler, the log and the view model.
        ComposeValues.surface(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, composerImplStartRestartGroup, 0), androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImplStartRestartGroup, 1200409898, true, new RalnoNiaStatusContent(viewExpLauncher, recordExpLauncher, appCoupler, ralnoNia, ralnoNiaVM)), composerImplStartRestartGroup, 0);
        composerImplStartRestartGroup.startReplaceableGroup(343149245);
        // The sheet names checked below are notes_edit_sheet, from_address_edit_sheet and
        // to_address_edit_sheet. Any other non-null name is handled as an address sheet with no
        // label and the log's description as its value.
        String bottomSheet = uiState.bottomSheet;
        if (bottomSheet != null) {
            String strStringResource5 = androidx.compose.ui.res.StringResources_androidKt.stringResource(bottomSheet.equals("notes_edit_sheet") ? R.string.mt_update_notes : R.string.mt_update_address, composerImplStartRestartGroup, 0);
            String strStringResource6;
            // Each branch, including the one that sets no label, opens its own replaceable group,
            // so the stringResource calls at this position stay matched to their branch across
            // runs.
            if (bottomSheet.equals("from_address_edit_sheet")) {
                composerImplStartRestartGroup.startReplaceableGroup(1650987882);
                strStringResource6 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_from, composerImplStartRestartGroup, 0);
                composerImplStartRestartGroup.endReplaceableGroup();
            } else if (!bottomSheet.equals("to_address_edit_sheet")) {
                composerImplStartRestartGroup.startReplaceableGroup(-358853133);
                composerImplStartRestartGroup.endReplaceableGroup();
                strStringResource6 = null;
            } else {
                composerImplStartRestartGroup.startReplaceableGroup(1650990952);
                strStringResource6 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_to, composerImplStartRestartGroup, 0);
                composerImplStartRestartGroup.endReplaceableGroup();
            }
            String description;
            // Worked case: "to_address_edit_sheet" gives title mt_update_address, label mt_to,
            // value from getEndAddress, hint mt_address_hint and note mt_edit_address_note.
            // "notes_edit_sheet" gives mt_update_notes, no label, the description (or "" when it
            // is null), mt_notes_hint and no note.
            if (bottomSheet.equals("from_address_edit_sheet")) {
                description = ralnoNia.getStartAddress();
            } else if (bottomSheet.equals("to_address_edit_sheet")) {
                description = ralnoNia.getEndAddress();
            } else {
                description = ralnoNia.getDescription();
                // A null description becomes "" because b rejects a null value.
                if (description == null) {
                    description = "";
                }
            }
            String strStringResource7 = androidx.compose.ui.res.StringResources_androidKt.stringResource(bottomSheet.equals("notes_edit_sheet") ? R.string.mt_notes_hint : R.string.mt_address_hint, composerImplStartRestartGroup, 0);
            composerImplStartRestartGroup.startReplaceableGroup(343174615);
            // The note is null only for the notes sheet; every other name gets the edit-address
            // note.
            String strStringResource8 = bottomSheet.equals("notes_edit_sheet") ? null : androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_edit_address_note, composerImplStartRestartGroup, 0);
            composerImplStartRestartGroup.endReplaceableGroup();
            // The progress flag is on while either the notes or the address progress bar is shown.
            // fetchedAddress matters only on the sheet's first composition, because b remembers
            // its initial text. SheetSubmitAction is built from the sheet name along with the view
            // model and the log.
            b(strStringResource5, strStringResource6, description, strStringResource7, strStringResource8, new MultiResetAction(1, ralnoNiaVM), new SheetSubmitAction(ralnoNiaVM, ralnoNia, bottomSheet), uiState.canShowNotesProgressBar || uiState.canShowAddressProgressBar, uiState.fetchedAddress, composerImplStartRestartGroup, 0);
        }
        ComposerSetter.endGroups(composerImplStartRestartGroup, false, false, true, false);
        composerImplStartRestartGroup.endReplaceableGroup();
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart lambda captures all eight arguments and the caller's changed bits.
            scopeUpdateScopeEndRestartGroup.updateScope(new RalnoNiaActionsContent(ralnoNia, navController, appCoupler, ralnoNiaVM, uiState, viewExpLauncher, recordExpLauncher, modifier, changed));
        }
    }

    /**
     * Entry point of the screen. It gets a Hilt-built RalnoNiaVM from the nearest
     * ViewModelStoreOwner and collects its UI state flow. It starts a one-time load of logId when
     * no log state is present, and registers two activity-result launchers. Finally it composes a
     * white Scaffold whose two content lambdas share the nav controller, the launchers, the
     * coupler, the view model and the state holder. All of this work uses the view model obtained
     * here, which the restart lambda also captures.
     */
    public static final void f(androidx.navigation.NavController navController, String logId, AppCoupler appCoupler, RalnoNiaVM ralnoNiaVM, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(appCoupler, "appCoupler");
        Composer composerImplStartRestartGroup = composer.startRestartGroup(127167481);
        composerImplStartRestartGroup.startReplaceableGroup(1890788296);
        // A missing owner throws IllegalStateException instead of falling back to some other
        // store.
        ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImplStartRestartGroup, LocalViewModelStoreOwner.$stable);
        if (viewModelStoreOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        // The Hilt factory is bound to that owner, so the instance lives in the owner's
        // ViewModelStore and is shared with other lookups of the same class there.
        ViewModelProvider.Factory viewModelFactory = HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner, composerImplStartRestartGroup, 0);
        composerImplStartRestartGroup.startReplaceableGroup(1729797275);
        // Owners that have a default factory supply their own creation extras; all other owners
        // get empty extras.
        CreationExtras defaultViewModelCreationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        // With a null key the instance is stored under a key derived from the class, so repeated
        // compositions get the same view model back.
        ViewModel viewModel = ViewModelKt.viewModel(RalnoNiaVM.class, viewModelStoreOwner, null, viewModelFactory, defaultViewModelCreationExtras, composerImplStartRestartGroup, 0, 0);
        composerImplStartRestartGroup.endReplaceableGroup();
        composerImplStartRestartGroup.endReplaceableGroup();
        RalnoNiaVM ralnoNiaVM2 = (RalnoNiaVM) viewModel;
        // Each emission of uiStateFlow replaces the held value, and code reading it recomposes.
        MutableState uiStateValue = (MutableState) androidx.compose.runtime.SnapshotStateKt.collectAsState(ralnoNiaVM2.uiStateFlow, null, composerImplStartRestartGroup, 0, 1);
        composerImplStartRestartGroup.startReplaceableGroup(1890790417);
        // The flag array is remembered with logId as its key. A different id produces a fresh
        // array holding false, which allows a load for the new id; the same id keeps the old
        // array. Because it is a plain array, flipping the flag does not trigger a recomposition.
        boolean logIdChanged = composerImplStartRestartGroup.changed(logId);
        Object loadStarted = composerImplStartRestartGroup.rememberedValue();
        if (logIdChanged || loadStarted == Composer.Companion.getEmpty()) {
            loadStarted = new boolean[1];
            composerImplStartRestartGroup.updateRememberedValue(loadStarted);
        }
        composerImplStartRestartGroup.endReplaceableGroup();
        // Loads the log once when no log state is present yet
        if (((RalnoNiaUiState) uiStateValue.getValue()).ralnoNiaState == null && logId != null && !((boolean[]) loadStarted)[0]) {
            ((boolean[]) loadStarted)[0] = true;
            // The flag is set just before this launch, so recompositions during loading do not
            // start a second load. The work runs in the view model's scope, so it keeps going
            // across recompositions and stops only when the view model is cleared. If the load
            // never fills ralnoNiaState, nothing retries until logId changes or this call site
            // re-enters composition.
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(ralnoNiaVM2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RalnoNiaDetailsFn(ralnoNiaVM2, logId, null));
        }
        // Results from the record launcher go to TravelDocumentCallback(2, view model). Each
        // launcher is registered for this call site and keeps its callback across recompositions.
        ManagedActivityResultLauncher recordExpLauncher = androidx.activity.compose.ActivityResultRegistryKt.rememberLauncherForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), (kotlin.jvm.functions.Function1) new TravelDocumentCallback(2, ralnoNiaVM2), composerImplStartRestartGroup, 8);
        // The view launcher's callback captures logId as well as the view model.
        ManagedActivityResultLauncher viewExpLauncher = androidx.activity.compose.ActivityResultRegistryKt.rememberLauncherForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), (kotlin.jvm.functions.Function1) new RalnoNiaIdResultListener(logId, ralnoNiaVM2), composerImplStartRestartGroup, 8);
        // The container is opaque white, ARGB 0xFFFFFFFF.
        long containerColor = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
        // Both Scaffold lambdas receive the MutableState holder itself rather than its current
        // value, so they read the state wherever they use it.
        app.material.Scaffolds.Scaffold(null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImplStartRestartGroup, -2114778443, true, new MileageTopBar(navController, viewExpLauncher, recordExpLauncher, appCoupler, ralnoNiaVM2, uiStateValue)),
                null, null, null, 0, containerColor, 0L, null,
                androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImplStartRestartGroup, -1139137654, true, new RalnoNiaScaffoldLambda(navController, viewExpLauncher, recordExpLauncher, appCoupler, ralnoNiaVM2, uiStateValue)), composerImplStartRestartGroup, 806879280, 445);
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new MileageSearchRoute(navController, logId, appCoupler, ralnoNiaVM2, changed));
        }
    }

    /**
     * Composes a full-width column of labelled values. It shows the status in upper case, then the
     * distance with its unit, then the amount only when status is exactly "expensed". The raw
     * status chooses the color and decides whether the amount appears; statusFormatted is only
     * displayed.
     */
    public static final void g(String unit, String distance, String amount, String statusFormatted, String status, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        Intrinsics.checkNotNullParameter(distance, "distance");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(statusFormatted, "statusFormatted");
        Intrinsics.checkNotNullParameter(status, "status");
        Composer composerImplStartRestartGroup = composer.startRestartGroup(-271651005);
        int dirty;
        // There are five slots, one per string, masks 14 through 57344; each compares by equals.
        if ((changed & 14) == 0) {
            dirty = (composerImplStartRestartGroup.changed(unit) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImplStartRestartGroup.changed(distance) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImplStartRestartGroup.changed(amount) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composerImplStartRestartGroup.changed(statusFormatted) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            dirty |= composerImplStartRestartGroup.changed(status) ? 16384 : 8192;
        }
        // 46811 masks bit 0 together with the same bit and the top bit of each of the five slots.
        // 9362 = 2+16+128+1024+8192 means all five read same.
        if ((46811 & dirty) == 9362 && composerImplStartRestartGroup.getSkipping()) {
            composerImplStartRestartGroup.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifierFillMaxWidth = SizeKt.fillMaxWidth(companion, 1.0f);
            composerImplStartRestartGroup.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImplStartRestartGroup, 0);
            composerImplStartRestartGroup.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composerImplStartRestartGroup.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap = composerImplStartRestartGroup.getCurrentCompositionLocalMap();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.internal.ComposableLambda materializer = LayoutNodeBuilder.materializerOf(modifierFillMaxWidth);
            composerImplStartRestartGroup.startReusableNode();
            if (composerImplStartRestartGroup.getInserting()) {
                composerImplStartRestartGroup.createNode(nodeConstructor);
            } else {
                composerImplStartRestartGroup.useNode();
            }
            ComposerSetter.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composerImplStartRestartGroup);
            ComposerSetter.set(compositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composerImplStartRestartGroup);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImplStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerImplStartRestartGroup.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash, composerImplStartRestartGroup, compoundKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, materializer, composerImplStartRestartGroup, 2058660585);
            long statusColor;
            // The match is exact and case-sensitive. "unexpensed" uses other_status_text and
            // "expensed" uses approved_status_text. Every other value, including "" or "Expensed",
            // uses rejected_status_text. Each branch has its own group because each reads a
            // different resource.
            if (status.equals("unexpensed")) {
                composerImplStartRestartGroup.startReplaceableGroup(-1404405960);
                statusColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.other_status_text, composerImplStartRestartGroup, 0);
                composerImplStartRestartGroup.endReplaceableGroup();
            } else if (status.equals("expensed")) {
                composerImplStartRestartGroup.startReplaceableGroup(-1404303691);
                statusColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.approved_status_text, composerImplStartRestartGroup, 0);
                composerImplStartRestartGroup.endReplaceableGroup();
            } else {
                composerImplStartRestartGroup.startReplaceableGroup(-1404230283);
                statusColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.rejected_status_text, composerImplStartRestartGroup, 0);
                composerImplStartRestartGroup.endReplaceableGroup();
            }
            String strStringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.status, composerImplStartRestartGroup, 0);
            // Locale.ROOT keeps the upper-casing identical on every device. Under a Turkish
            // locale, for instance, "i" would otherwise become a dotted capital. Example:
            // "Expensed" becomes "EXPENSED".
            String upperCase = statusFormatted.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            LabelValueRows.captionedLabel(strStringResource, upperCase, null, statusColor, composerImplStartRestartGroup, 0);
            // The distance and the unit are joined with one space between them, so "12.4" and "km"
            // give "12.4 km". 384 marks the third argument, the plain Modifier, as static.
            LabelValueRows.labelAndValue(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_distance, composerImplStartRestartGroup, 0), StringConcat.of(distance, " ", unit), companion, 0L, composerImplStartRestartGroup, 384);
            composerImplStartRestartGroup.startReplaceableGroup(93260505);
            // The amount is only shown once the log is expensed
            if (status.equals("expensed")) {
                // ((dirty >> 3) & 112) moves amount's bits from its own slot (mask 896) into
                // labelAndValue's second slot, where the amount sits; for example, same 128
                // becomes 16. OR-ing 384 again marks the Modifier as static.
                LabelValueRows.labelAndValue(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.amount, composerImplStartRestartGroup, 0), amount, companion, 0L, composerImplStartRestartGroup, ((dirty >> 3) & 112) | 384);
            }
            ComposerSetter.endGroups(composerImplStartRestartGroup, false, false, true, false);
            composerImplStartRestartGroup.endReplaceableGroup();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart lambda captures the five strings and the caller's bits.
            scopeUpdateScopeEndRestartGroup.updateScope(new RalnoNiaItemContent3(unit, distance, amount, statusFormatted, status, changed));
        }
    }

    /**
     * Composes the notes block. A header row holds a tinted notes icon, a link-blue title and an
     * edit icon button; the title is the add prompt when notes is null or empty and the notes
     * heading otherwise. The notes text follows below the header, with null shown as an empty
     * string. The button runs DeferredAction(2, notesHolder), which is rebuilt only when the
     * holder instance changes.
     */
    public static final void h(String notes, NotesCallback notesHolder, Composer composer, int changed) {
        Composer composerImplStartRestartGroup = composer.startRestartGroup(775144898);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (composerImplStartRestartGroup.changed(notes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImplStartRestartGroup.changedInstance(notesHolder) ? 32 : 16;
        }
        // 91 masks bit 0 together with the two slots' same and top bits. 18 = 2+16 means both
        // notes and the holder read same.
        if ((dirty & 91) == 18 && composerImplStartRestartGroup.getSkipping()) {
            composerImplStartRestartGroup.skipToGroupEnd();
        } else {
            composerImplStartRestartGroup.startReplaceableGroup(-483455358);
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImplStartRestartGroup, 0);
            composerImplStartRestartGroup.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composerImplStartRestartGroup.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap = composerImplStartRestartGroup.getCurrentCompositionLocalMap();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // The outer column carries the bare Modifier, so it wraps its content.
            androidx.compose.runtime.internal.ComposableLambda materializer = LayoutNodeBuilder.materializerOf(companion);
            composerImplStartRestartGroup.startReusableNode();
            if (composerImplStartRestartGroup.getInserting()) {
                composerImplStartRestartGroup.createNode(nodeConstructor);
            } else {
                composerImplStartRestartGroup.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerSetter.set(measurePolicy, setMeasurePolicy, composerImplStartRestartGroup);
            Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerSetter.set(compositionLocalMap, setCompositionLocalMap, composerImplStartRestartGroup);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImplStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerImplStartRestartGroup.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash, composerImplStartRestartGroup, compoundKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, materializer, composerImplStartRestartGroup, 2058660585);
            float paddingTop = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_17dp, composerImplStartRestartGroup, 0);
            float paddingBottom = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, composerImplStartRestartGroup, 0);
            // The header row is padded with the 17dp, 5dp and 10dp dimensions and centered
            // vertically, so the icon, the title and the button share one midline.
            Modifier modifierPadding = ComposeValues.padding(companion, 0.0f, paddingTop, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_5dp, composerImplStartRestartGroup, 0), paddingBottom, 1);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            composerImplStartRestartGroup.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImplStartRestartGroup, 0);
            composerImplStartRestartGroup.startReplaceableGroup(-1323940314);
            int compoundKeyHash2 = composerImplStartRestartGroup.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap2 = composerImplStartRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambda materializer2 = LayoutNodeBuilder.materializerOf(modifierPadding);
            composerImplStartRestartGroup.startReusableNode();
            if (composerImplStartRestartGroup.getInserting()) {
                composerImplStartRestartGroup.createNode(nodeConstructor);
            } else {
                composerImplStartRestartGroup.useNode();
            }
            ComposerSetter.set(measurePolicy2, setMeasurePolicy, composerImplStartRestartGroup);
            ComposerSetter.set(compositionLocalMap2, setCompositionLocalMap, composerImplStartRestartGroup);
            if (composerImplStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerImplStartRestartGroup.rememberedValue(), Integer.valueOf(compoundKeyHash2))) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash2, composerImplStartRestartGroup, compoundKeyHash2, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, materializer2, composerImplStartRestartGroup, 2058660585);
            Modifier modifierIcon = ComposeValues.size(ComposeValues.padding(companion, 0.0f, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_5dp, composerImplStartRestartGroup, 0), 0.0f, 11), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_18dp, composerImplStartRestartGroup, 0));
            String notesDescription = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_notes, composerImplStartRestartGroup, 0);
            long linkColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.zf_link_blue, composerImplStartRestartGroup, 0);
            // An 18dp notes icon tinted link blue, with the notes string as its content
            // description.
            ImageComposables.ResourceImage(R.drawable.ic_notes, modifierIcon, notesDescription,
                    ComposeValues.tint(linkColor), null, composerImplStartRestartGroup, 0, 16);
            // The title depends on TextUtils.isEmpty: null or "" gives mt_add_notes, while any
            // text such as "trip" gives mt_notes.
            TextComponents.TitleText(androidx.compose.ui.res.StringResources_androidKt.stringResource(TextUtils.isEmpty(notes) ? R.string.mt_add_notes : R.string.mt_notes, composerImplStartRestartGroup, 0), null, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.zf_link_blue, composerImplStartRestartGroup, 0), null, null, null, 0, 0, composerImplStartRestartGroup, 0, 502);
            composerImplStartRestartGroup.startReplaceableGroup(-459384108);
            // The holder's slot carries the changed bit 32 within mask 112. When that bit is set,
            // the wrapper is rebuilt so the button reaches the current holder.
            boolean holderChanged = (dirty & 112) == 32;
            Object objRememberedValue = composerImplStartRestartGroup.rememberedValue();
            if (holderChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new DeferredAction(2, notesHolder);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            composerImplStartRestartGroup.endReplaceableGroup();
            IconButtonKt.IconButton(function0, ComposeValues.size(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_20dp, composerImplStartRestartGroup, 0)), false, null, null, (Function2) LogIcons.editNotes, composerImplStartRestartGroup, 196608, 28);
            // Closes the header row, so the notes text below is the column's second child.
            ComposerSetter.endGroups(composerImplStartRestartGroup, false, true, false, false);
            // A null value is shown as empty text rather than the word "null".
            String strValueOf = notes == null ? "" : notes;
            float notesPaddingBottom = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, composerImplStartRestartGroup, 0);
            TextComponents.TitleText(strValueOf, null, ComposeValues.padding(companion, 0.0f, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_5dp, composerImplStartRestartGroup, 0), notesPaddingBottom, 3), 0L, null, null, null, 0, 0, composerImplStartRestartGroup, 0, 506);
            ComposerSetter.endGroups(composerImplStartRestartGroup, false, true, false, false);
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart lambda captures notes, the holder and the caller's bits.
            scopeUpdateScopeEndRestartGroup.updateScope(new LogsTitleContent(notes, notesHolder, changed));
        }
    }

    /**
     * Composes the start-point block. A heading row shows a light-green dot and a weighted "from"
     * label. A full-width box follows that layers a vertical connecting line with an indented row.
     * That row holds the address, or the fetch prompt when the address is null or empty, plus an
     * edit button and the time. Skipping and callback handling work as in c. The differences are
     * the resource dot color, the connecting line and the extra box, which needs one more closing
     * call at the end.
     */
    public static final void i(String address, String time, FromAddressEditAction fromAddressEditAction, Composer composer, int changed) {
        Composer composerImplStartRestartGroup = composer.startRestartGroup(-1187495009);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (composerImplStartRestartGroup.changed(address) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImplStartRestartGroup.changed(time) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImplStartRestartGroup.changedInstance(fromAddressEditAction) ? 256 : 128;
        }
        // Same three-slot skip test as in c: 146 = 2+16+128 under mask 731.
        if ((dirty & 731) == 146 && composerImplStartRestartGroup.getSkipping()) {
            composerImplStartRestartGroup.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // Unlike c, the heading row fills the full width, so the weighted label below has
            // space to expand into.
            Modifier modifierFillMaxWidth = SizeKt.fillMaxWidth(companion, 1.0f);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            composerImplStartRestartGroup.startReplaceableGroup(693286680);
            Arrangement.Horizontal arrangementStart = Arrangement.INSTANCE.getStart();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangementStart, centerVertically, composerImplStartRestartGroup, 0);
            composerImplStartRestartGroup.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composerImplStartRestartGroup.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap = composerImplStartRestartGroup.getCurrentCompositionLocalMap();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.internal.ComposableLambda materializer = LayoutNodeBuilder.materializerOf(modifierFillMaxWidth);
            composerImplStartRestartGroup.startReusableNode();
            if (composerImplStartRestartGroup.getInserting()) {
                composerImplStartRestartGroup.createNode(nodeConstructor);
            } else {
                composerImplStartRestartGroup.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerSetter.set(measurePolicy, setMeasurePolicy, composerImplStartRestartGroup);
            Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerSetter.set(compositionLocalMap, setCompositionLocalMap, composerImplStartRestartGroup);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImplStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerImplStartRestartGroup.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash, composerImplStartRestartGroup, compoundKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, materializer, composerImplStartRestartGroup, 2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            long circleColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.mt_circle_light_green, composerImplStartRestartGroup, 0);
            Modifier modifierCircle = ComposeValues.size(ComposeValues.padding(companion, 0.0f, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_8dp, composerImplStartRestartGroup, 0), 0.0f, 11), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_6dp, composerImplStartRestartGroup, 0));
            composerImplStartRestartGroup.startReplaceableGroup(-2049430194);
            // The dot color comes from a resource, so it can differ between runs, for example
            // after a configuration change. changed(circleColor) rebuilds the drawer when it does.
            boolean colorChanged = composerImplStartRestartGroup.changed(circleColor);
            Object objRememberedValue = composerImplStartRestartGroup.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (colorChanged || objRememberedValue == empty) {
                objRememberedValue = new ColorCanvasDrawer(circleColor);
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            Function1 function1 = (Function1) objRememberedValue;
            composerImplStartRestartGroup.endReplaceableGroup();
            androidx.compose.foundation.CanvasKt.Canvas(modifierCircle, function1, composerImplStartRestartGroup, 0);
            // The label is weighted with fill=true, so it takes the rest of the heading row.
            TextComponents.BodyText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_from, composerImplStartRestartGroup, 0), RowScopeInstance.INSTANCE.weight(companion, 1.0f, true), 0L, null, null, null, 0, null, 0, composerImplStartRestartGroup, 0, 508);
            // Closes the heading row; the full-width row built next holds the connecting line and
            // the address.
            ComposerSetter.endGroups(composerImplStartRestartGroup, false, true, false, false);
            Modifier modifierFillMaxWidth2 = SizeKt.fillMaxWidth(companion, 1.0f);
            composerImplStartRestartGroup.startReplaceableGroup(693286680);
            Alignment.Vertical alignTop = Alignment.Companion.getTop();
            MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(arrangementStart, alignTop, composerImplStartRestartGroup, 0);
            composerImplStartRestartGroup.startReplaceableGroup(-1323940314);
            int compoundKeyHash2 = composerImplStartRestartGroup.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap2 = composerImplStartRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambda materializer2 = LayoutNodeBuilder.materializerOf(modifierFillMaxWidth2);
            composerImplStartRestartGroup.startReusableNode();
            if (composerImplStartRestartGroup.getInserting()) {
                composerImplStartRestartGroup.createNode(nodeConstructor);
            } else {
                composerImplStartRestartGroup.useNode();
            }
            ComposerSetter.set(measurePolicy2, setMeasurePolicy, composerImplStartRestartGroup);
            ComposerSetter.set(compositionLocalMap2, setCompositionLocalMap, composerImplStartRestartGroup);
            if (composerImplStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerImplStartRestartGroup.rememberedValue(), Integer.valueOf(compoundKeyHash2))) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash2, composerImplStartRestartGroup, compoundKeyHash2, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, materializer2, composerImplStartRestartGroup, 2058660585);
            Modifier modifierFillMaxWidth3 = SizeKt.fillMaxWidth(companion, 1.0f);
            composerImplStartRestartGroup.startReplaceableGroup(733328855);
            // A Box at TopStart stacks its children on top of one another instead of placing them
            // side by side, so the line and the indented row overlap.
            MeasurePolicy measurePolicy3 = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composerImplStartRestartGroup, 0);
            composerImplStartRestartGroup.startReplaceableGroup(-1323940314);
            int compoundKeyHash3 = composerImplStartRestartGroup.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap3 = composerImplStartRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambda materializer3 = LayoutNodeBuilder.materializerOf(modifierFillMaxWidth3);
            composerImplStartRestartGroup.startReusableNode();
            if (composerImplStartRestartGroup.getInserting()) {
                composerImplStartRestartGroup.createNode(nodeConstructor);
            } else {
                composerImplStartRestartGroup.useNode();
            }
            ComposerSetter.set(measurePolicy3, setMeasurePolicy, composerImplStartRestartGroup);
            ComposerSetter.set(compositionLocalMap3, setCompositionLocalMap, composerImplStartRestartGroup);
            if (composerImplStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerImplStartRestartGroup.rememberedValue(), Integer.valueOf(compoundKeyHash3))) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash3, composerImplStartRestartGroup, compoundKeyHash3, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, materializer3, composerImplStartRestartGroup, 2058660585);
            // Line connecting the start point to the end point
            Dividers.VerticalDivider(ComposeValues.padding(SizeKt.fillMaxHeight(Modifier.Companion, 1.0f), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_3dp, composerImplStartRestartGroup, 0), 0.0f, 2), 0.0f, 0L, composerImplStartRestartGroup, 0);
            // The indentation from the 14dp dimension leaves room for the line drawn at the box's
            // start. The 8dp and 30dp dimensions pad this row's remaining sides.
            float paddingStart = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_14dp, composerImplStartRestartGroup, 0);
            float paddingBottom = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_30dp, composerImplStartRestartGroup, 0);
            Modifier modifierPadding = ComposeValues.padding(companion, paddingStart, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_8dp, composerImplStartRestartGroup, 0), 0.0f, paddingBottom, 4);
            composerImplStartRestartGroup.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy4 = RowKt.rowMeasurePolicy(arrangementStart, alignTop, composerImplStartRestartGroup, 0);
            composerImplStartRestartGroup.startReplaceableGroup(-1323940314);
            int compoundKeyHash4 = composerImplStartRestartGroup.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap4 = composerImplStartRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambda materializer4 = LayoutNodeBuilder.materializerOf(modifierPadding);
            composerImplStartRestartGroup.startReusableNode();
            if (composerImplStartRestartGroup.getInserting()) {
                composerImplStartRestartGroup.createNode(nodeConstructor);
            } else {
                composerImplStartRestartGroup.useNode();
            }
            ComposerSetter.set(measurePolicy4, setMeasurePolicy, composerImplStartRestartGroup);
            ComposerSetter.set(compositionLocalMap4, setCompositionLocalMap, composerImplStartRestartGroup);
            if (composerImplStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerImplStartRestartGroup.rememberedValue(), Integer.valueOf(compoundKeyHash4))) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash4, composerImplStartRestartGroup, compoundKeyHash4, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, materializer4, composerImplStartRestartGroup, 2058660585);
            // Weight 1 with fill=true, as in c, so the time is measured first and this row takes
            // the rest of the width.
            Modifier modifierRow = RowScopeInstance.INSTANCE.weight(companion, 1.0f, true);
            composerImplStartRestartGroup.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy5 = RowKt.rowMeasurePolicy(arrangementStart, alignTop, composerImplStartRestartGroup, 0);
            composerImplStartRestartGroup.startReplaceableGroup(-1323940314);
            int compoundKeyHash5 = composerImplStartRestartGroup.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap5 = composerImplStartRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambda materializer5 = LayoutNodeBuilder.materializerOf(modifierRow);
            composerImplStartRestartGroup.startReusableNode();
            if (composerImplStartRestartGroup.getInserting()) {
                composerImplStartRestartGroup.createNode(nodeConstructor);
            } else {
                composerImplStartRestartGroup.useNode();
            }
            ComposerSetter.set(measurePolicy5, setMeasurePolicy, composerImplStartRestartGroup);
            ComposerSetter.set(compositionLocalMap5, setCompositionLocalMap, composerImplStartRestartGroup);
            if (composerImplStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerImplStartRestartGroup.rememberedValue(), Integer.valueOf(compoundKeyHash5))) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash5, composerImplStartRestartGroup, compoundKeyHash5, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, materializer5, composerImplStartRestartGroup, 2058660585);
            // Same rule as in c: null and "" both show the prompt, and each branch has its own
            // group key.
            if (TextUtils.isEmpty(address)) {
                // No address yet: offer to fetch it
                composerImplStartRestartGroup.startReplaceableGroup(-2024937618);
                composerImplStartRestartGroup.startReplaceableGroup(350323264);
                // The wrapper is rebuilt only when the action's slot carries the changed bit (256
                // inside mask 896).
                boolean actionChanged = (dirty & 896) == 256;
                Object objRememberedValue2 = composerImplStartRestartGroup.rememberedValue();
                if (actionChanged || objRememberedValue2 == empty) {
                    objRememberedValue2 = new InvokeDelegateAction(fromAddressEditAction);
                    composerImplStartRestartGroup.updateRememberedValue(objRememberedValue2);
                }
                Function0 function0 = (Function0) objRememberedValue2;
                composerImplStartRestartGroup.endReplaceableGroup();
                Modifier modifierClickable = ComposeValues.clickable(companion, function0);
                composerImplStartRestartGroup.startReplaceableGroup(693286680);
                MeasurePolicy measurePolicy6 = RowKt.rowMeasurePolicy(arrangementStart, centerVertically, composerImplStartRestartGroup, 0);
                composerImplStartRestartGroup.startReplaceableGroup(-1323940314);
                int compoundKeyHash6 = composerImplStartRestartGroup.getCompoundKeyHash();
                CompositionLocalMap compositionLocalMap6 = composerImplStartRestartGroup.getCurrentCompositionLocalMap();
                androidx.compose.runtime.internal.ComposableLambda materializer6 = LayoutNodeBuilder.materializerOf(modifierClickable);
                composerImplStartRestartGroup.startReusableNode();
                if (composerImplStartRestartGroup.getInserting()) {
                    composerImplStartRestartGroup.createNode(nodeConstructor);
                } else {
                    composerImplStartRestartGroup.useNode();
                }
                ComposerSetter.set(measurePolicy6, setMeasurePolicy, composerImplStartRestartGroup);
                ComposerSetter.set(compositionLocalMap6, setCompositionLocalMap, composerImplStartRestartGroup);
                if (composerImplStartRestartGroup.getInserting() || !Intrinsics.areEqual(composerImplStartRestartGroup.rememberedValue(), Integer.valueOf(compoundKeyHash6))) {
                    NodeUpdater.updateCompositeKeyHash(compoundKeyHash6, composerImplStartRestartGroup, compoundKeyHash6, setCompositeKeyHash);
                }
                ComposerSetter.materialize(0, materializer6, composerImplStartRestartGroup, 2058660585);
                String strStringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_fetch_address, composerImplStartRestartGroup, 0);
                long linkColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.zf_link_blue, composerImplStartRestartGroup, 0);
                TextComponents.TitleText(strStringResource, null, ComposeValues.padding(companion, 0.0f, 0.0f, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_2dp, composerImplStartRestartGroup, 0), 7), linkColor, R.dimen.mt_size_15sp, null, null, 0, 0, composerImplStartRestartGroup, 0, 482);
                ComposeValues.icon(LocationOnKt.getLocationOn(Icons.Filled.INSTANCE), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_fetch_address, composerImplStartRestartGroup, 0), ComposeValues.size(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_17dp, composerImplStartRestartGroup, 0)), androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.zf_link_blue, composerImplStartRestartGroup, 0), 0, composerImplStartRestartGroup, 0);
                ComposerSetter.endGroups(composerImplStartRestartGroup, false, true, false, false);
                composerImplStartRestartGroup.endReplaceableGroup();
            } else {
                composerImplStartRestartGroup.startReplaceableGroup(-2023847162);
                // fill=false lets the address shrink to its text, so the edit button follows right
                // after it; dirty & 14 forwards the address slot's bits.
                TextComponents.TitleText(address, null, rowScope.weight(companion, 1.0f, false), 0L, R.dimen.mt_size_15sp, null, null, 0, 0, composerImplStartRestartGroup, dirty & 14, 490);
                composerImplStartRestartGroup.startReplaceableGroup(350365312);
                boolean actionChanged = (dirty & 896) == 256;
                Object objRememberedValue3 = composerImplStartRestartGroup.rememberedValue();
                if (actionChanged || objRememberedValue3 == empty) {
                    objRememberedValue3 = new InvokeDelegateAction(fromAddressEditAction);
                    composerImplStartRestartGroup.updateRememberedValue(objRememberedValue3);
                }
                Function0 function02 = (Function0) objRememberedValue3;
                composerImplStartRestartGroup.endReplaceableGroup();
                // A 20dp button whose icon content comes from LogIcons.editFromAddress.
                IconButtonKt.IconButton(function02, ComposeValues.size(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_20dp, composerImplStartRestartGroup, 0)), false, null, null, (Function2) LogIcons.editFromAddress, composerImplStartRestartGroup, 196608, 28);
                composerImplStartRestartGroup.endReplaceableGroup();
            }
            // Closes the weighted row, so the time text below becomes a child of the indented row.
            ComposerSetter.endGroups(composerImplStartRestartGroup, false, true, false, false);
            // Time's bits move from mask 112 into BodyText's first slot, as in c: same 16 becomes
            // 2.
            TextComponents.BodyText(time, ComposeValues.padding(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, composerImplStartRestartGroup, 0), 0.0f, 0.0f, 0.0f, 14), 0L, R.dimen.mt_size_14sp, null, null, 0, null, 0, composerImplStartRestartGroup, (dirty >> 3) & 14, 500);
            // This call and the two after it close, innermost first, the indented row, the box and
            // the full-width row. That is one more close than c needs, because of the box.
            ComposerSetter.endGroups(composerImplStartRestartGroup, false, true, false, false);
            ComposerSetter.endGroups(composerImplStartRestartGroup, false, true, false, false);
            ComposerSetter.endGroups(composerImplStartRestartGroup, false, true, false, false);
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart lambda captures the address, the time, the action and the caller's bits.
            scopeUpdateScopeEndRestartGroup.updateScope(new StartAddressRow(address, time, fromAddressEditAction, changed));
        }
    }

    // The composables above under the names their restart lambdas and list items call.

    public static void RalnoNiaCard(RalnoNia ralnoNia, RalnoNiaVM ralnoNiaVM, Composer composer, int changed) {
        // Each named function passes its arguments in the same order to its lettered body and adds
        // nothing.
        a(ralnoNia, ralnoNiaVM, composer, changed);
    }

    /**
     * Keeps d's parameter order, with changed first and composer last, so callers of this name
     * must follow it too.
     */
    public static void RouteMapCard(int changed, androidx.navigation.NavController navController, String mapUrl, String logId, Composer composer) {
        d(changed, navController, mapUrl, logId, composer);
    }

    public static void MileageStatusRow(String unit, String distance, String amount, String statusFormatted, String status, Composer composer, int changed) {
        g(unit, distance, amount, statusFormatted, status, composer, changed);
    }

    public static void AddressEditSheet(String title, String label, String value, String hint, String note, MultiResetAction multiResetAction, SheetSubmitAction updateLogAction, boolean showProgress, String fetchedAddress, Composer composer, int changed) {
        // Passes b's eleven arguments in the same order, including the caller's changed bits.
        b(title, label, value, hint, note, multiResetAction, updateLogAction, showProgress, fetchedAddress, composer, changed);
    }

    public static void DestinationRow(String address, String time, RalnoNiaActionCallback engagementRecord, Composer composer, int changed) {
        c(address, time, engagementRecord, composer, changed);
    }

    public static void RalnoNiaDetails(RalnoNia ralnoNia, androidx.navigation.NavController navController, AppCoupler appCoupler, RalnoNiaVM ralnoNiaVM, RalnoNiaUiState uiState, ManagedActivityResultLauncher viewExpLauncher, ManagedActivityResultLauncher recordExpLauncher, Modifier modifier, Composer composer, int changed) {
        e(ralnoNia, navController, appCoupler, ralnoNiaVM, uiState, viewExpLauncher, recordExpLauncher, modifier, composer, changed);
    }

    public static void RalnoNiaSheetContent(RalnoNia ralnoNia, androidx.navigation.NavController navController, AppCoupler appCoupler, RalnoNiaVM ralnoNiaVM, RalnoNiaUiState uiState, ManagedActivityResultLauncher viewExpLauncher, ManagedActivityResultLauncher recordExpLauncher, Modifier modifier, Composer composer, int changed) {
        // RalnoNiaDetails and RalnoNiaSheetContent both forward to e, so the two names render
        // identical content.
        e(ralnoNia, navController, appCoupler, ralnoNiaVM, uiState, viewExpLauncher, recordExpLauncher, modifier, composer, changed);
    }

    public static void RalnoNiaScreen(androidx.navigation.NavController navController, String logId, AppCoupler appCoupler, RalnoNiaVM ralnoNiaVM, Composer composer, int changed) {
        // The ralnoNiaVM argument is passed on, but f does its work with the view model it gets
        // from the owner store.
        f(navController, logId, appCoupler, ralnoNiaVM, composer, changed);
    }

    public static void NotesSection(String notes, NotesCallback notesHolder, Composer composer, int changed) {
        // Passes notes and the holder through to h unchanged.
        h(notes, notesHolder, composer, changed);
    }

    public static void OriginRow(String address, String time, FromAddressEditAction fromAddressEditAction, Composer composer, int changed) {
        // Passes the start-row arguments through to i unchanged.
        i(address, time, fromAddressEditAction, composer, changed);
    }
}
