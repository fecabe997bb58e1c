/*
 * Composable body that lays out a Row holding an optional drawable icon followed by the snackbar's
 * message text. It is invoked with the composer and a change-flags int, and skips the whole group
 * when nothing changed and skipping is allowed. Otherwise it opens the Row's layout node, sets its
 * measure policy, composition locals and key hash, and materializes the modifier. It then emits
 * the icon with an 18dp size and a 10dp spacer when an icon is set, then the label, and closes the
 * layout with endLayout.
 */
package mileage.ui;

import androidx.compose.ui.Alignment;
import app.compose.ComposeUiNodes;
import app.compose.ComposeUiNodes.NodeFactoryCompanion;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
import kotlin.jvm.internal.Intrinsics;
import app.ui.components.ImageComposables;
import app.ui.components.TextComponents;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import dimens.DimensionResources;
import errors.ComposerError;
import kotlin.jvm.functions.Function2;
import graphics.Palette;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import material.LayoutGroups;
import androidx.compose.material3.SnackbarData;
import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import spacing.TabCallback;
import app.coroutine.threading.ComposerSetter;
import nodes.NodeUpdater;
import androidx.compose.ui.Modifier;
import app.ui.components.ComposeValues;
import androidx.compose.runtime.CompositionLocalMap;

public final class IconSummary implements Function2 {
    public final Integer iconRes;
    public final SnackbarData state;
    public IconSummary(Integer num, SnackbarData textSource) {
        this.iconRes = num;
        this.state = textSource;
    }
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;

        // Mask 11 keeps bits 0, 1 and 3 of the flags; a result of exactly 2 together with
        // getSkipping lets the composer reuse the previous output for this group.
        if ((((Number) arg2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Alignment.Vertical verticalAlignment = Alignment.Companion.getTop();

            composer.startReplaceableGroup(693286680);
            Modifier.Companion padded = Modifier.Companion;
            // Children are placed from the start edge and aligned to the top of the row.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int h = composer.getCompoundKeyHash();
            CompositionLocalMap u = composer.getCurrentCompositionLocalMap();
            ComposeUiNodes.Companion.getClass();
            kotlin.jvm.functions.Function0 b = NodeFactoryCompanion.constructor;
            ComposableLambda content = LayoutNodeBuilder.build(padded);
            // Emitting a node needs an applier; without one the error helper is called before
            // anything is emitted.
            if (composer.getApplier() == null) {
                ComposerError.throwError();
                throw null;
            }
            composer.startNode();
            // On first insertion a new node is built from the constructor factory; on
            // recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(b);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(measurePolicy, NodeFactoryCompanion.setMeasurePolicy, composer);
            ComposerSetter.set(u, NodeFactoryCompanion.setCompositionLocals, composer);
            SetCompositeKeyHash composeScreenTriad = NodeFactoryCompanion.setCompositeKeyHash;
            // The key hash is written only on insertion or when the remembered value differs from
            // the current hash, which avoids redundant updates.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), h)) {
                NodeUpdater.updateCompositeKeyHash(h, composer, h, composeScreenTriad);
            }
            ComposerSetter.materialize(0, content, composer, 2058660585);
            // The icon branch has its own replaceable group, so adding or removing the icon
            // between compositions keeps the group structure consistent.
            composer.startReplaceableGroup(1563346794);
            Integer iconRes = this.iconRes;
            // A null iconRes gives text only: neither the image nor the spacer is emitted.
            if (iconRes != null) {
                ImageComposables.ResourceImage(iconRes, ComposeValues.size(padded, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_18dp, composer)), null, null, null, composer, 0, 28);

                TabCallback.Spacer(ComposeValues.width(padded, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_10dp, composer)), composer);
            }
            composer.endReplaceableGroup();
            // Text comes from the snackbar's visuals message and is always drawn in
            // Palette.labelColor.
            TextComponents.AnnotatedLabelText(this.state.getVisuals().getMessage(), null, null, Palette.labelColor, null, null, null, 0, 0, composer, 3072, 502);
            LayoutGroups.endLayout(composer);
        }
        return Unit.INSTANCE;
    }
}
