/*
 * Draws a card policy summary for a BoxScope receiver: a column holding a caption heading and then
 * four label/value rows, for policy name, card type, spend limit and per-transaction limit. Values
 * come from the IssueRequestVirtualCardUiState inside the captured State, read through getValue at
 * each use rather than once. The column and each row are opened by the same call sequence on the
 * ComposerAliases wrapper, and an F, H, F, F run follows each row's two texts. The column's own
 * run comes last, after the fourth row. The measure-policy, locals and key-hash setters are
 * fetched once and shared by all five containers.
 */
package app.card.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import app.compose.ComposerAliases;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;


import app.ui2.FormFieldsKt;

import card.ui.state.IssueRequestVirtualCardUiState;

import com.zoho.expense.R;



public final class CardPolicyDetailsContent implements Function3 {
    /**
     * Every row reads this State and casts its value to IssueRequestVirtualCardUiState; a value of
     * any other type throws ClassCastException at the first row.
     */
    public final State detailsState;

    public CardPolicyDetailsContent(State detailsState) {
        this.detailsState = detailsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope boxScope = (BoxScope) obj;
        ComposerAliases composer = new ComposerAliases((Composer) obj2);
        int intValue = ((Number) obj3).intValue();
        tt.l_2.g(boxScope, "$this$BoxWithRoundedCorners");
        // 81 is 64 + 16 + 1, so the test holds only when the 16 bit is set and the 1 and 64 bits
        // are clear: 16 and 48 pass, 17 and 80 fail. Only then, and only if r() also returns true,
        // is v() called in place of drawing anything.
        if ((intValue & 81) == 16 && composer.r()) {
            composer.v();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // The column modifier is built from the 16dp dimension, and companion is reused as the
            // base for every modifier below, so each row starts from the empty Modifier.
            Modifier columnModifier = androidx.compose.foundation.layout.e_2.f(companion,
                    a4.s_2.f(R.dimen.zf_size_16dp, composer));
            // Column holding the heading and the detail rows
            composer.e(-483455358);
            // The column's measure policy comes from h2.b_2.c and k3.b_2.a_2.m, while each row
            // gets its own from h2.a2_2.a.
            MeasurePolicy columnPolicy = h2.p_2.a(h2.b_2.c, k3.b_2.a_2.m, composer);
            composer.e(-1323940314);
            int columnKeyHash = composer.C();
            CompositionLocalMap columnLocals = composer.x();
            // nodeConstructor is read once here and passed to K for the column and for each of the
            // four rows.
            f4.e_2.c_4.getClass();
            Function0 nodeConstructor = f4.e_2.a_2.b_4;
            ComposableLambda columnContent = d4.w_2.a(columnModifier);
            // A null from s() calls d6.j3_2.e(); if that returns, throw null raises
            // NullPointerException, so nothing after this point runs. Each row repeats the same
            // guard.
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(nodeConstructor);
            } else {
                composer.z();
            }
            // These three setters are fetched once and reused by all four rows, so any new row
            // must be built after this point to use them.
            Function2 setMeasurePolicy = f4.e_2.a_2.f_3;
            iu.v_2.e(columnPolicy, setMeasurePolicy, composer);
            Function2 setLocals = f4.e_2.a_2.e_4;
            iu.v_2.e(columnLocals, setLocals, composer);
            Function2 setKeyHash = f4.e_2.a_2.i;
            // j.a_2.c runs when l() is true or when f() differs from the boxed key hash; when they
            // are equal and l() is false the call is skipped. Each row uses the same test with its
            // own key hash.
            if (composer.l() || !tt.l_2.b(composer.f(), Integer.valueOf(columnKeyHash))) {
                j.a_2.c(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            // The same 2058660585 constant is passed here and for every row; the heading is
            // written directly after.
            androidx.recyclerview.widget.f_2.b(0, columnContent, new y2.p2_2<>(composer), composer, 2058660585);
            // The heading is the only text at 17sp; each label and value below is at 15sp.
            FormFieldsKt.captionText(androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_card_policy_detail,
                    composer), null, null, 0L, ev.b_2.l(a4.s_2.f(R.dimen.zf_size_17sp, composer), 4294967296L), 0L,
                    0L, 0, null, composer, 0, 494);
            // Row: policy name
            Modifier policyRowModifier = androidx.compose.foundation.layout.f_2.d(androidx.compose.foundation.layout.e_2.j(companion,
                    0.0F, a4.s_2.f(R.dimen.zf_size_15dp, composer), 0.0F, 0.0F, 13), 1.0F);
            // Alignment and arrangement are chosen once here and shared by all four rows. Each
            // row's modifier differs only in the dimension passed to e_2.j: 15dp here, then 6dp,
            // 14dp and 6dp.
            Alignment.Vertical rowAlignment = k3.b_2.a_2.k;
            composer.e(693286680);
            Arrangement.Horizontal rowArrangement = h2.b_2.a;
            MeasurePolicy policyRowPolicy = h2.a2_2.a(rowArrangement, rowAlignment, composer);
            composer.e(-1323940314);
            int policyRowKeyHash = composer.C();
            CompositionLocalMap policyRowLocals = composer.x();
            ComposableLambda policyRowContent = d4.w_2.a(policyRowModifier);
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(nodeConstructor);
            } else {
                composer.z();
            }
            iu.v_2.e(policyRowPolicy, setMeasurePolicy, composer);
            iu.v_2.e(policyRowLocals, setLocals, composer);
            if (composer.l() || !tt.l_2.b(composer.f(), Integer.valueOf(policyRowKeyHash))) {
                j.a_2.c(policyRowKeyHash, composer, policyRowKeyHash, setKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, policyRowContent, new y2.p2_2<>(composer), composer, 2058660585);
            String policyLabel = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_policy_name, composer);
            long policyLabelSize = ev.b_2.l(a4.s_2.f(R.dimen.zf_size_15sp, composer), 4294967296L);
            // Each label gets 0.6F and each value 0.4F through h2.b2_2.a, which add up to the 1.0F
            // given to the row's own modifier.
            FormFieldsKt.plainText(policyLabel,
                    h2.b2_2.a(androidx.compose.foundation.layout.e_2.j(companion, 0.0F, 0.0F,
                    a4.s_2.f(R.dimen.zf_size_4dp, composer), 0.0F, 11), 0.6F), null, 0L, policyLabelSize, 0L, 0L, 0, 0, 0,
                    composer, 0, 1004);
            State mutableState = this.detailsState;
            String cardPolicyName = ((IssueRequestVirtualCardUiState) mutableState.getValue()).cardPolicyName;
            // A null policy name shows as an empty string, while the per-transaction row shows
            // "--" for null.
            String policyValue = cardPolicyName == null ? "" : cardPolicyName;
            long policyValueSize = ev.b_2.l(a4.s_2.f(R.dimen.zf_size_15sp, composer), 4294967296L);
            FormFieldsKt.captionText(policyValue, h2.b2_2.a(companion, 0.4F), null, 0L, policyValueSize, 0L, 0L, 0, null,
                    composer, 0, 492);
            // This F, H, F, F run follows the policy row's two texts; each later row has the same
            // run after its value.
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            // Row: card type
            Modifier cardTypeRowModifier = androidx.compose.foundation.layout.f_2.d(androidx.compose.foundation.layout.e_2.j(companion,
                    0.0F, a4.s_2.f(R.dimen.zf_size_6dp, composer), 0.0F, 0.0F, 13), 1.0F);
            // The card type row repeats the policy row's sequence with its own policy, locals and
            // key hash, reusing the shared setters and nodeConstructor.
            composer.e(693286680);
            MeasurePolicy cardTypeRowPolicy = h2.a2_2.a(rowArrangement, rowAlignment, composer);
            composer.e(-1323940314);
            int cardTypeRowKeyHash = composer.C();
            CompositionLocalMap cardTypeRowLocals = composer.x();
            ComposableLambda cardTypeRowContent = d4.w_2.a(cardTypeRowModifier);
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(nodeConstructor);
            } else {
                composer.z();
            }
            iu.v_2.e(cardTypeRowPolicy, setMeasurePolicy, composer);
            iu.v_2.e(cardTypeRowLocals, setLocals, composer);
            if (composer.l() || !tt.l_2.b(composer.f(), Integer.valueOf(cardTypeRowKeyHash))) {
                j.a_2.c(cardTypeRowKeyHash, composer, cardTypeRowKeyHash, setKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, cardTypeRowContent, new y2.p2_2<>(composer), composer, 2058660585);
            String cardTypeLabel = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_card_type, composer);
            long cardTypeLabelSize = ev.b_2.l(a4.s_2.f(R.dimen.zf_size_15sp, composer), 4294967296L);
            FormFieldsKt.plainText(cardTypeLabel,
                    h2.b2_2.a(androidx.compose.foundation.layout.e_2.j(companion, 0.0F, 0.0F,
                    a4.s_2.f(R.dimen.zf_size_4dp, composer), 0.0F, 11), 0.6F), null, 0L, cardTypeLabelSize, 0L, 0L, 0, 0, 0,
                    composer, 0, 1004);
            int cardTypeGroupKey;
            int cardTypeRes;
            // Only a match with "virtual" selects ze_virtual, and every other outcome selects
            // ze_physical. Each branch also picks its own group key, and the two values are passed
            // together to b2.q2_2.c, so keep them paired.
            if (tt.l_2.b(((IssueRequestVirtualCardUiState) mutableState.getValue()).cardType, "virtual")) {
                cardTypeGroupKey = 1836241838;
                cardTypeRes = R.string.ze_virtual;
            } else {
                cardTypeGroupKey = 1836243151;
                cardTypeRes = R.string.ze_physical;
            }
            String cardTypeValue = b2.q2_2.c(composer, cardTypeGroupKey, cardTypeRes, composer);
            long cardTypeValueSize = ev.b_2.l(a4.s_2.f(R.dimen.zf_size_15sp, composer), 4294967296L);
            FormFieldsKt.captionText(cardTypeValue, h2.b2_2.a(companion, 0.4F), null, 0L, cardTypeValueSize, 0L, 0L, 0,
                    null, composer, 0, 492);
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            // Row: spend limit
            Modifier spendLimitRowModifier = androidx.compose.foundation.layout.f_2.d(androidx.compose.foundation.layout.e_2.j(companion,
                    0.0F, a4.s_2.f(R.dimen.zf_size_14dp, composer), 0.0F, 0.0F, 13), 1.0F);
            // Spend limit row: the same opening sequence, with its own measure policy, locals and
            // key hash.
            composer.e(693286680);
            MeasurePolicy spendLimitRowPolicy = h2.a2_2.a(rowArrangement, rowAlignment, composer);
            composer.e(-1323940314);
            int spendLimitRowKeyHash = composer.C();
            CompositionLocalMap spendLimitRowLocals = composer.x();
            ComposableLambda spendLimitRowContent = d4.w_2.a(spendLimitRowModifier);
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(nodeConstructor);
            } else {
                composer.z();
            }
            iu.v_2.e(spendLimitRowPolicy, setMeasurePolicy, composer);
            iu.v_2.e(spendLimitRowLocals, setLocals, composer);
            if (composer.l() || !tt.l_2.b(composer.f(), Integer.valueOf(spendLimitRowKeyHash))) {
                j.a_2.c(spendLimitRowKeyHash, composer, spendLimitRowKeyHash, setKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, spendLimitRowContent, new y2.p2_2<>(composer), composer, 2058660585);
            String spendLimitLabel = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_spend_limit, composer);
            long spendLimitLabelSize = ev.b_2.l(a4.s_2.f(R.dimen.zf_size_15sp, composer), 4294967296L);
            FormFieldsKt.plainText(spendLimitLabel,
                    h2.b2_2.a(androidx.compose.foundation.layout.e_2.j(companion, 0.0F, 0.0F,
                    a4.s_2.f(R.dimen.zf_size_4dp, composer), 0.0F, 11), 0.6F), null, 0L, spendLimitLabelSize, 0L, 0L, 0, 0,
                    0, composer, 0, 1004);
            String spendLimitAmount = ((IssueRequestVirtualCardUiState) mutableState.getValue()).spendLimitAmount;
            // The amount, the "/ " separator and spendLimitFrequency are passed in that order to
            // f.x0_2.a. A null amount becomes an empty string, while the frequency goes in as
            // read, null included.
            String spendLimitValue = f.x0_2.a(spendLimitAmount == null ? "" : spendLimitAmount, "/ ",
                    ((IssueRequestVirtualCardUiState) mutableState.getValue()).spendLimitFrequency);
            long spendLimitValueSize = ev.b_2.l(a4.s_2.f(R.dimen.zf_size_15sp, composer), 4294967296L);
            FormFieldsKt.captionText(spendLimitValue, h2.b2_2.a(companion, 0.4F), null, 0L, spendLimitValueSize, 0L, 0L,
                    0, null, composer, 0, 492);
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            // Row: maximum limit per transaction
            Modifier maxLimitRowModifier = androidx.compose.foundation.layout.f_2.d(androidx.compose.foundation.layout.e_2.j(companion,
                    0.0F, a4.s_2.f(R.dimen.zf_size_6dp, composer), 0.0F, 0.0F, 13), 1.0F);
            // The last row, for the per-transaction limit, is built like the three before it.
            composer.e(693286680);
            MeasurePolicy maxLimitRowPolicy = h2.a2_2.a(rowArrangement, rowAlignment, composer);
            composer.e(-1323940314);
            int maxLimitRowKeyHash = composer.C();
            CompositionLocalMap maxLimitRowLocals = composer.x();
            ComposableLambda maxLimitRowContent = d4.w_2.a(maxLimitRowModifier);
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(nodeConstructor);
            } else {
                composer.z();
            }
            iu.v_2.e(maxLimitRowPolicy, setMeasurePolicy, composer);
            iu.v_2.e(maxLimitRowLocals, setLocals, composer);
            if (composer.l() || !tt.l_2.b(composer.f(), Integer.valueOf(maxLimitRowKeyHash))) {
                j.a_2.c(maxLimitRowKeyHash, composer, maxLimitRowKeyHash, setKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, maxLimitRowContent, new y2.p2_2<>(composer), composer, 2058660585);
            String maxLimitLabel = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_max_limit_transaction,
                    composer);
            long maxLimitLabelSize = ev.b_2.l(a4.s_2.f(R.dimen.zf_size_15sp, composer), 4294967296L);
            FormFieldsKt.plainText(maxLimitLabel,
                    h2.b2_2.a(androidx.compose.foundation.layout.e_2.j(companion, 0.0F, 0.0F,
                    a4.s_2.f(R.dimen.zf_size_4dp, composer), 0.0F, 11), 0.6F), null, 0L, maxLimitLabelSize, 0L, 0L, 0, 0, 0,
                    composer, 0, 1004);
            String perTransactionLimit = ((IssueRequestVirtualCardUiState) mutableState.getValue()).spendLimitAmountPerTransaction;
            // With no per-transaction limit the value column shows "--" rather than an empty
            // string.
            String maxLimitValue = perTransactionLimit == null ? "--" : perTransactionLimit;
            long maxLimitValueSize = ev.b_2.l(a4.s_2.f(R.dimen.zf_size_15sp, composer), 4294967296L);
            FormFieldsKt.captionText(maxLimitValue, h2.b2_2.a(companion, 0.4F), null, 0L, maxLimitValueSize, 0L, 0L, 0,
                    null, composer, 0, 492);
            composer.F();
            composer.H();
            composer.F();
            composer.F();
            // After the fourth row's own run, this second F, H, F, F run matches the column's
            // opening sequence from the top of the else branch.
            composer.F();
            composer.H();
            composer.F();
            composer.F();
        }
        // Unit is returned both when v() was called and when the column was drawn.
        return Unit.INSTANCE;
    }
}
