/*
 * Lets the user pick a start and a destination from place suggestions and shows both on a map.
 * Each text field gets its own PlaceAutocompleteAdapter, whose filter queries the Google Places
 * autocomplete web service on Filter's worker thread and publishes the returned descriptions as
 * suggestions. Picking a suggestion geocodes it with the platform Geocoder, replaces that field's
 * marker and moves the camera to it. The map arrives asynchronously through onMapReady, so markers
 * can only be drawn once mapController is set. Pressing Go in the destination field then fits the
 * camera around both markers.
 */
package activities;

import activities.base.RootActivity;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MileageMapActivity extends RootActivity implements OnMapReadyCallback {

    /**
     * Index of the first element, used both to take the first geocoder match and as the start of
     * the loop that reads predictions.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Null until onMapReady runs; the click handlers either check it first or depend on a marker
     * that could only exist after it was set.
     */
    public GoogleMap mapController;
    /**
     * Coordinates of the last geocoded pick for each field, kept even when the map is not yet
     * ready to show them.
     */
    public LatLng startPoint, endPoint;
    /**
     * Markers currently on the map for each field, removed and replaced on each new pick; the Go
     * action needs both to be non-null.
     */
    public Marker startMarker, endMarker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mileage_map_activity);
        MapFragment mapFragment = ((MapFragment)
                getFragmentManager().findFragmentById(R.id.map));
        // The map loads asynchronously and onMapReady later receives the GoogleMap, so nothing in
        // onCreate may use mapController.
        mapFragment.getMapAsync(this);

        final AutoCompleteTextView fromView = (AutoCompleteTextView)
                findViewById(R.id.from);
        // Each field gets its own adapter so the two suggestion lists never share a predictions
        // list.
        fromView.setAdapter(new PlaceAutocompleteAdapter(this));
        fromView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are the plain description strings built by getAutocomplete, so the cast to
                // String holds.
                String place = (String) parent.getItemAtPosition(position);
                Geocoder coder = new Geocoder(MileageMapActivity.this);
                List<Address> address;
                try {
                    // Asks for at most one match; an empty or null list means no place was found.
                    address = coder.getFromLocationName(place, 1);
                    if (address == null || address.isEmpty()) {
                        return;
                    }
                    Address location = address.get(DEFAULT_INDEX);
                    MarkerOptions options = new MarkerOptions();
                    // startPoint is set before the map check, so a pick made before the map is
                    // ready still records the coordinates but draws no marker.
                    startPoint = new LatLng(location.getLatitude(), location.getLongitude());
                    options.position(startPoint);
                    options.title(location.getFeatureName());
                    options.snippet("Starting point");
                    // Each pick replaces the previous start marker on the map.
                    if (mapController == null) {
                        return;
                    }
                    if (startMarker != null) {
                        startMarker.remove();
                    }
                    startMarker = mapController.addMarker(options);
                    // moveCamera jumps straight to the point, and the following animateCamera
                    // targets the same position.
                    final CameraUpdate update = CameraUpdateFactory.newLatLng(startPoint);
                    mapController.moveCamera(update);
                    mapController.animateCamera(update);
                } catch (IOException e) {
                    BaseAppDelegate.Companion.get();
                    Toast.makeText(MileageMapActivity.this, "Unable to find this place", Toast.LENGTH_SHORT).show();
                }
            }
        });
        final AutoCompleteTextView toView = (AutoCompleteTextView)
                findViewById(R.id.to);
        toView.setAdapter(new PlaceAutocompleteAdapter(this));
        toView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Mirrors the start field's handler, but writes endPoint and endMarker and labels
                // the marker as the destination.
                String place = (String) parent.getItemAtPosition(position);
                Geocoder coder = new Geocoder(MileageMapActivity.this);
                List<Address> address;
                try {
                    address = coder.getFromLocationName(place, 1);
                    if (address == null || address.isEmpty()) {
                        return;
                    }
                    Address location = address.get(DEFAULT_INDEX);
                    MarkerOptions options = new MarkerOptions();
                    endPoint = new LatLng(location.getLatitude(), location.getLongitude());
                    options.position(endPoint);
                    // Like the start marker, the title here is the feature name.
                    options.title(location.getFeatureName());
                    options.snippet("Destination");
                    // Each pick replaces the previous destination marker on the map.
                    if (mapController == null) {
                        return;
                    }
                    if (endMarker != null) {
                        endMarker.remove();
                    }
                    endMarker = mapController.addMarker(options);
                    final CameraUpdate update = CameraUpdateFactory.newLatLng(endPoint);
                    mapController.moveCamera(update);
                    mapController.animateCamera(update);
                } catch (IOException e) {
                    BaseAppDelegate.Companion.get();
                    Toast.makeText(MileageMapActivity.this, "Unable to find this place", Toast.LENGTH_SHORT).show();
                }
            }
        });
        toView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's Go action is handled; returning false for any other action
                // leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    // Both markers must already be set by a suggestion pick; until then Go does
                    // nothing.
                    if (startMarker == null || endMarker == null) {
                        // The Go press is still consumed here, so the keyboard's default action
                        // does not run either.
                        return true;
                    }
                    builder.include(startMarker.getPosition());
                    builder.include(endMarker.getPosition());
                    // The bounds span exactly the two marker positions, for example a start in one
                    // city and a destination in another give a box with those two points as
                    // corners.
                    LatLngBounds bounds = builder.build();
                    // Padding in pixels keeps both markers away from the map edges after the
                    // camera fits the bounds.
                    int padding = 60;
                    final CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                    mapController.moveCamera(update);
                    mapController.animateCamera(update);
                    return true;
                }
                else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap mapController) {
        // Stores the controller that the click handlers rely on; the toast only signals that the
        // map can be used.
        Toast.makeText(this, "Ready", Toast.LENGTH_SHORT).show();
        this.mapController = mapController;
    }

    /**
     * Suggestion list backed by its own predictions field instead of ArrayAdapter's internal list,
     * which is why getCount and getItem read predictions directly.
     */
    public final class PlaceAutocompleteAdapter extends ArrayAdapter implements Filterable {

        /**
         * Replaced as a whole by publishResults whenever a filter pass delivers a list.
         */
        public ArrayList<String> predictions;

        public PlaceAutocompleteAdapter(MileageMapActivity activity) {
            super(activity, R.layout.place_list_item);
        }

        @Override
        public int getCount() {
            return predictions.size();
        }

        @Override
        public Object getItem(int position) {
            return predictions.get(position);
        }

        @Override
        public Filter getFilter() {

            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    if (constraint != null) {
                        ArrayList<String> list = getAutocomplete(constraint.toString());
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        BaseAppDelegate.Companion.get();
                        results.values = list;
                        results.count = list.size();
                    }
                    return results;
                }

                @Override
                public void publishResults(CharSequence constraint, FilterResults results) {
                    // When results carry no list the previous predictions are kept.
                    if (results != null && results.values != null) {
                        predictions = (ArrayList<String>) results.values;
                    }
                    // A count of 0 invalidates the dropdown, so typing text with no matches hides
                    // the suggestions, while any match refreshes them.
                    if (results != null && results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }

            };
        }

        /**
         * Returns null when the request fails with a malformed URL or I/O error, a full list when
         * the JSON parses, and null or a partly filled list when parsing fails before or during
         * the loop.
         */
        private ArrayList<String> getAutocomplete(String input) {
            HttpURLConnection connection = null;
            StringBuilder jsonResults = new StringBuilder();
            ArrayList<String> resultList = null;
            try {
                StringBuilder sb = new StringBuilder("https://maps.googleapis.com/maps/api/place/autocomplete/json?key=YOUR_API_KEY");
                // The typed text is URL-encoded as UTF-8 so spaces and symbols survive in the
                // query string, e.g. "New York" becomes "New+York".
                sb.append("&input=" + URLEncoder.encode(input, "utf8"));
                URL url = new URL(sb.toString());
                BaseAppDelegate.Companion.get();
                connection = (HttpURLConnection) url.openConnection();
                // The body is read with the platform's default charset into a 1024-char buffer
                // until read returns -1.
                InputStreamReader in = new InputStreamReader(connection.getInputStream());
                int read;
                char[] buff = new char[1024];
                while ((read = in.read(buff)) != -1) {
                    // Appending only the read count keeps stale characters from a shorter final
                    // chunk out of the JSON.
                    jsonResults.append(buff, 0, read);
                }
            } catch (MalformedURLException e) {
                Log.e("MileageMapActivity", "Error processing Places API URL", e);
                return resultList;
            } catch (IOException e) {
                Log.e("MileageMapActivity", "Error connecting to Places API", e);
                return resultList;
            } finally {
                // disconnect runs on every path, including the early returns from the catch
                // blocks.
                if (connection != null) {
                    connection.disconnect();
                }
            }
            try {
                BaseAppDelegate.Companion.get();
                JSONObject object = new JSONObject(jsonResults.toString());
                // Only each prediction's description string is kept, in server order, so a
                // response with three predictions gives three entries.
                JSONArray resultArray = object.getJSONArray("predictions");
                resultList = new ArrayList<>(resultArray.length());
                for (int i = DEFAULT_INDEX; i < resultArray.length(); i++) {
                    String result = resultArray.getJSONObject(i).getString("description");
                    BaseAppDelegate.Companion.get();
                    resultList.add(result);
                }
            } catch (JSONException e) {
                Log.e("MileageMapActivity", "Cannot process JSON results", e);
            }
            return resultList;
        }
    }
}
