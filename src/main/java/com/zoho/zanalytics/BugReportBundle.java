package com.zoho.zanalytics;

import androidx.databinding.ViewDataBinding;

/**
 * This class holds a {@link TouchView} and a binding together
 */
public class BugReportBundle {

    /**
     * Public fields that are written directly, with no setter or constructor.
     */
    public TouchView touchView;

    /**
     * This binding may be null, because this class never sets it.
     */
    public ViewDataBinding binding;

    /**
     * Getter for touchView
     *
     * @return a {@link TouchView} object
     */
    public TouchView getTouchView() {
        return touchView;
    }

    /**
     * Getter for Binding
     *
     * @return a {@link ViewDataBinding} object
     */
    public ViewDataBinding getBinding() {
        return binding;
    }
}
