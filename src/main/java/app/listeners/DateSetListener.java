/*
 * Takes the date picked for an advance payment and writes the day, month and year into the owning
 * RecordAdvancePayment before the date field is refreshed. The exchange rate is fetched again only
 * when the stored currency code differs from the selected currency's code.
 */
package app.listeners;

import activities.advancepayment.RecordAdvancePayment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import kotlin.jvm.internal.Intrinsics;

import model.settings.Currency.Currency;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final RecordAdvancePayment owner;

    public DateSetListener(RecordAdvancePayment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        int defaultIndex = RecordAdvancePayment.DEFAULT_INDEX;
        RecordAdvancePayment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Values are stored exactly as the picker reports them, so month stays zero-based (0 is
        // January).
        owner.dayOfMonth = dayOfMonth;
        owner.month = month;
        owner.year = year;
        owner.updateDateField();
        String currencyCode = owner.currencyCode;
        Currency selectedCurrency = owner.selectedCurrency;
        // Intrinsics.areEqual treats two nulls as equal, so a null code with no selected currency
        // triggers no fetch.
        if (!Intrinsics.areEqual(currencyCode, selectedCurrency != null ? selectedCurrency.getCurrency_code() : null)) {
            owner.fetchExchangeRate();
        }
    }
}
