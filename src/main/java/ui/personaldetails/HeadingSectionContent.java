package ui.personaldetails;

public final class HeadingSectionContent implements st.p_2 {
    public final int changed;

    public final String headingText;
    public final PersonalDetailsFragment screen;

    public HeadingSectionContent(PersonalDetailsFragment personalDetailsFragment, String str, int i) {
        this.screen = personalDetailsFragment;
        this.headingText = str;
        this.changed = i;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        ((Integer) obj2).intValue();
        PersonalDetailsFragment personalDetailsFragment = this.screen;
        tt.l_2.g(personalDetailsFragment, "$tmp0_rcvr");
        String str = this.headingText;
        tt.l_2.g(str, "$headingText");
        // Recomposes a section title; the changed flags get the low bit forced on.
        personalDetailsFragment.showSectionTitle(str, composer, com.google.android.material.internal.e_2.c(this.changed | 1));
        return dt.u_2.a;
    }
}
