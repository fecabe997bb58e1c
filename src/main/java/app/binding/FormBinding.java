/*
 * Holds the already-bound sections of an expense form as one set of fixed references, mostly
 * nested binding objects plus a few plain layouts. The constructor does no view lookups for these
 * sections, so whoever builds the form must resolve each one first and pass them in the declared
 * order. After storing them, it derives four more fields: three that point at objects it was given
 * or can read from them, and a map section bound from the root frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.binding.ToolbarBinding;

/**
 * Apart from the map section, every field is exactly the object passed in or read from one.
 * Changes made through amountField and amountRow, for instance, act on the same binding.
 */
public final class FormBinding {
    public final FrameLayout rootFrame;

    public final LinearLayout headerLayout;

    public final LinearLayout contentLayout;

    public final AmountFieldBinding amountField;

    public final AttachmentBinding attachmentSection;

    public final AttendeesCountBinding attendeesCount;

    public final View separator;

    public final BranchesBinding branches;

    public final CategoryBinding category;

    public final ToolbarBinding toolbar;

    public final LinearLayout bannerLayout;

    public final LinearLayout detailsLayout;

    public final DescriptionBinding description;

    public final LinearLayout policyLayout;

    public final LinearLayout summaryLayout;

    public final DateSuggestionBinding dateSuggestion;

    public final LocationFieldBinding locationField;

    public final TaxFormBinding taxForm;

    public final PersonalExpenseBinding personalExpense;

    public final LoadingSpinnerBinding loadingSpinner;

    public final AttachmentLayoutBinding attachmentLayout;

    public final ScrollView scrollView;

    public final ReferenceBinding reference;

    public final ReimbursableViewBinding reimbursable;

    public final LinearLayout projectLayout;

    public final LinearLayout tagLayout;

    public final ReportingTagContainerBinding reportingTagContainer;

    public final PolicySpinnerBinding policySpinner;

    public final SelectionBottomSheetBinding selectionBottomSheet;

    public final AttendeesLayoutBinding attendeesLayout;

    public final TaxSettingsBinding taxSettings;

    public final ViolationInfoBinding violationInfo;

    public final LinearLayout footerContainer;

    public final FooterBinding footer;
    // The same sections under the names the mileage listeners read.
    public final AmountFieldBinding amountRow;
    /**
     * odometerSection is not a separate argument. It is read once from taxForm's rowE field during
     * construction and keeps that reference afterwards.
     */
    public final LinearLayout odometerSection;
    public final ReimbursableViewBinding autoTrackSection;
    /** The GPS map section (the mileage form's; null in forms without one). */
    public final MapSectionBinding mapSection;

    /**
     * Every argument is stored as given. taxForm must be non-null, because its rowE field is read
     * before the constructor returns. rootFrame is also passed to MapSectionBinding.bind; the
     * other arguments are only assigned.
     */
    public FormBinding(FrameLayout rootFrame, LinearLayout headerLayout,
            LinearLayout contentLayout, AmountFieldBinding amountField,
            AttachmentBinding attachmentSection, AttendeesCountBinding attendeesCount,
            View separator, BranchesBinding branches, CategoryBinding category,
            ToolbarBinding toolbar, LinearLayout bannerLayout, LinearLayout detailsLayout,
            DescriptionBinding description, LinearLayout policyLayout, LinearLayout summaryLayout,
            DateSuggestionBinding dateSuggestion, LocationFieldBinding locationField,
            TaxFormBinding taxForm, PersonalExpenseBinding personalExpense,
            LoadingSpinnerBinding loadingSpinner, AttachmentLayoutBinding attachmentLayout,
            ScrollView scrollView, ReferenceBinding reference, ReimbursableViewBinding reimbursable,
            LinearLayout projectLayout, LinearLayout tagLayout,
            ReportingTagContainerBinding reportingTagContainer, PolicySpinnerBinding policySpinner,
            SelectionBottomSheetBinding selectionBottomSheet, AttendeesLayoutBinding attendeesLayout,
            TaxSettingsBinding taxSettings, ViolationInfoBinding violationInfo,
            LinearLayout footerContainer, FooterBinding footer) {
        this.rootFrame=rootFrame;
        this.headerLayout=headerLayout;
        this.contentLayout=contentLayout;
        this.amountField=amountField;
        this.attachmentSection=attachmentSection;
        this.attendeesCount=attendeesCount;
        this.separator=separator;
        this.branches=branches;
        this.category=category;
        this.toolbar=toolbar;
        this.bannerLayout=bannerLayout;
        this.detailsLayout=detailsLayout;
        this.description=description;
        this.policyLayout=policyLayout;
        this.summaryLayout=summaryLayout;
        this.dateSuggestion=dateSuggestion;
        this.locationField=locationField;
        this.taxForm=taxForm;
        this.personalExpense=personalExpense;
        this.loadingSpinner=loadingSpinner;
        this.attachmentLayout=attachmentLayout;
        this.scrollView=scrollView;
        this.reference=reference;
        this.reimbursable=reimbursable;
        this.projectLayout=projectLayout;
        this.tagLayout=tagLayout;
        this.reportingTagContainer=reportingTagContainer;
        this.policySpinner=policySpinner;
        this.selectionBottomSheet=selectionBottomSheet;
        this.attendeesLayout=attendeesLayout;
        this.taxSettings=taxSettings;
        this.violationInfo=violationInfo;
        this.footerContainer=footerContainer;
        this.footer=footer;
        // These derived assignments read only constructor parameters, so their order among
        // themselves does not matter. With amountField passed in, amountRow and amountField end up
        // as the same reference, as do autoTrackSection and reimbursable.
        this.amountRow = amountField;
        this.odometerSection = taxForm.rowE;
        this.autoTrackSection = reimbursable;
        // Bound last, from the root frame rather than from a dedicated argument. Whatever
        // MapSectionBinding.bind returns or raises for this root happens while the FormBinding is
        // being constructed.
        this.mapSection = MapSectionBinding.bind(rootFrame);
    
    }
}
