/*
 * Builds the Compose UI for choosing advance or refund payments: a modal bottom sheet whose body
 * is a composable lambda built from the payment list, a selectable card for one payment, a
 * pill-shaped icon-and-text button, and a wrapping row of those buttons. Each composable opens a
 * restart group on the given Composer and reads the changed bitmask to decide whether it may skip
 * or must rebuild its remembered click callbacks. On exit it registers a lambda that re-runs it
 * with the same arguments. PaymentItem, ActionButton and ActionButtons emit layout nodes by hand,
 * so each start call needs its matching end call in reverse order. ActionButtons calls
 * ActionButton once for each button it shows, always passing a zero changed mask.
 */
package app.advancepayment.ui;

import kotlin.jvm.internal.Intrinsics;



import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;


import com.zoho.expense.R;



import kotlin.Unit;

import androidx.compose.foundation.layout.FlowLayoutKt;
import app.expense.managepayments.ActionFunctionReference;
import app.expense.managepayments.AdvanceSheetEvent;


import java.util.List;

import model.AdvancePayment.Payment;


import app.ui2.FormFieldsKt;
import app.ui2.ImagesKt;
import app.ui2.SheetComposablesKt;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import nodes.NodeUpdater;
import errors.ComposerError;
import app.coroutine.threading.ComposerSetter;
import measure.LayoutNodeBuilder;
import dimens.DimensionResources;
import colors.ColorResources;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.components.ComposeValues;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.graphics.ColorFilter;

/**
 * Holds only static composable functions and no fields. Each function takes the Composer and a
 * changed bitmask as trailing parameters, and PaymentItem and ActionButtons also take a defaults
 * bitmask after them.
 */
public final class AdvancePaymentComposables {

    public static final void ShowAdvanceSelectionSheet(boolean isRefund, boolean isCurrencyDiff,
            String baseCurrencyCode, List advancePayments,
            Function1 onAction, Composer composer, int changed) {
        // The restart group opened here must be closed by endRestartGroup below before the method
        // returns, or the composer's group stack goes out of balance.
        Composer composerImpl = composer.startRestartGroup(48041112);
        // Remembered in the composition, so the sheet keeps its expansion state across
        // recompositions instead of being reset each time.
        SheetState rememberModalBottomSheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, composerImpl, 6, 2);

        Configuration configuration = (Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        // Caps the sheet at 80 percent of the screen height in dp. For example, screenHeightDp 800
        // gives mHeight 640.
        float mHeight = configuration.screenHeightDp * 0.8F;
        Context currentContext = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // The background is drawn with a rectangle shape and the height is limited to between 0
        // and mHeight, so long payment lists scroll or clip inside the sheet rather than covering
        // the full screen.
        Modifier backgroundModifier =
                ComposeValues.heightIn(ComposeValues.background(Modifier.Companion, ColorKt.Color(4294967295L), RectangleShapeKt.getRectangleShape()), 0.0F, mHeight, 1);

        // The title joins the "select" string, one space and either the refund or the advance
        // label, chosen by isRefund.
        String title = StringResources_androidKt.stringResource(R.string.select, composerImpl, 0) + " "
                + StringResources_androidKt.stringResource(isRefund ? R.string.ze_refund : R.string.ze_advance_label, composerImpl, 0);

        // This replace group holds only the remembered dismiss callback. Its start and end must
        // stay paired around the remember logic.
        composerImpl.startReplaceGroup(-756107647);
        // Recreate the dismiss callback only when onAction changed.
        int invalid = ((0xe000 & changed ^ 0x6000) <= 16384 || !composerImpl.changed(onAction))
                && (changed & 0x6000) != 16384 ? 0 : 1;
        // Builds a new ActionRunnable around onAction when invalid is 1 or the slot still holds
        // the Empty sentinel, which happens on first composition. Otherwise it reuses the stored
        // instance, so ModalSheet keeps getting the same callback object.
        Object value = composerImpl.rememberedValue();
        if (invalid != 0 || value == Composer.Companion.getEmpty()) {
            value = new ActionRunnable(0, onAction);
            composerImpl.updateRememberedValue(value);
        }
        Function0 onDismiss = (Function0) value;
        composerImpl.endReplaceableGroup();
        // The sheet body is a composable lambda that captures the payments, both flags, the
        // context, onAction and baseCurrencyCode. The cast requires the runtime onAction to be an
        // ActionFunctionReference; any other Function1 makes this line throw ClassCastException.
        SheetComposablesKt.ModalSheet(onDismiss, backgroundModifier, null,
                rememberModalBottomSheetState, false, false,
                title, false, 0L, ComposableLambdaKt.composableLambda(composerImpl, 1172698835, true, new FilterSheetContent(advancePayments, isRefund, isCurrencyDiff, currentContext, (ActionFunctionReference) onAction,
                        baseCurrencyCode)), composerImpl, 805306368, 436);
        // endRestartGroup returns null when the runtime has no scope to restart. Otherwise the
        // registered lambda calls this function again with the original arguments and changed mask
        // when the scope is invalidated.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PaymentListContentLambda(isRefund, isCurrencyDiff, baseCurrencyCode,
                    advancePayments, (ActionFunctionReference) onAction, changed));
        }
    }

    /**
     * Draws one payment as a clickable card: date on the first row, amount on the second, and the
     * recorder's photo and name on the third. When selected, the card also gets a tinted fill and
     * a corner tick.
     */
    public static final void PaymentItem(final Payment payment, boolean selected, Function0<Unit> onClick,
            Composer composer, int changed, int defaults) {
        Composer composerImpl = composer.startRestartGroup(-100045628);
        // Bit 2 of defaults means the caller left selected out, so it falls back to false. The
        // resolved value is what gets passed on to the restart lambda at the end.
        final boolean isSelected = (defaults & 2) != 0 ? false : selected;

        final Context currentContext = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        final long blueColor = ColorKt.Color(app.common.ExpenseUtil.getPrimaryColor(currentContext));

        composerImpl.startReplaceGroup(-1802551679);
        // The colour passed to ContentContainer is the app's primary colour when selected and the
        // theme outline colour otherwise.
        long finalColor = isSelected ? blueColor : ComposeValues.themeOutline(composerImpl, 0);
        composerImpl.endReplaceableGroup();

        composerImpl.startReplaceGroup(-1802547251);
        // invalid is 1 when onClick's slot in changed (mask 0x380) is flagged as different, or is
        // uncertain and composerImpl.changed(onClick) reports a change. Only then is the
        // remembered click wrapper rebuilt.
        int invalid = (changed & 0x380 ^ 0x180) > 256 && composerImpl.changed(onClick) || (changed & 0x180) == 256 ? 1 : 0;
        Object value = composerImpl.rememberedValue();
        if (invalid != 0 || value == Composer.Companion.getEmpty()) {
            // Wraps onClick and stores the result in the slot, so ContentContainer gets a stable
            // click action until onClick itself changes.
            value = new app.customlist.BackPressThunk(onClick, 1);
            composerImpl.updateRememberedValue(value);
        }
        Function0 clickAction = (Function0) value;
        composerImpl.endReplaceableGroup();
        app.composables.PlaceholderViews.ContentContainer(null, 0L, finalColor, 0.0F, true,
                true, clickAction, ComposableLambdaKt.composableLambda(composerImpl, -448279541, true, new Function3() {
            @Override
            public final Object invoke(Object boxScope, Object composer2, Object changedValue) {
                BoxScope box = (BoxScope) boxScope;
                Composer inner = (Composer) composer2;
                int intValue = ((Number) changedValue).intValue();

                // If the caller did not say whether the BoxScope changed, this asks the composer
                // and records 4 for changed or 2 for same in the low slot.
                if ((intValue & 0xe) == 0) {
                    intValue |= inner.changed(box) ? 0x4 : 0x2;
                }
                // Skipping needs the masked bits to equal 18, that is 2 (box same) plus 16 (the
                // next slot same), and the composer to allow skipping. Otherwise the whole card
                // body is emitted again.
                if ((intValue & 0x5b) == 18) {
                    if (inner.getSkipping()) {
                        inner.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }

                // Wrapping the selected-only content in a replace group keeps the slot positions
                // of the rows below the same whether or not the decoration is emitted.
                inner.startReplaceGroup(168470595);
                Modifier.Companion inner_modifier = Modifier.Companion;
                if (isSelected) {
                    // This fill matches the parent box and uses the primary colour at alpha 0.1.
                    // It is emitted first, so the images and rows that follow draw on top of it.
                    BoxKt.Box(
                            ComposeValues.background(box.matchParentSize(inner_modifier), ColorKt.Color(app.common.ExpenseUtil.getPrimaryColorWithAlpha(currentContext, 0.1F)), RectangleShapeKt.getRectangleShape()),
                            inner, 0);
                    ColorFilter inner_tint = ComposeValues.tint(blueColor);
                    Alignment inner_p1 = Alignment.Companion.getTopEnd();

                    // The corner image and the tick are both aligned to the top end. The tick is
                    // emitted second, so it is drawn over the corner image. Swapping the two calls
                    // would hide the tick.
                    ImagesKt.ImageContent(R.drawable.ic_blue_right_corner_selected, box.align(inner_modifier, inner_p1), null, inner_tint, null, inner, 0, 20);

                    ColorFilter inner_tint_2 = ComposeValues.tint(ColorResources.colorResource(R.color.white, inner));
                    ImagesKt.ImageContent(R.drawable.ic_tick_icon, box.align(inner_modifier, inner_p1), null, inner_tint_2, null, inner, 0, 20);
                }

                inner.endReplaceGroup();
                int inner_dimension_16dp = R.dimen.zf_size_16dp;
                int inner_dimension_12dp = R.dimen.zf_size_12dp;
                // The outer column fills the width, takes padding from the 16dp and 12dp
                // dimensions, and spaces its three rows 8dp apart.
                Modifier inner_fillModifierWeight = SizeKt.fillMaxWidth(inner_modifier, 1.0F);
                float inner_padVertical = DimensionResources.dimensionResource(inner_dimension_12dp, inner);
                Modifier inner_modifierWithPadding = ComposeValues.padding(inner_fillModifierWeight, DimensionResources.dimensionResource(inner_dimension_16dp, inner), inner_padVertical);
                Arrangement.Horizontal inner_startArrangement = Arrangement.INSTANCE.getStart();
                Arrangement.HorizontalOrVertical inner_Vertical_Arrangement_8dp = ComposeValues.spacedBy(DimensionResources.dimensionResource(R.dimen.zf_size_8dp, inner));
                // Each layout node below follows the same fixed sequence: open the layout group
                // and the node group, start a reusable node, create it on first insert or reuse it
                // otherwise, then set the measure policy and locals and the key hash, and
                // materialize the modifier.
                inner.startReplaceableGroup(-483455358);
                MeasurePolicy inner_columnMeasurePolicy = ColumnKt.columnMeasurePolicy(inner_Vertical_Arrangement_8dp, Alignment.Companion.getStart(), inner, 0);
                inner.startReplaceableGroup(-1323940314);
                int inner_key_3 = inner.getCompoundKeyHash();
                CompositionLocalMap inner_locals = inner.getCurrentCompositionLocalMap();
                Function0 inner_cntr = ComposeUiNode.Companion.getConstructor();
                ComposableLambda inner_measureComposable = LayoutNodeBuilder.materializerOf(inner_modifierWithPadding);
                // Nodes can only be emitted under an applier. Without one, invalidApplier reports
                // the error and the method does not continue.
                if (inner.getApplier() == null) {
                    ComposerError.invalidApplier();
                    throw null;
                }
                inner.startReusableNode();
                if (inner.getInserting()) {
                    inner.createNode(inner_cntr);
                } else {
                    inner.useNode();
                }

                Function2 inner_b5 = ComposeUiNode.Companion.getSetMeasurePolicy();
                ComposerSetter.set(inner_columnMeasurePolicy, inner_b5, inner);
                Function2 inner_b6 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                ComposerSetter.set(inner_locals, inner_b6, inner);
                Function2 inner_b7 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The composite key hash is written only on first insert or when the stored value
                // differs, which avoids a node update on every recomposition.
                if (inner.getInserting() || !Intrinsics.areEqual(inner.rememberedValue(), inner_key_3)) {
                    NodeUpdater.updateCompositeKeyHash(inner_key_3, inner, inner_key_3, inner_b7);
                }
                ComposerSetter.materialize(0, inner_measureComposable, inner, 2058660585);
                // The first row uses SpaceBetween across the full width and holds only the date
                // caption at 14sp.
                Modifier inner_fillModifier2 = SizeKt.fillMaxWidth(inner_modifier, 1.0F);
                Arrangement.HorizontalOrVertical inner_Horizontal_Arrangement = Arrangement.INSTANCE.getSpaceBetween();
                inner.startReplaceableGroup(693286680);
                Alignment.Vertical inner_p1_2 = Alignment.Companion.getTop();
                MeasurePolicy inner_rowCenterVMeasurePolicy = RowKt.rowMeasurePolicy(inner_Horizontal_Arrangement, inner_p1_2, inner, 0);
                inner.startReplaceableGroup(-1323940314);
                int key_4 = inner.getCompoundKeyHash();
                CompositionLocalMap locals_2 = inner.getCurrentCompositionLocalMap();
                ComposableLambda measureComposable2 = LayoutNodeBuilder.materializerOf(inner_fillModifier2);
                if (inner.getApplier() == null) {
                    ComposerError.invalidApplier();
                    throw null;
                }
                inner.startReusableNode();
                if (inner.getInserting()) {
                    inner.createNode(inner_cntr);
                } else {
                    inner.useNode();
                }

                ComposerSetter.set(inner_rowCenterVMeasurePolicy, inner_b5, inner);
                ComposerSetter.set(locals_2, inner_b6, inner);
                if (inner.getInserting() || !Intrinsics.areEqual(inner.rememberedValue(), key_4)) {
                    NodeUpdater.updateCompositeKeyHash(key_4, inner, key_4, inner_b7);
                }
                ComposerSetter.materialize(0, measureComposable2, inner, 2058660585);
                // A missing formatted date is shown as an empty caption rather than passing null
                // to the text call.
                String paymentDate = payment.getDate_formatted();
                if (paymentDate == null) {
                    paymentDate = "";
                }
                FormFieldsKt.captionText(paymentDate, null, null, 0L, TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_14sp, inner)), 0L, 0L, 1, null, inner, 12582912, 366);

                // Closes the first row in reverse order: the content group, the node, the node
                // group, then the row's layout group. The outer column stays open.
                inner.endReplaceableGroup();
                inner.endNode();
                inner.endReplaceableGroup();
                inner.endReplaceableGroup();

                inner.startReplaceableGroup(693286680);
                // The second row is start-aligned, uses the plain modifier and holds the amount
                // and an optional bracketed amount.
                MeasurePolicy amountRowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), inner_p1_2, inner, 0);
                inner.startReplaceableGroup(-1323940314);
                int keyDynamic = inner.getCompoundKeyHash();
                CompositionLocalMap locals_3 = inner.getCurrentCompositionLocalMap();
                ComposableLambda composableLambda_2 = LayoutNodeBuilder.materializerOf(inner_modifier);
                if (inner.getApplier() == null) {
                    ComposerError.invalidApplier();
                    throw null;
                }
                inner.startReusableNode();
                if (inner.getInserting()) {
                    inner.createNode(inner_cntr);
                } else {
                    inner.useNode();
                }

                ComposerSetter.set(amountRowMeasurePolicy, inner_b5, inner);
                ComposerSetter.set(locals_3, inner_b6, inner);
                if (inner.getInserting() || !Intrinsics.areEqual(inner.rememberedValue(), keyDynamic)) {
                    NodeUpdater.updateCompositeKeyHash(keyDynamic, inner, keyDynamic, inner_b7);
                }
                ComposerSetter.materialize(0, composableLambda_2, inner, 2058660585);
                String totalAmount = payment.getAmount_formatted();
                // A null formatted amount is shown as an empty string.
                String totalAmountText = totalAmount != null ? totalAmount : "";
                FormFieldsKt.captionText(totalAmountText, null, null, 0L, TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_16sp, inner)), 0L, 0L, 1, null, inner, 12582912, 366);

                // This replace group surrounds the optional bracketed amount, so whether it is
                // present does not change the slot layout for the third row.
                inner.startReplaceGroup(-1852979509);
                // The extra amount is shown only when getCurrency_id() and getRcy_currency_code()
                // differ. For example, a formatted rcy amount X is rendered as "(X)" at 15sp with
                // 5dp padding on its start side.
                if (!Intrinsics.areEqual(payment.getCurrency_id(), payment.getRcy_currency_code())) {
                    String rcyAmountFormatted = payment.getRcy_amount_formatted();
                    String bracketedRcyAmount = "(" + rcyAmountFormatted + ")";
                    float txPixels = DimensionResources.dimensionResource(R.dimen.zf_size_15sp, inner);
                    long sp = TextUnitKt.pack(4294967296L, txPixels);
                    Modifier mod = ComposeValues.padding(inner_modifier, DimensionResources.dimensionResource(R.dimen.zf_size_5dp, inner), 0.0F, 0.0F, 0.0F, 14);
                    FormFieldsKt.plainText(bracketedRcyAmount, mod, null, 0L, sp, 0L, 0L, 0, 0, 0, inner, 0, 1004);
                }

                // Closes the optional-text group and then the second row's content group, node,
                // node group and layout group.
                inner.endReplaceGroup();
                inner.endReplaceableGroup();
                inner.endNode();
                inner.endReplaceableGroup();
                inner.endReplaceableGroup();

                Modifier columnFillModifier = SizeKt.fillMaxWidth(inner_modifier, 1.0F);
                // Despite the variable names, this third block uses rowMeasurePolicy, so it is a
                // Row whose children are spaced 5dp apart.
                Arrangement.HorizontalOrVertical Vertical_Arrangement = ComposeValues.spacedBy(DimensionResources.dimensionResource(R.dimen.zf_size_5dp, inner));
                inner.startReplaceableGroup(693286680);
                MeasurePolicy verticalColMeasurePol = RowKt.rowMeasurePolicy(Vertical_Arrangement, inner_p1_2, inner, 0);
                inner.startReplaceableGroup(-1323940314);
                int verticalColKey = inner.getCompoundKeyHash();
                CompositionLocalMap columnLocals = inner.getCurrentCompositionLocalMap();
                ComposableLambda measureColumnComposable = LayoutNodeBuilder.materializerOf(columnFillModifier);
                if (inner.getApplier() == null) {
                    ComposerError.invalidApplier();
                    throw null;
                }
                inner.startReusableNode();
                if (inner.getInserting()) {
                    inner.createNode(inner_cntr);
                } else {
                    inner.useNode();
                }

                ComposerSetter.set(verticalColMeasurePol, inner_b5, inner);
                ComposerSetter.set(columnLocals, inner_b6, inner);
                if (inner.getInserting() || !Intrinsics.areEqual(inner.rememberedValue(), verticalColKey)) {
                    NodeUpdater.updateCompositeKeyHash(verticalColKey, inner, verticalColKey, inner_b7);
                }
                ComposerSetter.materialize(0, measureColumnComposable, inner, 2058660585);
                // The recorded-by label gets a trailing colon and is drawn at 13sp.
                FormFieldsKt.plainText(StringResources_androidKt.stringResource(R.string.ze_common_recordedby, inner, 0) + ":", null, null, 0L, TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_13sp, inner)), 0L, 0L, 1, 0, 0, inner, 12582912, 878);
                // The photo URL is the shared base URL joined to the payment's relative photo
                // path. The image is sized to 20dp and clipped to a circle.
                ImagesKt.UrlImage(app.common.ExpenseUtil.getBaseUrl() + payment.getCreated_by_photo_url(), "Profile Picture", ClipKt.clip(ComposeValues.size(inner_modifier, DimensionResources.dimensionResource(R.dimen.zf_size_20dp, inner)), RoundedCornerShapeKt.getCircleShape()), 0, 0, null, inner, 48, 56);

                String createdByName = payment.getCreated_by_name();
                // A missing creator name is shown as "-".
                String nameText = createdByName != null ? createdByName : "-";
                float createdByNameTextSize = DimensionResources.dimensionResource(R.dimen.zf_size_13sp, inner);
                FormFieldsKt.captionText(nameText, null, null, 0L, TextUnitKt.pack(4294967296L, createdByNameTextSize), 0L, 0L, 1, null, inner, 12582912, 366);
                // These eight calls close the third row and then the outer column, in the reverse
                // of the order they were opened. Changing the count breaks the group stack for
                // everything composed after this card.
                inner.endReplaceableGroup();
                inner.endNode();
                inner.endReplaceableGroup();
                inner.endReplaceableGroup();
                inner.endReplaceableGroup();
                inner.endNode();
                inner.endReplaceableGroup();
                inner.endReplaceableGroup();

                return Unit.INSTANCE;
            }
        }), composerImpl, 12804096, 11);

        // The restart lambda gets the resolved isSelected together with the original defaults, so
        // a re-run resolves selection the same way.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PaymentItemLambda(payment, isSelected, onClick, changed, defaults));
        }
    }

    /**
     * Draws a pill-shaped clickable button: a white icon at 20dp, a 4dp gap, then a white 13sp
     * caption, all on the app's primary colour.
     */
    public static final void ActionButton(String text, int icon,
            String contentDescription, Function0<Unit> onClick,
            Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-541198471);
        // dirty starts from changed. For each parameter whose three-bit slot is unset, it adds the
        // "changed" value (4, 32, 256, 2048) or the "same" value (2, 16, 128, 1024) by asking the
        // composer.
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= composerImpl.changed(text) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(icon) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.changed(contentDescription) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 2048 : 1024;
        }
        // Skip when none of the inputs changed.
        if ((dirty & 5851) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Everything in this branch re-emits the button. It runs on first composition and
            // whenever the skip check fails.
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            long buttonColor = ColorKt.Color(app.common.ExpenseUtil.getPrimaryColor(context));
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The 8dp padding comes before the background in the chain, so it stays outside the
            // coloured pill. The 10dp padding added after clickable sits inside the clickable area
            // around the icon and text.
            Modifier buttonModifier = ComposeValues.padding(modifierCompanion, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composerImpl), 1);
            RoundedCornerShape circleShape = RoundedCornerShapeKt.getCircleShape();
            // The background and the clip share the circle shape, so both the fill and the click
            // ripple area follow the pill outline.
            Modifier clickableModifier = ComposeValues.clickable(ClipKt.clip(ComposeValues.background(buttonModifier, buttonColor, circleShape), circleShape),
                    onClick);
            float padding = DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composerImpl);
            Modifier contentPadding = ComposeValues.padding(clickableModifier, padding);
            Alignment.Vertical verticalArrangement = Alignment.Companion.getCenterVertically();
            composerImpl.startReplaceableGroup(693286680);
            // A start-arranged row centres its children vertically, so the icon and the text line
            // up on one axis.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalArrangement, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int key1 = composerImpl.getCompoundKeyHash();
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Function0 cntr = ComposeUiNode.Companion.getConstructor();
            ComposableLambda measureComposableLambda_2 = LayoutNodeBuilder.materializerOf(contentPadding);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(cntr);
            } else {
                composerImpl.useNode();
            }

            ComposerSetter.set(rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composerImpl);
            ComposerSetter.set(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composerImpl);
            Function2 key2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // As in the other nodes, the key hash is written only on insert or when the stored
            // value differs from key1.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), key1)) {
                NodeUpdater.updateCompositeKeyHash(key1, composerImpl, key1, key2);
            }
            ComposerSetter.materialize(0, measureComposableLambda_2, composerImpl, 2058660585);
            Object painter = PainterResources_androidKt.painterResource(icon, composerImpl, 0);
            Modifier icModifier = ComposeValues.size(modifierCompanion, DimensionResources.dimensionResource(R.dimen.zf_size_20dp, composerImpl));
            long iconTint = ColorResources.colorResource(R.color.white, composerImpl);

            ComposeValues.icon((androidx.compose.ui.graphics.painter.Painter) painter, contentDescription, icModifier, iconTint, composerImpl, 0);
            float spacerSize = DimensionResources.dimensionResource(R.dimen.zf_size_4dp, composerImpl);
            SpacerKt.Spacer(ComposeValues.size(modifierCompanion, spacerSize), composerImpl, 0);

            Modifier textModifier = ComposeValues.padding(modifierCompanion, 0.0F, 0.0F, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_2dp, composerImpl), 7);

            long color = ColorResources.colorResource(R.color.white, composerImpl);

            long fontSize = TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_13sp, composerImpl));

            // dirty & 14 passes the text parameter's own change bits on, so captionText can skip
            // when only the icon or the callback changed.
            FormFieldsKt.captionText(text, textModifier, null, color, fontSize,
                    0L, 0L, 0, null, composerImpl, dirty & 14, 484);
            ComposerSetter.endGroups(composerImpl, false, true, false, false);
        }

        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda receives the original changed value, not dirty, so the change
            // bits are worked out again on the next run.
            endRestartGroup.updateScope(new ButtonContentLambda(text, icon, contentDescription, onClick, changed));
        }
    }

    /**
     * Lays out up to three ActionButtons in a wrapping flow row: apply, record and refund apply.
     * Each is shown or hidden by the flags and counts. Each button's click wrapper is remembered
     * and rebuilt only when the arguments it captures change.
     */
    public static final void ActionButtons(boolean showApplyButton, boolean isRefund,
            int totalSelected, Function1<? super AdvanceSheetEvent, Unit> onAction,
            Function0<Unit> onRecordClick, int totalRefundSelected,
            Composer composer, int changed, int defaults) {
        Composer composerImpl = composer.startRestartGroup(548969782);
        int dirty;
        // Same pattern as ActionButton, with six three-bit slots. The "changed" values 4, 32, 256,
        // 2048, 16384 and 131072 pair with the "same" values 2, 16, 128, 1024, 8192 and 65536.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(showApplyButton) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(isRefund) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.changed(totalSelected) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composerImpl.changedInstance(onAction) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            dirty |= composerImpl.changedInstance(onRecordClick) ? 16384 : 8192;
        }
        int refundDefault = defaults & 32;
        // When the caller leaves totalRefundSelected out (defaults bit 32), its slot is set to
        // 196608. Under the skip mask that reads as 65536, the same as "same", so the omitted
        // argument never blocks skipping.
        if (refundDefault != 0) {
            dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            dirty |= composerImpl.changed(totalRefundSelected) ? 131072 : 65536;
        }
        // Skipping needs the masked dirty value to equal 74898, which is 2+16+128+1024+8192+65536:
        // every parameter "same" and no force bit.
        if ((0x5b6db & dirty) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (refundDefault != 0) {
                // The default is applied only inside the emitting branch, so skipped runs never
                // read it.
                totalRefundSelected = 0;
            }
            Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
            float sp8 = DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composerImpl);
            // When any refund is selected the buttons are centred horizontally, otherwise they
            // start-align. For example, totalRefundSelected 2 gives centre and 0 gives start.
            Alignment.Horizontal horizontalAlign = totalRefundSelected > 0 ? Alignment.Companion.getCenterHorizontally() : Alignment.Companion.getStart();
            Arrangement.Horizontal spacedBy = ComposeValues.spacedBy(sp8, horizontalAlign);
            composerImpl.startReplaceableGroup(1098475987);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();
            composerImpl.startReplaceableGroup(1479255111);
            // A maximum of Integer.MAX_VALUE items per row puts no count limit on a row, so the
            // buttons wrap only when they run out of width.
            Integer maxItemsInRow = Integer.MAX_VALUE;
            composerImpl.startReplaceableGroup(1618982084);
            // The changed() results are combined with the non-short-circuit | operator, so every
            // changed() call runs on every pass. This keeps the composer's slot reads in the same
            // order each time.
            boolean spacingChanged = composerImpl.changed(spacedBy);
            boolean arrangementChanged = composerImpl.changed(topArrangement) | spacingChanged;
            boolean policyChanged = composerImpl.changed(maxItemsInRow) | arrangementChanged;
            Object value = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (policyChanged || value == empty) {
                // The flow measure policy uses spacedBy horizontally and 8dp spacing between
                // wrapped lines. It is rebuilt only when an input changed or the slot is empty.
                MeasurePolicy policy = FlowLayoutKt.rowMeasurementHelper(spacedBy, ComposeValues.spacedBy(sp8), maxItemsInRow, composerImpl, 0);
                composerImpl.updateRememberedValue(policy);
                value = policy;
            }
            composerImpl.endReplaceableGroup();
            MeasurePolicy flowMeasurePolicy = (MeasurePolicy) value;
            composerImpl.endReplaceableGroup();

            composerImpl.startReplaceableGroup(-1323940314);
            int flowKey = composerImpl.getCompoundKeyHash();
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            ComposableLambda flowLambda = LayoutNodeBuilder.materializerOf(modifierCompanion);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }

            ComposerSetter.set(flowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composerImpl);
            ComposerSetter.set(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composerImpl);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), flowKey)) {
                NodeUpdater.updateCompositeKeyHash(flowKey, composerImpl, flowKey, setCompositeKeyHash);
            }
            ComposerSetter.materialize(0, flowLambda, composerImpl, 2058660585);
            composerImpl.startReplaceGroup(-404650263);
            // The apply button needs both showApplyButton and a positive totalSelected. Its label
            // appends the count, so the apply string with 3 selected reads as that string followed
            // by " (3)".
            if (showApplyButton && totalSelected > 0) {
                int apply = isRefund ? R.string.ze_apply_refund : R.string.ze_advance_payment_apply;

                String applyText = StringResources_androidKt.stringResource(apply, composerImpl, 0) + " (" + totalSelected + ")";
                // The content description uses the bare apply string without the count.
                String applyCd_3 = StringResources_androidKt.stringResource(apply, composerImpl, 0);
                composerImpl.startReplaceGroup(-404637811);
                // The remembered apply wrapper captures both onAction and isRefund, so it is
                // rebuilt when either slot in dirty is flagged as changed (32 or 2048).
                int changedApply = ((dirty & 112) == 32 ? 1 : 0) | ((dirty & 7168) == 2048 ? 1 : 0);
                Object applyValue = composerImpl.rememberedValue();
                if (changedApply != 0 || applyValue == empty) {
                    applyValue = new SheetActionRunnable(onAction, 0, isRefund);
                    composerImpl.updateRememberedValue(applyValue);
                }
                Function0 sheetLambda_2 = (Function0) applyValue;
                composerImpl.endReplaceableGroup();
                ActionButton(applyText, R.drawable.ic_apply, applyCd_3, sheetLambda_2, composerImpl, 0);
            }
            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceGroup(-404631906);

            // The record button appears for any non-null onRecordClick, whatever the flags and
            // counts are.
            if (onRecordClick != null) {
                String recordText = StringResources_androidKt.stringResource(R.string.ze_advance_record, composerImpl, 0);
                String recordCd = StringResources_androidKt.stringResource(R.string.ze_advance_record, composerImpl, 0);
                composerImpl.startReplaceGroup(-404623298);
                // Only a change in onRecordClick's slot (16384) rebuilds the record wrapper.
                int changedOnRecord = (dirty & 57344) == 16384 ? 1 : 0;
                Object value_1 = composerImpl.rememberedValue();
                if (changedOnRecord != 0 || value_1 == empty) {
                    value_1 = new DispatchRunnable(0, onRecordClick);
                    composerImpl.updateRememberedValue(value_1);
                }
                Function0 sheetLambda_3 = (Function0) value_1;
                composerImpl.endReplaceableGroup();
                ActionButton(recordText, R.drawable.ic_add_black_24dp, recordCd, sheetLambda_3, composerImpl, 0);
            }

            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceGroup(-404620753);
            // The refund button reuses the apply-refund string and icon, and needs showApplyButton
            // and a positive totalRefundSelected. It can therefore appear alongside the apply
            // button.
            if (showApplyButton && totalRefundSelected > 0) {
                String refCdText = StringResources_androidKt.stringResource(R.string.ze_apply_refund, composerImpl, 0) + " (" + totalRefundSelected + ")";
                String refCdContent = StringResources_androidKt.stringResource(R.string.ze_apply_refund, composerImpl, 0);
                composerImpl.startReplaceGroup(-404611556);
                // This wrapper captures only onAction, so only onAction's "changed" bit 2048
                // forces a new instance.
                int changedOnAction = (dirty & 7168) == 2048 ? 1 : 0;
                Object value_2 = composerImpl.rememberedValue();
                if (changedOnAction != 0 || value_2 == empty) {
                    value_2 = new SheetProgressRunnable(0, onAction);
                    composerImpl.updateRememberedValue(value_2);
                }
                Function0 sheetLambda_4 = (Function0) value_2;
                composerImpl.endReplaceableGroup();
                ActionButton(refCdText, R.drawable.ic_apply, refCdContent, sheetLambda_4, composerImpl, 0);
            }

            ComposerSetter.endGroups(composerImpl, false, false, true, false);
            composerImpl.endReplaceableGroup();
        }

        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda gets the original totalRefundSelected together with defaults, so
            // the default is applied again on the re-run.
            endRestartGroup.updateScope(new SheetContentLambda(showApplyButton, isRefund, totalSelected,
                    onAction, onRecordClick, totalRefundSelected, changed, defaults));
        }
    }
}
