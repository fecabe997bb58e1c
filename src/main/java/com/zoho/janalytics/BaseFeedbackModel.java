package com.zoho.janalytics;

import androidx.databinding.ViewDataBinding;

public class BaseFeedbackModel {
    /**
     * @return binding of the current feedback screen, can be null value
     */
    public static ViewDataBinding getBinding() {
        ViewDataBinding bundle = null;
        try {
            // A non-feedback activity or a null one is caught, so this returns null.
            ShakeForFeedbackActivity activity = (ShakeForFeedbackActivity) Utils.getActivity();
            bundle = activity.binding;
        } catch (Exception ignore) {

        }
        return bundle;
    }

    /**
     * Sets Scribble mode for the fullscreen bugreport editor
     */
    public static void setScribbleMode() {
        // Silently does nothing when the current activity is not a ShakeForFeedbackActivity.
        try {
            ShakeForFeedbackActivity activity = (ShakeForFeedbackActivity) Utils.getActivity();
            if (activity.touchView != null) {
                activity.touchView.editState = EDIT_STATE.SCRIBBLE;
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Sets Arrow mode for the fullscreen bugreport editor
     */
    public static void setArrowMode(){
        try {
            ShakeForFeedbackActivity activity = (ShakeForFeedbackActivity) Utils.getActivity();
            if (activity.touchView != null) {
                activity.touchView.editState = EDIT_STATE.ARROW;
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Sets Blur mode for the fullscreen bugreport editor
     */
    public static void setBlurMode(){
        try {
            ShakeForFeedbackActivity activity = (ShakeForFeedbackActivity) Utils.getActivity();
            if (activity.touchView != null) {
                activity.touchView.editState = EDIT_STATE.BLUR;
            }
        } catch (Exception ignore) {
        }
    }

}
