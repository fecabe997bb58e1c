package animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

/**
 * The scanner's capture effect: the captured picture is shown over the preview and shrinks and
 * fades away; when it has gone the listener is told, so the camera view can scan again.
 */
public final class AnimationEffect implements Animation.AnimationListener {
    public final ImageView imageView;
    public final Animation animation;
    public AnimationEffectListener listener;

    public AnimationEffect(Context context, ImageView imageView) {
        this.imageView = imageView;
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1f, 0.2f, 1f, 0.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(context.getResources().getInteger(android.R.integer.config_mediumAnimTime));
        this.animation = set;
    }

    /** Shows the picture over the preview and runs the effect; listener hears when it ends. */
    public void startAnimation(Bitmap bitmap, AnimationEffectListener listener) {
        animation.setAnimationListener(this);
        this.listener = listener;
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
            imageView.setVisibility(View.VISIBLE);
            imageView.startAnimation(animation);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        if (listener != null) {
            listener.onAnimationDone();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /** Told when the capture effect has ended. */
    public interface AnimationEffectListener {
        void onAnimationDone();
    }
}
