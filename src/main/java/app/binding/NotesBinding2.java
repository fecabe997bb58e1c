package app.binding;

import android.app.PendingIntent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.location.GeofencingRequest;
import com.zoho.expense.R;

import gmsapi.ClientCall;
import gmscommon.ApiClient;
import gmscommon.Checks;
import gmslocation.GeofenceCallback;
import gmslocation.GeofenceClient;
import gmslocation.LocationService;
import gmstasks.TaskSource;
import androidx.viewbinding.ViewBindings;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Besides its bind factory, this class acts as a ClientCall. It keeps a request and a pending
 * intent as untyped Objects and casts them only when accept runs.
 */
public final class NotesBinding2 implements ClientCall {

    public final Object request;
    public final Object pendingIntent;

    public NotesBinding2(
            Object request,
            Object pendingIntent) {
        this.request = request;
        this.pendingIntent = pendingIntent;
    }

    @NonNull
    public static NotesBinding2 bind(@NonNull View view) {
        // id tracks the view currently being looked up, so the exception names the first required
        // child that is missing.
        int id = R.id.notes_desc;
        RobotoRegularTextView notesDesc = (RobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.notes_desc);
        if (notesDesc != null) {
            id = R.id.notes_icon;
            ImageView notesIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.notes_icon);
            if (notesIcon != null) {
                // The root and the description view are passed into the request and pendingIntent
                // slots; the icon is checked for presence but not kept.
                return new NotesBinding2((RelativeLayout) view, notesDesc);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // Registers the stored geofencing request and pending intent with the location service.
    @Override
    public void accept(Object client,
            Object task) {
        // The casts fail with ClassCastException if the stored objects or the arguments are not
        // the expected types.
        ApiClient apiClient = (GeofenceClient)client;
        TaskSource taskSource = (TaskSource)task;
        GeofencingRequest geofencingRequest = (GeofencingRequest)this.request;
        PendingIntent intent = (PendingIntent)this.pendingIntent;
        // A null pending intent is rejected before the service call, so addGeofences is never
        // reached without one.
        Checks.checkNotNull(intent, "PendingIntent must be specified.");
        ((LocationService)apiClient.getService()).addGeofences(geofencingRequest, intent, new GeofenceCallback(taskSource));
    }
}
