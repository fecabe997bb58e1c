/*
 * Compose restart lambda for one detail row. It stores the fragment, label resource id, label
 * value and changed flags, and replays showDetailRow with them when invoked; the incoming Integer
 * is unboxed but ignored.
 */
package ui.personaldetails;

public final class LabelSectionContent implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int labelResId;
    public final String labelValue;
    public final PersonalDetailsFragment screen;

    public LabelSectionContent(PersonalDetailsFragment personalDetailsFragment, int i, String str, int i2) {
        this.screen = personalDetailsFragment;
        this.labelResId = i;
        this.labelValue = str;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        PersonalDetailsFragment personalDetailsFragment = this.screen;
        tt.l_2.g(personalDetailsFragment, "$tmp0_rcvr");
        String str = this.labelValue;
        tt.l_2.g(str, "$labelValue");

        // As in the other restart lambdas, bit 1 is ORed into the stored flags and passed through
        // e_2.c.
        personalDetailsFragment.showDetailRow(this.labelResId, str, composer, com.google.android.material.internal.e_2.c(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
