/*
 * Click action that first runs a captured callback and then pops the navigation back stack.
 */
package app.card.ui;

public final class CloseAndNavigateAction implements kotlin.jvm.functions.Function0 {

    public final listeners.BindingEntryLookup bindingEntryLookup;

    public final androidx.navigation.NavController navController;

    public CloseAndNavigateAction(listeners.BindingEntryLookup bindingEntryLookup, androidx.navigation.NavController navController) {
        this.bindingEntryLookup = bindingEntryLookup;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        listeners.BindingEntryLookup bindingEntryLookup = this.bindingEntryLookup;
        androidx.navigation.NavController navController = this.navController;
        // Only the nav controller is null-checked, and the check throws before the callback runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "$navController");
        // The callback runs before the pop, while the current destination is still on the stack.
        bindingEntryLookup.invoke();
        navController.popBackStack();
        return kotlin.Unit.INSTANCE;
    }
}
