/*
 * Click action for a travel policy. With storage permission granted, it records the policy on the
 * fragment and starts the download; otherwise it shows the permission dialog and leaves
 * travelPolicy unchanged.
 */
package ui.personaldetails;

import app.ui3.PermissionHelper;

import model.settings.Policy;

public final class PolicySelectAction implements kotlin.jvm.functions.Function0 {
    public final PersonalDetailsFragment screen;
    public final Policy policy;

    public PolicySelectAction(PersonalDetailsFragment personalDetailsFragment, Policy policy) {
        this.screen = personalDetailsFragment;
        this.policy = policy;
    }

    @Override
    public final Object invoke() {
        PersonalDetailsFragment personalDetailsFragment = this.screen;
        tt.l_2.g(personalDetailsFragment, "this$0");
        if (PermissionHelper.hasStoragePermission(personalDetailsFragment.requireActivity())) {
            // Assigned first, so travelPolicy already holds this policy when downloadTravelPolicy
            // runs.
            personalDetailsFragment.travelPolicy = this.policy;
            personalDetailsFragment.downloadTravelPolicy();
        } else {
            PermissionHelper.showPermissionDialog(0, personalDetailsFragment.requireActivity());
        }
        return kotlin.Unit.INSTANCE;
    }
}
