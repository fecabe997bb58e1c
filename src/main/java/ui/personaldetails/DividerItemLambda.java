package ui.personaldetails;

import app.ui2.FieldComponents;

public final class DividerItemLambda implements st.q_2 {
    public static final DividerItemLambda INSTANCE = new DividerItemLambda();

    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        i2.b_2 lazyItemScope = (i2.b_2) obj;
        y2.j_2 composer = (y2.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        tt.l_2.g(lazyItemScope, "$this$item");
        // Bits 81 equal to 16 mean the inputs are unchanged; rendering is skipped only if the
        // composer also allows skipping.
        if ((intValue & 81) != 16 || !composer.r()) {
            FieldComponents.verticalSpacer(0.0f, composer, 0, 1);
        } else {
            composer.v();
        }
        return dt.u_2.a;
    }
}
