/*
 * Wraps an already inflated route view, checking for its start, intermediate and stop address
 * views and the connecting pipeline view before exposing them as typed fields. bind walks the
 * required IDs in a fixed order and stops at the first one missing, throwing with its resource
 * name. The constructor performs no lookups, so a binding built directly skips those checks.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularTextView;

public final class RouteAddressesBinding {
    /**
     * The view passed to bind, cast to LinearLayout; bind fails with ClassCastException if the
     * root is of another type.
     */
    public final LinearLayout root;

    public final RobotoRegularTextView intermediateAddress;

    public final LinearLayout intermediateAddressLayout;

    public final LinearLayout intermediateLayout;

    public final RobotoRegularTextView intermediateText;

    /**
     * Kept as a plain View, so any view type carrying the pipeline ID is accepted.
     */
    public final View pipeline;

    public final RobotoRegularTextView startAddress;

    public final RobotoRegularTextView stopAddress;

    public RouteAddressesBinding(LinearLayout root, RobotoRegularTextView intermediateAddress,
            LinearLayout intermediateAddressLayout, LinearLayout intermediateLayout,
            RobotoRegularTextView intermediateText, View pipeline,
            RobotoRegularTextView startAddress, RobotoRegularTextView stopAddress) {
        this.root = root;
        this.intermediateAddress = intermediateAddress;
        this.intermediateAddressLayout = intermediateAddressLayout;
        this.intermediateLayout = intermediateLayout;
        this.intermediateText = intermediateText;
        this.pipeline = pipeline;
        this.startAddress = startAddress;
        this.stopAddress = stopAddress;
    }

    /**
     * Unlike an inflate method, this takes a view the caller already inflated and does not attach
     * it to any parent.
     */
    public static RouteAddressesBinding bind(View rootView) {
        // Updated before every lookup so that, on failure, it identifies the ID that was not
        // found.
        int id;
        // A null lookup result breaks out of this block; on success only the return at its end
        // leaves it.
        missingId: {
            id = R.id.intermediate_address;
            RobotoRegularTextView intermediateAddress = (RobotoRegularTextView) a8.a_2.b(rootView, id);
            if (intermediateAddress == null) {
                break missingId;
            }

            id = R.id.intermediate_address_layout;
            LinearLayout intermediateAddressLayout = (LinearLayout) a8.a_2.b(rootView, id);
            if (intermediateAddressLayout == null) {
                break missingId;
            }

            id = R.id.intermediate_layout;
            LinearLayout intermediateLayout = (LinearLayout) a8.a_2.b(rootView, id);
            if (intermediateLayout == null) {
                break missingId;
            }

            id = R.id.intermediate_text;
            RobotoRegularTextView intermediateText = (RobotoRegularTextView) a8.a_2.b(rootView, id);
            if (intermediateText == null) {
                break missingId;
            }

            id = R.id.pipeline;
            // No cast here, matching the plain View field.
            View pipeline = a8.a_2.b(rootView, id);
            if (pipeline == null) {
                break missingId;
            }

            id = R.id.start_address;
            RobotoRegularTextView startAddress = (RobotoRegularTextView) a8.a_2.b(rootView, id);
            if (startAddress == null) {
                break missingId;
            }

            id = R.id.start_address_layout;
            LinearLayout startAddressLayout = (LinearLayout) a8.a_2.b(rootView, id);
            if (startAddressLayout == null) {
                break missingId;
            }

            id = R.id.start_marker;
            AppCompatImageView startMarker = (AppCompatImageView) a8.a_2.b(rootView, id);
            if (startMarker == null) {
                break missingId;
            }

            id = R.id.start_marker_layout;
            LinearLayout startMarkerLayout = (LinearLayout) a8.a_2.b(rootView, id);
            if (startMarkerLayout == null) {
                break missingId;
            }

            id = R.id.stop_address;
            RobotoRegularTextView stopAddress = (RobotoRegularTextView) a8.a_2.b(rootView, id);
            if (stopAddress == null) {
                break missingId;
            }

            id = R.id.stop_address_layout;
            LinearLayout stopAddressLayout = (LinearLayout) a8.a_2.b(rootView, id);
            if (stopAddressLayout == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed.
            return new RouteAddressesBinding((LinearLayout) rootView, intermediateAddress,
                    intermediateAddressLayout, intermediateLayout, intermediateText, pipeline, startAddress,
                    stopAddress);
        }
        // If, say, start_marker is absent, the first seven lookups succeed, id is left at
        // R.id.start_marker, and the exception message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying the ID in its message,
        // thrown here before any caller can use a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
