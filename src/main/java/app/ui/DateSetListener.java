/*
 * Handles a picked start date for one of two screens chosen by tag: 0 sets the out-of-office
 * approver's start date on the fragment, and any other tag sets the from date of a split expense.
 * Each branch stores the picked parts, shows them in the user's date_format preference (MM/dd/yyyy
 * when unset), then updates what depends on them. For the approver, an end date earlier than the
 * new start is moved up to the start; for the split expense, the activity's validateDateRange runs
 * last. The binding and the presenter must already exist, or an
 * UninitializedPropertyAccessException is thrown.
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

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    /**
     * Selects the branch: 0 expects an AddOutOfOfficeApproverFragment as target, and any other
     * value expects a SplitExpenseActivity.
     */
    public final int tag;

    public final Object target;

    public DateSetListener(final int i, final Object t) {
        this.tag = i;
        this.target = t;
    }

    @Override
    public final void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
        final Object target = this.target;
        switch (this.tag) {
            case 0:
                final AddOutOfOfficeApproverFragment fragment = (AddOutOfOfficeApproverFragment) target;
                Intrinsics.checkNotNullParameter((Object) fragment, "this$0");
                // The picked parts are saved on the fragment first, because every formatted value
                // below is built from these fields.
                fragment.startDay = dayOfMonth;
                fragment.startMonth = monthOfYear;
                fragment.startYear = year;
                final String stringPref = fragment.getPref().getString("date_format", "MM/dd/yyyy");
                final AddOutOfOfficeApproverBinding binding = fragment.mBinding;
                if (binding != null) {
                    binding.emptyText.setText((CharSequence) ExpenseUtil.formatDate(fragment.startYear, fragment.startMonth, fragment.startDay, stringPref));
                    final AddOutOfOfficeApproverBinding binding2 = fragment.mBinding;
                    if (binding2 != null) {
                        binding2.emptyText.setError((CharSequence) null);
                        // The delegate details receive the date twice: once in yyyy-MM-dd and once
                        // in the user's display format.
                        fragment.delegateDetails.setStartDate(ExpenseUtil.formatDate(fragment.startYear, fragment.startMonth, fragment.startDay, "yyyy-MM-dd"));
                        fragment.delegateDetails.setStartDateFormatted(ExpenseUtil.formatDate(fragment.startYear, fragment.startMonth, fragment.startDay, stringPref));
                        // A start date after the current end date moves the end date along with it
                        if (ExpenseUtil.formatDate(fragment.startYear, fragment.startMonth, fragment.startDay, "yyyy-MM-dd").compareTo(ExpenseUtil.formatDate(fragment.endYear, fragment.endMonth, fragment.endDay, "yyyy-MM-dd")) <= 0) {
                            // Reached when the start is on or before the end. The check compares
                            // the yyyy-MM-dd strings lexicographically, and for text in that
                            // layout this order matches date order: day "-03" against day "-09" of
                            // the same month compares as smaller, so the end is kept.
                            return;
                        }
                        final AddOutOfOfficeApproverBinding binding3 = fragment.mBinding;
                        if (binding3 != null) {
                            // Otherwise the end date shown in headerText and stored on the
                            // delegate details is replaced by the start date in both formats, and
                            // any error on the end field is cleared.
                            binding3.headerText.setText((CharSequence) ExpenseUtil.formatDate(fragment.startYear, fragment.startMonth, fragment.startDay, stringPref));
                            final AddOutOfOfficeApproverBinding binding4 = fragment.mBinding;
                            if (binding4 != null) {
                                binding4.headerText.setError((CharSequence) null);
                                fragment.delegateDetails.setEndDate(ExpenseUtil.formatDate(fragment.startYear, fragment.startMonth, fragment.startDay, "yyyy-MM-dd"));
                                fragment.delegateDetails.setEndDateFormatted(ExpenseUtil.formatDate(fragment.startYear, fragment.startMonth, fragment.startDay, stringPref));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            default:
                int i;
                final SplitExpenseActivity activity = (SplitExpenseActivity) target;
                i = SplitExpenseActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final ExpenseFormPresenter presenter = activity.mPstr;
                if (presenter != null) {
                    // The month arrives zero-based from DatePicker and is stored unchanged; the
                    // formatter receives it in that form. The presenter keeps the start date as
                    // loadedCount (year), totalCount (month) and pageLimit (day).
                    presenter.setLoadedCount(year);
                    presenter.setTotalCount(monthOfYear);
                    presenter.setPageLimit(dayOfMonth);
                    // Here the display format comes from the presenter's preferences, while the
                    // approver branch reads it from the fragment's.
                    final String stringPref2 = presenter.getPreferences().getString("date_format", "MM/dd/yyyy");
                    final ExpenseFormPresenter presenter2 = activity.mPstr;
                    if (presenter2 != null) {
                        // The date is formatted from the values just stored on the presenter, so
                        // the field shows exactly what was saved.
                        final String formatDate = ExpenseUtil.formatDate(presenter2.getLoadedCount(), presenter2.getTotalCount(), presenter2.getPageLimit(), stringPref2);
                        final SplitExpenseBinding splitBinding = activity.mBinding;
                        if (splitBinding != null) {
                            splitBinding.fromDateValue.setText((CharSequence) formatDate);
                            final SplitExpenseBinding splitBinding2 = activity.mBinding;
                            if (splitBinding2 != null) {
                                // The to-date field is made fully opaque once a from date exists,
                                // and the range is then checked with the new start in place.
                                splitBinding2.toDateValue.setAlpha(1.0f);
                                activity.validateDateRange();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                        throw null;
                    }
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
        }
    }
}
