package com.zoho.zanalytics;

import androidx.databinding.ViewDataBinding;

/**
 * Model class for the shake for feedback screen.
 *
 * <p> Every method acts on the current {@link ShakeForFeedbackActivity} and ignores any failure. </p>
 */
@SuppressWarnings("unused")
public class BaseFeedbackModel {

    /**
     * This method is used to fetch the current binding layout
     *
     * @return the {@link ViewDataBinding} of the current feedback activity, or null if it is not available
     */
    public ViewDataBinding getBinding() {
        // The cast throws when the current activity is not a ShakeForFeedbackActivity, and that
        // exception is turned into a null return.
        try {
            return ((ShakeForFeedbackActivity) Utils.getCurrentActivity()).binding;
        } catch (Exception shouldNotHappen) {
            // Callers that cast the result and dereference it will still throw a
            // NullPointerException when this returns null.
            return null;
        }
    }

    /**
     * This method is used to show a message
     *
     * @param message message {@link String} to be displayed
     */
    public void showMessage(String message) {
        // Passing null as the subtitle shows only the main message, and a wrong activity type
        // makes the call do nothing.
        try {
            ((ShakeForFeedbackActivity) Utils.getCurrentActivity()).showMessage(message, null);
        } catch (Exception ignore) {
        }
    }

    /**
     * This method is used to hide the feedback
     */
    public void hideFeedback() {
        // Failures are swallowed, so the feedback stays visible when the current activity is not
        // the feedback screen.
        try {
            ((ShakeForFeedbackActivity) Utils.getCurrentActivity()).hideFeedback();
        } catch (Exception ignore) {
        }
    }

    /**
     * This method is used to show the screenshot
     */
    public void showScreenshot() {
        try {
            ((ShakeForFeedbackActivity) Utils.getCurrentActivity()).showScreenshot();
        } catch (Exception ignore) {
        }
    }

    /**
     * This method is used to show the feedback layout
     */
    public void showFeedback() {
        try {
            ((ShakeForFeedbackActivity) Utils.getCurrentActivity()).showFeedback();
        } catch (Exception ignore) {
        }
    }

    /**
     * This method is used to close the feedback
     */
    public void closeFeedback() {
        try {
            ((ShakeForFeedbackActivity) Utils.getCurrentActivity()).closeFeedback();
        } catch (Exception ignore) {
        }
    }

    /**
     * This method is used to show a subtitle message
     *
     * @param message message {@link String} to be displayed
     */
    public void showSubtitle(String message) {
        // Passing null as the message shows only the subtitle, which is the reverse of
        // showMessage.
        try {
            ((ShakeForFeedbackActivity) Utils.getCurrentActivity()).showMessage(null, message);
        } catch (Exception ignore) {
        }
    }

    /**
     * This method is used to hide the screenshot
     */
    public void hideScreenshot() {
        try {
            ((ShakeForFeedbackActivity) Utils.getCurrentActivity()).hideScreenshot();
        } catch (Exception ignore) {
        }
    }
}
