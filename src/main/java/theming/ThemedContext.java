package theming;

import android.content.Context;

/** A context with the chat's theme applied over the screen's (Android's {@code ContextThemeWrapper}). */
public class ThemedContext extends androidx.appcompat.view.ContextThemeWrapper {
    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
