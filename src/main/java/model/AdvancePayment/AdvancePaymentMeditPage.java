/*
 * Holds the data for an advance-payment edit page. It carries the advance itself as a Payment and
 * its AdvancePaymentPreferences, plus the currencies, custom fields, paid-through accounts and
 * policies that go with it. Every field starts null. The setters store the references they are
 * given, and the getters hand back those same instances, so a change made to a returned list shows
 * up in this object.
 */
package model.AdvancePayment;

import com.zoho.finance.model.customfields.CustomField;

import java.util.ArrayList;

import model.settings.Currency.Currency;
import model.settings.PaidthroughAccount;
import model.settings.Policy;

import api.ApiFailure;

/**
 * Extends ApiFailure, so each page object is also an ApiFailure and carries whatever state that
 * type defines alongside the six fields declared here.
 */
public final class AdvancePaymentMeditPage extends ApiFailure {
    public static final int $stable = 8;
    private AdvancePaymentPreferences advance_preferences;
    private ArrayList<Currency> currencies;
    private ArrayList<CustomField> custom_fields;
    /**
     * The advance shown on the page, as a Payment whose builders can turn it into request JSON; it
     * is null until setEmployee_advance is called.
     */
    private Payment employee_advance;
    private ArrayList<PaidthroughAccount> paidthrough_accounts_list;
    private ArrayList<Policy> policies;

    public final AdvancePaymentPreferences getAdvance_preferences() {
        return this.advance_preferences;
    }

    public final ArrayList<Currency> getCurrencies() {
        return this.currencies;
    }

    public final ArrayList<CustomField> getCustom_fields() {
        return this.custom_fields;
    }

    public final Payment getEmployee_advance() {
        return this.employee_advance;
    }

    public final ArrayList<PaidthroughAccount> getPaidthrough_accounts_list() {
        return this.paidthrough_accounts_list;
    }

    public final ArrayList<Policy> getPolicies() {
        return this.policies;
    }

    public final void setAdvance_preferences(AdvancePaymentPreferences advancePaymentPreferences) {
        this.advance_preferences = advancePaymentPreferences;
    }

    public final void setCurrencies(ArrayList<Currency> currencies) {
        this.currencies = currencies;
    }

    public final void setCustom_fields(ArrayList<CustomField> custom_fields) {
        this.custom_fields = custom_fields;
    }

    public final void setEmployee_advance(Payment payment) {
        this.employee_advance = payment;
    }

    public final void setPaidthrough_accounts_list(ArrayList<PaidthroughAccount> paidthrough_accounts_list) {
        this.paidthrough_accounts_list = paidthrough_accounts_list;
    }

    public final void setPolicies(ArrayList<Policy> policies) {
        this.policies = policies;
    }
}
