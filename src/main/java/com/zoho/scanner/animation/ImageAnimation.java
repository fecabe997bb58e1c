/*
 * Plays a two-stage preview on an ImageView: the bitmap is shown and zoomed in, and when the zoom
 * ends this object, as the zoom's listener, starts a fade-out. The end of the fade clears and
 * hides the view and calls the optional AnimationDoneListener. Both animations are loaded once in
 * the constructor and reused on every call.
 */
package com.zoho.scanner.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zoho.scanner.R;

public class ImageAnimation implements Animation.AnimationListener {

    public Animation zoom, fade;
    public ImageView mImageView;
    public AnimationDoneListener animationListener;
    public  interface AnimationDoneListener {
        void animationDone();
    }
	
	public ImageAnimation(Context context, ImageView imageView) {
		mImageView = imageView;
		zoom = AnimationUtils.loadAnimation(context, R.anim.img_prev_zoom_in);
		fade = AnimationUtils.loadAnimation(context, R.anim.img_prev_fade_out);
	}

	public void startImageAnimation(Bitmap imageBitmap, AnimationDoneListener animationFinish) {
		zoom.setAnimationListener(this);
		// Replaced on each call; null is allowed, because it is checked before use.
		this.animationListener = animationFinish;
		// With a null image view the zoom never starts, so neither the fade nor the done callback
		// runs.
		if (mImageView != null) {
			mImageView.setImageBitmap(imageBitmap);
			mImageView.setVisibility(View.VISIBLE);		
			mImageView.startAnimation(zoom);
		}
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Set again each time the zoom ends, so the fade always reports to the current callback.
		fade.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Dropping the bitmap releases the view's reference, and GONE removes the preview
                // from the layout.
                mImageView.setImageBitmap(null);
                mImageView.setVisibility(View.GONE);
                if(animationListener !=null)
                animationListener.animationDone();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
		mImageView.startAnimation(fade);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
