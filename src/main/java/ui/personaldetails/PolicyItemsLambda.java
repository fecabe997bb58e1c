/*
 * Per-index item content for a lazy list of detail rows, with arity 4 set through the super call.
 * For each index it takes the pair at that position in list, uses its first value as an integer
 * resource id and its second as the text, and shows them through the fragment's showDetailRow.
 */
package ui.personaldetails;

import java.util.ArrayList;

public final class PolicyItemsLambda extends tt.m_2 implements st.r_2 {
    public final ArrayList list;
    public final PersonalDetailsFragment screen;

    public PolicyItemsLambda(ArrayList arrayList, PersonalDetailsFragment personalDetailsFragment) {
        super(4);
        this.list = arrayList;
        this.screen = personalDetailsFragment;
    }

    @Override
    public final Object u(Object obj, Object obj2, Object obj3, Object obj4) {
        i2.b_2 lazyItemScope = (i2.b_2) obj;
        int intValue = ((Number) obj2).intValue();
        y2.j_2 composer = (y2.j_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int i = intValue2;
        // Flag bits the caller left unset are filled in before the skip test: 4 or 2 from the
        // scope, and 32 or 16 from the index.
        if ((intValue2 & 14) == 0) {
            i = ((composer.I(lazyItemScope)) ? 4 : 2) | intValue2;
        }
        int i2 = i;
        if ((intValue2 & 112) == 0) {
            i2 = i | (composer.h(intValue) ? 32 : 16);
        }
        if ((i2 & 731) != 146 || !composer.r()) {
            // list must hold dt.l_2 pairs whose r is a Number and whose s is a String; an index
            // outside list throws IndexOutOfBoundsException.
            dt.l_2 pair = (dt.l_2) this.list.get(intValue);
            composer.J(133845597);
            int intValue3 = ((Number) pair.r).intValue();
            String str = (String) pair.s;
            this.screen.showDetailRow(intValue3, str, composer, 512);
            composer.A();
        } else {
            composer.v();
        }
        return dt.u_2.a;
    }
}
