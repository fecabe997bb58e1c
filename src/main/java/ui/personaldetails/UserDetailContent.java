/*
 * Fills the personal details lazy column in a fixed order. First comes one detail row per entry of
 * items, then the shared header slot. When showLocations is true and the user has locations, a
 * branches title, one row per location and the shared spacer footer follow. Last, when the user
 * has policies, come a policies heading and one card per policy. Rows appear in the order they are
 * added to lazyListScope, so reordering the calls reorders the screen.
 */
package ui.personaldetails;

import bindings.AuthResult;
import bindings.TabContentBinding;

import java.util.ArrayList;

import lambdas.PolicyKeyLambda;

import model.settings.Branches;
import model.settings.Policy;
import model.settings.users.User;

public final class UserDetailContent implements st.l_2 {
    public final ArrayList items;
    public final boolean showLocations;
    public final PersonalDetailsFragment screen;
    public final User userInfo;

    public UserDetailContent(ArrayList arrayList, boolean z, User user, PersonalDetailsFragment personalDetailsFragment) {
        this.items = arrayList;
        this.showLocations = z;
        this.userInfo = user;
        this.screen = personalDetailsFragment;
    }

    @Override
    public final Object q(Object obj) {
        i2.d0_2 lazyListScope = (i2.d0_2) obj;
        ArrayList<Policy> policies;
        g3.a_2 userHeaderSlot;
        ArrayList<Branches> locations;
        UserDetailContent userDetailContent = this;
        tt.l_2.g(userDetailContent.userInfo, "$userInfo");
        tt.l_2.g(userDetailContent.screen, "this$0");
        tt.l_2.g(lazyListScope, "$this$LazyColumn");
        int size = userDetailContent.items.size();
        TabContentBinding tabContentBinding2 = new TabContentBinding(3, userDetailContent.items);
        ArrayList arrayList = userDetailContent.items;
        PersonalDetailsFragment personalDetailsFragment = userDetailContent.screen;

        // The row count comes from items.size(), and the same list goes to both TabContentBinding
        // and PolicyItemsLambda, which reads each row by index.
        lazyListScope.d(size, null, tabContentBinding2, new g3.a_2(new PolicyItemsLambda(arrayList, personalDetailsFragment), -1091073711, true));
        userHeaderSlot = UserDetailComposables.userHeaderSlot;
        lazyListScope.e(null, null, userHeaderSlot);
        boolean withLocations = userDetailContent.showLocations;
        if(withLocations){
            User locationsOwner = userDetailContent.userInfo;
            locations = locationsOwner.getLocations();
            // A null locations list skips the title, the rows and the footer together, even when
            // showLocations is true.
            if(locations != null){
                SectionLambda locSection1 = new SectionLambda(0, userDetailContent.screen);
                lazyListScope.e(null, null, new g3.a_2(locSection1, -553467296, true));
                int size1 = locations.size();
                AuthResult authResult2 = new AuthResult(locations);
                PersonalDetailsFragment personalDetailsFragment1 = userDetailContent.screen;
                g3.a_2 composableLambda2 = new g3.a_2(new ResponseCallback(locations, personalDetailsFragment1), -1091073711, true);
                lazyListScope.d(size1, null, authResult2, composableLambda2);
                lazyListScope.e(null, null, UserDetailComposables.locationsFooterSlot);
            }
        }
        User policiesOwner = userDetailContent.userInfo;
        policies = policiesOwner.getPolicies();
        // Policies are checked independently of showLocations; a null list omits the heading and
        // cards, while an empty list still shows the heading with no cards.
        if(policies != null) {
            PoliciesHeaderLambda policiesHeaderLambda = new PoliciesHeaderLambda(userDetailContent.screen);
            lazyListScope.e(null, null, new g3.a_2(policiesHeaderLambda, 911355931, true));
            int size2 = policies.size();
            PolicyKeyLambda policyKeyLambda = new PolicyKeyLambda(1, policies);

            PersonalDetailsFragment fragment = userDetailContent.screen;
            User user = userDetailContent.userInfo;
            // Unlike the location rows, the policy row lambda also receives the user.
            g3.a_2 composableLambda31 = new g3.a_2(new BusArrivalCityItemClickListener(policies, fragment, user), -1091073711, true);
            lazyListScope.d(size2, null, policyKeyLambda, composableLambda31);
        }
        return dt.u_2.a;
    }
}
