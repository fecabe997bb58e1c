/*
 * Sticky header for a payment list: a full-width Row with a fixed background and 5dp padding lays
 * out a title from titleRes and, at the far end, a clickable remove text. The remove text appears
 * only when canRemove is true and the payment list is non-empty. Clicking it runs a remembered
 * OpenSheetAction, which asks through onAction for the refund or advance sheet depending on
 * canEdit. The Row's layout node is emitted by hand through the Composer, so each start call in
 * invoke has a matching end call at the close of the else branch.
 */
package app.expense.managepayments;

import androidx.compose.ui.Modifier;

import app.ui.text.TextComposables;


import kotlin.Unit;



import java.util.Collection;
import java.util.List;

import model.AdvancePayment.Payment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import errors.ComposerError;
import app.coroutine.threading.ComposerSetter;
import nodes.NodeUpdater;
import measure.LayoutNodeBuilder;
import dimens.DimensionResources;
import colors.ColorResources;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.components.ComposeValues;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.graphics.ColorKt;

public final class RemoveAllHeaderContent implements Function3 {
    public final int $titleRes;
    public final boolean $canRemove;
    public final Object $payments;
    public final Function1<AdvanceSheetEvent, Unit> $onAction;
    public final boolean $canEdit;

    public RemoveAllHeaderContent(int titleRes, boolean canRemove, List<Payment> payments, Function1<? super AdvanceSheetEvent, Unit> onAction, boolean canEdit) {
        this.$titleRes = titleRes;
        this.$canRemove = canRemove;
        this.$payments = payments;
        this.$onAction = (Function1<AdvanceSheetEvent, Unit>) onAction;
        this.$canEdit = canEdit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope stickyHeader = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(stickyHeader, "$this$stickyHeader");
        // Only the bits under 0x51 are tested, so the header scope never triggers recomposition;
        // changed 16 skips while the composer is skipping, and changed 17 recomposes.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // Modifiers apply in order: full width, then the fixed background color in a
            // rectangle, then 5dp padding inside that background.
            Modifier rowModifier = ComposeValues.padding(ComposeValues.background(SizeKt.fillMaxWidth(companion, 1.0F), ColorKt.Color(4294967295L), RectangleShapeKt.getRectangleShape()), DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_5dp, composer));
            // Children are bottom-aligned and pushed apart with space between them, so the title
            // sits at the start and the remove text at the end.
            Alignment.Vertical verticalAlignment = Alignment.Companion.getBottom();
            Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.getSpaceBetween();
            composer.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            ComposableLambda rowContent = LayoutNodeBuilder.materializerOf(rowModifier);
            // No node can be emitted without an applier; in that case the error helper is called
            // and the method stops.
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new layout node is created on first composition, and the existing one is reused
            // afterwards.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            ComposerSetter.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written to the node only when inserting, or when it differs from the
            // remembered value.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, rowContent, composer, 2058660585);
            // The title takes its size from a 17sp dimension resource and uses a 5dp dimension in
            // its padding.
            TextComposables.TitleText(StringResources_androidKt.stringResource(this.$titleRes, composer, 0),
                    ComposeValues.padding(companion, 0.0F, 0.0F, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_5dp, composer), 0.0F, 11), null, 0L,
                    TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_17sp, composer)), 0L, 0L, 0, null, composer, 0,
                    492);
            // The conditional remove text sits in its own replace group, so the composer can add
            // or drop it cleanly when the condition flips between passes.
            composer.startReplaceGroup(1720148366);
            // The remove action is shown only when removal is allowed and there is something to remove.
            if (this.$canRemove && !((Collection) this.$payments).isEmpty()) {
                String removeText = StringResources_androidKt.stringResource(com.zoho.expense.R.string.ze_android_remove, composer, 0);
                long removeTextSize = TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_15sp, composer));
                long primaryColor = ColorResources.colorResource(com.zoho.expense.R.color.colorPrimary, composer);
                // Clipping to a circle shape before the clickable modifier keeps the click
                // feedback inside the rounded bounds.
                Modifier clippedModifier = ClipKt.clip(companion, RoundedCornerShapeKt.getCircleShape());
                composer.startReplaceGroup(1720161560);
                Function1<AdvanceSheetEvent, Unit> onAction = this.$onAction;
                boolean onActionChanged = composer.changed(onAction);
                boolean canEdit = this.$canEdit;
                // The non-short-circuit | makes both composer.changed calls run on every pass,
                // keeping the composer's recorded slots in the same order. With ||, a changed
                // onAction would skip the canEdit check.
                boolean invalid = onActionChanged | composer.changed(canEdit);
                Object remembered = composer.rememberedValue();
                // The click handler is rebuilt only when onAction or canEdit changes, or when
                // nothing is remembered yet. For example, canEdit turning true replaces it with
                // one that requests the refund sheet.
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    remembered = new OpenSheetAction(onAction, canEdit);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.endReplaceGroup();
                // The remove text is drawn in the primary color at a 15sp resource size, with 2dp
                // padding applied after the clickable modifier.
                TextComposables.BodyText(removeText,
                        ComposeValues.padding(ComposeValues.clickable(clippedModifier, onClick), DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_2dp, composer)), null, primaryColor, removeTextSize, 0L, 0L, 0, null, 0, false,
                        null, composer, 0, 0, 4068);
            }
            // Closes the conditional group on both paths, so it balances the start call above
            // whether or not the remove text was shown.
            composer.endReplaceGroup();
            // The remaining calls close the Row's node and groups in reverse order of opening;
            // each must stay paired with its start call above.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
