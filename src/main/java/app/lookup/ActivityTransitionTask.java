package app.lookup;

import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Callback;

/**
 * The image callback of a user photo: first is the photo's ImageView, second its placeholder.
 */
public final class ActivityTransitionTask implements Callback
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
    public void onSuccess()
    {
        ((ImageView) first).setVisibility(View.VISIBLE);
        ((ImageView) second).setVisibility(View.GONE);
    }
}
