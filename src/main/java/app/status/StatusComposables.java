/*
 * Renders a screen frame driven by a BaseUiState and maps status strings to text colors, all as
 * Jetpack Compose functions that write to the composer directly. BaseComposeScreen builds a
 * nested-scrolling column. Inside it, ProgressSpinner fills the area while the state is loading;
 * otherwise the caller's content runs, with a loading dialog on top when the state asks for one.
 * An error in the state raises an error dialog, and a LaunchedEffect keyed on the toast message
 * runs the toast effect. Each composable opens a restart group and, on closing it, registers an
 * invoker holding its arguments so the composer can rerun that function alone.
 */
package app.status;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.compose.ComposeUiNodes;
import kotlin.Unit;
import app.coroutine.threading.ComposerSetter;
import app.session.actions.SessionDialogsKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import kotlin.jvm.functions.Function0;
import app.graphics.DepartmentFragment;
import app.graphics.TabContentBinding;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.internal.Intrinsics;
import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ScopeUpdateScope;
import app.material.ProgressIndicators;
import app.mileage.ui.ChainedAction;
import dimens.DimensionResources;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambda;
import app.scroll.DelegateDetailsViewModel;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import app.ui2.StatusMessageKt;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.common.model.ErrorState;

import theme.AppColors;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import app.ui.components.ComposeValues;

public final class StatusComposables {
    /**
     * Draws the standard screen frame for uiState. changedFlags packs three bits per parameter
     * from bit 1 upward: uiState in 0xe, onErrorDismiss in 0x70, onToastShown in 0x380,
     * backgroundColor in 0x1c00, modifier in 0xe000 and content in 0x70000. defaultFlags holds one
     * bit per parameter index, so bits 4, 8 and 16 request the default toast handler, background
     * color and modifier. A null uiState yields an empty column, and content is not invoked.
     */
    public static final void BaseComposeScreen(BaseUiState uiState, Function0 onErrorDismiss, Function0 onToastShown, long backgroundColor,
            androidx.compose.ui.Modifier modifier, ComposableLambda content, Composer composer, int changedFlags, int defaultFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer.startRestartGroup(782374043);
        // Dirty flags decide which arguments changed since the last composition.
        int dirty;
        // Only a slot the caller left at zero is compared here. 32 marks the callback as a
        // different instance from the last composition, and 16 as the same one.
        if ((changedFlags & 0x70) == 0) {
            dirty = (composerImpl.changedInstance(onErrorDismiss) ? 32 : 16) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        int toastDefault = defaultFlags & 4;
        Function0 toastHandler;
        if (toastDefault != 0) {
            // A defaulted handler gets 0x180 in its slot, so the ignored argument is never
            // compared.
            dirty |= 0x180;
            toastHandler = onToastShown;
        } else if ((changedFlags & 0x380) == 0) {
            toastHandler = onToastShown;
            dirty |= composerImpl.changedInstance(onToastShown) ? 256 : 128;
        } else {
            toastHandler = onToastShown;
        }
        if ((changedFlags & 0x1c00) == 0) {
            int colorFlag;
            // The color is compared only when the caller supplies it. With default bit 8 set, the
            // argument is replaced by the theme background below, so it is recorded as unchanged
            // (1024).
            if ((defaultFlags & 8) == 0 && composerImpl.changed(backgroundColor)) {
                colorFlag = 2048;
            } else {
                colorFlag = 1024;
            }
            dirty |= colorFlag;
        }
        int modifierDefault = defaultFlags & 0x10;
        androidx.compose.ui.Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            resolvedModifier = modifier;
        } else if ((0xe000 & changedFlags) == 0) {
            resolvedModifier = modifier;
            // As with the callbacks, 16384 means the modifier changed and 8192 means it did not.
            dirty |= composerImpl.changed(modifier) ? 16384 : 8192;
        } else {
            resolvedModifier = modifier;
        }
        if ((0x70000 & changedFlags) == 0) {
            // The content lambda's slot sits at bits 16 to 18, and is shifted back down when
            // content is invoked.
            dirty |= composerImpl.changedInstance(content) ? 131072 : 65536;
        }
        // Defaults are computed inside their own group. When bit 0 of changedFlags is set and the
        // stored defaults are still valid, that group is skipped and the earlier values stand;
        // otherwise each defaulted parameter is recomputed.
        composerImpl.startDefaults();
        if ((changedFlags & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
            composerImpl.skipToGroupEnd();
            // With the color defaulted, its dirty bits are cleared, because the value did not come
            // from the caller.
            dirty = (defaultFlags & 8) != 0 ? dirty & ~0x1c00 : dirty;
        } else {
            // A new NoOpUnitCallback is created each time defaults are evaluated with bit 4 set.
            toastHandler = toastDefault != 0 ? new NoOpUnitCallback() : toastHandler;
            if ((defaultFlags & 8) != 0) {
                // Example: defaultFlags 0x1c makes all three defaults apply, so the handler
                // becomes a NoOpUnitCallback, the color becomes the theme background, and the
                // modifier becomes Modifier.Companion.
                backgroundColor = ComposeValues.themeBackground(composerImpl, 0);
                dirty &= ~0x1c00;
            }
            if (modifierDefault != 0) {
                resolvedModifier = androidx.compose.ui.Modifier.Companion;
            }
        }
        composerImpl.endDefaults();
        // The Android context is read from the composition local and passed to the toast effect
        // further down.
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // The column takes the resolved modifier with nested scrolling attached, using the
        // connection remembered by DelegateDetailsViewModel.rememberNestedScrollConnection.
        androidx.compose.ui.Modifier scrollModifier = androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt.nestedScroll(resolvedModifier,
                DelegateDetailsViewModel.rememberNestedScrollConnection(composerImpl), null);
        composerImpl.startReplaceableGroup(-483455358);
        // Column measure policy: children stack from the top and align to the start edge.
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int keyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap currentCompositionLocals = composerImpl.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function0 constructor = ComposeUiNodes.NodeFactoryCompanion.constructor;
        ComposableLambda columnContent = LayoutNodeBuilder.modifierMaterializer(scrollModifier);
        composerImpl.startReusableNode();
        // On first composition, the layout node is built from the factory constructor; on later
        // passes, the existing node is reused and only its properties are set again.
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        ComposeUiNodes.NodeFactoryCompanion.SetMeasurePolicy setMeasurePolicy = ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy;
        ComposerSetter.set(columnMeasurePolicy, setMeasurePolicy, composerImpl);
        ComposeUiNodes.NodeFactoryCompanion.SetDensity setDensity = ComposeUiNodes.NodeFactoryCompanion.setDensity;
        ComposerSetter.set(currentCompositionLocals, setDensity, composerImpl);
        ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
        // The compound key hash is written only when the node is being inserted or when the hash
        // differs from the remembered value, which spares a node update on every pass.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
            app.coroutine.threading.ComposerSetter.setKeyHash(keyHash, composerImpl, keyHash, setCompositeKeyHash);
        }
        ComposerSetter.materialize(0, columnContent, composerImpl, 2058660585);
        composerImpl.startReplaceGroup(2033370731);
        Function0 scopeToastHandler;
        // With no state there is no spinner, no content, no dialog and no toast effect, but the
        // toast handler is still carried into the restart invoker.
        if (uiState == null) {
            scopeToastHandler = toastHandler;
        } else {
            // While loading, the caller's content is not composed at all. A full-size box painted
            // with backgroundColor and padded by a dimension resource hosts ProgressSpinner
            // instead.
            if (uiState.isLoading) {
                composerImpl.startReplaceGroup(948070141);
                androidx.compose.ui.Modifier loadingModifier = ComposeValues.padding(ComposeValues.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), backgroundColor, TabContentBinding.shape), 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_270dp, composerImpl), 1);
                composerImpl.startReplaceableGroup(733328855);
                // The box aligns children to the top start, and false leaves min constraints
                // unpropagated.
                MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composerImpl, 0);
                composerImpl.startReplaceableGroup(-1323940314);
                int boxKeyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap boxCompositionLocals = composerImpl.getCurrentCompositionLocalMap();
                ComposableLambda boxContent = LayoutNodeBuilder.modifierMaterializer(loadingModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerSetter.set(boxMeasurePolicy, setMeasurePolicy, composerImpl);
                ComposerSetter.set(boxCompositionLocals, setDensity, composerImpl);
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
                    app.coroutine.threading.ComposerSetter.setKeyHash(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash);
                }
                ComposerSetter.materialize(0, boxContent, composerImpl, 2058660585);
                // Moves the color slot from bits 10 to 12 down to bits 4 to 6, where
                // ProgressSpinner reads its color, and passes default bit 1 because the modifier
                // is null. Example: a color flag of 2048 becomes 2048 >> 6 = 32, marking the color
                // as changed for the spinner.
                ProgressSpinner(dirty >> 6 & 0x70, 1, backgroundColor, null, composerImpl);
                // Closes the box node and the groups opened for it. Start and end calls must stay
                // paired in this order, or the composer's group structure falls out of step.
                ComposerSetter.endGroups(composerImpl, false, true, false, false);
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceGroup(948448837);
                // Shifts the content slot down to bits 1 to 3, the lambda's own changed slot.
                // Example: an unchanged flag of 65536 becomes 2.
                content.invoke(composerImpl, dirty >> 15 & 0xe);
                // The loading dialog is drawn after content, so it sits over it. It appears only
                // in this non-loading branch.
                if (uiState.progressDialog) {
                    StatusMessageKt.showLoading(null, composerImpl, 0);
                }
                composerImpl.endReplaceableGroup();
            }
            composerImpl.startReplaceGroup(2033390458);
            // The error check sits outside the loading branch, so an error dialog can appear over
            // the spinner as well as over content.
            ErrorState errorState = uiState.errorState;
            if (errorState != null) {
                int errorCode = errorState.getErrorCode();
                String message = errorState.getMessage();
                composerImpl.startReplaceGroup(-1671029157);
                // A dismiss slot equal to 32 means onErrorDismiss is a new instance. In that case
                // the wrapper is rebuilt and remembered; otherwise the cached wrapper is reused,
                // so the dialog keeps receiving the same callback object across recompositions.
                int dismissChanged = (dirty & 0x70) == 32 ? 1 : 0;
                Object cached = composerImpl.rememberedValue();
                if (dismissChanged != 0 || cached == Composer.Companion.getEmpty()) {
                    cached = new ChainedAction(onErrorDismiss, 1);
                    composerImpl.updateRememberedValue(cached);
                }
                Function0 dismissAction = (Function0) cached;
                composerImpl.endReplaceableGroup();
                // The dialog gets the error's code and message plus the remembered wrapper around
                // onErrorDismiss.
                SessionDialogsKt.showErrorDialog(errorCode, message, dismissAction, composerImpl, 0);
                Unit unit = Unit.INSTANCE;
            }
            composerImpl.endReplaceableGroup();
            // scopeToastHandler takes the resolved handler here, so the restart invoker reruns
            // with it. The effect receives the state, the context and that handler.
            ShowToastOnMessageEffect showToastOnMessageEffect = new ShowToastOnMessageEffect(uiState, context, scopeToastHandler = toastHandler, null);
            // LaunchedEffect relaunches the toast effect only when toastMessage changes, including
            // a change to or from null. Recompositions with the same message leave a running
            // effect alone.
            EffectsKt.LaunchedEffect(uiState.toastMessage, showToastOnMessageEffect, composerImpl, 0);
            Unit unit = Unit.INSTANCE;
        }
        // Closes the column node and its groups, mirroring the starts made before the state
        // checks.
        ComposerSetter.endGroups(composerImpl, false, false, true, false);
        composerImpl.endReplaceableGroup();
        // endRestartGroup returns null when the composer has no scope to restart, and then no
        // invoker is registered.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The invoker stores the resolved modifier and toast handler, but passes the original
            // flag words. On a rerun, a still-set default bit recomputes its default.
            scope.updateScope(new BaseComposeScreenInvoker(uiState, onErrorDismiss, scopeToastHandler, backgroundColor, resolvedModifier, content, changedFlags, defaultFlags));
        }
    }

    /**
     * Fills the available space with backgroundColor, pads it by a dimension resource and centers
     * a circular progress indicator. The modifier is parameter 0 (default bit 1) and
     * backgroundColor is parameter 1 (changed slot 0x70, default bit 2). A defaulted color becomes
     * the theme background.
     */
    public static final void ProgressSpinner(int changedFlags, int defaultFlags, long backgroundColor, androidx.compose.ui.Modifier modifier, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer.startRestartGroup(-334867434);
        // OR-ing in 6 fills the modifier's slot, so its incoming value is never compared.
        int dirty = changedFlags | 6;
        if ((changedFlags & 0x70) == 0) {
            int colorFlag;
            if ((defaultFlags & 2) == 0 && composerImpl.changed(backgroundColor)) {
                colorFlag = 32;
            } else {
                colorFlag = 16;
            }
            dirty |= colorFlag;
        }
        androidx.compose.ui.Modifier resolvedModifier;
        // 0x5b tests bit 0, the low bits of both slots and their top bits. The body is skipped
        // only when the color was marked unchanged and the composer allows skipping. Example: 6|16
        // = 22, and 22 & 0x5b = 18, so it skips; with 6|32 = 38, 38 & 0x5b = 2, so it draws.
        if ((dirty & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
        } else {
            composerImpl.startDefaults();
            // Stored defaults are still valid, so the group is skipped and the modifier is kept as
            // passed.
            if ((changedFlags & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                resolvedModifier = modifier;
            } else {
                // When defaults are evaluated, the modifier becomes Modifier.Companion whatever
                // was passed; only the color's default bit is checked.
                resolvedModifier = androidx.compose.ui.Modifier.Companion;
                if ((defaultFlags & 2) != 0) {
                    backgroundColor = ComposeValues.themeBackground(composerImpl, 0);
                }
            }
            composerImpl.endDefaults();
            // The caller's modifier comes first, then full size, background and padding, so any
            // size or padding in it applies outside those added here.
            androidx.compose.ui.Modifier spinnerModifier = ComposeValues.padding(ComposeValues.background(resolvedModifier.then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F)), backgroundColor, TabContentBinding.shape), DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composerImpl));
            Alignment center = Alignment.Companion.getCenter();
            composerImpl.startReplaceableGroup(733328855);
            MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocals = composerImpl.getCurrentCompositionLocalMap();
            kotlin.jvm.functions.Function0 constructor = ComposeUiNodes.NodeFactoryCompanion.constructor;
            ComposableLambda boxContent = LayoutNodeBuilder.modifierMaterializer(spinnerModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetter.set(boxMeasurePolicy, ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy, composerImpl);
            ComposerSetter.set(currentCompositionLocals, ComposeUiNodes.NodeFactoryCompanion.setDensity, composerImpl);
            ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                app.coroutine.threading.ComposerSetter.setKeyHash(keyHash, composerImpl, keyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, boxContent, composerImpl, 2058660585);
            ProgressIndicators.circular(null, AppColors.resolveContentColor(composerImpl), 0.0F, 0L, 0, composerImpl, 0, 29);
            ComposerSetter.endGroups(composerImpl, false, true, false, false);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The rerun receives the resolved modifier and the latest color together with the
            // original flag words.
            scope.updateScope(new ScreenCompositionInvoker(resolvedModifier, backgroundColor, changedFlags, defaultFlags));
        }
    }

    /**
     * Draws the same centered spinner as ProgressSpinner, but over the theme background passed
     * through DepartmentFragment.copyWithAlpha with 0.7, and with no parameters.
     */
    public static final void DimmedSpinner(int changedFlags, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer.startRestartGroup(1365261164);
        // With no parameters, the only input is changedFlags itself: zero while the composer is
        // skipping lets the whole body be skipped.
        if (changedFlags == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier dimmedModifier = ComposeValues.padding(ComposeValues.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), DepartmentFragment.copyWithAlpha(0.7F, ComposeValues.themeBackground(composerImpl, 0)), TabContentBinding.shape), DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composerImpl));
            Alignment center = Alignment.Companion.getCenter();
            composerImpl.startReplaceableGroup(733328855);
            MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocals = composerImpl.getCurrentCompositionLocalMap();
            kotlin.jvm.functions.Function0 constructor = ComposeUiNodes.NodeFactoryCompanion.constructor;
            ComposableLambda boxContent = LayoutNodeBuilder.modifierMaterializer(dimmedModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetter.set(boxMeasurePolicy, ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy, composerImpl);
            ComposerSetter.set(currentCompositionLocals, ComposeUiNodes.NodeFactoryCompanion.setDensity, composerImpl);
            ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                app.coroutine.threading.ComposerSetter.setKeyHash(keyHash, composerImpl, keyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, boxContent, composerImpl, 2058660585);
            ProgressIndicators.circular(null, AppColors.resolveContentColor(composerImpl), 0.0F, 0L, 0, composerImpl, 0, 29);
            ComposerSetter.endGroups(composerImpl, false, true, false, false);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Only the flag word is stored, since there are no other arguments to replay.
            scope.updateScope(new ComposeChangedInvoker(changedFlags));
        }
    }

    // Maps a status value to its text color; null or unknown statuses fall back to black.
    public static final long statusColor(String status, Composer composer) {
        // Every path closes this replace group exactly once before returning, either inside an
        // early-returning case or after the final lookup.
        composer.startReplaceGroup(2121323816);
        int groupKey;
        int colorRes;
        // The labels route the switch. break resolved jumps to the final lookup with a key and a
        // color already chosen. A plain break leaves only the switch and reaches the shared
        // assignment after it. break fallback skips everything down to the black default.
        resolved: {
            fallback: {
                // A null status skips the switch and ends at the black fallback.
                if (status != null) {
                    // Matching uses String.equals, so it is case-sensitive. Example: "paid" picks
                    // the reimbursed color, while "Paid" hits default and comes out black.
                    switch (status) {
                        case "yet_to_be_activated":
                            groupKey = -288192871;
                            colorRes = R.color.unreported_status_text;
                            break resolved;
                        case "authorized":
                            groupKey = -288192871;
                            colorRes = R.color.unreported_status_text;
                            break resolved;
                        case "Scan Failed":
                            groupKey = -288175846;
                            colorRes = R.color.scan_failed_status_text;
                            break resolved;
                        case "active":
                            groupKey = -288213781;
                            colorRes = R.color.approved;
                            break resolved;
                        case "closed":
                            groupKey = -288190161;
                            colorRes = R.color.closed_color;
                            break resolved;
                        case "on_hold":
                            groupKey = -288192871;
                            colorRes = R.color.unreported_status_text;
                            break resolved;
                        case "expired":
                            groupKey = -288201077;
                            colorRes = R.color.rejected;
                            break resolved;
                        case "terminated":
                            groupKey = -288201077;
                            colorRes = R.color.rejected;
                            break resolved;
                        case "failed":
                            groupKey = -288175846;
                            colorRes = R.color.scan_failed_status_text;
                            break resolved;
                        case "processed":
                            groupKey = -288208147;
                            colorRes = R.color.reimbursed;
                            break resolved;
                        case "raised":
                            groupKey = -288192871;
                            colorRes = R.color.unreported_status_text;
                            break resolved;
                        case "recalled":
                            {
                                int key = -288187698;
                                long color = ColorGroups.colorResource(composer, key, R.color.draft_color, composer);
                                composer.endReplaceGroup();
                                return color;
                            }
                        case "rejected":
                            groupKey = -288201077;
                            colorRes = R.color.rejected;
                            break resolved;
                        case "reported":
                            groupKey = -288213781;
                            colorRes = R.color.approved;
                            break resolved;
                        case "reversed":
                            groupKey = -288208147;
                            colorRes = R.color.reimbursed;
                            break resolved;
                        case "captured":
                            groupKey = -288208147;
                            colorRes = R.color.reimbursed;
                            break resolved;
                        case "paid":
                            groupKey = -288208147;
                            colorRes = R.color.reimbursed;
                            break resolved;
                        case "void":
                            groupKey = -288201077;
                            colorRes = R.color.rejected;
                            break resolved;
                        case "inactive":
                            {
                                int key = -288221266;
                                long color = ColorGroups.colorResource(composer, key, R.color.draft_color, composer);
                                composer.endReplaceGroup();
                                return color;
                            }
                        case "draft":
                            {
                                int key = -288221266;
                                long color = ColorGroups.colorResource(composer, key, R.color.draft_color, composer);
                                composer.endReplaceGroup();
                                return color;
                            }
                        case "pending_approval":
                            {
                                int key = -288217748;
                                long color = ColorGroups.colorResource(composer, key, R.color.submitted, composer);
                                composer.endReplaceGroup();
                                return color;
                            }
                        case "submitted":
                            {
                                int key = -288217748;
                                long color = ColorGroups.colorResource(composer, key, R.color.submitted, composer);
                                composer.endReplaceGroup();
                                return color;
                            }
                        case "reimbursed":
                            groupKey = -288208147;
                            colorRes = R.color.reimbursed;
                            break resolved;
                        case "unsubmitted":
                            {
                                int key = -288172948;
                                long color = ColorGroups.colorResource(composer, key, R.color.submitted, composer);
                                composer.endReplaceGroup();
                                return color;
                            }
                        case "processing":
                            break;
                        case "cancelled":
                            groupKey = -288201077;
                            colorRes = R.color.rejected;
                            break resolved;
                        case "requested":
                            groupKey = -288192871;
                            colorRes = R.color.unreported_status_text;
                            break resolved;
                        case "Autoscan Completed":
                            groupKey = -288179619;
                            colorRes = R.color.scan_completed_status_text;
                            break resolved;
                        case "Scan in progress":
                            break;
                        case "unreported":
                            groupKey = -288192871;
                            colorRes = R.color.unreported_status_text;
                            break resolved;
                        case "approved":
                            groupKey = -288213781;
                            colorRes = R.color.approved;
                            break resolved;
                        case "uploading":
                            break;
                        case "plan_limit_exceeded":
                            groupKey = -288201077;
                            colorRes = R.color.rejected;
                            break resolved;
                        case "activation_in_progress":
                            groupKey = -288192871;
                            colorRes = R.color.unreported_status_text;
                            break resolved;
                        // Any status not listed here jumps past the shared assignment to the black
                        // default.
                        default:
                            break fallback;
                    }
                    // "processing", "Scan in progress" and "uploading" share one color.
                    groupKey = -288183219;
                    colorRes = R.color.uploading_and_scan_in_progress_status_text;
                    break resolved;
                }
            }
            // The fallback key and the platform black color are used for null and unrecognized
            // statuses alike.
            groupKey = -288171216;
            colorRes = android.R.color.black;
        }
        // Looks up the chosen color resource under its group key, and afterwards closes the group
        // opened at the top.
        long color = ColorGroups.colorResource(composer, groupKey, colorRes, composer);
        composer.endReplaceGroup();
        return color;
    }

    /** statusColor under the name the card transaction screens call. */
    public static final long getStatusColor(String status, Composer composer) {
        return statusColor(status, composer);
    }

    /** BaseComposeScreen under the name the card screens call. */
    public static final void StatusContent(BaseUiState uiState, Function0 onErrorDismiss, Function0 onToastShown, long backgroundColor,
            androidx.compose.ui.Modifier modifier, ComposableLambda content, Composer composer, int changedFlags, int defaultFlags) {
        // Forwards every argument unchanged, including both flag words, so callers must encode
        // flags against BaseComposeScreen's parameter layout.
        BaseComposeScreen(uiState, onErrorDismiss, onToastShown, backgroundColor, modifier, content, composer, changedFlags, defaultFlags);
    }
}
