/*
 * Data-binding class for the route map screen that locates its views by id and hands them to
 * AbstractTabsBinding, binding no expressions of its own. The public constructor has mapBindings
 * fill a 22-slot array from the static id-to-slot table. The private constructor casts those slots
 * to the superclass's view types. mDirtyFlags, guarded by synchronized(this), records whether a
 * rebind is pending, and a rebind changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.expense.callbacks.DistanceMapViewModel;

import com.google.android.material.tabs.TabLayout;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularTextView;

import views.textViewUtils.RobotoMediumTextView;

public final class RouteMapBinding extends AbstractTabsBinding {

    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is not listed here and
     * is read as the root RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending: -1 sets every bit during construction, 2 is left by
     * construction, 1 comes from invalidateAll, and executeBindings brings it back to 0.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.coordinator, 1);
        sViewsWithIds.put(R.id.map_linear, 2);
        sViewsWithIds.put(R.id.map_overlay, 3);
        sViewsWithIds.put(R.id.pin_location_icon, 4);
        sViewsWithIds.put(R.id.map_progressbar, 5);
        sViewsWithIds.put(R.id.warning_text_layout, 6);
        sViewsWithIds.put(R.id.warning_text, 7);
        sViewsWithIds.put(R.id.top_layout, 8);
        sViewsWithIds.put(R.id.ic_close, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.add_location, 11);
        sViewsWithIds.put(R.id.add_icon, 12);
        sViewsWithIds.put(R.id.add_location_text, 13);
        sViewsWithIds.put(R.id.top_calculate_route_button, 14);
        sViewsWithIds.put(R.id.horizontal_progress, 15);
        sViewsWithIds.put(R.id.done_layout, 16);
        sViewsWithIds.put(R.id.done_button, 17);
        sViewsWithIds.put(R.id.bottom_layout, 18);
        sViewsWithIds.put(R.id.route_view_pager, 19);
        sViewsWithIds.put(R.id.into_tab_layout, 20);
        sViewsWithIds.put(R.id.use_distance_button, 21);
    }

    // Clears the pending binding flags; this layout binds nothing itself
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    // Tells whether a binding is still pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    // No variable of this layout is set through setVariable
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Sets the flags to 1 and requests a rebind, so hasPendingBindings reports true until
     * executeBindings runs and zeroes them.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returning false tells the framework that no observed field of this binding changed, as it
     * observes none.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public RouteMapBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 22 slots, 0 to 21, one per view the binding needs.
        this(component, view, mapBindings(component, view, 22, null, sViewsWithIds));
    }

    private RouteMapBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order: the first is
        // slot 12 (add_icon) and slot 0, the root, comes fifteenth. Reordering a cast puts a view
        // in the wrong superclass field, and a type mismatch fails with ClassCastException.
        this(component, view,
                (ImageView) bindings[12],
                (LinearLayout) bindings[11],
                (RobotoRegularTextView) bindings[13],
                (RelativeLayout) bindings[18],
                (views.textViewUtils.RobotoRegularTextView) bindings[17],
                (RelativeLayout) bindings[16],
                (ProgressBar) bindings[15],
                (AppCompatImageView) bindings[9],
                (TabLayout) bindings[20],
                (RelativeLayout) bindings[2],
                (View) bindings[3],
                (ProgressBar) bindings[5],
                (AppCompatImageView) bindings[4],
                (RecyclerView) bindings[10],
                (RelativeLayout) bindings[0],
                (ViewPager2) bindings[19],
                (RobotoMediumTextView) bindings[14],
                (LinearLayout) bindings[8],
                (views.textViewUtils.RobotoRegularTextView) bindings[21],
                (views.textViewUtils.RobotoRegularTextView) bindings[7],
                (LinearLayout) bindings[6]);
        // Marks every bit dirty while the setup below runs; the synchronized block then narrows
        // the flags to 2 before the first rebind is requested.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // The root's plain tag is cleared first, then setRootTag links the root view to this
        // binding so the binding can later be found from the view.
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Schedules the first executeBindings, which brings the flags back to 0.
        requestRebind();
    }

    public RouteMapBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageView imageView, LinearLayout linearLayout, RobotoRegularTextView robotoRegularTextView, RelativeLayout relativeLayout, views.textViewUtils.RobotoRegularTextView robotoRegularTextView2, RelativeLayout relativeLayout2, ProgressBar progressBar, AppCompatImageView appCompatImageView, TabLayout tabLayout, RelativeLayout relativeLayout3, View view2, ProgressBar progressBar2, AppCompatImageView appCompatImageView2, RecyclerView recyclerView, RelativeLayout relativeLayout4, ViewPager2 viewPager2, RobotoMediumTextView robotoMediumTextView, LinearLayout linearLayout2, views.textViewUtils.RobotoRegularTextView robotoRegularTextView3, views.textViewUtils.RobotoRegularTextView robotoRegularTextView4, LinearLayout linearLayout3) {
        super(dataBindingComponent, view, imageView, linearLayout, robotoRegularTextView, relativeLayout, robotoRegularTextView2, relativeLayout2, progressBar, appCompatImageView, tabLayout, relativeLayout3, view2, progressBar2, appCompatImageView2, recyclerView, relativeLayout4, viewPager2, robotoMediumTextView, linearLayout2, robotoRegularTextView3, robotoRegularTextView4, linearLayout3);
    }

    /**
     * Stores the view model in the superclass field tabViewModel without touching mDirtyFlags or
     * requesting a rebind, since no binding expression here reads it.
     */
    @Override // app.binding.AbstractTabsBinding
    public final void bindViewModel(DistanceMapViewModel distanceMapViewModel) {
        this.tabViewModel = distanceMapViewModel;
    }
}
