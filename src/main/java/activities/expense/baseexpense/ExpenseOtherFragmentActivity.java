/*
 * Hosts the map fragment that works out a mileage distance and hands its answer back to whoever
 * started this activity. On first creation it copies the incoming waypoints, mileage type and
 * routes into the fragment's arguments and adds the fragment to the container; on every creation
 * it registers a listener for the fragment's result, which turns that result into this activity's
 * result and finishes.
 */
package activities.expense.baseexpense;

import activities.base.RootActivity;
import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.zoho.expense.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Hosts the map-based distance calculation fragment and listens for its result.
 */
public final class ExpenseOtherFragmentActivity extends RootActivity {
    public final FragmentResultListener resultListener = (requestKey, result) -> {
        // The map screen's stops, distance and routes go back to the mileage form, under the
        // extras it reads, as this screen's result.
        Intent data = new Intent();
        data.putExtra("gps_way_points", result.getSerializable("place_id"));
        data.putExtra("distance", result.getString("total_distance"));
        data.putExtra("routes", result.getSerializable("routes"));
        // RESULT_OK is set for every result the fragment posts, and finish follows at once.
        setResult(RESULT_OK, data);
        finish();
    };

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = getLayoutInflater();
        View layoutView = inflater.inflate(R.layout.expense_other_fragment_activity, null, false);

        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(layoutView, R.id.fragment_container);
        // A missing container fails before setContentView, with the resource name in the message.
        if (fragmentContainer == null) {
            String missingId = layoutView.getResources().getResourceName(R.id.fragment_container);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        LinearLayout rootContainer = (LinearLayout) layoutView;
        setContentView(rootContainer);

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            Serializable gpsWayObj = getIntent().getSerializableExtra("gps_way_points");
            // A missing extra, or one that is not an ArrayList, becomes null, and the fragment's
            // argument for it is then null.
            ArrayList gpsWayPoints = gpsWayObj instanceof ArrayList ? (ArrayList) gpsWayObj : null;

            String mileageType = getIntent().getStringExtra("mileage_type");

            Serializable routesObj = getIntent().getSerializableExtra("routes");
            ArrayList routes = routesObj instanceof ArrayList ? (ArrayList) routesObj : null;

            CalculateDistanceMapFragment fragment = new CalculateDistanceMapFragment();
            Bundle args = new Bundle();
            args.putParcelableArrayList("gpsWay", gpsWayPoints);
            args.putString("type", mileageType);
            args.putParcelableArrayList("routes", routes);
            fragment.setArguments(args);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The four animations are for enter, exit, pop enter and pop exit, in that order.
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.fragment_slide_to_right);
            transaction.add(R.id.fragment_container, fragment, "calculate_distance_maps");
            transaction.commit();
        }

        // Registered outside the first-creation check so a recreated activity still gets the
        // result; with this as lifecycle owner, results are delivered only while the activity is
        // at least started.
        getSupportFragmentManager().setFragmentResultListener("calculate_distance_using_maps_detail", this, resultListener);
    }

}
