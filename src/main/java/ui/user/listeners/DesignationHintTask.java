/*
 * Configures the activity's autocomplete fragment when one is set. Its add-new view gets a
 * FooterClickListener built with 13 and the activity, and its search field gets the designation
 * hint from string resources.
 */
package ui.user.listeners;

import activities.FooterClickListener;
import activities.user.CreateUserActivity;

import app.autocomplete3.AutocompleteFragment;

import kotlin.jvm.internal.Intrinsics;

import com.zoho.expense.R;

public final class DesignationHintTask implements Runnable {
    public final CreateUserActivity activity;

    public DesignationHintTask(CreateUserActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CreateUserActivity createUserActivity = this.activity;
        Intrinsics.checkNotNullParameter(createUserActivity, "this$0");
        AutocompleteFragment autocompleteFragment = createUserActivity.autocompleteFragment;
        if (autocompleteFragment != null) {
            autocompleteFragment.getAddNewDataView().setOnClickListener(new FooterClickListener(13, createUserActivity));
        }
        // The field is read again rather than reused, and each step is skipped on its own when the
        // fragment is null.
        AutocompleteFragment autocompleteFragment2 = createUserActivity.autocompleteFragment;
        if (autocompleteFragment2 != null) {
            autocompleteFragment2.getSearchEditText().setHint(createUserActivity.getResources().getString(R.string.ze_users_type_or_select_designation));
        }
    }
}
