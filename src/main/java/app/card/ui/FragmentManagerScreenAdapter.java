/*
 * Composable lambda that composes IssueRequestVirtualCardScreen again for the fragment manager and
 * navigation controller captured at construction. The Composer comes from the first argument, and
 * the Integer second argument is unboxed and discarded. The stored changed value ORed with 1 is
 * passed last.
 */
package app.card.ui;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class FragmentManagerScreenAdapter implements Function2 {
    public final FragmentManager fragmentManager;
    public final androidx.navigation.e_2 navController;
    public final int changed;

    public FragmentManagerScreenAdapter(FragmentManager fragmentManager, androidx.navigation.e_2 navController, int changed) {
        this.fragmentManager = fragmentManager;
        this.navController = navController;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        FragmentManager fragmentManager = this.fragmentManager;
        // Both captures are null-checked before the screen is invoked, so a missing one fails here
        // under its captured name instead of inside the screen.
        Intrinsics.checkNotNullParameter(fragmentManager, "$fragmentManager");
        androidx.navigation.e_2 navController = this.navController;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        IssueRequestVirtualCardScreenKt.IssueRequestVirtualCardScreen(fragmentManager, navController, composer, com.google.android.material.internal.e_2.c(this.changed | 1));
        return Unit.INSTANCE;
    }
}
