/*
 * Lays out a snackbar's content as a column. The content is an optional icon tinted with the
 * default color and followed by a 10dp spacer, then the snackbar's message text in the same color
 * and a trailing spacer. Each instance captures the icon resource and the SnackbarData whose
 * message is read on every composition. invoke builds the column node by hand: it computes the
 * measure policy, opens groups, creates or reuses the layout node, writes the policy, locals and
 * key hash, then emits the children.
 */
package mileage.ui;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.Alignment;
import errors.ComposerError;
import app.ui.components.ImageComposables;
import app.ui.components.TextComponents;
import dimens.DimensionResources;
import kotlin.jvm.functions.Function2;
import graphics.ColorFilterFactory;
import graphics.Colors;
import app.ui.graphics.PorterDuffModeFactory;
import app.ui.graphics.TintedColorFilter;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.SnackbarData;
import material.SpacerComponent;
import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import nodes.NodeUpdater;
import runtime.ComposableContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import spacing.TabCallback;
import app.compose.ComposeUiNodes;
import app.compose.SetCompositeKeyHash;
import app.coroutine.threading.ColorUtils;
import app.coroutine.threading.ComposerSetter;

public final class MileageIconLabel implements Function2 {
    /**
     * A null value means neither the icon nor its spacer is drawn, and only the message appears.
     */
    public final Integer iconRes;
    /**
     * Read on every composition for the message text in its visuals.
     */
    public final SnackbarData session;

    public MileageIconLabel(Integer iconResId, SnackbarData session) {
        this.iconRes = iconResId;
        this.session = session;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Composer composer = (Composer) composerObj;
        // Flags masked with 11 equal 2 only when no input changed. Only then, and only if the
        // composer is skipping, is the previous output kept.
        if ((((Number) flags).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Alignment.Horizontal verticalArrangement = Alignment.AlignmentKey.Center;
            composer.startReplaceableGroup(693286680);
            Modifier.Companion companion = Modifier.Companion.r;

            // Children stack from the top and are centred across the column's width.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), verticalArrangement, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // The key hash and composition locals are read before the node starts so they can be
            // written into it just after.
            int currentCompoundKeyHash = composer.getCurrentCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            androidx.compose.ui.node.e_2$a factory = ComposeUiNodes.NodeFactory.Constructor;
            ComposableLambda columnComposeContent = LayoutNodeBuilder.layoutNode(companion);
            // Without an applier no node can be emitted, so composition stops here, before
            // startNode.
            if (composer.getApplier() == null) {
                ComposerError.fail();
                throw null;
            }
            composer.startNode();
            // On first composition a new layout node is built from the factory. On later passes
            // the existing node is reused and only updated.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Pushes the measure policy and composition locals into the node that was just
            // started.
            ComposerSetter.set(columnMeasurePolicy, ComposeUiNodes.NodeFactory.SetMeasurePolicy, composer);
            ComposerSetter.set(currentCompositionLocalMap, ComposeUiNodes.NodeFactory.SetDensity, composer);
            SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.NodeFactory.SetCompositeKeyHash;
            // The key hash is written when the node is new or when the remembered value differs
            // from the current hash. Otherwise the write is skipped.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompoundKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(currentCompoundKeyHash, composer, currentCompoundKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, columnComposeContent, new ComposableContent<>(composer), composer, 2058660585);
            // The optional icon sits in its own replaceable group, so iconRes switching between
            // null and a value does not disturb the text that follows.
            composer.startReplaceableGroup(239367159);
            // Optional leading icon, tinted with the default color
            Integer icon = this.iconRes;
            if (icon != null) {
                int icon2 = icon.intValue();
                // The icon's modifier is built from the 18dp dimension resource, so it follows
                // resource overrides.
                Modifier sizedModifier = androidx.compose.foundation.layout.f_2.m(companion, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_18dp, composer));
                long defaultColor = Colors.Default;
                // The tint filter depends on the platform level. API 29 and above use the
                // factory's color filter, and older versions use a PorterDuffColorFilter built
                // from the ARGB form of the same color. Both use mode 5.
                ImageComposables.ResourceImage(icon2, sizedModifier, null, new TintedColorFilter(defaultColor, 5, Build.VERSION.SDK_INT >= 29 ? ColorFilterFactory.ColorFilterApi.createColorFilter(defaultColor, 5) : new PorterDuffColorFilter(ColorUtils.toArgb(defaultColor), PorterDuffModeFactory.toPorterDuffMode(5))), null, composer, 3072, 20);
                // The gap between icon and message comes from the 10dp dimension.
                TabCallback.Spacer(androidx.compose.foundation.layout.f_2.p(companion, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_10dp, composer)), composer);
            }
            composer.endReplaceableGroup();
            // The message is drawn in Colors.Default, the same color as the icon tint, so icon and
            // text match.
            TextComponents.AnnotatedLabelText(this.session.getVisuals().getMessage(), null, null, Colors.Default, null, null, null, 0, 0, composer, 3072, 502);
            SpacerComponent.Spacer(composer);
        }
        return Unit.INSTANCE;
    }
}
