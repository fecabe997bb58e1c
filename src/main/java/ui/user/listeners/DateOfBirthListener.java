/*
 * Handles a date picked for the date of birth. The day, month and year go into the activity's dob
 * fields, and summaryLabel shows the date in the date_format preference, or MM/dd/yyyy when none
 * is stored. dateOfBirth receives a yyyy-MM-dd form. When the presenter holds a user, both forms
 * are copied onto it.
 */
package ui.user.listeners;

import activities.user.CreateUserActivity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.binding.ItemFormBinding;
import app.common.ExpenseUtil;

import kotlin.jvm.internal.Intrinsics;

import model.settings.users.User;

public final class DateOfBirthListener implements DatePickerDialog.OnDateSetListener {
    public final CreateUserActivity activity;

    public DateOfBirthListener(CreateUserActivity activity) {
        this.activity = activity;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        CreateUserActivity createUserActivity = this.activity;
        Intrinsics.checkNotNullParameter(createUserActivity, "this$0");
        // DatePickerDialog reports month zero-based, 0 for January through 11 for December, and
        // the value is stored and formatted without adjustment.
        createUserActivity.dobDay = day;
        createUserActivity.dobMonth = month;
        createUserActivity.dobYear = year;
        ItemFormBinding mBinding = createUserActivity.binding;
        if (mBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The preference is read on every pick, so a changed date format applies the next time a
        // date is chosen.
        String string = createUserActivity.requirePrefs().getString("date_format", "MM/dd/yyyy");
        String dateString = ExpenseUtil.formatDate(createUserActivity.dobYear, createUserActivity.dobMonth, createUserActivity.dobDay, string);
        mBinding.summaryLabel.setText(dateString);
        createUserActivity.dateOfBirth = ExpenseUtil.formatDate(createUserActivity.dobYear, createUserActivity.dobMonth, createUserActivity.dobDay, "yyyy-MM-dd");
        // A missing presenter throws UninitializedPropertyAccessException only after the fields,
        // label and dateOfBirth have already been updated.
        CreateUserPresenter presenter = createUserActivity.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        }
        User user = presenter.user;
        if (user != null) {
            ItemFormBinding mBinding2 = createUserActivity.binding;
            if (mBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // The formatted value is read from summaryLabel right after setText, so the user
            // receives exactly the displayed text.
            user.setDate_of_birth_formatted(mBinding2.summaryLabel.getText().toString());
        }
        CreateUserPresenter presenter2 = createUserActivity.presenter;
        if (presenter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        }
        User user2 = presenter2.user;
        if (user2 != null) {
            String dateOfBirth = createUserActivity.dateOfBirth;
            user2.setDate_of_birth(dateOfBirth);
        }
    }
}
