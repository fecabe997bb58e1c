/*
 * App bar behavior created from XML attributes. It overrides one nested-scroll check so that
 * scrolls from the view with id bottom_sheet_list_view are refused, while every other target gets
 * the base class decision.
 */
package behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.expense.R;

public final class AppbarBehavior extends AppBarLayout.Behavior {
    public AppbarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean p(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View directTargetChild, View target, int axes, int type) {
        // Nested scrolls coming from the bottom sheet list leave the app bar alone.
        if (target.getId() == R.id.bottom_sheet_list_view) {
            return false;
        }
        return super.p(coordinatorLayout, appBarLayout, directTargetChild, target, axes, type);
    }
}
