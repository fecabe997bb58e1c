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

/**
 * Compose UI for card lists and card detail screens. Each composable registers a restart lambda so
 * it can be recomposed with the same arguments.
 */
public final class CardUiKt {
    /**
     * List row: card thumbnail, owner name, masked last four, a type label, a status chip when not
     * active, and a spend-limit strip. Tapping the row goes through VirtualCardClickAction.
     */
    public static final void cardListItem(androidx.navigation.e_2 navController, CardListItemDetails virtualCardItem,
            card.ui.state.CardViewModel viewModel, y2.Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "navController");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(virtualCardItem, "virtualCardItem");
        y2.ComposerImpl composerImpl = composer.o(235338359);
        app.composables.PlaceholderViews.ContentContainer(PaddingKt.h(Modifier.a_2.r,
                a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_10dp, composerImpl), 0.0F, 2), 0L, 0L, 0.0F, true, true,
                new VirtualCardClickAction(viewModel, navController, virtualCardItem), g3.ComposableLambdaKt.c(-908204400, new st.Function3() {
            @Override
            public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                h2.BoxScope scope = (h2.BoxScope) scopeArg;
                y2.Composer inner = (y2.Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$BoxWithRoundedCorners");
                // Standard skip: when no inputs changed and the composer allows skipping, the
                // content is not re-emitted.
                if ((flags & 0x51) == 16 && inner.r()) {
                    inner.v();
                } else {
                    inner.e(-483455358);
                    Modifier.a_2 modifier = Modifier.a_2.r;
                    h2.Arrangement.l top = h2.Arrangement.c;
                    k3.d_2.a_2 start = k3.Alignment.a_2.m;
                    d4.MeasurePolicy columnPolicy = h2.ColumnKt.a(top, start, inner);
                    inner.e(-1323940314);
                    int columnKeyHash = inner.C();
                    y2.r1_2 columnLocals = inner.x();
                    app.compose.ComposeUiNode.c_4.getClass();
                    androidx.compose.ui.node.e_2.a constructor = app.compose.ComposeUiNode.a_2.b_4;
                    g3.ComposableLambda columnContent = d4.LayoutKt.a(modifier);
                    y2.Applier applier = inner.s();
                    String spendLimit = null;
                    if (applier == null) {
                        d6.ComposablesKt.e();
                        throw null;
                    }
                    inner.q();
                    if (inner.l()) {
                        inner.K(constructor);
                    } else {
                        inner.z();
                    }
                    app.compose.ComposeUiNode.a_2.d setMeasurePolicy = app.compose.ComposeUiNode.a_2.f_3;
                    iu.v_2.e(columnPolicy, setMeasurePolicy, inner);
                    app.compose.ComposeUiNode.a_2.f setLocals = app.compose.ComposeUiNode.a_2.e_4;
                    iu.v_2.e(columnLocals, setLocals, inner);
                    app.compose.ComposeUiNode.a_2.a setKeyHash = app.compose.ComposeUiNode.a_2.i;
                    if (inner.l() || !kotlin.jvm.internal.Intrinsics.areEqual(inner.f(), columnKeyHash)) {
                        j.a_2.c(columnKeyHash, inner, columnKeyHash, setKeyHash);
                    }
                    androidx.recyclerview.widget.f_2.b(0, columnContent, new y2.SkippableUpdater<>(inner), inner, 2058660585);
                    Modifier boxModifier = PaddingKt.f(SizeKt.d(modifier,
                            1.0F), a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_12dp, inner));
                    inner.e(733328855);
                    d4.MeasurePolicy boxPolicy = h2.BoxKt.c(k3.Alignment.a_2.a, false, inner);
                    inner.e(-1323940314);
                    int boxKeyHash = inner.C();
                    y2.r1_2 boxLocals = inner.x();
                    g3.ComposableLambda boxContent = d4.LayoutKt.a(boxModifier);
                    if (inner.s() == null) {
                        d6.ComposablesKt.e();
                        throw null;
                    }
                    inner.q();
                    if (inner.l()) {
                        inner.K(constructor);
                    } else {
                        inner.z();
                    }
                    iu.v_2.e(boxPolicy, setMeasurePolicy, inner);
                    iu.v_2.e(boxLocals, setLocals, inner);
                    if (inner.l() || !kotlin.jvm.internal.Intrinsics.areEqual(inner.f(), boxKeyHash)) {
                        j.a_2.c(boxKeyHash, inner, boxKeyHash, setKeyHash);
                    }
                    androidx.recyclerview.widget.f_2.b(0, boxContent, new y2.SkippableUpdater<>(inner), inner, 2058660585);
                    BoxScopeInstance boxScopeInstance = BoxScopeInstance.a;
                    Modifier rowModifier = boxScopeInstance.g(modifier, k3.Alignment.a_2.d);
                    k3.d_2.b_2 centerVertically = k3.Alignment.a_2.k;
                    inner.e(693286680);
                    d4.MeasurePolicy rowPolicy = h2.RowKt.a(h2.Arrangement.a, centerVertically, inner);
                    inner.e(-1323940314);
                    int rowKeyHash = inner.C();
                    y2.r1_2 rowLocals = inner.x();
                    g3.ComposableLambda rowContent = d4.LayoutKt.a(rowModifier);
                    if (inner.s() == null) {
                        d6.ComposablesKt.e();
                        throw null;
                    }
                    inner.q();
                    if (inner.l()) {
                        inner.K(constructor);
                    } else {
                        inner.z();
                    }
                    iu.v_2.e(rowPolicy, setMeasurePolicy, inner);
                    iu.v_2.e(rowLocals, setLocals, inner);
                    if (inner.l() || !kotlin.jvm.internal.Intrinsics.areEqual(inner.f(), rowKeyHash)) {
                        j.a_2.c(rowKeyHash, inner, rowKeyHash, setKeyHash);
                    }
                    androidx.recyclerview.widget.f_2.b(0, rowContent, new y2.SkippableUpdater<>(inner), inner, 2058660585);
                    Modifier imageModifier = eg.ClipKt.a(SizeKt.n(modifier,
                            a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_120dp, inner),
                            a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_70dp, inner)),
                            m2.RoundedCornerShapeKt.a(a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_6dp, inner)));
                    d2.ImageKt.a(k4.PainterResources_androidKt.a(R.drawable.amex_card_bg, inner),
                            androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_amex_card_bg,
                            inner), imageModifier, null, d4.ContentScale.a_2.f, 0.0F, null, inner, 24584, 104);
                    Modifier detailsModifier = PaddingKt.j(modifier,
                            a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_15dp, inner), 0.0F, 0.0F, 0.0F, 14);
                    inner.e(-483455358);
                    d4.MeasurePolicy detailsPolicy = h2.ColumnKt.a(top, start, inner);
                    inner.e(-1323940314);
                    int detailsKeyHash = inner.C();
                    y2.r1_2 detailsLocals = inner.x();
                    g3.ComposableLambda detailsContent = d4.LayoutKt.a(detailsModifier);
                    if (inner.s() == null) {
                        d6.ComposablesKt.e();
                        throw null;
                    }
                    inner.q();
                    if (inner.l()) {
                        inner.K(constructor);
                    } else {
                        inner.z();
                    }
                    iu.v_2.e(detailsPolicy, setMeasurePolicy, inner);
                    iu.v_2.e(detailsLocals, setLocals, inner);
                    if (inner.l() || !kotlin.jvm.internal.Intrinsics.areEqual(inner.f(), detailsKeyHash)) {
                        j.a_2.c(detailsKeyHash, inner, detailsKeyHash, setKeyHash);
                    }
                    androidx.recyclerview.widget.f_2.b(0, detailsContent, new y2.SkippableUpdater<>(inner), inner, 2058660585);
                    Modifier nameModifier = PaddingKt.h(modifier, 0.0F,
                            a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_5dp, inner), 1);
                    long nameFontSize = ev.b_2.l(a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_15sp, inner), 4294967296L);
                    CardListItemDetails details = virtualCardItem;
                    Owner owner = details.getOwner();
                    String userName;
                    // A missing owner or user name renders as an empty line rather than being
                    // removed.
                    if (owner == null || (userName = owner.getUserName()) == null) {
                        userName = "";
                    }
                    app.ui2.FormFieldsKt.richText(userName, nameModifier, null, 0L, nameFontSize, 0L, 0L, 1, null, 0, false, null, inner, 12582912, 0, 3948);
                    inner.J(-1932917328);
                    if (!TextUtils.isEmpty(details.getLastFour())) {
                        Modifier lastFourModifier = PaddingKt.j(modifier, 0.0F, 0.0F, 0.0F,
                                a4.PrimitiveResources_androidKt.f(R.dimen.size_2dp, inner), 7);
                        // For example, a last four of "1234" shows "XXXX XXXX 1234". The row is
                        // omitted when the value is empty.
                        app.ui2.FormFieldsKt.captionText(b.b0_2.c("XXXX XXXX ", details.getLastFour()), lastFourModifier, null, 0L, 0L, 0L, 0L, 0, null,
                                inner, 0, 508);
                    }
                    inner.A();
                    String feedSource = details.getFeedSource();
                    String cardTypeLabel;
                    // Only the two Amex feed sources get a type label. Every other source shows an
                    // empty caption.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(feedSource, "amex_smb")) {
                        inner.J(-1932899007);
                        cardTypeLabel = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_supplementary_card,
                                inner).toUpperCase(Locale.ROOT);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardTypeLabel, "toUpperCase(...)");
                        inner.A();
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(feedSource, "amex_vc")) {
                        inner.J(-1932895583);
                        cardTypeLabel = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_virtual, inner)
                                .toUpperCase(Locale.ROOT);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardTypeLabel, "toUpperCase(...)");
                        inner.A();
                    } else {
                        inner.J(209830376);
                        inner.A();
                        cardTypeLabel = "";
                    }
                    app.ui2.FormFieldsKt.captionText(cardTypeLabel, null, null, k4.ColorResources_androidKt.a(R.color.passport_status_text, inner), 0L, 0L, 0L,
                            1, null, inner, 12582912, 374);
                    inner.F();
                    inner.H();
                    inner.F();
                    inner.F();
                    inner.F();
                    inner.H();
                    inner.F();
                    inner.F();
                    inner.J(-2105547237);
                    // Any status other than "active", including null, shows a chip. A null status
                    // passes "" for both the raw and the formatted value.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(details.getStatus(), "active")) {
                        String status = details.getStatus();
                        String statusText = status == null ? "" : status;
                        String statusFormatted = details.getStatusFormatted();
                        String statusLabel = statusFormatted == null ? "" : statusFormatted;
                        app.ui2.FormFieldsKt.tagChip(statusText, statusLabel, boxScopeInstance.g(modifier, k3.Alignment.a_2.c), 0L, inner, 0, 8);
                    }
                    inner.A();
                    inner.F();
                    inner.H();
                    inner.F();
                    inner.F();
                    inner.J(1314459167);
                    IssuanceDetailsForList issuanceDetails = details.getIssuanceDetails();
                    if (issuanceDetails != null) {
                        CardControls cardControls = issuanceDetails.getCardControls();
                        if (cardControls != null) {
                            ArrayList<VelocityControls> velocityControls = cardControls.getVelocityControls();
                            if (velocityControls != null) {
                                VelocityControls controls = app.collections.CollectionsKt.D(velocityControls);
                                if (controls != null) {
                                    spendLimit = controls.getAmountFormatted();
                                }
                            }
                        }
                    }
                    // The strip is shown only when a formatted amount was found through the whole
                    // chain from issuance details to velocity controls. Any null link leaves it
                    // hidden.
                    if (!TextUtils.isEmpty(spendLimit)) {
                        Modifier limitModifier = PaddingKt.j(PaddingKt.h(SizeKt.d(modifier,
                                1.0F), a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_10dp, inner), 0.0F, 2), 0.0F, 0.0F, 0.0F,
                                a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_12dp, inner), 7);
                        float cornerRadius = a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_8dp, inner);
                        app.composables.PlaceholderViews.ContentContainer(limitModifier, q3.q0_2.c(0.5F, k4.ColorResources_androidKt.a(R.color.light_fab_blue, inner)), 0L, cornerRadius,
                                false, false, null, g3.ComposableLambdaKt.c(-1013506438, new AvailableAmountContent(details), inner), inner, 12582912, 116);
                    }
                    inner.A();
                    inner.F();
                    inner.H();
                    inner.F();
                    inner.F();
                }
                return dt.Unit.a;
            }
        }, composerImpl), composerImpl, 12804096, 14);
        // Recomposition re-enters this function with the same arguments through the restart
        // lambda.
        y2.RecomposeScopeImpl recomposeScope = composerImpl.W();
        if (recomposeScope != null) {
            recomposeScope.d = new CardListItemRestart(navController, virtualCardItem, viewModel, changed);
        }
    }

    /**
     * Card face. The background and text colour depend on the feed source and type. Bank name and
     * logo appear only for cards that are neither Amex nor Zoho.
     */
    public static final void cardFront(CardDetails details, y2.Composer composer, int changed) {
        y2.ComposerImpl composerImpl = composer.o(976562856);
        Integer serviceCode = null;
        boolean isAmexCard;
        // Both "amex_vc" and "amex_smb" use the Amex artwork. A null details counts as neither
        // Amex nor Zoho.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(details != null ? details.getFeedSource() : null, "amex_vc")
                && !kotlin.jvm.internal.Intrinsics.areEqual(details != null ? details.getFeedSource() : null, "amex_smb")) {
            isAmexCard = false;
        } else {
            isAmexCard = true;
        }
        boolean isZohoCard = kotlin.jvm.internal.Intrinsics.areEqual(details != null ? details.getFeedSource() : null, "zoho_card");
        Map bankLogos = et.x_2.r;
        if (!isAmexCard && !isZohoCard) {
            // Bank service ids mapped to their logo drawables
            dt.Pair[] logoPairs = new dt.Pair[38];
            logoPairs[0] = new dt.Pair<>(11523, R.drawable.ic_hdfc_logo);
            logoPairs[1] = new dt.Pair<>(12531, R.drawable.ic_icici_logo);
            logoPairs[2] = new dt.Pair<>(11181, R.drawable.ic_icici_logo);
            logoPairs[3] = new dt.Pair<>(11987, R.drawable.ic_kotmahindra_logo);
            logoPairs[4] = new dt.Pair<>(12474, R.drawable.ic_indusind_logo);
            logoPairs[5] = new dt.Pair<>(11629, R.drawable.ic_sbi_logo);
            logoPairs[6] = new dt.Pair<>(16462, R.drawable.ic_sbi_logo);
            logoPairs[7] = new dt.Pair<>(12019, R.drawable.ic_axis_logo);
            logoPairs[8] = new dt.Pair<>(12219, R.drawable.ic_hdfc_logo);
            logoPairs[9] = new dt.Pair<>(12074, R.drawable.ic_citi_logo);
            logoPairs[10] = new dt.Pair<>(16277, R.drawable.ic_amex_logo);
            logoPairs[11] = new dt.Pair<>(11430, R.drawable.ic_scb_logo);
            logoPairs[12] = new dt.Pair<>(10817, R.drawable.ic_paypal_logo);
            logoPairs[13] = new dt.Pair<>(17583, R.drawable.ic_hsbc_logo);
            logoPairs[14] = new dt.Pair<>(4721, R.drawable.ic_barclays_logo);
            logoPairs[15] = new dt.Pair<>(10249, R.drawable.ic_natwest_logo);
            logoPairs[16] = new dt.Pair<>(16284, R.drawable.ic_lloyds_logo);
            logoPairs[17] = new dt.Pair<>(4686, R.drawable.ic_barclaycard_logo);
            logoPairs[18] = new dt.Pair<>(4515, R.drawable.ic_amex_logo);
            logoPairs[19] = new dt.Pair<>(19373, R.drawable.ic_natwest_logo);
            logoPairs[20] = new dt.Pair<>(9777, R.drawable.ic_capitalone_logo);
            logoPairs[21] = new dt.Pair<>(9828, R.drawable.ic_lloyds_logo);
            logoPairs[22] = new dt.Pair<>(12, R.drawable.ic_amex_logo);
            logoPairs[23] = new dt.Pair<>(3163, R.drawable.ic_chase_logo);
            logoPairs[24] = new dt.Pair<>(2935, R.drawable.ic_capitalone_logo);
            logoPairs[25] = new dt.Pair<>(982, R.drawable.ic_wellsfargo_logo);
            logoPairs[26] = new dt.Pair<>(12847, R.drawable.ic_boa_logo);
            logoPairs[27] = new dt.Pair<>(1503, R.drawable.ic_citi_logo);
            logoPairs[28] = new dt.Pair<>(11, R.drawable.ic_discover_logo);
            logoPairs[29] = new dt.Pair<>(3711, R.drawable.ic_usbank_logo);
            logoPairs[30] = new dt.Pair<>(11037, R.drawable.ic_td_logo);
            logoPairs[31] = new dt.Pair<>(4519, R.drawable.ic_cba_logo);
            logoPairs[32] = new dt.Pair<>(6011, R.drawable.ic_nba_logo);
            logoPairs[33] = new dt.Pair<>(100001, R.drawable.ic_amex_logo);
            logoPairs[34] = new dt.Pair<>(100002, R.drawable.ic_master_logo);
            logoPairs[35] = new dt.Pair<>(100003, R.drawable.ic_visa_logo);
            logoPairs[36] = new dt.Pair<>(100011, R.drawable.ic_hsbc_logo);
            logoPairs[37] = new dt.Pair<>(100008, R.drawable.ic_icici_logo);
            bankLogos = app.collections.MapsKt.v(logoPairs);
        }
        Modifier.a_2 modifier = Modifier.a_2.r;
        Modifier boxModifier = SizeKt.d(modifier, 1.0F);
        composerImpl.e(733328855);
        d4.MeasurePolicy boxPolicy = h2.BoxKt.c(k3.Alignment.a_2.a, false, composerImpl);
        composerImpl.e(-1323940314);
        int boxKeyHash = composerImpl.P;
        y2.r1_2 boxLocals = composerImpl.Q();
        app.compose.ComposeUiNode.c_4.getClass();
        androidx.compose.ui.node.e_2.a constructor = app.compose.ComposeUiNode.a_2.b_4;
        g3.ComposableLambda boxContent = d4.LayoutKt.a(boxModifier);
        composerImpl.q();
        if (composerImpl.O) {
            composerImpl.K(constructor);
        } else {
            composerImpl.z();
        }
        app.compose.ComposeUiNode.a_2.d setMeasurePolicy = app.compose.ComposeUiNode.a_2.f_3;
        iu.v_2.e(boxPolicy, setMeasurePolicy, composerImpl);
        app.compose.ComposeUiNode.a_2.f setLocals = app.compose.ComposeUiNode.a_2.e_4;
        iu.v_2.e(boxLocals, setLocals, composerImpl);
        app.compose.ComposeUiNode.a_2.a setKeyHash = app.compose.ComposeUiNode.a_2.i;
        if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.f(), boxKeyHash)) {
            androidx.lifecycle.r0_2.c(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
        }
        q.g_2.a(0, boxContent, new y2.SkippableUpdater<>(composerImpl), composerImpl, 2058660585);
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.a;
        t3.Painter background;
        long textColor;
        if (isAmexCard) {
            composerImpl.J(-1424538501);
            background = k4.PainterResources_androidKt.a(R.drawable.amex_card_bg, composerImpl);
            textColor = k4.ColorResources_androidKt.a(R.color.white, composerImpl);
            composerImpl.U(false);
        } else if (isZohoCard && kotlin.jvm.internal.Intrinsics.areEqual(details != null ? details.getType() : null, "virtual")) {
            composerImpl.J(-1424312542);
            background = k4.PainterResources_androidKt.a(R.drawable.zoho_virtual_card_bg, composerImpl);
            textColor = k4.ColorResources_androidKt.a(R.color.black_semi_transparent, composerImpl);
            composerImpl.U(false);
        } else if (isZohoCard && kotlin.jvm.internal.Intrinsics.areEqual(details != null ? details.getType() : null, "physical")) {
            composerImpl.J(-1424062062);
            background = k4.PainterResources_androidKt.a(R.drawable.zoho_physical_card_bg, composerImpl);
            textColor = k4.ColorResources_androidKt.a(R.color.white, composerImpl);
            composerImpl.U(false);
        } else {
            composerImpl.J(-1423890570);
            background = k4.PainterResources_androidKt.a(R.drawable.connected_card_bg, composerImpl);
            textColor = k4.ColorResources_androidKt.a(R.color.white, composerImpl);
            composerImpl.U(false);
        }
        Modifier backgroundModifier = eg.ClipKt.a(SizeKt.f(SizeKt.d(modifier,
                1.0F), a4.PrimitiveResources_androidKt.f(R.dimen.size_225dp, composerImpl)),
                m2.RoundedCornerShapeKt.a(a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_14dp, composerImpl)));
        d2.ImageKt.a(background, androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_card_image_bg, composerImpl),
                backgroundModifier, null, d4.ContentScale.a_2.f, 0.0F, null, composerImpl, 24584, 104);
        composerImpl.J(2032295522);
        if (!isAmexCard && !isZohoCard && !TextUtils.isEmpty(details != null ? details.getBankName() : null)) {
            String bankName;
            if (details == null || (bankName = details.getBankName()) == null) {
                bankName = "";
            }
            app.ui2.FormFieldsKt.captionText(bankName,
                    PaddingKt.j(PaddingKt.f(SizeKt.d(modifier,
                    1.0F), a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_25dp, composerImpl)), 0.0F, 0.0F,
                    a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_40dp, composerImpl), 0.0F, 11), null, textColor,
                    ev.b_2.l(a4.PrimitiveResources_androidKt.f(R.dimen.text_size_16sp, composerImpl), 4294967296L), 0L, 0L, 1, null, composerImpl,
                    12582912, 356);
        }
        composerImpl.U(false);
        Modifier bottomRowModifier = boxScopeInstance.g(PaddingKt.j(SizeKt.d(modifier,
                1.0F), 0.0F, 0.0F, 0.0F, a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_25dp, composerImpl), 7), k3.Alignment.a_2.g);
        h2.Arrangement.h spaceBetween = h2.Arrangement.g;
        k3.d_2.b_2 bottomAlignment = k3.Alignment.a_2.l;
        composerImpl.e(693286680);
        d4.MeasurePolicy bottomRowPolicy = h2.RowKt.a(spaceBetween, bottomAlignment, composerImpl);
        composerImpl.e(-1323940314);
        int bottomRowKeyHash = composerImpl.P;
        y2.r1_2 bottomRowLocals = composerImpl.Q();
        g3.ComposableLambda bottomRowContent = d4.LayoutKt.a(bottomRowModifier);
        composerImpl.q();
        if (composerImpl.O) {
            composerImpl.K(constructor);
        } else {
            composerImpl.z();
        }
        iu.v_2.e(bottomRowPolicy, setMeasurePolicy, composerImpl);
        iu.v_2.e(bottomRowLocals, setLocals, composerImpl);
        if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.f(), bottomRowKeyHash)) {
            androidx.lifecycle.r0_2.c(bottomRowKeyHash, composerImpl, bottomRowKeyHash, setKeyHash);
        }
        q.g_2.a(0, bottomRowContent, new y2.SkippableUpdater<>(composerImpl), composerImpl, 2058660585);
        Modifier numberRowModifier = PaddingKt.h(modifier,
                a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_20dp, composerImpl), 0.0F, 2);
        composerImpl.e(693286680);
        d4.MeasurePolicy numberRowPolicy = h2.RowKt.a(h2.Arrangement.a, k3.Alignment.a_2.j, composerImpl);
        composerImpl.e(-1323940314);
        int numberRowKeyHash = composerImpl.P;
        y2.r1_2 numberRowLocals = composerImpl.Q();
        g3.ComposableLambda numberRowContent = d4.LayoutKt.a(numberRowModifier);
        composerImpl.q();
        if (composerImpl.O) {
            composerImpl.K(constructor);
        } else {
            composerImpl.z();
        }
        iu.v_2.e(numberRowPolicy, setMeasurePolicy, composerImpl);
        iu.v_2.e(numberRowLocals, setLocals, composerImpl);
        if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.f(), numberRowKeyHash)) {
            androidx.lifecycle.r0_2.c(numberRowKeyHash, composerImpl, numberRowKeyHash, setKeyHash);
        }
        q.g_2.a(0, numberRowContent, new y2.SkippableUpdater<>(composerImpl), composerImpl, 2058660585);
        // When last four digits exist, they are shown after a masked prefix. Otherwise connected
        // cards show a manual-card label, and any other card shows nothing in this row.
        if (!TextUtils.isEmpty(details != null ? details.getLastFour() : null)) {
            composerImpl.J(-1009965586);
            app.ui2.FormFieldsKt.captionText("****  ****  ****",
                    PaddingKt.j(modifier, 0.0F,
                    a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_2dp, composerImpl), 0.0F, 0.0F, 13), null, textColor,
                    ev.b_2.l(a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_18sp, composerImpl), 4294967296L), 0L, 0L, 0, null, composerImpl, 6,
                    484);
            Modifier lastFourModifier = PaddingKt.j(modifier,
                    a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_6dp, composerImpl), 0.0F, 0.0F, 0.0F, 14);
            String lastFour;
            if (details == null || (lastFour = details.getLastFour()) == null) {
                lastFour = "";
            }
            app.ui2.FormFieldsKt.captionText(lastFour, lastFourModifier, null, textColor,
                    ev.b_2.l(a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_17sp, composerImpl), 4294967296L), 0L, 0L, 0, null, composerImpl, 0,
                    484);
            composerImpl.U(false);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(details != null ? details.getSourceType() : null, "connected")) {
            composerImpl.J(-1009091727);
            String manualCardLabel = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_manual_card, composerImpl)
                    .toUpperCase(Locale.ROOT);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(manualCardLabel, "toUpperCase(...)");
            app.ui2.FormFieldsKt.richText(manualCardLabel,
                    PaddingKt.j(modifier, 0.0F,
                    a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_2dp, composerImpl), 0.0F, 0.0F, 13), null, textColor,
                    ev.b_2.l(a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_16sp, composerImpl), 4294967296L), 0L, 0L, 0, null, 0,
                    false, null, composerImpl, 0, 0, 4068);
            composerImpl.U(false);
        } else {
            composerImpl.J(-1008697717);
            composerImpl.U(false);
        }
        k.y_2.c(composerImpl, false, true, false, false);
        composerImpl.J(601699485);
        // serviceId must parse as a decimal int. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException during composition. An id missing from the map simply shows no
        // logo.
        if (!isAmexCard && !isZohoCard && !TextUtils.isEmpty(details != null ? details.getServiceId() : null)) {
            if (details != null) {
                String serviceId = details.getServiceId();
                if (serviceId != null) {
                    serviceCode = Integer.parseInt(serviceId);
                }
            }
            Integer logo = (Integer) bankLogos.get(serviceCode);
            if (logo != null) {
                Modifier logoModifier = SizeKt.m(PaddingKt.j(modifier,
                        0.0F, 0.0F, a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_15dp, composerImpl), 0.0F, 11),
                        a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_40dp, composerImpl));
                d2.ImageKt.a(k4.PainterResources_androidKt.a(logo, composerImpl),
                        androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_bank_logo, composerImpl), logoModifier,
                        null, d4.ContentScale.a_2.b, 0.0F, null, composerImpl, 24584, 104);
            }
        }
        k.y_2.c(composerImpl, false, false, true, false);
        k.y_2.c(composerImpl, false, false, true, false);
        composerImpl.U(false);
        y2.RecomposeScopeImpl recomposeScope = composerImpl.W();
        if (recomposeScope != null) {
            recomposeScope.d = new CardFrontRestart(details, changed);
        }
    }

    /**
     * Card detail header. It shows the name, a personal badge and the feed icon, then either the
     * unmatched-transaction count for connected cards or a status message, an activation banner or
     * the spend limit.
     */
    public static final void cardHeader(CardDetails details, AuthResult authResult, y2.Composer composer, int changed) {
        y2.ComposerImpl composerImpl = composer.o(553235453);
        Context context = (Context) composerImpl.y(AndroidCompositionLocals_androidKt.b_4);
        String limitAmount = null;
        boolean awaitingActivation;
        // A physical card waiting for activation by its owner
        if ((kotlin.jvm.internal.Intrinsics.areEqual(details != null ? details.getStatus() : null, "yet_to_be_activated")
                || kotlin.jvm.internal.Intrinsics.areEqual(details != null ? details.getStatus() : null, "delivered")
                || kotlin.jvm.internal.Intrinsics.areEqual(details != null ? details.getStatus() : null, "shipped"))
                && kotlin.jvm.internal.Intrinsics.areEqual(details.getType(), "physical")) {
            Owner owner = details.getOwner();
            if (kotlin.jvm.internal.Intrinsics.areEqual(owner != null ? owner.getUserId() : null,
                    context.getSharedPreferences("ServicePrefs", 0).getString("user_id", ""))) {
                awaitingActivation = true;
            } else {
                awaitingActivation = false;
            }
        } else {
            awaitingActivation = false;
        }
        Modifier.a_2 modifier = Modifier.a_2.r;
        Modifier outerModifier = PaddingKt.j(PaddingKt.h(SizeKt.d(modifier,
                1.0F), 0.0F, a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_10dp, composerImpl), 1), 0.0F,
                a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_5dp, composerImpl), 0.0F, 0.0F, 13);
        composerImpl.J(-10563384);
        // The bottom padding and the divider further down are dropped while awaiting activation,
        // because the activation banner supplies its own spacing.
        Modifier bottomPadding = !awaitingActivation
                ? PaddingKt.j(modifier, 0.0F, 0.0F, 0.0F,
                a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_10dp, composerImpl), 7) : modifier;
        composerImpl.U(false);
        Modifier columnModifier = outerModifier.i(bottomPadding);
        composerImpl.e(-483455358);
        h2.Arrangement.l top = h2.Arrangement.c;
        k3.d_2.a_2 start = k3.Alignment.a_2.m;
        d4.MeasurePolicy columnPolicy = h2.ColumnKt.a(top, start, composerImpl);
        composerImpl.e(-1323940314);
        int columnKeyHash = composerImpl.P;
        y2.r1_2 columnLocals = composerImpl.Q();
        app.compose.ComposeUiNode.c_4.getClass();
        androidx.compose.ui.node.e_2.a constructor = app.compose.ComposeUiNode.a_2.b_4;
        g3.ComposableLambda columnContent = d4.LayoutKt.a(columnModifier);
        composerImpl.q();
        if (composerImpl.O) {
            composerImpl.K(constructor);
        } else {
            composerImpl.z();
        }
        app.compose.ComposeUiNode.a_2.d setMeasurePolicy = app.compose.ComposeUiNode.a_2.f_3;
        iu.v_2.e(columnPolicy, setMeasurePolicy, composerImpl);
        app.compose.ComposeUiNode.a_2.f setLocals = app.compose.ComposeUiNode.a_2.e_4;
        iu.v_2.e(columnLocals, setLocals, composerImpl);
        app.compose.ComposeUiNode.a_2.a setKeyHash = app.compose.ComposeUiNode.a_2.i;
        if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.f(), columnKeyHash)) {
            androidx.lifecycle.r0_2.c(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
        }
        q.g_2.a(0, columnContent, new y2.SkippableUpdater<>(composerImpl), composerImpl, 2058660585);
        h2.Arrangement.h spaceBetween = h2.Arrangement.g;
        k3.d_2.b_2 centerVertically = k3.Alignment.a_2.k;
        Modifier titleRowModifier = PaddingKt.h(modifier,
                a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_18dp, composerImpl), 0.0F, 2);
        composerImpl.e(693286680);
        d4.MeasurePolicy titleRowPolicy = h2.RowKt.a(spaceBetween, centerVertically, composerImpl);
        composerImpl.e(-1323940314);
        int titleRowKeyHash = composerImpl.P;
        y2.r1_2 titleRowLocals = composerImpl.Q();
        g3.ComposableLambda titleRowContent = d4.LayoutKt.a(titleRowModifier);
        composerImpl.q();
        if (composerImpl.O) {
            composerImpl.K(constructor);
        } else {
            composerImpl.z();
        }
        iu.v_2.e(titleRowPolicy, setMeasurePolicy, composerImpl);
        iu.v_2.e(titleRowLocals, setLocals, composerImpl);
        if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.f(), titleRowKeyHash)) {
            androidx.lifecycle.r0_2.c(titleRowKeyHash, composerImpl, titleRowKeyHash, setKeyHash);
        }
        q.g_2.a(0, titleRowContent, new y2.SkippableUpdater<>(composerImpl), composerImpl, 2058660585);
        String cardName;
        if (details == null || (cardName = details.getCardName()) == null) {
            cardName = "";
        }
        Modifier cardNameModifier = PaddingKt.j(h2.b2_2.a(modifier, 1.0F), 0.0F, 0.0F,
                a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_20dp, composerImpl), 0.0F, 11);
        long cardNameFontSize = ev.b_2.l(a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_16sp, composerImpl), 4294967296L);
        String validFrom = "";
        app.ui2.FormFieldsKt.captionText(cardName, cardNameModifier, null, 0L, cardNameFontSize, 0L, 0L, 1, null, composerImpl, 12582912, 364);
        composerImpl.J(-1715772086);
        // The badge appears only for the "personal" sub type. Its background is painted with a
        // draw-behind action that is remembered per colour.
        boolean isPersonal = kotlin.jvm.internal.Intrinsics.areEqual(details != null ? details.getAccountSubType() : null, "personal");
        y2.Composer.a_2.a empty = y2.Composer.a_2.a;
        if (isPersonal) {
            long badgeColor = k4.ColorResources_androidKt.a(R.color.Black, composerImpl);
            String personalLabel = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.expense_personal, composerImpl)
                    .toUpperCase(Locale.ROOT);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(personalLabel, "toUpperCase(...)");
            long badgeTextColor = k4.ColorResources_androidKt.a(R.color.white, composerImpl);
            long badgeFontSize = ev.b_2.l(a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_12sp, composerImpl), 4294967296L);
            Modifier badgeModifier = PaddingKt.j(modifier, 0.0F, 0.0F,
                    a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_10dp, composerImpl), 0.0F, 11);
            composerImpl.J(-1715753861);
            boolean colorChanged = composerImpl.i(badgeColor);
            Object drawAction = composerImpl.f();
            // The draw action is recreated only when the badge colour changes or nothing is cached
            // yet.
            if (colorChanged || drawAction == empty) {
                drawAction = new DrawBehindColorAction(badgeColor);
                composerImpl.B(drawAction);
            }
            st.Function1 drawBehind = (st.Function1) drawAction;
            composerImpl.U(false);
            app.ui2.FormFieldsKt.captionText(personalLabel,
                    PaddingKt.g(DrawModifierKt.a(badgeModifier, drawBehind),
                    a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_8dp, composerImpl),
                    a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_4dp, composerImpl)), null, badgeTextColor, badgeFontSize, 0L, 0L, 1, null, composerImpl, 12582912,
                    356);
        }
        composerImpl.U(false);
        feedStatusIcon(details, composerImpl, 8);
        composerImpl.U(false);
        composerImpl.U(true);
        composerImpl.U(false);
        composerImpl.U(false);
        composerImpl.J(72219225);
        if (!awaitingActivation) {
            app.ui2.FieldComponents.drawFieldBorder(0, 0, 0L,
                    PaddingKt.g(SizeKt.d(modifier, 1.0F),
                    a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_18dp, composerImpl),
                    a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_12dp, composerImpl)), composerImpl);
        }
        composerImpl.U(false);
        // Connected cards show the unmatched-transaction count instead of any status message or
        // spend limit. A null count shows "--".
        if (kotlin.jvm.internal.Intrinsics.areEqual(details != null ? details.getSourceType() : null, "connected")) {
            composerImpl.J(-2055796653);
            Modifier unmatchedRowModifier = PaddingKt.h(SizeKt.d(modifier,
                    1.0F), a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_18dp, composerImpl), 0.0F, 2);
            composerImpl.e(693286680);
            d4.MeasurePolicy unmatchedRowPolicy = h2.RowKt.a(h2.Arrangement.a, centerVertically, composerImpl);
            composerImpl.e(-1323940314);
            int unmatchedRowKeyHash = composerImpl.P;
            y2.r1_2 unmatchedRowLocals = composerImpl.Q();
            g3.ComposableLambda unmatchedRowContent = d4.LayoutKt.a(unmatchedRowModifier);
            composerImpl.q();
            if (composerImpl.O) {
                composerImpl.K(constructor);
            } else {
                composerImpl.z();
            }
            iu.v_2.e(unmatchedRowPolicy, setMeasurePolicy, composerImpl);
            iu.v_2.e(unmatchedRowLocals, setLocals, composerImpl);
            if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.f(), unmatchedRowKeyHash)) {
                androidx.lifecycle.r0_2.c(unmatchedRowKeyHash, composerImpl, unmatchedRowKeyHash, setKeyHash);
            }
            q.g_2.a(0, unmatchedRowContent, new y2.SkippableUpdater<>(composerImpl), composerImpl, 2058660585);
            app.ui2.FormFieldsKt.plainText(androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_unmatched_transactions,
                    composerImpl), null, null, 0L, ev.b_2.l(a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_15sp, composerImpl), 4294967296L), 0L,
                    0L, 0, 0, 0, composerImpl, 0, 1006);
            String unexpensedCount = details.getUnexpensedCount();
            String unexpensedText = unexpensedCount == null ? "--" : unexpensedCount;
            Modifier countModifier = PaddingKt.j(modifier,
                    a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_2dp, composerImpl), a4.PrimitiveResources_androidKt.f(R.dimen.size_1dp, composerImpl),
                    0.0F, 0.0F, 12);
            long countFontSize = ev.b_2.l(a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_16sp, composerImpl), 4294967296L);
            app.ui2.FormFieldsKt.captionText(unexpensedText, countModifier, null, 0L, countFontSize, 0L, 0L, 0, null, composerImpl, 0, 492);
            k.y_2.c(composerImpl, false, true, false, false);
            composerImpl.U(false);
        } else {
            composerImpl.J(-2054761842);
            String status;
            if (details != null) {
                status = details.getStatus();
            } else {
                status = null;
            }
            String statusMessage;
            // Every labelled exit must assign statusMessage exactly once. Statuses mapped to
            // "break resolved" have their own message. The three plain "break" cases share the
            // not-yet-activated message. Any other status, or a null status, leaves the message
            // empty.
            resolved: {
                fallback: {
                    if (status != null) {
                        switch (status) {
                            case "yet_to_be_activated":
                                break;
                            case "expired":
                                composerImpl.J(72294342);
                                statusMessage = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_card_expired,
                                        composerImpl);
                                composerImpl.U(false);
                                break resolved;
                            case "terminated":
                                composerImpl.J(72291529);
                                statusMessage = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_card_terminated,
                                        composerImpl);
                                composerImpl.U(false);
                                break resolved;
                            case "ordered":
                                composerImpl.J(72270379);
                                statusMessage = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_card_shipped_soon,
                                        composerImpl);
                                composerImpl.U(false);
                                break resolved;
                            case "locked":
                                composerImpl.J(72288741);
                                statusMessage = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_card_locked,
                                        composerImpl);
                                composerImpl.U(false);
                                break resolved;
                            case "scheduled_for_activation":
                                {
                                    composerImpl.J(72282370);
                                    // The activation date is taken from the lifecycle controls
                                    // when present. Otherwise the format argument is "", so the
                                    // message still renders but with no date.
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
                                    statusMessage = androidx.compose.foundation.lazy.layout.n0_2.g(R.string.ze_card_activated_on,
                                            new Object[]{validFrom}, composerImpl);
                                    composerImpl.U(false);
                                    break resolved;
                                }
                            case "rejected":
                                composerImpl.J(72266543);
                                statusMessage = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_card_request_rejected,
                                        composerImpl);
                                composerImpl.U(false);
                                break resolved;
                            case "delivered":
                                break;
                            // "inactive" reuses the locked message and even the same group key as
                            // "locked".
                            case "inactive":
                                composerImpl.J(72288741);
                                statusMessage = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_card_locked,
                                        composerImpl);
                                composerImpl.U(false);
                                break resolved;
                            case "requested":
                                composerImpl.J(72263224);
                                statusMessage = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_card_request_awaiting_approval,
                                        composerImpl);
                                composerImpl.U(false);
                                break resolved;
                            // "approved" and "ordered" both read as shipping soon.
                            case "approved":
                                composerImpl.J(72270379);
                                statusMessage = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_card_shipped_soon,
                                        composerImpl);
                                composerImpl.U(false);
                                break resolved;
                            case "shipped":
                                break;
                            case "activation_in_progress":
                                composerImpl.J(72278797);
                                statusMessage = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_card_activated_soon,
                                        composerImpl);
                                composerImpl.U(false);
                                break resolved;
                            default:
                                break fallback;
                        }
                        // Not yet activated, delivered and shipped cards share one message
                        composerImpl.J(72275311);
                        statusMessage = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_card_yet_to_activated,
                                composerImpl);
                        composerImpl.U(false);
                        break resolved;
                    }
                }
                composerImpl.J(-2053778400);
                composerImpl.U(false);
                statusMessage = "";
            }
            composerImpl.e(-483455358);
            d4.MeasurePolicy statusColumnPolicy = h2.ColumnKt.a(top, start, composerImpl);
            composerImpl.e(-1323940314);
            int statusColumnKeyHash = composerImpl.P;
            y2.r1_2 statusColumnLocals = composerImpl.Q();
            g3.ComposableLambda statusColumnContent = d4.LayoutKt.a(modifier);
            composerImpl.q();
            if (composerImpl.O) {
                composerImpl.K(constructor);
            } else {
                composerImpl.z();
            }
            iu.v_2.e(statusColumnPolicy, setMeasurePolicy, composerImpl);
            iu.v_2.e(statusColumnLocals, setLocals, composerImpl);
            if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.f(), statusColumnKeyHash)) {
                androidx.lifecycle.r0_2.c(statusColumnKeyHash, composerImpl, statusColumnKeyHash, setKeyHash);
            }
            q.g_2.a(0, statusColumnContent, new y2.SkippableUpdater<>(composerImpl), composerImpl, 2058660585);
            // The awaiting-activation banner takes priority over the plain message. It uses the
            // same status text as its content, and tapping it runs the callback built from
            // authResult.
            if (awaitingActivation) {
                composerImpl.J(-1645679776);
                float cornerRadius = a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_10dp, composerImpl);
                Modifier bannerModifier = PaddingKt.j(PaddingKt.h(modifier,
                        a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_8dp, composerImpl), 0.0F, 2), 0.0F,
                        a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_12dp, composerImpl), 0.0F, 0.0F, 13);
                long bannerColor = k4.ColorResources_androidKt.a(R.color.alice_blue, composerImpl);
                composerImpl.J(-1715640080);
                // This tests the change bits the caller passed for authResult, so the remembered
                // click action is rebuilt only when that argument may have changed.
                boolean callbackChanged = (changed & 0x70 ^ 0x30) > 32 && composerImpl.I(authResult) || (changed & 0x30) == 32;
                Object clickAction = composerImpl.f();
                if (callbackChanged || clickAction == empty) {
                    clickAction = new callbacks.CallbackAction(2, authResult);
                    composerImpl.B(clickAction);
                }
                st.Function0 onBannerClick = (st.Function0) clickAction;
                composerImpl.U(false);
                app.composables.PlaceholderViews.ContentContainer(bannerModifier, bannerColor, 0L, cornerRadius, true, true, onBannerClick, g3.ComposableLambdaKt.c(-1414908104, new ActivateCardContent(statusMessage), composerImpl), composerImpl, 12804096, 4);
                composerImpl.U(false);
            } else if (!TextUtils.isEmpty(statusMessage)) {
                composerImpl.J(-1643619485);
                long messageFontSize = ev.b_2.l(a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_15sp, composerImpl), 4294967296L);
                app.ui2.FormFieldsKt.richText(statusMessage,
                        PaddingKt.h(modifier, a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_18dp, composerImpl),
                        0.0F, 2), null, 0L, messageFontSize, 0L, 0L, 0, null, 0, false, null, composerImpl, 0, 0, 4076);
                composerImpl.U(false);
            } else if (TextUtils.isEmpty(statusMessage)) {
                composerImpl.J(-1643185392);
                IssuanceDetails issuanceDetails;
                CardControls cardControls;
                Iterable velocityControls;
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
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(controls.getFrequency(), "transaction")) {
                            limitFrequency = controls.getFrequency();
                            limitAmount = controls.getAmountFormatted();
                        }
                    }
                } else {
                    limitFrequency = null;
                    limitAmount = null;
                }
                Modifier limitRowModifier = PaddingKt.h(SizeKt.d(modifier,
                        1.0F), a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_18dp, composerImpl), 0.0F, 2);
                composerImpl.e(693286680);
                d4.MeasurePolicy limitRowPolicy = h2.RowKt.a(h2.Arrangement.a, centerVertically, composerImpl);
                composerImpl.e(-1323940314);
                int limitRowKeyHash = composerImpl.P;
                y2.r1_2 limitRowLocals = composerImpl.Q();
                app.compose.ComposeUiNode.c_4.getClass();
                androidx.compose.ui.node.e_2.a limitRowConstructor = app.compose.ComposeUiNode.a_2.b_4;
                g3.ComposableLambda limitRowContent = d4.LayoutKt.a(limitRowModifier);
                composerImpl.q();
                if (composerImpl.O) {
                    composerImpl.K(limitRowConstructor);
                } else {
                    composerImpl.z();
                }
                iu.v_2.e(limitRowPolicy, app.compose.ComposeUiNode.a_2.f_3, composerImpl);
                iu.v_2.e(limitRowLocals, app.compose.ComposeUiNode.a_2.e_4, composerImpl);
                app.compose.ComposeUiNode.a_2.a limitRowSetKeyHash = app.compose.ComposeUiNode.a_2.i;
                if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.f(), limitRowKeyHash)) {
                    androidx.lifecycle.r0_2.c(limitRowKeyHash, composerImpl, limitRowKeyHash, limitRowSetKeyHash);
                }
                q.g_2.a(0, limitRowContent, new y2.SkippableUpdater<>(composerImpl), composerImpl, 2058660585);
                app.ui2.FormFieldsKt.plainText(androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_spend_limit_with_colon,
                        composerImpl),
                        PaddingKt.j(modifier, 0.0F, 0.0F,
                        a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_4dp, composerImpl), 0.0F, 11), null, 0L, 0L, 0L, 0L, 0, 0, 0,
                        composerImpl, 0, 1020);
                composerImpl.J(-362649863);
                if (!TextUtils.isEmpty(limitAmount)) {
                    // The leading space separates the value from the colon label. A null frequency
                    // would print as "null" here.
                    app.ui2.FormFieldsKt.captionText(" " + limitAmount + " / " + limitFrequency, null, null, 0L,
                            ev.b_2.l(a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_15sp, composerImpl), 4294967296L), 0L, 0L, 0, null,
                            composerImpl, 0, 494);
                }
                k.y_2.c(composerImpl, false, false, true, false);
                composerImpl.U(false);
                composerImpl.U(false);
            } else {
                composerImpl.J(-1641689115);
                composerImpl.U(false);
            }
            k.y_2.c(composerImpl, false, true, false, false);
            composerImpl.U(false);
        }
        composerImpl.U(false);
        composerImpl.U(true);
        composerImpl.U(false);
        composerImpl.U(false);
        y2.RecomposeScopeImpl recomposeScope = composerImpl.W();
        if (recomposeScope != null) {
            recomposeScope.d = new CardHeaderRestart(details, authResult, changed);
        }
    }

    /**
     * Small status icon for a card's transaction feed. Nothing is drawn unless the feed is
     * subscribed.
     */
    public static final void feedStatusIcon(CardDetails details, y2.Composer composer, int changed) {
        y2.ComposerImpl composerImpl = composer.o(1418505481);
        t3.Painter icon = k4.PainterResources_androidKt.a(R.drawable.ic_card_feed_status, composerImpl);
        long tint = q3.q0_2.i;
        boolean isFidel = kotlin.jvm.internal.Intrinsics.areEqual(details != null ? details.getFeedSource() : null, "fidel");
        boolean showIcon = true;
        // An active, refreshed feed whose refresh status code still reports a problem
        boolean hasRefreshWarning = !isFidel && details != null && !details.isDirectFeedAccount() && details.isFeedsSubscribed()
                && details.isFeedsActive() && !TextUtils.isEmpty(details.getFeedsLastRefreshDate())
                && kotlin.jvm.internal.Intrinsics.areEqual(details.getStatus(), "active") && (!kotlin.jvm.internal.Intrinsics.areEqual(details.getFeedSource(), "plaid")
                || !kotlin.jvm.internal.Intrinsics.areEqual(details.getRefreshStatusCode(), "203") && !kotlin.jvm.internal.Intrinsics.areEqual(details.getRefreshStatusCode(), "901"))
                && !kotlin.jvm.internal.Intrinsics.areEqual(details.getRefreshStatusCode(), "0") && !kotlin.jvm.internal.Intrinsics.areEqual(details.getRefreshStatusCode(), "430");
        // Cards in these end states keep the default icon and tint instead of the active or
        // inactive colouring.
        Set closedStatuses = app.collections.SetsKt.q(new String[]{"inactive", "terminated", "expired", "rejected"});
        composerImpl.J(-672771609);
        if (details != null && details.isFeedsSubscribed()) {
            // Fidel feeds ignore the refresh-code rules. The icon is green when active, and the
            // default icon tinted red when not.
            if (kotlin.jvm.internal.Intrinsics.areEqual(details.getFeedSource(), "fidel")) {
                composerImpl.J(619039425);
                if (details.isFeedsActive()) {
                    composerImpl.J(-672766442);
                    icon = k4.PainterResources_androidKt.a(R.drawable.ic_active_feed, composerImpl);
                    composerImpl.U(false);
                } else {
                    composerImpl.J(619167889);
                    icon = k4.PainterResources_androidKt.a(R.drawable.ic_card_feed_status, composerImpl);
                    tint = k4.ColorResources_androidKt.a(R.color.Red, composerImpl);
                    composerImpl.U(false);
                }
                composerImpl.U(false);
            } else if (hasRefreshWarning) {
                composerImpl.J(619364801);
                icon = k4.PainterResources_androidKt.a(R.drawable.ic_warning_icon, composerImpl);
                tint = k4.ColorResources_androidKt.a(R.color.Red, composerImpl);
                composerImpl.U(false);
            } else if (!app.collections.CollectionsKt.x((Iterable) closedStatuses, details.getStatus())) {
                composerImpl.J(619573741);
                icon = k4.PainterResources_androidKt.a(R.drawable.ic_card_feed_status, composerImpl);
                if (details.isFeedsActive()) {
                    composerImpl.J(-672746330);
                    tint = k4.ColorResources_androidKt.a(R.color.approved_status_text, composerImpl);
                } else {
                    composerImpl.J(-672744779);
                    tint = k4.ColorResources_androidKt.a(R.color.Red, composerImpl);
                }
                composerImpl.U(false);
                composerImpl.U(false);
            } else {
                composerImpl.J(619783239);
                composerImpl.U(false);
            }
        } else {
            // An unsubscribed feed or null details hides the icon entirely, rather than showing a
            // neutral one.
            showIcon = false;
        }
        composerImpl.U(false);
        if (showIcon) {
            u2.IconKt.a(icon, androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_feed_status_icon, composerImpl),
                    SizeKt.m(Modifier.a_2.r,
                    a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_14dp, composerImpl)), tint, composerImpl, 8, 0);
        }
        y2.RecomposeScopeImpl recomposeScope = composerImpl.W();
        if (recomposeScope != null) {
            recomposeScope.d = new FeedStatusIconRestart(details, changed);
        }
    }

    /**
     * Summary box with two tappable halves, pending submissions and unapproved. The whole box is
     * skipped when neither count is above "0".
     */
    public static final void pendingAndUnapprovedCounts(CardDetails details, st.Function0<dt.Unit> onUnapprovedClick,
            st.Function0<dt.Unit> onPendingClick, y2.Composer composer, int changed) {
        y2.ComposerImpl composerImpl = composer.o(2079246229);
        String pendingCount = "";
        String unapprovedCount;
        if (details == null || (unapprovedCount = details.getUnapprovedCount()) == null) {
            unapprovedCount = "";
        }
        counts: {
            // This is a lexicographic String comparison, not a numeric one. "" and "0" both
            // compare <= "0", so an empty or zero unapproved count falls through to the pending
            // check. "12" compares above "0" and shows the box. The pending count is read only
            // when the unapproved count does not already force the box.
            if (unapprovedCount.compareTo("0") <= 0) {
                if (details != null) {
                    String pendingTransactionsCount = details.getPendingTransactionsCount();
                    if (pendingTransactionsCount != null) {
                        pendingCount = pendingTransactionsCount;
                    }
                }
                // With both counts at or below "0" as strings, nothing is emitted. Callers must
                // not expect the spacer in that case either.
                if (pendingCount.compareTo("0") <= 0) {
                    break counts;
                }
            }
            app.ui2.FieldComponents.verticalSpacer(a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_8dp, composerImpl), composerImpl, 0, 0);
            app.composables.PlaceholderViews.ContentContainer(null, 0L, 0L, a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_10dp, composerImpl), false, false, null,
                    g3.ComposableLambdaKt.c(-73001695, new st.Function3() {
                @Override
                public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    h2.BoxScope scope = (h2.BoxScope) scopeArg;
                    y2.Composer inner = (y2.Composer) composerArg;
                    int flags = ((Number) changedArg).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$BoxWithRoundedCorners");
                    if ((flags & 0x51) == 16 && inner.r()) {
                        inner.v();
                    } else {
                        Modifier.a_2 modifier = Modifier.a_2.r;
                        Modifier rowModifier = SizeKt.d(modifier, 1.0F);
                        k3.d_2.b_2 centerVertically = k3.Alignment.a_2.k;
                        inner.e(693286680);
                        d4.MeasurePolicy rowPolicy = h2.RowKt.a(h2.Arrangement.a, centerVertically, inner);
                        inner.e(-1323940314);
                        int rowKeyHash = inner.C();
                        y2.r1_2 rowLocals = inner.x();
                        app.compose.ComposeUiNode.c_4.getClass();
                        androidx.compose.ui.node.e_2.a constructor = app.compose.ComposeUiNode.a_2.b_4;
                        g3.ComposableLambda rowContent = d4.LayoutKt.a(rowModifier);
                        y2.Applier applier = inner.s();
                        if (applier == null) {
                            d6.ComposablesKt.e();
                            throw null;
                        }
                        inner.q();
                        if (inner.l()) {
                            inner.K(constructor);
                        } else {
                            inner.z();
                        }
                        app.compose.ComposeUiNode.a_2.d setMeasurePolicy = app.compose.ComposeUiNode.a_2.f_3;
                        iu.v_2.e(rowPolicy, setMeasurePolicy, inner);
                        app.compose.ComposeUiNode.a_2.f setLocals = app.compose.ComposeUiNode.a_2.e_4;
                        iu.v_2.e(rowLocals, setLocals, inner);
                        app.compose.ComposeUiNode.a_2.a setKeyHash = app.compose.ComposeUiNode.a_2.i;
                        if (inner.l() || !kotlin.jvm.internal.Intrinsics.areEqual(inner.f(), rowKeyHash)) {
                            j.a_2.c(rowKeyHash, inner, rowKeyHash, setKeyHash);
                        }
                        androidx.recyclerview.widget.f_2.b(0, rowContent, new y2.SkippableUpdater<>(inner), inner, 2058660585);
                        Modifier pendingModifier = h2.b2_2.a(SizeKt.d(modifier, 1.0F),
                                0.5F);
                        inner.J(-1695770388);
                        st.Function0<dt.Unit> pendingCallback = onPendingClick;
                        boolean pendingChanged = inner.I(pendingCallback);
                        Object pendingAction = inner.f();
                        y2.Composer.a_2.a empty = y2.Composer.a_2.a;
                        // The click wrapper is remembered in the slot table and rebuilt only when
                        // the callback instance changes or no value is stored yet. Rebuilding it
                        // on every pass would make the clickable modifier differ on each
                        // recomposition.
                        if (pendingChanged || pendingAction == empty) {
                            pendingAction = new ClickForwarder(pendingCallback, 0);
                            inner.B(pendingAction);
                        }
                        st.Function0 onPending = (st.Function0) pendingAction;
                        inner.A();
                        Modifier pendingClickable = PaddingKt.f(ClickableKt.c(pendingModifier,
                                false, onPending, 7), a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_16dp, inner));
                        h2.Arrangement.h spaceBetween = h2.Arrangement.g;
                        inner.e(693286680);
                        d4.MeasurePolicy pendingRowPolicy = h2.RowKt.a(spaceBetween, centerVertically, inner);
                        inner.e(-1323940314);
                        int pendingRowKeyHash = inner.C();
                        y2.r1_2 pendingRowLocals = inner.x();
                        g3.ComposableLambda pendingRowContent = d4.LayoutKt.a(pendingClickable);
                        if (inner.s() == null) {
                            d6.ComposablesKt.e();
                            throw null;
                        }
                        inner.q();
                        if (inner.l()) {
                            inner.K(constructor);
                        } else {
                            inner.z();
                        }
                        iu.v_2.e(pendingRowPolicy, setMeasurePolicy, inner);
                        iu.v_2.e(pendingRowLocals, setLocals, inner);
                        if (inner.l() || !kotlin.jvm.internal.Intrinsics.areEqual(inner.f(), pendingRowKeyHash)) {
                            j.a_2.c(pendingRowKeyHash, inner, pendingRowKeyHash, setKeyHash);
                        }
                        androidx.recyclerview.widget.f_2.b(0, pendingRowContent, new y2.SkippableUpdater<>(inner), inner, 2058660585);
                        inner.e(-483455358);
                        h2.Arrangement.l top = h2.Arrangement.c;
                        k3.d_2.a_2 start = k3.Alignment.a_2.m;
                        d4.MeasurePolicy pendingColumnPolicy = h2.ColumnKt.a(top, start, inner);
                        inner.e(-1323940314);
                        int pendingColumnKeyHash = inner.C();
                        y2.r1_2 pendingColumnLocals = inner.x();
                        g3.ComposableLambda pendingColumnContent = d4.LayoutKt.a(modifier);
                        if (inner.s() == null) {
                            d6.ComposablesKt.e();
                            throw null;
                        }
                        inner.q();
                        if (inner.l()) {
                            inner.K(constructor);
                        } else {
                            inner.z();
                        }
                        iu.v_2.e(pendingColumnPolicy, setMeasurePolicy, inner);
                        iu.v_2.e(pendingColumnLocals, setLocals, inner);
                        if (inner.l() || !kotlin.jvm.internal.Intrinsics.areEqual(inner.f(), pendingColumnKeyHash)) {
                            j.a_2.c(pendingColumnKeyHash, inner, pendingColumnKeyHash, setKeyHash);
                        }
                        androidx.recyclerview.widget.f_2.b(0, pendingColumnContent, new y2.SkippableUpdater<>(inner), inner, 2058660585);
                        app.ui2.FormFieldsKt.plainText(androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_pending_submission,
                                inner), null, null, 0L,
                                ev.b_2.l(a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_16sp, inner), 4294967296L), 0L, 0L, 1,
                                0, 0, inner, 12582912, 878);
                        CardDetails cardDetails = details;
                        String pendingText;
                        // An empty or null pending count shows "--". A non-empty one is shown
                        // exactly as received, including "0".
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
                                PaddingKt.j(modifier, 0.0F,
                                a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_2dp, inner),
                                a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_8dp, inner), 0.0F, 9), null, 0L,
                                ev.b_2.l(a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_17sp, inner), 4294967296L), 0L, 0L, 0,
                                null, inner, 0, 492);
                        // Each start, end and node call here closes a group or node opened above,
                        // innermost first. Adding or removing a layout level means adjusting this
                        // sequence so the groups stay balanced.
                        inner.F();
                        inner.H();
                        inner.F();
                        inner.F();
                        inner.F();
                        inner.H();
                        inner.F();
                        inner.F();
                        app.ui2.FieldComponents.borderedBox(SizeKt.f(modifier,
                                a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_40dp, inner)), 0L, 0, inner, 0, 6);
                        Modifier unapprovedModifier = h2.b2_2.a(SizeKt.d(modifier, 1.0F),
                                0.5F);
                        inner.J(-1695726129);
                        st.Function0<dt.Unit> unapprovedCallback = onUnapprovedClick;
                        boolean unapprovedChanged = inner.I(unapprovedCallback);
                        Object unapprovedAction = inner.f();
                        // The same remember-by-callback rule as the pending half, keyed on the
                        // unapproved callback.
                        if (unapprovedChanged || unapprovedAction == empty) {
                            unapprovedAction = new listeners.BindingApprovalLookup(1, unapprovedCallback);
                            inner.B(unapprovedAction);
                        }
                        st.Function0 onUnapproved = (st.Function0) unapprovedAction;
                        inner.A();
                        Modifier unapprovedClickable = PaddingKt.f(ClickableKt.c(unapprovedModifier,
                                false, onUnapproved, 7), a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_16dp, inner));
                        inner.e(693286680);
                        d4.MeasurePolicy unapprovedRowPolicy = h2.RowKt.a(spaceBetween, centerVertically, inner);
                        inner.e(-1323940314);
                        int unapprovedRowKeyHash = inner.C();
                        y2.r1_2 unapprovedRowLocals = inner.x();
                        g3.ComposableLambda unapprovedRowContent = d4.LayoutKt.a(unapprovedClickable);
                        if (inner.s() == null) {
                            d6.ComposablesKt.e();
                            throw null;
                        }
                        inner.q();
                        if (inner.l()) {
                            inner.K(constructor);
                        } else {
                            inner.z();
                        }
                        iu.v_2.e(unapprovedRowPolicy, setMeasurePolicy, inner);
                        iu.v_2.e(unapprovedRowLocals, setLocals, inner);
                        if (inner.l() || !kotlin.jvm.internal.Intrinsics.areEqual(inner.f(), unapprovedRowKeyHash)) {
                            j.a_2.c(unapprovedRowKeyHash, inner, unapprovedRowKeyHash, setKeyHash);
                        }
                        androidx.recyclerview.widget.f_2.b(0, unapprovedRowContent, new y2.SkippableUpdater<>(inner), inner, 2058660585);
                        inner.e(-483455358);
                        d4.MeasurePolicy unapprovedColumnPolicy = h2.ColumnKt.a(top, start, inner);
                        inner.e(-1323940314);
                        int unapprovedColumnKeyHash = inner.C();
                        y2.r1_2 unapprovedColumnLocals = inner.x();
                        g3.ComposableLambda unapprovedColumnContent = d4.LayoutKt.a(modifier);
                        if (inner.s() == null) {
                            d6.ComposablesKt.e();
                            throw null;
                        }
                        inner.q();
                        if (inner.l()) {
                            inner.K(constructor);
                        } else {
                            inner.z();
                        }
                        iu.v_2.e(unapprovedColumnPolicy, setMeasurePolicy, inner);
                        iu.v_2.e(unapprovedColumnLocals, setLocals, inner);
                        if (inner.l() || !kotlin.jvm.internal.Intrinsics.areEqual(inner.f(), unapprovedColumnKeyHash)) {
                            j.a_2.c(unapprovedColumnKeyHash, inner, unapprovedColumnKeyHash, setKeyHash);
                        }
                        androidx.recyclerview.widget.f_2.b(0, unapprovedColumnContent, new y2.SkippableUpdater<>(inner), inner, 2058660585);
                        app.ui2.FormFieldsKt.plainText(androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_unapproved,
                                inner), null, null, 0L,
                                ev.b_2.l(a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_16sp, inner), 4294967296L), 0L, 0L, 1,
                                0, 0, inner, 12582912, 878);
                        String unapprovedText;
                        // Same placeholder rule as the pending count: "--" only when the value is
                        // empty or null.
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
                                PaddingKt.j(modifier, 0.0F,
                                a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_2dp, inner),
                                a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_8dp, inner), 0.0F, 9), null, 0L,
                                ev.b_2.l(a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_17sp, inner), 4294967296L), 0L, 0L, 0,
                                null, inner, 0, 492);
                        // Closes the unapproved row and column, the outer row and their groups.
                        // The count must match the opens above it.
                        inner.F();
                        inner.H();
                        inner.F();
                        inner.F();
                        inner.F();
                        inner.H();
                        inner.F();
                        inner.F();
                        inner.F();
                        inner.H();
                        inner.F();
                        inner.F();
                    }
                    return dt.Unit.a;
                }
            }, composerImpl), composerImpl, 12582912, 119);
        }
        y2.RecomposeScopeImpl recomposeScope = composerImpl.W();
        if (recomposeScope != null) {
            recomposeScope.d = new actions.CardRestartAction(details, onUnapprovedClick, onPendingClick, changed, 2);
        }
    }

    /**
     * Shows a "reimbursable" caption with Yes or No, derived only from the account sub type.
     */
    public static final void reimbursableLabel(CardDetails details, y2.Composer composer, int changed) {
        y2.ComposerImpl composerImpl = composer.o(1357778335);
        app.composables.PlaceholderViews.ContentContainer(null, theme.AppColors.surface, 0L, a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_8dp, composerImpl), false, false, null,
                g3.ComposableLambdaKt.c(814944742, new st.Function3() {
            @Override
            public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                h2.BoxScope scope = (h2.BoxScope) scopeArg;
                y2.Composer inner = (y2.Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$BoxWithRoundedCorners");
                if ((flags & 0x51) == 16 && inner.r()) {
                    inner.v();
                } else {
                    k3.d_2.b_2 centerVertically = k3.Alignment.a_2.k;
                    Modifier.a_2 modifier = Modifier.a_2.r;
                    Modifier rowModifier = PaddingKt.f(modifier,
                            a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_10dp, inner));
                    inner.e(693286680);
                    d4.MeasurePolicy rowPolicy = h2.RowKt.a(h2.Arrangement.a, centerVertically, inner);
                    inner.e(-1323940314);
                    int rowKeyHash = inner.C();
                    y2.r1_2 rowLocals = inner.x();
                    app.compose.ComposeUiNode.c_4.getClass();
                    androidx.compose.ui.node.e_2.a constructor = app.compose.ComposeUiNode.a_2.b_4;
                    g3.ComposableLambda rowContent = d4.LayoutKt.a(rowModifier);
                    y2.Applier applier = inner.s();
                    if (applier == null) {
                        d6.ComposablesKt.e();
                        throw null;
                    }
                    inner.q();
                    if (inner.l()) {
                        inner.K(constructor);
                    } else {
                        inner.z();
                    }
                    iu.v_2.e(rowPolicy, app.compose.ComposeUiNode.a_2.f_3, inner);
                    iu.v_2.e(rowLocals, app.compose.ComposeUiNode.a_2.e_4, inner);
                    app.compose.ComposeUiNode.a_2.a setKeyHash = app.compose.ComposeUiNode.a_2.i;
                    if (inner.l() || !kotlin.jvm.internal.Intrinsics.areEqual(inner.f(), rowKeyHash)) {
                        j.a_2.c(rowKeyHash, inner, rowKeyHash, setKeyHash);
                    }
                    androidx.recyclerview.widget.f_2.b(0, rowContent, new y2.SkippableUpdater<>(inner), inner, 2058660585);
                    app.ui2.FormFieldsKt.richText(androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_is_reimbursable,
                            inner), null, null, 0L,
                            ev.b_2.l(a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_15sp, inner), 4294967296L), 0L, 0L, 0,
                            null, 0, false, null, inner, 0, 0, 4078);
                    Modifier valueModifier = PaddingKt.j(modifier,
                            a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_5dp, inner), 0.0F, 0.0F, 0.0F, 14);
                    long valueFontSize = ev.b_2.l(a4.PrimitiveResources_androidKt.f(R.dimen.zf_size_15sp, inner), 4294967296L);
                    CardDetails cardDetails = details;
                    int groupKey;
                    int valueRes;
                    // Only "user_paid" and "corporate" count as reimbursable. A null details or
                    // null sub type falls through to No.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(cardDetails != null ? cardDetails.getAccountSubType() : null, "user_paid")
                            && !kotlin.jvm.internal.Intrinsics.areEqual(cardDetails != null ? cardDetails.getAccountSubType() : null, "corporate")) {
                        groupKey = 87914890;
                        valueRes = R.string.no;
                    } else {
                        groupKey = 87913803;
                        valueRes = R.string.yes;
                    }
                    app.ui2.FormFieldsKt.captionText(b2.q2_2.c(inner, groupKey, valueRes, inner), valueModifier, null, 0L, valueFontSize, 0L, 0L, 0, null, inner, 0, 492);
                    u2.x3_2.a(inner);
                }
                return dt.Unit.a;
            }
        }, composerImpl), composerImpl, 12582960, 117);
        y2.RecomposeScopeImpl recomposeScope = composerImpl.W();
        if (recomposeScope != null) {
            recomposeScope.d = new ReimbursableLabelRestart(details, changed);
        }
    }
}
