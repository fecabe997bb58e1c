/*
 * Compose restart lambda that redraws a section heading. It keeps the fragment, heading text and
 * changed flags captured at composition and, when invoked with a composer, calls showSectionTitle
 * with them; the incoming Integer is unboxed but not used.
 */
package ui.personaldetails;

public final class HeadingSectionContent implements kotlin.jvm.functions.Function2 {
    public final int changed;

    public final String headingText;
    public final PersonalDetailsFragment screen;

    public HeadingSectionContent(PersonalDetailsFragment personalDetailsFragment, String str, int i) {
        this.screen = personalDetailsFragment;
        this.headingText = str;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        PersonalDetailsFragment personalDetailsFragment = this.screen;
        tt.l_2.g(personalDetailsFragment, "$tmp0_rcvr");
        String str = this.headingText;
        tt.l_2.g(str, "$headingText");
        // Bit 1 is ORed into the stored flags, and the result goes through e_2.c before
        // showSectionTitle receives it.
        personalDetailsFragment.showSectionTitle(str, composer, com.google.android.material.internal.e_2.c(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
