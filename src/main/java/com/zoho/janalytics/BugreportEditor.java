/*
 * Lets an editor supply the bundle holding its binding and touch view.
 */
package com.zoho.janalytics;

public interface BugreportEditor {
    BugReportBundle getBugReportBundle();
}
