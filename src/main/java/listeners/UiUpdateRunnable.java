/*
 * Deferred UI task picked by kind. Kind 0 resets a spinner to its first item, kind 2 shows a long
 * toast with a saved-message string, and every other kind makes the add-new-data view of a
 * create-user screen's autocomplete fragment visible. The captured object must be the type that
 * its kind casts to.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;
import activities.user.CreateUserActivity;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import app.lookup.AutocompleteAdapter;

import com.zoho.expense.R;

import kotlin.jvm.internal.Intrinsics;

import app.autocomplete3.AutocompleteFragment;

public final class UiUpdateRunnable implements Runnable {
    public final int kind;
    public final Object captured;

    public UiUpdateRunnable(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object value = this.captured;
        switch (kind) {
            case 0:
                int requestCode = BaseRecordExpense.REQUEST_CODE;
                AppCompatSpinner appCompatSpinner = (AppCompatSpinner) value;
                Intrinsics.checkNotNullParameter(appCompatSpinner, "$customDropdown");
                // Position 0 selects the spinner's first entry.
                appCompatSpinner.setSelection(0);
                return;
            case 2:
                Context context = (Context) value;
                Intrinsics.checkNotNullParameter(context, "$context");
                // The duration value 1 is Toast.LENGTH_LONG.
                Toast.makeText(context, context.getResources().getString(R.string.livechat_message_saved), 1).show();
                return;
            default:
                int userRequestCode = CreateUserActivity.REQUEST_CODE;
                CreateUserActivity createUserActivity = (CreateUserActivity) value;
                Intrinsics.checkNotNullParameter(createUserActivity, "this$0");
                AutocompleteFragment autocompleteFragment = createUserActivity.autocompleteFragment;
                // When the fragment is not set, nothing happens.
                if (autocompleteFragment != null) {
                    // The value 0 is View.VISIBLE.
                    autocompleteFragment.getAddNewDataView().setVisibility(0);
                    return;
                }
                return;
        }
    }
}
