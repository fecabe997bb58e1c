/*
 * Draws one advance-payment list entry as a single composable column with five sections in order.
 * First comes a header row with the trip number or date next to a tinted status chip, then an
 * optional date line, then a reference-number row, then a report row with icon, name and amount.
 * Last is a footer on the theme background that shows the approver and, if requested, the
 * submitter. The constructor stores the item, two display flags and a Context, and invoke reads
 * them on every composition pass. statusMode chooses which status pair of the item drives the
 * chip, and showSubmitter chooses between a two-column submitter-and-approver footer and an
 * approver-only row. Each layout node is emitted by the same open-group, create-or-reuse-node,
 * set-policy, materialize sequence, and its closing calls must come in reverse order of the
 * opening ones.
 */
package zalvoZa;

import androidx.compose.ui.Alignment;

import android.content.Context;
import android.text.TextUtils;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem;

import app.ui2.FormFieldsKt;
import app.ui2.ImagesKt;

import kotlin.Unit;

import dimens.DimensionResources;

import androidx.compose.ui.draw.ClipKt;

import errors.ComposerError;

import kotlin.jvm.functions.Function3;


import app.listeners.AutoCompleteFactory;

import androidx.compose.foundation.ImageKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorSchemeKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;

import app.compose.ComposeUiNodes;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;

import colors.ColorResources;
import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import shapes.ComposeShapes;

import app.status.StatusComposables;

import text.AvatarTexts;


import filesystem.TextUnits;

import nodes.NodeUpdater;

import app.ui3.AppUtils;
import androidx.compose.ui.res.StringResources_androidKt;
import app.coroutine.threading.ComposerSetter;
import androidx.compose.runtime.CompositionLocalMap;
import app.ui.components.ComposeValues;

/**
 * Content lambda with three arguments that the Compose runtime calls through Function3.invoke: a
 * scope, the Composer, and an int of change flags. It keeps no mutable state, so everything it
 * draws comes from the four final fields.
 */
public final class AdvancePaymentItemContent implements Function3 {
    /**
     * Read only to build the submitter and approver avatar thumbnail URLs through
     * AppUtils.buildContactsThumbUrl.
     */
    public final Context context;
    /**
     * Supplies every displayed value. Each nullable text getter is either checked for emptiness
     * first or given a fallback (an empty string, "----" or "-") before it reaches a text
     * composable.
     */
    public final AdvancePaymentListItem item;
    /**
     * True gives a footer with submitter and approver side by side in equal-width halves. False
     * gives a footer with only the approver row.
     */
    public final boolean showSubmitter;
    /**
     * True makes the chip use getStatus and getStatusFormatted, false makes it use
     * getAdvanceStatus and getAdvanceStatusFormatted. The flag drives the label text, the text
     * colour and the chip background together.
     */
    public final boolean statusMode;

    /**
     * The parameter order (item, statusMode, showSubmitter, context) differs from the field order.
     * A caller that swaps the two booleans changes both the status source and the footer layout
     * with no error.
     */
    public AdvancePaymentItemContent(AdvancePaymentListItem item, boolean statusMode, boolean showSubmitter, Context context) {
        this.item = item;
        this.statusMode = statusMode;
        this.showSubmitter = showSubmitter;
        this.context = context;
    }

    /**
     * Builds the whole card in one pass and always returns Unit.INSTANCE. composerObject must be a
     * Composer and changedObject a Number, or the casts below throw ClassCastException.
     */
    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // This is the skip path. When the change flags match the pattern tested here and the
        // composer reports it may skip, the previous output is kept and the composer jumps to the
        // group end. No item getter is read on that pass.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Opens the outer Column with top arrangement and start alignment, which stacks
            // header, date line, reference, report and footer in that order. Its matching close is
            // the last of the three closing blocks before the return, so every section in between
            // must be fully closed first.
            composer.startReplaceableGroup(-483455358);
            // Every modifier chain in this method starts from the bare Modifier companion, so the
            // card applies only the sizes, paddings and backgrounds built here.
            Modifier.Companion modifier = Modifier.Companion;
            Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
            // columnArrangement and columnAlignment are reused later for the submitter and
            // approver text columns. Changing them here changes those columns as well.
            MeasurePolicy policy1 = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // The composite key hash identifies this position in the composition. It is compared
            // with the remembered value a few steps below to decide whether the node's stored hash
            // must be rewritten.
            int hash1 = ComposerError.currentCompositeKeyHash(composer);
            CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
            Function0 constructor1 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
            ComposableLambda content1 = LayoutNodeBuilder.materializerOf(modifier);
            // Without an applier no node can be attached. invalidApplier is called, and if it ever
            // returns, throw null raises a NullPointerException, so creation never goes ahead
            // without an applier.
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            // On first insertion at this position a fresh layout node comes from the constructor.
            // On later passes the existing node is reused, which keeps the node tree in step with
            // the composition's groups.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor1);
            } else {
                composer.useNode();
            }
            // Applies the measure policy and the current composition locals to the node before its
            // content is materialized.
            SetCompositeKeyHash setHash1 = AutoCompleteFactory.setPolicyAndLocals(composer, policy1, composer, locals1);
            // The hash is written on insertion, or when the remembered value no longer equals the
            // current hash. A plain recomposition at the same position skips the redundant write.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash1)) {
                NodeUpdater.updateCompositeKeyHash(hash1, composer, hash1, setHash1);
            }
            ComposerSetter.materialize(0, content1, composer, 2058660585);

            // Header row: trip number (or date) and the status chip
            Modifier headerModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            // spaceBetween is shared by the header row, the report row, the inner footer row and
            // the submitter-and-approver row. In each, the first child sits at the start edge and
            // the last at the end edge.
            Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
            // Opens the header row. Its full-width modifier lets spaceBetween push the status chip
            // to the far edge.
            composer.startReplaceableGroup(693286680);
            Alignment.Vertical rowTop = Alignment.Companion.getTop();
            // Top alignment makes the trip or date text and the shorter status chip share a top
            // edge instead of being centred against each other.
            MeasurePolicy policy2 = RowKt.rowMeasurePolicy(spaceBetween, rowTop, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int hash2 = ComposerError.currentCompositeKeyHash(composer);
            CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
            Function0 constructor2 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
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
                NodeUpdater.updateCompositeKeyHash(hash2, composer, hash2, setHash2);
            }
            ComposerSetter.materialize(0, content2, composer, 2058660585);
            AdvancePaymentListItem item = this.item;
            // TextUtils.isEmpty treats null and "" the same. With a trip number such as "TR-12",
            // the header shows it at 15sp and the date moves to its own line below. With null or
            // "", the header shows the date at 16sp and the lower date line is skipped, so the
            // date appears exactly once in either case.
            if (!TextUtils.isEmpty(item.getTripNumber())) {
                // Each branch opens its own replace-group key. When an item switches between
                // having and lacking a trip number, the composer replaces the group instead of
                // matching nodes from the other branch.
                composer.startReplaceGroup(933321806);
                String tripNumber = item.getTripNumber();
                // Null becomes empty text, so richText always receives a string even though only
                // isEmpty was checked above.
                String tripText = tripNumber == null ? "" : tripNumber;
                long tripFontSize = TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer));
                float tripTopPadding = DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer);
                FormFieldsKt.richText(tripText,
                        ComposeValues.padding(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer), tripTopPadding, 0.0F, DimensionResources.dimensionResource(R.dimen.size_6dp, composer), 4), null, 0L, tripFontSize, 0L, 0L, 1, null, 0, false,
                        null, composer, 12582912, 0, 3948);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(933978200);
                String dateFormatted = item.getDateFormatted();
                String dateText = dateFormatted == null ? "" : dateFormatted;
                long dateFontSize = TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_16sp, composer));
                float dateStartPadding = DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer);
                float dateEndPadding = DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer);
                // In the header the date is padded with the 16dp dimension on start, top and end
                // and 8dp at the bottom, which matches the spacing the trip-number text gets on
                // this row.
                FormFieldsKt.captionText(dateText,
                        ComposeValues.padding(modifier, dateStartPadding, DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer),
                        dateEndPadding, DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composer)), null, 0L, dateFontSize, 0L, 0L, 1, null, composer,
                        12582912, 364);
                composer.endReplaceGroup();
            }
            boolean statusMode = this.statusMode;
            String statusFormatted;
            String statusLabel;
            // Builds the chip label from the status source that statusMode selects. For example,
            // statusMode true with getStatusFormatted returning "Approved" gives "APPROVED".
            // Locale.ROOT keeps the uppercasing independent of the device locale. A null formatted
            // status gives an empty label, but the chip still draws its tinted background.
            if (statusMode) {
                statusFormatted = item.getStatusFormatted();
                if (statusFormatted == null) {
                    statusLabel = "";
                } else {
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
            // The raw status string is read inside a replace group keyed separately for each mode.
            // That keeps the groups of the composable statusColor call distinct when statusMode
            // changes between passes.
            if (statusMode) {
                composer.startReplaceGroup(1138535502);
                status = item.getStatus();
            } else {
                composer.startReplaceGroup(1138537013);
                status = item.getAdvanceStatus();
            }
            // The text colour comes from the raw status value, not from the formatted label, so
            // localised or reworded labels do not change the colour.
            long statusColor = StatusComposables.statusColor(status, composer);
            composer.endReplaceGroup();
            String backgroundStatus;
            // statusColor is called a second time under a second pair of group keys to get the
            // background base colour. The two reads follow the same statusMode choice, so text and
            // tint always match.
            if (statusMode) {
                composer.startReplaceGroup(1138544312);
                backgroundStatus = item.getStatus();
            } else {
                composer.startReplaceGroup(1138546680);
                backgroundStatus = item.getAdvanceStatus();
            }
            // The chip background is the same status colour at 0.09 alpha. For example, a status
            // colour at full opacity becomes a faint wash behind text of that same colour.
            long statusBackground = ComposeValues.withAlpha(0.09F, StatusComposables.statusColor(backgroundStatus, composer));
            composer.endReplaceGroup();
            // Only the fourth size argument of the shape is non-zero (the 10dp dimension), so the
            // chip has one rounded corner and three square ones.
            Modifier statusModifier = ComposeValues.background(modifier, statusBackground,
                    ComposeShapes.roundedCornerShape(0.0F, 0.0F, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer), 7));
            float statusVerticalPadding = DimensionResources.dimensionResource(R.dimen.zf_size_4dp, composer);
            // The chip label uses the 12sp size and the status colour, and is padded with the 14dp
            // and 4dp dimensions inside the tinted background.
            FormFieldsKt.richText(statusLabel,
                    ComposeValues.padding(statusModifier, DimensionResources.dimensionResource(R.dimen.zf_size_14dp, composer), statusVerticalPadding),
                    null, statusColor, TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_12sp, composer)), 0L, 0L, 0, null, 0, false,
                    null, composer, 0, 0, 4068);
            // Closes the header row by mirroring its opening in reverse with endReplaceableGroup,
            // endNode, endReplaceableGroup, endReplaceableGroup. Every layout in this method
            // closes with this same four-call block, and dropping or reordering any call leaves
            // the groups unbalanced for everything after it.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();

            // Date below the header when a trip number is shown
            composer.startReplaceGroup(-202706921);
            // This is the same test as the header branch, so the line appears only when the header
            // shows the trip number. The top padding is zero because the header text already
            // carries its own bottom padding.
            if (!TextUtils.isEmpty(item.getTripNumber())) {
                String dateFormatted = item.getDateFormatted();
                String dateText = dateFormatted == null ? "" : dateFormatted;
                long dateFontSize = TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_16sp, composer));
                FormFieldsKt.captionText(dateText,
                        ComposeValues.padding(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer), 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer), DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composer), 2), null, 0L, dateFontSize, 0L, 0L, 1, null, composer,
                        12582912, 364);
            }
            composer.endReplaceGroup();

            // Reference number row
            Modifier referenceWidthModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            float referenceBottomPadding = DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composer);
            // The reference row is full width with the 16dp dimension as start padding and 8dp as
            // bottom padding, and no top or end padding.
            Modifier referenceModifier = ComposeValues.padding(referenceWidthModifier, DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer), 0.0F, 0.0F, referenceBottomPadding, 6);
            // rowCenter is reused by the report row and the footer rows to centre text vertically
            // against icons and avatars.
            Alignment.Vertical rowCenter = Alignment.Companion.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            Arrangement.Horizontal rowStart = Arrangement.INSTANCE.getStart();
            // Start arrangement keeps the label and value next to each other instead of spreading
            // them to opposite edges.
            MeasurePolicy policy3 = RowKt.rowMeasurePolicy(rowStart, rowCenter, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int hash3 = ComposerError.currentCompositeKeyHash(composer);
            CompositionLocalMap locals3 = composer.getCurrentCompositionLocalMap();
            Function0 constructor3 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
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
                NodeUpdater.updateCompositeKeyHash(hash3, composer, hash3, setHash3);
            }
            ComposerSetter.materialize(0, content3, composer, 2058660585);
            // The label comes from string resources, so it follows the app's localisation while
            // the value beside it is shown as stored.
            String referenceLabel = StringResources_androidKt.stringResource(R.string.ze_reference_number_label, composer, 0);
            long referenceLabelSize = TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer));
            FormFieldsKt.richText(referenceLabel, null, null, 0L, referenceLabelSize, 0L, 0L, 1, null, 0, false, null, composer, 12582912, 0, 3950);
            String referenceNumber = item.getReferenceNumber();
            // A null or empty reference number shows "----". For example, "" gives "----", and any
            // non-empty string is shown unchanged.
            String referenceText = referenceNumber != null && referenceNumber.length() > 0 ? item.getReferenceNumber() : "----";
            long referenceTextSize = TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer));
            // The 10dp start padding is the only space between the label and the value in this
            // start-arranged row.
            FormFieldsKt.richText(referenceText,
                    ComposeValues.padding(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer), 0.0F, 0.0F, 0.0F, 14), null, 0L, referenceTextSize, 0L, 0L, 1, null, 0, false, null, composer, 12582912, 0, 3948);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();

            // Report row: report name on the left, amount on the right
            Modifier reportWidthModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            float reportStartPadding = DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer);
            float reportBottomPadding = DimensionResources.dimensionResource(R.dimen.zf_size_15dp, composer);
            // The report row is full width with the 16dp dimension on start and end and 15dp at
            // the bottom, which gives the gap before the footer band.
            Modifier reportModifier = ComposeValues.padding(reportWidthModifier, reportStartPadding, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer), reportBottomPadding, 2);
            composer.startReplaceableGroup(693286680);
            // spaceBetween with centred alignment places the icon-and-name group at the start and
            // the amount flush at the end, vertically centred together.
            MeasurePolicy policy4 = RowKt.rowMeasurePolicy(spaceBetween, rowCenter, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int hash4 = ComposerError.currentCompositeKeyHash(composer);
            CompositionLocalMap locals4 = composer.getCurrentCompositionLocalMap();
            Function0 constructor4 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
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
                NodeUpdater.updateCompositeKeyHash(hash4, composer, hash4, setHash4);
            }
            ComposerSetter.materialize(0, content4, composer, 2058660585);
            // Weight 1 with fill true gives the icon-and-name group all the width the amount does
            // not need. Because unweighted siblings are measured first, a long report name shrinks
            // instead of pushing the amount out of the row.
            Modifier reportNameModifier = RowScopeInstance.INSTANCE.weight(SizeKt.fillMaxWidth(modifier, 1.0F), 1.0F, true);
            composer.startReplaceableGroup(693286680);
            // Opens the nested icon-and-name row inside the weighted space, using start
            // arrangement so the icon sits directly before the name.
            MeasurePolicy policy5 = RowKt.rowMeasurePolicy(rowStart, rowCenter, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int hash5 = ComposerError.currentCompositeKeyHash(composer);
            CompositionLocalMap locals5 = composer.getCurrentCompositionLocalMap();
            Function0 constructor5 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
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
                NodeUpdater.updateCompositeKeyHash(hash5, composer, hash5, setHash5);
            }
            ComposerSetter.materialize(0, content5, composer, 2058660585);
            // Draws the report drawable with a fixed content description, at whatever size the
            // painter gives, because no size modifier is passed.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_common_report, composer, 0), "Report Icon", null, null, null, 0.0F,
                    null, composer, 56, 124);
            String reportName = item.getReportName();
            // A null or empty report name falls back to "----", the same rule as the reference
            // number.
            String reportText = reportName != null && reportName.length() > 0 ? item.getReportName() : "----";
            long reportTextSize = TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer));
            FormFieldsKt.richText(reportText,
                    ComposeValues.padding(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer), 0.0F, 0.0F, 0.0F, 14), null, 0L, reportTextSize, 0L, 0L, 1, null, 0, false, null, composer, 12582912, 0, 3948);
            // Closes only the nested icon-and-name row. The amount below is its sibling in the
            // outer report row.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // A null amount becomes empty text. The amount is shown at 16sp with no padding of its
            // own, so the report row's 16dp end padding alone separates it from the card edge.
            String amountFormatted = item.getAmountFormatted();
            String amountText = amountFormatted == null ? "" : amountFormatted;
            FormFieldsKt.captionText(amountText, null, null, 0L, TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_16sp, composer)), 0L, 0L, 1, null,
                    composer, 12582912, 366);
            // Closes the report row.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();

            // Footer with submitter and approver
            Modifier footerWidthModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            ProvidableCompositionLocal themeColorsLocal = ColorSchemeKt.getLocalColorScheme();
            // The footer band is full width and painted with themeBackground in a rectangle shape,
            // so the tint reaches both card edges while its content is padded separately below.
            Modifier footerModifier = ComposeValues.background(footerWidthModifier, ComposeValues.themeBackground(composer, 0), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            composer.startReplaceableGroup(693286680);
            // The footer row has start arrangement and top alignment. It holds only the padded
            // inner row, so arrangement matters little here.
            MeasurePolicy policy6 = RowKt.rowMeasurePolicy(rowStart, rowTop, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int hash6 = ComposerError.currentCompositeKeyHash(composer);
            CompositionLocalMap locals6 = composer.getCurrentCompositionLocalMap();
            Function0 constructor6 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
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
                NodeUpdater.updateCompositeKeyHash(hash6, composer, hash6, setHash6);
            }
            ComposerSetter.materialize(0, content6, composer, 2058660585);
            // The inner footer row is full width and padded with the 16dp and 10dp dimensions,
            // which keeps its content off the band's edges.
            Modifier footerPaddedModifier = ComposeValues.padding(SizeKt.fillMaxWidth(modifier, 1.0F), DimensionResources.dimensionResource(R.dimen.zf_size_16dp, composer), DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer));
            composer.startReplaceableGroup(693286680);
            MeasurePolicy policy7 = RowKt.rowMeasurePolicy(spaceBetween, rowTop, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int hash7 = ComposerError.currentCompositeKeyHash(composer);
            CompositionLocalMap locals7 = composer.getCurrentCompositionLocalMap();
            Function0 constructor7 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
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
                NodeUpdater.updateCompositeKeyHash(hash7, composer, hash7, setHash7);
            }
            ComposerSetter.materialize(0, content7, composer, 2058660585);
            Alignment boxCenter = Alignment.Companion.getCenter();
            // showSubmitter is read once before branching. The two branches open different
            // replace-group keys, so changing the flag swaps the whole footer content instead of
            // reusing nodes across layouts.
            boolean showSubmitter = this.showSubmitter;
            Context context = this.context;
            if (showSubmitter) {
                composer.startReplaceGroup(-2067810890);
                // The people row is full width with spaceBetween, holding the submitter half and
                // the approver half.
                Modifier peopleModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                composer.startReplaceableGroup(693286680);
                MeasurePolicy policy8 = RowKt.rowMeasurePolicy(spaceBetween, rowCenter, composer, 0);
                composer.startReplaceableGroup(-1323940314);
                int hash8 = ComposerError.currentCompositeKeyHash(composer);
                CompositionLocalMap locals8 = composer.getCurrentCompositionLocalMap();
                Function0 constructor8 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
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
                    NodeUpdater.updateCompositeKeyHash(hash8, composer, hash8, setHash8);
                }
                ComposerSetter.materialize(0, content8, composer, 2058660585);

                // Submitter: avatar and name
                Modifier submitterModifier = RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true);
                // Opens the submitter half, which has weight 1 with fill. The approver half has
                // the same weight, so each gets an equal share of the row however long the names
                // are.
                composer.startReplaceableGroup(693286680);
                MeasurePolicy policy9 = RowKt.rowMeasurePolicy(rowStart, rowCenter, composer, 0);
                composer.startReplaceableGroup(-1323940314);
                int hash9 = ComposerError.currentCompositeKeyHash(composer);
                CompositionLocalMap locals9 = composer.getCurrentCompositionLocalMap();
                Function0 constructor9 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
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
                    NodeUpdater.updateCompositeKeyHash(hash9, composer, hash9, setHash9);
                }
                ComposerSetter.materialize(0, content9, composer, 2058660585);
                composer.startReplaceGroup(614049556);
                // The submitter avatar is drawn only when getUserZuid is non-empty. Otherwise no
                // image is drawn and the text column starts at the half's start edge.
                String userZuid = item.getUserZuid();
                if (userZuid != null && userZuid.length() > 0) {
                    String submitterPhotoUrl = AppUtils.buildContactsThumbUrl(context, item.getUserZuid());
                    // buildContactsThumbUrl must return non-null here. checkNotNull throws a
                    // NullPointerException otherwise, which ends this composition pass.
                    Intrinsics.checkNotNull(submitterPhotoUrl);
                    // The avatar is 35dp and clipped to a circle, with a 0.1-alpha tint of the
                    // theme primary colour painted behind it inside the same circle.
                    ImagesKt.UrlImage(submitterPhotoUrl, "Profile Picture",
                            ComposeValues.background(ClipKt.clip(ComposeValues.size(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_35dp, composer)), RoundedCornerShapeKt.getCircleShape()),
                            ComposeValues.withAlpha(0.1F, ComposeValues.themePrimary(composer, 0)), RectangleShapeKt.getRectangleShape()), 0, 0, null, composer, 48, 56);
                }
                // The group closes on both paths, so the submitter column that follows keeps the
                // same position in the composition whether or not the avatar was drawn.
                composer.endReplaceGroup();
                // The submitter column has 10dp of start and end padding, which separates it from
                // the avatar and from the approver half.
                Modifier submitterColumnModifier = ComposeValues.padding(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer), 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer), 0.0F, 10);
                composer.startReplaceableGroup(-483455358);
                MeasurePolicy policy10 = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
                composer.startReplaceableGroup(-1323940314);
                int hash10 = ComposerError.currentCompositeKeyHash(composer);
                CompositionLocalMap locals10 = composer.getCurrentCompositionLocalMap();
                Function0 constructor10 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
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
                    NodeUpdater.updateCompositeKeyHash(hash10, composer, hash10, setHash10);
                }
                ComposerSetter.materialize(0, content10, composer, 2058660585);
                // The label comes from resources with 2dp of bottom padding, which is the gap
                // above the name line.
                String submitterLabel = StringResources_androidKt.stringResource(R.string.ze_submitter_colon, composer, 0);
                long submitterLabelSize = TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer));
                FormFieldsKt.richText(submitterLabel,
                        ComposeValues.padding(modifier, 0.0F, 0.0F, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_2dp, composer), 7), null, 0L, submitterLabelSize, 0L, 0L, 0, null, 0, false,
                        null, composer, 0, 0, 4076);
                String submitterZuid = item.getUserZuid();
                // The name line depends on getUserZuid, not on getUserName. A non-empty id with a
                // null name shows an empty caption. An empty id shows "-" at 20sp even if a name
                // exists.
                if (submitterZuid != null && submitterZuid.length() > 0) {
                    composer.startReplaceGroup(1123238587);
                    String userName = item.getUserName();
                    String userNameText = userName == null ? "" : userName;
                    FormFieldsKt.captionText(userNameText, null, null, 0L, TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer)), 0L, 0L, 1,
                            null, composer, 12582912, 366);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1123700177);
                    FormFieldsKt.richText("-", null, null, 0L, TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_20sp, composer)), 0L, 0L, 0,
                            null, 0, false, null, composer, 6, 0, 4078);
                    composer.endReplaceGroup();
                }
                // The first four-call block closes the submitter text column and the second closes
                // the submitter half row.
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();

                // Approver: avatar (photo or initials) and name
                Modifier approverModifier = ComposeValues.padding(RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true), DimensionResources.dimensionResource(R.dimen.zf_size_15dp, composer), 0.0F, 0.0F, 0.0F, 14);
                // Opens the approver half, which has weight 1 with fill plus 15dp of start
                // padding. That padding is the visible gap between the two halves.
                composer.startReplaceableGroup(693286680);
                MeasurePolicy policy11 = RowKt.rowMeasurePolicy(rowStart, rowCenter, composer, 0);
                composer.startReplaceableGroup(-1323940314);
                int hash11 = ComposerError.currentCompositeKeyHash(composer);
                CompositionLocalMap locals11 = composer.getCurrentCompositionLocalMap();
                Function0 constructor11 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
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
                    NodeUpdater.updateCompositeKeyHash(hash11, composer, hash11, setHash11);
                }
                ComposerSetter.materialize(0, content11, composer, 2058660585);
                String approverZuid = item.getApproverZuid();
                // The approver avatar has three cases. A non-empty getApproverZuid gives the 35dp
                // photo. An empty id with a non-empty getApproverName gives a 30dp initials
                // circle. Empty id and name give no avatar at all.
                if (approverZuid != null && approverZuid.length() > 0) {
                    composer.startReplaceGroup(1858549217);
                    String approverPhotoUrl = AppUtils.buildContactsThumbUrl(context, item.getApproverZuid());
                    Intrinsics.checkNotNull(approverPhotoUrl);
                    ImagesKt.UrlImage(approverPhotoUrl, "Profile Picture",
                            ComposeValues.background(ClipKt.clip(ComposeValues.size(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_35dp, composer)), RoundedCornerShapeKt.getCircleShape()),
                            ComposeValues.withAlpha(0.1F, ComposeValues.themePrimary(composer, 0)), RectangleShapeKt.getRectangleShape()), 0, 0, null, composer, 48, 56);
                    composer.endReplaceGroup();
                } else {
                    String approverName = item.getApproverName();
                    if (approverName != null && approverName.length() > 0) {
                        composer.startReplaceGroup(1859377537);
                        // The initials circle is 30dp, smaller than the 35dp photo, and filled
                        // with the light_fab_red colour resource so it stands out without an
                        // image.
                        Modifier initialsModifier = ComposeValues.background(ClipKt.clip(ComposeValues.size(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_30dp, composer)), RoundedCornerShapeKt.getCircleShape()),
                                ColorResources.colorResource(R.color.light_fab_red, composer), RectangleShapeKt.getRectangleShape());
                        composer.startReplaceableGroup(733328855);
                        // A box with centre alignment puts the initials text in the middle of the
                        // circle.
                        MeasurePolicy policy12 = BoxKt.rememberBoxMeasurePolicy(boxCenter, false, composer, 0);
                        composer.startReplaceableGroup(-1323940314);
                        int hash12 = ComposerError.currentCompositeKeyHash(composer);
                        CompositionLocalMap locals12 = composer.getCurrentCompositionLocalMap();
                        Function0 constructor12 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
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
                            NodeUpdater.updateCompositeKeyHash(hash12, composer, hash12, setHash12);
                        }
                        ComposerSetter.materialize(0, content12, composer, 2058660585);
                        // The circle's text comes from AvatarTexts.avatarText of the approver name
                        // at 14sp, and is called only after the name was checked to be non-empty.
                        FormFieldsKt.captionText(AvatarTexts.avatarText(item.getApproverName()), null, null, 0L,
                                TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_14sp, composer)), 0L, 0L, 0, null, composer, 0,
                                494);
                        composer.endReplaceableGroup();
                        composer.endNode();
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        composer.endReplaceGroup();
                    } else {
                        // The no-avatar case still opens and closes its own keyed group, so the
                        // composer can tell it apart from the photo and initials branches when
                        // data changes.
                        composer.startReplaceGroup(1860145376);
                        composer.endReplaceGroup();
                    }
                }
                // The approver text column has 10dp of start padding from the avatar, or from the
                // half's edge when no avatar is drawn.
                Modifier approverColumnModifier = ComposeValues.padding(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer), 0.0F, 0.0F, 0.0F, 14);
                composer.startReplaceableGroup(-483455358);
                MeasurePolicy policy13 = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
                composer.startReplaceableGroup(-1323940314);
                int hash13 = ComposerError.currentCompositeKeyHash(composer);
                CompositionLocalMap locals13 = composer.getCurrentCompositionLocalMap();
                Function0 constructor13 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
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
                    NodeUpdater.updateCompositeKeyHash(hash13, composer, hash13, setHash13);
                }
                ComposerSetter.materialize(0, content13, composer, 2058660585);
                String approverLabel = StringResources_androidKt.stringResource(R.string.ze_approver_colon, composer, 0);
                long approverLabelSize = TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer));
                FormFieldsKt.richText(approverLabel,
                        ComposeValues.padding(modifier, 0.0F, 0.0F, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_2dp, composer), 7), null, 0L, approverLabelSize, 0L, 0L, 0, null, 0, false,
                        null, composer, 0, 0, 4076);
                String approverName = item.getApproverName();
                // Unlike the submitter line, the approver name line depends on the name itself. A
                // non-empty name is shown at 15sp, and otherwise "-" is shown at 20sp.
                if (approverName != null && approverName.length() > 0) {
                    composer.startReplaceGroup(1126917884);
                    FormFieldsKt.captionText(item.getApproverName(), null, null, 0L,
                            TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer)), 0L, 0L, 1, null, composer, 12582912,
                            366);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1127378513);
                    FormFieldsKt.richText("-", null, null, 0L, TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_20sp, composer)), 0L, 0L, 0,
                            null, 0, false, null, composer, 6, 0, 4078);
                    composer.endReplaceGroup();
                }
                // The blocks close in order: approver text column, approver half row, people row.
                // The replace-group end that follows closes the showSubmitter branch.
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
                composer.endReplaceGroup();
            } else {
                // Approver only
                composer.startReplaceGroup(-2061107667);
                // Opens the approver-only row. Its modifier sets no width, so the row wraps its
                // content, with label, avatar and name side by side at the start.
                composer.startReplaceableGroup(693286680);
                MeasurePolicy policy14 = RowKt.rowMeasurePolicy(rowStart, rowCenter, composer, 0);
                composer.startReplaceableGroup(-1323940314);
                int hash14 = ComposerError.currentCompositeKeyHash(composer);
                CompositionLocalMap locals14 = composer.getCurrentCompositionLocalMap();
                Function0 constructor14 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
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
                    NodeUpdater.updateCompositeKeyHash(hash14, composer, hash14, setHash14);
                }
                ComposerSetter.materialize(0, content14, composer, 2058660585);
                String approverLabel = StringResources_androidKt.stringResource(R.string.ze_approver_colon, composer, 0);
                long approverLabelSize = TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composer));
                // The label has 10dp of end padding, which separates it from the avatar or dash
                // that follows.
                FormFieldsKt.richText(approverLabel,
                        ComposeValues.padding(modifier, 0.0F, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer), 0.0F, 11), null, 0L, approverLabelSize, 0L, 0L, 0, null, 0,
                        false, null, composer, 0, 0, 4076);
                String approverName = item.getApproverName();
                // In this branch the avatar requires a non-empty name. With a name, the photo is
                // shown when getApproverZuid is non-empty and the initials are shown otherwise.
                // Without a name, only "-" appears even if an id exists, whereas the two-column
                // footer shows the photo based on the id alone.
                if (approverName != null && approverName.length() > 0) {
                    composer.startReplaceGroup(1978925199);
                    String approverZuid = item.getApproverZuid();
                    if (approverZuid != null && approverZuid.length() > 0) {
                        composer.startReplaceGroup(1979003040);
                        String approverPhotoUrl = AppUtils.buildContactsThumbUrl(context, item.getApproverZuid());
                        Intrinsics.checkNotNull(approverPhotoUrl);
                        ImagesKt.UrlImage(approverPhotoUrl, "Profile Picture",
                                ComposeValues.background(ClipKt.clip(ComposeValues.size(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_35dp, composer)), RoundedCornerShapeKt.getCircleShape()),
                                ComposeValues.withAlpha(0.1F, ComposeValues.themePrimary(composer, 0)), RectangleShapeKt.getRectangleShape()), 0, 0, null, composer, 48, 56);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1979772832);
                        Modifier initialsModifier = ComposeValues.background(ClipKt.clip(ComposeValues.size(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_30dp, composer)), RoundedCornerShapeKt.getCircleShape()),
                                ColorResources.colorResource(R.color.light_fab_red, composer), RectangleShapeKt.getRectangleShape());
                        composer.startReplaceableGroup(733328855);
                        MeasurePolicy policy15 = BoxKt.rememberBoxMeasurePolicy(boxCenter, false, composer, 0);
                        composer.startReplaceableGroup(-1323940314);
                        int hash15 = ComposerError.currentCompositeKeyHash(composer);
                        CompositionLocalMap locals15 = composer.getCurrentCompositionLocalMap();
                        Function0 constructor15 = ComposeUiNodes.NodeFactoryCompanion.getConstructor();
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
                            NodeUpdater.updateCompositeKeyHash(hash15, composer, hash15, setHash15);
                        }
                        ComposerSetter.materialize(0, content15, composer, 2058660585);
                        FormFieldsKt.captionText(AvatarTexts.avatarText(item.getApproverName()), null, null, 0L,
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
                    // The name follows the avatar with 10dp of start padding and is shown at 15sp.
                    FormFieldsKt.captionText(approverNameText,
                            ComposeValues.padding(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer), 0.0F, 0.0F, 0.0F, 14), null, 0L, approverNameSize, 0L,
                            0L, 1, null, composer, 12582912, 364);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1981101399);
                    FormFieldsKt.richText("-", null, null, 0L, TextUnits.getSp(DimensionResources.dimensionResource(R.dimen.zf_size_20sp, composer)), 0L, 0L, 0,
                            null, 0, false, null, composer, 6, 0, 4078);
                    composer.endReplaceGroup();
                }
                // Closes the approver-only row, then the branch's replace group.
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endReplaceGroup();
            }
            // Three closing blocks remain: the padded inner footer row, the footer background row,
            // and finally the outer column opened at the top of invoke.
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
        // The lambda's output is the emitted nodes, so the return value is always Unit.INSTANCE,
        // including on the skip path.
        return Unit.INSTANCE;
    }
}
