/*
 * Adapts a cursor converter to the single-argument q callback: each value is cast to Cursor,
 * passed to tt.l_2.g with the label p0, then converted by the inherited s field cast to
 * CursorConverter.
 */
package db.mapping;

import android.database.Cursor;

import st.l_2;

import app.kotlin.k_2;

public final class CursorMapper extends k_2 implements l_2 {
    public CursorMapper(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object q(Object value) {
        Cursor cursor = (Cursor) value;
        tt.l_2.g(cursor, "p0");
        return ((CursorConverter) this.s).convert(cursor);
    }
}
