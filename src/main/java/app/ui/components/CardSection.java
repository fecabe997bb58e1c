/*
 * Feeds onClick, a modifier, a border and content into u2.u1_2.b, filling in a default border when
 * bit 4 of defaults is set. showCard first folds each argument's change state into dirty. When all
 * four slots read unchanged and r() is true, it only calls v(). Otherwise it resolves the defaults
 * and passes everything on, with content wrapped in a lambda. Whenever W() returns a scope, the
 * arguments are stored there in an EngagementRecord.
 */
package app.ui.components;

public final class CardSection {
    public static final void showCard(st.a_2<dt.u_2> onClick, androidx.compose.ui.g_2 modifier, d2.p_2 border,
            st.p_2<? super y2.j_2, ? super Integer, dt.u_2> content, y2.j_2 composer, int changed, int defaults) {
        y2.k_2 restartGroup = composer.o(-2121115859);
        // Each argument owns three bits of dirty. A slot the caller left at zero gets 4 when k()
        // is true for the argument and 2 otherwise. The modifier slot is always set to 0x30.
        int dirty = ((changed & 0xe) == 0 ? (restartGroup.k(onClick) ? 4 : 2) | changed : changed) | 0x30;
        d2.p_2 resolvedBorder;
        if ((changed & 0x380) == 0) {
            int borderBits;
            if ((defaults & 4) == 0) {
                resolvedBorder = border;
                if (restartGroup.I(border)) {
                    borderBits = 256;
                } else {
                    borderBits = 128;
                }
            } else {
                resolvedBorder = border;
                borderBits = 128;
            }
            dirty |= borderBits;
        } else {
            resolvedBorder = border;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= restartGroup.k(content) ? 2048 : 1024;
        }
        androidx.compose.ui.g_2 resolvedModifier;
        // 0x16db keeps the slot bits that matter, and 1170 is 2+16+128+1024, the unchanged value
        // in all four slots; the forced 0x30 always contributes the 16.
        if ((dirty & 0x16db) == 1170 && restartGroup.r()) {
            restartGroup.v();
            resolvedModifier = modifier;
        } else {
            restartGroup.p0();
            if ((changed & 1) != 0 && !restartGroup.b0()) {
                restartGroup.v();
                dirty = (defaults & 4) != 0 ? dirty & ~0x380 : dirty;
                resolvedModifier = modifier;
            } else {
                androidx.compose.ui.g_2.a_2 emptyModifier = androidx.compose.ui.g_2.a_2.r;
                if ((defaults & 4) != 0) {
                    // Default border: 1dp in a light grey
                    resolvedBorder = d2.q_2.a(a4.s_2.f(com.zoho.expense.R.dimen.mt_dimen_1dp, restartGroup),
                            iu.y_2.c(4292731375L));
                    dirty &= ~0x380;
                }
                resolvedModifier = emptyModifier;
            }
            restartGroup.V();
            // dirty << 12 & 0x380000 moves the border slot from 0x380 up four slots, to where
            // resolvedBorder sits as the seventh argument.
            u2.u1_2.b(onClick, resolvedModifier, false,
                    m2.f_2.a(a4.s_2.f(com.zoho.expense.R.dimen.mt_dimen_30dp, restartGroup)),
                    a7.d_2.c(q3.q0_2.e, restartGroup), null, resolvedBorder, null, g3.d_2.b(864633058, new st.q_2() {
                @Override
                public final Object l(Object scopeObj, Object composerObj, Object changedObj) {
                    y2.j_2 innerComposer = (y2.j_2) composerObj;
                    int innerChanged = ((Number) changedObj).intValue();
                    if ((innerChanged & 0x51) == 16 && innerComposer.r()) {
                        innerComposer.v();
                    } else {
                        Integer noChanges = 0;
                        content.B(innerComposer, noChanges);
                    }
                    return dt.u_2.a;
                }
            }, restartGroup), restartGroup, 0x6000000 | dirty & 0xe | dirty & 0x70 | dirty << 12 & 0x380000);
        }
        // The record keeps the resolved modifier and border but the caller's original changed and
        // defaults.
        y2.y1_2 scope = restartGroup.W();
        if (scope != null) {
            scope.d = new EngagementRecord(onClick, resolvedModifier, resolvedBorder, content, changed, defaults);
        }
    }
}
