/*
 * Shows two kinds of modal dialog: a loading dialog whose body is EmptyMessageContent, and a
 * status dialog with an optional icon and title, a required description and one or two buttons,
 * either stacked or side by side. Each entry point first works out which arguments changed, asking
 * the composer where the caller's flags are silent. It skips when nothing changed, and otherwise
 * resolves defaults before emitting. The content lambda captures the resolved values. After the
 * restart group ends, the same values go to a restart lambda so a later recomposition can call
 * back with identical inputs.
 */
package app.ui2;

import android.text.TextUtils;


import com.zoho.expense.R;

import errors.ComposerError;

import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositionLocals;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetMeasurePolicy;

import androidx.compose.foundation.layout.Arrangement;
import h2.RowMeasurePolicies;
import h2.RowWeights;

import u2.SpacerComponent;

import androidx.compose.runtime.CompositionLocalMap;
import dimens.DimensionResources;
import colors.ColorResources;
import nodes.NodeUpdater;
import measure.LayoutNodeBuilder;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import app.coroutine.threading.ComposerSetter;
import app.ui.components.ComposeValues;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Holds only static composables; the two methods share nothing but the composer passed to each.
 */
public final class StatusMessageKt {
    /**
     * The whole body sits in a restart group so that the scope returned at the end can recompose
     * just this call.
     */
    public static final void showLoading(String message, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(318218594);
        // An untracked message slot is treated as unchanged (2) rather than compared. For example,
        // changed=0 becomes 2, passes the mask test, and skipping then depends only on the
        // composer.
        if ((((changed & 14) == 0 ? changed | 2 : changed) & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // With bit 0 set and defaults still valid, this is a restart whose defaults were
            // already resolved, so the passed message is used as it stands.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                // When defaults are evaluated, an empty or null message falls back to the localized
                // loading string, so a caller value is shown.
                if (TextUtils.isEmpty(message)) {
                    message = StringResources_androidKt.stringResource(R.string.loading, composerImpl, 0);
                }
            }
            composerImpl.endDefaults();
            // The first two dialog property flags turn off dismissal by back press and by tapping
            // outside. The content lambda captures the message as it stands after the empty-string
            // fallback.
            d5.Dialogs.dialog(new EmptyAction(0), new androidx.compose.ui.window.DialogProperties(false, false, false),
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, -1222564117, true, new EmptyMessageContent(message)),
                    composerImpl, 438);
        }
        // endRestartGroup may return null, in which case no restart is registered. Otherwise the
        // restart lambda gets the possibly substituted message and the original flags.
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ParamsContentLambda(message, changed));
        }
    }

    /**
     * Only description is required. Bit i of defaults marks argument i as omitted; for example,
     * defaults=4 (bit 2) replaces confirmText with the localized OK string. changed carries three
     * flag bits per argument after bit 0 for the first ten arguments, and stackButtons spills into
     * changed1.
     */
    public static final void showStatusMessage(String title, String description, String confirmText, String dismissText,
            kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm, kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss, Integer iconRes, androidx.compose.ui.graphics.ColorFilter iconTint,
            String iconContentDescription, boolean isDestructive, boolean stackButtons, androidx.compose.runtime.Composer composer, int changed,
            int changed1, int defaults) {
        // A null description fails here before any group is opened, so the composer is never left
        // holding an unbalanced group.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(915091995);
        // Compose changed/default flags, one group of bits per parameter
        int titleDefault = defaults & 1;
        int dirty;
        // An omitted argument is marked static (6 in its slot), so it never counts as changed.
        // Otherwise an untracked slot is filled by asking the composer: 4 for changed, 2 for same.
        // For example, changed=0 with a title that differs from the remembered one gives dirty=4.
        if (titleDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // description has no default, so it is always compared and never marked static; its slot
        // uses 32 for changed and 16 for same.
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(description) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            // An omitted confirmText is marked same (128) without comparing, since the default
            // step replaces the caller's value anyway.
            dirty |= (defaults & 4) == 0 && composerImpl.changed(confirmText) ? 256 : 128;
        }
        int dismissTextDefault = defaults & 8;
        if (dismissTextDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerImpl.changed(dismissText) ? 2048 : 1024;
        }
        int onConfirmDefault = defaults & 16;
        if (onConfirmDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            // Callbacks are compared with changedInstance, so a new lambda object counts as a
            // change even if it does the same thing.
            dirty |= composerImpl.changedInstance(onConfirm) ? 16384 : 8192;
        }
        int onDismissDefault = defaults & 32;
        // Assigned on every path so it is definitely set before the skip test; the defaults step
        // below may still replace it.
        kotlin.jvm.functions.Function0 onDismissValue;
        if (onDismissDefault != 0) {
            dirty |= 196608;
            onDismissValue = onDismiss;
        } else if ((458752 & changed) == 0) {
            onDismissValue = onDismiss;
            dirty |= composerImpl.changedInstance(onDismiss) ? 131072 : 65536;
        } else {
            onDismissValue = onDismiss;
        }
        int iconDefault = defaults & 64;
        if (iconDefault != 0) {
            dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            dirty |= composerImpl.changed(iconRes) ? 1048576 : 524288;
        }
        int tintDefault = defaults & 128;
        if (tintDefault != 0) {
            dirty |= 12582912;
        } else if ((changed & 29360128) == 0) {
            dirty |= composerImpl.changed(iconTint) ? 8388608 : 4194304;
        }
        int contentDescriptionDefault = defaults & 256;
        if (contentDescriptionDefault != 0) {
            dirty |= 100663296;
        } else if ((changed & 234881024) == 0) {
            dirty |= composerImpl.changed(iconContentDescription) ? 67108864 : 33554432;
        }
        int destructiveDefault = defaults & 512;
        if (destructiveDefault != 0) {
            dirty |= 805306368;
        } else if ((changed & 1879048192) == 0) {
            dirty |= composerImpl.changed(isDestructive) ? 536870912 : 268435456;
        }
        int stackDefault = defaults & 1024;
        // stackButtons is the eleventh argument and has no slot left in the first word, so its
        // flags take the first slot of changed1. For example, changed1=0 with an unchanged value
        // gives dirty1=2.
        int dirty1 = stackDefault != 0 ? changed1 | 6
                : (changed1 & 14) == 0 ? changed1 | (composerImpl.changed(stackButtons) ? 4 : 2) : changed1;
        String titleValue;
        String confirmValue;
        String dismissValue;
        kotlin.jvm.functions.Function0 onConfirmValue;
        Integer iconValue;
        androidx.compose.ui.graphics.ColorFilter tintValue;
        String contentDescriptionValue;
        // Skips only when the dirty word matches the unchanged pattern for its slots, dirty1 shows
        // an unchanged stackButtons with no force bit, and the composer allows skipping. The raw
        // arguments are kept so the restart lambda still gets values.
        if ((dirty & 1533916891) == 306783378 && (dirty1 & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            titleValue = title;
            confirmValue = confirmText;
            dismissValue = dismissText;
            onConfirmValue = onConfirm;
            iconValue = iconRes;
            tintValue = iconTint;
            contentDescriptionValue = iconContentDescription;
        } else {
            composerImpl.startDefaults();
            // A restart with valid defaults reuses the arguments as given. When confirmText was
            // omitted, -897 (the complement of 896) clears its slot, the same as the default
            // branch does.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                titleValue = title;
                confirmValue = confirmText;
                dismissValue = dismissText;
                onConfirmValue = onConfirm;
                iconValue = iconRes;
                tintValue = iconTint;
                contentDescriptionValue = iconContentDescription;
                dirty = (defaults & 4) != 0 ? dirty & -897 : dirty;
            } else {
                // The default step sets title, dismissText, icon, tint and content description to
                // null, confirmText to the localized OK string, each callback to a fresh callback
                // object, and isDestructive and stackButtons to false.
                contentDescriptionValue = null;
                if (titleDefault != 0) {
                    titleValue = null;
                } else {
                    titleValue = title;
                }
                if ((defaults & 4) != 0) {
                    confirmValue = StringResources_androidKt.stringResource(R.string.zohoinvoice_android_common_ok, composerImpl, 0);
                    dirty &= -897;
                } else {
                    confirmValue = confirmText;
                }
                dismissValue = dismissTextDefault != 0 ? null : dismissText;
                onConfirmValue = onConfirmDefault != 0 ? new NoOpAction2() : onConfirm;
                onDismissValue = onDismissDefault != 0 ? new EmptyCallback() : onDismissValue;
                iconValue = iconDefault != 0 ? null : iconRes;
                if (tintDefault != 0) {
                    tintValue = null;
                } else {
                    tintValue = iconTint;
                }
                if (contentDescriptionDefault == 0) {
                    contentDescriptionValue = iconContentDescription;
                }
                isDestructive = destructiveDefault != 0 ? false : isDestructive;
                if (stackDefault != 0) {
                    stackButtons = false;
                }
            }
            composerImpl.endDefaults();
            // Final copies let the anonymous content lambda capture the resolved values, so
            // defaults apply inside the dialog and not just to the restart.
            final String shownTitle = titleValue;
            final boolean stacked = stackButtons;
            final Integer shownIcon = iconValue;
            final String shownIconDescription = contentDescriptionValue;
            final androidx.compose.ui.graphics.ColorFilter shownTint = tintValue;
            final String shownDismissText = dismissValue;
            final kotlin.jvm.functions.Function0 dismissAction = onDismissValue;
            final boolean destructive = isDestructive;
            final String shownConfirmText = confirmValue;
            final kotlin.jvm.functions.Function0 confirmAction = onConfirmValue;
            kotlin.jvm.functions.Function2 content;
            // onDismissValue is the dialog's dismiss request. Its flags move from bits 16 to 18 of
            // dirty into the first-argument slot: 458752 >> 15 = 14, so shifting by 15 and masking
            // with 14 keeps exactly that slot.
            androidx.compose.material3.AlertDialogKt.BasicAlertDialog(onDismissValue, null, null, lambdas.ComposableLambdas.composableLambda(-838850347, content = new kotlin.jvm.functions.Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                    if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                        // A white rounded card with the padding applied after the background, so
                        // the space lies inside the card.
                        androidx.compose.ui.Modifier containerModifier = ComposeValues.padding(ComposeValues.background(modifierCompanion, ColorResources.colorResource(R.color.white, composer2), app.ui.shapes.ShapeFactory.roundedCorners(
                                                DimensionResources.dimensionResource(R.dimen.zf_size_30dp, composer2))), DimensionResources.dimensionResource(R.dimen.zf_size_24dp, composer2));
                        androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                        composer2.startReplaceableGroup(-483455358);
                        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, centerHorizontally,
                                composer2, 0);
                        composer2.startReplaceableGroup(-1323940314);
                        int compoundKeyHash = composer2.getCompoundKeyHash();
                        CompositionLocalMap compositionLocals = composer2.getCurrentCompositionLocalMap();
                        app.compose.ComposeUiNodes.COMPANION.getClass();
                        kotlin.jvm.functions.Function0 constructor = app.compose.ComposeUiNodes.NodeFactoryCompanion.constructor;
                        androidx.compose.runtime.internal.ComposableLambda columnContent = LayoutNodeBuilder.materializerOf(containerModifier);
                        if (composer2.getApplier() == null) {
                            ComposerError.invalidApplier();
                            throw null;
                        }
                        // This is the same emit sequence as EmptyMessageContent's: create on
                        // insert, reuse otherwise, then push the policy, locals and key hash.
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(constructor);
                        } else {
                            composer2.useNode();
                        }
                        SetMeasurePolicy setMeasurePolicy = app.compose.ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy;
                        app.coroutine.threading.ComposerSetter.set(columnPolicy, setMeasurePolicy, composer2);
                        SetCompositionLocals setCompositionLocals = app.compose.ComposeUiNodes.NodeFactoryCompanion.setCompositionLocals;
                        app.coroutine.threading.ComposerSetter.set(compositionLocals, setCompositionLocals, composer2);
                        SetCompositeKeyHash setCompositeKeyHash = app.compose.ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
                        if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), compoundKeyHash)) {
                            NodeUpdater.updateCompositeKeyHash(compoundKeyHash, composer2, compoundKeyHash, setCompositeKeyHash);
                        }
                        ComposerSetter.materialize(0, columnContent, composer2, 2058660585);
                        // The title block gets its own replace group, so adding or removing it
                        // when the title goes empty or non-empty does not shift the slots of the
                        // description and buttons after it.
                        composer2.startReplaceGroup(-437283329);
                        String titleText = shownTitle;
                        boolean empty = TextUtils.isEmpty(titleText);
                        androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                        // A null or empty title drops the whole row, icon included, so an icon is
                        // only ever shown together with a title.
                        if (!empty) {
                            composer2.startReplaceableGroup(693286680);
                            androidx.compose.ui.layout.MeasurePolicy titleRowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.INSTANCE.getStart(),
                                    centerVertically, composer2);
                            composer2.startReplaceableGroup(-1323940314);
                            int titleKeyHash = composer2.getCompoundKeyHash();
                            CompositionLocalMap titleLocals = composer2.getCurrentCompositionLocalMap();
                            androidx.compose.runtime.internal.ComposableLambda titleRowContent = LayoutNodeBuilder.materializerOf(modifierCompanion);
                            if (composer2.getApplier() == null) {
                                ComposerError.invalidApplier();
                                throw null;
                            }
                            composer2.startReusableNode();
                            if (composer2.getInserting()) {
                                composer2.createNode(constructor);
                            } else {
                                composer2.useNode();
                            }
                            app.coroutine.threading.ComposerSetter.set(titleRowPolicy, setMeasurePolicy, composer2);
                            app.coroutine.threading.ComposerSetter.set(titleLocals, setCompositionLocals, composer2);
                            if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), titleKeyHash)) {
                                NodeUpdater.updateCompositeKeyHash(titleKeyHash, composer2, titleKeyHash, setCompositeKeyHash);
                            }
                            ComposerSetter.materialize(0, titleRowContent, composer2, 2058660585);
                            composer2.startReplaceGroup(1280037776);
                            Integer icon = shownIcon;
                            // The icon and the gap after it appear only when a resource id is
                            // given; the resolved tint and content description are applied to the
                            // image.
                            if (icon != null) {
                                androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(icon, composer2, 0);
                                androidx.compose.ui.Modifier iconModifier = ComposeValues.size(modifierCompanion, DimensionResources.dimensionResource(R.dimen.zf_size_20dp, composer2));
                                androidx.compose.foundation.ImageKt.Image(painter, shownIconDescription, iconModifier, null, null, 0.0F, shownTint,
                                        composer2, 8, 56);
                                a0.Spacers.spacer(ComposeValues.padding(modifierCompanion, DimensionResources.dimensionResource(R.dimen.zf_size_5dp, composer2), 0.0F, 2),
                                        composer2);
                            }
                            composer2.endReplaceGroup();
                            String titleLabel = titleText == null ? "" : titleText;
                            FormFieldsKt.richText(titleLabel, null, ComposeValues.textAlign(3), 0L,
                                    filesystem.TextUnits.pack(DimensionResources.dimensionResource(R.dimen.zf_size_20sp, composer2),
                                            4294967296L),
                                    0L, 0L, 0, null, 0, false, null, composer2, 0, 0, 4074);
                            composer2.endReplaceableGroup();
                            composer2.endNode();
                            composer2.endReplaceableGroup();
                            composer2.endReplaceableGroup();
                            // This vertical gap between the title row and the description is added
                            // only when the title is shown.
                            a0.Spacers.spacer(ComposeValues.padding(modifierCompanion, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer2), 1), composer2);
                        }
                        composer2.endReplaceGroup();
                        androidx.compose.ui.text.style.TextAlign centered = ComposeValues.textAlign(3);
                        // The description is always shown, centered, whether or not there is a
                        // title.
                        FormFieldsKt.plainText(description, null, centered, 0L, 0L, 0L, 0L, 0, 0, 0, composer2, 0, 1018);
                        a0.Spacers.spacer(ComposeValues.padding(modifierCompanion, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_12dp, composer2), 1), composer2);
                        // The composer's empty sentinel marks a slot that was never written, so
                        // the comparisons below build each click wrapper on first composition.
                        Object emptyValue = Composer.Companion.getEmpty();
                        boolean stack = stacked;
                        String secondaryText = shownDismissText;
                        kotlin.jvm.functions.Function0<kotlin.Unit> secondaryAction = dismissAction;
                        boolean destructiveButton = destructive;
                        String primaryText = shownConfirmText;
                        kotlin.jvm.functions.Function0<kotlin.Unit> primaryAction = confirmAction;
                        // The stacked layout puts the secondary button above the primary, both
                        // full width; the other branch lays them out in a row.
                        if (stack) {
                            // Buttons stacked vertically
                            composer2.startReplaceGroup(-669527105);
                            composer2.startReplaceableGroup(-483455358);
                            androidx.compose.ui.layout.MeasurePolicy buttonColumnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top,
                                    androidx.compose.ui.Alignment.Companion.getStart(), composer2, 0);
                            composer2.startReplaceableGroup(-1323940314);
                            int buttonsKeyHash = composer2.getCompoundKeyHash();
                            CompositionLocalMap buttonsLocals = composer2.getCurrentCompositionLocalMap();
                            androidx.compose.runtime.internal.ComposableLambda buttonsContent = LayoutNodeBuilder.materializerOf(modifierCompanion);
                            if (composer2.getApplier() == null) {
                                ComposerError.invalidApplier();
                                throw null;
                            }
                            composer2.startReusableNode();
                            if (composer2.getInserting()) {
                                composer2.createNode(constructor);
                            } else {
                                composer2.useNode();
                            }
                            app.coroutine.threading.ComposerSetter.set(buttonColumnPolicy, setMeasurePolicy, composer2);
                            app.coroutine.threading.ComposerSetter.set(buttonsLocals, setCompositionLocals, composer2);
                            if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), buttonsKeyHash)) {
                                NodeUpdater.updateCompositeKeyHash(buttonsKeyHash, composer2, buttonsKeyHash,
                                        setCompositeKeyHash);
                            }
                            ComposerSetter.materialize(0, buttonsContent, composer2, 2058660585);
                            composer2.startReplaceGroup(1280077179);
                            // The secondary button appears only when its text is non-empty, so
                            // omitting dismissText gives a single-button dialog.
                            if (!TextUtils.isEmpty(secondaryText)) {
                                if (secondaryText == null) {
                                    secondaryText = "";
                                }
                                androidx.compose.ui.Modifier secondaryModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                                long secondaryColor = ColorResources.colorResource(R.color.colorPrimaryWhite, composer2);
                                long secondaryBackground = ColorResources.colorResource(R.color.black_semi_transparent,
                                        composer2);
                                composer2.startReplaceGroup(1280086109);
                                // The click wrapper is remembered and rebuilt only when the
                                // dismiss action changes, so the button gets the same callback
                                // object across recompositions.
                                boolean actionChanged = composer2.changed(secondaryAction);
                                Object remembered = composer2.rememberedValue();
                                if (actionChanged || remembered == emptyValue) {
                                    remembered = new InvokeDelegateAction(secondaryAction);
                                    composer2.updateRememberedValue(remembered);
                                }
                                kotlin.jvm.functions.Function0 onSecondaryClick = (kotlin.jvm.functions.Function0) remembered;
                                composer2.endReplaceGroup();
                                RetryButtonKt.RetryButtonStyled(secondaryModifier, secondaryText, secondaryColor,
                                        secondaryBackground, null, false, false, 0.0F, onSecondaryClick, composer2, 6, 240);
                                a0.Spacers.spacer(ComposeValues.padding(modifierCompanion, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composer2), 1),
                                        composer2);
                            }
                            composer2.endReplaceGroup();
                            androidx.compose.ui.Modifier primaryModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                            // Destructive dialogs use R.color.light_fab_red and
                            // R.color.colorPrimary; others use
                            // R.color.ze_link_blue_button_text_color and R.color.white. Each color
                            // is read inside its own keyed group, so which branch runs does not
                            // shift the later slots.
                            long primaryColor = destructiveButton
                                    ? app.status.ComposeGroupUtils.computeLongInGroup(composer2, 1280106003, R.color.light_fab_red,
                                            composer2)
                                    : app.status.ComposeGroupUtils.computeLongInGroup(composer2, 1280109028,
                                            R.color.ze_link_blue_button_text_color, composer2);
                            long primaryBackground = destructiveButton
                                    ? app.status.ComposeGroupUtils.computeLongInGroup(composer2, 1280115122, R.color.colorPrimary,
                                            composer2)
                                    : app.status.ComposeGroupUtils.computeLongInGroup(composer2, 1280118091, R.color.white, composer2);
                            composer2.startReplaceGroup(1280111837);
                            boolean actionChanged = composer2.changed(primaryAction);
                            Object remembered = composer2.rememberedValue();
                            if (actionChanged || remembered == emptyValue) {
                                // The confirm action uses the same remember pattern: its wrapper
                                // is rebuilt only when primaryAction changes or the slot is still
                                // empty.
                                remembered = new app.travel.settings.ViewBindingSupplier(2, primaryAction);
                                composer2.updateRememberedValue(remembered);
                            }
                            kotlin.jvm.functions.Function0 onPrimaryClick = (kotlin.jvm.functions.Function0) remembered;
                            composer2.endReplaceGroup();
                            RetryButtonKt.RetryButtonStyled(primaryModifier, primaryText, primaryColor, primaryBackground,
                                    null, false, false, 0.0F, onPrimaryClick, composer2, 6, 240);
                            composer2.endReplaceableGroup();
                            composer2.endNode();
                            composer2.endReplaceableGroup();
                            composer2.endReplaceableGroup();
                            // Closes, innermost first, the column's content group, its node and
                            // its two groups, then this branch's replace group.
                            composer2.endReplaceGroup();
                        } else {
                            // Buttons side by side
                            composer2.startReplaceGroup(-668076429);
                            composer2.startReplaceableGroup(693286680);
                            androidx.compose.ui.layout.MeasurePolicy buttonRowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.INSTANCE.getStart(),
                                    centerVertically, composer2);
                            composer2.startReplaceableGroup(-1323940314);
                            int buttonsKeyHash = composer2.getCompoundKeyHash();
                            CompositionLocalMap buttonsLocals = composer2.getCurrentCompositionLocalMap();
                            androidx.compose.runtime.internal.ComposableLambda buttonsContent = LayoutNodeBuilder.materializerOf(modifierCompanion);
                            if (composer2.getApplier() == null) {
                                ComposerError.invalidApplier();
                                throw null;
                            }
                            composer2.startReusableNode();
                            if (composer2.getInserting()) {
                                composer2.createNode(constructor);
                            } else {
                                composer2.useNode();
                            }
                            app.coroutine.threading.ComposerSetter.set(buttonRowPolicy, setMeasurePolicy, composer2);
                            app.coroutine.threading.ComposerSetter.set(buttonsLocals, setCompositionLocals, composer2);
                            if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), buttonsKeyHash)) {
                                NodeUpdater.updateCompositeKeyHash(buttonsKeyHash, composer2, buttonsKeyHash,
                                        setCompositeKeyHash);
                            }
                            ComposerSetter.materialize(0, buttonsContent, composer2, 2058660585);
                            composer2.startReplaceGroup(1280126570);
                            if (!TextUtils.isEmpty(secondaryText)) {
                                String secondaryLabel = secondaryText == null ? "" : secondaryText;
                                // Each button gets weight 1, so two buttons split the row evenly,
                                // and the primary alone takes the whole row.
                                androidx.compose.ui.Modifier secondaryModifier = RowWeights.weight(
                                        SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 1.0F);
                                long secondaryColor = ColorResources.colorResource(R.color.colorPrimaryWhite, composer2);
                                long secondaryBackground = ColorResources.colorResource(R.color.black_semi_transparent,
                                        composer2);
                                composer2.startReplaceGroup(1280136861);
                                boolean actionChanged = composer2.changed(secondaryAction);
                                Object remembered = composer2.rememberedValue();
                                if (actionChanged || remembered == emptyValue) {
                                    remembered = new InvokeDelegateAction(secondaryAction);
                                    composer2.updateRememberedValue(remembered);
                                }
                                kotlin.jvm.functions.Function0 onSecondaryClick = (kotlin.jvm.functions.Function0) remembered;
                                composer2.endReplaceGroup();
                                RetryButtonKt.RetryButtonStyled(secondaryModifier, secondaryLabel, secondaryColor,
                                        secondaryBackground, null, false, false, 0.0F, onSecondaryClick, composer2, 0, 240);
                                // This horizontal gap between the buttons is emitted only when the
                                // secondary button is.
                                a0.Spacers.spacer(ComposeValues.padding(modifierCompanion, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer2), 0.0F, 2),
                                        composer2);
                            }
                            composer2.endReplaceGroup();
                            androidx.compose.ui.Modifier primaryModifier = RowWeights.weight(
                                    SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 1.0F);
                            long primaryColor = destructiveButton
                                    ? app.status.ComposeGroupUtils.computeLongInGroup(composer2, 1280158131, R.color.light_fab_red,
                                            composer2)
                                    : app.status.ComposeGroupUtils.computeLongInGroup(composer2, 1280161156,
                                            R.color.ze_link_blue_button_text_color, composer2);
                            long primaryBackground = destructiveButton
                                    ? app.status.ComposeGroupUtils.computeLongInGroup(composer2, 1280167250, R.color.colorPrimary,
                                            composer2)
                                    : app.status.ComposeGroupUtils.computeLongInGroup(composer2, 1280170219, R.color.white, composer2);
                            composer2.startReplaceGroup(1280163965);
                            boolean actionChanged = composer2.changed(primaryAction);
                            Object remembered = composer2.rememberedValue();
                            if (actionChanged || remembered == emptyValue) {
                                remembered = new DelegateOrRefreshAction(0, primaryAction);
                                composer2.updateRememberedValue(remembered);
                            }
                            kotlin.jvm.functions.Function0 onPrimaryClick = (kotlin.jvm.functions.Function0) remembered;
                            composer2.endReplaceGroup();
                            RetryButtonKt.RetryButtonStyled(primaryModifier, primaryText, primaryColor, primaryBackground,
                                    null, false, false, 0.0F, onPrimaryClick, composer2, 0, 240);
                            composer2.endReplaceableGroup();
                            composer2.endNode();
                            composer2.endReplaceableGroup();
                            composer2.endReplaceableGroup();
                            composer2.endReplaceGroup();
                        }
                        SpacerComponent.render(composer2);
                    }
                    return Unit.INSTANCE;
                }
            }, composerImpl), composerImpl, dirty >> 15 & 14 | 3072, 6);
        }
        // The restart gets the resolved values rather than the raw arguments, along with the
        // original changed, changed1 and defaults words.
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DescriptionContentLambda(titleValue, description, confirmValue, dismissValue, onConfirmValue,
                    onDismissValue, iconValue, tintValue, contentDescriptionValue, isDestructive, stackButtons, changed,
                    changed1, defaults));
        }
    }
}
