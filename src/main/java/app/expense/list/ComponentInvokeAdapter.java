/*
 * Turns a two-argument Kotlin function call into a redraw of the expense list fragment, casting
 * the first argument to a Composer for renderContent.
 */
package app.expense.list;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Re-invokes the fragment's content rendering with the given composer and updated change flags.
 */
public final class ComponentInvokeAdapter implements Function2 {
    public final ExpenseListFragment fn;
    public final int flags;

    public ComponentInvokeAdapter(ExpenseListFragment fn, int flags) {
        this.fn = fn;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        ExpenseListFragment fn = this.fn;
        Intrinsics.checkNotNullParameter(fn, "$tmp0_rcvr");
        // The stored flags get their lowest bit forced on before c maps them, so a flags value of
        // 0 reaches c as 1.
        fn.renderContent(com.google.android.material.internal.e_2.c(flags | 1), currentComposer);
        return Unit.INSTANCE;
    }
}
