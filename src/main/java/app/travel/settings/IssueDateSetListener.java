/*
 * Handles a newly picked issue date and keeps the valid and expiry dates in step with it. It
 * writes the date to the form fields, the on-screen issued date and both issued date strings on
 * the view model's document. It also moves the valid or expiry date to the picked day when either
 * would otherwise fall before it.
 */
package app.travel.settings;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.widget.DatePicker;

import app.binding.AbstractFormBinding;

import app.common.ExpenseUtil;

import settings.traveldocuments.model.TravelDocumentDetails;

public final class IssueDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final TravelDocumentFormFragment fragment;

    public IssueDateSetListener(TravelDocumentFormFragment travelDocumentFormFragment) {
        this.fragment = travelDocumentFormFragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        TravelDocumentDetails travelDocument;
        TravelDocumentDetails travelDocument2;
        TravelDocumentFormFragment fragment = this.fragment;
        // The user's display format, or MM/dd/yyyy when none is stored, is used only for the shown
        // and formatted issued date; comparisons and the stored issued date use yyyy-MM-dd.
        String dateFormat = fragment.getPreferences().getString("date_format", "MM/dd/yyyy");
        AbstractFormBinding abstractFormBinding = fragment.mBinding;
        // This compares the valid date with the previous issued date, so it must run before the
        // issued fields are overwritten below. A valid date that matched the old issue date
        // follows it to the new one.
        if (!TextUtils.isEmpty(abstractFormBinding.validDate.getText()) && ExpenseUtil.formatDate(fragment.validYear, fragment.validMonth, fragment.validDay, "yyyy-MM-dd").equals(ExpenseUtil.formatDate(fragment.issuedYear, fragment.issuedMonth, fragment.issuedDay, "yyyy-MM-dd"))) {
            fragment.validDay = dayOfMonth;
            fragment.validMonth = month;
            fragment.validYear = year;
            fragment.updateValidDate();
        }
        fragment.issuedDay = dayOfMonth;
        fragment.issuedMonth = month;
        fragment.issuedYear = year;
        AbstractFormBinding abstractFormBinding2 = fragment.mBinding;
        // An expiry date earlier than the new issue date is moved to the picked day; an empty
        // expiry field is left empty.
        if (!TextUtils.isEmpty(abstractFormBinding2.expiryDate.getText()) && ExpenseUtil.formatDate(fragment.expiryYear, fragment.expiryMonth, fragment.expiryDay, "yyyy-MM-dd").compareTo(ExpenseUtil.formatDate(fragment.issuedYear, fragment.issuedMonth, fragment.issuedDay, "yyyy-MM-dd")) < 0) {
            fragment.expiryDay = dayOfMonth;
            fragment.expiryMonth = month;
            fragment.expiryYear = year;
            fragment.updateExpiryDate();
        }
        AbstractFormBinding abstractFormBinding3 = fragment.mBinding;
        String formattedIssueDate = ExpenseUtil.formatDate(fragment.issuedYear, fragment.issuedMonth, fragment.issuedDay, dateFormat);
        abstractFormBinding3.issuedDate.setText(formattedIssueDate);
        AbstractFormBinding abstractFormBinding4 = fragment.mBinding;
        // Clearing the error removes any message left on the issued date field now that it holds a
        // value.
        abstractFormBinding4.issuedDate.setError(null);
        AbstractFormBinding abstractFormBinding5 = fragment.mBinding;
        TravelDocumentViewModel travelDocumentViewModel = abstractFormBinding5.viewModel;
        // Each document write is skipped when the binding has no view model or the view model has
        // no document, while the form fields and screen still update.
        if (travelDocumentViewModel != null && (travelDocument2 = travelDocumentViewModel.travelDocument) != null) {
            travelDocument2.setIssuedDate(ExpenseUtil.formatDate(fragment.issuedYear, fragment.issuedMonth, fragment.issuedDay, "yyyy-MM-dd"));
        }
        AbstractFormBinding abstractFormBinding6 = fragment.mBinding;
        TravelDocumentViewModel travelDocumentViewModel2 = abstractFormBinding6.viewModel;
        if (travelDocumentViewModel2 != null && (travelDocument = travelDocumentViewModel2.travelDocument) != null) {
            travelDocument.setIssuedDateFormatted(ExpenseUtil.formatDate(fragment.issuedYear, fragment.issuedMonth, fragment.issuedDay, dateFormat));
        }
        AbstractFormBinding abstractFormBinding7 = fragment.mBinding;
        // The valid date may not lie before the issued date
        if (TextUtils.isEmpty(abstractFormBinding7.validDate.getText()) || ExpenseUtil.formatDate(fragment.validYear, fragment.validMonth, fragment.validDay, "yyyy-MM-dd").compareTo(ExpenseUtil.formatDate(fragment.issuedYear, fragment.issuedMonth, fragment.issuedDay, "yyyy-MM-dd")) < 0) {
            // Also reached when the valid field is empty, so picking an issue date fills a blank
            // valid date with the same day.
            fragment.validDay = dayOfMonth;
            fragment.validMonth = month;
            fragment.validYear = year;
            fragment.updateValidDate();
        }
    }
}
