package insets;

import android.view.WindowInsetsController;

/** The window's inset controller calls the screens make through their shrunk helper. */
public final class WindowInsetsHelper {
    private WindowInsetsHelper() {
    }

    /** Dark status bar icons (for a light bar), Android 11 and later. */
    public static void setLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
