/*
 * Shows one of two fragments in a single container, picked by the entity string. onCreate inflates
 * the layout, requires the container and toolbar views, takes entity from the "entity" intent
 * extra, lets a saved "entity" value replace it on recreation, and then calls showFragment.
 * onSaveInstanceState stores entity under the same key, so a recreated activity takes the same
 * branch. Whichever fragment is built receives the intent's extras as its arguments.
 */
package activities.advancepayment;

import activities.FragmentTransactionHelper;
import activities.base.RootActivity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.binding.ApprovalBinding;
import app.expense.listeners.RouteMapFragment;
import app.listeners.VoidAdvanceFragment;
import app.binding.ToolbarBinding;

import com.zoho.expense.R;

import app.kotlin.l_2;

/**
 * Hosts either the map detail fragment or the void advance fragment, chosen by the "entity" extra.
 */
public final class DetailsFragmentViewerActivity extends RootActivity {
    public ApprovalBinding binding;
    /**
     * Starts as "" so showFragment never sees null; onCreate overwrites it before the first call.
     */
    public String entity = "";

    public final void showFragment() {
        if (l_2.b(entity, "gmaps")) {
            ((Toolbar) binding.section.toolbar).setVisibility(View.GONE);
            FragmentManager fm = getSupportFragmentManager();
            fm.getClass();
            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
            // getExtras returns null when the intent carries no extras, and the fragment then gets
            // null arguments.
            Bundle bundle = getIntent().getExtras();
            Fragment mapFragment = new RouteMapFragment();
            mapFragment.setArguments(bundle);
            if (fm.findFragmentByTag("mapDetailFragment") == null) {
                transaction.replace(R.id.fragment_container, mapFragment, "mapDetailFragment");
            }
            // A fragment already restored under this tag is kept, so recreation does not
            // replace it or stack duplicates in the container.
            transaction.commit();
        } else {
            // The toolbar must be the support action bar before the title, up flag and indicator
            // below can take effect; each later step re-reads the action bar and skips its change
            // when it is null.
            setSupportActionBar((Toolbar) binding.section.toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(requireResources().getString(R.string.ze_advance_void_advance));
            }
            actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            Drawable upArrow = getResources().getDrawable(R.drawable.ic_zf_close);
            // SRC_ATOP paints the color only where the icon has pixels, so the close icon keeps
            // its shape and takes the semi-transparent black.
            upArrow.setColorFilter(getResources().getColor(R.color.black_semi_transparent), android.graphics.PorterDuff.Mode.SRC_ATOP);
            actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(upArrow);
            }
            FragmentManager fm = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = FragmentTransactionHelper.beginTransaction(fm, fm);
            Bundle bundle = getIntent().getExtras();
            Fragment fragment = new VoidAdvanceFragment();
            fragment.setArguments(bundle);
            // Same tag guard as the map branch: the new fragment is dropped when one with this tag
            // is already attached, and the empty transaction is still committed.
            if (fm.findFragmentByTag("voidAdvancePaymentFragment") == null) {
                transaction.replace(R.id.fragment_container, fragment, "voidAdvancePaymentFragment");
            }
            transaction.commit();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.details_fragment_viewer_activity, null, false);
        // Holds the ID to report if the view checks fail; it moves to the toolbar once the
        // container is found, so the exception names the first view that is missing.
        int missingId = R.id.fragment_container;
        if ((FrameLayout) a8.a_2.b(view, R.id.fragment_container) != null) {
            missingId = R.id.toolbar;
            View toolbarView = a8.a_2.b(view, R.id.toolbar);
            if (toolbarView != null) {
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                LinearLayout layout = (LinearLayout) view;
                this.binding = new ApprovalBinding(layout, toolbarBinding);
                setContentView(layout);
                // String.valueOf on a missing extra gives the text "null", not a null reference,
                // so entity is never null here.
                entity = String.valueOf(getIntent().getStringExtra("entity"));
                if (savedInstanceState == null) {
                    showFragment();
                } else {
                    // On recreation the saved value wins over the intent's; a missing key yields
                    // "".
                    String entity = savedInstanceState.getString("entity");
                    this.entity = entity != null ? entity : "";
                    showFragment();
                }
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        l_2.g(outState, "outState");
        // Written under the key that onCreate reads back on recreation.
        outState.putString("entity", entity);
        super.onSaveInstanceState(outState);
    }

}
