package ui.personaldetails;

import app.ui3.PermissionHelper;

import model.settings.Policy;

public final class PolicySelectAction implements st.a_2 {
    public final PersonalDetailsFragment screen;
    public final Policy policy;

    public PolicySelectAction(PersonalDetailsFragment personalDetailsFragment, Policy policy) {
        this.screen = personalDetailsFragment;
        this.policy = policy;
    }

    @Override
    public final Object a() {
        PersonalDetailsFragment personalDetailsFragment = this.screen;
        tt.l_2.g(personalDetailsFragment, "this$0");
        // Without storage permission the policy is not stored and the permission dialog is shown
        // instead of downloading.
        if (PermissionHelper.hasStoragePermission(personalDetailsFragment.u0())) {
            // The chosen policy must be stored before the download reads it.
            personalDetailsFragment.travelPolicy = this.policy;
            personalDetailsFragment.downloadTravelPolicy();
        } else {
            PermissionHelper.showPermissionDialog(0, personalDetailsFragment.u0());
        }
        return dt.u_2.a;
    }
}
