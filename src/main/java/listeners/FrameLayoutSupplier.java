/*
 * Function0 that, for every kind, pops the back stack of a captured NavController and returns
 * Unit.
 */
package listeners;


import android.widget.FrameLayout;

import androidx.navigation.NavController;

import app.binding.FormBinding;
import app.binding.FormLayoutBinding2;
import app.binding.LoadingSpinnerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Calls the nav controller.
 */
public final class FrameLayoutSupplier implements Function0 {
    /**
     * Stored but has no effect on invoke, because its switch has only a default branch.
     */
    public final int kind;
    public final Object captured;

    public FrameLayoutSupplier(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.captured;
        switch (kind) {
            default:
                NavController navController = (NavController) value;
                // A null controller fails here with a Kotlin null-check exception, before
                // popBackStack runs.
                Intrinsics.checkNotNullParameter(navController, "$navController");
                // The boolean from popBackStack, which reports whether anything was popped, is
                // ignored.
                navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
