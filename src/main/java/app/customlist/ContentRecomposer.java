/*
 * Restart lambda that Compose calls when the scope of CustomModuleListScreen must recompose; it
 * re-runs that screen with the same arguments it was first called with. The screen registers a
 * fresh instance through updateScope after each endRestartGroup that returns a scope, so the
 * captured values come from the call that registered it.
 */
package app.customlist;




import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentRecomposer implements Function2 {
    public final int kind;
    public final Object content;
    public final Object state;
    public final Object viewModel;
    public final boolean isEnabled;
    public final Object navController;
    public final Object context;
    /**
     * Holds the caller's original changed bits, not the dirty bits the screen computed from them.
     */
    public final int flags;

    // 0
    public ContentRecomposer(String title, String subtitle, String description, boolean isEnabled, Function0 navHandler, Function0 backPress, int changed) {
        this.kind = 0;
        // The generic field names do not match their contents: content holds the title, state the
        // subtitle, viewModel the description, navController the navigation handler and context
        // the back-press callback.
        this.content = title;
        this.state = subtitle;
        this.viewModel = description;
        this.isEnabled = isEnabled;
        this.navController = navHandler;
        this.context = backPress;
        this.flags = changed;
    }


    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            default: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                String title = (String) this.content;
                String subtitle = (String) this.state;
                String description = (String) this.viewModel;
                boolean enabled = this.isEnabled;
                Function0 navHandler = (Function0) this.navController;
                Intrinsics.checkNotNullParameter(navHandler, "$navHandler");
                Function0 backPress = (Function0) this.context;
                Intrinsics.checkNotNullParameter(backPress, "$backPress");
                // Setting bit 1 before passing the flags on marks this call as a forced restart;
                // e.g. flags 0 becomes 1 before updateChangedFlags runs.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CustomModuleListScreenKt.CustomModuleListScreen(title, subtitle, description, enabled, navHandler, backPress, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
