/*
 * Draws one expense entry of a lazy list as a clickable column. invoke receives the item scope,
 * the composer and the change flags. Unless the skip test passes, it builds a full-width column
 * made clickable through an ExpenseConfirmAction carrying the captured expense, IDs, context,
 * launcher and onClick, and padded by the 20dp dimension. The column holds a date and total row, a
 * category caption, a payee row, an optional status chip and a divider. Every nullable text from
 * Expenses becomes an empty string before display, and each layout node is opened and closed with
 * the same composer call order.
 */
package app.card.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;

import com.zoho.expense.expenseV2.ui.card.model.Expenses;


import errors.ComposerError;
import app.coroutine.threading.ComposerSetter;
import nodes.NodeUpdater;
import measure.LayoutNodeBuilder;
import dimens.DimensionResources;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.components.ComposeValues;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;

public final class ExpenseItemContent implements Function3 {
    public final Expenses $expenses;
    public final String $referenceId;
    public final String $reportId;
    public final Context $context;
    /**
     * $activityLauncher and $onClick are not used directly in invoke; they only travel into the
     * ExpenseConfirmAction created for the click.
     */
    public final ManagedActivityResultLauncher<Intent, ActivityResult> $activityLauncher;
    public final Function0<Unit> $onClick;

    public ExpenseItemContent(Expenses expenses, String referenceId, String reportId, Context context, ManagedActivityResultLauncher<Intent, ActivityResult> activityLauncher, Function0<Unit> onClick) {
        this.$expenses = expenses;
        this.$referenceId = referenceId;
        this.$reportId = reportId;
        this.$context = context;
        this.$activityLauncher = activityLauncher;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        LazyItemScope itemScope = (LazyItemScope) o;
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        tt.l_2.g(itemScope, "$this$item");
        // With intValue 16, 16 & 0x51 equals 16, so while the composer is skipping, the item is
        // left as last composed. Values such as 0 or 17 mask to 0 and 17, so the item is always
        // rebuilt.
        if ((intValue & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            Function0<Unit> onClick = this.$onClick;
            String referenceId = this.$referenceId;
            String reportId = this.$reportId;
            Context context = this.$context;
            Expenses expenses = this.$expenses;
            ManagedActivityResultLauncher<Intent, ActivityResult> activityLauncher = this.$activityLauncher;
            // A new ExpenseConfirmAction is built on every recomposition of this item and captures
            // the field values current at that moment.
            Modifier clickableModifier = ComposeValues.padding(ComposeValues.clickable(fillWidth,
                    new ExpenseConfirmAction(expenses, referenceId, reportId, context, activityLauncher, onClick)), DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_20dp, composer), 0.0F, 2);
            // Outer column
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            // nodeFactory is read once and reused for both rows, as are the three setters fetched
            // below.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            ComposableLambda content = LayoutNodeBuilder.materializerOf(clickableModifier);
            // If invalidApplier returns normally, throw null raises a NullPointerException, so
            // this path never falls through to the node steps.
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition getInserting is true, so a new layout node is created from
            // nodeFactory. On later passes the existing node is reused instead.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // The measure policy and composition locals are set before the key hash and before the
            // modifier content is materialized. Both rows below repeat exactly this order.
            ComposerSetter.set(columnPolicy, setMeasurePolicy, composer);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerSetter.set(localMap, setLocalMap, composer);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written when the node is inserted, or when the remembered value no
            // longer equals the current compound key hash, for example after the item's position
            // in the composition changes.
            if (composer.getInserting() || !tt.l_2.b(composer.rememberedValue(), compositeKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, content, composer, 2058660585);
            // Row with date and total
            Modifier rowModifier = SizeKt.fillMaxWidth(companion, 1.0F);
            // SpaceBetween places the date at the start and the total at the end of the full-width
            // row, with both centered vertically.
            Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            ComposableLambda rowContent = LayoutNodeBuilder.materializerOf(rowModifier);
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(rowPolicy, setMeasurePolicy, composer);
            ComposerSetter.set(rowLocalMap, setLocalMap, composer);
            if (composer.getInserting() || !tt.l_2.b(composer.rememberedValue(), rowKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, rowContent, composer, 2058660585);
            // updatedModel is the same $expenses reference read again, and every text below comes
            // from it.
            Expenses updatedModel = this.$expenses;
            String dateFormatted = updatedModel.getDateFormatted();
            // A null formatted date is shown as empty text instead of failing. Total, category,
            // merchant, status and formatted status use the same fallback.
            String date = dateFormatted == null ? "" : dateFormatted;
            app.ui2.FormFieldsKt.richText(date, null, null, 0L, TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_15sp, composer)),
                    0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4078);
            String totalFormatted = updatedModel.getTotalFormatted();
            String total = totalFormatted == null ? "" : totalFormatted;
            app.ui2.FormFieldsKt.richText(total, null, null, 0L, TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_16sp, composer)),
                    0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4078);
            // These four calls unwind the date row in the reverse order of its opening steps.
            // Removing or reordering one would leave the composer's groups unbalanced for
            // everything emitted after it.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            String categoryName = updatedModel.getCategoryName();
            String category = categoryName == null ? "" : categoryName;
            // The category caption sits in the outer column below the date row. It is offset by
            // the 5dp dimension and uses its own 16sp size.
            long categoryFontSize = TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_16sp, composer));
            app.ui2.FormFieldsKt.captionText(category,
                    ComposeValues.padding(companion, 0.0F, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_5dp, composer), 0.0F, 0.0F, 13), null, 0L, categoryFontSize, 0L, 0L, 0, null,
                    composer, 0, 492);
            // Row with payee label and merchant name
            Modifier payeeRowModifier = ComposeValues.padding(companion, 0.0F, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_3dp, composer), 1);
            // Start arrangement puts the payee label and the merchant name side by side, unlike
            // the spread-out date row above.
            composer.startReplaceableGroup(693286680);
            MeasurePolicy payeeRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int payeeRowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap payeeRowLocalMap = composer.getCurrentCompositionLocalMap();
            ComposableLambda payeeRowContent = LayoutNodeBuilder.materializerOf(payeeRowModifier);
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(payeeRowPolicy, setMeasurePolicy, composer);
            ComposerSetter.set(payeeRowLocalMap, setLocalMap, composer);
            if (composer.getInserting() || !tt.l_2.b(composer.rememberedValue(), payeeRowKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(payeeRowKeyHash, composer, payeeRowKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, payeeRowContent, composer, 2058660585);
            // The payee label comes from a string resource. The merchant name follows it, spaced
            // by the 6dp dimension.
            app.ui2.FormFieldsKt.richText(StringResources_androidKt.stringResource(com.zoho.expense.R.string.ze_payee_with_colon, composer, 0),
                    null, null, 0L, TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_15sp, composer)), 0L, 0L,
                    0, null, 0, false, null, composer, 0, 0, 4078);
            String merchantName = updatedModel.getMerchantName();
            app.ui2.FormFieldsKt.richText(merchantName == null ? "" : merchantName,
                    ComposeValues.padding(companion, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_6dp, composer), 0.0F, 0.0F, 0.0F, 14), null, 0L, 0L, 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4092);
            // This is the same four-step unwinding as the date row, now closing the payee row.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // The replace group wraps the optional chip so the group structure stays stable
            // whether or not the chip is emitted from one composition to the next.
            composer.startReplaceGroup(-424277806);
            // TextUtils.isEmpty treats null and an empty string alike, so a missing status hides
            // both the 10dp spacer and the chip. Any non-empty status shows them, with
            // statusFormatted, or an empty string when that is null, as the chip's second text.
            if (!TextUtils.isEmpty(updatedModel.getStatus())) {
                SpacerKt.Spacer(ComposeValues.padding(companion, 0.0F, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_10dp, composer), 0.0F, 0.0F, 13), composer, 0);
                String status = updatedModel.getStatus();
                String statusText = status == null ? "" : status;
                String statusFormatted = updatedModel.getStatusFormatted();
                app.ui2.FormFieldsKt.tagChip(statusText, statusFormatted == null ? "" : statusFormatted, null, 0L, composer, 0, 12);
            }
            composer.endReplaceGroup();
            // The divider ends every item, sitting below the chip when one is shown, with the 10dp
            // dimension as spacing.
            app.ui2.FieldComponents.fieldDivider(ComposeValues.padding(companion, 0.0F, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_10dp, composer), 1), 0L, 0, composer, 0, 6);
            // endGroups is the only closing call for the outer column opened at the top. It must
            // stay last so that both rows, the caption, the chip and the divider remain inside
            // that column.
            ComposerSetter.endGroups(composer, false, true, false, false);
        }
        return Unit.INSTANCE;
    }
}
