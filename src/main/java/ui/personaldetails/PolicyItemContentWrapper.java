/*
 * Restart lambda for a travel policy card. It stores the title, active state, policy and two flag
 * words, and replays showTravelPolicyCard with them when invoked with a composer.
 */
package ui.personaldetails;

import model.settings.Policy;

public final class PolicyItemContentWrapper implements kotlin.jvm.functions.Function2 {
    public final int changed1;
    public final int changed2;
    public final Policy policy;
    public final boolean isActive;
    public final String title;
    public final PersonalDetailsFragment screen;

    public PolicyItemContentWrapper(PersonalDetailsFragment personalDetailsFragment, String str, boolean z, Policy policy, int i, int i2) {
        this.screen = personalDetailsFragment;
        this.title = str;
        this.isActive = z;
        this.policy = policy;
        this.changed1 = i;
        this.changed2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        PersonalDetailsFragment personalDetailsFragment = this.screen;
        tt.l_2.g(personalDetailsFragment, "$tmp0_rcvr");
        String str = this.title;
        // Only changed1 gets bit 1 and passes through e_2.c; changed2 is forwarded unchanged.
        int intBits = com.google.android.material.internal.e_2.c(this.changed1 | 1);
        personalDetailsFragment.showTravelPolicyCard(str, this.isActive, this.policy, composer, intBits, this.changed2);
        return kotlin.Unit.INSTANCE;
    }
}
