package app.customModule.ui;

import kotlin.Unit;

import s2.a_2;

import st.p_2;

import u2.v8;

import y2.j_2;

public final class AddItemContent implements p_2 {

    public static final AddItemContent INSTANCE = new AddItemContent();

    @Override
    public final Object B(Object obj, Object obj2) {
        // Skips the label when the changed bits report no new input and the composer allows
        // skipping.
        j_2 composer = (j_2) obj;
        // Skip when the changed flags show nothing to recompose
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            v8.b(a_2.a(), "Add Item", null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
