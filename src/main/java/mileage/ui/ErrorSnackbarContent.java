package mileage.ui;

import data.remote.CallbackAction;

import u2.u8;

/**
 * Top bar navigation icon that navigates back through the nav controller.
 */
public final class ErrorSnackbarContent implements kotlin.jvm.functions.Function2 {
    public final androidx.navigation.NavController navController;

    public ErrorSnackbarContent(androidx.navigation.NavController navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Skipped when unchanged and skipping is allowed.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            u8.a(new CallbackAction(1, navController),
                    null,
                    false,
                    null,
                    null,
                    SyncRetryComposables.backIcon,
                    composer,
                    196608, 30);
        }
        return kotlin.Unit.INSTANCE;
    }
}
