package app.lookup;

import android.app.PendingIntent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.play.core.appupdate.i_2;

import app.app.location.listener.LocationCallback;

import app.location.ArrivalLocationClickListener;
import app.listeners.ClickHandler2;
import app.location.ApiConstants;
import app.api.ApiHolder;

import app.client.manager.ResponseCallback;
import app.client.manager.AttachmentBinding;

import com.squareup.picasso.Callback;

import app.common.ApiClient;
import app.common.Checks;

/**
 * One class serves two unrelated callbacks, and the meaning of first and second depends on which
 * one it is constructed for. As an image callback they are two ImageViews, and as a transition
 * callback they are a request and a PendingIntent.
 */
public final class ActivityTransitionTask implements Callback, ResponseCallback
{
    public final Object first;
    public final Object second;

    public ActivityTransitionTask(Object first, Object second)
    {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onError(Exception e)
    {
        ((ImageView) first).setVisibility(View.GONE);
        ((ImageView) second).setVisibility(View.VISIBLE);
    }

    @Override
    public void registerTransitions(Object client, Object result)
    {
        ApiClient apiClient = (ArrivalLocationClickListener) client;
        LocationCallback taskSource = (LocationCallback) result;
        ApiHolder api = ApiConstants.CLIENT_KEY;
        i_2 wrapper = new i_2(taskSource);
        // These casts throw ClassCastException if the task was built with the ImageView pair.
        ActivityTransitionRequest request = (ActivityTransitionRequest) first;
        PendingIntent pendingIntent = (PendingIntent) second;
        // The check runs before the binding and the service call, so a null PendingIntent never
        // reaches the service.
        Checks.checkNotNull(pendingIntent, "PendingIntent must be specified.");
        AttachmentBinding stub = new AttachmentBinding(wrapper);
        ((ClickHandler2) apiClient.getService()).requestActivityTransitionUpdates(request, pendingIntent, stub);
    }

    @Override
    public void onSuccess()
    {
        ((ImageView) first).setVisibility(View.VISIBLE);
        ((ImageView) second).setVisibility(View.GONE);
    }
}
