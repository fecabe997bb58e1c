/*
 * Inflates and binds the report row, which holds the report label, name, note, a remove icon and a
 * right arrow inside a LinearLayout root. Seven child IDs are looked up in a fixed order, and the
 * first missing one stops inflation with a NullPointerException that names it. The note sits in
 * its own layout, so callers can show or hide that layout apart from the name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.zoho.expense.R;

import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class ReportViewBinding {

    public final ImageView removeReport;

    public final RobotoRegularTextView reportLabel;

    /**
     * Inner layout that groups the label and name; it is separate from rootView, which is the
     * inflated root itself.
     */
    public final LinearLayout reportLayout;

    public final RobotoRegularTextView reportName;

    public final RobotoLightTextView reportNote;

    /**
     * Wraps reportNote, so hiding this layout hides the note together with any spacing the layout
     * adds.
     */
    public final LinearLayout reportNoteLayout;

    public final ImageView reportRightArrow;

    public final LinearLayout rootView;

    public ReportViewBinding(LinearLayout rootView, ImageView removeReport, RobotoRegularTextView reportLabel, LinearLayout reportLayout, RobotoRegularTextView reportName, RobotoLightTextView reportNote, LinearLayout reportNoteLayout, ImageView reportRightArrow) {
        this.rootView = rootView;
        this.removeReport = removeReport;
        this.reportLabel = reportLabel;
        this.reportLayout = reportLayout;
        this.reportName = reportName;
        this.reportNote = reportNote;
        this.reportNoteLayout = reportNoteLayout;
        this.reportRightArrow = reportRightArrow;
    }

    public static ReportViewBinding inflate(LayoutInflater inflater) {
        // The row is inflated with no parent and not attached to anything, so the caller must add
        // rootView to its container.
        View root = inflater.inflate(R.layout.report_view_layout, null, false);
        int id = R.id.remove_report;
        // Each lookup's type is inferred from its variable, so a view with the right ID but the
        // wrong class throws ClassCastException instead of the missing-view error.
        ImageView removeReport = ViewBindings.findChildViewById(root, id);
        if (removeReport == null) {
            // getResourceName turns the numeric ID into its resource name, so the message
            // identifies the missing view by its layout ID.
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.report_label;
        RobotoRegularTextView reportLabel = ViewBindings.findChildViewById(root, id);
        if (reportLabel == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.report_layout;
        LinearLayout reportLayout = ViewBindings.findChildViewById(root, id);
        if (reportLayout == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.report_name;
        RobotoRegularTextView reportName = ViewBindings.findChildViewById(root, id);
        if (reportName == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.report_note;
        // The note uses the light text view class while the label and name use the regular one; a
        // swap in the layout fails the inferred cast here.
        RobotoLightTextView reportNote = ViewBindings.findChildViewById(root, id);
        if (reportNote == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.report_note_layout;
        LinearLayout reportNoteLayout = ViewBindings.findChildViewById(root, id);
        if (reportNoteLayout == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.report_right_arrow;
        ImageView reportRightArrow = ViewBindings.findChildViewById(root, id);
        if (reportRightArrow == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The arguments follow the constructor's parameter order. The root cast runs last, so all
        // seven child checks finish before a root that is not a LinearLayout can throw.
        return new ReportViewBinding((LinearLayout)root, removeReport, reportLabel, reportLayout, reportName, reportNote, reportNoteLayout, reportRightArrow);
    }
}
