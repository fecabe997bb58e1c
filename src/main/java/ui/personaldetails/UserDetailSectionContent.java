/*
 * Restart lambda for the item list. It keeps the fragment, item list, user, locations flag and
 * changed flags, and replays showItemList with them when invoked with a composer. The Integer
 * argument is only touched through getClass, so a null there throws NullPointerException.
 */
package ui.personaldetails;

import java.util.ArrayList;

import model.settings.users.User;

public final class UserDetailSectionContent implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final ArrayList list;
    public final PersonalDetailsFragment screen;
    public final User userInfo;
    public final boolean showLocations;

    public UserDetailSectionContent(PersonalDetailsFragment personalDetailsFragment, ArrayList arrayList, User user, boolean z, int i) {
        this.screen = personalDetailsFragment;
        this.list = arrayList;
        this.userInfo = user;
        this.showLocations = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        PersonalDetailsFragment personalDetailsFragment = this.screen;
        tt.l_2.g(personalDetailsFragment, "$tmp0_rcvr");
        ArrayList arrayList = this.list;
        User user = this.userInfo;
        tt.l_2.g(user, "$userInfo");

        // Bit 1 is ORed into the stored flags, and the result passes through e_2.c before
        // showItemList receives it.
        int intBits = com.google.android.material.internal.e_2.c(this.changed | 1);
        personalDetailsFragment.showItemList(arrayList, user, this.showLocations, composer, intBits);

        return kotlin.Unit.INSTANCE;
    }
}
