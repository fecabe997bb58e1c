package app.view;

import android.view.View;

import java.util.WeakHashMap;

/** ViewCompat's map of each view's animator (see ViewCompatHelper). */
public final class ViewCompatRegistry {
    public static final WeakHashMap<View, ViewCompatHelper> helpers = new WeakHashMap<>();
}
