/*
 * Holds the expense form's layouts, its scroll container and one nested binding per form section,
 * rooted at a FrameLayout. The constructor only copies its 31 arguments into same-named final
 * fields. The caller must therefore build each section binding first, for example with
 * CategoryBinding.bind or ReferenceBinding.bind, and pass it in.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.shared.FormCustomerBinding;

public final class FormBinding2 {
    public final FrameLayout rootView;
    public final LinearLayout advanceLayout;
    public final LinearLayout amountLayout;
    /**
     * Several areas have both a LinearLayout field and a section binding, e.g. amountLayout with
     * amountSection and descriptionLayout with descriptionSection; each is stored exactly as
     * passed.
     */
    public final FormAmountBinding amountSection;
    /**
     * attachmentSection is typed AttachmentBinding, not AttachmentBinding2, so it exposes that
     * class's fields.
     */
    public final AttachmentBinding attachmentSection;
    public final FormBillableBinding billableSection;
    /**
     * divider is typed as plain View, so only View methods are available on it without a cast.
     */
    public final View divider;
    public final FormBudgetBinding budgetSection;
    /**
     * categorySection and referenceSection are the CategoryBinding and ReferenceBinding that carry
     * alias fields, so the form can reach one view by more than one name.
     */
    public final CategoryBinding categorySection;
    /**
     * customerSection's type comes from app.shared rather than app.binding, hence the separate
     * import.
     */
    public final FormCustomerBinding customerSection;
    public final LinearLayout dateLayout;
    public final LinearLayout descriptionLayout;
    public final FormDescriptionBinding descriptionSection;
    public final LinearLayout detailsLayout;
    public final FormEmployeeBinding employeeSection;
    public final LinearLayout formLayout;
    public final FormLocationBinding locationSection;
    public final FormMerchantBinding merchantSection;
    public final FormNotesBinding notesSection;
    public final FormPaidThroughBinding paidThroughSection;
    /**
     * dateSection is a FormDateBinding, a different type from DateBinding.
     */
    public final FormDateBinding dateSection;
    public final FormProjectBinding projectSection;
    public final ScrollView scrollView;
    public final ReferenceBinding referenceSection;
    public final FormReportBinding reportSection;
    public final LinearLayout tagsLayout;
    public final LinearLayout taxLayout;
    public final FormTaxBinding taxSection;
    public final FormTripBinding tripSection;
    public final FormVendorBinding vendorSection;
    public final FormWarningBinding warningSection;

    /**
     * dateSection comes after paidThroughSection in this list rather than next to dateLayout, so
     * callers must follow this exact parameter order.
     */
    public FormBinding2(FrameLayout rootView, LinearLayout advanceLayout, LinearLayout amountLayout, FormAmountBinding amountSection, AttachmentBinding attachmentSection, FormBillableBinding billableSection, View divider, FormBudgetBinding budgetSection, CategoryBinding categorySection, FormCustomerBinding customerSection, LinearLayout dateLayout, LinearLayout descriptionLayout, FormDescriptionBinding descriptionSection, LinearLayout detailsLayout, FormEmployeeBinding employeeSection, LinearLayout formLayout, FormLocationBinding locationSection, FormMerchantBinding merchantSection, FormNotesBinding notesSection, FormPaidThroughBinding paidThroughSection, FormDateBinding dateSection, FormProjectBinding projectSection, ScrollView scrollView, ReferenceBinding referenceSection, FormReportBinding reportSection, LinearLayout tagsLayout, LinearLayout taxLayout, FormTaxBinding taxSection, FormTripBinding tripSection, FormVendorBinding vendorSection, FormWarningBinding warningSection) {
        this.rootView = rootView;
        this.advanceLayout = advanceLayout;
        this.amountLayout = amountLayout;
        this.amountSection = amountSection;
        this.attachmentSection = attachmentSection;
        this.billableSection = billableSection;
        this.divider = divider;
        this.budgetSection = budgetSection;
        this.categorySection = categorySection;
        this.customerSection = customerSection;
        this.dateLayout = dateLayout;
        this.descriptionLayout = descriptionLayout;
        this.descriptionSection = descriptionSection;
        this.detailsLayout = detailsLayout;
        this.employeeSection = employeeSection;
        this.formLayout = formLayout;
        this.locationSection = locationSection;
        this.merchantSection = merchantSection;
        this.notesSection = notesSection;
        this.paidThroughSection = paidThroughSection;
        this.dateSection = dateSection;
        this.projectSection = projectSection;
        this.scrollView = scrollView;
        this.referenceSection = referenceSection;
        this.reportSection = reportSection;
        this.tagsLayout = tagsLayout;
        this.taxLayout = taxLayout;
        this.taxSection = taxSection;
        this.tripSection = tripSection;
        this.vendorSection = vendorSection;
        this.warningSection = warningSection;
    }

}
