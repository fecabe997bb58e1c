package app.mileage.ui;

import activities.expense.baseexpense.BaseRecordExpenseBinding;

import app.card.ui.ActivateCardAction3;

import app.binding.ExchangeRateBinding;
import app.binding.FormBinding2;
import app.binding.FormLayoutBinding2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 opens the start picker, kind 1 looks up a binding, any other kind runs an
 * ActivateCardAction3.
 */
public final class StartTimePickerLookup implements Function0 {
    public final int kind;
    public final Object target;

    public StartTimePickerLookup(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((MutableState) obj, "$showStartTimePicker");
                ((MutableState) obj).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                int i = BaseRecordExpenseBinding.DEFAULT_FLAG;
                BaseRecordExpenseBinding baseRecordExpenseBinding = (BaseRecordExpenseBinding) obj;
                Intrinsics.checkNotNullParameter(baseRecordExpenseBinding, "this$0");
                ExchangeRateBinding exchangeRateBinding = null;
                FormBinding2 formBinding2 = baseRecordExpenseBinding.adapterHolder;
                // Uses adapterHolder.taxBinding first, otherwise viewState.paymentSection; null if
                // both are absent, with no third fallback.
                if (formBinding2 == null || (exchangeRateBinding = formBinding2.taxBinding) == null) {
                    FormLayoutBinding2 formLayoutBinding2 = baseRecordExpenseBinding.viewState;
                    exchangeRateBinding = formLayoutBinding2 != null ? formLayoutBinding2.paymentSection : null;
                }
                return exchangeRateBinding;
            default:
                ((ActivateCardAction3) obj).invoke();
                return Unit.INSTANCE;
        }
    }
}
