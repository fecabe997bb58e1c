package app.card.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.text.TextUtils;

import androidx.compose.ui.node.e_2$a;
import androidx.fragment.app.FragmentManager;

import f4.e_2$a_2$a;

import h2.b_2$k;
import h2.b_2$l;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import u2.bc_2;
import u2.g9_2;
import u2.wc_2;
import u2.x8_2;
import u2.xc_2;

import y2.j_2$a_2$a;

/**
 * Renders the settings block of the card form as a Compose content lambda; the nine captured
 * values are fixed at construction and read on every recomposition.
 */
public final class CardSettingsContent implements st.p_2 {
    public final h2.t1_2 modifier;
    public final card.ui.state.IssueRequestVirtualCardViewModel onSelect;
    public final FragmentManager fragmentManager;
    public final androidx.navigation.e_2 navController;
    public final Context context;
    public final y2.l1_2 cardState;
    public final Object approverMap;
    public final y2.l1_2<Boolean> validFromState;
    public final y2.l1_2<Boolean> validToState;

    public CardSettingsContent(h2.t1_2 modifier, card.ui.state.IssueRequestVirtualCardViewModel onSelect, FragmentManager fragmentManager,
            androidx.navigation.e_2 navController, Context context, y2.l1_2 cardState, Map approverMap,
            y2.l1_2 validFromState, y2.l1_2 validToState) {
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.fragmentManager = fragmentManager;
        this.navController = navController;
        this.context = context;
        this.cardState = cardState;
        this.approverMap = approverMap;
        this.validFromState = validFromState;
        this.validToState = validToState;
    }

    /**
     * Reads the current string from a state holder. Composable code that reads through this helper
     * is recomposed when the value changes.
     */
    public static final String currentValue(y2.l1_2<String> state) {
        return state.getValue();
    }

    @Override
    public final Object B(Object o, Object o1) {
        y2.j_2 composer = (y2.j_2) o;
        Content(((Number) o1).intValue(), composer);
        return dt.u_2.a;
    }

    public final void Content(int changed, y2.j_2 composer) {
        // When no change bits are set, bits 0 and 1 are 0b10 and bit 3 is clear, so (changed &
        // 0xb) == 2; the composer may then skip this body and keep the previous output.
        if ((changed & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            g4.w3_2 density = (g4.w3_2) composer.y(g4.n1_2.c());
            androidx.compose.ui.g_2.a_2 baseModifier = androidx.compose.ui.g_2.a_2.r;
            androidx.compose.ui.g_2 insetsModifier = ac.f_2.j(androidx.compose.foundation.layout.f_2.c(
                    androidx.compose.foundation.layout.e_2.e(baseModifier, this.modifier)), ac.f_2.e(composer));
            y2.k3_2 colorSchemeLocal = u2.g2_2.a_5;
            androidx.compose.ui.g_2 columnModifier = androidx.compose.foundation.layout.e_2.j(
                    androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.c_2.c(insetsModifier,
                    ((u2.f2) composer.y(colorSchemeLocal)).p), a4.s_2.f(com.zoho.expense.R.dimen.zf_size_16dp, composer)),
                    0.0F, 0.0F, 0.0F, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_270dp, composer), 7);
            h2.b_2.j_2 verticalArrangement = h2.b_2.g(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_24dp, composer));
            // Every group opened here, with e, J or the node-start calls, must be closed in
            // reverse order by the matching A, F and H calls. Adding or removing a branch without
            // its open and close breaks the slot table.
            composer.e(-483455358);
            k3.d_2.a_2 startAlignment = k3.b_2.a_2.m;
            d4.f0_2 columnPolicy = h2.p_2.a(verticalArrangement, startAlignment, composer);
            composer.e(-1323940314);
            int keyHash = d6.j3_2.d(composer);
            y2.r1_2 localMap = composer.x();
            f4.e_2.c_4.getClass();
            e_2$a nodeFactory = f4.e_2.a_2.a();
            g3.a_2 materialized = d4.w_2.a(columnModifier);
            y2.d_2 applier = composer.s();
            // Layout nodes can only be emitted when an applier is attached; without one the helper
            // throws before anything is inserted.
            if (applier == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            // While inserting, the node is created through the factory; otherwise the existing
            // node at this slot is reused.
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            e_2$a_2$a setKeyHash = b.a1_2.c(composer, columnPolicy, composer, localMap);
            // The composite key hash is written again only for a new node or when the stored hash
            // differs from the current one, so unchanged recompositions skip the write.
            if (composer.l() || !tt.l_2.b(composer.f(), keyHash)) {
                j.a_2.c(keyHash, composer, keyHash, setKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, materialized, y2.p2_2.a(composer), composer, 2058660585);
            composer.J(-1798893496);
            y2.l1_2 cardState = this.cardState;
            boolean editing = CardRequestScreenKt.uiState(cardState).isEditing;
            card.ui.state.IssueRequestVirtualCardViewModel viewModel = this.onSelect;
            FragmentManager fragmentManager = this.fragmentManager;
            // The issue-to selector appears only for a new card that is not a card request; the
            // edit and request flows pick the approver elsewhere.
            if (!editing && !CardRequestScreenKt.uiState(cardState).isCardRequest) {
                String issueToLabel = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_issue_to,
                        composer);
                String approverText = CardRequestScreenKt.uiState(cardState).approver.getText();
                long secondaryColor = theme.AppColors.getSecondaryColor();
                app.ui2.FormFields.SelectionField(issueToLabel, approverText, null,
                        androidx.compose.foundation.f_2.c(baseModifier, false, new w4_2(density, viewModel, fragmentManager), 7),
                        null, false, secondaryColor, false,
                        q3.q0_2.a(k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer)), null, 0, 0, null,
                        true, m4_2.d_4, composer, 1572864, 27648, 7860);
            }
            composer.A();
            // While the approver search is open it takes the place of the rest of the form, so all
            // the fields below are skipped in that state.
            if (CardRequestScreenKt.uiState(cardState).isApproverSearchVisible
                    && !CardRequestScreenKt.uiState(cardState).isCardRequest) {
                composer.J(69759075);
                CardRequestScreenKt.ApproverSearchContent(CardRequestScreenKt.uiState(cardState).approver.getText(),
                        viewModel, fragmentManager, new f.x1_2(1, viewModel), navController, composer, 33344);
                composer.A();
            } else {
                composer.J(71058316);
                composer.J(-1798854130);
                // Name and description can be entered only when creating. An edit leaves both out
                // of the layout completely, not merely disabled.
                if (!CardRequestScreenKt.uiState(cardState).isEditing) {
                    composer.e(-483455358);
                    d4.f0_2 columnPolicy2 = h2.p_2.a(h2.b_2.c, startAlignment, composer);
                    composer.e(-1323940314);
                    int keyHash2 = d6.j3_2.d(composer);
                    y2.r1_2 localMap2 = composer.x();
                    e_2$a nodeFactory2 = f4.e_2.a_2.a();
                    g3.a_2 materialized2 = d4.w_2.a(baseModifier);
                    if (composer.s() == null) {
                        d6.j3_2.e();
                        throw null;
                    }
                    composer.q();
                    if (composer.l()) {
                        composer.K(nodeFactory2);
                    } else {
                        composer.z();
                    }
                    e_2$a_2$a setKeyHash2 = b.a1_2.c(composer, columnPolicy2, composer, localMap2);
                    if (composer.l() || !tt.l_2.b(composer.f(), keyHash2)) {
                        j.a_2.c(keyHash2, composer, keyHash2, setKeyHash2);
                    }
                    androidx.recyclerview.widget.f_2.b(0, materialized2, y2.p2_2.a(composer), composer, 2058660585);
                    String cardNameLabel = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_card_name,
                            composer);
                    String cardName = CardRequestScreenKt.uiState(cardState).cardName;
                    // Null name and null description both show as an empty field instead of
                    // failing.
                    String cardNameValue = cardName == null ? "" : cardName;
                    long cardNameColor = theme.AppColors.getSecondaryColor();
                    long cardNameBorder = k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer);
                    Number cardNameErrorRes = CardRequestScreenKt.uiState(cardState).validationErrors.cardNameError;
                    composer.J(1741481863);
                    String cardNameError;
                    // A validation error is held as a string resource id. Null means no error, and
                    // that is passed on as an empty string.
                    if (cardNameErrorRes == null) {
                        cardNameError = null;
                    } else {
                        cardNameError = androidx.compose.foundation.lazy.layout.n0_2.f(cardNameErrorRes.intValue(), composer);
                    }
                    composer.A();
                    String cardNameErrorText = cardNameError == null ? "" : cardNameError;
                    app.ui2.FormFields.InputField(cardNameLabel, cardNameValue, new fy.x_2(2, viewModel), null, null,
                            cardNameColor, false, false, false, q3.q0_2.a(cardNameBorder), 1, 0, 0, 0, null, null, true,
                            cardNameErrorText, null, null, null, composer, 196608, 1572870, 0, 1898968);
                    composer.F();
                    composer.H();
                    composer.F();
                    composer.F();
                    String descriptionLabel = androidx.compose.foundation.lazy.layout.n0_2.f(
                            com.zoho.expense.R.string.description, composer);
                    String descriptionHint = androidx.compose.foundation.lazy.layout.n0_2.f(
                            com.zoho.expense.R.string.description_limit, composer);
                    float descriptionHeight = a4.s_2.f(com.zoho.expense.R.dimen.zf_size_70dp, composer);
                    String description = CardRequestScreenKt.uiState(cardState).description;
                    String descriptionValue = description == null ? "" : description;
                    long descriptionColor = theme.AppColors.getSecondaryColor();
                    long descriptionBorder = k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer);
                    app.ui2.FormFields.InputField(descriptionLabel, descriptionValue, new fy.y_2(1, viewModel), null,
                            descriptionHint, descriptionColor, false, false, false, q3.q0_2.a(descriptionBorder), 0, 0, 0,
                            0, null, null, false, null, z4.f_2.a(descriptionHeight), null, null, composer, 196608, 0, 0,
                            1834440);
                }
                composer.A();
                composer.J(-1798800774);
                // The card preview surface is shown only for a request that already has a card id;
                // an empty or null id hides it.
                if (CardRequestScreenKt.uiState(cardState).isCardRequest
                        && !TextUtils.isEmpty(CardRequestScreenKt.uiState(cardState).cardId)) {
                    float cardElevation = a4.s_2.f(com.zoho.expense.R.dimen.zf_size_8dp, composer);
                    app.composables.Surfaces.CardSurface(null, ((u2.f2) composer.y(colorSchemeLocal)).n, 0L, cardElevation, true, false,
                            null, g3.d_2.c(-2121506766, new d5_2(cardState), composer), composer, 12607488, 101);
                }
                composer.A();
                composer.J(-1798603560);
                // Spend-limit inputs appear only while no card id exists. Once a card is issued
                // its limit cannot be edited here.
                boolean noCardId = TextUtils.isEmpty(CardRequestScreenKt.uiState(cardState).cardId);
                k3.d_2.b_2 centerVertically = k3.b_2.a_2.j;
                Context context = this.context;
                if (noCardId) {
                    androidx.compose.ui.g_2 limitRowModifier = androidx.compose.foundation.layout.f_2.e(baseModifier);
                    h2.b_2.j_2 limitRowArrangement = h2.b_2.g(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_16dp, composer));
                    composer.e(693286680);
                    d4.f0_2 limitRowPolicy = h2.a2_2.a(limitRowArrangement, centerVertically, composer);
                    composer.e(-1323940314);
                    int keyHash3 = d6.j3_2.d(composer);
                    y2.r1_2 localMap3 = composer.x();
                    e_2$a nodeFactory3 = f4.e_2.a_2.a();
                    g3.a_2 materialized3 = d4.w_2.a(limitRowModifier);
                    if (composer.s() == null) {
                        d6.j3_2.e();
                        throw null;
                    }
                    composer.q();
                    if (composer.l()) {
                        composer.K(nodeFactory3);
                    } else {
                        composer.z();
                    }
                    e_2$a_2$a setKeyHash3 = b.a1_2.c(composer, limitRowPolicy, composer, localMap3);
                    if (composer.l() || !tt.l_2.b(composer.f(), keyHash3)) {
                        j.a_2.c(keyHash3, composer, keyHash3, setKeyHash3);
                    }
                    androidx.recyclerview.widget.f_2.b(0, materialized3, y2.p2_2.a(composer), composer, 2058660585);
                    int limitLabelGroup;
                    int limitLabelRes;
                    // Each branch passes its own group key along with the label resource, so
                    // switching between request and issue modes does not reuse the wrong slot.
                    if (CardRequestScreenKt.uiState(cardState).isCardRequest) {
                        limitLabelGroup = 1741716791;
                        limitLabelRes = com.zoho.expense.R.string.ze_required_spend;
                    } else {
                        limitLabelGroup = 1741718324;
                        limitLabelRes = com.zoho.expense.R.string.ze_spend_limit;
                    }
                    String limitLabel = b2.q2_2.c(composer, limitLabelGroup, limitLabelRes, composer);
                    String limitAmount = CardRequestScreenKt.uiState(cardState).getLimitAmount();
                    if (limitAmount == null) {
                        limitAmount = "";
                    }
                    androidx.compose.ui.g_2 limitFieldModifier = h2.b2_2.a(baseModifier, 1.0F);
                    long limitColor = theme.AppColors.getSecondaryColor();
                    long limitBorder = k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer);
                    Number limitErrorRes = CardRequestScreenKt.uiState(cardState).validationErrors.getLimitError();
                    composer.J(1741741703);
                    String limitError;
                    if (limitErrorRes == null) {
                        limitError = null;
                    } else {
                        limitError = androidx.compose.foundation.lazy.layout.n0_2.f(limitErrorRes.intValue(), composer);
                    }
                    composer.A();
                    String limitErrorText = limitError == null ? "" : limitError;
                    app.ui2.FormFields.InputField(limitLabel, limitAmount, new ik.c_2(1, viewModel), limitFieldModifier, null,
                            limitColor, false, false, false, q3.q0_2.a(limitBorder), 1, 3, 0,
                            com.zoho.expense.R.dimen.size_0dp, null, null, true, limitErrorText, null,
                            g3.d_2.c(754327596, new e5_2(context), composer), null, composer, 196608, 806879286, 0,
                            1364432);
                    Object frequencyOptions = this.approverMap;
                    // Frequency choices come from the keys of approverMap, taken in the map's own
                    // iteration order.
                    List frequencyKeys = et.u_2.X((Iterable) ((Map) frequencyOptions).keySet());
                    g9_2.a(null,
                            wc_2.a((wc_2) composer.y(xc_2.a_5),
                                    m2.f_2.a(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_14dp, composer))),
                            null, g3.d_2.c(-748941486,
                                    new k5_2(density, frequencyKeys, (Map) frequencyOptions, viewModel, cardState), composer),
                            composer, 3072, 5);
                    composer.F();
                    composer.H();
                    composer.F();
                    composer.F();
                    // Summary line describing the spend limit for the chosen frequency
                    tt.z_2 limitSummary = new tt.z_2<>();
                    limitSummary.r = "";
                    // The currency symbol comes from stored preferences. A missing preference file
                    // or key gives an empty prefix, so the summary shows just the amount.
                    SharedPreferences preferences = context.getSharedPreferences("ServicePrefs", 0);
                    String currencySymbol;
                    if (preferences == null
                            || (currencySymbol = preferences.getString("org_default_currency_symbol", "")) == null) {
                        currencySymbol = "";
                    }
                    String frequency = CardRequestScreenKt.uiState(cardState).getLimitFrequency();
                    if (frequency != null) {
                        String defaultAmount = "0.00";
                        // Known frequencies fill in the summary text. With a symbol "$" and no
                        // amount set, "onetime" formats the one-time string with "$0.00". Day,
                        // week and month all share the per-frequency string.
                        switch (frequency) {
                            case "onetime":
                                {
                                    composer.J(83763294);
                                    String amount = CardRequestScreenKt.uiState(cardState).getLimitAmount();
                                    limitSummary.r = androidx.compose.foundation.lazy.layout.n0_2.g(
                                            com.zoho.expense.R.string.ze_card_limit_one_time,
                                            new Object[]{currencySymbol.concat(amount != null ? amount : defaultAmount)},
                                            composer);
                                    composer.A();
                                    break;
                                }
                            case "day":
                                {
                                    composer.J(83995546);
                                    String amount = CardRequestScreenKt.uiState(cardState).getLimitAmount();
                                    limitSummary.r = androidx.compose.foundation.lazy.layout.n0_2.g(
                                            com.zoho.expense.R.string.ze_card_limit_per_freqency,
                                            new Object[]{currencySymbol.concat(amount != null ? amount : defaultAmount)},
                                            composer);
                                    composer.A();
                                    break;
                                }
                            case "week":
                                {
                                    composer.J(84232634);
                                    String amount = CardRequestScreenKt.uiState(cardState).getLimitAmount();
                                    limitSummary.r = androidx.compose.foundation.lazy.layout.n0_2.g(
                                            com.zoho.expense.R.string.ze_card_limit_per_freqency,
                                            new Object[]{currencySymbol.concat(amount != null ? amount : defaultAmount)},
                                            composer);
                                    composer.A();
                                    break;
                                }
                            case "month":
                                {
                                    composer.J(84470714);
                                    String amount = CardRequestScreenKt.uiState(cardState).getLimitAmount();
                                    limitSummary.r = androidx.compose.foundation.lazy.layout.n0_2.g(
                                            com.zoho.expense.R.string.ze_card_limit_per_freqency,
                                            new Object[]{currencySymbol.concat(amount != null ? amount : defaultAmount)},
                                            composer);
                                    composer.A();
                                    break;
                                }
                            case "lifetime":
                                {
                                    composer.J(84711677);
                                    String amount = CardRequestScreenKt.uiState(cardState).getLimitAmount();
                                    limitSummary.r = androidx.compose.foundation.lazy.layout.n0_2.g(
                                            com.zoho.expense.R.string.ze_card_limit_life_time,
                                            new Object[]{currencySymbol.concat(amount != null ? amount : defaultAmount)},
                                            composer);
                                    composer.A();
                                    break;
                                }
                            // An unknown frequency opens and closes an empty group under the same
                            // key as the null case; the summary stays empty but the surface is
                            // still drawn.
                            default:
                                {
                                    composer.J(84913332);
                                    composer.A();
                                    break;
                                }
                        }
                    } else {
                        composer.J(84913332);
                        composer.A();
                    }
                    float summaryElevation = a4.s_2.f(com.zoho.expense.R.dimen.zf_size_8dp, composer);
                    long summaryBackground = k4.b_2.a(com.zoho.expense.R.color.alice_blue, composer);
                    g3.a_2 summaryContent = g3.d_2.c(-19678221, new l5_2(limitSummary), composer);
                    app.composables.Surfaces.CardSurface(null, summaryBackground, 0L, summaryElevation, false, false, null,
                            summaryContent, composer, 12582912, 117);
                }
                composer.A();
                boolean cardRequest = CardRequestScreenKt.uiState(cardState).isCardRequest;
                j_2$a_2$a emptySlot = y2.j_2.a_2.a;
                // Card requests show either the spend controls while editing or the approver
                // picker when not editing; issued cards show the validity dates instead.
                if (cardRequest) {
                    composer.J(86695708);
                    if (CardRequestScreenKt.uiState(cardState).isEditing) {
                        composer.J(86700358);
                        // Spend controls are offered only for a request that has no card id yet.
                        if (TextUtils.isEmpty(CardRequestScreenKt.uiState(cardState).cardId)) {
                            app.ui2.Separators.Divider(null, 0L, 0, composer, 0, 7);
                            composer.e(-483455358);
                            b_2$l topArrangement = h2.b_2.c;
                            d4.f0_2 controlsPolicy = h2.p_2.a(topArrangement, startAlignment, composer);
                            composer.e(-1323940314);
                            int keyHash4 = d6.j3_2.d(composer);
                            y2.r1_2 localMap4 = composer.x();
                            e_2$a nodeFactory4 = f4.e_2.a_2.a();
                            g3.a_2 materialized4 = d4.w_2.a(baseModifier);
                            if (composer.s() == null) {
                                d6.j3_2.e();
                                throw null;
                            }
                            composer.q();
                            if (composer.l()) {
                                composer.K(nodeFactory4);
                            } else {
                                composer.z();
                            }
                            e_2$a_2$a setKeyHash4 = b.a1_2.c(composer, controlsPolicy, composer, localMap4);
                            if (composer.l() || !tt.l_2.b(composer.f(), keyHash4)) {
                                j.a_2.c(keyHash4, composer, keyHash4, setKeyHash4);
                            }
                            androidx.recyclerview.widget.f_2.b(0, materialized4, y2.p2_2.a(composer), composer, 2058660585);
                            app.ui2.FormFields.HeaderText(androidx.compose.foundation.lazy.layout.n0_2.f(
                                    com.zoho.expense.R.string.ze_spend_controls, composer), null, null, 0L,
                                    ev.b_2.g(a4.s_2.f(com.zoho.expense.R.dimen.text_size_16sp, composer)), 0L, 0L, 0, null,
                                    composer, 0, 494);
                            k3.d_2.b_2 alignCenter = k3.b_2.a_2.k;
                            androidx.compose.ui.g_2 limitToggleModifier = androidx.compose.foundation.layout.e_2.h(
                                    baseModifier, 0.0F, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_10dp, composer), 1);
                            composer.e(693286680);
                            b_2$k startArrangement = h2.b_2.a;
                            d4.f0_2 limitTogglePolicy = h2.a2_2.a(startArrangement, alignCenter, composer);
                            composer.e(-1323940314);
                            int keyHash5 = d6.j3_2.d(composer);
                            y2.r1_2 localMap5 = composer.x();
                            e_2$a nodeFactory5 = f4.e_2.a_2.a();
                            g3.a_2 materialized5 = d4.w_2.a(limitToggleModifier);
                            if (composer.s() == null) {
                                d6.j3_2.e();
                                throw null;
                            }
                            composer.q();
                            if (composer.l()) {
                                composer.K(nodeFactory5);
                            } else {
                                composer.z();
                            }
                            e_2$a_2$a setKeyHash5 = b.a1_2.c(composer, limitTogglePolicy, composer, localMap5);
                            if (composer.l() || !tt.l_2.b(composer.f(), keyHash5)) {
                                j.a_2.c(keyHash5, composer, keyHash5, setKeyHash5);
                            }
                            androidx.recyclerview.widget.f_2.b(0, materialized5, y2.p2_2.a(composer), composer, 2058660585);
                            y2.k3_2 touchTargetLocal = x8_2.a_5;
                            // Providing false here turns off the minimum touch-target padding
                            // around the switch so it sits in line with its label.
                            Boolean touchTargetOff = Boolean.FALSE;
                            y2.x_2.a(touchTargetLocal.a(touchTargetOff),
                                    g3.d_2.c(1780656235, new n5_2(cardState, density, viewModel), composer), composer, 56);
                            app.ui2.FormFields.BodyText(androidx.compose.foundation.lazy.layout.n0_2.f(
                                    com.zoho.expense.R.string.ze_max_limit_transaction, composer),
                                    androidx.compose.foundation.layout.e_2.j(baseModifier,
                                    a4.s_2.f(com.zoho.expense.R.dimen.zf_size_8dp, composer), 0.0F, 0.0F, 0.0F, 14), null,
                                    0L, 0L, 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4092);
                            composer.F();
                            composer.H();
                            composer.F();
                            composer.F();
                            composer.J(1742056145);
                            // The per-transaction amount field is shown only when the
                            // transaction-limit toggle is on.
                            if (CardRequestScreenKt.uiState(cardState).hasTransactionLimit()) {
                                androidx.compose.ui.g_2 amountRowModifier = androidx.compose.foundation.layout.e_2.j(
                                        baseModifier, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_20dp, composer), 0.0F, 0.0F,
                                        0.0F, 14);
                                composer.e(693286680);
                                d4.f0_2 amountRowPolicy = h2.a2_2.a(startArrangement, centerVertically, composer);
                                composer.e(-1323940314);
                                int keyHash6 = d6.j3_2.d(composer);
                                y2.r1_2 localMap6 = composer.x();
                                e_2$a nodeFactory6 = f4.e_2.a_2.a();
                                g3.a_2 materialized6 = d4.w_2.a(amountRowModifier);
                                if (composer.s() == null) {
                                    d6.j3_2.e();
                                    throw null;
                                }
                                composer.q();
                                if (composer.l()) {
                                    composer.K(nodeFactory6);
                                } else {
                                    composer.z();
                                }
                                e_2$a_2$a setKeyHash6 = b.a1_2.c(composer, amountRowPolicy, composer, localMap6);
                                if (composer.l() || !tt.l_2.b(composer.f(), keyHash6)) {
                                    j.a_2.c(keyHash6, composer, keyHash6, setKeyHash6);
                                }
                                androidx.recyclerview.widget.f_2.b(0, materialized6, y2.p2_2.a(composer), composer,
                                        2058660585);
                                String amountLabel = androidx.compose.foundation.lazy.layout.n0_2.f(
                                        com.zoho.expense.R.string.amount, composer);
                                String transactionLimit = CardRequestScreenKt.uiState(cardState).getTransactionLimit();
                                String transactionLimitValue = transactionLimit == null ? "" : transactionLimit;
                                long amountColor = theme.AppColors.getSecondaryColor();
                                long amountBorder = k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer);
                                Number amountErrorRes = CardRequestScreenKt.uiState(cardState).validationErrors
                                        .getTransactionLimitError();
                                composer.J(861708614);
                                String amountError;
                                if (amountErrorRes == null) {
                                    amountError = null;
                                } else {
                                    amountError = androidx.compose.foundation.lazy.layout.n0_2.f(amountErrorRes.intValue(),
                                            composer);
                                }
                                composer.A();
                                String amountErrorText = amountError == null ? "" : amountError;
                                app.ui2.FormFields.InputField(amountLabel, transactionLimitValue, new z4_2(viewModel), null, null,
                                        amountColor, false, false, false, q3.q0_2.a(amountBorder), 1, 3, 0,
                                        com.zoho.expense.R.dimen.size_0dp, null, null, true, amountErrorText, null,
                                        g3.d_2.c(1866058804, new o5_2(context), composer), null, composer, 196608,
                                        806879286, 0, 1364440);
                                composer.F();
                                composer.H();
                                composer.F();
                                composer.F();
                                app.ui2.Separators.Space(0.0F, composer, 0, 1);
                            }
                            composer.A();
                            composer.e(693286680);
                            d4.f0_2 mccTogglePolicy = h2.a2_2.a(startArrangement, alignCenter, composer);
                            composer.e(-1323940314);
                            int keyHash7 = d6.j3_2.d(composer);
                            y2.r1_2 localMap7 = composer.x();
                            e_2$a nodeFactory7 = f4.e_2.a_2.a();
                            g3.a_2 materialized7 = d4.w_2.a(baseModifier);
                            if (composer.s() == null) {
                                d6.j3_2.e();
                                throw null;
                            }
                            composer.q();
                            if (composer.l()) {
                                composer.K(nodeFactory7);
                            } else {
                                composer.z();
                            }
                            e_2$a_2$a setKeyHash7 = b.a1_2.c(composer, mccTogglePolicy, composer, localMap7);
                            if (composer.l() || !tt.l_2.b(composer.f(), keyHash7)) {
                                j.a_2.c(keyHash7, composer, keyHash7, setKeyHash7);
                            }
                            androidx.recyclerview.widget.f_2.b(0, materialized7, y2.p2_2.a(composer), composer, 2058660585);
                            y2.x_2.a(touchTargetLocal.a(touchTargetOff),
                                    g3.d_2.c(2147277730, new q5_2(cardState, density, viewModel), composer), composer, 56);
                            app.ui2.FormFields.BodyText(androidx.compose.foundation.lazy.layout.n0_2.f(
                                    com.zoho.expense.R.string.ze_allow_or_restrict_mcc, composer),
                                    androidx.compose.foundation.layout.e_2.j(baseModifier,
                                    a4.s_2.f(com.zoho.expense.R.dimen.zf_size_8dp, composer), 0.0F, 0.0F, 0.0F, 14), null,
                                    0L, 0L, 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4092);
                            composer.F();
                            composer.H();
                            composer.F();
                            composer.F();
                            composer.J(1742193743);
                            // The allow or restrict choice is shown only when an MCC restriction
                            // is enabled.
                            if (CardRequestScreenKt.uiState(cardState).hasMccRestriction()) {
                                String allowLabel = androidx.compose.foundation.lazy.layout.n0_2.f(
                                        com.zoho.expense.R.string.ze_allow_mcc, composer);
                                String restrictLabel = androidx.compose.foundation.lazy.layout.n0_2.f(
                                        com.zoho.expense.R.string.ze_restrict_mcc, composer);
                                composer.J(1742198291);
                                // The chosen option is remembered in the composition and starts on
                                // the allow label. It is not written back to the view model.
                                Object remembered = composer.f();
                                if (remembered == emptySlot) {
                                    remembered = fw.a_2.r(allowLabel);
                                    composer.B(remembered);
                                }
                                y2.l1_2 selectedOption = (y2.l1_2) remembered;
                                composer.A();
                                List options = et.o_2.l(new String[]{allowLabel, restrictLabel});
                                androidx.compose.ui.g_2 mccColumnModifier = androidx.compose.foundation.layout.e_2.j(
                                        baseModifier, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_20dp, composer), 0.0F, 0.0F,
                                        0.0F, 14);
                                composer.e(-483455358);
                                d4.f0_2 mccColumnPolicy = h2.p_2.a(topArrangement, startAlignment, composer);
                                composer.e(-1323940314);
                                int keyHash8 = d6.j3_2.d(composer);
                                y2.r1_2 localMap8 = composer.x();
                                e_2$a nodeFactory8 = f4.e_2.a_2.a();
                                g3.a_2 materialized8 = d4.w_2.a(mccColumnModifier);
                                if (composer.s() == null) {
                                    d6.j3_2.e();
                                    throw null;
                                }
                                composer.q();
                                if (composer.l()) {
                                    composer.K(nodeFactory8);
                                } else {
                                    composer.z();
                                }
                                e_2$a_2$a setKeyHash8 = b.a1_2.c(composer, mccColumnPolicy, composer, localMap8);
                                if (composer.l() || !tt.l_2.b(composer.f(), keyHash8)) {
                                    j.a_2.c(keyHash8, composer, keyHash8, setKeyHash8);
                                }
                                androidx.recyclerview.widget.f_2.b(0, materialized8, y2.p2_2.a(composer), composer,
                                        2058660585);
                                androidx.compose.ui.g_2 optionsRowModifier = androidx.compose.foundation.layout.e_2.j(
                                        baseModifier, 0.0F, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_18dp, composer), 0.0F,
                                        0.0F, 13);
                                composer.e(693286680);
                                d4.f0_2 optionsRowPolicy = h2.a2_2.a(startArrangement, alignCenter, composer);
                                composer.e(-1323940314);
                                int keyHash9 = d6.j3_2.d(composer);
                                y2.r1_2 localMap9 = composer.x();
                                e_2$a nodeFactory9 = f4.e_2.a_2.a();
                                g3.a_2 materialized9 = d4.w_2.a(optionsRowModifier);
                                if (composer.s() == null) {
                                    d6.j3_2.e();
                                    throw null;
                                }
                                composer.q();
                                if (composer.l()) {
                                    composer.K(nodeFactory9);
                                } else {
                                    composer.z();
                                }
                                e_2$a_2$a setKeyHash9 = b.a1_2.c(composer, optionsRowPolicy, composer, localMap9);
                                if (composer.l() || !tt.l_2.b(composer.f(), keyHash9)) {
                                    j.a_2.c(keyHash9, composer, keyHash9, setKeyHash9);
                                }
                                androidx.recyclerview.widget.f_2.b(0, materialized9, y2.p2_2.a(composer), composer,
                                        2058660585);
                                composer.J(1836860271);
                                Iterator iterator = ((Iterable) options).iterator();
                                q3.h0_2 blendFilters;
                                // One radio button with label and info icon per option
                                while (true) {
                                    boolean hasNext = iterator.hasNext();
                                    blendFilters = q3.h0_2.a;
                                    if (!hasNext) {
                                        break;
                                    }
                                    String option = (String) iterator.next();
                                    androidx.compose.ui.g_2 optionModifier = androidx.compose.foundation.layout.e_2.j(
                                            baseModifier, 0.0F, 0.0F, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_14dp, composer),
                                            0.0F, 11);
                                    composer.e(693286680);
                                    d4.f0_2 optionPolicy = h2.a2_2.a(h2.b_2.a, alignCenter, composer);
                                    composer.e(-1323940314);
                                    int keyHash10 = d6.j3_2.d(composer);
                                    y2.r1_2 localMap10 = composer.x();
                                    f4.e_2.c_4.getClass();
                                    e_2$a nodeFactory10 = f4.e_2.a_2.a();
                                    g3.a_2 materialized10 = d4.w_2.a(optionModifier);
                                    if (composer.s() == null) {
                                        d6.j3_2.e();
                                        throw null;
                                    }
                                    composer.q();
                                    if (composer.l()) {
                                        composer.K(nodeFactory10);
                                    } else {
                                        composer.z();
                                    }
                                    e_2$a_2$a setKeyHash10 = b.a1_2.c(composer, optionPolicy, composer, localMap10);
                                    if (composer.l() || !tt.l_2.b(composer.f(), keyHash10)) {
                                        j.a_2.c(keyHash10, composer, keyHash10, setKeyHash10);
                                    }
                                    androidx.recyclerview.widget.f_2.b(0, materialized10, y2.p2_2.a(composer), composer,
                                            2058660585);
                                    boolean selected = tt.l_2.b(option, currentValue(selectedOption));
                                    composer.J(-122389820);
                                    boolean optionChanged = composer.I(option);
                                    Object rememberedClick = composer.f();
                                    // The click handler is rebuilt only when the option text
                                    // changes, so recompositions reuse the stored lambda.
                                    if (optionChanged || rememberedClick == emptySlot) {
                                        rememberedClick = new a5_2(option, selectedOption);
                                        composer.B(rememberedClick);
                                    }
                                    st.a_2 onOptionClick = (st.a_2) rememberedClick;
                                    composer.A();
                                    bc_2.a(selected, onOptionClick,
                                            androidx.compose.foundation.layout.f_2.m(baseModifier,
                                            a4.s_2.f(com.zoho.expense.R.dimen.zf_size_15dp, composer)), false, null, null,
                                            composer, 0);
                                    app.ui2.FormFields.BodyText(option,
                                            androidx.compose.foundation.layout.e_2.j(baseModifier,
                                            a4.s_2.f(com.zoho.expense.R.dimen.zf_size_10dp, composer), 0.0F, 0.0F, 0.0F, 14),
                                            null, 0L, ev.b_2.g(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_16sp, composer)),
                                            0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4076);
                                    androidx.compose.ui.g_2 infoModifier = androidx.compose.foundation.layout.e_2.h(
                                            androidx.compose.foundation.layout.e_2.j(baseModifier, 0.0F,
                                            a4.s_2.f(com.zoho.expense.R.dimen.zf_size_2dp, composer), 0.0F, 0.0F, 13),
                                            a4.s_2.f(com.zoho.expense.R.dimen.zf_size_5dp, composer), 0.0F, 2);
                                    long infoTint = k4.b_2.a(com.zoho.expense.R.color.black_semi_transparent, composer);
                                    app.ui2.Images.DrawableIcon(com.zoho.expense.R.drawable.ic_info, infoModifier, null,
                                            new q3.e0_2(infoTint, 5,
                                            Build.VERSION.SDK_INT >= 29 ? blendFilters.a(infoTint, 5)
                                            : new PorterDuffColorFilter(iu.y_2.l(infoTint), q3.s_2.b(5))), null, composer,
                                            0, 20);
                                    u2.x3_2.a(composer);
                                }
                                composer.A();
                                composer.F();
                                composer.H();
                                composer.F();
                                composer.F();
                                String selectLabel = androidx.compose.foundation.lazy.layout.n0_2.f(
                                        com.zoho.expense.R.string.select, composer);
                                // The selector is drawn with an empty label and value and only a
                                // placeholder hint.
                                app.ui2.FormFields.SelectionField("", "", null,
                                        androidx.compose.foundation.f_2.c(baseModifier, false, new b5(), 7), selectLabel,
                                        false, theme.AppColors.getSecondaryColor(), false,
                                        q3.q0_2.a(k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer)), null,
                                        0, 0, null, false, m4_2.f_3, composer, 1572918, 24576, 16036);
                                androidx.compose.ui.g_2 descriptionRowModifier = androidx.compose.foundation.layout.e_2.j(
                                        baseModifier, 0.0F, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_10dp, composer), 0.0F,
                                        0.0F, 13);
                                composer.e(693286680);
                                d4.f0_2 descriptionRowPolicy = h2.a2_2.a(h2.b_2.a, centerVertically, composer);
                                composer.e(-1323940314);
                                int keyHash11 = d6.j3_2.d(composer);
                                y2.r1_2 localMap11 = composer.x();
                                f4.e_2.c_4.getClass();
                                e_2$a nodeFactory11 = f4.e_2.a_2.a();
                                g3.a_2 materialized11 = d4.w_2.a(descriptionRowModifier);
                                if (composer.s() == null) {
                                    d6.j3_2.e();
                                    throw null;
                                }
                                composer.q();
                                if (composer.l()) {
                                    composer.K(nodeFactory11);
                                } else {
                                    composer.z();
                                }
                                e_2$a_2$a setKeyHash11 = b.a1_2.c(composer, descriptionRowPolicy, composer, localMap11);
                                if (composer.l() || !tt.l_2.b(composer.f(), keyHash11)) {
                                    j.a_2.c(keyHash11, composer, keyHash11, setKeyHash11);
                                }
                                androidx.recyclerview.widget.f_2.b(0, materialized11, y2.p2_2.a(composer), composer,
                                        2058660585);
                                androidx.compose.ui.g_2 descriptionIconModifier = androidx.compose.foundation.layout.e_2.j(
                                        baseModifier, 0.0F, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_2dp, composer),
                                        a4.s_2.f(com.zoho.expense.R.dimen.zf_size_5dp, composer), 0.0F, 9);
                                long descriptionTint = k4.b_2.a(com.zoho.expense.R.color.black_semi_transparent, composer);
                                app.ui2.Images.DrawableIcon(com.zoho.expense.R.drawable.ic_info, descriptionIconModifier, null,
                                        new q3.e0_2(descriptionTint, 5,
                                        Build.VERSION.SDK_INT >= 29 ? blendFilters.a(descriptionTint, 5)
                                        : new PorterDuffColorFilter(iu.y_2.l(descriptionTint), q3.s_2.b(5))), null,
                                        composer, 0, 20);
                                String mccDescription = androidx.compose.foundation.lazy.layout.n0_2.f(
                                        com.zoho.expense.R.string.ze_mcc_desc, composer);
                                long mccDescriptionSize = ev.b_2.g(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_13sp, composer));
                                app.ui2.FormFields.CaptionText(mccDescription,
                                        androidx.compose.foundation.layout.e_2.j(baseModifier,
                                        a4.s_2.f(com.zoho.expense.R.dimen.zf_size_4dp, composer), 0.0F, 0.0F, 0.0F, 14),
                                        null, 0L, mccDescriptionSize, 0L, 0L, 0, 1, 0, composer, 0, 748);
                                composer.F();
                                composer.H();
                                composer.F();
                                composer.F();
                                composer.F();
                                composer.H();
                                composer.F();
                                composer.F();
                            }
                            composer.A();
                            composer.F();
                            composer.H();
                            composer.F();
                            composer.F();
                        }
                        composer.A();
                    } else {
                        composer.J(98517248);
                        String approverLabel = androidx.compose.foundation.lazy.layout.n0_2.f(
                                com.zoho.expense.R.string.ze_select_approver_for_card_request, composer);
                        String approverPlaceholder = androidx.compose.foundation.lazy.layout.n0_2.f(
                                com.zoho.expense.R.string.ze_select_approver_error, composer);
                        StringBuilder builder = new StringBuilder();
                        builder.append(CardRequestScreenKt.uiState(cardState).approver.getText());
                        String email = CardRequestScreenKt.uiState(cardState).approver.getEmail();
                        if (email != null ? bu.t_2.J(email) : true) {
                            email = null;
                        }
                        if (email != null) {
                            builder.append(" (" + email + ")");
                        }
                        String approverText = builder.toString();
                        long approverColor = theme.AppColors.getSecondaryColor();
                        Number approverErrorRes = CardRequestScreenKt.uiState(cardState).validationErrors.getApproverError();
                        String approverError = null;
                        composer.J(-1797918136);
                        if (approverErrorRes != null) {
                            approverError = androidx.compose.foundation.lazy.layout.n0_2.f(approverErrorRes.intValue(),
                                    composer);
                        }
                        composer.A();
                        String approverErrorText = approverError != null ? approverError : "";
                        boolean approverEnabled = !CardRequestScreenKt.uiState(cardState).isApproverLocked;
                        // A locked approver gets the plain modifier with no click handler, and the
                        // field is shown disabled.
                        app.ui2.FormFields.SelectionField(approverLabel, approverText, null,
                                !CardRequestScreenKt.uiState(cardState).isApproverLocked
                                ? androidx.compose.foundation.f_2.c(baseModifier, false,
                                        new bq.d2_2(density, viewModel, fragmentManager, 2), 7) : baseModifier,
                                approverPlaceholder, approverEnabled, approverColor, false,
                                q3.q0_2.a(k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer)),
                                approverErrorText, 0, 0, null, true, g3.d_2.c(-310448595, new c5_2(cardState), composer),
                                composer, 1572864, 27648, 7300);
                        composer.A();
                    }
                    composer.A();
                } else {
                    composer.J(100646948);
                    androidx.compose.ui.g_2 datesRowModifier = androidx.compose.foundation.layout.f_2.e(baseModifier);
                    h2.b_2.j_2 datesRowArrangement = h2.b_2.g(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_16dp, composer));
                    composer.e(693286680);
                    d4.f0_2 datesRowPolicy = h2.a2_2.a(datesRowArrangement, centerVertically, composer);
                    composer.e(-1323940314);
                    int keyHash12 = d6.j3_2.d(composer);
                    y2.r1_2 localMap12 = composer.x();
                    e_2$a nodeFactory12 = f4.e_2.a_2.a();
                    g3.a_2 materialized12 = d4.w_2.a(datesRowModifier);
                    if (composer.s() == null) {
                        d6.j3_2.e();
                        throw null;
                    }
                    composer.q();
                    if (composer.l()) {
                        composer.K(nodeFactory12);
                    } else {
                        composer.z();
                    }
                    e_2$a_2$a setKeyHash12 = b.a1_2.c(composer, datesRowPolicy, composer, localMap12);
                    if (composer.l() || !tt.l_2.b(composer.f(), keyHash12)) {
                        j.a_2.c(keyHash12, composer, keyHash12, setKeyHash12);
                    }
                    androidx.recyclerview.widget.f_2.b(0, materialized12, y2.p2_2.a(composer), composer, 2058660585);
                    String validFromLabel = androidx.compose.foundation.lazy.layout.n0_2.f(
                            com.zoho.expense.R.string.ze_valid_from, composer);
                    String validFrom = CardRequestScreenKt.uiState(cardState).getValidFrom();
                    String validFromText = app.util.date.DateFormatter.formatDateString(validFrom == null ? "" : validFrom);
                    boolean editingCard = CardRequestScreenKt.uiState(cardState).isEditing;
                    y2.l1_2<Boolean> validFromState = this.validFromState;
                    androidx.compose.ui.g_2 validFromModifier;
                    // When editing, a locked start date is not clickable. A new card always lets
                    // the user pick the start date.
                    if (editingCard) {
                        composer.J(-1818144315);
                        if (CardRequestScreenKt.uiState(cardState).isValidFromLocked) {
                            validFromModifier = baseModifier;
                        } else {
                            composer.J(1742468563);
                            boolean densityChanged = composer.I(density);
                            Object rememberedClick = composer.f();
                            // The date-picker click handler is rebuilt only when the density
                            // changes or on first composition.
                            if (densityChanged || rememberedClick == emptySlot) {
                                rememberedClick = new x4_2(density, validFromState);
                                composer.B(rememberedClick);
                            }
                            st.a_2 onValidFromClick = (st.a_2) rememberedClick;
                            composer.A();
                            validFromModifier = androidx.compose.foundation.f_2.c(baseModifier, false, onValidFromClick, 7);
                        }
                        composer.A();
                    } else {
                        composer.J(-1817869748);
                        composer.J(1742476211);
                        boolean densityChanged = composer.I(density);
                        Object rememberedClick = composer.f();
                        if (densityChanged || rememberedClick == emptySlot) {
                            rememberedClick = new a1_2(1, density, validFromState);
                            composer.B(rememberedClick);
                        }
                        st.a_2 onValidFromClick = (st.a_2) rememberedClick;
                        composer.A();
                        validFromModifier = androidx.compose.foundation.f_2.c(baseModifier, false, onValidFromClick, 7);
                        composer.A();
                    }
                    // The start-date field is disabled only when editing and the start date is
                    // locked.
                    boolean validFromEnabled = !CardRequestScreenKt.uiState(cardState).isEditing
                            || !CardRequestScreenKt.uiState(cardState).isValidFromLocked;
                    app.ui2.FormFields.SelectionField(validFromLabel, validFromText, h2.b2_2.a(baseModifier, 1.0F),
                            validFromModifier, null, validFromEnabled, theme.AppColors.getSecondaryColor(), false,
                            q3.q0_2.a(k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer)), null, 0, 0, null,
                            false, null, composer, 1572864, 0, 32400);
                    String validToLabel = androidx.compose.foundation.lazy.layout.n0_2.f(
                            com.zoho.expense.R.string.ze_valid_to, composer);
                    String validTo = CardRequestScreenKt.uiState(cardState).getValidTo();
                    String validToText = app.util.date.DateFormatter.formatDateString(validTo == null ? "" : validTo);
                    composer.J(1742508257);
                    boolean validToDensityChanged = composer.I(density);
                    Object rememberedValidToClick = composer.f();
                    if (validToDensityChanged || rememberedValidToClick == emptySlot) {
                        rememberedValidToClick = new y4_2(density, this.validToState);
                        composer.B(rememberedValidToClick);
                    }
                    st.a_2 onValidToClick = (st.a_2) rememberedValidToClick;
                    composer.A();
                    androidx.compose.ui.g_2 validToModifier = androidx.compose.foundation.f_2.c(baseModifier, false,
                            onValidToClick, 7);
                    // The end date is always passed with enabled set to false, yet its click
                    // handler still opens the picker.
                    app.ui2.FormFields.SelectionField(validToLabel, validToText, h2.b2_2.a(baseModifier, 1.0F),
                            validToModifier, null, false, theme.AppColors.getSecondaryColor(), false,
                            q3.q0_2.a(k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer)), null, 0, 0, null,
                            false, null, composer, 1572864, 0, 32432);
                    composer.F();
                    composer.H();
                    composer.F();
                    composer.F();
                    composer.A();
                }
                composer.A();
            }
            u2.x3_2.a(composer);
        }
    }
}
