package app.binding;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * Holds a drawer and its navigation view. Two DrawerLayout fields are kept, and nothing shown here
 * requires them to be distinct.
 */
public final class DrawerBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final DrawerLayout drawerRoot;
    @NonNull
    public final NavigationView navigationView;

    public DrawerBinding(@NonNull DrawerLayout drawerLayout, @NonNull DrawerLayout drawerRoot, @NonNull NavigationView navigationView) {
        this.drawerLayout = drawerLayout;
        this.drawerRoot = drawerRoot;
        this.navigationView = navigationView;
    }
}
