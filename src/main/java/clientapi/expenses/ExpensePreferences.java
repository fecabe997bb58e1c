/*
 * Serializable bag of expense preferences and defaults: state and requirement flags, names and
 * identifiers as strings, and lists of mileage details, labels, vehicles, attachments, mileage
 * rates, fuel types and engine capacity ranges. Each value arrives through its own setter and most
 * are read back through a matching getter. No method checks or links one field to another. Every
 * list setter keeps the caller's list itself, so later changes to that list show through the
 * getters. Fields never set stay at their Java defaults of false, zero or null.
 */
package clientapi.expenses;

import java.io.Serializable;
import java.util.ArrayList;

import model.settings.EntityCustomizationField;

public final class ExpensePreferences implements Serializable {

    /**
     * Every boolean here starts false and changes only through its own setter; none is derived
     * from another.
     */
    public boolean autoCategorize;
    public String customerName;
    public String projectName;
    public String description;
    public String accountName;
    public String referenceNumber;
    public boolean taxInclusive;
    public boolean billable;
    public String paymentMode;
    /**
     * Null until setMileageDetails runs; getMileageDetails returns that same list instance.
     */
    public ArrayList<MileageDetails> mileageDetails;

    /**
     * Labels as name and code pairs; the type field of each pair is not touched by this class.
     */
    public ArrayList<NameCodePair> labels;
    /**
     * Each of these state flags (locked, archived, draft, reviewed, submitted) is stored
     * independently, so setting one leaves the others as they were.
     */
    public boolean locked;
    public String reportingPeriod;
    public String payee;
    public String reimbursementMode;
    public String note;
    public boolean archived;
    public boolean draft;
    public boolean reviewed;
    public boolean submitted;
    public boolean receiptRequired;
    public boolean tagsRequired;
    public boolean splitEnabled;
    /**
     * Creator and modifier ids and display names are four separate strings; setting an id does not
     * fill the matching name.
     */
    public String modifiedBy;
    public String createdBy;
    public String createdByName;
    public String modifiedByName;
    /**
     * Stored as given with no range check; an unset value reads as zero.
     */
    public int decimalPlaces;
    /**
     * Vehicles as passed to setVehicles; VehicleDetails.toJson can render each entry as a JSON
     * string.
     */
    public ArrayList<VehicleDetails> vehicles;
    /**
     * Attachments are typed as ExpenseQuery entries and held by reference like the other lists.
     */
    public ArrayList<ExpenseQuery> attachments;

    public ExpensePreferences (){

    }

    public final void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public final String getNote() {
        return this.note;
    }

    public final void setPayee(String payee) {
        this.payee = payee;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final ArrayList<VehicleDetails> getVehicles() {
        return this.vehicles;
    }

    public final boolean isArchived() {
        return this.archived;
    }

    public final boolean isSplitEnabled() {
        return this.splitEnabled;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final boolean isTagsRequired() {
        return this.tagsRequired;
    }

    public final boolean isReceiptRequired() {
        return this.receiptRequired;
    }

    public final boolean isSubmitted() {
        return this.submitted;
    }

    public final boolean isReviewed() {
        return this.reviewed;
    }

    public final boolean isDraft() {
        return this.draft;
    }

    public final boolean isBillable() {
        return this.billable;
    }

    public final boolean isAutoCategorize() {
        return this.autoCategorize;
    }

    public final boolean isTaxInclusive() {
        return this.taxInclusive;
    }

    public final String getProjectName() {
        return this.projectName;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getAccountName() {
        return this.accountName;
    }

    public final ArrayList<MileageDetails> getMileageDetails() {
        return this.mileageDetails;
    }

    public final ArrayList<NameCodePair> getLabels() {
        return this.labels;
    }

    public final String getPaymentMode() {
        return this.paymentMode;
    }

    public final String getReportingPeriod() {
        return this.reportingPeriod;
    }

    public final String getReimbursementMode() {
        return this.reimbursementMode;
    }

    public final String getPayee() {
        return this.payee;
    }

    public final String getReferenceNumber() {
        return this.referenceNumber;
    }

    public final int getDecimalPlaces() {
        return this.decimalPlaces;
    }

    public final String getModifiedByName() {
        return this.modifiedByName;
    }

    public final ArrayList<ExpenseQuery> getAttachments() {
        return this.attachments;
    }

    public final String getCreatedByName() {
        return this.createdByName;
    }

    public final String getModifiedBy() {
        return this.modifiedBy;
    }

    public final String getCreatedBy() {
        return this.createdBy;
    }

    public final void setSplitEnabled(boolean splitEnabled) {
        this.splitEnabled = splitEnabled;
    }

    public final void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public final void setTagsRequired(final boolean tagsRequired) {
        this.tagsRequired = tagsRequired;
    }

    public final void setReceiptRequired(boolean receiptRequired) {
        this.receiptRequired = receiptRequired;
    }

    public final void setReviewed(boolean reviewed) {
        this.reviewed = reviewed;
    }

    public final void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public final void setDraft(boolean draft) {
        this.draft = draft;
    }

    public final void setArchived(boolean archived) {
        this.archived = archived;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    public final void setReportingPeriod(String reportingPeriod) {
        this.reportingPeriod = reportingPeriod;
    }

    public final void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public final void setReimbursementMode(final String reimbursementMode) {
        this.reimbursementMode = reimbursementMode;
    }

    public final void setAutoCategorize(final boolean autoCategorize) {
        this.autoCategorize = autoCategorize;
    }

    public final void setTaxInclusive(final boolean taxInclusive) {
        this.taxInclusive = taxInclusive;
    }

    public final void setAccountName(final String accountName) {
        this.accountName = accountName;
    }

    public final void setBillable(boolean billable) {
        this.billable = billable;
    }

    public final void setLabels(ArrayList<NameCodePair> labels) {
        this.labels = labels;
    }

    public final void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public final void setModifiedByName(String modifiedByName) {
        this.modifiedByName = modifiedByName;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public final void setAttachments(ArrayList<ExpenseQuery> attachments) {
        this.attachments = attachments;
    }

    public final void setMileageDetails(ArrayList<MileageDetails> mileageDetails) {
        this.mileageDetails = mileageDetails;
    }

    public final void setVehicles(ArrayList<VehicleDetails> vehicles) {
        this.vehicles = vehicles;
    }

    /**
     * Ignores its argument and initialises nothing, so every list stays null and every flag false.
     */
    public ExpensePreferences(int i) {
    }

    /* Preferences the edit page sends beside the others. */
    public boolean reportMandatory;
    /**
     * Set only through setBlockOnCreationRuleConfigured; like the other fields in this group it
     * has no getter, so readers use the public field.
     */
    public boolean blockOnCreationRuleConfigured;
    /**
     * Mileage rates, fuel types and engine capacity ranges are kept as lists of their own types,
     * apart from the vehicle entries, which name a fuel type and an engine capacity range as plain
     * strings.
     */
    public ArrayList<MileageRate> mileageRates;
    public ArrayList<FuelType> fuelTypes;
    public ArrayList<EngineCapacity> engineCapacityRanges;
    /**
     * A single policy id kept as a string, not tied to any list in this class.
     */
    public String policyId;
    /**
     * Entity customization fields from model.settings, held by reference as passed.
     */
    public ArrayList<EntityCustomizationField> entityCustomizationFields;

    /**
     * Each setter in this group writes one field directly, with no validation and no matching
     * getter.
     */
    public final void setReportMandatory(boolean value) {
        this.reportMandatory = value;
    }

    public final void setBlockOnCreationRuleConfigured(boolean value) {
        this.blockOnCreationRuleConfigured = value;
    }

    public final void setMileageRates(ArrayList<MileageRate> value) {
        this.mileageRates = value;
    }

    public final void setFuelTypes(ArrayList<FuelType> value) {
        this.fuelTypes = value;
    }

    public final void setEngineCapacityRanges(ArrayList<EngineCapacity> value) {
        this.engineCapacityRanges = value;
    }

    public final void setPolicyId(String value) {
        this.policyId = value;
    }

    public final void setEntityCustomizationFields(ArrayList<EntityCustomizationField> value) {
        this.entityCustomizationFields = value;
    }
}
