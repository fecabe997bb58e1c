package app.ui.components;

import androidx.compose.ui.node.e_2$a;

import androidx.compose.ui.Alignment;
import alignment.Arrangements;
import arrange.Arrangement;
import arrange.ButtonScope;
import arrange.ColumnPolicies;
import arrange.Padding;
import arrange.RowPolicies;
import androidx.compose.foundation.layout.RowScope;
import colors.ColorResources;
import nodes.NodeUpdater;
import kotlin.Unit;
import dimens.DimensionResources;
import errors.ComposerError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import graphics.Palette;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material3.ButtonColors;
import material.ButtonStyles;
import material.DialogHost;
import material.SpacerComponent;
import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import app.compose.ComposeUiNodes;
import runtime.ComposableContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import runtime.CompositionLocals;
import androidx.compose.runtime.RecomposeScope;
import shapes.RoundedShapes;
import androidx.compose.ui.graphics.Shape;
import spacing.TabCallback;
import text.TextAttribute;
import app.coroutine.threading.ComposerSetter;
import windows.DialogWindow;
import windows.WindowProperties;

/**
 * Composable dialog entry points: a confirm dialog with optional title, icon and secondary button,
 * and a banner with a loading indicator and text.
 */
public final class DialogKt {
    /**
     * Trailing composer and bit masks follow the Compose calling convention: three bits per
     * argument in changedBits, and changedBits2 flags which defaulted arguments were omitted.
     */
    public static final void showConfirmDialog(String title, String description, String primaryButton,
            String secondaryButton, Function0<Unit> onConfirm, Function0<Unit> onDismiss,
            Integer iconRes, TextStyle textStyle, boolean dismissible, Composer composer, int changedBits,
            int changedBits2) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(primaryButton, "primaryButton");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        ComposerImpl composerImpl = composer.startRestartGroup(91116061);
        // Records which arguments changed since the last composition
        int dirty;
        // Each argument owns a three-bit slot; when the caller leaves the slot zero, the value is
        // compared here and 4 (changed) or 2 (same) is written into the low bits of that slot.
        if ((changedBits & 0xe) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changedBits;
        } else {
            dirty = changedBits;
        }
        if ((changedBits & 0x70) == 0) {
            dirty |= composerImpl.changed(description) ? 32 : 16;
        }
        if ((changedBits & 0x380) == 0) {
            dirty |= composerImpl.changed(primaryButton) ? 256 : 128;
        }
        if ((changedBits & 0x1c00) == 0) {
            dirty |= composerImpl.changed(secondaryButton) ? 2048 : 1024;
        }
        if ((0xe000 & changedBits) == 0) {
            dirty |= composerImpl.changedInstance(onConfirm) ? 16384 : 8192;
        }
        if ((0x70000 & changedBits) == 0) {
            dirty |= composerImpl.changedInstance(onDismiss) ? 131072 : 65536;
        }
        // Bits 0x40, 0x80 and 0x100 of changedBits2 mark iconRes, textStyle and dismissible as
        // omitted; omitted slots are then marked static so they never force recomposition.
        int iconResDefault = changedBits2 & 0x40;
        if (iconResDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x380000 & changedBits) == 0) {
            dirty |= composerImpl.changed(iconRes) ? 1048576 : 524288;
        }
        int textStyleDefault = changedBits2 & 0x80;
        TextStyle textStyleValue;
        if (textStyleDefault != 0) {
            dirty |= 0xc00000;
            textStyleValue = textStyle;
        } else if ((0x1c00000 & changedBits) == 0) {
            textStyleValue = textStyle;
            dirty |= composerImpl.changed(textStyle) ? 8388608 : 4194304;
        } else {
            textStyleValue = textStyle;
        }
        int dismissibleDefault = changedBits2 & 0x100;
        if (dismissibleDefault != 0) {
            dirty |= 0x6000000;
        } else if ((0xe000000 & changedBits) == 0) {
            dirty |= composerImpl.changedBoolean(dismissible) ? 67108864 : 33554432;
        }
        Integer iconResValue;
        // 0xb6db6db keeps the "changed" and "uncertain" bits of all nine slots; 38347922 means
        // every slot reads "same", so the body can be skipped only when the composer also allows
        // skipping.
        if ((dirty & 0xb6db6db) == 38347922 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            iconResValue = iconRes;
        } else {
            // Defaults are applied only when actually composing: null icon, null text style and
            // dismissible false.
            if (iconResDefault != 0) {
                iconResValue = null;
            } else {
                iconResValue = iconRes;
            }
            if (textStyleDefault != 0) {
                textStyleValue = null;
            }
            if (dismissibleDefault != 0) {
                dismissible = false;
            }
            // Locals are captured here so the dialog lambda sees the values resolved after
            // defaults.
            Integer iconResLocal = iconResValue;
            TextStyle textStyleLocal = textStyleValue;
            boolean dismissibleLocal = dismissible;
            // onDismiss is passed to the host so dismissing the dialog from outside calls the same
            // callback as the secondary button.
            DialogHost.show(onDismiss, null, null, ComposableLambdaKt.composableLambda(1283105495, new Function2() {
                @Override
                public final Object invoke(Object value, Object changed) {
                    Composer composer = (Composer) value;
                    // Mask 0xb with result 2 means the lambda's own slot is unchanged, allowing a
                    // skip.
                    if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.g_2.a_2 modifierCompanion = androidx.compose.ui.g_2.a_2.r;
                        // Card surface: background on a 30dp rounded shape, then 24dp inner
                        // padding.
                        androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.c_2.b(modifierCompanion,
                                Palette.background, RoundedShapes.rounded(DimensionResources.dimension(com.zoho.expense.R.dimen.mt_dimen_30dp, composer))),
                                DimensionResources.dimension(com.zoho.expense.R.dimen.mt_dimen_24dp, composer));
                        Arrangements.HorizontalAlignmentKey horizontalAlignment = Alignment.AlignmentKey.columnAlignment;
                        composer.startReplaceableGroup(-483455358);
                        MeasurePolicy boxMeasurePolicy = ColumnPolicies.measurePolicy(Arrangement.columnArrangement, horizontalAlignment, composer);
                        composer.startReplaceableGroup(-1323940314);
                        int compositeKeyHash = composer.getCompoundKeyHash();
                        CompositionLocals locals = composer.getCurrentLocals();
                        ComposeUiNodes.companion.getClass();
                        e_2$a constructor = ComposeUiNodes.NodeFactoryCompanion.constructor;
                        ComposableLambda contentLambda = LayoutNodeBuilder.contentOf(modifier);
                        // A layout node needs an applier; composing outside one fails here rather
                        // than emitting a broken tree.
                        if (composer.getApplier() == null) {
                            ComposerError.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        // A new node is created on first composition; on recomposition the
                        // existing node is reused and only its setters run.
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeUiNodes.NodeFactoryCompanion.SetMeasurePolicy setMeasurePolicy = ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy;
                        ComposerSetter.set(boxMeasurePolicy, setMeasurePolicy, composer);
                        ComposeUiNodes.NodeFactoryCompanion.SetDensity setDensity = ComposeUiNodes.NodeFactoryCompanion.setDensity;
                        ComposerSetter.set(locals, setDensity, composer);
                        ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
                        // The key hash is written only on insert or when it differs from the
                        // remembered one, saving a redundant node update.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            NodeUpdater.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        androidx.recyclerview.widget.f_2.b(0, contentLambda, new ComposableContent<>(composer), composer, 2058660585);
                        composer.startReplaceableGroup(200256505);
                        Arrangements.VerticalArrangement verticalAlignment = Alignment.AlignmentKey.rowAlignment;
                        String titleText = title;
                        // The whole title row, icon included, is emitted only when a title is
                        // given; a null title leaves no row and no icon even if iconRes is set.
                        if (titleText != null) {
                            composer.startReplaceableGroup(693286680);
                            MeasurePolicy rowMeasurePolicy = RowPolicies.measurePolicy(Arrangement.rowArrangement, verticalAlignment, composer);
                            composer.startReplaceableGroup(-1323940314);
                            int rowCompositeKeyHash = composer.getCompoundKeyHash();
                            CompositionLocals rowLocals = composer.getCurrentLocals();
                            ComposableLambda rowContent = LayoutNodeBuilder.contentOf(modifierCompanion);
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
                            ComposerSetter.set(rowMeasurePolicy, setMeasurePolicy, composer);
                            ComposerSetter.set(rowLocals, setDensity, composer);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowCompositeKeyHash)) {
                                NodeUpdater.update(rowCompositeKeyHash, composer, rowCompositeKeyHash, setCompositeKeyHash);
                            }
                            androidx.recyclerview.widget.f_2.b(0, rowContent, new ComposableContent<>(composer), composer, 2058660585);
                            composer.startReplaceableGroup(412831706);
                            Integer iconResInner = iconResLocal;
                            // The icon is 18dp square with a 5dp gap before the title, tinted by
                            // textStyle when present.
                            if (iconResInner != null) {
                                ImageComposables.ResourceImage(iconResInner,
                                        androidx.compose.foundation.layout.f_2.m(modifierCompanion,
                                        DimensionResources.dimension(com.zoho.expense.R.dimen.mt_dimen_18dp, composer)), null, textStyleLocal, null, composer, 0,
                                        20);
                                TabCallback.place(androidx.compose.foundation.layout.e_2.h(modifierCompanion,
                                        DimensionResources.dimension(com.zoho.expense.R.dimen.mt_dimen_5dp, composer), 0.0F, 2), composer);
                            }
                            composer.endReplaceableGroup();
                            TextComponents.headerText(titleText, null, null, 0L, com.zoho.expense.R.dimen.mt_size_20sp, null, null, 0, 0, composer, 0,
                                    494);
                            SpacerComponent.end(composer);
                        }
                        composer.endReplaceableGroup();
                        // 10dp vertical gap between the header and description, and 12dp before
                        // the button row.
                        TabCallback.place(androidx.compose.foundation.layout.e_2.h(modifierCompanion, 0.0F,
                                DimensionResources.dimension(com.zoho.expense.R.dimen.mt_dimen_10dp, composer), 1), composer);
                        Integer textSize = com.zoho.expense.R.dimen.mt_size_15sp;
                        TextAttribute lineSpacing = new TextAttribute(3);
                        TextComponents.bodyText(description, null, 0L, textSize, lineSpacing, null, 0, null, 0, composer, 0, 486);
                        TabCallback.place(androidx.compose.foundation.layout.e_2.h(modifierCompanion, 0.0F,
                                DimensionResources.dimension(com.zoho.expense.R.dimen.mt_dimen_12dp, composer), 1), composer);
                        composer.startReplaceableGroup(693286680);
                        MeasurePolicy columnMeasurePolicy = RowPolicies.measurePolicy(Arrangement.rowArrangement, verticalAlignment, composer);
                        composer.startReplaceableGroup(-1323940314);
                        int columnCompositeKeyHash = composer.getCompoundKeyHash();
                        CompositionLocals columnLocals = composer.getCurrentLocals();
                        ComposableLambda columnContent = LayoutNodeBuilder.contentOf(modifierCompanion);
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
                        ComposerSetter.set(columnMeasurePolicy, setMeasurePolicy, composer);
                        ComposerSetter.set(columnLocals, setDensity, composer);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnCompositeKeyHash)) {
                            NodeUpdater.update(columnCompositeKeyHash, composer, columnCompositeKeyHash, setCompositeKeyHash);
                        }
                        androidx.recyclerview.widget.f_2.b(0, columnContent, new ComposableContent<>(composer), composer, 2058660585);
                        RowScope rowScope = RowScope.INSTANCE;
                        composer.startReplaceableGroup(412866891);
                        String secondaryText = secondaryButton;
                        // The secondary button appears only when its label is non-null; it uses a
                        // white background, calls onDismiss, and is followed by a 10dp gap.
                        if (secondaryText != null) {
                            androidx.compose.ui.g_2 buttonModifier = ButtonScope.fillWeight(modifierCompanion, 1.0F);
                            Shape buttonShape = RoundedShapes.rounded(DimensionResources.dimension(com.zoho.expense.R.dimen.mt_dimen_45dp, composer));
                            Padding buttonPadding = ButtonStyles.contentPadding;
                            ButtonColors buttonColors = ButtonStyles.colors(ColorResources.color(com.zoho.expense.R.color.colorPrimaryWhite, composer), 0L, 0L,
                                    composer, 14);
                            float padV = DimensionResources.dimension(com.zoho.expense.R.dimen.mt_dimen_15dp, composer);
                            float padH = DimensionResources.dimension(com.zoho.expense.R.dimen.mt_dimen_20dp, composer);
                            Padding paddingValues = new Padding(padH, padV, padH, padV);
                            ComposableLambda secondaryLabel = ComposableLambdaKt.composableLambda(382836969, new ButtonTextLambda(secondaryText), composer);
                            DialogButtons.button(onDismiss, buttonModifier, false, buttonShape, paddingValues, buttonColors, null, secondaryLabel, composer, 12582912, 68);
                            TabCallback.place(androidx.compose.foundation.layout.e_2.h(modifierCompanion,
                                    DimensionResources.dimension(com.zoho.expense.R.dimen.mt_dimen_10dp, composer), 0.0F, 2), composer);
                        }
                        composer.endReplaceableGroup();
                        boolean hasSecondary;
                        // With a secondary button the confirm button fills its weight share;
                        // without one it keeps weight 1 but not fill.
                        if (secondaryText != null) {
                            hasSecondary = true;
                        } else {
                            hasSecondary = false;
                        }
                        androidx.compose.ui.g_2 confirmModifier = rowScope.weight(modifierCompanion, 1.0F, hasSecondary);
                        Shape confirmShape = RoundedShapes.rounded(DimensionResources.dimension(com.zoho.expense.R.dimen.mt_dimen_45dp, composer));
                        Padding confirmPadding = ButtonStyles.contentPadding;
                        boolean isDismissible = dismissibleLocal;
                        // Dismissible dialogs render the confirm button red, others blue; the
                        // label lambda receives the same flag.
                        ButtonColors confirmColors = ButtonStyles.colors(ColorResources.color(isDismissible ? com.zoho.expense.R.color.light_fab_red
                                : com.zoho.expense.R.color.mt_button_bg_blue_color, composer), 0L, 0L, composer, 14);
                        float confirmPadV = DimensionResources.dimension(com.zoho.expense.R.dimen.mt_dimen_15dp, composer);
                        float confirmPadH = DimensionResources.dimension(com.zoho.expense.R.dimen.mt_dimen_20dp, composer);
                        Padding confirmPaddingValues = new Padding(confirmPadH, confirmPadV, confirmPadH, confirmPadV);
                        ComposableLambda confirmLabel = ComposableLambdaKt.composableLambda(-75112604, new ColoredButtonLambda(primaryButton, isDismissible), composer);
                        DialogButtons.button(onConfirm, confirmModifier, false, confirmShape, confirmPaddingValues, confirmColors, null, confirmLabel, composer, 12582912, 68);
                        // The end calls close, in reverse, the groups and nodes opened above;
                        // their count and order must match the start calls exactly.
                        composer.endReplaceableGroup();
                        composer.endNode();
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        composer.endNode();
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                    }
                    return Unit.INSTANCE;
                }
            }, composerImpl), composerImpl, dirty >> 15 & 0xe | 0xc00, 6);
        }
        // Re-invokes this composable with the same arguments on recomposition
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block re-runs this composable with the original bit masks so defaults
            // are resolved the same way.
            scope.block = new AlertDialogContent(title, description, primaryButton, secondaryButton, onConfirm, onDismiss, iconResValue, textStyleValue, dismissible, changedBits, changedBits2);
        }
    }

    /**
     * Shows text in a dialog window with a spinner; it recomposes only when text changes.
     */
    public static final void showBanner(String text, Composer composer, int changed) {
        ComposerImpl composerImpl = composer.startRestartGroup(1627902127);
        // The inline check computes the text slot bits and skips when they report unchanged.
        if ((((changed & 0xe) == 0 ? (composerImpl.changed(text) ? 4 : 2) | changed : changed) & 0xb) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            DialogWindow.show(new ServiceLoaderInitializer(0), new WindowProperties(20), ComposableLambdaKt.composableLambda(9416454, new DialogHeaderContent(text), composerImpl), composerImpl, 438);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new AltStringContentLambda(text, changed);
        }
    }
}
