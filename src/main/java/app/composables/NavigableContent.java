/*
 * Calls ComposerError.SearchScaffold again with the captured controller, title, view model,
 * content lambda and flags. The incoming int is only cast to Integer and then dropped.
 */
package app.composables;

import advancepayment4.AdvancePaymentViewModel;

import errors.ComposerError;

public final class NavigableContent implements kotlin.jvm.functions.Function2 {
    public final f7.w_2 navController;
    public final String title;
    public final AdvancePaymentViewModel callback;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int flags;

    public NavigableContent(f7.w_2 navController, String title, AdvancePaymentViewModel callback, androidx.compose.runtime.internal.ComposableLambda content, int flags) {
        this.navController = navController;
        this.title = title;
        this.callback = callback;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).getClass();
        f7.w_2 navController = this.navController;
        // navController and title are null-checked and throw before SearchScaffold runs. The
        // callback and content are passed without any check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "$navController");
        String title = this.title;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "$title");
        // The flags passed on are the stored ones with bit 1 set, after updateChangedFlags.
        ComposerError.SearchScaffold(navController, title, callback, content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
