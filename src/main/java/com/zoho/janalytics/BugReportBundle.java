package com.zoho.janalytics;

import android.databinding.t;

/**
 * Holder for the binding and drawing view of the bug report editor.
 */
public class BugReportBundle {
    public t binding;
    public TouchView touchView;
}
