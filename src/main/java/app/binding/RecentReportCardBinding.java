/*
 * Inflates the recent-report dashboard card and binds its views. inflate() creates the layout with
 * no parent, then looks up each required child in a fixed order. The first lookup that returns
 * null exits the labelled block and throws with that child's resource name. When every child is
 * found, it builds the binding, whose fields cover three shimmer loading placeholders, the empty
 * state with its create button, and the report summary views. The returned root is detached, so
 * the caller must add it to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewFinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.expense.R;


import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;
import views.textViewUtils.RobotoSlabRegularTextView;

public final class RecentReportCardBinding {
  public final LinearLayout root;

  /**
   * The body, header and whole-card shimmer views are kept as separate fields, so each can be
   * shown or hidden on its own.
   */
  public final ShimmerFrameLayout bodyLoadingView;

  public final AppCompatButton createReport;

  public final ShimmerFrameLayout headerLoadingView;

  public final View horizontalDivider;

  public final ShimmerFrameLayout loadingView;

  public final RobotoMediumTextView reportAmount;

  public final LinearLayout reportEmptyView;

  public final RobotoRegularTextView reportName;

  public final LinearLayout reportNameView;

  public final RobotoRegularTextView reportNumber;

  public final LinearLayout reportNumberView;

  public final RobotoSlabRegularTextView reportStatus;

  public final ConstraintLayout reportView;

  public RecentReportCardBinding(LinearLayout root,
      ShimmerFrameLayout bodyLoadingView, AppCompatButton createReport,
      ShimmerFrameLayout headerLoadingView, View horizontalDivider,
      ShimmerFrameLayout loadingView, RobotoMediumTextView reportAmount,
      LinearLayout reportEmptyView, RobotoRegularTextView reportName,
      LinearLayout reportNameView, RobotoRegularTextView reportNumber,
      LinearLayout reportNumberView, RobotoSlabRegularTextView reportStatus,
      ConstraintLayout reportView) {
    this.root = root;
    this.bodyLoadingView = bodyLoadingView;
    this.createReport = createReport;
    this.headerLoadingView = headerLoadingView;
    this.horizontalDivider = horizontalDivider;
    this.loadingView = loadingView;
    this.reportAmount = reportAmount;
    this.reportEmptyView = reportEmptyView;
    this.reportName = reportName;
    this.reportNameView = reportNameView;
    this.reportNumber = reportNumber;
    this.reportNumberView = reportNumberView;
    this.reportStatus = reportStatus;
    this.reportView = reportView;
  }

  public static RecentReportCardBinding inflate(LayoutInflater inflater) {
    // With a null parent and attach set to false, the root is not added to any parent, and the
    // layout parameters declared on its XML root are not resolved against one.
    View rootView = inflater.inflate(R.layout.recent_report_dashoard_card, null, false);
    int id;
    // The first miss wins. Changing the lookup order only changes which id is reported when
    // several views are missing at once.
    missingId: {
      id = R.id.body_loading_view;
      ShimmerFrameLayout bodyLoadingView = (ShimmerFrameLayout) ViewFinder.findChildView(rootView, id);
      if (bodyLoadingView == null) {
        break missingId;
      }

      id = R.id.create_report;
      AppCompatButton createReport = (AppCompatButton) ViewFinder.findChildView(rootView, id);
      if (createReport == null) {
        break missingId;
      }

      id = R.id.header_loading_view;
      ShimmerFrameLayout headerLoadingView = (ShimmerFrameLayout) ViewFinder.findChildView(rootView, id);
      if (headerLoadingView == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      // Kept as a plain View with no cast, so a view of any type with this id passes.
      View horizontalDivider = ViewFinder.findChildView(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }
      // Refers to the same view as horizontalDivider; it is the variable passed to the
      // constructor.
      View binding_horizontalDivider = horizontalDivider;

      id = R.id.loading_view;
      ShimmerFrameLayout loadingView = (ShimmerFrameLayout) ViewFinder.findChildView(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.report_amount;
      RobotoMediumTextView reportAmount = (RobotoMediumTextView) ViewFinder.findChildView(rootView, id);
      if (reportAmount == null) {
        break missingId;
      }

      id = R.id.report_empty_view;
      LinearLayout reportEmptyView = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (reportEmptyView == null) {
        break missingId;
      }

      // Required in the layout, but not kept in the binding.
      id = R.id.report_message;
      RobotoRegularTextView reportMessage = (RobotoRegularTextView) ViewFinder.findChildView(rootView, id);
      if (reportMessage == null) {
        break missingId;
      }

      id = R.id.report_name;
      RobotoRegularTextView reportName = (RobotoRegularTextView) ViewFinder.findChildView(rootView, id);
      if (reportName == null) {
        break missingId;
      }

      id = R.id.report_name_view;
      LinearLayout reportNameView = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (reportNameView == null) {
        break missingId;
      }

      id = R.id.report_number;
      RobotoRegularTextView reportNumber = (RobotoRegularTextView) ViewFinder.findChildView(rootView, id);
      if (reportNumber == null) {
        break missingId;
      }

      id = R.id.report_number_view;
      LinearLayout reportNumberView = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (reportNumberView == null) {
        break missingId;
      }

      id = R.id.report_status;
      RobotoSlabRegularTextView reportStatus = (RobotoSlabRegularTextView) ViewFinder.findChildView(rootView, id);
      if (reportStatus == null) {
        break missingId;
      }

      id = R.id.report_view;
      ConstraintLayout reportView = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (reportView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. reportMessage is not passed, so it can
      // only be reached by searching the root view.
      return new RecentReportCardBinding((LinearLayout) rootView, bodyLoadingView, createReport,
          headerLoadingView, binding_horizontalDivider, loadingView, reportAmount, reportEmptyView,
          reportName, reportNameView, reportNumber, reportNumberView, reportStatus, reportView);
    }
    // Reached only through a break. id then holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
