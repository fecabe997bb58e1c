/*
 * Fragment that shows a report's extra details, such as the approval and rejection banners, trip,
 * customer, project, policy, business purpose, report type, custom fields and submitter. onCreate
 * reads the source, entity type and report ID from its arguments. onCreateView inflates the layout
 * and builds mBinding. onActivityCreated wires the click handlers and, when a report ID is
 * present, starts loading the report details from the Room database. mBinding must exist before
 * onActivityCreated runs, and reportId must be set in onCreate for the load to start.
 */
package app.report.listeners;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import base.BaseFragment;
import app.binding.ApprovalUserBinding;
import app.binding.RejectedUserBinding;
import binding.ReportMoreDetailsBinding;
import app.click.ClickHandler;

import com.zoho.expense.R;
import com.zoho.expense.database.ZExpenseRoomDatabase;

import kotlin.jvm.internal.Intrinsics;


import model.ExpenseReport.ExpenseReportDetails;

import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class ReportDetailsFragment extends BaseFragment {
    /**
     * Value of the "src" argument; "from_page_trips" leaves the trip value in its default color
     * with no click handler.
     */
    public String source;
    /**
     * Value of the "report_id" argument; null or empty skips loading the details.
     */
    public String reportId;
    /**
     * Starts at 4; onCreate sets it from the "entity" argument, which also falls back to 4 when
     * that key is absent.
     */
    public Integer entityType = 4;
    /**
     * Assigned only in onCreateView; each read below checks it and throws the
     * uninitialized-property exception for mBinding when it is null.
     */
    public ReportMoreDetailsBinding mBinding;
    public ExpenseReportDetails reportDetails;
    /**
     * Built with code 6 and this fragment; onActivityCreated attaches it to the trip value.
     */
    public final ClickHandler onEditClickListener = new ClickHandler(6, this);

    /**
     * Gives both views the same visibility: VISIBLE (0) when visible is true, otherwise GONE (8),
     * which also removes them from the layout; for example, false hides both views and frees their
     * space.
     */
    public static void setBannersVisible(View view, View view2, boolean visible) {
        int firstVisibility;
        int secondVisibility = 0;
        if (visible) {
            firstVisibility = 0;
        } else {
            firstVisibility = 8;
        }
        view.setVisibility(firstVisibility);
        if (!visible) {
            secondVisibility = 8;
        }
        view2.setVisibility(secondVisibility);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ReportMoreDetailsBinding reportMoreDetailsBinding = this.mBinding;
        if (reportMoreDetailsBinding != null) {
            // The approval-path arrow gets an ActionClickListener built with code 7 and this
            // fragment; this runs on every call, whatever the source.
            reportMoreDetailsBinding.approverDetails.getApprovalPathArrow().setOnClickListener(new app.expense.attachments.ActionClickListener(7, this));
            // Trip values turn blue and clickable unless the screen came from trips; for example,
            // source "from_page_trips" skips this block, while a null source enters it.
            if (!Intrinsics.areEqual(this.source, "from_page_trips")) {
                ReportMoreDetailsBinding reportMoreDetailsBinding2 = this.mBinding;
                if (reportMoreDetailsBinding2 != null) {
                    reportMoreDetailsBinding2.tripValue.setTextColor(getResources().getColor(R.color.blue_action_color));
                    ReportMoreDetailsBinding reportMoreDetailsBinding3 = this.mBinding;
                    if (reportMoreDetailsBinding3 != null) {
                        reportMoreDetailsBinding3.tripValue.setOnClickListener(this.onEditClickListener);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            // TextUtils.isEmpty treats null and "" alike, so either one skips the database fetch.
            if (!TextUtils.isEmpty(this.reportId)) {
                // The Room singleton is obtained with the host activity as context and passed,
                // together with this fragment, to fetchReportDetails.
                ZExpenseRoomDatabase database = ZExpenseRoomDatabase.Companion.getInstance(requireHostActivity());
                ReportDetailsFetchCoroutineKt.fetchReportDetails(this, database);
            }
            return;
        }
        // Reached only when mBinding is null, meaning onCreateView has not built it.
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments the fields keep their starting values: source and reportId null and
        // entityType 4.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            this.source = arguments != null ? arguments.getString("src") : null;
            Bundle arguments2 = getArguments();
            // getInt returns 4 when "entity" is absent, so the default matches the field's
            // starting value.
            this.entityType = arguments2 != null ? Integer.valueOf(arguments2.getInt("entity", 4)) : null;
            Bundle arguments3 = getArguments();
            this.reportId = arguments3 != null ? arguments3.getString("report_id") : null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the fragment's caller attaches the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.report_more_details_fragment, viewGroup, false);
        // missingId always holds the ID about to be looked up, so when a lookup returns null the
        // exception at the end names that exact view.
        int missingId = R.id.approval_flow_details_banner;
        View approvalBannerView = ViewBindings.findChildViewById(inflate, R.id.approval_flow_details_banner);
        if (approvalBannerView != null) {
            // Both banners are included layouts, so their root views are wrapped in bindings of
            // their own before the main binding is built.
            ApprovalUserBinding approvalBanner = ApprovalUserBinding.bind(approvalBannerView);
            missingId = R.id.approver_notes_label;
            // Each lookup is cast to the widget class the binding expects, so a view of another
            // type in the layout throws ClassCastException instead of reaching the null check.
            RobotoLightTextView robotoLightTextView = (RobotoLightTextView) ViewBindings.findChildViewById(inflate, R.id.approver_notes_label);
            if (robotoLightTextView != null) {
                missingId = R.id.approver_notes_value;
                RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) ViewBindings.findChildViewById(inflate, R.id.approver_notes_value);
                if (robotoRegularTextView != null) {
                    missingId = R.id.associated_trip_label;
                    RobotoLightTextView robotoLightTextView2 = (RobotoLightTextView) ViewBindings.findChildViewById(inflate, R.id.associated_trip_label);
                    if (robotoLightTextView2 != null) {
                        missingId = R.id.associated_trip_value;
                        RobotoRegularTextView robotoRegularTextView2 = (RobotoRegularTextView) ViewBindings.findChildViewById(inflate, R.id.associated_trip_value);
                        if (robotoRegularTextView2 != null) {
                            missingId = R.id.business_purpose_label;
                            RobotoLightTextView robotoLightTextView3 = (RobotoLightTextView) ViewBindings.findChildViewById(inflate, R.id.business_purpose_label);
                            if (robotoLightTextView3 != null) {
                                missingId = R.id.business_purpose_value;
                                RobotoRegularTextView robotoRegularTextView3 = (RobotoRegularTextView) ViewBindings.findChildViewById(inflate, R.id.business_purpose_value);
                                if (robotoRegularTextView3 != null) {
                                    missingId = R.id.custom_fields_view;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.custom_fields_view);
                                    if (linearLayout != null) {
                                        missingId = R.id.customer_label;
                                        RobotoLightTextView robotoLightTextView4 = (RobotoLightTextView) ViewBindings.findChildViewById(inflate, R.id.customer_label);
                                        if (robotoLightTextView4 != null) {
                                            missingId = R.id.customer_value;
                                            RobotoRegularTextView robotoRegularTextView4 = (RobotoRegularTextView) ViewBindings.findChildViewById(inflate, R.id.customer_value);
                                            if (robotoRegularTextView4 != null) {
                                                missingId = R.id.nested_scroll_view;
                                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.nested_scroll_view);
                                                if (nestedScrollView != null) {
                                                    missingId = R.id.policy_label;
                                                    RobotoLightTextView robotoLightTextView5 = (RobotoLightTextView) ViewBindings.findChildViewById(inflate, R.id.policy_label);
                                                    if (robotoLightTextView5 != null) {
                                                        missingId = R.id.policy_value;
                                                        RobotoRegularTextView robotoRegularTextView5 = (RobotoRegularTextView) ViewBindings.findChildViewById(inflate, R.id.policy_value);
                                                        if (robotoRegularTextView5 != null) {
                                                            missingId = R.id.project_label;
                                                            RobotoLightTextView robotoLightTextView6 = (RobotoLightTextView) ViewBindings.findChildViewById(inflate, R.id.project_label);
                                                            if (robotoLightTextView6 != null) {
                                                                missingId = R.id.project_value;
                                                                RobotoRegularTextView robotoRegularTextView6 = (RobotoRegularTextView) ViewBindings.findChildViewById(inflate, R.id.project_value);
                                                                if (robotoRegularTextView6 != null) {
                                                                    missingId = R.id.rejected_reason_details_banner;
                                                                    // The rejection banner is found and bound the same
                                                                    // way as the approval banner, from its included
                                                                    // root.
                                                                    View rejectedBannerView = ViewBindings.findChildViewById(inflate, R.id.rejected_reason_details_banner);
                                                                    if (rejectedBannerView != null) {
                                                                        RejectedUserBinding rejectedBanner = RejectedUserBinding.bind(rejectedBannerView);
                                                                        missingId = R.id.report_type_label;
                                                                        RobotoLightTextView robotoLightTextView7 = (RobotoLightTextView) ViewBindings.findChildViewById(inflate, R.id.report_type_label);
                                                                        if (robotoLightTextView7 != null) {
                                                                            missingId = R.id.report_type_value;
                                                                            RobotoRegularTextView robotoRegularTextView7 = (RobotoRegularTextView) ViewBindings.findChildViewById(inflate, R.id.report_type_value);
                                                                            if (robotoRegularTextView7 != null) {
                                                                                missingId = R.id.submitted_by_email;
                                                                                RobotoLightTextView robotoLightTextView8 = (RobotoLightTextView) ViewBindings.findChildViewById(inflate, R.id.submitted_by_email);
                                                                                if (robotoLightTextView8 != null) {
                                                                                    missingId = R.id.submitted_by_label;
                                                                                    RobotoLightTextView robotoLightTextView9 = (RobotoLightTextView) ViewBindings.findChildViewById(inflate, R.id.submitted_by_label);
                                                                                    if (robotoLightTextView9 != null) {
                                                                                        missingId = R.id.submitted_by_name;
                                                                                        RobotoRegularTextView robotoRegularTextView8 = (RobotoRegularTextView) ViewBindings.findChildViewById(inflate, R.id.submitted_by_name);
                                                                                        if (robotoRegularTextView8 != null) {
                                                                                            missingId = R.id.submitted_by_photo;
                                                                                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.submitted_by_photo);
                                                                                            if (appCompatImageView != null) {
                                                                                                missingId = R.id.submitted_by_user_info;
                                                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.submitted_by_user_info);
                                                                                                if (linearLayout2 != null) {
                                                                                                    // Every required child was found; the root is cast
                                                                                                    // to LinearLayout, so the layout's root element must
                                                                                                    // be one.
                                                                                                    this.mBinding = new ReportMoreDetailsBinding((LinearLayout) inflate, approvalBanner, robotoLightTextView, robotoRegularTextView, robotoLightTextView2, robotoRegularTextView2, robotoLightTextView3, robotoRegularTextView3, linearLayout, robotoLightTextView4, robotoRegularTextView4, robotoLightTextView5, robotoRegularTextView5, robotoLightTextView6, robotoRegularTextView6, rejectedBanner, robotoLightTextView7, robotoRegularTextView7, robotoLightTextView8, robotoLightTextView9, robotoRegularTextView8, appCompatImageView, linearLayout2);
                                                                                                    return inflate;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the numeric missingId into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
