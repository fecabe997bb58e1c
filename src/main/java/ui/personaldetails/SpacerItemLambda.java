package ui.personaldetails;

import app.ui2.FieldComponents;

public final class SpacerItemLambda implements st.q_2 {
    public static final SpacerItemLambda INSTANCE = new SpacerItemLambda();

    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        i2.b_2 lazyItemScope = (i2.b_2) obj;
        y2.j_2 composer = (y2.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        tt.l_2.g(lazyItemScope, "$this$item");
        // Same skip test as the divider item: unchanged inputs with skipping allowed reuse the
        // previous output.
        if ((intValue & 81) != 16 || !composer.r()) {
            FieldComponents.verticalSpacer(0.0f, composer, 0, 1);
        } else {
            composer.v();
        }
        return dt.u_2.a;
    }
}
