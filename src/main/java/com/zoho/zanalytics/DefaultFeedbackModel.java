/*
 * Drives the two-sided feedback card: click handlers forward either to the floating action button
 * or to the inherited calls on the current activity, and startFlipAnimation turns the card between
 * its front and back layouts. The state field records which face is current. It starts at
 * SCREEN_SHOT, and showFeedbackView and showScreenshotView change it only when the layout they
 * check is GONE. The send and cancel buttons are disabled from the start of each flip until its
 * end, and the soft keyboard is hidden or shown to match the face.
 */
package com.zoho.zanalytics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Patterns;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

/**
 * Default model for the shake for feedback screen, which flips between the screenshot and the feedback face.
 */
@SuppressWarnings("unused")
public class DefaultFeedbackModel extends BaseFeedbackModel {

    /**
     * Names the two faces the card can be on; state holds one of them.
     */
    public enum CURRENT_FACE_STATES {
        SCREEN_SHOT,
        FEEDBACK
    }

    /**
     * The flip listener reads this to choose which view setup runs when a flip ends, so it must
     * match the visible face before startFlipAnimation is called.
     */
    public CURRENT_FACE_STATES state = CURRENT_FACE_STATES.SCREEN_SHOT;

    /**
     * Called when a flip starts so that neither button can be pressed while the card is turning;
     * enableButtons undoes it when the flip ends.
     */
    public final void disableButtons(ShakeBinding binding) {
        binding.sendButton.setEnabled(false);
        binding.cancelButton.setEnabled(false);
    }

    /**
     * This method passes the click on to the floating action button
     *
     * @param view a {@link View} object
     */
    public void onFabClick(View view) {
        setupFab(view);
    }

    /**
     * This method passes the click on to the floating action button
     *
     * @param view a {@link View} object
     */
    public void onCloseClick(View view) {
        setupFab(view);
    }

    /**
     * Casts the current binding to ShakeBinding and hands the clicked view to the fab. The fab's
     * listener maps its three choices onto showScreenshot, showFeedback and closeFeedback on the
     * current activity, and a new listener is built on each click.
     */
    public final void setupFab(View clickedView) {
        ((ShakeBinding) getBinding()).fab.handleClick(clickedView, new JpFabClickListener() {
            @Override
            public void onScreenshotSelected() {
                showScreenshot();
            }

            @Override
            public void onFeedbackSelected() {
                showFeedback();
            }

            @Override
            public void onCloseSelected() {
                closeFeedback();
            }
        });
    }

    /**
     * This method passes the click on to the floating action button
     *
     * @param view A {@link View} object
     */
    public void onScreenshotClick(View view) {
        setupFab(view);
    }

    /**
     * This method is used for Handling Send button click
     *
     * @param view a {@link View} object
     */
    public void onSendClick(View view) {
        // Only showScreenshotView makes the email row visible, and only for a valid address. With
        // the row visible and the box checked, a non-empty user message wins and goes to
        // showMessage; otherwise a non-empty email goes to showSubtitle. Every other case,
        // including no user info, falls through to hideFeedback.
        ShakeBinding binding = (ShakeBinding) getBinding();
        if (binding.emailLayout.getVisibility() == View.VISIBLE) {
            if (binding.emailCheckBox.isChecked()) {
                UInfo uInfo = BasicInfo.getUserInfo();
                if (uInfo != null && uInfo.getMessage() != null && !uInfo.getMessage().equals(""))
                    showMessage(uInfo.getMessage());
                else if (uInfo != null && uInfo.getEmailId() != null && !uInfo.getEmailId().equals(""))
                    showSubtitle(uInfo.getEmailId());
                else
                    hideFeedback();
            } else
                hideFeedback();
        } else
            hideFeedback();
    }

    public final void startFlipAnimation() {
        final ShakeBinding binding = (ShakeBinding) getBinding();
        // A visible front layout means a forward flip; when the front is GONE the animation is
        // reversed so the card turns back the other way.
        final FlipAnimation flipAnimation = new FlipAnimation(binding.frontLayout, binding.backLayout);
        if (binding.frontLayout.getVisibility() == View.GONE)
            flipAnimation.reverse();
        binding.flipContainer.startAnimation(flipAnimation);
        flipAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // With state still SCREEN_SHOT, the keyboard is closed as the flip begins.
                disableButtons(binding);
                if (state == CURRENT_FACE_STATES.SCREEN_SHOT)
                    hideKeyboard(binding.feedbackEditText);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // state is read as it stands when the flip ends. FEEDBACK runs showScreenshotView
                // and SCREEN_SHOT runs showFeedbackView, and either call may change state.
                switch (state) {
                    case FEEDBACK:
                        showScreenshotView(binding);
                        // showScreenshotView sets state to SCREEN_SHOT when the back layout is
                        // GONE, so the keyboard opens only if state is still FEEDBACK after that
                        // call.
                        if (state == CURRENT_FACE_STATES.FEEDBACK)
                            showKeyboard(binding.feedbackEditText);
                        break;
                    case SCREEN_SHOT:
                        showFeedbackView(binding);
                        break;
                    default:
                        break;
                }
                // Runs after every branch of the switch, so the buttons disabled in
                // onAnimationStart are enabled again.
                enableButtons(binding);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Each of these getters loads a drawable resource through Utils.getContext on every call and
     * keeps nothing.
     */
    public Drawable getArrowDrawable() {
        return Utils.getContext().getResources().getDrawable(R.drawable.janalytics_ic_arrow);
    }

    public Drawable getTransparentDrawable() {
        return Utils.getContext().getResources().getDrawable(android.R.color.transparent);
    }

    public Drawable getBlurDrawable() {
        return Utils.getContext().getResources().getDrawable(R.drawable.janalytics_ic_blur);
    }

    public Drawable getRoundRectDrawable() {
        return Utils.getContext().getResources().getDrawable(R.drawable.janalytics_round_rect);
    }

    public Drawable getScribbleDrawable() {
        return Utils.getContext().getResources().getDrawable(R.drawable.janalytics_ic_scribble);
    }


    /**
     * This method sets the state back to the screenshot face and flips the view
     */
    public void reset() {
        // State is forced to SCREEN_SHOT before flipping, so the end-of-flip switch runs
        // showFeedbackView.
        state = CURRENT_FACE_STATES.SCREEN_SHOT;
        startFlipAnimation();
    }

    /**
     * This method hides the screenshot and flips the view
     */
    public void restart() {
        // Unlike reset, this leaves state as it is, so the face set up at the end of the flip
        // depends on the current state.
        hideScreenshot();
        startFlipAnimation();
    }

    /**
     * Counterpart of disableButtons, called at the end of every flip.
     */
    public final void enableButtons(ShakeBinding binding) {
        binding.sendButton.setEnabled(true);
        binding.cancelButton.setEnabled(true);
    }

    /**
     * Hides the feedback header and footer, shows the screenshot header and the fab, and refreshes
     * the screenshot editor.
     */
    public final void showFeedbackView(ShakeBinding binding) {
        binding.feedbackHeader.setVisibility(View.GONE);
        binding.feedbackFooter.setVisibility(View.GONE);
        binding.screenshotHeader.setVisibility(View.VISIBLE);
        binding.screenshotEditor.refresh();
        binding.fab.setVisibility(View.VISIBLE);
        // When the front layout is GONE, showScreenshotView is applied as well, the feedback text
        // takes focus and the keyboard, and state becomes FEEDBACK.
        if (binding.frontLayout.getVisibility() == View.GONE) {
            showScreenshotView(binding);
            View edittextView = binding.feedbackEditText;
            InputMethodManager imm = (InputMethodManager) Utils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            edittextView.requestFocus();
            imm.showSoftInput(edittextView, 0);
            state = CURRENT_FACE_STATES.FEEDBACK;
        }
    }

    /**
     * Shows the feedback header and footer, and hides the fab, the screenshot header and both
     * editing panels.
     */
    public final void showScreenshotView(ShakeBinding binding) {
        binding.feedbackHeader.setVisibility(View.VISIBLE);
        binding.feedbackFooter.setVisibility(View.VISIBLE);
        binding.fab.setVisibility(View.GONE);
        binding.screenshotHeader.setVisibility(View.GONE);
        binding.editOptions.setVisibility(View.GONE);
        binding.editTools.setVisibility(View.GONE);
        UInfo uInfo = BasicInfo.getUserInfo();
        // The email row is shown and pre-checked only for a non-empty address that matches
        // Patterns.EMAIL_ADDRESS. Otherwise its visibility is left unchanged, which decides the
        // branch onSendClick takes.
        if (uInfo != null && uInfo.getEmailId() != null && !uInfo.getEmailId().equals("") && Patterns.EMAIL_ADDRESS.matcher(uInfo.getEmailId()).matches()) {
            binding.emailLayout.setVisibility(View.VISIBLE);
            binding.emailText.setText(uInfo.getEmailId());
            binding.emailCheckBox.setChecked(true);
        }
        // When the back layout is GONE, showFeedbackView is applied as well, the keyboard is
        // closed and state goes back to SCREEN_SHOT.
        if (binding.backLayout.getVisibility() == View.GONE) {
            showFeedbackView(binding);
            hideKeyboard(binding.feedbackEditText);
            state = CURRENT_FACE_STATES.SCREEN_SHOT;
        }
    }

    /**
     * A null view is ignored; otherwise the keyboard is closed for the view's window token.
     */
    public final void hideKeyboard(View editTextView) {
        if (editTextView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) (Utils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
            inputMethodManager.hideSoftInputFromWindow(editTextView.getWindowToken(), 0);
        }
    }

    /**
     * There is no null check here, so the view must be non-null; it takes focus before the
     * keyboard is requested.
     */
    public final void showKeyboard(View editTextView) {
        InputMethodManager imm = (InputMethodManager) (Utils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        editTextView.requestFocus();
        imm.showSoftInput(editTextView, 0);
    }

}
