/*
 * Builds the expense form's binding from layout/record_expense. inflate creates the FrameLayout
 * root, finds each section under that root by its include id, wraps it in that section's binding
 * class and passes everything to the constructor. The constructor stores these, looks up a second
 * group of sections under the same root itself, and adds alias fields that point at views it
 * already holds. Field names follow the include id each value came from, while parameter names and
 * binding class names often do not, so argument order alone ties a view to its field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

import com.zoho.expense.R;

import progress.ProgressBarBinding;
import views.ViewFinder;

public final class FormLayoutBinding2 {
    /**
     * Bound from summary_section as an AmountFieldBinding; amountSection later refers to this same
     * object.
     */
    public final AmountFieldBinding summarySection;
    public final PolicySpinnerBinding approvalSection;
    public final LinearLayout actionLayout;
    /**
     * This is the inflated root r itself, and the constructor's own lookups also start from it.
     */
    public final FrameLayout rootFrame;
    public final LinearLayout bottomLayout;
    public final LinearLayout buttonLayout;
    public final AttachmentLayoutBinding recurringSection;
    public final LocationFieldBinding vendorSection;
    /**
     * Bound from toolbar_section with AttachmentBinding; the binding class is chosen for each
     * include id, not from the field name.
     */
    public final AttachmentBinding toolbarSection;
    public final CardView summaryCard;
    public final TaxFieldBinding taxSection;
    public final ExchangeRateBinding paymentSection;
    public final LinearLayout categoryLayout;
    /**
     * A second FrameLayout inside the root, found by overlay_frame and distinct from rootFrame.
     */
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
    /**
     * ProgressBarBinding comes from the progress package, while the other section bindings are in
     * this package.
     */
    public final ProgressBarBinding progressIndicator;
    public final LinearLayout notesLayout;
    public final LoadingSpinnerBinding currencySection;
    public final ImageTextRowBinding exchangeRateSection;
    public final ReferenceBinding mapSection;
    public final ScrollView scrollView;
    public final AttendeesLayoutBinding attendeesSection;
    public final CardView mileageCard;
    public final TaxSettingsBinding policySection;
    public final BillableBinding billableSection;
    /**
     * Built by PaidThroughBinding.bind from paid_through_section, whose root must be a
     * LinearLayout holding the paidthrough and paidthrough_label views.
     */
    public final PaidThroughBinding paidThroughSection;
    public final ItemizationViewBinding projectSection;
    /**
     * dateSection and exchangeRateSection are the two sections that inflate builds with a
     * constructor instead of bind.
     */
    public final RowPairBinding dateSection;
    public final PersonalExpenseBinding tagSection;
    public final LinearLayout summaryLayout;
    /**
     * Bound by ViolationInfoBinding.bind, whose constructor also reads views that sit beside its
     * policy card.
     */
    public final ViolationInfoBinding violationSection;
    public final BranchesBinding itemSection;
    public final ReportingTagContainerBinding submitSection;
    public final PaymentModeBinding customerSection;

    // The form's other sections, looked up in the root by their include ids (layout/record_expense_sections.xml).
    public final AmountTotalsBinding amountLayout;
    /** The single HSN/SAC code field of a GST expense that is not itemized (its label names the code kind). */
    public final HsnSectionBinding hsnSection;
    public final AmountTypeBinding amountTypeLayout;
    public final AttendeeCountRowBinding attendeeCountSection;
    public final DescriptionRowBinding descriptionSection;
    public final ExchangeRateInputBinding exchangeRateLayout;
    public final GstDetailsBinding gstDetailsLayout;
    public final GstinLayoutBinding gstinLayout;
    public final HeaderRowBinding headerSection;
    public final ItemizedTotalsBinding itemizedLayout;
    public final OtherDetailsBinding otherDetailsLay;
    public final ExpenseDateBinding recordExpenseDateLay;
    public final ReferenceLabelBinding referenceLayout;
    public final ReverseChargeBinding reverseChargeLayout;
    public final TaxExemptionBinding taxExemptionLayout;
    public final TaxRowBinding taxLayout;
    /**
     * taxTreatmentLay (treatment_row) and taxTreatmentLayout (tax_treatment) are two different
     * rows with nearly identical names.
     */
    public final TreatmentRowBinding taxTreatmentLay;
    public final TaxTreatmentBinding taxTreatmentLayout;
    public final TaxTypeRowBinding taxTypeLayout;
    public final ToggleRowBinding toggleLayout;
    public final CurrencyRowBinding transExpenseBeanLay;
    /**
     * These four are plain LinearLayouts that the constructor finds itself, with no binding class
     * wrapped around them.
     */
    public final LinearLayout gstSection;
    public final LinearLayout inputTaxLayout;
    public final LinearLayout invoiceDetailsSection;
    public final LinearLayout taxSectionView;
    /**
     * An alias: the constructor assigns it the summarySection object, so both names reach the same
     * views.
     */
    public final AmountFieldBinding amountSection;
    /** The page layout's custom field rows: the form's empty container after the reference row (notesLayout). */
    public final LinearLayout customFieldsContainer;

    /**
     * r, l and l2 are the root, content and header layouts. After them, each argument goes to the
     * field named after the include that inflate read it from, so the order must match inflate's
     * call exactly. Several neighbours share a type (LinearLayout l3 to l11, CardView c and c2),
     * so a swap among them still compiles.
     */
    public FormLayoutBinding2(FrameLayout r, LinearLayout l, LinearLayout l2,
                              AmountFieldBinding amountFieldLayout, AttachmentBinding attachmentLayout,
                              AttendeesCountBinding attendeesCountLayout, AttendeeTabBottomSheetBinding attendeeTabBottomSheetLayout,
                              View view, BranchesBinding branchesLayout, CategoryBinding categoryChooserRow,
                              ProgressBarBinding progressBar, LinearLayout l3, LinearLayout l4, TaxFieldBinding amountFieldLayout2, LinearLayout l5,
                              ExchangeRateBinding categoryChooserRow2, LinearLayout l6, DateSuggestionBinding dateSuggestionLayout, CardView c, GccViewsBinding gccViewsLayout, LinearLayout l7, ReimbursementBinding reimbursementLayout, BillableBinding customMessageRow, ItemizationViewBinding LayoutInputFieldBase, LocationFieldBinding locationFieldLayout, RowPairBinding rowPairLayout,
                              PaidThroughBinding paidthromeoLayout, PaymentModeBinding paymentModeLayout, PersonalExpenseBinding personalExpenseLayout, LoadingSpinnerBinding loadingSpinnerLayout, ImageTextRowBinding imageTextRowLayout, AttachmentLayoutBinding attachmentLayoutLayout,
                              ScrollView s, ReferenceBinding referencespace, ReimbursableViewBinding reimbursableViewLayout,
                              CardView c2, LinearLayout l8, LinearLayout l9, ReportingTagContainerBinding pagerEdge, FrameLayout f, LinearLayout l10, PolicySpinnerBinding policySpinnerLayout, SelectionBottomSheetBinding selectionBottomSheetLayout, AttendeesLayoutBinding rowAttendeeLayout, LinearLayout l11, TaxSettingsBinding paymentInfoRow, ViolationInfoBinding paymentInfoRow2) {
        // For example, the fourth argument, amountFieldLayout, is the summary_section binding and
        // lands in summarySection, while the fourteenth, amountFieldLayout2, is a TaxFieldBinding
        // and lands in taxSection.
        this.summarySection = amountFieldLayout;
        this.toolbarSection = attachmentLayout;
        this.detailsSection = attendeesCountLayout;
        this.attachmentSection = attendeeTabBottomSheetLayout;
        this.dividerView = view;
        this.itemSection = branchesLayout;
        this.expenseSection = categoryChooserRow;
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
        this.policySection = paymentInfoRow;
        this.violationSection = paymentInfoRow2;
        // The second group is looked up only after every passed-in field is set. Each id is
        // searched from the root r, not from a section, so r must be the root of the inflated
        // form.
        this.amountLayout = AmountTotalsBinding.bind(ViewFinder.findChildView(r, R.id.amount_totals));
        this.amountTypeLayout = AmountTypeBinding.bind(ViewFinder.findChildView(r, R.id.amount_type));
        this.attendeeCountSection = AttendeeCountRowBinding.bind(ViewFinder.findChildView(r, R.id.attendee_count_row));
        this.descriptionSection = DescriptionRowBinding.bind(ViewFinder.findChildView(r, R.id.description_row));
        this.exchangeRateLayout = ExchangeRateInputBinding.bind(ViewFinder.findChildView(r, R.id.exchange_rate_input));
        this.gstDetailsLayout = GstDetailsBinding.bind(ViewFinder.findChildView(r, R.id.gst_details));
        this.hsnSection = HsnSectionBinding.bind(ViewFinder.findChildView(r, R.id.hsn_section));
        this.gstinLayout = GstinLayoutBinding.bind(ViewFinder.findChildView(r, R.id.gstin_layout));
        this.headerSection = HeaderRowBinding.bind(ViewFinder.findChildView(r, R.id.header_row));
        this.itemizedLayout = ItemizedTotalsBinding.bind(ViewFinder.findChildView(r, R.id.itemized_totals));
        this.otherDetailsLay = OtherDetailsBinding.bind(ViewFinder.findChildView(r, R.id.other_details));
        this.recordExpenseDateLay = ExpenseDateBinding.bind(ViewFinder.findChildView(r, R.id.expense_date));
        this.referenceLayout = ReferenceLabelBinding.bind(ViewFinder.findChildView(r, R.id.reference_label));
        this.reverseChargeLayout = ReverseChargeBinding.bind(ViewFinder.findChildView(r, R.id.reverse_charge));
        this.taxExemptionLayout = TaxExemptionBinding.bind(ViewFinder.findChildView(r, R.id.tax_exemption));
        this.taxLayout = TaxRowBinding.bind(ViewFinder.findChildView(r, R.id.tax_row));
        this.taxTreatmentLay = TreatmentRowBinding.bind(ViewFinder.findChildView(r, R.id.treatment_row));
        this.taxTreatmentLayout = TaxTreatmentBinding.bind(ViewFinder.findChildView(r, R.id.tax_treatment));
        this.taxTypeLayout = TaxTypeRowBinding.bind(ViewFinder.findChildView(r, R.id.tax_type_row));
        this.toggleLayout = ToggleRowBinding.bind(ViewFinder.findChildView(r, R.id.toggle_row));
        // transExpenseBeanLay is bound from currency_row with CurrencyRowBinding, a separate row
        // from currencySection, which comes from currency_section.
        this.transExpenseBeanLay = CurrencyRowBinding.bind(ViewFinder.findChildView(r, R.id.currency_row));
        // Assigned without a cast, which compiles because findChildView's result type is inferred
        // from the field it is assigned to.
        this.gstSection = ViewFinder.findChildView(r, R.id.gst_section);
        this.inputTaxLayout = ViewFinder.findChildView(r, R.id.input_tax_layout);
        this.invoiceDetailsSection = ViewFinder.findChildView(r, R.id.invoice_details_section);
        this.taxSectionView = ViewFinder.findChildView(r, R.id.tax_section_view);
        // These aliases copy references assigned earlier in the constructor, so they must stay
        // after those assignments.
        this.amountSection = this.summarySection;
        // customFieldsContainer and notesLayout name the same LinearLayout, found by the id
        // notes_layout.
        this.customFieldsContainer = this.notesLayout;
    }

    /** Inflates layout/record_expense.xml, the expense form, and binds each section by its include id. */
    public static FormLayoutBinding2 inflate(LayoutInflater inflater) {
        // Inflated with no parent; the cast requires the root of record_expense to be a
        // FrameLayout.
        FrameLayout r = (FrameLayout) inflater.inflate(R.layout.record_expense, null, false);
        // These two rows are found first because inflate builds their bindings by hand from their
        // children: label_view and value_view for the date row, and icon and label for the
        // exchange row.
        View dateRow = ViewFinder.findChildView(r, R.id.date_section);
        View exchangeRow = ViewFinder.findChildView(r, R.id.exchange_rate_section);
        // Arguments follow the constructor's parameters one to one, and each section is bound as
        // soon as it is found. PaidThroughBinding.bind and ViolationInfoBinding.bind throw
        // NullPointerException when a child id is absent, which ends inflate.
        return new FormLayoutBinding2(r, ViewFinder.findChildView(r, R.id.content_layout), ViewFinder.findChildView(r, R.id.header_layout),
                AmountFieldBinding.bind(ViewFinder.findChildView(r, R.id.summary_section)),
                AttachmentBinding.bind(ViewFinder.findChildView(r, R.id.toolbar_section)),
                AttendeesCountBinding.bind(ViewFinder.findChildView(r, R.id.details_section)),
                AttendeeTabBottomSheetBinding.bind(ViewFinder.findChildView(r, R.id.attachment_section)),
                ViewFinder.findChildView(r, R.id.divider_view),
                BranchesBinding.bind(ViewFinder.findChildView(r, R.id.item_section)),
                CategoryBinding.bind(ViewFinder.findChildView(r, R.id.expense_section)),
                ProgressBarBinding.bind(ViewFinder.findChildView(r, R.id.progress_indicator)),
                ViewFinder.findChildView(r, R.id.footer_layout), ViewFinder.findChildView(r, R.id.action_layout),
                TaxFieldBinding.bind(ViewFinder.findChildView(r, R.id.tax_section)),
                ViewFinder.findChildView(r, R.id.category_layout),
                ExchangeRateBinding.bind(ViewFinder.findChildView(r, R.id.payment_section)),
                ViewFinder.findChildView(r, R.id.notes_layout),
                DateSuggestionBinding.bind(ViewFinder.findChildView(r, R.id.mileage_section)),
                ViewFinder.findChildView(r, R.id.mileage_card),
                GccViewsBinding.bind(ViewFinder.findChildView(r, R.id.receipt_section)),
                ViewFinder.findChildView(r, R.id.receipt_layout),
                ReimbursementBinding.bind(ViewFinder.findChildView(r, R.id.reimbursement_section)),
                BillableBinding.bind(ViewFinder.findChildView(r, R.id.billable_section)),
                ItemizationViewBinding.bind(ViewFinder.findChildView(r, R.id.project_section)),
                LocationFieldBinding.bind(ViewFinder.findChildView(r, R.id.vendor_section)),
                new RowPairBinding((LinearLayout) dateRow, ViewFinder.findChildView(dateRow, R.id.label_view), ViewFinder.findChildView(dateRow, R.id.value_view)),
                PaidThroughBinding.bind(ViewFinder.findChildView(r, R.id.paid_through_section)),
                PaymentModeBinding.bind(ViewFinder.findChildView(r, R.id.customer_section)),
                PersonalExpenseBinding.bind(ViewFinder.findChildView(r, R.id.tag_section)),
                LoadingSpinnerBinding.bind(ViewFinder.findChildView(r, R.id.currency_section)),
                new ImageTextRowBinding(ViewFinder.findChildView(exchangeRow, R.id.icon), (LinearLayout) exchangeRow, ViewFinder.findChildView(exchangeRow, R.id.label)),
                AttachmentLayoutBinding.bind(ViewFinder.findChildView(r, R.id.recurring_section)),
                ViewFinder.findChildView(r, R.id.scroll_view),
                ReferenceBinding.bind(ViewFinder.findChildView(r, R.id.map_section)),
                ReimbursableViewBinding.bind(ViewFinder.findChildView(r, R.id.attendee_section)),
                ViewFinder.findChildView(r, R.id.summary_card), ViewFinder.findChildView(r, R.id.summary_layout),
                ViewFinder.findChildView(r, R.id.button_layout),
                ReportingTagContainerBinding.bind(ViewFinder.findChildView(r, R.id.submit_section)),
                ViewFinder.findChildView(r, R.id.overlay_frame), ViewFinder.findChildView(r, R.id.bottom_layout),
                PolicySpinnerBinding.bind(ViewFinder.findChildView(r, R.id.approval_section)),
                SelectionBottomSheetBinding.bind(ViewFinder.findChildView(r, R.id.comment_section)),
                AttendeesLayoutBinding.bind(ViewFinder.findChildView(r, R.id.attendees_section)),
                ViewFinder.findChildView(r, R.id.history_layout),
                TaxSettingsBinding.bind(ViewFinder.findChildView(r, R.id.policy_section)),
                ViolationInfoBinding.bind(ViewFinder.findChildView(r, R.id.violation_section)));
    }
}
