package zalvoZa;

import androidx.compose.ui.Alignment;
import alignment.Alignments;

import android.content.Context;
import android.text.TextUtils;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.layout.n0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.e_2$a;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem;

import app.ui2.FormFieldsKt;
import app.ui2.ImagesKt;

import kotlin.Unit;

import dimens.DimensionResources;

import androidx.compose.ui.draw.ClipKt;

import errors.ComposerError;

import kotlin.jvm.functions.Function3;

import graphics.AlphaColors;

import app.listeners.AutoCompleteFactory;

import androidx.compose.foundation.ImageKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import androidx.compose.runtime.internal.ComposableLambda;

import layout.Arrangements;
import layout.BoxPolicies;
import layout.ColumnPolicies;
import layout.RowPolicies;
import layout.WeightModifiers;

import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;

import app.compose.ComposeUiNodes;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;

import colors.ColorResources;
import resources.DrawableResources;

import androidx.compose.runtime.Composer;
import runtime.CompositionLocals;
import androidx.compose.runtime.ProvidableCompositionLocal;
import runtime.SkippableUpdates;

import shapes.ComposeShapes;

import app.status.StatusComposables;

import text.AvatarTexts;

import theme.ThemeColors;
import theme.ThemeLocals;

import filesystem.TextUnits;

import nodes.NodeUpdater;

import app.ui3.AppUtils;

/**
 * Card body for one advance payment list entry, run as a three-argument composable lambda: scope,
 * composer, and the changed bitmask. The fields are fixed at construction, so a new instance is
 * needed for each item or display mode.
 */
public final class AdvancePaymentItemContent implements Function3 {
    public final Context context;
    public final AdvancePaymentListItem item;
    public final boolean showSubmitter;
    public final boolean statusMode;

    /**
     * The argument order differs from the field order: statusMode comes second and showSubmitter
     * third, so call sites must pass them in that order.
     */
    public AdvancePaymentItemContent(AdvancePaymentListItem item, boolean statusMode, boolean showSubmitter, Context context) {
        this.item = item;
        this.statusMode = statusMode;
        this.showSubmitter = showSubmitter;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // Skips the whole card only when the changed bits report no change (mask 0x51 equals 16)
        // and the composer allows skipping; otherwise every node below is emitted again.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each group or node opened from here on must be closed in reverse order before
            // return. The long run of end calls at the bottom matches these starts one for one,
            // and moving or dropping any of them breaks the composer's slot table.
            composer.startReplaceableGroup(-483455358);
            Modifier.Companion modifier = Modifier.Companion.r;
            Arrangements.Vertical columnArrangement = Arrangements.top;
            Alignment.Horizontal columnAlignment = Alignments.Companion.start;
            MeasurePolicy policy1 = ColumnPolicies.columnMeasurePolicy(columnArrangement, columnAlignment, composer);
            composer.startReplaceableGroup(-1323940314);
            int hash1 = ComposerError.currentCompositeKeyHash(composer);
            CompositionLocals locals1 = composer.getCurrentCompositionLocalMap();
            e_2$a constructor1 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
            ComposableLambda content1 = LayoutNodeBuilder.materializerOf(modifier);
            // Nodes can only be emitted with a working applier; invalidApplier reports the problem
            // and the throw ends the method, so createNode is never reached without one.
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new layout node is built only while inserting; on recomposition the existing node
            // is reused, which keeps child state attached to the same node.
            if (composer.getInserting()) {
                composer.createNode(constructor1);
            } else {
                composer.useNode();
            }
            SetCompositeKeyHash setHash1 = AutoCompleteFactory.setPolicyAndLocals(composer, policy1, composer, locals1);
            // The key hash is written only on first insert or when the remembered value differs,
            // so unchanged recompositions skip the update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash1)) {
                NodeUpdater.setCompositeKeyHash(hash1, composer, hash1, setHash1);
            }
            androidx.recyclerview.widget.f_2.b(0, content1, SkippableUpdates.of(composer), composer, 2058660585);

            // Header row: trip number (or date) and the status chip
            Modifier headerModifier = SizeKt.e(modifier);
            Arrangements.HorizontalOrVertical spaceBetween = Arrangements.spaceBetween;
            composer.startReplaceableGroup(693286680);
            Alignment.Vertical rowTop = Alignments.Companion.top;
            MeasurePolicy policy2 = RowPolicies.rowMeasurePolicy(spaceBetween, rowTop, composer);
            composer.startReplaceableGroup(-1323940314);
            int hash2 = ComposerError.currentCompositeKeyHash(composer);
            CompositionLocals locals2 = composer.getCurrentCompositionLocalMap();
            e_2$a constructor2 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
            ComposableLambda content2 = LayoutNodeBuilder.materializerOf(headerModifier);
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            SetCompositeKeyHash setHash2 = AutoCompleteFactory.setPolicyAndLocals(composer, policy2, composer, locals2);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash2)) {
                NodeUpdater.setCompositeKeyHash(hash2, composer, hash2, setHash2);
            }
            androidx.recyclerview.widget.f_2.b(0, content2, SkippableUpdates.of(composer), composer, 2058660585);
            AdvancePaymentListItem item = this.item;
            // Empty and null trip numbers are treated the same. When a trip number exists it heads
            // the card and the date moves to its own line below; otherwise the date takes the
            // header slot. The check at 229 must use the same test, or the date will show twice or
            // not at all.
            if (!TextUtils.isEmpty(item.getTripNumber())) {
                // The two header branches use distinct group keys so the composer does not confuse
                // trip text with date text when the item switches between them.
                composer.startReplaceGroup(933321806);
                String tripNumber = item.getTripNumber();
                String tripText = tripNumber == null ? "" : tripNumber;
                long tripFontSize = TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer));
                float tripTopPadding = DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer);
                FormFieldsKt.text(tripText,
                        PaddingKt.j(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer), tripTopPadding,
                        0.0F, DimensionResources.dimensionResource(R.dimen.size_6dp, composer), 4), null, 0L, tripFontSize, 0L, 0L, 1, null, 0, false,
                        null, composer, 12582912, 0, 3948);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(933978200);
                String dateFormatted = item.getDateFormatted();
                String dateText = dateFormatted == null ? "" : dateFormatted;
                long dateFontSize = TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_16sp, composer));
                float dateStartPadding = DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer);
                float dateEndPadding = DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer);
                FormFieldsKt.textCompact(dateText,
                        PaddingKt.i(modifier, dateStartPadding, DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer),
                        dateEndPadding, DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composer)), null, 0L, dateFontSize, 0L, 0L, 1, null, composer,
                        12582912, 364);
                composer.endReplaceGroup();
            }
            boolean statusMode = this.statusMode;
            String statusFormatted;
            String statusLabel;
            // statusMode chooses which status pair drives the chip: the general status when true,
            // the advance status when false. The label, text color and tint are all taken from the
            // same pair, so the chip stays consistent.
            if (statusMode) {
                statusFormatted = item.getStatusFormatted();
                if (statusFormatted == null) {
                    statusLabel = "";
                } else {
                    // Locale.ROOT keeps the upper-casing independent of the device language. Under
                    // some locales, lower-case letters map to unexpected capitals.
                    statusLabel = statusFormatted.toUpperCase(Locale.ROOT);
                }
            } else {
                statusFormatted = item.getAdvanceStatusFormatted();
                if (statusFormatted == null) {
                    statusLabel = "";
                } else {
                    statusLabel = statusFormatted.toUpperCase(Locale.ROOT);
                }
            }
            String status;
            // statusColor is read inside a replace group whose key depends on the branch, which
            // keeps the composable call positions stable when statusMode changes.
            if (statusMode) {
                composer.startReplaceGroup(1138535502);
                status = item.getStatus();
            } else {
                composer.startReplaceGroup(1138537013);
                status = item.getAdvanceStatus();
            }
            long statusColor = StatusComposables.statusColor(status, composer);
            composer.endReplaceGroup();
            String backgroundStatus;
            if (statusMode) {
                composer.startReplaceGroup(1138544312);
                backgroundStatus = item.getStatus();
            } else {
                composer.startReplaceGroup(1138546680);
                backgroundStatus = item.getAdvanceStatus();
            }
            // The chip background is the same status color at 9% alpha (0.09), so the text reads
            // as the solid tone on a faint tint of itself.
            long statusBackground = AlphaColors.withAlpha(0.09F, StatusComposables.statusColor(backgroundStatus, composer));
            composer.endReplaceGroup();
            Modifier statusModifier = BackgroundKt.b(modifier, statusBackground,
                    ComposeShapes.roundedCornerShape(0.0F, 0.0F, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer), 7));
            float statusVerticalPadding = DimensionResources.dimensionResource(R.dimen.zf_size_4dp, composer);
            FormFieldsKt.text(statusLabel,
                    PaddingKt.g(statusModifier, DimensionResources.dimensionResource(R.dimen.zf_size_14dp, composer), statusVerticalPadding),
                    null, statusColor, TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_12sp, composer)), 0L, 0L, 0, null, 0, false,
                    null, composer, 0, 0, 4068);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();

            // Date below the header when a trip number is shown
            composer.startReplaceGroup(-202706921);
            if (!TextUtils.isEmpty(item.getTripNumber())) {
                String dateFormatted = item.getDateFormatted();
                String dateText = dateFormatted == null ? "" : dateFormatted;
                long dateFontSize = TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_16sp, composer));
                FormFieldsKt.textCompact(dateText,
                        PaddingKt.j(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer),
                        0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer),
                        DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composer), 2), null, 0L, dateFontSize, 0L, 0L, 1, null, composer,
                        12582912, 364);
            }
            composer.endReplaceGroup();

            // Reference number row
            Modifier referenceWidthModifier = SizeKt.e(modifier);
            float referenceBottomPadding = DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composer);
            Modifier referenceModifier = PaddingKt.j(referenceWidthModifier,
                    DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer), 0.0F, 0.0F, referenceBottomPadding, 6);
            Alignment.Vertical rowCenter = Alignments.Companion.centerVertically;
            composer.startReplaceableGroup(693286680);
            Arrangements.Horizontal rowStart = Arrangements.start;
            MeasurePolicy policy3 = RowPolicies.rowMeasurePolicy(rowStart, rowCenter, composer);
            composer.startReplaceableGroup(-1323940314);
            int hash3 = ComposerError.currentCompositeKeyHash(composer);
            CompositionLocals locals3 = composer.getCurrentCompositionLocalMap();
            e_2$a constructor3 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
            ComposableLambda content3 = LayoutNodeBuilder.materializerOf(referenceModifier);
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor3);
            } else {
                composer.useNode();
            }
            SetCompositeKeyHash setHash3 = AutoCompleteFactory.setPolicyAndLocals(composer, policy3, composer, locals3);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash3)) {
                NodeUpdater.setCompositeKeyHash(hash3, composer, hash3, setHash3);
            }
            androidx.recyclerview.widget.f_2.b(0, content3, SkippableUpdates.of(composer), composer, 2058660585);
            String referenceLabel = n0_2.f(R.string.ze_reference_number_label, composer);
            long referenceLabelSize = TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer));
            FormFieldsKt.text(referenceLabel, null, null, 0L, referenceLabelSize, 0L, 0L, 1, null, 0, false, null, composer, 12582912, 0, 3950);
            String referenceNumber = item.getReferenceNumber();
            // Null and empty reference numbers both show "----". Only a non-empty value is read
            // back from the item.
            String referenceText = referenceNumber != null && referenceNumber.length() > 0 ? item.getReferenceNumber() : "----";
            long referenceTextSize = TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer));
            FormFieldsKt.text(referenceText,
                    PaddingKt.j(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer), 0.0F,
                    0.0F, 0.0F, 14), null, 0L, referenceTextSize, 0L, 0L, 1, null, 0, false, null, composer, 12582912, 0, 3948);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();

            // Report row: report name on the left, amount on the right
            Modifier reportWidthModifier = SizeKt.e(modifier);
            float reportStartPadding = DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer);
            float reportBottomPadding = DimensionResources.dimensionResource(R.dimen.zf_size_15dp, composer);
            Modifier reportModifier = PaddingKt.j(reportWidthModifier, reportStartPadding, 0.0F,
                    DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer), reportBottomPadding, 2);
            composer.startReplaceableGroup(693286680);
            MeasurePolicy policy4 = RowPolicies.rowMeasurePolicy(spaceBetween, rowCenter, composer);
            composer.startReplaceableGroup(-1323940314);
            int hash4 = ComposerError.currentCompositeKeyHash(composer);
            CompositionLocals locals4 = composer.getCurrentCompositionLocalMap();
            e_2$a constructor4 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
            ComposableLambda content4 = LayoutNodeBuilder.materializerOf(reportModifier);
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor4);
            } else {
                composer.useNode();
            }
            SetCompositeKeyHash setHash4 = AutoCompleteFactory.setPolicyAndLocals(composer, policy4, composer, locals4);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash4)) {
                NodeUpdater.setCompositeKeyHash(hash4, composer, hash4, setHash4);
            }
            androidx.recyclerview.widget.f_2.b(0, content4, SkippableUpdates.of(composer), composer, 2058660585);
            // The weight of 1 lets the report name take the space left over, so the amount at the
            // row's end keeps its natural width.
            Modifier reportNameModifier = WeightModifiers.weight(SizeKt.e(modifier), 1.0F);
            composer.startReplaceableGroup(693286680);
            MeasurePolicy policy5 = RowPolicies.rowMeasurePolicy(rowStart, rowCenter, composer);
            composer.startReplaceableGroup(-1323940314);
            int hash5 = ComposerError.currentCompositeKeyHash(composer);
            CompositionLocals locals5 = composer.getCurrentCompositionLocalMap();
            e_2$a constructor5 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
            ComposableLambda content5 = LayoutNodeBuilder.materializerOf(reportNameModifier);
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor5);
            } else {
                composer.useNode();
            }
            SetCompositeKeyHash setHash5 = AutoCompleteFactory.setPolicyAndLocals(composer, policy5, composer, locals5);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash5)) {
                NodeUpdater.setCompositeKeyHash(hash5, composer, hash5, setHash5);
            }
            androidx.recyclerview.widget.f_2.b(0, content5, SkippableUpdates.of(composer), composer, 2058660585);
            ImageKt.Image(DrawableResources.painterResource(R.drawable.ic_common_report, composer), "Report Icon", null, null, null, 0.0F,
                    null, composer, 56, 124);
            String reportName = item.getReportName();
            // Same rule as the reference number: a missing or empty report name shows "----".
            String reportText = reportName != null && reportName.length() > 0 ? item.getReportName() : "----";
            long reportTextSize = TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer));
            FormFieldsKt.text(reportText,
                    PaddingKt.j(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer), 0.0F,
                    0.0F, 0.0F, 14), null, 0L, reportTextSize, 0L, 0L, 1, null, 0, false, null, composer, 12582912, 0, 3948);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            String amountFormatted = item.getAmountFormatted();
            // A null amount renders as empty text rather than a placeholder.
            String amountText = amountFormatted == null ? "" : amountFormatted;
            FormFieldsKt.textCompact(amountText, null, null, 0L, TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_16sp, composer)), 0L, 0L, 1, null,
                    composer, 12582912, 366);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();

            // Footer with submitter and approver
            Modifier footerWidthModifier = SizeKt.e(modifier);
            ProvidableCompositionLocal themeColorsLocal = ThemeLocals.LocalThemeColors;
            // The footer background comes from the current theme colors, not a fixed color
            // resource.
            Modifier footerModifier = BackgroundKt.c(footerWidthModifier, ((ThemeColors) composer.consume(themeColorsLocal)).background);
            composer.startReplaceableGroup(693286680);
            MeasurePolicy policy6 = RowPolicies.rowMeasurePolicy(rowStart, rowTop, composer);
            composer.startReplaceableGroup(-1323940314);
            int hash6 = ComposerError.currentCompositeKeyHash(composer);
            CompositionLocals locals6 = composer.getCurrentCompositionLocalMap();
            e_2$a constructor6 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
            ComposableLambda content6 = LayoutNodeBuilder.materializerOf(footerModifier);
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor6);
            } else {
                composer.useNode();
            }
            SetCompositeKeyHash setHash6 = AutoCompleteFactory.setPolicyAndLocals(composer, policy6, composer, locals6);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash6)) {
                NodeUpdater.setCompositeKeyHash(hash6, composer, hash6, setHash6);
            }
            androidx.recyclerview.widget.f_2.b(0, content6, SkippableUpdates.of(composer), composer, 2058660585);
            Modifier footerPaddedModifier = PaddingKt.g(SizeKt.e(modifier),
                    DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer),
                    DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer));
            composer.startReplaceableGroup(693286680);
            MeasurePolicy policy7 = RowPolicies.rowMeasurePolicy(spaceBetween, rowTop, composer);
            composer.startReplaceableGroup(-1323940314);
            int hash7 = ComposerError.currentCompositeKeyHash(composer);
            CompositionLocals locals7 = composer.getCurrentCompositionLocalMap();
            e_2$a constructor7 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
            ComposableLambda content7 = LayoutNodeBuilder.materializerOf(footerPaddedModifier);
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor7);
            } else {
                composer.useNode();
            }
            SetCompositeKeyHash setHash7 = AutoCompleteFactory.setPolicyAndLocals(composer, policy7, composer, locals7);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash7)) {
                NodeUpdater.setCompositeKeyHash(hash7, composer, hash7, setHash7);
            }
            androidx.recyclerview.widget.f_2.b(0, content7, SkippableUpdates.of(composer), composer, 2058660585);
            Alignment boxCenter = Alignments.Companion.center;
            boolean showSubmitter = this.showSubmitter;
            Context context = this.context;
            // showSubmitter switches between a two-column footer (submitter and approver) and a
            // single approver row. Each branch has its own group key, so toggling it replaces the
            // footer subtree instead of patching it.
            if (showSubmitter) {
                composer.startReplaceGroup(-2067810890);
                Modifier peopleModifier = SizeKt.e(modifier);
                composer.startReplaceableGroup(693286680);
                MeasurePolicy policy8 = RowPolicies.rowMeasurePolicy(spaceBetween, rowCenter, composer);
                composer.startReplaceableGroup(-1323940314);
                int hash8 = ComposerError.currentCompositeKeyHash(composer);
                CompositionLocals locals8 = composer.getCurrentCompositionLocalMap();
                e_2$a constructor8 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
                ComposableLambda content8 = LayoutNodeBuilder.materializerOf(peopleModifier);
                if (composer.getApplier() == null) {
                    ComposerError.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor8);
                } else {
                    composer.useNode();
                }
                SetCompositeKeyHash setHash8 = AutoCompleteFactory.setPolicyAndLocals(composer, policy8, composer, locals8);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash8)) {
                    NodeUpdater.setCompositeKeyHash(hash8, composer, hash8, setHash8);
                }
                androidx.recyclerview.widget.f_2.b(0, content8, SkippableUpdates.of(composer), composer, 2058660585);

                // Submitter: avatar and name
                Modifier submitterModifier = WeightModifiers.weight(modifier, 1.0F);
                composer.startReplaceableGroup(693286680);
                MeasurePolicy policy9 = RowPolicies.rowMeasurePolicy(rowStart, rowCenter, composer);
                composer.startReplaceableGroup(-1323940314);
                int hash9 = ComposerError.currentCompositeKeyHash(composer);
                CompositionLocals locals9 = composer.getCurrentCompositionLocalMap();
                e_2$a constructor9 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
                ComposableLambda content9 = LayoutNodeBuilder.materializerOf(submitterModifier);
                if (composer.getApplier() == null) {
                    ComposerError.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor9);
                } else {
                    composer.useNode();
                }
                SetCompositeKeyHash setHash9 = AutoCompleteFactory.setPolicyAndLocals(composer, policy9, composer, locals9);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash9)) {
                    NodeUpdater.setCompositeKeyHash(hash9, composer, hash9, setHash9);
                }
                androidx.recyclerview.widget.f_2.b(0, content9, SkippableUpdates.of(composer), composer, 2058660585);
                composer.startReplaceGroup(614049556);
                String userZuid = item.getUserZuid();
                // The avatar is drawn only for a non-empty user id; otherwise nothing takes its
                // place. The surrounding group at 460 is kept in either case.
                if (userZuid != null && userZuid.length() > 0) {
                    String submitterPhotoUrl = AppUtils.photoUrl(context, item.getUserZuid());
                    // checkNotNull fails fast if photoUrl returns null, because remoteImage
                    // receives the value without any fallback.
                    Intrinsics.checkNotNull(submitterPhotoUrl);
                    ImagesKt.remoteImage(submitterPhotoUrl, "Profile Picture",
                            BackgroundKt.c(ClipKt.clip(SizeKt.m(modifier,
                            DimensionResources.dimensionResource(R.dimen.zf_size_35dp, composer)), ComposeShapes.circle),
                            AlphaColors.withAlpha(0.1F, ((ThemeColors) composer.consume(themeColorsLocal)).primary)), 0, 0, null, composer, 48, 56);
                }
                composer.endReplaceGroup();
                Modifier submitterColumnModifier = PaddingKt.j(modifier,
                        DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer), 0.0F,
                        DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer), 0.0F, 10);
                composer.startReplaceableGroup(-483455358);
                MeasurePolicy policy10 = ColumnPolicies.columnMeasurePolicy(columnArrangement, columnAlignment, composer);
                composer.startReplaceableGroup(-1323940314);
                int hash10 = ComposerError.currentCompositeKeyHash(composer);
                CompositionLocals locals10 = composer.getCurrentCompositionLocalMap();
                e_2$a constructor10 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
                ComposableLambda content10 = LayoutNodeBuilder.materializerOf(submitterColumnModifier);
                if (composer.getApplier() == null) {
                    ComposerError.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor10);
                } else {
                    composer.useNode();
                }
                SetCompositeKeyHash setHash10 = AutoCompleteFactory.setPolicyAndLocals(composer, policy10, composer, locals10);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash10)) {
                    NodeUpdater.setCompositeKeyHash(hash10, composer, hash10, setHash10);
                }
                androidx.recyclerview.widget.f_2.b(0, content10, SkippableUpdates.of(composer), composer, 2058660585);
                String submitterLabel = n0_2.f(R.string.ze_submitter_colon, composer);
                long submitterLabelSize = TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer));
                FormFieldsKt.text(submitterLabel,
                        PaddingKt.j(modifier, 0.0F, 0.0F, 0.0F,
                        DimensionResources.dimensionResource(R.dimen.zf_size_2dp, composer), 7), null, 0L, submitterLabelSize, 0L, 0L, 0, null, 0, false,
                        null, composer, 0, 0, 4076);
                String submitterZuid = item.getUserZuid();
                // Whether the submitter name is shown depends on the user id, not on the name
                // itself. With an id but a null name, empty text is shown; without an id, "-" is
                // shown.
                if (submitterZuid != null && submitterZuid.length() > 0) {
                    composer.startReplaceGroup(1123238587);
                    String userName = item.getUserName();
                    String userNameText = userName == null ? "" : userName;
                    FormFieldsKt.textCompact(userNameText, null, null, 0L, TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer)), 0L, 0L, 1,
                            null, composer, 12582912, 366);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1123700177);
                    FormFieldsKt.text("-", null, null, 0L, TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_20sp, composer)), 0L, 0L, 0,
                            null, 0, false, null, composer, 6, 0, 4078);
                    composer.endReplaceGroup();
                }
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();

                // Approver: avatar (photo or initials) and name
                Modifier approverModifier = PaddingKt.j(WeightModifiers.weight(modifier, 1.0F),
                        DimensionResources.dimensionResource(R.dimen.zf_size_15dp, composer), 0.0F, 0.0F, 0.0F, 14);
                composer.startReplaceableGroup(693286680);
                MeasurePolicy policy11 = RowPolicies.rowMeasurePolicy(rowStart, rowCenter, composer);
                composer.startReplaceableGroup(-1323940314);
                int hash11 = ComposerError.currentCompositeKeyHash(composer);
                CompositionLocals locals11 = composer.getCurrentCompositionLocalMap();
                e_2$a constructor11 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
                ComposableLambda content11 = LayoutNodeBuilder.materializerOf(approverModifier);
                if (composer.getApplier() == null) {
                    ComposerError.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor11);
                } else {
                    composer.useNode();
                }
                SetCompositeKeyHash setHash11 = AutoCompleteFactory.setPolicyAndLocals(composer, policy11, composer, locals11);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash11)) {
                    NodeUpdater.setCompositeKeyHash(hash11, composer, hash11, setHash11);
                }
                androidx.recyclerview.widget.f_2.b(0, content11, SkippableUpdates.of(composer), composer, 2058660585);
                String approverZuid = item.getApproverZuid();
                // Approver avatar priority: a photo when an approver id exists, otherwise initials
                // when a name exists, otherwise nothing.
                if (approverZuid != null && approverZuid.length() > 0) {
                    composer.startReplaceGroup(1858549217);
                    String approverPhotoUrl = AppUtils.photoUrl(context, item.getApproverZuid());
                    Intrinsics.checkNotNull(approverPhotoUrl);
                    ImagesKt.remoteImage(approverPhotoUrl, "Profile Picture",
                            BackgroundKt.c(ClipKt.clip(SizeKt.m(modifier,
                            DimensionResources.dimensionResource(R.dimen.zf_size_35dp, composer)), ComposeShapes.circle),
                            AlphaColors.withAlpha(0.1F, ((ThemeColors) composer.consume(themeColorsLocal)).primary)), 0, 0, null, composer, 48, 56);
                    composer.endReplaceGroup();
                } else {
                    String approverName = item.getApproverName();
                    if (approverName != null && approverName.length() > 0) {
                        composer.startReplaceGroup(1859377537);
                        // The initials avatar is 30dp, smaller than the 35dp photo, on a fixed red
                        // color resource rather than a theme color.
                        Modifier initialsModifier = BackgroundKt.c(ClipKt.clip(SizeKt.m(modifier,
                                DimensionResources.dimensionResource(R.dimen.zf_size_30dp, composer)), ComposeShapes.circle),
                                ColorResources.colorResource(R.color.light_fab_red, composer));
                        composer.startReplaceableGroup(733328855);
                        MeasurePolicy policy12 = BoxPolicies.boxMeasurePolicy(boxCenter, false, composer);
                        composer.startReplaceableGroup(-1323940314);
                        int hash12 = ComposerError.currentCompositeKeyHash(composer);
                        CompositionLocals locals12 = composer.getCurrentCompositionLocalMap();
                        e_2$a constructor12 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
                        ComposableLambda content12 = LayoutNodeBuilder.materializerOf(initialsModifier);
                        if (composer.getApplier() == null) {
                            ComposerError.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor12);
                        } else {
                            composer.useNode();
                        }
                        SetCompositeKeyHash setHash12 = AutoCompleteFactory.setPolicyAndLocals(composer, policy12, composer, locals12);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash12)) {
                            NodeUpdater.setCompositeKeyHash(hash12, composer, hash12, setHash12);
                        }
                        androidx.recyclerview.widget.f_2.b(0, content12, SkippableUpdates.of(composer), composer, 2058660585);
                        // avatarText receives the approver name, which is non-empty on this path
                        // because of the check at 562.
                        FormFieldsKt.textCompact(AvatarTexts.avatarText(item.getApproverName()), null, null, 0L,
                                TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_14sp, composer)), 0L, 0L, 0, null, composer, 0,
                                494);
                        composer.endReplaceableGroup();
                        composer.endNode();
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        composer.endReplaceGroup();
                    } else {
                        // This empty group keeps the three-way branch symmetric in the slot table
                        // when neither an id nor a name exists.
                        composer.startReplaceGroup(1860145376);
                        composer.endReplaceGroup();
                    }
                }
                Modifier approverColumnModifier = PaddingKt.j(modifier,
                        DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer), 0.0F, 0.0F, 0.0F, 14);
                composer.startReplaceableGroup(-483455358);
                MeasurePolicy policy13 = ColumnPolicies.columnMeasurePolicy(columnArrangement, columnAlignment, composer);
                composer.startReplaceableGroup(-1323940314);
                int hash13 = ComposerError.currentCompositeKeyHash(composer);
                CompositionLocals locals13 = composer.getCurrentCompositionLocalMap();
                e_2$a constructor13 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
                ComposableLambda content13 = LayoutNodeBuilder.materializerOf(approverColumnModifier);
                if (composer.getApplier() == null) {
                    ComposerError.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor13);
                } else {
                    composer.useNode();
                }
                SetCompositeKeyHash setHash13 = AutoCompleteFactory.setPolicyAndLocals(composer, policy13, composer, locals13);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash13)) {
                    NodeUpdater.setCompositeKeyHash(hash13, composer, hash13, setHash13);
                }
                androidx.recyclerview.widget.f_2.b(0, content13, SkippableUpdates.of(composer), composer, 2058660585);
                String approverLabel = n0_2.f(R.string.ze_approver_colon, composer);
                long approverLabelSize = TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer));
                FormFieldsKt.text(approverLabel,
                        PaddingKt.j(modifier, 0.0F, 0.0F, 0.0F,
                        DimensionResources.dimensionResource(R.dimen.zf_size_2dp, composer), 7), null, 0L, approverLabelSize, 0L, 0L, 0, null, 0, false,
                        null, composer, 0, 0, 4076);
                String approverName = item.getApproverName();
                // The approver's name text depends on the name alone, unlike the submitter's,
                // which depends on the id.
                if (approverName != null && approverName.length() > 0) {
                    composer.startReplaceGroup(1126917884);
                    FormFieldsKt.textCompact(item.getApproverName(), null, null, 0L,
                            TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer)), 0L, 0L, 1, null, composer, 12582912,
                            366);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1127378513);
                    FormFieldsKt.text("-", null, null, 0L, TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_20sp, composer)), 0L, 0L, 0,
                            null, 0, false, null, composer, 6, 0, 4078);
                    composer.endReplaceGroup();
                }
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                // Three levels of closing calls follow here: the approver row, the people row and
                // the replace group opened at 411.
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endReplaceGroup();
            } else {
                // Approver only
                composer.startReplaceGroup(-2061107667);
                composer.startReplaceableGroup(693286680);
                MeasurePolicy policy14 = RowPolicies.rowMeasurePolicy(rowStart, rowCenter, composer);
                composer.startReplaceableGroup(-1323940314);
                int hash14 = ComposerError.currentCompositeKeyHash(composer);
                CompositionLocals locals14 = composer.getCurrentCompositionLocalMap();
                e_2$a constructor14 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
                ComposableLambda content14 = LayoutNodeBuilder.materializerOf(modifier);
                if (composer.getApplier() == null) {
                    ComposerError.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor14);
                } else {
                    composer.useNode();
                }
                SetCompositeKeyHash setHash14 = AutoCompleteFactory.setPolicyAndLocals(composer, policy14, composer, locals14);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash14)) {
                    NodeUpdater.setCompositeKeyHash(hash14, composer, hash14, setHash14);
                }
                androidx.recyclerview.widget.f_2.b(0, content14, SkippableUpdates.of(composer), composer, 2058660585);
                String approverLabel = n0_2.f(R.string.ze_approver_colon, composer);
                long approverLabelSize = TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer));
                FormFieldsKt.text(approverLabel,
                        PaddingKt.j(modifier, 0.0F, 0.0F,
                        DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer), 0.0F, 11), null, 0L, approverLabelSize, 0L, 0L, 0, null, 0,
                        false, null, composer, 0, 0, 4076);
                String approverName = item.getApproverName();
                // In the approver-only row, the avatar appears only when a name exists. A photo
                // needs an id as well; otherwise initials are used. With no name, only "-" follows
                // the label and no avatar is shown.
                if (approverName != null && approverName.length() > 0) {
                    composer.startReplaceGroup(1978925199);
                    String approverZuid = item.getApproverZuid();
                    if (approverZuid != null && approverZuid.length() > 0) {
                        composer.startReplaceGroup(1979003040);
                        String approverPhotoUrl = AppUtils.photoUrl(context, item.getApproverZuid());
                        Intrinsics.checkNotNull(approverPhotoUrl);
                        ImagesKt.remoteImage(approverPhotoUrl, "Profile Picture",
                                BackgroundKt.c(ClipKt.clip(SizeKt.m(modifier,
                                DimensionResources.dimensionResource(R.dimen.zf_size_35dp, composer)), ComposeShapes.circle),
                                AlphaColors.withAlpha(0.1F, ((ThemeColors) composer.consume(themeColorsLocal)).primary)), 0, 0, null, composer, 48, 56);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1979772832);
                        Modifier initialsModifier = BackgroundKt.c(ClipKt.clip(SizeKt.m(modifier,
                                DimensionResources.dimensionResource(R.dimen.zf_size_30dp, composer)), ComposeShapes.circle),
                                ColorResources.colorResource(R.color.light_fab_red, composer));
                        composer.startReplaceableGroup(733328855);
                        MeasurePolicy policy15 = BoxPolicies.boxMeasurePolicy(boxCenter, false, composer);
                        composer.startReplaceableGroup(-1323940314);
                        int hash15 = ComposerError.currentCompositeKeyHash(composer);
                        CompositionLocals locals15 = composer.getCurrentCompositionLocalMap();
                        e_2$a constructor15 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
                        ComposableLambda content15 = LayoutNodeBuilder.materializerOf(initialsModifier);
                        if (composer.getApplier() == null) {
                            ComposerError.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor15);
                        } else {
                            composer.useNode();
                        }
                        SetCompositeKeyHash setHash15 = AutoCompleteFactory.setPolicyAndLocals(composer, policy15, composer, locals15);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash15)) {
                            NodeUpdater.setCompositeKeyHash(hash15, composer, hash15, setHash15);
                        }
                        androidx.recyclerview.widget.f_2.b(0, content15, SkippableUpdates.of(composer), composer, 2058660585);
                        FormFieldsKt.textCompact(AvatarTexts.avatarText(item.getApproverName()), null, null, 0L,
                                TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_14sp, composer)), 0L, 0L, 0, null, composer, 0,
                                494);
                        composer.endReplaceableGroup();
                        composer.endNode();
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        composer.endReplaceGroup();
                    }
                    String approverNameText = item.getApproverName();
                    long approverNameSize = TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer));
                    // This is non-null here, since the branch guard at 690 already checked it.
                    FormFieldsKt.textCompact(approverNameText,
                            PaddingKt.j(modifier,
                            DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer), 0.0F, 0.0F, 0.0F, 14), null, 0L, approverNameSize, 0L,
                            0L, 1, null, composer, 12582912, 364);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1981101399);
                    FormFieldsKt.text("-", null, null, 0L, TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_20sp, composer)), 0L, 0L, 0,
                            null, 0, false, null, composer, 6, 0, 4078);
                    composer.endReplaceGroup();
                }
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endReplaceGroup();
            }
            // These close, in order, the footer inner row (7), the footer background row (6) and
            // the outer column (1) opened at the top of the method.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        // The Function3 contract needs a return value; Unit is returned on both the skip path and
        // the full path.
        return Unit.INSTANCE;
    }
}
