/*
 * Runs a two-sided feedback card, flipping between cardFaceLayout and cardBackLayout with a
 * FlipAnimation played on blurLayout. captureScreenshot saves the touch view's drawing cache as a
 * bitmap and then flips, while resetToScreenShot sets the state back to SCREEN_SHOT and flips. The
 * shared field currentFaceState tells the animation listener which containers to show when a flip
 * ends. The listener also keeps nextView and backView disabled while a flip runs, and the three
 * click handlers all open the floating menu through showPopup.
 */
package com.zoho.janalytics;

import android.app.Service;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

public class DefaultFeedbackModel extends BaseFeedbackModel {



    /**
     * Each drawable getter resolves through Utils.getContext(), so that context must be available
     * before any of them is called.
     */
    public static Drawable getTransparentDrawable(){
        return Utils.getContext().getResources().getDrawable(android.R.color.transparent);
    }
    public static Drawable getDrawableD(){
        return Utils.getContext().getResources().getDrawable(R.drawable.d);
    }
    public static Drawable getDrawableC(){
        return Utils.getContext().getResources().getDrawable(R.drawable.c);
    }
    public static Drawable getDrawableB(){
        return Utils.getContext().getResources().getDrawable(R.drawable.b);
    }
    public static Drawable getDrawableA(){
        return Utils.getContext().getResources().getDrawable(R.drawable.a);
    }



    enum CURRENT_FACE_STATES {SCREEN_SHOT,FEEDBACK}

    /**
     * Starts at SCREEN_SHOT; onAnimationEnd reads it to pick a face setup, and the face methods
     * switch it when they find which layout the flip left hidden.
     */
    CURRENT_FACE_STATES currentFaceState = CURRENT_FACE_STATES.SCREEN_SHOT;

    public DefaultFeedbackModel(){

    }

    public final void onScreenShotClick(View view){
        showPopup(view);
    }

    public final void onFeedbackClick(View view){
        showPopup(view);
    }

    public final void onAttachmentClick(View view){
        showPopup(view);
    }

    public final void captureScreenshot(){
        try{
            ShakeForFeedbackActivity shakeForFeedbackActivity = (ShakeForFeedbackActivity)Utils.getActivity();
            // The drawing cache must be enabled before getDrawingCache can return a bitmap, and it
            // is disabled again afterwards.
            shakeForFeedbackActivity.touchView.setDrawingCacheEnabled(true);

            if (shakeForFeedbackActivity.touchView != null && shakeForFeedbackActivity.touchView.getDrawingCache() != null) {
                PrefWrapper.saveBitmap(shakeForFeedbackActivity.touchView.getDrawingCache(), shakeForFeedbackActivity, "bitmap", "sff");
            }
            shakeForFeedbackActivity.touchView.setDrawingCacheEnabled(false);

        }
        catch(Exception e){
            // a failed screenshot does not stop the flip
        }
        startFlipAnimation();

    }

    public final void resetToScreenShot(){
        currentFaceState = CURRENT_FACE_STATES.SCREEN_SHOT;
        startFlipAnimation();
    }

    private void showPopup(final View view){

        final ShakeBinding binding = (ShakeBinding)getBinding();
        // Each of the three menu choices ends in showPopup with the same anchor view, either
        // directly or through a click handler.
        binding.helloFab.showMenu(view, new JpFabClickListener() {
            @Override
            public final void onFirstClick() {
                onFeedbackClick(view);
            }

            @Override
            public final void onSecondClick() {
                showPopup(view);
            }

            @Override
            public final void onThirdClick() {
                onAttachmentClick(view);
            }
        });
    }

    private void startFlipAnimation(){
        final ShakeBinding binding = (ShakeBinding)getBinding();

        final FlipAnimation flipAnimation = new FlipAnimation(binding.cardFaceLayout, binding.cardBackLayout);

        // The flip starts from whichever layout is visible: when the face layout is already gone,
        // front and back are swapped so the back turns over to the face.
        if (binding.cardFaceLayout.getVisibility() == View.GONE)
        {
            flipAnimation.reverse();
        }
        binding.blurLayout.startAnimation(flipAnimation);

        flipAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                binding.nextView.setEnabled(false);
                binding.backView.setEnabled(false);
                switch(currentFaceState){
                    case SCREEN_SHOT:
                        hideKeyboard(binding.feedbackEditText);
                    break;
                    case FEEDBACK:
                        break;
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                switch(currentFaceState){
                    case SCREEN_SHOT:
                        showFeedbackFace(binding);
                        break;
                    case FEEDBACK:
                        showScreenShotFace(binding);
                        // The check is needed because showScreenShotFace resets the state to
                        // SCREEN_SHOT when the back layout is gone, and then no keyboard should
                        // appear.
                        if (currentFaceState == CURRENT_FACE_STATES.FEEDBACK) {
                            showKeyboard(binding.feedbackEditText);
                        }
                        break;
                }
                binding.nextView.setEnabled(true);
                binding.backView.setEnabled(true);
            }
        });
    }

    private void showScreenShotFace(ShakeBinding binding){
        binding.sendContainer.setVisibility(View.VISIBLE);
        binding.undoContainer.setVisibility(View.VISIBLE);

        binding.helloFab.setVisibility(View.GONE);
        binding.firstContainer.setVisibility(View.GONE);

        binding.undoButtonContainer.setVisibility(View.GONE);
        binding.redoContainer.setVisibility(View.GONE);
        // After a flip back to the face, the back layout is gone, so this switches to the feedback
        // containers, hides the keyboard and records SCREEN_SHOT. The face layout is visible then,
        // so showFeedbackFace does not call back here.
        if(binding.cardBackLayout.getVisibility() == View.GONE){
            showFeedbackFace(binding);
            hideKeyboard(binding.feedbackEditText);
            currentFaceState = CURRENT_FACE_STATES.SCREEN_SHOT;
        }

    }

    private void showFeedbackFace(ShakeBinding binding){
        binding.sendContainer.setVisibility(View.GONE);
        binding.undoContainer.setVisibility(View.GONE);

        binding.firstContainer.setVisibility(View.VISIBLE);
        binding.touchView.reset();

        binding.helloFab.setVisibility(View.VISIBLE);

        // After a flip from face to back, the face layout is gone, so this shows the screenshot
        // containers and the keyboard and records FEEDBACK. The back layout is visible then, so
        // showScreenShotFace does not call back here.
        if(binding.cardFaceLayout.getVisibility() == View.GONE){
            showScreenShotFace(binding);
            showKeyboard(binding.feedbackEditText);
            currentFaceState = CURRENT_FACE_STATES.FEEDBACK;
        }


    }
    static void hideKeyboard(View editText) {
        if(editText != null) {
            InputMethodManager imm = (InputMethodManager) Utils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    static void showKeyboard(View editText){
        InputMethodManager inputMethodManager =(InputMethodManager) Utils.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
        // Focus is requested first because the input method shows the keyboard for the focused
        // view.
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, 0);

    }


}
