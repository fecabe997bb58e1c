/*
 * Binds a drawer layout whose root is a DrawerLayout holding a NavigationView, either from an
 * existing view or by inflating the drawer layout first. bind checks the root and then the
 * navigation view, and throws naming the id it was checking when one is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.zoho.expense.R;

public final class DrawerBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final DrawerLayout drawerRoot;
    @NonNull
    public final NavigationView navigationView;

    public DrawerBinding(@NonNull DrawerLayout drawerLayout, @NonNull DrawerLayout drawerRoot, @NonNull NavigationView navigationView) {
        this.drawerLayout = drawerLayout;
        // drawerLayout and drawerRoot are both set from the root view in bind, so they refer to
        // one object.
        this.drawerRoot = drawerRoot;
        this.navigationView = navigationView;
    }

    /** The layout's root, the drawer the main screen shows. */
    @NonNull
    public DrawerLayout getRoot() {
        return drawerRoot;
    }

    public static DrawerBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false gives a detached tree that the
        // caller must attach itself.
        return bind(inflater.inflate(R.layout.drawer, null, false));
    }

    /** Binds the drawer layout; a missing view throws, naming its id. */
    public static DrawerBinding bind(View rootView) {
        int id = R.id.drawer_layout;
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        if (drawerLayout != null) {
            // id moves to nav_view before its lookup, so a missing navigation view is reported
            // under that id.
            id = R.id.nav_view;
            NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView != null) {
                return new DrawerBinding(drawerLayout, (DrawerLayout) rootView, navigationView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
