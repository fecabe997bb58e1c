/*
 * Composes one row of the payment list for a given index: a spacer followed by a PaymentItem. The
 * item's selected state is read from the shared set of selected payments, and it gets a
 * PaymentToggleRunnable that adds or removes that payment when toggled.
 */
package app.advancepayment.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function4;

import java.util.List;
import java.util.Set;

import kotlin.Unit;


import androidx.compose.foundation.lazy.LazyItemScope;

import model.AdvancePayment.Payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import dimens.DimensionResources;

public final class LazyItemContentLambda extends Lambda<Object> implements Function4<Object, Object, Object, Object, Object> {
    public final Object $items;
    /**
     * This state is shared with PaymentToggleRunnable, which writes a new set into it; this class
     * only reads it.
     */
    public final MutableState $selectedItems$delegate;

    public LazyItemContentLambda(List items, MutableState mutableState) {
        super(4);
        $items = items;
        $selectedItems$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty = changed;
        // The two checks ask the composer whether itemScope and index changed only when the
        // incoming changed value carries no answer for them, so the skip test below sees both.
        if ((changed & 14) == 0) {
            dirty = changed | (composer.changed(itemScope) ? 4 : 2);
        }
        if ((dirty & 112) == 0) {
            dirty = dirty | (composer.changed(index) ? 32 : 16);
        }
        // skip when nothing changed and the composer allows skipping
        if ((dirty & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Payment payment = (Payment) ((List) $items).get(index);
            // startReplaceGroup is matched by the endReplaceGroup below on this path; the skip
            // branch opens no group.
            composer.startReplaceGroup(-313611858);
            androidx.compose.foundation.layout.SpacerKt.Spacer(app.ui.components.ComposeValues.height(androidx.compose.ui.Modifier.Companion, DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_12dp, composer)), composer, 0);
            MutableState selectedItems = $selectedItems$delegate;
            // The state value is read here, during composition, so a later change to the selection
            // recomposes this row.
            boolean contains = ((Set) selectedItems.getValue()).contains(payment);
            AdvancePaymentComposables.PaymentItem(payment, contains, new PaymentToggleRunnable(payment, selectedItems), composer, 8, 0);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
