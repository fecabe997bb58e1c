/*
 * Holds one shared composable lambda, statusItemLambda, used as a lazy-list item body that draws
 * StatusComposables.statusIndicator with fixed arguments. The stateless ItemContent singleton is
 * wrapped once in the static initializer with key 2070031148, so every caller shares the same
 * instance.
 */
package app.card.ui;

import app.status.StatusComposables;

public final class ItemComposables {
	public static final g3.a_2 statusItemLambda;

    public static final class ItemContent implements st.q_2 {
        public static final ItemContent INSTANCE = new ItemContent();

        @Override
        public final Object l(Object obj, Object obj2, Object obj3) {
            i2.b_2 lazyItemScope = (i2.b_2) obj;
            y2.j_2 composer = (y2.j_2) obj2;
            int intValue = ((Number) obj3).intValue();
            tt.l_2.g(lazyItemScope, "$this$item");
            // The indicator is drawn unless the masked flags equal 16 and composer.r() is true;
            // otherwise only composer.v() runs.
            if ((intValue & 81) != 16 || !composer.r()) {
                StatusComposables.statusIndicator(0, 3, 0L, null, composer);
            } else {
                composer.v();
            }
            return dt.u_2.a;
        }
    }

    static {
        ItemContent content = ItemContent.INSTANCE;
        statusItemLambda = new g3.a_2(content, 2070031148, false);
    }
}
