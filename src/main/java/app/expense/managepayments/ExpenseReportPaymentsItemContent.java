/*
 * Composes the lazy-list item shown for an expense report: a Box fills the parent item and centers
 * a Column holding a body text from a string resource, the shared action buttons and a tall bottom
 * spacer. The captured report supplies the counts given to the buttons. The advance count comes
 * from its unapplied advance list, and the refund count from its unapplied refund list only when
 * refunds are shown. Layout nodes are emitted by hand through the Composer, so every start call
 * made in invoke is matched by an end call at the close of the else branch.
 */
package app.expense.managepayments;


import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.compose.ui.Modifier;

import app.advancepayment.ui.AdvancePaymentComposables;
import app.ui.text.TextComposables;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;



import java.util.ArrayList;

import model.AdvancePayment.Payment;
import model.ExpenseReport.ExpenseReportDetails;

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
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.components.ComposeValues;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.BoxKt;

public final class ExpenseReportPaymentsItemContent implements Function3 {
    public final boolean $canEdit;
    public final ExpenseReportDetails expenseReport;
    public final Function1 onAction;
    public final boolean canRemove;
    public final boolean $showRefunds;
    public final Context context;
    public final ManagedActivityResultLauncher<Intent, ActivityResult> $launcher;

    public ExpenseReportPaymentsItemContent(Function1 onAction, Context context, ManagedActivityResultLauncher launcher, ExpenseReportDetails expenseReport, boolean canEdit, boolean canRemove, boolean showRefunds) {
        this.$canEdit = canEdit;
        this.expenseReport = expenseReport;
        this.onAction = onAction;
        this.canRemove = canRemove;
        this.$showRefunds = showRefunds;
        this.context = context;
        this.$launcher = launcher;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int refundCount = 0;
        LazyItemScope item = (LazyItemScope) o;
        Composer composer = (Composer) o1;
        // changed carries the caller's per-parameter change flags, and the bits under 0xe describe
        // item.
        int changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Skip recomposition when nothing this item depends on has changed.
        if ((((changed & 0xe) == 0 ? changed | (composer.changed(item) ? 4 : 2) : changed) & 0x5b) == 18 && composer.getSkipping()) {
            // When the bits under 0xe are 0, the composer is asked about item, adding 4 if it
            // changed or 2 if not. For example, changed 16 with an unchanged item gives 18, which
            // stays 18 under the 0x5b mask, so the whole item is skipped while the composer is
            // skipping. Changed 0 gives 2 or 4, so it always recomposes.
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // The box takes the full size of the parent lazy item, at fraction 1.0, and centers
            // its child.
            Modifier boxModifier = item.fillParentMaxSize(companion, 1.0F);
            Alignment contentAlignment = Alignment.Companion.getCenter();
            composer.startReplaceableGroup(733328855);
            // The measure policy is remembered for this alignment, with minimum constraints not
            // propagated to the child.
            MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int boxKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            ComposableLambda boxContent = LayoutNodeBuilder.materializerOf(boxModifier);
            // Nodes can only be emitted through an applier; without one, the error helper is
            // called and the method stops before building the layout.
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new layout node is created from the UI node constructor; on
            // recomposition the node already in this slot is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // The measure policy and the resolved composition locals are written into the node
            // through the UI node setter functions.
            ComposerSetter.set(boxMeasurePolicy, setMeasurePolicy, composer);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerSetter.set(boxLocalMap, setLocalMap, composer);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is written only when the node is new or the remembered hash
            // differs, so an unchanged hash causes no node update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash);
            }
            // Hands the materializer built from boxModifier to the setter helper before the box's
            // children are emitted.
            ComposerSetter.materialize(0, boxContent, composer, 2058660585);
            Alignment.Horizontal startAlignment = Alignment.Companion.getCenterHorizontally();
            Arrangement.Horizontal topArrangement = Arrangement.INSTANCE.getStart();
            // Children of the column are separated by a 12dp dimension resource and centered
            // horizontally.
            Arrangement.HorizontalOrVertical columnArrangement = ComposeValues.spacedBy(DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_12dp, composer));
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(columnArrangement, startAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            // The column's materializer uses the bare Modifier, so the column adds no size or
            // padding of its own.
            ComposableLambda columnContent = LayoutNodeBuilder.materializerOf(companion);
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // Repeats the create-or-reuse, setter and key-hash sequence for the column node,
            // reusing the box's node constructor and setter functions.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(columnMeasurePolicy, setMeasurePolicy, composer);
            ComposerSetter.set(columnLocalMap, setLocalMap, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, columnContent, composer, 2058660585);
            // The message spans the full width, with its font size taken from a 16sp dimension
            // resource.
            TextComposables.BodyText(StringResources_androidKt.stringResource(com.zoho.expense.R.string.ze_empty_reported_advance_in_report, composer, 0),
                    SizeKt.fillMaxWidth(companion, 1.0F), Integer.valueOf(3), 0L,
                    TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_16sp, composer)), 0L, 0L, 0, null, 0,
                    false, null, composer, 48, 0, 4072);
            ExpenseReportDetails expenseReport = this.expenseReport;
            ArrayList<Payment> unAppliedAdvanceList = expenseReport.getUnAppliedAdvanceList();
            // A null list counts as zero; for example, a report with three unapplied advances
            // gives advanceCount 3.
            int advanceCount = unAppliedAdvanceList != null ? unAppliedAdvanceList.size() : 0;
            // The callback is built only when removal is allowed; otherwise ActionButtons receives
            // null in that argument.
            MultiActionCallback removeCallback = canRemove ? new MultiActionCallback(context, expenseReport, $launcher, 0) : null;
            // refundCount stays 0 unless refunds are shown and the report has a refund list; for
            // example, showRefunds false with two refunds still passes 0.
            if ($showRefunds) {
                ArrayList<Payment> unAppliedRefunds = expenseReport.getUnAppliedRefunds();
                if (unAppliedRefunds != null) {
                    refundCount = unAppliedRefunds.size();
                }
            }
            Function1 onAction = this.onAction;
            // Unlike PaymentSectionItemContent, this call always passes false as the second flag
            // and takes the last count from the report instead of passing 0.
            AdvancePaymentComposables.ActionButtons(this.$canEdit, false, advanceCount, onAction, removeCallback, refundCount, composer, 48, 0);
            // A spacer padded with the 300dp dimension resource, with its other three padding
            // values zero, adds space after the buttons.
            SpacerKt.Spacer(ComposeValues.padding(companion, 0.0F, 0.0F, 0.0F, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_300dp, composer), 7), composer, 0);
            // These end calls close, in reverse order, what was opened for the column and then for
            // the box. A start call added or removed above without its matching end here leaves
            // the composer's groups unbalanced.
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
}
