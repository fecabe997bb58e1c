/*
 * Carries a set of on/off switches for which optional fields, such as merchant, tax, project,
 * attendees or reference, are turned on. Each flag is a boxed Boolean mapped to a snake_case JSON
 * key ending in _enabled, and the no-arg constructor sets every flag to false, so a freshly
 * constructed instance has no null flags. Getters and setters only read and write single fields,
 * and no flag depends on another.
 */
package model.expense;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class EntityCustomizationFieldsPreference implements Serializable {
    public static final int $stable = 8;
    /**
     * The SerializedName keys differ from the Java names, for example is_billable_enabled maps to
     * isBillableEnabled, so a field can be renamed without touching the JSON, but changing a key
     * string breaks the mapping.
     */
    @SerializedName("description_enabled")
    private Boolean descriptionEnabled;
    @SerializedName("merchant_enabled")
    private Boolean merchantEnabled;
    @SerializedName("paid_through_enabled")
    private Boolean paidThroughEnabled;
    @SerializedName("tax_enabled")
    private Boolean taxEnabled;
    @SerializedName("customer_enabled")
    private Boolean customerEnabled;
    @SerializedName("payment_mode_enabled")
    private Boolean paymentModeEnabled;
    @SerializedName("project_enabled")
    private Boolean projectEnabled;
    @SerializedName("location_enabled")
    private Boolean locationEnabled;
    @SerializedName("is_inclusive_tax_enabled")
    private Boolean isInclusiveTaxEnabled;
    @SerializedName("is_reimbursable_enabled")
    private Boolean isReimbursableEnabled;
    @SerializedName("is_personal_enabled")
    private Boolean isPersonalEnabled;
    @SerializedName("is_billable_enabled")
    private Boolean isBillableEnabled;
    @SerializedName("attendees_enabled")
    private Boolean attendeesEnabled;
    @SerializedName("reference_enabled")
    private Boolean referenceEnabled;

    public EntityCustomizationFieldsPreference() {
        // A single autoboxed false is shared by all fourteen fields; since Boolean is immutable
        // and setters replace the reference, changing one flag never affects another.
        Boolean bool = false;
        descriptionEnabled= bool;
        merchantEnabled= bool;
        paidThroughEnabled= bool;
        taxEnabled= bool;
        customerEnabled= bool;
        paymentModeEnabled= bool;
        projectEnabled= bool;
        locationEnabled= bool;
        isInclusiveTaxEnabled= bool;
        isReimbursableEnabled= bool;
        isPersonalEnabled= bool;
        isBillableEnabled= bool;
        attendeesEnabled= bool;
        referenceEnabled= bool;
    }

    /**
     * Getters return the boxed value, which becomes null if a setter was passed null; a caller
     * that unboxes it, as in an if condition, would then throw a NullPointerException.
     */
    public final Boolean getAttendeesEnabled() {
        return attendeesEnabled;
    }

    public final Boolean getCustomerEnabled() {
        return customerEnabled;
    }

    public final Boolean getDescriptionEnabled() {
        return descriptionEnabled;
    }

    public final Boolean getLocationEnabled() {
        return locationEnabled;
    }

    public final Boolean getMerchantEnabled() {
        return merchantEnabled;
    }

    public final Boolean getPaidThroughEnabled() {
        return paidThroughEnabled;
    }

    public final Boolean getPaymentModeEnabled() {
        return paymentModeEnabled;
    }

    public final Boolean getProjectEnabled() {
        return projectEnabled;
    }

    public final Boolean getReferenceEnabled() {
        return referenceEnabled;
    }

    public final Boolean getTaxEnabled() {
        return taxEnabled;
    }

    /**
     * For the four is-prefixed flags the getter keeps the prefix while the matching setter drops
     * it, for example isBillableEnabled pairs with setBillableEnabled.
     */
    public final Boolean isBillableEnabled() {
        return isBillableEnabled;
    }

    public final Boolean isInclusiveTaxEnabled() {
        return isInclusiveTaxEnabled;
    }

    public final Boolean isPersonalEnabled() {
        return isPersonalEnabled;
    }

    public final Boolean isReimbursableEnabled() {
        return isReimbursableEnabled;
    }

    /**
     * Setters accept null as well as true or false and store it unchanged.
     */
    public final void setAttendeesEnabled(Boolean bool) {
        attendeesEnabled= bool;
    }

    public final void setBillableEnabled(Boolean bool) {
        isBillableEnabled= bool;
    }

    public final void setCustomerEnabled(Boolean bool) {
        customerEnabled= bool;
    }

    public final void setDescriptionEnabled(Boolean bool) {
        descriptionEnabled= bool;
    }

    public final void setInclusiveTaxEnabled(Boolean bool) {
        isInclusiveTaxEnabled= bool;
    }

    public final void setLocationEnabled(Boolean bool) {
        locationEnabled= bool;
    }

    public final void setMerchantEnabled(Boolean bool) {
        merchantEnabled= bool;
    }

    public final void setPaidThroughEnabled(Boolean bool) {
        paidThroughEnabled= bool;
    }

    public final void setPaymentModeEnabled(Boolean bool) {
        paymentModeEnabled= bool;
    }

    public final void setPersonalEnabled(Boolean bool) {
        isPersonalEnabled= bool;
    }

    public final void setProjectEnabled(Boolean bool) {
        projectEnabled= bool;
    }

    public final void setReferenceEnabled(Boolean bool) {
        referenceEnabled= bool;
    }

    public final void setReimbursableEnabled(Boolean bool) {
        isReimbursableEnabled= bool;
    }

    public final void setTaxEnabled(Boolean bool) {
        taxEnabled= bool;
    }
}
