package menuwrappers;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.core.internal.view.SupportMenuItem;

/**
 * AppCompat's framework-facing wrapper of a support menu item, under the name the sign-in helper
 * uses.
 */
public class MenuItemWrapperImpl extends MenuItemWrapperICS {
    public MenuItemWrapperImpl(Context context, SupportMenuItem item) {
        super(context, item);
    }
}
