/*
 * Handles a picked end date for the same two screens as the start date listener: tag 0 sets the
 * out-of-office approver's end date, and any other tag sets the to date of a split expense. The
 * approver branch stores the parts on the fragment, shows them in headerText in the user's
 * date_format preference, and writes both a yyyy-MM-dd form and a display form to the delegate
 * details, without comparing against the start date. The split expense branch stores the parts on
 * the presenter, shows them in toDateValue and runs validateDateRange.
 */
package app.ui;

import activities.expense.splitexpense.SplitExpenseActivity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.binding.AddOutOfOfficeApproverBinding;
import app.binding.SplitExpenseBinding;
import app.common.ExpenseUtil;
import kotlin.jvm.internal.Intrinsics;
import app.ui.listeners.ExpenseFormPresenter;

public final class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * 0 expects an AddOutOfOfficeApproverFragment as target; any other value expects a
     * SplitExpenseActivity.
     */
    public final int tag;
    public final Object target;

    public EndDateSetListener(final int i, final Object t) {
        this.tag = i;
        this.target = t;
    }

    @Override
    public final void onDateSet(final DatePicker view, final int año, final int monthOfYear, final int dayOfMonth) {
        final Object target = this.target;
        switch (this.tag) {
            default:
                final SplitExpenseActivity activity = (SplitExpenseActivity) target;
                int default_TYPE = SplitExpenseActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The presenter keeps the end date as scrollPosition (year), pageCursor (month)
                // and nextOffset (day).
                ExpenseFormPresenter presenter = activity.mPstr;
                if (presenter != null) {
                    presenter.setScrollPosition(año);
                    presenter.setPageCursor(monthOfYear);
                    presenter.setNextOffset(dayOfMonth);
                    final String date_format = presenter.getPreferences().getString("date_format", "MM/dd/yyyy");
                    // The presenter is read again before formatting, and a missing one at either
                    // read ends in the same exception below.
                    presenter = activity.mPstr;
                    if (presenter != null) {
                        final String formatDate = ExpenseUtil.formatDate(presenter.getScrollPosition(), presenter.getPageCursor(), presenter.getNextOffset(), date_format);
                        final SplitExpenseBinding splitBinding = activity.mBinding;
                        if (splitBinding != null) {
                            splitBinding.toDateValue.setText((CharSequence)formatDate);
                            // The range check runs only after the field is updated, with the new
                            // end already stored on the presenter.
                            activity.validateDateRange();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                // Reached only when mPstr is unset at either read.
                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                throw null;
            case 0:
                final AddOutOfOfficeApproverFragment fragment = (AddOutOfOfficeApproverFragment) target;
                Intrinsics.checkNotNullParameter((Object)fragment, "this$0");
                // The month stays zero-based as DatePicker gives it, the same form in which the
                // start listener stores it.
                fragment.endDay = dayOfMonth;
                fragment.endMonth = monthOfYear;
                fragment.endYear = año;
                final String stringPref = fragment.getPref().getString("date_format", "MM/dd/yyyy");
                final AddOutOfOfficeApproverBinding binding = fragment.mBinding;
                if (binding != null) {
                    binding.headerText.setText((CharSequence)ExpenseUtil.formatDate(fragment.endYear, fragment.endMonth, fragment.endDay, stringPref));
                    final AddOutOfOfficeApproverBinding binding2 = fragment.mBinding;
                    if (binding2 != null) {
                        binding2.headerText.setError((CharSequence)null);
                        fragment.delegateDetails.setEndDate(ExpenseUtil.formatDate(fragment.endYear, fragment.endMonth, fragment.endDay, "yyyy-MM-dd"));
                        fragment.delegateDetails.setEndDateFormatted(ExpenseUtil.formatDate(fragment.endYear, fragment.endMonth, fragment.endDay, stringPref));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
        }
    }
}
