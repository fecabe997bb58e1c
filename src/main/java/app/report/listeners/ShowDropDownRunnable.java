/*
 * Runnable that opens the suggestion list of the held view; the view must be an
 * AppCompatAutoCompleteTextView, or the cast throws when run() executes.
 */
package app.report.listeners;

import activities.report.CreateReport;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public final class ShowDropDownRunnable implements Runnable {
    public final View view;

    public ShowDropDownRunnable(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int defaultFlag = CreateReport.DEFAULT_FLAG;
        ((AppCompatAutoCompleteTextView) this.view).showDropDown();
    }
}
