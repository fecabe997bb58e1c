/*
 * Draws payment-card screens with Jetpack Compose: a tappable list row, the card face, a header
 * with status text or spend limit, a feed-status icon, a panel with pending and unapproved counts,
 * and a reimbursable yes/no label. Each function reads getters on a card model and turns the
 * values into a choice of drawables, strings, colours and which branches to show. Rows, columns
 * and boxes are emitted through the composer's node calls, so every start call must be matched by
 * its end call in reverse order. cardHeader calls feedStatusIcon inside its title row. Each
 * function ends by registering a restart object that carries the same arguments, so Compose can
 * re-run that function on its own.
 */
package app.card.ui;

import android.content.Context;
import android.text.TextUtils;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.card.model.CardControls;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import com.zoho.expense.expenseV2.ui.card.model.CardListItemDetails;
import com.zoho.expense.expenseV2.ui.card.model.IssuanceDetails;
import com.zoho.expense.expenseV2.ui.card.model.IssuanceDetailsForList;
import com.zoho.expense.expenseV2.ui.card.model.LifecycleControls;
import com.zoho.expense.expenseV2.ui.card.model.Owner;
import com.zoho.expense.expenseV2.ui.card.model.VelocityControls;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import app.coroutine.threading.ComposerSetter;
import nodes.NodeUpdater;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Applier;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import measure.LayoutNodeBuilder;
import dimens.DimensionResources;
import colors.ColorResources;
import errors.ComposerError;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import app.ui.shapes.ShapeFactory;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import app.ui.components.ComposeValues;
import androidx.compose.runtime.Composer;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Holds only static composable functions. Each one takes a Composer and a changed-flags int after
 * its own arguments, and it opens and closes its own restart group with a fixed key.
 */
public final class CardUiKt {
    /**
     * Builds one tappable list row for a card. It is a rounded container whose click action
     * captures the view model, the nav controller and the item. Inside it, a column holds a box
     * and an optional spend-limit strip. The box holds the card image, the owner name, the masked
     * last four digits, a card-type label and a status chip. navController and virtualCardItem are
     * checked for null at entry. viewModel is passed on to the click action without a check.
     */
    public static final void cardListItem(androidx.navigation.NavController navController, CardListItemDetails virtualCardItem,
            card.ui.state.CardViewModel viewModel, Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "navController");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(virtualCardItem, "virtualCardItem");
        // The restart group must open before any content is emitted. endRestartGroup at the end of
        // the method closes it and returns the scope used for recomposition.
        Composer composerImpl = composer.startRestartGroup(235338359);
        // The click handler is a VirtualCardClickAction object rather than a lambda, so the three
        // values it needs are captured once for each composition of this row.
        app.composables.PlaceholderViews.ContentContainer(ComposeValues.padding(Modifier.Companion, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composerImpl), 0.0F, 2), 0L, 0L, 0.0F, true, true,
                new VirtualCardClickAction(viewModel, navController, virtualCardItem), ComposableLambdaKt.composableLambda(composerImpl, -908204400, true, new Function3() {
            @Override
            public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                BoxScope scope = (BoxScope) scopeArg;
                Composer inner = (Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$BoxWithRoundedCorners");
                // Standard Compose skip test. When the flag bits report no changed inputs and the
                // composer allows skipping, the whole body is bypassed and the previous content is
                // kept.
                if ((flags & 0x51) == 16 && inner.getSkipping()) {
                    inner.skipToGroupEnd();
                } else {
                    // Expanded Column: open a replaceable group, build the measure policy from top
                    // arrangement and start alignment, then emit the layout node.
                    inner.startReplaceableGroup(-483455358);
                    Modifier.Companion modifier = Modifier.Companion;
                    Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
                    Alignment.Horizontal start = Alignment.Companion.getStart();
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, inner, 0);
                    inner.startReplaceableGroup(-1323940314);
                    // The compound key hash and the current composition locals are read before the
                    // node is created, because both are written into the node right after it is
                    // created or reused.
                    int columnKeyHash = inner.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = inner.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    ComposableLambda columnContent = LayoutNodeBuilder.materializerOf(modifier);
                    Applier applier = inner.getApplier();
                    // spendLimit starts as null. It is only assigned further down when the item
                    // has at least one velocity control. A null value makes the TextUtils.isEmpty
                    // test hide the limit strip.
                    String spendLimit = null;
                    // Emitting a node needs an applier. Without one, the error helper runs and the
                    // branch throws before startReusableNode, so no node is ever half-built.
                    if (applier == null) {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                    inner.startReusableNode();
                    // On the first composition the node is created with the UI-node constructor.
                    // On later passes the existing node in the slot table is reused, which keeps
                    // layout state.
                    if (inner.getInserting()) {
                        inner.createNode(constructor);
                    } else {
                        inner.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposerSetter.set(columnPolicy, setMeasurePolicy, inner);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposerSetter.set(columnLocals, setLocals, inner);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when inserting or when it differs from the
                    // remembered value, so reused nodes are not touched when nothing changed.
                    if (inner.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(inner.rememberedValue(), columnKeyHash)) {
                        NodeUpdater.updateCompositeKeyHash(columnKeyHash, inner, columnKeyHash, setKeyHash);
                    }
                    // Applies the modifier chain to the node and opens the content group. The
                    // matching endReplaceableGroup and endNode calls come after the last child of
                    // this column.
                    ComposerSetter.materialize(0, columnContent, inner, 2058660585);
                    // The box fills the row width and is padded by the 12dp dimension on every
                    // side. Its children are the card row (centre-start) and the status chip
                    // (top-end).
                    Modifier boxModifier = ComposeValues.padding(SizeKt.fillMaxWidth(modifier,
                            1.0F), DimensionResources.dimensionResource(R.dimen.zf_size_12dp, inner));
                    inner.startReplaceableGroup(733328855);
                    MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, inner, 0);
                    inner.startReplaceableGroup(-1323940314);
                    int boxKeyHash = inner.getCompoundKeyHash();
                    CompositionLocalMap boxLocals = inner.getCurrentCompositionLocalMap();
                    ComposableLambda boxContent = LayoutNodeBuilder.materializerOf(boxModifier);
                    if (inner.getApplier() == null) {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                    inner.startReusableNode();
                    if (inner.getInserting()) {
                        inner.createNode(constructor);
                    } else {
                        inner.useNode();
                    }
                    ComposerSetter.set(boxPolicy, setMeasurePolicy, inner);
                    ComposerSetter.set(boxLocals, setLocals, inner);
                    if (inner.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(inner.rememberedValue(), boxKeyHash)) {
                        NodeUpdater.updateCompositeKeyHash(boxKeyHash, inner, boxKeyHash, setKeyHash);
                    }
                    ComposerSetter.materialize(0, boxContent, inner, 2058660585);
                    BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
                    // The row is placed at the vertical centre of the left edge of the box, so the
                    // top-end status chip does not push it down.
                    Modifier rowModifier = boxScopeInstance.align(modifier, Alignment.Companion.getCenterStart());
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    inner.startReplaceableGroup(693286680);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, inner, 0);
                    inner.startReplaceableGroup(-1323940314);
                    int rowKeyHash = inner.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = inner.getCurrentCompositionLocalMap();
                    ComposableLambda rowContent = LayoutNodeBuilder.materializerOf(rowModifier);
                    if (inner.getApplier() == null) {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                    inner.startReusableNode();
                    if (inner.getInserting()) {
                        inner.createNode(constructor);
                    } else {
                        inner.useNode();
                    }
                    ComposerSetter.set(rowPolicy, setMeasurePolicy, inner);
                    ComposerSetter.set(rowLocals, setLocals, inner);
                    if (inner.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(inner.rememberedValue(), rowKeyHash)) {
                        NodeUpdater.updateCompositeKeyHash(rowKeyHash, inner, rowKeyHash, setKeyHash);
                    }
                    ComposerSetter.materialize(0, rowContent, inner, 2058660585);
                    // The card thumbnail has a fixed size of 120dp by 70dp from resources and is
                    // clipped to 6dp rounded corners. ContentScale.None draws the painter at its
                    // own size inside that clip.
                    Modifier imageModifier = ClipKt.clip(ComposeValues.size(modifier,
                            DimensionResources.dimensionResource(R.dimen.zf_size_120dp, inner),
                            DimensionResources.dimensionResource(R.dimen.zf_size_70dp, inner)),
                            ShapeFactory.roundedCorners(DimensionResources.dimensionResource(R.dimen.zf_size_6dp, inner)));
                    // The same background drawable and description are used for every list item,
                    // whatever the feed source.
                    ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.amex_card_bg, inner, 0),
                            StringResources_androidKt.stringResource(R.string.ze_amex_card_bg, inner, 0), imageModifier, null, ContentScale.Companion.getNone(), 0.0F, null, inner, 24584, 104);
                    // The details column is indented from the thumbnail by start padding only.
                    Modifier detailsModifier = ComposeValues.padding(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_15dp, inner), 0.0F, 0.0F, 0.0F, 14);
                    inner.startReplaceableGroup(-483455358);
                    MeasurePolicy detailsPolicy = ColumnKt.columnMeasurePolicy(top, start, inner, 0);
                    inner.startReplaceableGroup(-1323940314);
                    int detailsKeyHash = inner.getCompoundKeyHash();
                    CompositionLocalMap detailsLocals = inner.getCurrentCompositionLocalMap();
                    ComposableLambda detailsContent = LayoutNodeBuilder.materializerOf(detailsModifier);
                    if (inner.getApplier() == null) {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                    inner.startReusableNode();
                    if (inner.getInserting()) {
                        inner.createNode(constructor);
                    } else {
                        inner.useNode();
                    }
                    ComposerSetter.set(detailsPolicy, setMeasurePolicy, inner);
                    ComposerSetter.set(detailsLocals, setLocals, inner);
                    if (inner.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(inner.rememberedValue(), detailsKeyHash)) {
                        NodeUpdater.updateCompositeKeyHash(detailsKeyHash, inner, detailsKeyHash, setKeyHash);
                    }
                    ComposerSetter.materialize(0, detailsContent, inner, 2058660585);
                    // Top padding above the owner name only. The font size is packed from the 15sp
                    // dimension.
                    Modifier nameModifier = ComposeValues.padding(modifier, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_5dp, inner), 1);
                    long nameFontSize = TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_15sp, inner));
                    CardListItemDetails details = virtualCardItem;
                    Owner owner = details.getOwner();
                    String userName;
                    // Both a missing owner and a missing user name give an empty string, so
                    // richText never receives null.
                    if (owner == null || (userName = owner.getUserName()) == null) {
                        userName = "";
                    }
                    app.ui2.FormFieldsKt.richText(userName, nameModifier, null, 0L, nameFontSize, 0L, 0L, 1, null, 0, false, null, inner, 12582912, 0, 3948);
                    inner.startReplaceGroup(-1932917328);
                    // The masked prefix and last four digits appear only when lastFour is
                    // non-empty. The replace group around the check keeps slot positions stable
                    // whether or not the caption is emitted.
                    if (!TextUtils.isEmpty(details.getLastFour())) {
                        Modifier lastFourModifier = ComposeValues.padding(modifier, 0.0F, 0.0F, 0.0F, DimensionResources.dimensionResource(R.dimen.size_2dp, inner), 7);
                        app.ui2.FormFieldsKt.captionText(("XXXX XXXX " + details.getLastFour()), lastFourModifier, null, 0L, 0L, 0L, 0L, 0, null,
                                inner, 0, 508);
                    }
                    inner.endReplaceGroup();
                    String feedSource = details.getFeedSource();
                    String cardTypeLabel;
                    // The card-type label depends on the feed source: one value gives the
                    // supplementary-card string, another gives the virtual string, and any other
                    // value (null included) gives an empty caption, which is still emitted.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(feedSource, "amex_smb")) {
                        inner.startReplaceGroup(-1932899007);
                        // Upper-casing with Locale.ROOT keeps the result independent of the device
                        // language; for example, it avoids the Turkish dotted-I mapping.
                        cardTypeLabel = StringResources_androidKt.stringResource(R.string.ze_supplementary_card, inner, 0).toUpperCase(Locale.ROOT);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardTypeLabel, "toUpperCase(...)");
                        inner.endReplaceGroup();
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(feedSource, "amex_vc")) {
                        inner.startReplaceGroup(-1932895583);
                        cardTypeLabel = StringResources_androidKt.stringResource(R.string.ze_virtual, inner, 0)
                                .toUpperCase(Locale.ROOT);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardTypeLabel, "toUpperCase(...)");
                        inner.endReplaceGroup();
                    } else {
                        // The empty group in the fallback branch gives this case its own key, so
                        // Compose can tell the three branches apart when the feed source changes
                        // between compositions.
                        inner.startReplaceGroup(209830376);
                        inner.endReplaceGroup();
                        cardTypeLabel = "";
                    }
                    app.ui2.FormFieldsKt.captionText(cardTypeLabel, null, null, ColorResources.colorResource(R.color.passport_status_text, inner), 0L, 0L, 0L,
                            1, null, inner, 12582912, 374);
                    // Closes the details column, then the row, in the reverse of the order they
                    // were opened. Each node takes one endReplaceableGroup for its content, one
                    // endNode, and two more for its outer groups.
                    inner.endReplaceableGroup();
                    inner.endNode();
                    inner.endReplaceableGroup();
                    inner.endReplaceableGroup();
                    inner.endReplaceableGroup();
                    inner.endNode();
                    inner.endReplaceableGroup();
                    inner.endReplaceableGroup();
                    inner.startReplaceGroup(-2105547237);
                    // Any status other than the literal "active", null included, shows a chip at
                    // the top-end of the box. A null status or formatted status is shown as an
                    // empty string.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(details.getStatus(), "active")) {
                        String status = details.getStatus();
                        String statusText = status == null ? "" : status;
                        String statusFormatted = details.getStatusFormatted();
                        String statusLabel = statusFormatted == null ? "" : statusFormatted;
                        app.ui2.FormFieldsKt.tagChip(statusText, statusLabel, boxScopeInstance.align(modifier, Alignment.Companion.getTopEnd()), 0L, inner, 0, 8);
                    }
                    inner.endReplaceGroup();
                    // Closes the box after the chip, so the chip is a child of the box and can use
                    // its align modifier.
                    inner.endReplaceableGroup();
                    inner.endNode();
                    inner.endReplaceableGroup();
                    inner.endReplaceableGroup();
                    inner.startReplaceGroup(1314459167);
                    // The spend limit comes from the first velocity control only. Any null link in
                    // the chain (issuance details, card controls, list, or an empty list through
                    // firstOrNull) leaves spendLimit null.
                    IssuanceDetailsForList issuanceDetails = details.getIssuanceDetails();
                    if (issuanceDetails != null) {
                        CardControls cardControls = issuanceDetails.getCardControls();
                        if (cardControls != null) {
                            ArrayList<VelocityControls> velocityControls = cardControls.getVelocityControls();
                            if (velocityControls != null) {
                                VelocityControls controls = kotlin.collections.CollectionsKt.firstOrNull(velocityControls);
                                if (controls != null) {
                                    spendLimit = controls.getAmountFormatted();
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(spendLimit)) {
                        // The strip fills the width, has 10dp horizontal padding and 12dp bottom
                        // padding, and sits below the box inside the outer column. Its background
                        // is the light blue colour at half alpha.
                        Modifier limitModifier = ComposeValues.padding(ComposeValues.padding(SizeKt.fillMaxWidth(modifier,
                                1.0F), DimensionResources.dimensionResource(R.dimen.zf_size_10dp, inner), 0.0F, 2), 0.0F, 0.0F, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_12dp, inner), 7);
                        float cornerRadius = DimensionResources.dimensionResource(R.dimen.zf_size_8dp, inner);
                        // The strip content is built by AvailableAmountContent from the whole
                        // item, not from spendLimit. spendLimit only decides whether the strip
                        // appears.
                        app.composables.PlaceholderViews.ContentContainer(limitModifier, ComposeValues.withAlpha(0.5F, ColorResources.colorResource(R.color.light_fab_blue, inner)), 0L, cornerRadius,
                                false, false, null, ComposableLambdaKt.composableLambda(inner, -1013506438, true, new AvailableAmountContent(details)), inner, 12582912, 116);
                    }
                    inner.endReplaceGroup();
                    // Closes the outer column, which is the last node opened in this lambda.
                    inner.endReplaceableGroup();
                    inner.endNode();
                    inner.endReplaceableGroup();
                    inner.endReplaceableGroup();
                }
                return Unit.INSTANCE;
            }
        }), composerImpl, 12804096, 14);
        // endRestartGroup returns null when no scope needs restarting. Otherwise the restart
        // object captures the same three arguments and the flags, so a later recomposition can
        // call this method again with them.
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new CardListItemRestart(navController, virtualCardItem, viewModel, changed));
        }
    }

    /**
     * Draws the card face: a full-width background image, an optional bank name, a bottom row with
     * the masked number or a manual-card label, and a bank logo on the right. The background, the
     * text colour and whether the bank name and logo appear all depend on the feed source and card
     * type. details may be null; every read is guarded, and the null case falls into the default
     * background with no text.
     */
    public static final void cardFront(CardDetails details, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(976562856);
        // serviceCode stays null unless a non-empty service id is parsed further down. A null key
        // finds nothing in the logo map, so no logo is drawn.
        Integer serviceCode = null;
        boolean isAmexCard;
        // isAmexCard is true for either of the two issuer feed-source literals. When details is
        // null both comparisons see null, so the flag is false.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(details != null ? details.getFeedSource() : null, "amex_vc")
                && !kotlin.jvm.internal.Intrinsics.areEqual(details != null ? details.getFeedSource() : null, "amex_smb")) {
            isAmexCard = false;
        } else {
            isAmexCard = true;
        }
        boolean isZohoCard = kotlin.jvm.internal.Intrinsics.areEqual(details != null ? details.getFeedSource() : null, "zoho_card");
        // The logo table is only built for cards that are neither issuer-fed nor isZohoCard. For
        // the other cards the empty map means the lookup below is never reached. The map is
        // rebuilt each time this method runs.
        Map bankLogos = kotlin.collections.MapsKt.emptyMap();
        if (!isAmexCard && !isZohoCard) {
            // Bank service ids mapped to their logo drawables
            Pair[] logoPairs = new Pair[38];
            logoPairs[0] = new Pair<>(11523, R.drawable.ic_hdfc_logo);
            logoPairs[1] = new Pair<>(12531, R.drawable.ic_icici_logo);
            logoPairs[2] = new Pair<>(11181, R.drawable.ic_icici_logo);
            logoPairs[3] = new Pair<>(11987, R.drawable.ic_kotmahindra_logo);
            logoPairs[4] = new Pair<>(12474, R.drawable.ic_indusind_logo);
            logoPairs[5] = new Pair<>(11629, R.drawable.ic_sbi_logo);
            logoPairs[6] = new Pair<>(16462, R.drawable.ic_sbi_logo);
            logoPairs[7] = new Pair<>(12019, R.drawable.ic_axis_logo);
            logoPairs[8] = new Pair<>(12219, R.drawable.ic_hdfc_logo);
            logoPairs[9] = new Pair<>(12074, R.drawable.ic_citi_logo);
            logoPairs[10] = new Pair<>(16277, R.drawable.ic_amex_logo);
            logoPairs[11] = new Pair<>(11430, R.drawable.ic_scb_logo);
            logoPairs[12] = new Pair<>(10817, R.drawable.ic_paypal_logo);
            logoPairs[13] = new Pair<>(17583, R.drawable.ic_hsbc_logo);
            logoPairs[14] = new Pair<>(4721, R.drawable.ic_barclays_logo);
            logoPairs[15] = new Pair<>(10249, R.drawable.ic_natwest_logo);
            logoPairs[16] = new Pair<>(16284, R.drawable.ic_lloyds_logo);
            logoPairs[17] = new Pair<>(4686, R.drawable.ic_barclaycard_logo);
            logoPairs[18] = new Pair<>(4515, R.drawable.ic_amex_logo);
            logoPairs[19] = new Pair<>(19373, R.drawable.ic_natwest_logo);
            logoPairs[20] = new Pair<>(9777, R.drawable.ic_capitalone_logo);
            logoPairs[21] = new Pair<>(9828, R.drawable.ic_lloyds_logo);
            logoPairs[22] = new Pair<>(12, R.drawable.ic_amex_logo);
            logoPairs[23] = new Pair<>(3163, R.drawable.ic_chase_logo);
            logoPairs[24] = new Pair<>(2935, R.drawable.ic_capitalone_logo);
            logoPairs[25] = new Pair<>(982, R.drawable.ic_wellsfargo_logo);
            logoPairs[26] = new Pair<>(12847, R.drawable.ic_boa_logo);
            logoPairs[27] = new Pair<>(1503, R.drawable.ic_citi_logo);
            logoPairs[28] = new Pair<>(11, R.drawable.ic_discover_logo);
            logoPairs[29] = new Pair<>(3711, R.drawable.ic_usbank_logo);
            logoPairs[30] = new Pair<>(11037, R.drawable.ic_td_logo);
            logoPairs[31] = new Pair<>(4519, R.drawable.ic_cba_logo);
            logoPairs[32] = new Pair<>(6011, R.drawable.ic_nba_logo);
            logoPairs[33] = new Pair<>(100001, R.drawable.ic_amex_logo);
            logoPairs[34] = new Pair<>(100002, R.drawable.ic_master_logo);
            logoPairs[35] = new Pair<>(100003, R.drawable.ic_visa_logo);
            logoPairs[36] = new Pair<>(100011, R.drawable.ic_hsbc_logo);
            logoPairs[37] = new Pair<>(100008, R.drawable.ic_icici_logo);
            // mapOf keeps the last pair for a repeated key, but every id in this table is
            // distinct. Several ids share one drawable.
            bankLogos = kotlin.collections.MapsKt.mapOf(logoPairs);
        }
        Modifier.Companion modifier = Modifier.Companion;
        // The outer Box fills the width, with top-start alignment and no propagation of minimum
        // constraints. Its height comes from the background image.
        Modifier boxModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
        composerImpl.startReplaceableGroup(733328855);
        MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int boxKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion.getClass();
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        ComposableLambda boxContent = LayoutNodeBuilder.materializerOf(boxModifier);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        ComposerSetter.set(boxPolicy, setMeasurePolicy, composerImpl);
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        ComposerSetter.set(boxLocals, setLocals, composerImpl);
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
            NodeUpdater.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
        }
        ComposerSetter.materialize(0, boxContent, composerImpl, 2058660585);
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
        Painter background;
        long textColor;
        // Background and text colour are chosen in order: issuer-fed cards first, then isZohoCard
        // with type "virtual" (semi-transparent black text), then isZohoCard with type "physical",
        // and everything else, including isZohoCard with any other type, uses the generic
        // background with white text.
        if (isAmexCard) {
            composerImpl.startReplaceGroup(-1424538501);
            background = PainterResources_androidKt.painterResource(R.drawable.amex_card_bg, composerImpl, 0);
            textColor = ColorResources.colorResource(R.color.white, composerImpl);
            composerImpl.endReplaceableGroup();
        } else if (isZohoCard && kotlin.jvm.internal.Intrinsics.areEqual(details != null ? details.getType() : null, "virtual")) {
            composerImpl.startReplaceGroup(-1424312542);
            background = PainterResources_androidKt.painterResource(R.drawable.zoho_virtual_card_bg, composerImpl, 0);
            textColor = ColorResources.colorResource(R.color.black_semi_transparent, composerImpl);
            composerImpl.endReplaceableGroup();
        } else if (isZohoCard && kotlin.jvm.internal.Intrinsics.areEqual(details != null ? details.getType() : null, "physical")) {
            composerImpl.startReplaceGroup(-1424062062);
            background = PainterResources_androidKt.painterResource(R.drawable.zoho_physical_card_bg, composerImpl, 0);
            textColor = ColorResources.colorResource(R.color.white, composerImpl);
            composerImpl.endReplaceableGroup();
        } else {
            composerImpl.startReplaceGroup(-1423890570);
            background = PainterResources_androidKt.painterResource(R.drawable.connected_card_bg, composerImpl, 0);
            textColor = ColorResources.colorResource(R.color.white, composerImpl);
            composerImpl.endReplaceableGroup();
        }
        // The background image fills the width at 225dp height and is clipped to 14dp rounded
        // corners. The other children are laid over it inside the same Box.
        Modifier backgroundModifier = ClipKt.clip(ComposeValues.height(SizeKt.fillMaxWidth(modifier,
                1.0F), DimensionResources.dimensionResource(R.dimen.size_225dp, composerImpl)),
                ShapeFactory.roundedCorners(DimensionResources.dimensionResource(R.dimen.zf_size_14dp, composerImpl)));
        ImageKt.Image(background, StringResources_androidKt.stringResource(R.string.ze_card_image_bg, composerImpl, 0),
                backgroundModifier, null, ContentScale.Companion.getNone(), 0.0F, null, composerImpl, 24584, 104);
        composerImpl.startReplaceGroup(2032295522);
        // The bank name is drawn only for cards that are not issuer-fed and not isZohoCard and
        // that have a non-empty bank name. It is padded on all sides plus extra end padding, so it
        // does not run under the logo area.
        if (!isAmexCard && !isZohoCard && !TextUtils.isEmpty(details != null ? details.getBankName() : null)) {
            String bankName;
            if (details == null || (bankName = details.getBankName()) == null) {
                bankName = "";
            }
            app.ui2.FormFieldsKt.captionText(bankName,
                    ComposeValues.padding(ComposeValues.padding(SizeKt.fillMaxWidth(modifier,
                    1.0F), DimensionResources.dimensionResource(R.dimen.zf_size_25dp, composerImpl)), 0.0F, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_40dp, composerImpl), 0.0F, 11), null, textColor,
                    TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.text_size_16sp, composerImpl)), 0L, 0L, 1, null, composerImpl,
                    12582912, 356);
        }
        composerImpl.endReplaceableGroup();
        // The bottom row spans the width, sits 25dp above the bottom edge of the box and uses
        // space-between. The number row goes to the start and the logo to the end.
        Modifier bottomRowModifier = boxScopeInstance.align(ComposeValues.padding(SizeKt.fillMaxWidth(modifier,
                1.0F), 0.0F, 0.0F, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_25dp, composerImpl), 7), Alignment.Companion.getBottomStart());
        Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
        Alignment.Vertical bottomAlignment = Alignment.Companion.getBottom();
        composerImpl.startReplaceableGroup(693286680);
        MeasurePolicy bottomRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, bottomAlignment, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int bottomRowKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap bottomRowLocals = composerImpl.getCurrentCompositionLocalMap();
        ComposableLambda bottomRowContent = LayoutNodeBuilder.materializerOf(bottomRowModifier);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        ComposerSetter.set(bottomRowPolicy, setMeasurePolicy, composerImpl);
        ComposerSetter.set(bottomRowLocals, setLocals, composerImpl);
        if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), bottomRowKeyHash)) {
            NodeUpdater.updateCompositeKeyHash(bottomRowKeyHash, composerImpl, bottomRowKeyHash, setKeyHash);
        }
        ComposerSetter.materialize(0, bottomRowContent, composerImpl, 2058660585);
        // Horizontal padding only, so the masked number lines up with the bank name above it.
        Modifier numberRowModifier = ComposeValues.padding(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_20dp, composerImpl), 0.0F, 2);
        composerImpl.startReplaceableGroup(693286680);
        MeasurePolicy numberRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int numberRowKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap numberRowLocals = composerImpl.getCurrentCompositionLocalMap();
        ComposableLambda numberRowContent = LayoutNodeBuilder.materializerOf(numberRowModifier);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        ComposerSetter.set(numberRowPolicy, setMeasurePolicy, composerImpl);
        ComposerSetter.set(numberRowLocals, setLocals, composerImpl);
        if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), numberRowKeyHash)) {
            NodeUpdater.updateCompositeKeyHash(numberRowKeyHash, composerImpl, numberRowKeyHash, setKeyHash);
        }
        ComposerSetter.materialize(0, numberRowContent, composerImpl, 2058660585);
        // With a non-empty lastFour, the row shows the three masked groups and then the digits in
        // a slightly smaller font. With no digits, cards whose source type is "connected" show the
        // upper-cased manual-card label. Otherwise an empty group is emitted and the row stays
        // blank.
        if (!TextUtils.isEmpty(details != null ? details.getLastFour() : null)) {
            composerImpl.startReplaceGroup(-1009965586);
            app.ui2.FormFieldsKt.captionText("****  ****  ****",
                    ComposeValues.padding(modifier, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_2dp, composerImpl), 0.0F, 0.0F, 13), null, textColor,
                    TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_18sp, composerImpl)), 0L, 0L, 0, null, composerImpl, 6,
                    484);
            // The small start padding separates the last four digits from the masked groups. The
            // null fallback to an empty string only matters if lastFour changed between the
            // emptiness check and this read.
            Modifier lastFourModifier = ComposeValues.padding(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_6dp, composerImpl), 0.0F, 0.0F, 0.0F, 14);
            String lastFour;
            if (details == null || (lastFour = details.getLastFour()) == null) {
                lastFour = "";
            }
            app.ui2.FormFieldsKt.captionText(lastFour, lastFourModifier, null, textColor,
                    TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_17sp, composerImpl)), 0L, 0L, 0, null, composerImpl, 0,
                    484);
            composerImpl.endReplaceableGroup();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(details != null ? details.getSourceType() : null, "connected")) {
            composerImpl.startReplaceGroup(-1009091727);
            String manualCardLabel = StringResources_androidKt.stringResource(R.string.ze_manual_card, composerImpl, 0)
                    .toUpperCase(Locale.ROOT);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(manualCardLabel, "toUpperCase(...)");
            app.ui2.FormFieldsKt.richText(manualCardLabel,
                    ComposeValues.padding(modifier, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_2dp, composerImpl), 0.0F, 0.0F, 13), null, textColor,
                    TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_16sp, composerImpl)), 0L, 0L, 0, null, 0,
                    false, null, composerImpl, 0, 0, 4068);
            composerImpl.endReplaceableGroup();
        } else {
            composerImpl.startReplaceGroup(-1008697717);
            composerImpl.endReplaceableGroup();
        }
        // Closes the number row that was opened just above.
        ComposerSetter.endGroups(composerImpl, false, true, false, false);
        composerImpl.startReplaceGroup(601699485);
        // The logo is looked up only for the same card kinds that got the table, and only when the
        // service id is non-empty. The id is parsed as a decimal int and used as the map key.
        if (!isAmexCard && !isZohoCard && !TextUtils.isEmpty(details != null ? details.getServiceId() : null)) {
            if (details != null) {
                String serviceId = details.getServiceId();
                if (serviceId != null) {
                    serviceCode = Integer.parseInt(serviceId);
                }
            }
            // An id that is not in the table gives null, and nothing is drawn in the logo slot.
            Integer logo = (Integer) bankLogos.get(serviceCode);
            if (logo != null) {
                // The logo is a 40dp square with 15dp end padding and ContentScale.Fit, so logos
                // of any aspect ratio fit the square.
                Modifier logoModifier = ComposeValues.size(ComposeValues.padding(modifier, 0.0F, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_15dp, composerImpl), 0.0F, 11), DimensionResources.dimensionResource(R.dimen.zf_size_40dp, composerImpl));
                ImageKt.Image(PainterResources_androidKt.painterResource(logo, composerImpl, 0),
                        StringResources_androidKt.stringResource(R.string.ze_bank_logo, composerImpl, 0), logoModifier,
                        null, ContentScale.Companion.getFit(), 0.0F, null, composerImpl, 24584, 104);
            }
        }
        // These two calls, plus the endReplaceableGroup that follows, close the bottom row and the
        // outer Box in reverse order of opening.
        ComposerSetter.endGroups(composerImpl, false, false, true, false);
        ComposerSetter.endGroups(composerImpl, false, false, true, false);
        composerImpl.endReplaceableGroup();
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new CardFrontRestart(details, changed));
        }
    }

    /**
     * Draws the card header: a title row with the card name, an optional personal badge and the
     * feed-status icon, then an optional divider. Under these comes either the
     * unmatched-transactions count for connected cards, or a status message, an activation banner,
     * or the spend limit. authResult is run when the activation banner is tapped. The banner
     * appears only when awaitingActivation is set.
     */
    public static final void cardHeader(CardDetails details, Function0 authResult, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(553235453);
        // The Android context is read from the composition so the stored user id can be fetched
        // from shared preferences.
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        String limitAmount = null;
        boolean awaitingActivation;
        // A physical card waiting for activation by its owner
        if ((kotlin.jvm.internal.Intrinsics.areEqual(details != null ? details.getStatus() : null, "yet_to_be_activated")
                || kotlin.jvm.internal.Intrinsics.areEqual(details != null ? details.getStatus() : null, "delivered")
                || kotlin.jvm.internal.Intrinsics.areEqual(details != null ? details.getStatus() : null, "shipped"))
                && kotlin.jvm.internal.Intrinsics.areEqual(details.getType(), "physical")) {
            // Reaching here means details is non-null, because each status comparison sees null
            // when details is null, and the && short-circuits before getType is called.
            Owner owner = details.getOwner();
            // The owner must match the user id stored under "user_id" in the "ServicePrefs"
            // preferences. A missing preference gives "", and a null owner or user id compares as
            // null, so neither can match a real id.
            if (kotlin.jvm.internal.Intrinsics.areEqual(owner != null ? owner.getUserId() : null,
                    context.getSharedPreferences("ServicePrefs", 0).getString("user_id", ""))) {
                awaitingActivation = true;
            } else {
                awaitingActivation = false;
            }
        } else {
            awaitingActivation = false;
        }
        Modifier.Companion modifier = Modifier.Companion;
        Modifier outerModifier = ComposeValues.padding(ComposeValues.padding(SizeKt.fillMaxWidth(modifier,
                1.0F), 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composerImpl), 1), 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_5dp, composerImpl), 0.0F, 0.0F, 13);
        composerImpl.startReplaceGroup(-10563384);
        // The 10dp bottom padding is added only without the activation banner. The banner brings
        // its own spacing and is the last child.
        Modifier bottomPadding = !awaitingActivation
                ? ComposeValues.padding(modifier, 0.0F, 0.0F, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composerImpl), 7) : modifier;
        composerImpl.endReplaceableGroup();
        // then appends the optional bottom padding after the width fill and the vertical padding,
        // so the column measures with all of them.
        Modifier columnModifier = outerModifier.then(bottomPadding);
        composerImpl.startReplaceableGroup(-483455358);
        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal start = Alignment.Companion.getStart();
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int columnKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion.getClass();
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        ComposableLambda columnContent = LayoutNodeBuilder.materializerOf(columnModifier);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        ComposerSetter.set(columnPolicy, setMeasurePolicy, composerImpl);
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        ComposerSetter.set(columnLocals, setLocals, composerImpl);
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
            NodeUpdater.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
        }
        ComposerSetter.materialize(0, columnContent, composerImpl, 2058660585);
        Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        // The title row uses space-between with 18dp horizontal padding. The card name takes the
        // remaining width and the badge and icon keep their own size at the end.
        Modifier titleRowModifier = ComposeValues.padding(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_18dp, composerImpl), 0.0F, 2);
        composerImpl.startReplaceableGroup(693286680);
        MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int titleRowKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap titleRowLocals = composerImpl.getCurrentCompositionLocalMap();
        ComposableLambda titleRowContent = LayoutNodeBuilder.materializerOf(titleRowModifier);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        ComposerSetter.set(titleRowPolicy, setMeasurePolicy, composerImpl);
        ComposerSetter.set(titleRowLocals, setLocals, composerImpl);
        if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), titleRowKeyHash)) {
            NodeUpdater.updateCompositeKeyHash(titleRowKeyHash, composerImpl, titleRowKeyHash, setKeyHash);
        }
        ComposerSetter.materialize(0, titleRowContent, composerImpl, 2058660585);
        String cardName;
        if (details == null || (cardName = details.getCardName()) == null) {
            cardName = "";
        }
        // weight with fill=true makes the name take all the leftover width and pushes the badge
        // and status icon to the end of the row. The 20dp end padding keeps a gap before them.
        Modifier cardNameModifier = ComposeValues.padding(RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true), 0.0F, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_20dp, composerImpl), 0.0F, 11);
        long cardNameFontSize = TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_16sp, composerImpl));
        String validFrom = "";
        app.ui2.FormFieldsKt.captionText(cardName, cardNameModifier, null, 0L, cardNameFontSize, 0L, 0L, 1, null, composerImpl, 12582912, 364);
        composerImpl.startReplaceGroup(-1715772086);
        // The personal badge appears only when the account subtype is exactly "personal". A null
        // details gives false.
        boolean isPersonal = kotlin.jvm.internal.Intrinsics.areEqual(details != null ? details.getAccountSubType() : null, "personal");
        Object empty = Composer.Companion.getEmpty();
        if (isPersonal) {
            long badgeColor = ColorResources.colorResource(R.color.Black, composerImpl);
            String personalLabel = StringResources_androidKt.stringResource(R.string.expense_personal, composerImpl, 0)
                    .toUpperCase(Locale.ROOT);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(personalLabel, "toUpperCase(...)");
            long badgeTextColor = ColorResources.colorResource(R.color.white, composerImpl);
            long badgeFontSize = TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_12sp, composerImpl));
            Modifier badgeModifier = ComposeValues.padding(modifier, 0.0F, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composerImpl), 0.0F, 11);
            composerImpl.startReplaceGroup(-1715753861);
            // The draw-behind lambda is remembered and rebuilt only when the badge colour changes
            // or on first composition, so the drawBehind modifier keeps the same instance between
            // recompositions.
            boolean colorChanged = composerImpl.changed(badgeColor);
            Object drawAction = composerImpl.rememberedValue();
            if (colorChanged || drawAction == empty) {
                drawAction = new DrawBehindHighlight(badgeColor);
                composerImpl.updateRememberedValue(drawAction);
            }
            Function1 drawBehind = (Function1) drawAction;
            composerImpl.endReplaceableGroup();
            // The badge label is padded by 8dp horizontally and 4dp vertically inside the drawn
            // background, so the highlight extends past the text.
            app.ui2.FormFieldsKt.captionText(personalLabel,
                    ComposeValues.padding(DrawModifierKt.drawBehind(badgeModifier, drawBehind), DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composerImpl), DimensionResources.dimensionResource(R.dimen.zf_size_4dp, composerImpl)), null, badgeTextColor, badgeFontSize, 0L, 0L, 1, null, composerImpl, 12582912,
                    356);
        }
        composerImpl.endReplaceableGroup();
        // The status icon is emitted as the last child of the title row. The flags value 8 is
        // passed as this call's changed argument.
        feedStatusIcon(details, composerImpl, 8);
        // Closes the title row, so the divider and the rows below belong to the outer column.
        composerImpl.endReplaceableGroup();
        composerImpl.endNode();
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        composerImpl.startReplaceGroup(72219225);
        // The divider is skipped when the activation banner will show, matching the dropped bottom
        // padding above.
        if (!awaitingActivation) {
            app.ui2.FieldComponents.drawFieldBorder(0, 0, 0L,
                    ComposeValues.padding(SizeKt.fillMaxWidth(modifier, 1.0F), DimensionResources.dimensionResource(R.dimen.zf_size_18dp, composerImpl), DimensionResources.dimensionResource(R.dimen.zf_size_12dp, composerImpl)), composerImpl);
        }
        composerImpl.endReplaceableGroup();
        // Connected cards get only the unmatched-transactions row. None of the status, banner or
        // limit logic in the other branch runs for them.
        if (kotlin.jvm.internal.Intrinsics.areEqual(details != null ? details.getSourceType() : null, "connected")) {
            composerImpl.startReplaceGroup(-2055796653);
            Modifier unmatchedRowModifier = ComposeValues.padding(SizeKt.fillMaxWidth(modifier,
                    1.0F), DimensionResources.dimensionResource(R.dimen.zf_size_18dp, composerImpl), 0.0F, 2);
            composerImpl.startReplaceableGroup(693286680);
            MeasurePolicy unmatchedRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int unmatchedRowKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap unmatchedRowLocals = composerImpl.getCurrentCompositionLocalMap();
            ComposableLambda unmatchedRowContent = LayoutNodeBuilder.materializerOf(unmatchedRowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetter.set(unmatchedRowPolicy, setMeasurePolicy, composerImpl);
            ComposerSetter.set(unmatchedRowLocals, setLocals, composerImpl);
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), unmatchedRowKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(unmatchedRowKeyHash, composerImpl, unmatchedRowKeyHash, setKeyHash);
            }
            ComposerSetter.materialize(0, unmatchedRowContent, composerImpl, 2058660585);
            app.ui2.FormFieldsKt.plainText(StringResources_androidKt.stringResource(R.string.ze_unmatched_transactions, composerImpl, 0), null, null, 0L, TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composerImpl)), 0L,
                    0L, 0, 0, 0, composerImpl, 0, 1006);
            // details is non-null here, because the source type matched a non-null literal. A null
            // count is shown as "--".
            String unexpensedCount = details.getUnexpensedCount();
            String unexpensedText = unexpensedCount == null ? "--" : unexpensedCount;
            Modifier countModifier = ComposeValues.padding(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_2dp, composerImpl), DimensionResources.dimensionResource(R.dimen.size_1dp, composerImpl), 0.0F, 0.0F, 12);
            long countFontSize = TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_16sp, composerImpl));
            app.ui2.FormFieldsKt.captionText(unexpensedText, countModifier, null, 0L, countFontSize, 0L, 0L, 0, null, composerImpl, 0, 492);
            ComposerSetter.endGroups(composerImpl, false, true, false, false);
            composerImpl.endReplaceableGroup();
        } else {
            composerImpl.startReplaceGroup(-2054761842);
            String status;
            // A null details gives a null status, which skips the switch and falls into the
            // fallback block that sets an empty message.
            if (details != null) {
                status = details.getStatus();
            } else {
                status = null;
            }
            String statusMessage;
            // Two labelled blocks form a three-way exit. Breaking out of resolved keeps a message
            // already set. Breaking out of fallback, or skipping the switch, sets an empty
            // message. The three shipping-stage cases use a plain break to reach the shared
            // message after the switch.
            resolved: {
                fallback: {
                    if (status != null) {
                        switch (status) {
                            case "yet_to_be_activated":
                                break;
                            case "expired":
                                composerImpl.startReplaceGroup(72294342);
                                statusMessage = StringResources_androidKt.stringResource(R.string.ze_card_expired, composerImpl, 0);
                                composerImpl.endReplaceableGroup();
                                break resolved;
                            case "terminated":
                                composerImpl.startReplaceGroup(72291529);
                                statusMessage = StringResources_androidKt.stringResource(R.string.ze_card_terminated, composerImpl, 0);
                                composerImpl.endReplaceableGroup();
                                break resolved;
                            case "ordered":
                                composerImpl.startReplaceGroup(72270379);
                                statusMessage = StringResources_androidKt.stringResource(R.string.ze_card_shipped_soon, composerImpl, 0);
                                composerImpl.endReplaceableGroup();
                                break resolved;
                            case "locked":
                                composerImpl.startReplaceGroup(72288741);
                                statusMessage = StringResources_androidKt.stringResource(R.string.ze_card_locked, composerImpl, 0);
                                composerImpl.endReplaceableGroup();
                                break resolved;
                            case "scheduled_for_activation":
                                {
                                    composerImpl.startReplaceGroup(72282370);
                                    // The activation date is read from the lifecycle controls. Any
                                    // missing link leaves validFrom as "", so the formatted
                                    // message gets an empty date argument.
                                    IssuanceDetails issuanceDetails = details.getIssuanceDetails();
                                    if (issuanceDetails != null) {
                                        CardControls cardControls = issuanceDetails.getCardControls();
                                        if (cardControls != null) {
                                            LifecycleControls lifecycleControls = cardControls.getLifecycleControls();
                                            if (lifecycleControls != null) {
                                                String validFromFormatted = lifecycleControls.getValidFromFormatted();
                                                if (validFromFormatted != null) {
                                                    validFrom = validFromFormatted;
                                                }
                                            }
                                        }
                                    }
                                    statusMessage = StringResources_androidKt.stringResource(R.string.ze_card_activated_on, new Object[]{validFrom}, composerImpl, 0);
                                    composerImpl.endReplaceableGroup();
                                    break resolved;
                                }
                            case "rejected":
                                composerImpl.startReplaceGroup(72266543);
                                statusMessage = StringResources_androidKt.stringResource(R.string.ze_card_request_rejected, composerImpl, 0);
                                composerImpl.endReplaceableGroup();
                                break resolved;
                            case "delivered":
                                break;
                            // inactive uses the same string and the same group key as locked.
                            // approved below does the same with ordered. Each pair therefore
                            // shares its slot group.
                            case "inactive":
                                composerImpl.startReplaceGroup(72288741);
                                statusMessage = StringResources_androidKt.stringResource(R.string.ze_card_locked, composerImpl, 0);
                                composerImpl.endReplaceableGroup();
                                break resolved;
                            case "requested":
                                composerImpl.startReplaceGroup(72263224);
                                statusMessage = StringResources_androidKt.stringResource(R.string.ze_card_request_awaiting_approval, composerImpl, 0);
                                composerImpl.endReplaceableGroup();
                                break resolved;
                            case "approved":
                                composerImpl.startReplaceGroup(72270379);
                                statusMessage = StringResources_androidKt.stringResource(R.string.ze_card_shipped_soon, composerImpl, 0);
                                composerImpl.endReplaceableGroup();
                                break resolved;
                            case "shipped":
                                break;
                            case "activation_in_progress":
                                composerImpl.startReplaceGroup(72278797);
                                statusMessage = StringResources_androidKt.stringResource(R.string.ze_card_activated_soon, composerImpl, 0);
                                composerImpl.endReplaceableGroup();
                                break resolved;
                            default:
                                break fallback;
                        }
                        // Not yet activated, delivered and shipped cards share one message
                        composerImpl.startReplaceGroup(72275311);
                        statusMessage = StringResources_androidKt.stringResource(R.string.ze_card_yet_to_activated, composerImpl, 0);
                        composerImpl.endReplaceableGroup();
                        break resolved;
                    }
                }
                composerImpl.startReplaceGroup(-2053778400);
                composerImpl.endReplaceableGroup();
                statusMessage = "";
            }
            // The status column has no modifier of its own. Exactly one of its branches (banner,
            // message, or limit row) adds content.
            composerImpl.startReplaceableGroup(-483455358);
            MeasurePolicy statusColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int statusColumnKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap statusColumnLocals = composerImpl.getCurrentCompositionLocalMap();
            ComposableLambda statusColumnContent = LayoutNodeBuilder.materializerOf(modifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetter.set(statusColumnPolicy, setMeasurePolicy, composerImpl);
            ComposerSetter.set(statusColumnLocals, setLocals, composerImpl);
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), statusColumnKeyHash)) {
                NodeUpdater.updateCompositeKeyHash(statusColumnKeyHash, composerImpl, statusColumnKeyHash, setKeyHash);
            }
            ComposerSetter.materialize(0, statusColumnContent, composerImpl, 2058660585);
            // The banner takes priority over any status message: when awaitingActivation is set,
            // the message is shown inside the banner through ActivateCardContent rather than as
            // plain text.
            if (awaitingActivation) {
                composerImpl.startReplaceGroup(-1645679776);
                float cornerRadius = DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composerImpl);
                Modifier bannerModifier = ComposeValues.padding(ComposeValues.padding(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composerImpl), 0.0F, 2), 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_12dp, composerImpl), 0.0F, 0.0F, 13);
                long bannerColor = ColorResources.colorResource(R.color.alice_blue, composerImpl);
                composerImpl.startReplaceGroup(-1715640080);
                // Rebuild the click action when the caller's flags mark authResult as changed, or
                // when the flags are uncertain and the composer sees a change. For example, flags
                // 0x20 give (0x20 & 0x30) == 32, so it rebuilds. Flags 0 give 0 ^ 0x30 = 48 > 32,
                // so the composer decides. Flags 0x10 give 32, which is not > 32, and 0x10 is not
                // 32, so the remembered action is reused.
                boolean callbackChanged = (changed & 0x70 ^ 0x30) > 32 && composerImpl.changed(authResult) || (changed & 0x30) == 32;
                Object clickAction = composerImpl.rememberedValue();
                if (callbackChanged || clickAction == empty) {
                    // The stored action wraps authResult in a CallbackAction built with 2 as its
                    // first argument. Keeping it in the slot table gives the banner the same click
                    // instance across recompositions.
                    clickAction = new data.remote.CallbackAction(2, authResult);
                    composerImpl.updateRememberedValue(clickAction);
                }
                Function0 onBannerClick = (Function0) clickAction;
                composerImpl.endReplaceableGroup();
                app.composables.PlaceholderViews.ContentContainer(bannerModifier, bannerColor, 0L, cornerRadius, true, true, onBannerClick, ComposableLambdaKt.composableLambda(composerImpl, -1414908104, true, new ActivateCardContent(statusMessage)), composerImpl, 12804096, 4);
                composerImpl.endReplaceableGroup();
            } else if (!TextUtils.isEmpty(statusMessage)) {
                composerImpl.startReplaceGroup(-1643619485);
                long messageFontSize = TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composerImpl));
                app.ui2.FormFieldsKt.richText(statusMessage,
                        ComposeValues.padding(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_18dp, composerImpl), 0.0F, 2), null, 0L, messageFontSize, 0L, 0L, 0, null, 0, false, null, composerImpl, 0, 0, 4076);
                composerImpl.endReplaceableGroup();
            } else if (TextUtils.isEmpty(statusMessage)) {
                composerImpl.startReplaceGroup(-1643185392);
                IssuanceDetails issuanceDetails;
                CardControls cardControls;
                Iterable velocityControls;
                // The limit row is used only when there is no message. The velocity list is
                // reached through the same null-guarded chain as in the list item.
                if (details != null && (issuanceDetails = details.getIssuanceDetails()) != null
                        && (cardControls = issuanceDetails.getCardControls()) != null) {
                    velocityControls = cardControls.getVelocityControls();
                } else {
                    velocityControls = null;
                }
                String limitFrequency;
                if (velocityControls != null) {
                    limitFrequency = null;
                    // The last non per-transaction limit is shown
                    for (VelocityControls controls : (Iterable<VelocityControls>) velocityControls) {
                        // Controls whose frequency is "transaction" are skipped, and later matches
                        // overwrite earlier ones. For example, [transaction 100, monthly 500,
                        // weekly 200] ends with weekly and 200.
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(controls.getFrequency(), "transaction")) {
                            limitFrequency = controls.getFrequency();
                            limitAmount = controls.getAmountFormatted();
                        }
                    }
                } else {
                    limitFrequency = null;
                    limitAmount = null;
                }
                Modifier limitRowModifier = ComposeValues.padding(SizeKt.fillMaxWidth(modifier,
                        1.0F), DimensionResources.dimensionResource(R.dimen.zf_size_18dp, composerImpl), 0.0F, 2);
                composerImpl.startReplaceableGroup(693286680);
                MeasurePolicy limitRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 0);
                composerImpl.startReplaceableGroup(-1323940314);
                int limitRowKeyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap limitRowLocals = composerImpl.getCurrentCompositionLocalMap();
                ComposeUiNode.Companion.getClass();
                // This row fetches the node constructor and setters again instead of reusing the
                // values from the outer column. The calls return the same companion values.
                Function0 limitRowConstructor = ComposeUiNode.Companion.getConstructor();
                ComposableLambda limitRowContent = LayoutNodeBuilder.materializerOf(limitRowModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(limitRowConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerSetter.set(limitRowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composerImpl);
                ComposerSetter.set(limitRowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composerImpl);
                Function2 limitRowSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), limitRowKeyHash)) {
                    NodeUpdater.updateCompositeKeyHash(limitRowKeyHash, composerImpl, limitRowKeyHash, limitRowSetKeyHash);
                }
                ComposerSetter.materialize(0, limitRowContent, composerImpl, 2058660585);
                app.ui2.FormFieldsKt.plainText(StringResources_androidKt.stringResource(R.string.ze_spend_limit_with_colon, composerImpl, 0),
                        ComposeValues.padding(modifier, 0.0F, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_4dp, composerImpl), 0.0F, 11), null, 0L, 0L, 0L, 0L, 0, 0, 0,
                        composerImpl, 0, 1020);
                composerImpl.startReplaceGroup(-362649863);
                // The amount and frequency follow the spend-limit label only when an amount was
                // found. Without one, only the label is shown.
                if (!TextUtils.isEmpty(limitAmount)) {
                    app.ui2.FormFieldsKt.captionText(" " + limitAmount + " / " + limitFrequency, null, null, 0L,
                            TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_15sp, composerImpl)), 0L, 0L, 0, null,
                            composerImpl, 0, 494);
                }
                // Closes the limit row. The two endReplaceableGroup calls that follow close the
                // replace group for the empty-amount check and the group for this branch.
                ComposerSetter.endGroups(composerImpl, false, false, true, false);
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceGroup(-1641689115);
                composerImpl.endReplaceableGroup();
            }
            // Closes the status column opened before the branches.
            ComposerSetter.endGroups(composerImpl, false, true, false, false);
            composerImpl.endReplaceableGroup();
        }
        // Closes the outer header column, the first node this method opened.
        composerImpl.endReplaceableGroup();
        composerImpl.endNode();
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new CardHeaderRestart(details, authResult, changed));
        }
    }

    /**
     * Draws a small status icon for the card's data feed, or nothing when the card is not
     * subscribed to feeds. The icon starts as the generic feed drawable with an unspecified tint.
     * The feed source, the refresh warning and the card status then change it to an active icon, a
     * red tint, a warning icon, or a green tint.
     */
    public static final void feedStatusIcon(CardDetails details, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(1418505481);
        Painter icon = PainterResources_androidKt.painterResource(R.drawable.ic_card_feed_status, composerImpl, 0);
        // An unspecified tint leaves the painter's own colours, which is the result for
        // closed-status cards.
        long tint = ComposeValues.unspecifiedColor;
        // isFidel is false for a null details, and the refresh-warning test below is false for
        // that source.
        boolean isFidel = kotlin.jvm.internal.Intrinsics.areEqual(details != null ? details.getFeedSource() : null, "fidel");
        boolean showIcon = true;
        // An active, refreshed feed whose refresh status code still reports a problem
        boolean hasRefreshWarning = !isFidel && details != null && !details.isDirectFeedAccount() && details.isFeedsSubscribed()
                && details.isFeedsActive() && !TextUtils.isEmpty(details.getFeedsLastRefreshDate())
                && kotlin.jvm.internal.Intrinsics.areEqual(details.getStatus(), "active") && (!kotlin.jvm.internal.Intrinsics.areEqual(details.getFeedSource(), "plaid")
                || !kotlin.jvm.internal.Intrinsics.areEqual(details.getRefreshStatusCode(), "203") && !kotlin.jvm.internal.Intrinsics.areEqual(details.getRefreshStatusCode(), "901"))
                && !kotlin.jvm.internal.Intrinsics.areEqual(details.getRefreshStatusCode(), "0") && !kotlin.jvm.internal.Intrinsics.areEqual(details.getRefreshStatusCode(), "430");
        // Cards in these four statuses keep the default icon and tint even when subscribed.
        Set closedStatuses = kotlin.collections.SetsKt.setOf(new String[]{"inactive", "terminated", "expired", "rejected"});
        composerImpl.startReplaceGroup(-672771609);
        // A null details or an unsubscribed card hides the icon completely.
        if (details != null && details.isFeedsSubscribed()) {
            // For the isFidel source, only isFeedsActive matters: active gives the active-feed
            // drawable, inactive gives the generic drawable tinted red.
            if (kotlin.jvm.internal.Intrinsics.areEqual(details.getFeedSource(), "fidel")) {
                composerImpl.startReplaceGroup(619039425);
                if (details.isFeedsActive()) {
                    composerImpl.startReplaceGroup(-672766442);
                    icon = PainterResources_androidKt.painterResource(R.drawable.ic_active_feed, composerImpl, 0);
                    composerImpl.endReplaceableGroup();
                } else {
                    composerImpl.startReplaceGroup(619167889);
                    icon = PainterResources_androidKt.painterResource(R.drawable.ic_card_feed_status, composerImpl, 0);
                    tint = ColorResources.colorResource(R.color.Red, composerImpl);
                    composerImpl.endReplaceableGroup();
                }
                composerImpl.endReplaceableGroup();
            } else if (hasRefreshWarning) {
                composerImpl.startReplaceGroup(619364801);
                icon = PainterResources_androidKt.painterResource(R.drawable.ic_warning_icon, composerImpl, 0);
                tint = ColorResources.colorResource(R.color.Red, composerImpl);
                composerImpl.endReplaceableGroup();
            } else if (!kotlin.collections.CollectionsKt.contains((Iterable) closedStatuses, details.getStatus())) {
                composerImpl.startReplaceGroup(619573741);
                icon = PainterResources_androidKt.painterResource(R.drawable.ic_card_feed_status, composerImpl, 0);
                if (details.isFeedsActive()) {
                    composerImpl.startReplaceGroup(-672746330);
                    tint = ColorResources.colorResource(R.color.approved_status_text, composerImpl);
                } else {
                    composerImpl.startReplaceGroup(-672744779);
                    tint = ColorResources.colorResource(R.color.Red, composerImpl);
                }
                // The first call closes whichever inner tint group was opened and the second
                // closes the open-status group. Both tint branches open exactly one group.
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceGroup(619783239);
                composerImpl.endReplaceableGroup();
            }
        } else {
            showIcon = false;
        }
        composerImpl.endReplaceableGroup();
        if (showIcon) {
            // The icon is drawn at 14dp square with the chosen painter and tint.
            ComposeValues.icon(icon, StringResources_androidKt.stringResource(R.string.ze_feed_status_icon, composerImpl, 0), ComposeValues.size(Modifier.Companion, DimensionResources.dimensionResource(R.dimen.zf_size_14dp, composerImpl)), tint, composerImpl, 0);
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new FeedStatusIconRestart(details, changed));
        }
    }

    /**
     * Shows a rounded panel with two tappable halves, pending submissions on the start side and
     * unapproved on the end side, divided by a vertical line. The panel appears only if at least
     * one count compares above "0". onPendingClick and onUnapprovedClick fire when the matching
     * half is tapped.
     */
    public static final void pendingAndUnapprovedCounts(CardDetails details, Function0<Unit> onUnapprovedClick,
            Function0<Unit> onPendingClick, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(2079246229);
        String pendingCount = "";
        String unapprovedCount;
        if (details == null || (unapprovedCount = details.getUnapprovedCount()) == null) {
            unapprovedCount = "";
        }
        counts: {
            // Counts are compared with "0" as strings, character by character, not as numbers. For
            // example, "" and "0" count as nothing, while "3" and "12" count as positive. A
            // positive unapproved count shows the panel without checking pending.
            if (unapprovedCount.compareTo("0") <= 0) {
                if (details != null) {
                    String pendingTransactionsCount = details.getPendingTransactionsCount();
                    if (pendingTransactionsCount != null) {
                        pendingCount = pendingTransactionsCount;
                    }
                }
                // The pending count is consulted only when the unapproved count did not pass. If
                // it also fails, the block is left and nothing is emitted.
                if (pendingCount.compareTo("0") <= 0) {
                    break counts;
                }
            }
            // The 8dp spacer is inside the block, so the gap appears only together with the panel.
            app.ui2.FieldComponents.verticalSpacer(DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composerImpl), composerImpl, 0, 0);
            app.composables.PlaceholderViews.ContentContainer(null, 0L, 0L, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composerImpl), false, false, null,
                    ComposableLambdaKt.composableLambda(composerImpl, -73001695, true, new Function3() {
                @Override
                public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    BoxScope scope = (BoxScope) scopeArg;
                    Composer inner = (Composer) composerArg;
                    int flags = ((Number) changedArg).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$BoxWithRoundedCorners");
                    if ((flags & 0x51) == 16 && inner.getSkipping()) {
                        inner.skipToGroupEnd();
                    } else {
                        Modifier.Companion modifier = Modifier.Companion;
                        // The panel's row fills the width and centres both halves and the divider
                        // vertically.
                        Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        inner.startReplaceableGroup(693286680);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, inner, 0);
                        inner.startReplaceableGroup(-1323940314);
                        int rowKeyHash = inner.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = inner.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        ComposableLambda rowContent = LayoutNodeBuilder.materializerOf(rowModifier);
                        Applier applier = inner.getApplier();
                        if (applier == null) {
                            ComposerError.invalidApplier();
                            throw null;
                        }
                        inner.startReusableNode();
                        if (inner.getInserting()) {
                            inner.createNode(constructor);
                        } else {
                            inner.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ComposerSetter.set(rowPolicy, setMeasurePolicy, inner);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ComposerSetter.set(rowLocals, setLocals, inner);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (inner.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(inner.rememberedValue(), rowKeyHash)) {
                            NodeUpdater.updateCompositeKeyHash(rowKeyHash, inner, rowKeyHash, setKeyHash);
                        }
                        ComposerSetter.materialize(0, rowContent, inner, 2058660585);
                        // Each half takes weight 0.5 with fill, so the two halves split the width
                        // equally around the divider.
                        Modifier pendingModifier = RowScopeInstance.INSTANCE.weight(SizeKt.fillMaxWidth(modifier, 1.0F), 0.5F, true);
                        inner.startReplaceGroup(-1695770388);
                        Function0<Unit> pendingCallback = onPendingClick;
                        // The pending click wrapper is rebuilt only when the callback changes or
                        // on first composition. The clickable modifier then receives a stable
                        // instance.
                        boolean pendingChanged = inner.changed(pendingCallback);
                        Object pendingAction = inner.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (pendingChanged || pendingAction == empty) {
                            pendingAction = new ClickForwarder(pendingCallback, 0);
                            inner.updateRememberedValue(pendingAction);
                        }
                        Function0 onPending = (Function0) pendingAction;
                        inner.endReplaceGroup();
                        // Padding is applied after clickable, so the 16dp inset is inside the
                        // touch area and the whole half responds to taps.
                        Modifier pendingClickable = ComposeValues.padding(ComposeValues.clickable(pendingModifier, onPending), DimensionResources.dimensionResource(R.dimen.zf_size_16dp, inner));
                        Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
                        inner.startReplaceableGroup(693286680);
                        MeasurePolicy pendingRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, inner, 0);
                        inner.startReplaceableGroup(-1323940314);
                        int pendingRowKeyHash = inner.getCompoundKeyHash();
                        CompositionLocalMap pendingRowLocals = inner.getCurrentCompositionLocalMap();
                        ComposableLambda pendingRowContent = LayoutNodeBuilder.materializerOf(pendingClickable);
                        if (inner.getApplier() == null) {
                            ComposerError.invalidApplier();
                            throw null;
                        }
                        inner.startReusableNode();
                        if (inner.getInserting()) {
                            inner.createNode(constructor);
                        } else {
                            inner.useNode();
                        }
                        ComposerSetter.set(pendingRowPolicy, setMeasurePolicy, inner);
                        ComposerSetter.set(pendingRowLocals, setLocals, inner);
                        if (inner.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(inner.rememberedValue(), pendingRowKeyHash)) {
                            NodeUpdater.updateCompositeKeyHash(pendingRowKeyHash, inner, pendingRowKeyHash, setKeyHash);
                        }
                        ComposerSetter.materialize(0, pendingRowContent, inner, 2058660585);
                        // The inner column stacks the label above the count. It has no modifier,
                        // so it wraps its content at the start of the half.
                        inner.startReplaceableGroup(-483455358);
                        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
                        Alignment.Horizontal start = Alignment.Companion.getStart();
                        MeasurePolicy pendingColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, inner, 0);
                        inner.startReplaceableGroup(-1323940314);
                        int pendingColumnKeyHash = inner.getCompoundKeyHash();
                        CompositionLocalMap pendingColumnLocals = inner.getCurrentCompositionLocalMap();
                        ComposableLambda pendingColumnContent = LayoutNodeBuilder.materializerOf(modifier);
                        if (inner.getApplier() == null) {
                            ComposerError.invalidApplier();
                            throw null;
                        }
                        inner.startReusableNode();
                        if (inner.getInserting()) {
                            inner.createNode(constructor);
                        } else {
                            inner.useNode();
                        }
                        ComposerSetter.set(pendingColumnPolicy, setMeasurePolicy, inner);
                        ComposerSetter.set(pendingColumnLocals, setLocals, inner);
                        if (inner.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(inner.rememberedValue(), pendingColumnKeyHash)) {
                            NodeUpdater.updateCompositeKeyHash(pendingColumnKeyHash, inner, pendingColumnKeyHash, setKeyHash);
                        }
                        ComposerSetter.materialize(0, pendingColumnContent, inner, 2058660585);
                        app.ui2.FormFieldsKt.plainText(StringResources_androidKt.stringResource(R.string.ze_pending_submission, inner, 0), null, null, 0L,
                                TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_16sp, inner)), 0L, 0L, 1,
                                0, 0, inner, 12582912, 878);
                        CardDetails cardDetails = details;
                        String pendingText;
                        // An empty or missing count is shown as "--". The null checks inside are
                        // reached only after non-empty text was seen, so they fall back to "" only
                        // if the value changes between reads.
                        if (!TextUtils.isEmpty(cardDetails != null ? cardDetails.getPendingTransactionsCount() : null)) {
                            if (cardDetails != null) {
                                pendingText = cardDetails.getPendingTransactionsCount();
                                if (pendingText == null) {
                                    pendingText = "";
                                }
                            } else {
                                pendingText = "";
                            }
                        } else {
                            pendingText = "--";
                        }
                        app.ui2.FormFieldsKt.captionText(pendingText,
                                ComposeValues.padding(modifier, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_2dp, inner), DimensionResources.dimensionResource(R.dimen.zf_size_8dp, inner), 0.0F, 9), null, 0L,
                                TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_17sp, inner)), 0L, 0L, 0,
                                null, inner, 0, 492);
                        // Closes the pending column and then the pending half-row, in reverse of
                        // the order they were opened.
                        inner.endReplaceableGroup();
                        inner.endNode();
                        inner.endReplaceableGroup();
                        inner.endReplaceableGroup();
                        inner.endReplaceableGroup();
                        inner.endNode();
                        inner.endReplaceableGroup();
                        inner.endReplaceableGroup();
                        // The divider height is fixed at 40dp, separate from the height of the
                        // halves.
                        app.ui2.DividersKt.VerticalDivider(ComposeValues.height(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_40dp, inner)), 0L, 0, inner, 0, 6);
                        Modifier unapprovedModifier = RowScopeInstance.INSTANCE.weight(SizeKt.fillMaxWidth(modifier, 1.0F), 0.5F, true);
                        inner.startReplaceGroup(-1695726129);
                        Function0<Unit> unapprovedCallback = onUnapprovedClick;
                        boolean unapprovedChanged = inner.changed(unapprovedCallback);
                        Object unapprovedAction = inner.rememberedValue();
                        if (unapprovedChanged || unapprovedAction == empty) {
                            // The unapproved wrapper is a BindingApprovalLookup built with 1 and
                            // the callback. It uses the same remember rule as the pending wrapper.
                            unapprovedAction = new listeners.BindingApprovalLookup(1, unapprovedCallback);
                            inner.updateRememberedValue(unapprovedAction);
                        }
                        Function0 onUnapproved = (Function0) unapprovedAction;
                        inner.endReplaceGroup();
                        Modifier unapprovedClickable = ComposeValues.padding(ComposeValues.clickable(unapprovedModifier, onUnapproved), DimensionResources.dimensionResource(R.dimen.zf_size_16dp, inner));
                        inner.startReplaceableGroup(693286680);
                        MeasurePolicy unapprovedRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, inner, 0);
                        inner.startReplaceableGroup(-1323940314);
                        int unapprovedRowKeyHash = inner.getCompoundKeyHash();
                        CompositionLocalMap unapprovedRowLocals = inner.getCurrentCompositionLocalMap();
                        ComposableLambda unapprovedRowContent = LayoutNodeBuilder.materializerOf(unapprovedClickable);
                        if (inner.getApplier() == null) {
                            ComposerError.invalidApplier();
                            throw null;
                        }
                        inner.startReusableNode();
                        if (inner.getInserting()) {
                            inner.createNode(constructor);
                        } else {
                            inner.useNode();
                        }
                        ComposerSetter.set(unapprovedRowPolicy, setMeasurePolicy, inner);
                        ComposerSetter.set(unapprovedRowLocals, setLocals, inner);
                        if (inner.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(inner.rememberedValue(), unapprovedRowKeyHash)) {
                            NodeUpdater.updateCompositeKeyHash(unapprovedRowKeyHash, inner, unapprovedRowKeyHash, setKeyHash);
                        }
                        ComposerSetter.materialize(0, unapprovedRowContent, inner, 2058660585);
                        inner.startReplaceableGroup(-483455358);
                        MeasurePolicy unapprovedColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, inner, 0);
                        inner.startReplaceableGroup(-1323940314);
                        int unapprovedColumnKeyHash = inner.getCompoundKeyHash();
                        CompositionLocalMap unapprovedColumnLocals = inner.getCurrentCompositionLocalMap();
                        ComposableLambda unapprovedColumnContent = LayoutNodeBuilder.materializerOf(modifier);
                        if (inner.getApplier() == null) {
                            ComposerError.invalidApplier();
                            throw null;
                        }
                        inner.startReusableNode();
                        if (inner.getInserting()) {
                            inner.createNode(constructor);
                        } else {
                            inner.useNode();
                        }
                        ComposerSetter.set(unapprovedColumnPolicy, setMeasurePolicy, inner);
                        ComposerSetter.set(unapprovedColumnLocals, setLocals, inner);
                        if (inner.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(inner.rememberedValue(), unapprovedColumnKeyHash)) {
                            NodeUpdater.updateCompositeKeyHash(unapprovedColumnKeyHash, inner, unapprovedColumnKeyHash, setKeyHash);
                        }
                        ComposerSetter.materialize(0, unapprovedColumnContent, inner, 2058660585);
                        app.ui2.FormFieldsKt.plainText(StringResources_androidKt.stringResource(R.string.ze_unapproved, inner, 0), null, null, 0L,
                                TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_16sp, inner)), 0L, 0L, 1,
                                0, 0, inner, 12582912, 878);
                        String unapprovedText;
                        // Same rule as the pending count: an empty or missing value is shown as
                        // "--".
                        if (!TextUtils.isEmpty(cardDetails != null ? cardDetails.getUnapprovedCount() : null)) {
                            if (cardDetails != null) {
                                unapprovedText = cardDetails.getUnapprovedCount();
                                if (unapprovedText == null) {
                                    unapprovedText = "";
                                }
                            } else {
                                unapprovedText = "";
                            }
                        } else {
                            unapprovedText = "--";
                        }
                        app.ui2.FormFieldsKt.captionText(unapprovedText,
                                ComposeValues.padding(modifier, 0.0F, DimensionResources.dimensionResource(R.dimen.zf_size_2dp, inner), DimensionResources.dimensionResource(R.dimen.zf_size_8dp, inner), 0.0F, 9), null, 0L,
                                TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_17sp, inner)), 0L, 0L, 0,
                                null, inner, 0, 492);
                        // Closes the unapproved column, then its half-row, then the outer panel
                        // row: three node closes in total.
                        inner.endReplaceableGroup();
                        inner.endNode();
                        inner.endReplaceableGroup();
                        inner.endReplaceableGroup();
                        inner.endReplaceableGroup();
                        inner.endNode();
                        inner.endReplaceableGroup();
                        inner.endReplaceableGroup();
                        inner.endReplaceableGroup();
                        inner.endNode();
                        inner.endReplaceableGroup();
                        inner.endReplaceableGroup();
                    }
                    return Unit.INSTANCE;
                }
            }), composerImpl, 12582912, 119);
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The restart object carries all three arguments, the flags and the extra value 2 it
            // takes.
            recomposeScope.updateScope(new app.ui.components.CardContentLambda(details, onUnapprovedClick, onPendingClick, changed, 2));
        }
    }

    /**
     * Shows a rounded surface-coloured box with the reimbursable label followed by yes or no. The
     * value depends only on the account subtype.
     */
    public static final void reimbursableLabel(CardDetails details, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(1357778335);
        app.composables.PlaceholderViews.ContentContainer(null, theme.AppColors.surface, 0L, DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composerImpl), false, false, null,
                ComposableLambdaKt.composableLambda(composerImpl, 814944742, true, new Function3() {
            @Override
            public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                BoxScope scope = (BoxScope) scopeArg;
                Composer inner = (Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$BoxWithRoundedCorners");
                if ((flags & 0x51) == 16 && inner.getSkipping()) {
                    inner.skipToGroupEnd();
                } else {
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    Modifier.Companion modifier = Modifier.Companion;
                    // 10dp padding on every side of the row, with label and value centred
                    // vertically.
                    Modifier rowModifier = ComposeValues.padding(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, inner));
                    inner.startReplaceableGroup(693286680);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, inner, 0);
                    inner.startReplaceableGroup(-1323940314);
                    int rowKeyHash = inner.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = inner.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    ComposableLambda rowContent = LayoutNodeBuilder.materializerOf(rowModifier);
                    Applier applier = inner.getApplier();
                    if (applier == null) {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                    inner.startReusableNode();
                    if (inner.getInserting()) {
                        inner.createNode(constructor);
                    } else {
                        inner.useNode();
                    }
                    ComposerSetter.set(rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), inner);
                    ComposerSetter.set(rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), inner);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (inner.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(inner.rememberedValue(), rowKeyHash)) {
                        NodeUpdater.updateCompositeKeyHash(rowKeyHash, inner, rowKeyHash, setKeyHash);
                    }
                    ComposerSetter.materialize(0, rowContent, inner, 2058660585);
                    app.ui2.FormFieldsKt.richText(StringResources_androidKt.stringResource(R.string.ze_is_reimbursable, inner, 0), null, null, 0L,
                            TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_15sp, inner)), 0L, 0L, 0,
                            null, 0, false, null, inner, 0, 0, 4078);
                    // Start padding only, to separate the value from the label.
                    Modifier valueModifier = ComposeValues.padding(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_5dp, inner), 0.0F, 0.0F, 0.0F, 14);
                    long valueFontSize = TextUnitKt.pack(4294967296L, DimensionResources.dimensionResource(R.dimen.zf_size_15sp, inner));
                    CardDetails cardDetails = details;
                    int groupKey;
                    int valueRes;
                    // Yes is chosen only for subtype "user_paid" or "corporate". Any other
                    // subtype, a null subtype, or a null details gives no.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(cardDetails != null ? cardDetails.getAccountSubType() : null, "user_paid")
                            && !kotlin.jvm.internal.Intrinsics.areEqual(cardDetails != null ? cardDetails.getAccountSubType() : null, "corporate")) {
                        groupKey = 87914890;
                        valueRes = R.string.no;
                    } else {
                        groupKey = 87913803;
                        valueRes = R.string.yes;
                    }
                    // The group key and the string resource are chosen together in the branch
                    // above and passed on as a pair.
                    app.ui2.FormFieldsKt.captionText(b2.q2_2.c(inner, groupKey, valueRes, inner), valueModifier, null, 0L, valueFontSize, 0L, 0L, 0, null, inner, 0, 492);
                    // Closes the label row, the only node opened in this lambda.
                    ComposerSetter.endGroups(inner, false, true, false, false);
                }
                return Unit.INSTANCE;
            }
        }), composerImpl, 12582960, 117);
        // The restart object captures details and the flags, so recomposition repeats the same yes
        // or no choice with the latest arguments.
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ReimbursableLabelRestart(details, changed));
        }
    }
}
