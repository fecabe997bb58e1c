/*
 * Composes one lazy-list row per payment index: it looks up the payment, registers an
 * activity-result launcher and renders AdvancePaymentComposables.PaymentItem with an
 * OpenPaymentDetailsAction. Results from the launched activity come back through a remembered
 * ActivityResultHandler, which sends RefreshUI through onAction. As a result, returning from the
 * details screen refreshes the UI.
 */
package app.expense.managepayments;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.lazy.LazyItemScope;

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
        LazyItemScope item = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // The bits under 0xe describe item and the bits under 0x70 describe index. When a slot is
        // 0, the composer is asked, adding 4 or 32 if the value changed and 2 or 16 if not.
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Example: changed 128 with item and index unchanged becomes 128|2|16 = 146, and 146 &
        // 0x2db is 146, so the row is skipped while the composer is skipping.
        if ((((changed & 0x70) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // index must be within the captured list, or List.get throws.
            Payment payment = (Payment) ((List) this.$payments).get(index);
            composer.startReplaceGroup(813489883);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
            composer.startReplaceGroup(-1082131452);
            Function1 onAction = this.$onAction;
            boolean onActionChanged = composer.changed(onAction);
            Object remembered = composer.rememberedValue();
            // The handler is rebuilt only when onAction changes or nothing is remembered yet, so
            // the launcher keeps a stable callback between recompositions.
            if (onActionChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActivityResultHandler(onAction);
                composer.updateRememberedValue(remembered);
            }
            Function1 onResult = (Function1) remembered;
            composer.endReplaceGroup();
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, 0);
            // The details action is built afresh on each recomposition and captures this row's
            // payment, context and launcher.
            AdvancePaymentComposables.PaymentItem(payment, false, new OpenPaymentDetailsAction(this.$canEdit, this.$showRefunds, context, payment, launcher), composer, 8, 2);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
