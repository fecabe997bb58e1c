/*
 * Builds four Jetpack Compose pieces by driving the Composer directly: a swipe-to-dismiss sheet,
 * two icon-over-label buttons and an icon-over-label block. Each method opens a restart group and
 * combines the caller's change flags with its own comparisons into a dirty mask. When every
 * parameter slot reports unchanged, the body is skipped; otherwise any defaults are resolved and
 * layout nodes are emitted. The button methods emit one clickable column that holds an icon row
 * and a text row, with a remembered interaction source and click lambda. At the end, each method
 * registers a restart object with its arguments so the composer can rerun that call alone.
 */
package app.ui.components;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.ui.Modifier;

import com.zoho.expense.R;

import app.compose.ComposeUiNodes;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import nodes.NodeUpdater;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.res.StringResources_androidKt;
import app.coroutine.threading.ColorUtils;
import app.coroutine.threading.ComposerSetter;
import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ItineraryHolder;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.mileage.ui.MultiActionLambda;
import app.receipt.ui.ComposeUtils;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import colors.ColorResources;
import app.ui.graphics.ColorFilterFactory;
import app.ui.graphics.PorterDuffModeFactory;
import androidx.compose.ui.graphics.Shape;
import app.ui.graphics.TintColor;
import app.ui.graphics.TintFilter;
import app.ui.graphics.TintedColorFilter;
import app.ui.interaction.InteractionSourceImpl;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import app.ui.layout.ModifierPolicies;
import androidx.compose.foundation.layout.RowKt;
import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ui.platform.PlatformCompositionLocals;
import dimens.DimensionResources;
import app.ui.shapes.ShapeFactory;
import androidx.compose.material3.SwipeToDismissBoxState;
import app.ui.sheet.SheetStateInit;
import app.ui.sheet.SheetStateRestore;
import app.ui.sheet.SheetStateSave;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Density;
import mileage.ui.MileageComposables;
import mileage.ui.MileageLogsListEffect;
import mileage.ui.RecordExpenseAction2;

/**
 * Has no fields; every method is a static composable whose only state lives in the slots of the
 * Composer it is given, so calls from different places in the tree share nothing.
 */
public final class ActionComposables {

    /**
     * Shows caller content inside a material3 SwipeToDismissBox whose background is drawn by
     * SheetContainerLambda with the given colors, modifier and shape. The dismiss state is created
     * through rememberSaveable with a custom saver, so it can come back after state is saved and
     * restored. The bindings built from addresses and sheetState go to both its initializer and
     * its restorer.
     */
    public static final void bottomSheet(
            RecordExpenseAction2 addresses,
            MileageLogsListEffect sheetState,
            long containerColor,
            long contentColor,
            Modifier modifier,
            boolean isVisible,
            Shape containerShape,
            ComposableLambda content,
            Composer composer,
            int changed) {
        // These two static lambdas are not parameters, but their identities are compared into
        // change slots 7 and 8, so replacing either one also stops the body from being skipped.
        ComposableLambda freeComposableLambda = MileageComposables.convertActionLambda;
        ComposableLambda freeComposableLambda2 = MileageComposables.excludeLogLambda;
        Composer startRestartGroup = composer.startRestartGroup(264653277);
        // Change flags: three bits per parameter
        int dirty;
        // Slot 0 (bits 1-3) is filled here only when the caller left it unknown: 4 when addresses
        // is a different instance from the last composition, 2 when it is the same one. A slot the
        // caller already filled is kept as given.
        if ((changed & 0xe) == 0) {
            dirty = (startRestartGroup.changedInstance(addresses) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Each later test repeats this one slot higher, shifting the codes by three bits:
        // sheetState uses 32/16 in bits 4-6, containerColor uses 256/128 in bits 7-9, and so on up
        // to content at 536870912/268435456 in bits 28-30.
        if ((changed & 0x70) == 0) {
            dirty |= startRestartGroup.changedInstance(sheetState) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= startRestartGroup.changed(containerColor) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= startRestartGroup.changed(contentColor) ? 2048 : 1024;
        }
        if ((changed & 0xe000) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 16384 : 8192;
        }
        if ((0x70000 & changed) == 0) {
            dirty |= startRestartGroup.changed(isVisible) ? 131072 : 65536;
        }
        if ((changed & 0x380000) == 0) {
            // When the caller leaves this slot unknown, containerShape (slot 6, bits 19-21) is
            // recorded as unchanged with 0x80000 without any comparison.
            dirty |= 0x80000;
        }
        if ((changed & 0x1c00000) == 0) {
            dirty |= startRestartGroup.changedInstance(freeComposableLambda) ? 8388608 : 4194304;
        }
        if ((0xe000000 & changed) == 0) {
            dirty |= startRestartGroup.changedInstance(freeComposableLambda2) ? 67108864 : 33554432;
        }
        if ((0x70000000 & changed) == 0) {
            dirty |= startRestartGroup.changedInstance(content) ? 536870912 : 268435456;
        }
        Shape shape;
        // The mask 0x5b6db6db keeps bit 0 and the low and high bit of each of the ten slots. The
        // result must equal 306783378 (0x12492492). A slot passes when it holds 2 or 6 (same or
        // static) and fails on 0 or 4 (unknown or different). So the body is skipped only when bit
        // 0 is clear, every slot passes and the composer allows skipping. On that path the
        // incoming containerShape is what the restart receives.
        if ((0x5b6db6db & dirty) == 306783378 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            shape = containerShape;
        } else {
            startRestartGroup.startDefaults();
            int dirty2;
            // When bit 0 of changed is set and the defaults are still valid, the defaults group
            // from an earlier pass is reused: the composer skips to its end and the passed
            // containerShape is kept.
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                dirty2 = dirty & ~0x380000;
                shape = containerShape;
            } else {
                // Otherwise the shape is rounded corners sized by the mt_dimen_12dp dimension
                // resource. On both branches slot 6 is then cleared from the dirty mask.
                shape = ShapeFactory.roundedCorners(DimensionResources.dimensionResource(R.dimen.mt_dimen_12dp, startRestartGroup));
                dirty2 = ~0x380000 & dirty;
            }
            startRestartGroup.endDefaults();
            // The holder is created empty and handed out before the dismiss state exists. The
            // address binding and the container lambda receive it now, but can only read the state
            // once it is stored into the holder after rememberSaveable returns.
            ItineraryHolder itineraryHolder = new ItineraryHolder<>();
            // A new AddressesViewBinding and a new MileageViewBinding are made on every full
            // composition. Both are passed to the saver's restorer and to the initializer below.
            AddressesViewBinding addressesViewBinding = new AddressesViewBinding(itineraryHolder, sheetState, addresses);
            MileageViewBinding mileageViewBinding = new MileageViewBinding();
            float f = 125.0F;
            // This replaceable group wraps the whole saveable-state setup and closes right after
            // rememberSaveable, so the remember slots inside it keep a fixed position.
            startRestartGroup.startReplaceableGroup(-246335487);
            SwipeToDismissBoxValue initialValue = SwipeToDismissBoxValue.Settled;
            Object empty = Composer.Companion.getEmpty();
            // Reads the current density from the composition local; a different density marks the
            // remembered initializer stale below.
            Density density = (Density) startRestartGroup.consume(PlatformCompositionLocals.localDensity);
            // No keys are given to rememberSaveable, so the saved state is never reset because an
            // input changed; only the saver and the initializer decide its value.
            Object[] inputs = new Object[0];
            SheetStateSave save = SheetStateSave.INSTANCE;
            SheetStateRestore restore = new SheetStateRestore(density, addressesViewBinding, mileageViewBinding);
            Saver defaultSaver = SaverKt.autoSaver();
            // Saver pairs SheetStateSave, which writes the state out, with a SheetStateRestore
            // that rebuilds it from density and the two bindings.
            Saver saver = SaverKt.Saver(save, restore);
            startRestartGroup.startReplaceableGroup(-1012845646);
            // The checks are joined with | rather than ||, so all three comparisons run and record
            // their values every time. Short-circuiting would leave slots unwritten and shift the
            // remember slots that follow.
            boolean invalid = startRestartGroup.changed(initialValue) | startRestartGroup.changed(density)
                    | startRestartGroup.changed(addressesViewBinding);
            Object rememberedValue = startRestartGroup.rememberedValue();
            // The initializer is rebuilt when any of the three inputs changed, or when nothing is
            // stored yet (the slot holds the composer's empty sentinel). Otherwise the stored
            // initializer is reused.
            if (invalid || rememberedValue == empty) {
                rememberedValue = new SheetStateInit(initialValue, density, addressesViewBinding, mileageViewBinding);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            Function0 init = (Function0) rememberedValue;
            startRestartGroup.endReplaceableGroup();
            // rememberSaveable calls the initializer only when there is neither a remembered nor a
            // restored value; otherwise the state comes back through the saver.
            SwipeToDismissBoxState m = (SwipeToDismissBoxState) androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(inputs, saver, null, (Function0<SwipeToDismissBoxState>) init,
                    startRestartGroup, 0, 4);
            startRestartGroup.endReplaceableGroup();
            // Stores the state so everything that received the holder earlier can reach it. This
            // has to follow rememberSaveable and come before SwipeToDismissBox composes the
            // lambdas that hold the holder.
            itineraryHolder.value = m;
            // In the flags, dirty2 >> 6 & 0x1c00 moves isVisible's slot (bits 16-18) to slot 3,
            // and dirty2 >> 3 & 0xe000 moves it to slot 4, matching its use as the fourth and
            // fifth arguments. 0x30030 marks slot 1 (the background lambda) and slot 5 (the
            // literal true) as static. Example: a changed isVisible puts 131072 in dirty2, which
            // becomes 2048 and 16384.
            androidx.compose.material3.SwipeToDismissBoxKt.SwipeToDismissBox(m,
                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(startRestartGroup, 1563088891, true,
                            new SheetContainerLambda(itineraryHolder, containerColor, contentColor, modifier, shape)
                            ),
                    Modifier.Companion, isVisible, isVisible, true,
                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(startRestartGroup, 1108646911, true, new SheetContentLambda(content)),
                    startRestartGroup, dirty2 >> 6 & 0x1c00 | 0x30030 | dirty2 >> 3 & 0xe000, 0);
        }
        // endRestartGroup returns null when the group needs no restart scope. Otherwise the
        // restart object keeps the arguments, with the resolved shape, and the original changed
        // value, so the composer can rerun just this call.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new BottomSheetRestart(addresses, sheetState, containerColor, contentColor,
                    modifier, isVisible, shape, content, changed));
        }
    }

    /**
     * Draws a clickable column holding an icon row and a label row. The defaults bits mean: 1 use
     * the pencil icon, 2 use the "edit" string, 4 isFaded = false, 8 tint blue, 16 label blue.
     */
    public static final void editButton(
            int icon,
            String text,
            boolean isFaded,
            TintColor tintColor,
            long labelColor,
            Function0<Unit> onClick,
            Composer composer,
            int changed,
            int defaults) {
        // This key identifies the call's group; if the key changes, the interaction source and
        // click lambda remembered under it are discarded.
        Composer startRestartGroup = composer.startRestartGroup(333274282);
        int changed2;
        // A defaulted icon (defaults bit 1) is reported as 2, unchanged, without any comparison.
        // Only an icon the caller supplied is compared, and it gets 4 when it differs.
        if ((changed & 0xe) == 0) {
            int iconFlag;
            if ((defaults & 1) == 0 && startRestartGroup.changed(icon)) {
                iconFlag = 4;
            } else {
                iconFlag = 2;
            }
            changed2 = iconFlag | changed;
        } else {
            changed2 = changed;
        }
        String str;
        // Text follows the same rule in bits 4-6: 32 when a caller-given text differs, and 16
        // otherwise, including when the text is defaulted.
        if ((changed & 0x70) == 0) {
            int textFlag;
            if ((defaults & 2) == 0) {
                str = text;
                if (startRestartGroup.changed(text)) {
                    textFlag = 32;
                } else {
                    textFlag = 16;
                }
            } else {
                str = text;
                textFlag = 16;
            }
            changed2 |= textFlag;
        } else {
            str = text;
        }
        int fadedDefault = defaults & 4;
        // A defaulted isFaded is marked static (0x180, code 3 in bits 7-9) even when the caller
        // supplied flags, because its value will be the constant false.
        if (fadedDefault != 0) {
            changed2 |= 0x180;
        } else if ((changed & 0x380) == 0) {
            changed2 |= startRestartGroup.changed(isFaded) ? 256 : 128;
        }
        TintColor tintColor2;
        // The tint uses 2048/1024 in bits 10-12, and a defaulted tint is likewise reported as
        // unchanged without a comparison.
        if ((changed & 0x1c00) == 0) {
            int tintFlag;
            if ((defaults & 8) == 0) {
                tintColor2 = tintColor;
                if (startRestartGroup.changed(tintColor)) {
                    tintFlag = 2048;
                } else {
                    tintFlag = 1024;
                }
            } else {
                tintColor2 = tintColor;
                tintFlag = 1024;
            }
            changed2 |= tintFlag;
        } else {
            tintColor2 = tintColor;
        }
        // The labelColor slot is marked without a comparison. A defaulted labelColor is set below
        // whenever the defaults are evaluated.
        if ((0xe000 & changed) == 0) {
            changed2 |= 0x2000;
        }
        // changedInstance compares onClick by identity, so a new lambda object on each call counts
        // as a change even when it does the same thing.
        if ((changed & 0x70000) == 0) {
            changed2 |= startRestartGroup.changedInstance(onClick) ? 131072 : 65536;
        }
        // There are six slots here. 0x5b6db keeps bit 0 and the low and high bit of slots 0-5, and
        // 74898 (0x12492) is code 2 in each slot. Example: five compared parameters all unchanged,
        // plus labelColor's fixed 0x2000, give 2+16+128+1024+8192+65536 = 74898, so the body is
        // skipped if the composer allows it. A defaulted isFaded's 0x180 also passes, since it
        // masks to 128.
        if ((0x5b6db & changed2) == 74898 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            startRestartGroup.startDefaults();
            int i;
            // On this restart path the stored defaults are reused, and the slots of a defaulted
            // icon and text are reset to 0 (unknown), as the branch that computes fresh defaults
            // also does.
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    changed2 &= ~0xe;
                }
                if ((defaults & 2) != 0) {
                    changed2 &= ~0x70;
                }
                // Example: defaults = 8 and changed2 = 0x12492 give 0x12492 & ~0x1c00 & ~0xe000 =
                // 0x10092, which clears the tint and labelColor slots. The labelColor slot is
                // cleared whether or not it was defaulted.
                i = ((defaults & 8) != 0 ? changed2 & ~0x1c00 : changed2) & ~0xe000;
            } else {
                // When defaults are computed fresh, each defaulted parameter is replaced and its
                // slot is cleared to unknown.
                if ((defaults & 1) != 0) {
                    changed2 &= ~0xe;
                    icon = R.drawable.ic_pencil_edit_option;
                }
                if ((defaults & 2) != 0) {
                    str = StringResources_androidKt.stringResource(R.string.mt_edit, startRestartGroup, 0);
                    changed2 &= ~0x70;
                }
                if (fadedDefault != 0) {
                    isFaded = false;
                }
                if ((defaults & 8) != 0) {
                    long blue = ColorResources.colorResource(R.color.mt_button_text_blue_color, startRestartGroup);
                    tintColor2 = new TintColor(blue);
                    changed2 &= ~0x1c00;
                }
                // A defaulted labelColor (bit 16) becomes the blue button color.
                if ((defaults & 16) != 0) {
                    labelColor = ColorResources.colorResource(R.color.mt_button_text_blue_color, startRestartGroup);
                }
                // Both branches leave i with slot 4 cleared. After this point only the icon, text
                // and onClick slots of i are read.
                i = changed2 & ~0xe000;
            }
            startRestartGroup.endDefaults();
            Modifier.Companion companion = Modifier.Companion;
            // The interaction source is remembered with no key, so it is created only when the
            // slot holds the empty sentinel, on the first composition, and then lives as long as
            // this group.
            startRestartGroup.startReplaceableGroup(-1810442369);
            Object rememberedValue = startRestartGroup.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                rememberedValue = new InteractionSourceImpl();
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) rememberedValue;
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.startReplaceableGroup(-1810439518);
            // 0x70000 & i equals 131072 (code 4 in bits 16-18) only when onClick was found
            // different, and only then is a new MultiActionLambda stored. An unchanged slot
            // (65536) or a static slot (196608) keeps the stored lambda.
            boolean z2 = (0x70000 & i) == 131072;
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (z2 || rememberedValue2 == empty) {
                rememberedValue2 = new MultiActionLambda(1, onClick);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            Function0 onClickAction = (Function0) rememberedValue2;
            startRestartGroup.endReplaceableGroup();
            // The clickable modifier goes on the outer column, which holds both the icon row and
            // the label row.
            Modifier clickableModifier = ComposeValues.clickable(companion, mutableInteractionSource, null,
                    onClickAction);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            startRestartGroup.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int columnHash = startRestartGroup.getCompoundKeyHash();
            CompositionLocalMap columnLocals = startRestartGroup.getCurrentCompositionLocalMap();
            ComposeUiNodes.INSTANCE.getClass();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNodes.Companion.nodeFactory;
            ComposableLambda columnContent = LayoutNodeBuilder.build(clickableModifier);
            // Creates the column node on first insertion and reuses the existing one on later
            // passes. Its measure policy and composition locals are then written through
            // ComposerSetter.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            ComposeUiNodes.Companion.SetMeasurePolicy setMeasurePolicy = ComposeUiNodes.Companion.setMeasurePolicy;
            ComposerSetter.set(columnPolicy, setMeasurePolicy, startRestartGroup);
            ComposeUiNodes.Companion.SetCompositionLocals setCompositionLocals = ComposeUiNodes.Companion.setCompositionLocals;
            ComposerSetter.set(columnLocals, setCompositionLocals, startRestartGroup);
            ComposeUiNodes.Companion.SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.Companion.setCompositeKeyHash;
            // The compound key hash is written only while inserting, or when the stored value
            // differs from the current hash.
            if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), Integer.valueOf(columnHash))) {
                NodeUpdater.updateCompositeKeyHash(columnHash, startRestartGroup, columnHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, columnContent, startRestartGroup, 2058660585);
            // Each row gets the modifier from ModifierPolicies.wrap and a start/top row policy.
            // The icon row and the text row are emitted the same way as the column, each with its
            // own node, locals and hash.
            Modifier rowModifier = ModifierPolicies.wrap(companion);
            startRestartGroup.startReplaceableGroup(693286680);
            Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
            Alignment.Vertical topAlignment = Alignment.Companion.getTop();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(startArrangement, topAlignment, startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int rowHash = startRestartGroup.getCompoundKeyHash();
            CompositionLocalMap rowLocals = startRestartGroup.getCurrentCompositionLocalMap();
            ComposableLambda rowContent = LayoutNodeBuilder.build(rowModifier);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            ComposerSetter.set(rowPolicy, setMeasurePolicy, startRestartGroup);
            ComposerSetter.set(rowLocals, setCompositionLocals, startRestartGroup);
            if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), Integer.valueOf(rowHash))) {
                NodeUpdater.updateCompositeKeyHash(rowHash, startRestartGroup, rowHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, rowContent, startRestartGroup, 2058660585);
            // Here isFaded only changes the icon size: mt_dimen_32dp when true, mt_dimen_22dp when
            // false. The icon is also centered vertically within its row.
            Modifier iconSizeModifier = ComposeValues.size(companion,
                    DimensionResources.dimensionResource(isFaded ? R.dimen.mt_dimen_32dp : R.dimen.mt_dimen_22dp, startRestartGroup));
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Modifier iconModifier = iconSizeModifier.then(new VerticalAlignElement(centerVertically));
            TintedColorFilter colorFilter;
            // A null tint means the icon is drawn with no color filter. Otherwise the same mode
            // code 5 is used on both API paths: from API 29 ColorFilterFactory builds the filter,
            // and below that a PorterDuffColorFilter is built from the ARGB int and the mapped
            // PorterDuff mode.
            if (tintColor2 != null) {
                int sdkInt = Build.VERSION.SDK_INT;
                long color = tintColor2.value;
                ColorFilter filter;
                if (sdkInt >= 29) {
                    filter = ColorFilterFactory.INSTANCE.create(color, 5);
                } else {
                    int argb = ColorUtils.toArgb(color);
                    PorterDuff.Mode mode = PorterDuffModeFactory.toPorterDuffMode(5);
                    filter = new PorterDuffColorFilter(argb, mode);
                }
                colorFilter = new TintedColorFilter(color, 5, filter);
            } else {
                colorFilter = null;
            }
            // Only the icon slot (i & 0xe) is forwarded, because icon is the only argument here
            // taken straight from this call's parameters; the other arguments are built locally or
            // are null.
            ImageComposables.ResourceImage(icon, iconModifier, null, colorFilter, null, startRestartGroup, i & 0xe, 20);
            // Closes the icon row before the text row opens. The two calls after the label close
            // the text row and then the column, matching the groups and nodes opened above.
            ComposerSetter.endGroups(startRestartGroup, false, true, false, false);
            Modifier textRowModifier = ModifierPolicies.wrap(companion);
            startRestartGroup.startReplaceableGroup(693286680);
            MeasurePolicy textRowPolicy = RowKt.rowMeasurePolicy(startArrangement, topAlignment, startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int textRowHash = startRestartGroup.getCompoundKeyHash();
            CompositionLocalMap textRowLocals = startRestartGroup.getCurrentCompositionLocalMap();
            ComposableLambda textRowContent = LayoutNodeBuilder.build(textRowModifier);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            ComposerSetter.set(textRowPolicy, setMeasurePolicy, startRestartGroup);
            ComposerSetter.set(textRowLocals, setCompositionLocals, startRestartGroup);
            if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), Integer.valueOf(textRowHash))) {
                NodeUpdater.updateCompositeKeyHash(textRowHash, startRestartGroup, textRowHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, textRowContent, startRestartGroup, 2058660585);
            float verticalPadding = DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, startRestartGroup);
            // Flags: i >> 3 & 0xe moves the text slot from bits 4-6 into slot 0, where
            // AnnotatedLabelText takes its text, so a changed text (32) becomes 4. 0x6000000 marks
            // slot 8, the literal 2, as static.
            TextComponents.AnnotatedLabelText(str, null,
                    ComposeValues.padding(companion,
                            DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, startRestartGroup), verticalPadding),
                    labelColor, R.dimen.mt_dimen_12dp, ComposeValues.textAlign(3), null, 0, 2, startRestartGroup,
                    i >> 3 & 0xe | 0x6000000, 194);
            ComposerSetter.endGroups(startRestartGroup, false, true, false, false);
            ComposerSetter.endGroups(startRestartGroup, false, true, false, false);
        }
        // The restart keeps the resolved values, with any defaulted icon, text or tint already
        // replaced, together with the original changed and defaults.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new EditButtonRestart(icon, str, isFaded, tintColor2, labelColor, onClick,
                    changed, defaults));
        }
    }

    /**
     * Lays out a column with the icon in one row and the text in the next, and puts the caller's
     * modifier on the column. It has no defaults and no click handling, and text is also passed to
     * the image call.
     */
    public static final void iconLabel(int icon, String text, Modifier modifier, long textColor, TintFilter tintFilter,
            Composer composer, int changed) {
        // A null text throws before any group opens, so the composer is left untouched.
        Intrinsics.checkNotNullParameter(text, "text");
        Composer startRestartGroup = composer.startRestartGroup(-12428934);
        int changed2;
        if ((changed & 0xe) == 0) {
            changed2 = (startRestartGroup.changed(icon) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        if ((changed & 0x70) == 0) {
            changed2 |= startRestartGroup.changed(text) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            changed2 |= startRestartGroup.changed(modifier) ? 256 : 128;
        }
        // tintFilter is never compared: slot 4 is ORed with 0x6000 (static), so a new tintFilter
        // is not detected here. Example: four compared parameters all unchanged give 0x6492, which
        // masked with 0xb6db is 0x2492 = 9362, so the body is skipped.
        int i5 = ((changed & 0x1c00) == 0 ? changed2 | (startRestartGroup.changed(textColor) ? 2048 : 1024) : changed2)
                | 0x6000;
        TintFilter tintFilter2;
        if ((0xb6db & i5) == 9362 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            tintFilter2 = tintFilter;
        } else {
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            startRestartGroup.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int i6 = startRestartGroup.getCompoundKeyHash();
            CompositionLocalMap m_CompositionLocalScope = startRestartGroup.getCurrentCompositionLocalMap();
            ComposeUiNodes.INSTANCE.getClass();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNodes.Companion.nodeFactory;
            // The caller's modifier is built into the outer column, so any size or padding it
            // carries applies around both rows.
            ComposableLambda modifierMaterializerOf = LayoutNodeBuilder.build(modifier);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            ComposeUiNodes.Companion.SetMeasurePolicy setMeasurePolicy = ComposeUiNodes.Companion.setMeasurePolicy;
            ComposerSetter.set(columnPolicy, setMeasurePolicy, startRestartGroup);
            ComposeUiNodes.Companion.SetCompositionLocals setCompositionLocals = ComposeUiNodes.Companion.setCompositionLocals;
            ComposerSetter.set(m_CompositionLocalScope, setCompositionLocals, startRestartGroup);
            ComposeUiNodes.Companion.SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.Companion.setCompositeKeyHash;
            if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), Integer.valueOf(i6))) {
                NodeUpdater.updateCompositeKeyHash(i6, startRestartGroup, i6, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, modifierMaterializerOf, startRestartGroup, 2058660585);
            Modifier.Companion companion = Modifier.Companion;
            Modifier rowModifier = ModifierPolicies.wrap(companion);
            startRestartGroup.startReplaceableGroup(693286680);
            Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
            Alignment.Vertical topAlignment = Alignment.Companion.getTop();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(startArrangement, topAlignment, startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int rowHash = startRestartGroup.getCompoundKeyHash();
            CompositionLocalMap rowLocals = startRestartGroup.getCurrentCompositionLocalMap();
            ComposableLambda rowContent = LayoutNodeBuilder.build(rowModifier);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            ComposerSetter.set(rowPolicy, setMeasurePolicy, startRestartGroup);
            ComposerSetter.set(rowLocals, setCompositionLocals, startRestartGroup);
            if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), Integer.valueOf(rowHash))) {
                NodeUpdater.updateCompositeKeyHash(rowHash, startRestartGroup, rowHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, rowContent, startRestartGroup, 2058660585);
            // Unlike the buttons, this icon is sized by mt_dimen_32dp with no other case.
            Modifier iconSizeModifier = ComposeValues.size(companion,
                    DimensionResources.dimensionResource(R.dimen.mt_dimen_32dp, startRestartGroup));
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Modifier iconModifier = iconSizeModifier.then(new VerticalAlignElement(centerVertically));
            int i7 = i5 >> 3;
            // i7 = i5 >> 3 shifts every slot down by one. ResourceImage gets the icon slot as slot
            // 0, the text slot moved from slot 1 to slot 2 (i5 << 3 & 0x380), and the tintFilter
            // slot moved from slot 4 to slot 3 (i7 & 0x1c00). That last slot reads static 0xc00,
            // because slot 4 of i5 always has the 0x6000 bits set.
            ImageComposables.ResourceImage(icon, iconModifier, text, tintFilter, null, startRestartGroup,
                    i7 & 0x1c00 | (i5 & 0xe | i5 << 3 & 0x380), 16);
            ComposerSetter.endGroups(startRestartGroup, false, true, false, false);
            Modifier textRowModifier = ModifierPolicies.wrap(companion);
            startRestartGroup.startReplaceableGroup(693286680);
            MeasurePolicy textRowPolicy = RowKt.rowMeasurePolicy(startArrangement, topAlignment, startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int textRowHash = startRestartGroup.getCompoundKeyHash();
            CompositionLocalMap textRowLocals = startRestartGroup.getCurrentCompositionLocalMap();
            ComposableLambda textRowContent = LayoutNodeBuilder.build(textRowModifier);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            ComposerSetter.set(textRowPolicy, setMeasurePolicy, startRestartGroup);
            ComposerSetter.set(textRowLocals, setCompositionLocals, startRestartGroup);
            if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), Integer.valueOf(textRowHash))) {
                NodeUpdater.updateCompositeKeyHash(textRowHash, startRestartGroup, textRowHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, textRowContent, startRestartGroup, 2058660585);
            // The text row fills the full width, with mt_dimen_5dp padding. In the flags, i7 & 0xe
            // puts the text slot into slot 0, i5 & 0x1c00 keeps textColor in slot 3 where it is
            // the fourth argument, and 0x6000000 marks the literal 2 in slot 8 as static.
            TextComponents.AnnotatedLabelText(text, null,
                    ComposeValues.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F),
                            DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, startRestartGroup)),
                    textColor, null, ComposeValues.textAlign(3), null, 0, 2, startRestartGroup,
                    0x6000000 | i7 & 0xe | i5 & 0x1c00, 210);
            ComposerSetter.endGroups(startRestartGroup, false, true, false, false);
            ComposerSetter.endGroups(startRestartGroup, false, true, false, false);
            // After a full composition the restart gets the caller's tint filter, as on the
            // skipping path.
            tintFilter2 = tintFilter;
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new IconLabelRestart(icon, text, modifier, textColor, tintFilter2, changed));
        }
    }

    /**
     * Same layout and flag handling as editButton, but with no labelColor parameter. Defaults bits
     * 1, 2, 4 and 8 select the delete icon, the delete string, isFaded = false and a red tint. The
     * label text is drawn in the red_label color whatever the tint is.
     */
    public static final void deleteButton(
            int icon,
            String text,
            boolean isFaded,
            TintColor tintColor,
            Function0<Unit> onClick,
            Composer composer,
            int changed,
            int defaults) {
        Composer startRestartGroup = composer.startRestartGroup(-375100881);
        int i3;
        if ((changed & 0xe) == 0) {
            int iconFlag;
            if ((defaults & 1) == 0 && startRestartGroup.changed(icon)) {
                iconFlag = 4;
            } else {
                iconFlag = 2;
            }
            i3 = iconFlag | changed;
        } else {
            i3 = changed;
        }
        String str;
        if ((changed & 0x70) == 0) {
            int textFlag;
            if ((defaults & 2) == 0) {
                str = text;
                if (startRestartGroup.changed(text)) {
                    textFlag = 32;
                } else {
                    textFlag = 16;
                }
            } else {
                str = text;
                textFlag = 16;
            }
            i3 |= textFlag;
        } else {
            str = text;
        }
        int fadedDefault = defaults & 4;
        if (fadedDefault != 0) {
            i3 |= 0x180;
        } else if ((changed & 0x380) == 0) {
            i3 |= startRestartGroup.changed(isFaded) ? 256 : 128;
        }
        TintColor tintColor2;
        if ((changed & 0x1c00) == 0) {
            int tintFlag;
            if ((defaults & 8) == 0) {
                tintColor2 = tintColor;
                if (startRestartGroup.changed(tintColor)) {
                    tintFlag = 2048;
                } else {
                    tintFlag = 1024;
                }
            } else {
                tintColor2 = tintColor;
                tintFlag = 1024;
            }
            i3 |= tintFlag;
        } else {
            tintColor2 = tintColor;
        }
        // onClick sits in slot 4 here (bits 13-15), one slot lower than in editButton, because
        // there is no labelColor parameter.
        if ((changed & 0xe000) == 0) {
            i3 |= startRestartGroup.changedInstance(onClick) ? 16384 : 8192;
        }
        // With five slots the check is 0xb6db against 9362 (0x2492). Example: icon, text, tint and
        // onClick unchanged with a defaulted isFaded give 2+16+0x180+1024+8192, which masks to
        // 9362 and allows skipping.
        if ((0xb6db & i3) == 9362 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            startRestartGroup.startDefaults();
            // On the restart path, slots are cleared only for a defaulted icon, text or tint;
            // there is no labelColor slot to clear.
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    i3 &= ~0xe;
                }
                if ((defaults & 2) != 0) {
                    i3 &= ~0x70;
                }
                if ((defaults & 8) != 0) {
                    i3 &= ~0x1c00;
                }
            } else {
                if ((defaults & 1) != 0) {
                    i3 &= ~0xe;
                    icon = R.drawable.mt_ic_delete_2;
                }
                if ((defaults & 2) != 0) {
                    str = StringResources_androidKt.stringResource(R.string.delete, startRestartGroup, 0);
                    i3 &= ~0x70;
                }
                if (fadedDefault != 0) {
                    isFaded = false;
                }
                if ((defaults & 8) != 0) {
                    long red = ColorResources.colorResource(R.color.red_label, startRestartGroup);
                    tintColor2 = new TintColor(red);
                    i3 &= ~0x1c00;
                }
            }
            startRestartGroup.endDefaults();
            Modifier.Companion companion = Modifier.Companion;
            startRestartGroup.startReplaceableGroup(581308109);
            Object rememberedValue = startRestartGroup.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                rememberedValue = new InteractionSourceImpl();
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) rememberedValue;
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.startReplaceableGroup(581310928);
            // (i3 & 0xe000) == 16384 means the onClick slot reads 4, changed. Only then is a new
            // MultiActionLambda stored; otherwise the one stored earlier is kept.
            boolean z = (i3 & 0xe000) == 16384;
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (z || rememberedValue2 == empty) {
                rememberedValue2 = new MultiActionLambda(1, onClick);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            Function0 onClickAction = (Function0) rememberedValue2;
            startRestartGroup.endReplaceableGroup();
            Modifier clickableModifier = ComposeValues.clickable(companion, mutableInteractionSource, null,
                    onClickAction);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            startRestartGroup.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int columnHash = startRestartGroup.getCompoundKeyHash();
            CompositionLocalMap columnLocals = startRestartGroup.getCurrentCompositionLocalMap();
            ComposeUiNodes.INSTANCE.getClass();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNodes.Companion.nodeFactory;
            ComposableLambda columnContent = LayoutNodeBuilder.build(clickableModifier);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            ComposeUiNodes.Companion.SetMeasurePolicy setMeasurePolicy = ComposeUiNodes.Companion.setMeasurePolicy;
            ComposerSetter.set(columnPolicy, setMeasurePolicy, startRestartGroup);
            ComposeUiNodes.Companion.SetCompositionLocals setCompositionLocals = ComposeUiNodes.Companion.setCompositionLocals;
            ComposerSetter.set(columnLocals, setCompositionLocals, startRestartGroup);
            ComposeUiNodes.Companion.SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.Companion.setCompositeKeyHash;
            if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), Integer.valueOf(columnHash))) {
                NodeUpdater.updateCompositeKeyHash(columnHash, startRestartGroup, columnHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, columnContent, startRestartGroup, 2058660585);
            Modifier rowModifier = ModifierPolicies.wrap(companion);
            startRestartGroup.startReplaceableGroup(693286680);
            Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
            Alignment.Vertical topAlignment = Alignment.Companion.getTop();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(startArrangement, topAlignment, startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int rowHash = startRestartGroup.getCompoundKeyHash();
            CompositionLocalMap rowLocals = startRestartGroup.getCurrentCompositionLocalMap();
            ComposableLambda rowContent = LayoutNodeBuilder.build(rowModifier);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            ComposerSetter.set(rowPolicy, setMeasurePolicy, startRestartGroup);
            ComposerSetter.set(rowLocals, setCompositionLocals, startRestartGroup);
            if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), Integer.valueOf(rowHash))) {
                NodeUpdater.updateCompositeKeyHash(rowHash, startRestartGroup, rowHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, rowContent, startRestartGroup, 2058660585);
            Modifier iconSizeModifier = ComposeValues.size(companion,
                    DimensionResources.dimensionResource(isFaded ? R.dimen.mt_dimen_32dp : R.dimen.mt_dimen_22dp, startRestartGroup));
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Modifier iconModifier = iconSizeModifier.then(new VerticalAlignElement(centerVertically));
            TintedColorFilter colorFilter;
            if (tintColor2 != null) {
                int sdkInt = Build.VERSION.SDK_INT;
                long color = tintColor2.value;
                ColorFilter filter;
                if (sdkInt >= 29) {
                    filter = ColorFilterFactory.INSTANCE.create(color, 5);
                } else {
                    int argb = ColorUtils.toArgb(color);
                    PorterDuff.Mode mode = PorterDuffModeFactory.toPorterDuffMode(5);
                    filter = new PorterDuffColorFilter(argb, mode);
                }
                colorFilter = new TintedColorFilter(color, 5, filter);
            } else {
                colorFilter = null;
            }
            // As in editButton, only the icon slot is forwarded to the image.
            ImageComposables.ResourceImage(icon, iconModifier, null, colorFilter, null, startRestartGroup, i3 & 0xe, 20);
            ComposerSetter.endGroups(startRestartGroup, false, true, false, false);
            Modifier textRowModifier = ModifierPolicies.wrap(companion);
            startRestartGroup.startReplaceableGroup(693286680);
            MeasurePolicy textRowPolicy = RowKt.rowMeasurePolicy(startArrangement, topAlignment, startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int textRowHash = startRestartGroup.getCompoundKeyHash();
            CompositionLocalMap textRowLocals = startRestartGroup.getCurrentCompositionLocalMap();
            ComposableLambda textRowContent = LayoutNodeBuilder.build(textRowModifier);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            ComposerSetter.set(textRowPolicy, setMeasurePolicy, startRestartGroup);
            ComposerSetter.set(textRowLocals, setCompositionLocals, startRestartGroup);
            if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), Integer.valueOf(textRowHash))) {
                NodeUpdater.updateCompositeKeyHash(textRowHash, startRestartGroup, textRowHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, textRowContent, startRestartGroup, 2058660585);
            // The label color is read from red_label on each full composition, independent of
            // tintColor, so a caller's tint changes only the icon.
            long textColor = ColorResources.colorResource(R.color.red_label, startRestartGroup);
            float verticalPadding = DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, startRestartGroup);
            // The same flag shift as in editButton: the text slot moves down into slot 0, and the
            // literal 2 in slot 8 is marked static.
            TextComponents.AnnotatedLabelText(str, null,
                    ComposeValues.padding(companion,
                            DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, startRestartGroup), verticalPadding),
                    textColor, R.dimen.mt_dimen_12dp, ComposeValues.textAlign(3), null, 0, 2, startRestartGroup,
                    i3 >> 3 & 0xe | 0x6000000, 194);
            ComposerSetter.endGroups(startRestartGroup, false, true, false, false);
            ComposerSetter.endGroups(startRestartGroup, false, true, false, false);
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart carries the resolved icon, text and tint, plus the caller's original
            // changed and defaults.
            endRestartGroup.updateScope(new DeleteButtonRestart(icon, str, isFaded, tintColor2, onClick, changed, defaults));
        }
    }
}
