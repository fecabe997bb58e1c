package activities.expense.baseexpense;

import activities.base.RootActivity;
import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.zoho.expense.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Hosts the map-based distance calculation fragment and listens for its result.
 */
public final class ExpenseOtherFragmentActivity extends RootActivity {
    /**
     * Created with the activity so the same listener is registered on every creation, including
     * after recreation.
     */
    public final boofcv.struct.c_2 resultListener = new boofcv.struct.c_2(this);

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = getLayoutInflater();
        View layoutView = inflater.inflate(R.layout.expense_other_fragment_activity, null, false);

        // The container is checked before setContentView so a wrong layout fails at once with the
        // missing id named.
        FrameLayout fragmentContainer = (FrameLayout) a8.a_2.b(layoutView, R.id.fragment_container);
        if (fragmentContainer == null) {
            String missingId = layoutView.getResources().getResourceName(R.id.fragment_container);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        LinearLayout rootContainer = (LinearLayout) layoutView;
        setContentView(rootContainer);

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            Serializable gpsWayObj = getIntent().getSerializableExtra("gps_way_points");
            // Extras that are absent or not ArrayList become null and are passed on as null
            // arguments.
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
            fragmentManager.getClass();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            // Enter, exit, pop enter and pop exit animations, set before the fragment is added so
            // they apply to it.
            transaction.b = R.anim.slide_in_right;
            transaction.c = R.anim.slide_out_left;
            transaction.d = R.anim.slide_in_right;
            transaction.e = R.anim.fragment_slide_to_right;
            transaction.d(R.id.fragment_container, fragment, "calculate_distance_maps", 1);
            transaction.h();
        }

        // Registered on every creation, outside the savedInstanceState check, so results still
        // arrive after recreation; the listener is tied to this activity's lifecycle.
        getSupportFragmentManager().h0("calculate_distance_using_maps_detail", this, resultListener);
    }

}
