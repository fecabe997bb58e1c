/*
 * Lazy-list item content that shows the associated-policies heading: the string resource is
 * resolved through the composer and handed to the fragment's showSectionTitle.
 */
package ui.personaldetails;

import androidx.compose.foundation.lazy.layout.n0_2;

import com.zoho.expense.R;

public final class PoliciesHeaderLambda implements kotlin.jvm.functions.Function3 {
    public final PersonalDetailsFragment screen;

    public PoliciesHeaderLambda(PersonalDetailsFragment personalDetailsFragment) {
        this.screen = personalDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        tt.l_2.g(lazyItemScope, "$this$item");
        // The heading is drawn unless the changed flags mark nothing changed and the composer
        // allows skipping, in which case the group is skipped.
        if ((intValue & 81) != 16 || !composer.getSkipping()) {
            String f = n0_2.f(R.string.ze_associated_policies, composer);
            screen.showSectionTitle(f, composer, 64);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
