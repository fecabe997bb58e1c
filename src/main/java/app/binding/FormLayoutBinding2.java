package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

import progress.ProgressIndicatorBinding;

/**
 * Holds the expense form's root containers and the bindings of every included section. The fields
 * are assigned from constructor arguments whose names often differ from the field names.
 */
public final class FormLayoutBinding2 {
    public final AmountFieldBinding summarySection;
    public final PolicySpinnerBinding approvalSection;
    public final LinearLayout actionLayout;
    public final FrameLayout rootFrame;
    public final LinearLayout bottomLayout;
    public final LinearLayout buttonLayout;
    public final AttachmentLayoutBinding recurringSection;
    public final LocationFieldBinding vendorSection;
    public final AttachmentBinding toolbarSection;
    public final CardView summaryCard;
    public final TaxFieldBinding taxSection;
    public final ExchangeRateBinding paymentSection;
    public final LinearLayout categoryLayout;
    public final FrameLayout overlayFrame;
    public final ReimbursementBinding reimbursementSection;
    public final CategoryBinding expenseSection;
    public final DateSuggestionBinding mileageSection;
    public final GccViewsBinding receiptSection;
    public final View dividerView;
    public final AttendeeTabBottomSheetBinding attachmentSection;
    public final LinearLayout receiptLayout;
    public final ReimbursableViewBinding attendeeSection;
    public final AttendeesCountBinding detailsSection;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final SelectionBottomSheetBinding commentSection;
    public final LinearLayout headerLayout;
    public final LinearLayout historyLayout;
    public final ProgressIndicatorBinding progressIndicator;
    public final LinearLayout notesLayout;
    public final LoadingSpinnerBinding currencySection;
    public final ImageTextRowBinding exchangeRateSection;
    public final ReferenceBinding mapSection;
    public final ScrollView scrollView;
    public final AttendeesLayoutBinding attendeesSection;
    public final CardView mileageCard;
    public final TaxSettingsBinding policySection;
    public final BillableBinding billableSection;
    public final PaidThroughBinding paidThroughSection;
    public final ItemizationViewBinding projectSection;
    public final RowPairBinding dateSection;
    public final PersonalExpenseBinding tagSection;
    public final LinearLayout summaryLayout;
    public final ViolationInfoBinding violationSection;
    public final BranchesBinding itemSection;
    public final ReportingTagContainerBinding submitSection;
    public final PaymentModeBinding customerSection;

    /**
     * The mapping is by position, not by name. For example, the second LinearLayout argument fills
     * headerLayout and the first fills contentLayout. Check each assignment below before
     * reordering anything.
     */
    public FormLayoutBinding2(FrameLayout r, LinearLayout l, LinearLayout l2,
                              AmountFieldBinding amountFieldLayout, AttachmentBinding attachmentLayout,
                              AttendeesCountBinding attendeesCountLayout, AttendeeTabBottomSheetBinding attendeeTabBottomSheetLayout,
                              View view, BranchesBinding branchesLayout, CategoryBinding categoryChooserRow,
                              ProgressIndicatorBinding progressBar, LinearLayout l3, LinearLayout l4, TaxFieldBinding amountFieldLayout2, LinearLayout l5,
                              ExchangeRateBinding categoryChooserRow2, LinearLayout l6, DateSuggestionBinding dateSuggestionLayout, CardView c, GccViewsBinding gccViewsLayout, LinearLayout l7, ReimbursementBinding reimbursementLayout, BillableBinding customMessageRow, ItemizationViewBinding LayoutInputFieldBase, LocationFieldBinding locationFieldLayout, RowPairBinding rowPairLayout,
                              PaidThroughBinding paidthromeoLayout, PaymentModeBinding paymentModeLayout, PersonalExpenseBinding personalExpenseLayout, LoadingSpinnerBinding loadingSpinnerLayout, ImageTextRowBinding imageTextRowLayout, AttachmentLayoutBinding attachmentLayoutLayout,
                              ScrollView s, ReferenceBinding referencespace, ReimbursableViewBinding reimbursableViewLayout,
                              CardView c2, LinearLayout l8, LinearLayout l9, ReportingTagContainerBinding pagerEdge, FrameLayout f, LinearLayout l10, PolicySpinnerBinding policySpinnerLayout, SelectionBottomSheetBinding selectionBottomSheetLayout, AttendeesLayoutBinding rowAttendeeLayout, LinearLayout l11, TaxSettingsBinding paymentInfoRow, ViolationInfoBinding paymentInfoRow2) {
        this.summarySection = amountFieldLayout;
        this.toolbarSection = attachmentLayout;
        this.detailsSection = attendeesCountLayout;
        this.attachmentSection = attendeeTabBottomSheetLayout;
        // dividerView is a plain View, not a binding.
        this.dividerView = view;
        this.itemSection = branchesLayout;
        this.expenseSection = categoryChooserRow;
        // The progress indicator comes from another package's binding class.
        this.progressIndicator = progressBar;
        this.footerLayout = l3;
        this.actionLayout = l4;
        this.taxSection = amountFieldLayout2;
        this.categoryLayout = l5;
        this.paymentSection = categoryChooserRow2;
        this.notesLayout = l6;
        this.mileageSection = dateSuggestionLayout;
        this.mileageCard = c;
        this.receiptSection = gccViewsLayout;
        this.receiptLayout = l7;
        this.reimbursementSection = reimbursementLayout;
        this.billableSection = customMessageRow;
        this.projectSection = LayoutInputFieldBase;
        this.vendorSection = locationFieldLayout;
        this.dateSection = rowPairLayout;
        this.paidThroughSection = paidthromeoLayout;
        this.customerSection = paymentModeLayout;
        this.tagSection = personalExpenseLayout;
        this.currencySection = loadingSpinnerLayout;
        this.exchangeRateSection = imageTextRowLayout;
        this.recurringSection = attachmentLayoutLayout;
        this.headerLayout = l2;
        this.rootFrame = r;
        this.scrollView = s;
        this.mapSection = referencespace;
        this.attendeeSection = reimbursableViewLayout;
        this.summaryCard = c2;
        this.summaryLayout = l8;
        this.buttonLayout = l9;
        this.submitSection = pagerEdge;
        this.contentLayout = l;
        this.overlayFrame = f;
        this.bottomLayout = l10;
        this.approvalSection = policySpinnerLayout;
        this.commentSection = selectionBottomSheetLayout;
        this.attendeesSection = rowAttendeeLayout;
        this.historyLayout = l11;
        // TaxSettingsBinding goes to policySection, and the violation binding goes to
        // violationSection.
        this.policySection = paymentInfoRow;
        this.violationSection = paymentInfoRow2;
    }
}
