/*
 * Decides where a back press goes: on the last screen it runs the caller's onBackPress callback,
 * and otherwise it pops one entry from the navigation back stack.
 */
package app.card.ui;

public final class BackPressHandler implements kotlin.jvm.functions.Function0 {
    public final boolean $isLastScreen;
    public final kotlin.jvm.functions.Function0 $onBackPress;
    public final androidx.navigation.NavController $navController;

    public BackPressHandler(boolean isLastScreen, kotlin.jvm.functions.Function0 onBackPress, androidx.navigation.NavController navController) {
        this.$isLastScreen = isLastScreen;
        this.$onBackPress = onBackPress;
        this.$navController = navController;
    }

    @Override
    public final Object invoke() {
        kotlin.jvm.functions.Function0 onBackPress = this.$onBackPress;
        tt.l_2.g(onBackPress, "$onBackPress");
        androidx.navigation.NavController navController = this.$navController;
        tt.l_2.g(navController, "$navController");

        // isLastScreen is fixed when the handler is built, so a handler made for an inner screen
        // never calls onBackPress, however the stack changes later.
        if (this.$isLastScreen) {
            onBackPress.invoke();
        } else {
            navController.popBackStack();
        }
        return kotlin.Unit.INSTANCE;
    }
}
