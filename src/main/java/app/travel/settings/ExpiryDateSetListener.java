/*
 * Date picker listener that stores the picked date as the form's valid date and refreshes it. If
 * the expiry field already holds a date earlier than the new valid date, it then moves the expiry
 * date to the same day.
 */
package app.travel.settings;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.widget.DatePicker;

import app.binding.AbstractFormBinding;

import app.common.ExpenseUtil;

public final class ExpiryDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final TravelDocumentFormFragment fragment;

    public ExpiryDateSetListener(TravelDocumentFormFragment travelDocumentFormFragment) {
        this.fragment = travelDocumentFormFragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        TravelDocumentFormFragment fragment = this.fragment;
        fragment.validDay = dayOfMonth;
        fragment.validMonth = month;
        fragment.validYear = year;
        fragment.updateValidDate();
        AbstractFormBinding abstractFormBinding = fragment.mBinding;
        // Both dates are formatted as yyyy-MM-dd, so plain string comparison follows calendar
        // order. For example, a valid string with month part 05 against an expiry with month part
        // 03 in the same year gives a positive result, and expiry becomes the picked day. An empty
        // expiry field skips the check and stays empty.
        if (!TextUtils.isEmpty(abstractFormBinding.expiryDate.getText()) && ExpenseUtil.formatDate(fragment.validYear, fragment.validMonth, fragment.validDay, "yyyy-MM-dd").compareTo(ExpenseUtil.formatDate(fragment.expiryYear, fragment.expiryMonth, fragment.expiryDay, "yyyy-MM-dd")) > 0) {
            fragment.expiryDay = dayOfMonth;
            fragment.expiryMonth = month;
            fragment.expiryYear = year;
            fragment.updateExpiryDate();
        }
    }
}
