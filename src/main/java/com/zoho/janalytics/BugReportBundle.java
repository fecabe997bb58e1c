/*
 * Carries a feedback screen's data binding and touch view as public fields.
 */
package com.zoho.janalytics;

import androidx.databinding.ViewDataBinding;

public class BugReportBundle {
    public ViewDataBinding binding;
    public TouchView touchView;
}
