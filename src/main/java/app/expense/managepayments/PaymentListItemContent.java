package app.expense.managepayments;

import a4.m0_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.advancepayment.ui.AdvancePaymentComposables;

import kotlin.Unit;

import java.util.List;

import model.AdvancePayment.Payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

/**
 * Row content for one payment in the lazy list, with a launcher that refreshes the UI on return.
 */
public final class PaymentListItemContent extends Lambda implements Function4 {
    public final Object $payments;
    public final Function1 $onAction;
    public final boolean $canEdit;
    public final boolean $showRefunds;

    public PaymentListItemContent(List list, Function1 onAction, boolean canEdit, boolean showRefunds) {
        super(4);
        this.$payments = list;
        this.$onAction = onAction;
        this.$canEdit = canEdit;
        this.$showRefunds = showRefunds;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        i2.b_2 item = (i2.b_2) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.I(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Index change state fills bits 0x70 (32 changed, 16 same); the row skips only when the
        // 0x2db mask gives 146.
        if ((((changed & 0x70) == 0 ? dirty | (composer.h(index) ? 32 : 16) : dirty) & 0x2db) == 146 && composer.r()) {
            composer.v();
        } else {
            Payment payment = (Payment) ((List) this.$payments).get(index);
            composer.J(813489883);
            Context context = (Context) composer.y(AndroidCompositionLocals_androidKt.b_4);
            e0.e_2 contract = new e0.e_2();
            composer.J(-1082131452);
            Function1 onAction = this.$onAction;
            boolean onActionChanged = composer.I(onAction);
            Object remembered = composer.f();
            // The result handler is rebuilt only when onAction changes, so the launcher keeps a
            // stable callback.
            if (onActionChanged || remembered == Composer.Companion.a) {
                remembered = new ActivityResultHandler(onAction);
                composer.B(remembered);
            }
            Function1 onResult = (Function1) remembered;
            composer.A();
            b0.k_2 launcher = m0_2.A(contract, onResult, composer);
            AdvancePaymentComposables.PaymentItem(payment, false, new OpenPaymentDetailsAction(this.$canEdit, this.$showRefunds, context, payment, launcher), composer, 8, 2);
            composer.A();
        }
        return Unit.INSTANCE;
    }
}
