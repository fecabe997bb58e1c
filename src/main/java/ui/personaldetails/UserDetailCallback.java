/*
 * Single-argument callback chosen by variant. Variant 0 receives a loaded User, clears the
 * fragment's loading state and binds the user. Any other variant receives the zip code text and
 * forwards it to the virtual card view model as a ZipCodeChanged event. A target that does not
 * match its variant throws ClassCastException.
 */
package ui.personaldetails;

import card.ui.state.CardEvent;
import card.ui.state.IssueRequestVirtualCardViewModel;

import model.settings.users.User;

public final class UserDetailCallback implements st.l_2 {
    public final int variant;
    public final Object target;

    public UserDetailCallback(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object q(Object obj) {
        switch (this.variant) {
            case 0:
                User user = (User) obj;
                PersonalDetailsFragment personalDetailsFragment = (PersonalDetailsFragment) this.target;
                tt.l_2.g(personalDetailsFragment, "this$0");
                // Loading is switched off before bindUser runs.
                personalDetailsFragment.setLoading(false);
                tt.l_2.d(user);
                personalDetailsFragment.bindUser(user);
                break;
            default:
                IssueRequestVirtualCardViewModel issueRequestVirtualCardViewModel = (IssueRequestVirtualCardViewModel) this.target;
                tt.l_2.g(issueRequestVirtualCardViewModel, "$viewModel");
                tt.l_2.g((String) obj, "it");
                issueRequestVirtualCardViewModel.onEvent(new CardEvent.ZipCodeChanged((String) obj));
                break;
        }
        return dt.u_2.a;
    }
}
