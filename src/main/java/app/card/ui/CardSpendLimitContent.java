/*
 * Draws the card spend summary inside a BoxScope from the captured CardDetails, which may be null.
 * An outer column holds a row with two weighted children. The first is a column for the spend
 * limit, its frequency and, when present, the limit reset date. The second is a box showing the
 * card's currency code. After that row, the utilized and balance amounts, each as a formatted and
 * a raw string, go to CardScreensKt.showAmountSummary. Each model value is reached through a
 * getter chain that falls back to an empty string when any link is null.
 */
package app.card.ui;

import android.text.TextUtils;

import androidx.compose.ui.node.e_2$a;

import com.zoho.expense.expenseV2.common.model.Amount;
import com.zoho.expense.expenseV2.ui.card.model.CardControls;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import com.zoho.expense.expenseV2.ui.card.model.IssuanceDetails;
import com.zoho.expense.expenseV2.ui.card.model.SpendLimitSummary;
import com.zoho.expense.expenseV2.ui.card.model.VelocityControls;

import app.compose.ComposeUiNodes;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetMeasurePolicy;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetDensity;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.AlignmentKey;
import colors.ColorResources;
import app.ui2.FormFieldsKt;
import errors.ComposerError;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.BoxKt;
import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import dimens.DimensionResources;
import runtime.ComposableContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import app.coroutine.threading.ComposerSetter;
import app.shape.RoundedCornerShapes;
import u2.SpacerComponent;
import filesystem.TextUnits;
import nodes.NodeUpdater;

import java.util.ArrayList;

/**
 * Content of the card summary box: the spend limit with its frequency, the limit reset date,
 * the card currency and the utilized and balance amounts.
 */
public final class CardSpendLimitContent implements Function3 {
    /**
     * Captured once and final, so showing another card needs a new instance, not a mutation.
     */
    public final CardDetails cardDetails;

    public CardSpendLimitContent(CardDetails cardDetails) {
        this.cardDetails = cardDetails;
    }

    /**
     * The three arguments are the BoxScope receiver, the Composer and the change flags as a
     * Number. The receiver is only null-checked; nothing below uses it for layout.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope BoxWithRoundedCorners = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(BoxWithRoundedCorners, "$this$BoxWithRoundedCorners");
        // When the masked flag bits equal 16 and composer.r() returns true, only composer.v() runs
        // and none of the layout below is emitted.
        if ((intValue & 81) == 16 && composer.r()) {
            composer.v();
        } else {
            // companion is the starting modifier for the unmodified children below. The outer
            // column's modifier is derived from it with a 1.0 factor and the zf_size_16dp
            // dimension.
            androidx.compose.ui.g_2.a_2 companion = androidx.compose.ui.g_2.a_2.r;
            androidx.compose.ui.g_2 columnModifier = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.layout.f_2.d(companion, 1.0f), DimensionResources.dimension(com.zoho.expense.R.dimen.zf_size_16dp, composer));
            composer.e(-483455358);
            // Top arrangement and the columnHorizontal key are reused for the inner 0.8-weight
            // column, so both columns stack their children the same way.
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal horizontalAlignmentKey = AlignmentKey.columnHorizontal;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignmentKey, composer, 0);
            composer.e(-1323940314);
            int i = composer.C();
            CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
            ComposeUiNodes.constructorHolder.getClass();
            // This constructor, and the measure-policy, density and key-hash setters fetched
            // below, are reused by all six node emissions. The fifth happens only when a reset
            // date exists.
            e_2$a constructor = ComposeUiNodes.NodeFactoryCompanion.constructor;
            ComposableLambda elementFactory = LayoutNodeBuilder.build(columnModifier);
            // Every node below repeats this sequence. A null composer.s() is reported through
            // ComposerError.invalidApplier. Then composer.K receives the constructor when
            // composer.l() is true, and composer.z() runs otherwise. After that, the measure
            // policy and the current composition locals are set on the node.
            if (composer.s() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(constructor);
            } else {
                composer.z();
            }
            SetMeasurePolicy setMeasurePolicy = ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy;
            ComposerSetter.set(measurePolicy, setMeasurePolicy, composer);
            SetDensity setDensity = ComposeUiNodes.NodeFactoryCompanion.setDensity;
            ComposerSetter.set(compositionLocals, setDensity, composer);
            SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
            // The composite key hash is written only when composer.l() is true or composer.f()
            // differs from the key read from composer.C() before this node, so unchanged nodes
            // skip the update.
            if (composer.l() || !Intrinsics.areEqual(composer.f(), i)) {
                NodeUpdater.updateCompositeKeyHash(i, composer, i, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, elementFactory, new ComposableContent<>(composer), composer, 2058660585);
            Arrangement.Horizontal horizontalArrangement = Arrangement.g;
            composer.e(693286680);
            MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(horizontalArrangement, AlignmentKey.rowVertical, composer, 0);
            composer.e(-1323940314);
            int i2 = composer.C();
            CompositionLocalMap compositionLocals2 = composer.getCurrentCompositionLocalMap();
            ComposableLambda elementFactory2 = LayoutNodeBuilder.build(companion);
            if (composer.s() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(constructor);
            } else {
                composer.z();
            }
            ComposerSetter.set(measurePolicy2, setMeasurePolicy, composer);
            ComposerSetter.set(compositionLocals2, setDensity, composer);
            if (composer.l() || !Intrinsics.areEqual(composer.f(), i2)) {
                NodeUpdater.updateCompositeKeyHash(i2, composer, i2, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, elementFactory2, new ComposableContent<>(composer), composer, 2058660585);
            // The two weighted children of this row share the width left after spacing. With
            // weights 0.8 and 0.15, the column gets 0.8 / 0.95, about 84%, and the currency box
            // about 16%.
            androidx.compose.ui.g_2 weight = RowScopeInstance.INSTANCE.weight(companion, 0.8f, true);
            composer.e(-483455358);
            MeasurePolicy measurePolicy3 = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignmentKey, composer, 0);
            composer.e(-1323940314);
            int i3 = composer.C();
            CompositionLocalMap compositionLocals3 = composer.getCurrentCompositionLocalMap();
            ComposableLambda elementFactory3 = LayoutNodeBuilder.build(weight);
            if (composer.s() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(constructor);
            } else {
                composer.z();
            }
            ComposerSetter.set(measurePolicy3, setMeasurePolicy, composer);
            ComposerSetter.set(compositionLocals3, setDensity, composer);
            if (composer.l() || !Intrinsics.areEqual(composer.f(), i3)) {
                NodeUpdater.updateCompositeKeyHash(i3, composer, i3, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, elementFactory3, new ComposableContent<>(composer), composer, 2058660585);
            // The label, amount and frequency line up with innerRowVertical from the leading edge.
            // The reset-date row reuses this alignment and arrangement.
            Alignment.Vertical verticalAlignmentKey = AlignmentKey.innerRowVertical;
            composer.e(693286680);
            Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy measurePolicy4 = RowKt.rowMeasurePolicy(rowArrangement, verticalAlignmentKey, composer, 0);
            composer.e(-1323940314);
            int i4 = composer.C();
            CompositionLocalMap compositionLocals4 = composer.getCurrentCompositionLocalMap();
            ComposableLambda elementFactory4 = LayoutNodeBuilder.build(companion);
            if (composer.s() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(constructor);
            } else {
                composer.z();
            }
            ComposerSetter.set(measurePolicy4, setMeasurePolicy, composer);
            ComposerSetter.set(compositionLocals4, setDensity, composer);
            if (composer.l() || !Intrinsics.areEqual(composer.f(), i4)) {
                NodeUpdater.updateCompositeKeyHash(i4, composer, i4, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, elementFactory4, new ComposableContent<>(composer), composer, 2058660585);
            // The label comes from the ze_spend_limit_with_colon resource. Every text size in this
            // box comes from the same zf_size_15sp dimension, except the currency caption, which
            // passes 0L in that position.
            FormFieldsKt.captionText(androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_spend_limit_with_colon, composer), null, null, 0L, TextUnits.pack(DimensionResources.dimension(com.zoho.expense.R.dimen.zf_size_15sp, composer), 4294967296L), 0L, 0L, 0, null, composer, 0, 494);
            IssuanceDetails issuanceDetails;
            CardControls cardControls;
            ArrayList<VelocityControls> velocityControls;
            CardDetails cardDetails = this.cardDetails;
            String amountFormatted = null;
            // Only the first velocity control is read; later entries are never shown. A null card,
            // issuance details, controls or list, an empty list, or a null first element leaves
            // the amount empty. For example, a first control formatted as "500.00" shows the label
            // followed by "500.00".
            if (cardDetails != null && (issuanceDetails = cardDetails.getIssuanceDetails()) != null && (cardControls = issuanceDetails.getCardControls()) != null && (velocityControls = cardControls.getVelocityControls()) != null) {
                if (!velocityControls.isEmpty()) {
                    VelocityControls controls = velocityControls.get(0);
                    if (controls != null) {
                        amountFormatted = controls.getAmountFormatted();
                    }
                }
            }
            if (amountFormatted == null) {
                amountFormatted = "";
            }
            // The amount and the frequency follow the label in the same row, so an empty value
            // leaves its slot blank rather than removing the row.
            long textSize = TextUnits.pack(DimensionResources.dimension(com.zoho.expense.R.dimen.zf_size_15sp, composer), 4294967296L);
            FormFieldsKt.captionText(amountFormatted, androidx.compose.foundation.layout.e_2.j(companion, DimensionResources.dimension(com.zoho.expense.R.dimen.zf_size_4dp, composer), 0.0f, 0.0f, 0.0f, 14), null, 0L, textSize, 0L, 0L, 0, null, composer, 0, 492);
            IssuanceDetails issuanceDetails2;
            CardControls cardControls2;
            ArrayList<VelocityControls> velocityControls2;
            String frequencyText = null;
            // The frequency is read again from that same first control. " / " is added only when a
            // frequency exists, so a missing frequency shows nothing rather than a lone slash. For
            // example, "Monthly" becomes " / Monthly".
            if (cardDetails != null && (issuanceDetails2 = cardDetails.getIssuanceDetails()) != null && (cardControls2 = issuanceDetails2.getCardControls()) != null && (velocityControls2 = cardControls2.getVelocityControls()) != null) {
                if (!velocityControls2.isEmpty()) {
                    VelocityControls controls2 = velocityControls2.get(0);
                    String frequency;
                    if (controls2 != null && (frequency = controls2.getFrequency()) != null) {
                        frequencyText = " / ".concat(frequency);
                    }
                }
            }
            if (frequencyText == null) {
                frequencyText = "";
            }
            FormFieldsKt.richText(frequencyText, null, null, 0L, TextUnits.pack(DimensionResources.dimension(com.zoho.expense.R.dimen.zf_size_15sp, composer), 4294967296L), 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4078);
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            composer.J(1103388257);

            IssuanceDetails issuanceDetails3;
            SpendLimitSummary spendLimitSummary;
            String limitResetDate;
            // The reset-date row is emitted only for a non-empty date. TextUtils.isEmpty treats
            // null and "" alike, so either one skips the whole row and its children.
            if (cardDetails != null && (issuanceDetails3 = cardDetails.getIssuanceDetails()) != null && (spendLimitSummary = issuanceDetails3.getSpendLimitSummary()) != null) {
                limitResetDate = spendLimitSummary.getLimitResetDate();
            } else {
                limitResetDate = null;
            }
            if (!TextUtils.isEmpty(limitResetDate)) {
                androidx.compose.ui.g_2 resetDateModifier = androidx.compose.foundation.layout.e_2.h(companion, 0.0f, DimensionResources.dimension(com.zoho.expense.R.dimen.zf_size_4dp, composer), 1);
                composer.e(693286680);
                MeasurePolicy measurePolicy5 = RowKt.rowMeasurePolicy(rowArrangement, verticalAlignmentKey, composer, 0);
                composer.e(-1323940314);
                int i5 = composer.C();
                CompositionLocalMap compositionLocals5 = composer.getCurrentCompositionLocalMap();
                ComposableLambda elementFactory5 = LayoutNodeBuilder.build(resetDateModifier);
                if (composer.s() == null) {
                    ComposerError.invalidApplier();
                    throw null;
                }
                composer.q();
                if (composer.l()) {
                    composer.K(constructor);
                } else {
                    composer.z();
                }
                ComposerSetter.set(measurePolicy5, setMeasurePolicy, composer);
                ComposerSetter.set(compositionLocals5, setDensity, composer);
                if (composer.l() || !Intrinsics.areEqual(composer.f(), i5)) {
                    NodeUpdater.updateCompositeKeyHash(i5, composer, i5, setCompositeKeyHash);
                }
                androidx.recyclerview.widget.f_2.b(0, elementFactory5, new ComposableContent<>(composer), composer, 2058660585);
                // The label and the date share one row, and the date's modifier uses the
                // zf_size_3dp dimension.
                FormFieldsKt.plainText(androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_limit_reset_date_with_colon, composer), null, null, 0L, TextUnits.pack(DimensionResources.dimension(com.zoho.expense.R.dimen.zf_size_15sp, composer), 4294967296L), 0L, 0L, 0, 0, 0, composer, 0, 1006);
                androidx.compose.ui.g_2 modifierPadding = androidx.compose.foundation.layout.e_2.j(companion, DimensionResources.dimension(com.zoho.expense.R.dimen.zf_size_3dp, composer), 0.0f, 0.0f, 0.0f, 14);
                IssuanceDetails resetIssuanceDetails;
                SpendLimitSummary resetSummary;
                String resetDate;
                if (cardDetails == null || (resetIssuanceDetails = cardDetails.getIssuanceDetails()) == null || (resetSummary = resetIssuanceDetails.getSpendLimitSummary()) == null || (resetDate = resetSummary.getLimitResetDate()) == null) {
                    resetDate = "";
                }
                FormFieldsKt.plainText(resetDate, modifierPadding, null, 0L, TextUnits.pack(DimensionResources.dimension(com.zoho.expense.R.dimen.zf_size_15sp, composer), 4294967296L), 0L, 0L, 0, 0, 0, composer, 0, 1004);
                SpacerComponent.render(composer);
            }
            composer.A();
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            Alignment boxAlignment = AlignmentKey.boxAlignment;
            // The currency box takes the 0.15 weight. Its modifier is built with the
            // very_light_gray color and a rounded-corner shape of the size_6dp dimension, and its
            // content uses boxAlignment.
            androidx.compose.ui.g_2 divider = androidx.compose.foundation.c_2.b(RowScopeInstance.INSTANCE.weight(companion, 0.15f, true), ColorResources.color(com.zoho.expense.R.color.very_light_gray, composer), RoundedCornerShapes.roundedCornerShape(DimensionResources.dimension(com.zoho.expense.R.dimen.size_6dp, composer)));
            composer.e(733328855);
            MeasurePolicy measurePolicy6 = BoxKt.rememberBoxMeasurePolicy(boxAlignment, false, composer, 0);
            composer.e(-1323940314);
            int i6 = composer.C();
            CompositionLocalMap compositionLocals6 = composer.getCurrentCompositionLocalMap();
            ComposableLambda elementFactory6 = LayoutNodeBuilder.build(divider);
            if (composer.s() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(constructor);
            } else {
                composer.z();
            }
            ComposerSetter.set(measurePolicy6, setMeasurePolicy, composer);
            ComposerSetter.set(compositionLocals6, setDensity, composer);
            if (composer.l() || !Intrinsics.areEqual(composer.f(), i6)) {
                NodeUpdater.updateCompositeKeyHash(i6, composer, i6, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, elementFactory6, new ComposableContent<>(composer), composer, 2058660585);
            String currencyCode;
            // A null card or currency code gives an empty caption, so the box has no text.
            if (cardDetails == null || (currencyCode = cardDetails.getCurrencyCode()) == null) {
                currencyCode = "";
            }
            FormFieldsKt.captionText(currencyCode, androidx.compose.foundation.layout.e_2.g(companion, DimensionResources.dimension(com.zoho.expense.R.dimen.zf_size_10dp, composer), DimensionResources.dimension(com.zoho.expense.R.dimen.zf_size_5dp, composer)), null, 0L, 0L, 0L, 0L, 1, null, composer, 12582912, 380);
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            IssuanceDetails issuanceDetails4;
            SpendLimitSummary spendLimitSummary2;
            Amount utilizedAmount;
            String valueFormatted;
            CardDetails cardDetails2 = this.cardDetails;
            // The utilized and balance amounts are each read twice, once formatted and once raw,
            // and each read falls back to "" on its own. A summary with utilized value "1,200.00"
            // but no raw value passes "1,200.00" and "" together.
            String utilizedFormatted = (cardDetails2 == null || (issuanceDetails4 = cardDetails2.getIssuanceDetails()) == null || (spendLimitSummary2 = issuanceDetails4.getSpendLimitSummary()) == null || (utilizedAmount = spendLimitSummary2.getUtilizedAmount()) == null || (valueFormatted = utilizedAmount.getValueFormatted()) == null) ? "" : valueFormatted;
            Amount utilizedAmount2;
            String value;
            CardDetails cardDetails3 = this.cardDetails;
            IssuanceDetails issuanceDetails5;
            SpendLimitSummary spendLimitSummary3;
            String utilizedValue = (cardDetails3 == null || (issuanceDetails5 = cardDetails3.getIssuanceDetails()) == null || (spendLimitSummary3 = issuanceDetails5.getSpendLimitSummary()) == null || (utilizedAmount2 = spendLimitSummary3.getUtilizedAmount()) == null || (value = utilizedAmount2.getValue()) == null) ? "" : value;
            CardDetails cardDetails4 = this.cardDetails;
            IssuanceDetails issuanceDetails6;
            SpendLimitSummary spendLimitSummary4;
            Amount balanceAmount;
            String valueFormatted2;
            String balanceFormatted = (cardDetails4 == null || (issuanceDetails6 = cardDetails4.getIssuanceDetails()) == null || (spendLimitSummary4 = issuanceDetails6.getSpendLimitSummary()) == null || (balanceAmount = spendLimitSummary4.getBalanceAmount()) == null || (valueFormatted2 = balanceAmount.getValueFormatted()) == null) ? "" : valueFormatted2;

            IssuanceDetails issuanceDetails7;
            SpendLimitSummary spendLimitSummary5;
            Amount balanceAmount2;
            String value2;
            String balanceValue = (cardDetails == null || (issuanceDetails7 = cardDetails.getIssuanceDetails()) == null || (spendLimitSummary5 = issuanceDetails7.getSpendLimitSummary()) == null || (balanceAmount2 = spendLimitSummary5.getBalanceAmount()) == null || (value2 = balanceAmount2.getValue()) == null) ? "" : value2;

            // The argument order matters: the utilized pair comes first, then the balance pair,
            // each formatted before raw.
            CardScreensKt.showAmountSummary(utilizedFormatted, utilizedValue, balanceFormatted, balanceValue, composer, 0);
            SpacerComponent.render(composer);
        }
        return Unit.INSTANCE;
    }
}
