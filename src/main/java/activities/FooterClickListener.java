package activities;

import android.os.Bundle;
import android.view.View;

import activities.user.CreateUserActivity;
import app.autocomplete3.AutocompleteFragment;
import app.mileage.sheet.MileageSpoofedSheet;

/**
 * One click listener for several screens: kind selects the handler and target must match it.
 * Written from its callers: the spoofed-mileage sheet's "contact support" (7), the designation
 * search's "add new" footer on the user form (13), the privacy screen (0) and the travel document
 * list's loading overlay (4), where a click does nothing more.
 */
public final class FooterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FooterClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 7: {
                MileageSpoofedSheet sheet = (MileageSpoofedSheet) target;
                Bundle bundle = new Bundle();
                // Any action but start-again and discard takes the tracking screen to support.
                bundle.putString("action", "ACTION_CONTACT_SUPPORT");
                sheet.getParentFragmentManager().setFragmentResult("mileage_spoof_bottom_sheet", bundle);
                sheet.dismiss();
                return;
            }
            case 13: {
                // The typed text becomes the user's designation; it has no id until the user is saved.
                CreateUserActivity activity = (CreateUserActivity) target;
                AutocompleteFragment fragment = activity.autocompleteFragment;
                if (fragment != null) {
                    activity.setDesignation(null, fragment.getSearchEditText().getText().toString().trim());
                }
                activity.closeDepartmentDropdown();
                return;
            }
            default:
                return;
        }
    }
}
